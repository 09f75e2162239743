/*
 * Holds three launcher icon ids in mipmap resources, not in drawables.
 */
package com.sysavex.motp;

public final class R$mipmap {
    public static int app_icon = 2131492864;
    public static int ic_launcher = 2131492865;
    public static int ic_launcher_round = 2131492866;

    private R$mipmap() {
    }
}
