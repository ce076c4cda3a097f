/*
 * Holds Android resource identifiers for integer values as compile-time constants; the seven
 * values span 0x7f0a0000 to 0x7f0a0006 without a gap, and abc_max_action_buttons, listed third,
 * has the lowest.
 */
package com.zenvolio.app;

public final class R$integer {

    public final static int abc_config_activityDefaultDur=0x7f0a0001;
    public final static int abc_config_activityShortDur=0x7f0a0002;
    public final static int abc_max_action_buttons=0x7f0a0000;
    public final static int cancel_button_image_alpha=0x7f0a0003;
    public final static int default_blur_radius=0x7f0a0004;
    public final static int default_downsample_factor=0x7f0a0005;
    public final static int status_bar_notification_info_maxnum=0x7f0a0006;
}
