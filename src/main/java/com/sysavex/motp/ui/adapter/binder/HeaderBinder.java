/*
 * Binder that accepts only OtpItemHeader items; items passed in must be OtpItem instances or the
 * cast throws, while null passes the cast and is rejected.
 */
package com.sysavex.motp.ui.adapter.binder;

import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItemHeader;

public class HeaderBinder extends ConditionalDataBinder {

    public HeaderBinder(final int bindingVariable, final int layoutId) {
        super(bindingVariable, layoutId);
    }

    @Override
    public boolean canHandle(final Object item) {
        return canHandle((OtpItem) item);
    }

    public boolean canHandle(final OtpItem item) {
        return item instanceof OtpItemHeader;
    }

}
