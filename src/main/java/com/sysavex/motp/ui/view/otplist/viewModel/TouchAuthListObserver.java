/*
 * Keeps one list of touch-auth items in a static field behind the single INSTANCE, so a setter in
 * one place and a getter elsewhere share the same list object.
 */
package com.sysavex.motp.ui.view.otplist.viewModel;

import com.sysavex.motp.utils.network.data.ResTouchAuthListItem;

import java.util.ArrayList;

public final class TouchAuthListObserver {

    private static ArrayList<ResTouchAuthListItem> resList;

    private TouchAuthListObserver() {}
    public static final TouchAuthListObserver INSTANCE  = new TouchAuthListObserver();

    public ArrayList<ResTouchAuthListItem> getResList() {
        return resList;
    }

    public void setResList(ArrayList<ResTouchAuthListItem> resList) {
        // Stores the reference as given, so later changes to the caller's list show through
        // getResList.
        TouchAuthListObserver.resList = resList;
    }

    @Override
    public String toString() {
        return "resList = " + resList;
    }
}
