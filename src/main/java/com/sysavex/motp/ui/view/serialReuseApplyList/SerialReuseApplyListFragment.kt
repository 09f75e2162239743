/*
 * Shows the OTP items loaded from the database and opens the serial reuse apply screen for the
 * item the user taps. onCreateView inflates the data-binding layout and passes the fragment to it,
 * so the layout can reach clickHandler and itemViewBinder. initLayout registers the LiveData
 * observer, styles the host screen and then asks the view model to load, so the loaded list
 * reaches the binding's otpListModel. The host activity is assumed to be MainActivity, whose
 * header, floating button and content container are changed directly.
 */
package com.sysavex.motp.ui.view.serialReuseApplyList

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.motp.BR
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSerialReuseApplyListBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.adapter.ClickHandler
import com.sysavex.motp.ui.adapter.binder.CompositeItemBinder
import com.sysavex.motp.ui.adapter.binder.DataBinder
import com.sysavex.motp.ui.adapter.binder.HeaderBinder
import com.sysavex.motp.ui.adapter.binder.ItemBinder
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.serialReuseApply.SerialReuseApplyFragment
import com.sysavex.motp.ui.view.serialReuseApplyList.viewModel.SerialReuseApplyListViewModel

/**
 * SerialReuse 이동 Fragment
 */
class SerialReuseApplyListFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSerialReuseApplyListBinding
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but is not shared with other fragments.
     */
    private val mViewModel: SerialReuseApplyListViewModel by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_serial_reuse_apply_list, container, false)
        mBinding.serialReuseApplyList = this
        initLayout()
        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()
        initLiveData()

        (activity as MainActivity).mBinding.fab.visibility = View.GONE
        Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
            .setTitle(getString(R.string.serialReuseTvUpdateUserSerial))
            .setBack()
            .setMenu((activity as MainActivity).mBinding.slidingLayout)
            .build()

        // Divider and vertical linear layout are set here, while the items and their binders come
        // through data binding.
        mBinding.rvOtpList.addItemDecoration(DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL))
        mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)

        mViewModel.getOtpListFromDb()
    }

    override fun initLiveData() {
        super.initLiveData()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        mViewModel.dbOtpListLiveData.observe(viewLifecycleOwner, Observer {
            // A null value clears the list model.
            mBinding.otpListModel = it?.otpListModel
        })
    }

    fun clickHandler(): ClickHandler<OtpItem> = ClickHandler { item ->
        if (item != null) {
            val bundle = Bundle()
            // The receiving fragment has to read the item under this same "OtpItem" key.
            bundle.putParcelable("OtpItem", item)
            Log.i("testBundle", "it" + bundle.getParcelable<OtpItem>("OtpItem")?.cpid)
            val util = Util()
            // Swaps the fragment shown in MainActivity's content container for a new
            // SerialReuseApplyFragment that carries the bundle.
            util.replaceFragment((baseActivity), (activity as MainActivity).mBinding.contentMain.fragment.id, SerialReuseApplyFragment(), bundle, activityForReplace = this@SerialReuseApplyListFragment)
        }
    }

    // 7 and 6 are the generated BR variable ids for the header and item layouts
    fun itemViewBinder(): ItemBinder = CompositeItemBinder(
        HeaderBinder(BR.otpItemHeader, R.layout.layout_serial_reuse_otplist_header),
        DataBinder(BR.otpItem, R.layout.layout_serial_reuse_otplist)
    )
}
