/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the device's
 * position comes from a setting, the system property "standin.location"
 * ("latitude,longitude,city,district,street,streetNumber,province"), or a fixed default place.
 */
package com.baidu.location;

public final class StandInLocation {

    private StandInLocation() {
    }

    /**
     * The parts of the configured place, always seven, missing ones from the default.
     */
    public static String[] parts() {
        String[] defaults = {"31.2304", "121.4737", "Shanghai", "Huangpu", "Nanjing Road", "1", "Shanghai"};
        String value = System.getProperty("standin.location");
        if (value == null || value.trim().isEmpty()) {
            return defaults;
        }
        String[] given = value.split(",");
        for (int i = 0; i < given.length && i < defaults.length; i++) {
            if (!given[i].trim().isEmpty()) {
                defaults[i] = given[i].trim();
            }
        }
        return defaults;
    }

    static BDLocation current() {
        String[] p = parts();
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(p[0]));
        location.setLongitude(Double.parseDouble(p[1]));
        location.setCity(p[2]);
        location.setDistrict(p[3]);
        location.setAddrStr(p[6] + p[2] + p[3] + p[4] + p[5]);
        location.setRadius(30f);
        return location;
    }
}
