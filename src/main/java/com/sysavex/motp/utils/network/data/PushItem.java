/*
 * Holds the string keys for a push message's fields (id, service name, transaction id, touch-auth
 * data, serial, OTP, expiry and message text) as static constants.
 */
package com.sysavex.motp.utils.network.data;

public final class PushItem
{
    /**
     * The constructor is private, so this is the only instance, and it carries no state of its
     * own.
     */
    public static final PushItem INSTANCE = new PushItem();

    public static final String CPID = "cpid";
    public static final String SERVICE_NAME = "serviceName";
    public static final String MOBIL_TRAN_ID = "mobilTranId";
    public static final String TOUCH_AUTH_DATA = "touchAuthData";
    public static final String SERIAL = "serial";
    public static final String TOUCH_OTP = "touchOTP";
    public static final String EXPIRATION_TIME = "expirationTime";
    public static final String PUSH_MESSAGE = "pushMessage";

    private PushItem() {}
}
