/*
 * Holds the two animation resource ids as static int fields.
 */
package com.sysavex.motp;

public final class R$anim {
    public static int fade_in = 2130771984;
    public static int fade_out = 2130771985;

    private R$anim() {
    }
}
