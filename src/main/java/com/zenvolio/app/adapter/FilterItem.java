/*
 * Mutable row model: display name, a value string and a selected flag.
 */
package com.zenvolio.app.adapter;

 public class FilterItem {
    public String name;
    public String value;
    public boolean selected;
}
