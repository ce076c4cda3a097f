/*
 * Holds integer resource IDs for three string resources.
 */
package com.zenvolio.emojilibrary;

public final class R$string {
    public static final int action_settings = 2131099688;
    public static final int app_name = 2131099707;
    public static final int hello_world = 2131099831;
}
