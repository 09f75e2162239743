/*
 * Keeps ServiceItem entries in an ObservableArrayList so data-bound views are told when items are
 * added or cleared; add takes one item or a batch.
 */
package com.sysavex.motp.ui.view.otpregist.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList

class ServiceListModel(var serviceList: ObservableArrayList<ServiceItem> = ObservableArrayList()) : BaseObservable() {
    fun add(service: ServiceItem) { serviceList.add(service) }
    fun add(services: ArrayList<ServiceItem>) { serviceList.addAll(services) }
    fun clear() { serviceList.clear() }
}
