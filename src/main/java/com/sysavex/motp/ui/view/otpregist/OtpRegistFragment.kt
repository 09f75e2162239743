/*
 * Shows a searchable list of services that an OTP can be registered for, and registers an OTP for
 * a service the user taps. onCreateView binds an empty model, sets up the header, list and
 * observers, then shows a progress dialog and asks the view model for the service list. The
 * service-list observer keeps the full list in serviceListModel, which the search box filters on
 * each edit. Tapping a service that is not yet issued asks for confirmation and starts a key
 * exchange. The registration observer then stores the OTP locally, sends the push token and, once
 * the user confirms, opens OtpFragment for the new item.
 */
package com.sysavex.motp.ui.view.otpregist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.motp.BR
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.FragmentOtpRegistBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.SearchText
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.adapter.ClickHandler
import com.sysavex.motp.ui.adapter.binder.CompositeItemBinder
import com.sysavex.motp.ui.adapter.binder.DataBinder
import com.sysavex.motp.ui.adapter.binder.ItemBinder
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otpregist.viewModel.OtpRegistViewModel
import com.sysavex.motp.ui.view.otpregist.viewModel.ServiceItem
import com.sysavex.motp.ui.view.otpregist.viewModel.ServiceListModel
import com.sysavex.motp.ui.view.otpregistCpid.OtpRegistCpidFragment
import com.sysavex.motp.utils.common.Log

/**
 * Also registers as an OnBackPressedListener, so a back press returns to the OTP list instead of
 * popping this screen.
 */
class OtpRegistFragment: BaseFragment(), OnBackPressedListener {
    private lateinit var mBinding: FragmentOtpRegistBinding
    /**
     * The view model is scoped to this fragment, so its LiveData outlives view recreation but not
     * the fragment.
     */
    private val mViewModel: OtpRegistViewModel by viewModels()
    /**
     * Holds the last full, unfiltered list from the server. It starts empty, so text typed before
     * the list arrives matches nothing.
     */
    private var serviceListModel: ServiceListModel = ServiceListModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_otp_regist, container, false
        )
        // Exposes this fragment to the layout's binding expressions, which can then reach
        // clickHandler and itemViewBinder.
        mBinding.otpRegist = this
        /**
         * 초기화
         */
        mBinding.serviceListModel = ServiceListModel()
        // initLayout dismisses any progress dialog. Showing the dialog after this call keeps it
        // visible until one of the observers dismisses it.
        initLayout()
        /** Progress Dialog Show */
        Util().showProgressDialog(mContext)
        // The result is not returned here; it arrives through serviceListLiveData.
        mViewModel.serviceListApi(mContext, baseActivity)

        return mBinding.root
    }

    /**
     * Dismisses the dialog so it does not stay on screen after the fragment stops being in front.
     */
    override fun onPause() {
        super.onPause()
        /** Progress Dialog Dismiss */
        Util().dismissProgressDialog()
    }

    override fun initLayout() {
        super.initLayout()
        initLiveData()
        /**
         * Header
         */
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
            .setWhiteIcon().setImgTitle()
            .setBack().setMenu((activity as MainActivity).mBinding.slidingLayout)
            .build()
        /** Progress Dialog Dismiss */
        Util().dismissProgressDialog()

        (activity as MainActivity).mBinding.fab.visibility = View.VISIBLE

        /**
         * OTP 추가 - CPID 목록
         */
        (activity as MainActivity).mBinding.fab.setOnClickListener {
            // Passes this fragment as an extra argument to replaceFragment.
            Util().replaceFragment(baseActivity,
                (activity as MainActivity).mBinding.contentMain.fragment.id,
                OtpRegistCpidFragment(), this)
        }

        //리사이클러뷰 구분선 추가
        mBinding.rvOtpList.addItemDecoration(DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL))
        // The divider decoration above only draws between rows that this vertical
        // LinearLayoutManager lays out.
        mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)

        mBinding.searchEdittext.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Each change rebuilds a new model from the full list and binds it, instead of
            // narrowing the list already shown. Names are matched as shown, URL-decoded, and both
            // sides are uppercased, so matching ignores case.
            override fun afterTextChanged(editable: Editable?) {
                val serviceListModelTemp = ServiceListModel()
                for(item in serviceListModel.serviceList){
                    if(SearchText.matchString(URLCodec.decode(item.Name, "UTF-8")?.uppercase(), editable.toString().uppercase())){
                        serviceListModelTemp.add(item)
                    }
                }
                mBinding.serviceListModel = serviceListModelTemp

            }
        })
    }

    override fun initLiveData() {
        super.initLiveData()

        // Every outcome of the list request dismisses the progress dialog first, then picks one of
        // three cases: success, server error or no result.
        mViewModel.serviceListLiveData.observe(viewLifecycleOwner){ observer ->
            /** Progress Dialog Dismiss */
            Util().dismissProgressDialog()

            // A null result shows the error alert with no message text.
            if (observer != null) {
                // "0" is the success code. A success with a null or empty list only shows
                // layoutOtpNone and leaves serviceListModel as it was.
                if(observer.rescode == "0") {
                    if(observer.serviceListModel == null){
                        mBinding.layoutOtpNone.visibility = View.VISIBLE
                    }else if(observer.serviceListModel?.serviceList?.size == 0){
                        mBinding.layoutOtpNone.visibility = View.VISIBLE
                    }else {
                        Log.i("testServiceListModel", "is not null")
                        // The first branch already handled a null model, so the non-null assertion
                        // here relies on that check.
                        serviceListModel = observer.serviceListModel!!
                        mBinding.serviceListModel = serviceListModel
                    }
                }else{
                    // Any code other than "0" shows the server's popString in an error alert, with
                    // a button that does nothing.
                    Util().setAlertMessage(baseActivity,
                        mContext.getString(R.string.dlgError),
                        observer.popString,
                        mContext.getString(R.string.btnDone)
                    ) { _, _ ->
                    }
                }
            }else{
                Util().setAlertMessage(baseActivity,
                    mContext.getString(R.string.dlgError),
                    null,
                    mContext.getString(R.string.btnDone)
                ) { _, _ ->
                }
            }
        }

        /**
         * OTP 등록 옵져버
         */
        mViewModel.otpRegistLiveData.observe(viewLifecycleOwner){ observer ->
            /** Progress Dialog Dismiss */
            Util().dismissProgressDialog()
            Log.i("testRegistLivedata", "rescode = ${observer?.rescode}")

            if (observer != null) {
                if(observer.rescode == "0") {
                    // The OTP is written to local storage before the push token is sent and before
                    // the dialog appears, so it is kept even if the dialog is dismissed.
                    DataController(mContext).insertOTP(observer.otpModel)

                    mViewModel.addPushTokenOnServer()

                    Util().setAlertMessage(baseActivity,
                        null,
                        mContext.getString(R.string.dlgRegistComplete),
                        mContext.getString(android.R.string.ok)
                    ) { _, _ ->
                        val bundle = Bundle()
                        // A success response is expected to carry otpModel; each !! throws if it
                        // is null. The empty string and false fill the last two OtpItem fields.
                        bundle.putParcelable("OtpItem", OtpItem(observer.otpModel!!.cpid,
                            observer.otpModel!!.name,
                            observer.otpModel!!.icon,
                            observer.otpModel!!.regDate, "", false))
                        // Navigation happens only inside the OK callback, so the user stays on
                        // this screen until the completion dialog is confirmed.
                        Util().replaceFragment(baseActivity,
                            (activity as MainActivity).mBinding.contentMain.fragment.id,
                            OtpFragment(), bundle)
                    }
                }else{
                    Util().setAlertMessage(baseActivity,
                        mContext.getString(R.string.dlgError),
                        observer.popString,
                        mContext.getString(R.string.btnDone)
                    ) { _, _ ->
                    }
                }
            }else{
                Util().setAlertMessage(baseActivity,
                    mContext.getString(R.string.dlgError),
                    null,
                    mContext.getString(R.string.btnDone)
                ) { _, _ ->
                }
            }
        }
    }

    /**
     * Always replaces the content with a fresh OtpListFragment and reports the press as handled by
     * returning true.
     */
    override fun onBackPressed(): Boolean {
        Util().replaceFragment(baseActivity,
            (activity as MainActivity).mBinding.contentMain.fragment.id,
            OtpListFragment()
        )
        return true
    }

    /**
     * Row clicks deliver the bound item. The cast to ServiceItem throws if any other type is
     * passed in.
     */
    fun clickHandler() = ClickHandler<Any>{ data ->
        with(data as ServiceItem){
            // Only an isIssued value of exactly true blocks registration. Both null and false open
            // the confirmation dialog, and taps on issued services do nothing.
            if(data.isIssued != true) {
                Util().setAlertMessage(baseActivity,
                    null,
                    String.format(this@OtpRegistFragment.mContext.getString(R.string.dlgRegistContent),
                        URLCodec.decode(data.Name, "UTF-8")),
                    this@OtpRegistFragment.mContext.getString(android.R.string.ok),
                    this@OtpRegistFragment.mContext.getString(android.R.string.cancel),
                    { _, _ ->
                        /** Progress Dialog Show */
                        Util().showProgressDialog(this@OtpRegistFragment.mContext)
                        // The result of the key exchange arrives later through otpRegistLiveData.
                        mViewModel.keyExchangeApi(this@OtpRegistFragment.mContext, baseActivity, data.ID)
                    },
                    null)
            }
        }
    }

    /**
     * Each row inflates layout_otplist, and its item is bound to the layout variable
     * BR.serviceItem.
     */
    fun itemViewBinder() : ItemBinder {
        return CompositeItemBinder(
            DataBinder(BR.serviceItem, R.layout.layout_otplist)
        )
    }
}
