/*
 * Public coordinate and address fields, stored without range checks.
 */
package com.zenvolio.app.bean;

public class Location {

    public double longitude;
    public double latitude;
    public String address;
}
