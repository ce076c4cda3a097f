/*
 * Stand-in for the device-level library the live recorder asks (com.device.info.level.DeviceLevel),
 * which no registry serves. A device's level is its year class (Facebook's YearClass, from its
 * CPU cores, clock and memory) less 2000, so a 2012-class phone has level 12; -1 when the year
 * class is unknown.
 */
package com.device.info.level;

import android.content.Context;

import com.facebook.device.yearclass.YearClass;

public class DeviceLevel {

    public static int get(Context context) {
        int year = YearClass.get(context);
        return year == YearClass.CLASS_UNKNOWN ? -1 : year - 2000;
    }
}
