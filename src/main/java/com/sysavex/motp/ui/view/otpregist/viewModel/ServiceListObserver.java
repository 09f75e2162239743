/*
 * Carries a response code, popup text and the service list model in static fields behind the
 * single INSTANCE. Each getter returns null until the matching setter stores a value.
 */
package com.sysavex.motp.ui.view.otpregist.viewModel;

public final class ServiceListObserver {

    private static String rescode;
    private static String popString;   //!< popup contents string
    private static ServiceListModel serviceListModel;

    private ServiceListObserver() {
    }

    public static final ServiceListObserver INSTANCE  = new ServiceListObserver();

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String str) {
        rescode = str;
    }

    public String getPopString() {
        return popString;
    }

    public void setPopString(String popString) {
        // The assignment through this targets the static field, so every reader sees the new text.
        this.popString = popString;
    }

    public ServiceListModel getServiceListModel() {
        return serviceListModel;
    }

    public void setServiceListModel(ServiceListModel model) {
        serviceListModel = model;
    }
}
