/*
 * An OtpItem subtype whose only constructor reads its fields from a Parcel.
 */
package com.sysavex.motp.ui.view.otplist.viewModel

import android.os.Parcel

class OtpItemHeader : OtpItem {
    constructor(parcel: Parcel) : super(parcel)
}
