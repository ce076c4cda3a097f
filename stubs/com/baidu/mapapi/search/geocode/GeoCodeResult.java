/*
 * Stand-in for the Baidu map SDK's address-to-place result (not asked for by the app).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
