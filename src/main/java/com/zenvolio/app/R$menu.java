/*
 * Holds the single Android menu resource identifier as a compile-time constant.
 */
package com.zenvolio.app;

public final class R$menu {

    public final static int ucrop_menu_activity=0x7f0e0000;
}
