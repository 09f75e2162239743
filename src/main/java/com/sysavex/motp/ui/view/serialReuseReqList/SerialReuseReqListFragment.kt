/*
 * A screen that lists OTP items loaded from the database and opens the reuse-request screen for
 * the item the user taps. onCreateView inflates a data-bound layout, hands this fragment to it and
 * calls initLayout. initLayout registers the LiveData observer before asking the view model for
 * the list, and each result is written into the binding. A tap wraps the tapped item in a Bundle
 * and replaces the main content fragment with SerialReuseReqFragment.
 */
package com.sysavex.motp.ui.view.serialReuseReqList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.motp.BR
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSerialReuseReqListBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.adapter.ClickHandler
import com.sysavex.motp.ui.adapter.binder.CompositeItemBinder
import com.sysavex.motp.ui.adapter.binder.DataBinder
import com.sysavex.motp.ui.adapter.binder.HeaderBinder
import com.sysavex.motp.ui.adapter.binder.ItemBinder
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.serialReuseReq.SerialReuseReqFragment
import com.sysavex.motp.ui.view.serialReuseReqList.viewModel.SerialReuseReqListViewModel

/**
 * Serial 재사용 요청 대상 OTP 목록 화면
 *  - 항목을 누르면 재사용 요청 화면으로 이동
 */
class SerialReuseReqListFragment : BaseFragment() {

    private lateinit var mBinding                           : FragmentSerialReuseReqListBinding
    private val mViewModel : SerialReuseReqListViewModel    by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding                = DataBindingUtil.inflate(inflater, R.layout.fragment_serial_reuse_req_list, container, false)
        // The layout reaches clickHandler and itemViewBinder through this variable.
        mBinding.serialReuseReqList = this

        initLayout()

        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()
        // The observer is in place before getOtpListFromDb is called, so the loaded list reaches
        // the binding.
        initLiveData()

        /* Header Setup */
        (activity as MainActivity).mBinding.fab.visibility = View.GONE
        // Every cast here needs the fragment to be hosted by MainActivity, or it throws
        // ClassCastException.
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
            .setTitle(getString(R.string.serialReuseTvtitle))
            .setBack()
            .setMenu((activity as MainActivity).mBinding.slidingLayout)
            .build()

        mBinding.rvOtpList.addItemDecoration(DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL))
        mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)

        mViewModel.getOtpListFromDb()
    }

    override fun initLiveData() {
        super.initLiveData()
        // DB OTP 목록 조회 결과 반영
        mViewModel.getDbOtpListLiveData().observe(viewLifecycleOwner) {
            // A null result sets otpListModel to null, because of the safe call.
            mBinding.otpListModel = it?.otpListModel
        }
    }

    fun clickHandler(): ClickHandler<OtpItem> {
        return ClickHandler<OtpItem> {
            // A null item is ignored, and nothing navigates.
            it?.let {
                val bundle = Bundle().apply {
                    // The tapped item travels to the next screen under the key "OtpItem".
                    putParcelable("OtpItem", it)
                }

                // The screen in the contentMain fragment container is replaced, and this fragment
                // is passed in as well.
                Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, SerialReuseReqFragment(), bundle, this)
            }
        }
    }

    /**
     * Header rows and data rows each use their own layout and binding variable.
     */
    fun itemViewBinder(): ItemBinder {
        // 7, 6: 데이터 바인딩 변수 id
        return CompositeItemBinder(
            HeaderBinder(BR.otpItemHeader, R.layout.layout_serial_reuse_otplist_header),
            DataBinder(BR.otpItem, R.layout.layout_serial_reuse_otplist)
        )
    }

}
