package com.sysavex.motp.utils.network.data;

import android.graphics.drawable.Drawable;

/**
 * Holds a single service's id, name, icon Drawable and issued flag rather than a collection.
 */
public final class ResServiceList
{
    private String serviceId;
    public final String getServiceId() { return serviceId; }
    public final void setServiceId(String serviceId) { this.serviceId = serviceId; }

    private String serviceName;
    public final String getServiceName() { return serviceName; }
    public final void setServiceName(String serviceName) { this.serviceName = serviceName; }

    private Drawable serviceIcon;
    public final Drawable getServiceIcon() { return serviceIcon; }
    public final void setServiceIcon(Drawable serviceIcon) { this.serviceIcon = serviceIcon; }

    /**
     * A primitive boolean, so it reads false until setIssued is called. The getter is named
     * getIssued rather than isIssued.
     */
    private boolean issued;
    public final boolean getIssued() { return issued; }
    public final void setIssued(boolean issued) { this.issued = issued; }

    @Override
    public String toString()
    {
        // The icon is printed through Drawable's own toString, and the string ends with a trailing
        // space.
        return "serviceId = " + serviceId + ", serviceName = " + serviceName + ", serviceIcon = " + serviceIcon + ", issued = " + issued + " ";
    }
}
