/*
 * Holds identifiers for three raw resources, valued 0x7f050000 to 0x7f050002 in line order.
 */
package com.zenvolio.app;

public final class R$raw {

    public final static int radar_sonar_pop=0x7f050000;
    public final static int redar_sonar_hold=0x7f050001;
    public final static int zxing_beep=0x7f050002;
}
