/*
 * Lets the user reorder and delete OTP entries, then writes the result back through the view
 * model. Creating the view binds the layout, sets up the host activity's header and the recycler,
 * then asks the view model for the stored list. Each list result builds a RecyclerViewAdapter, and
 * its check callback keeps deleteList and the delete button's enabled state in step. Confirming a
 * delete sends the checked items to the view model, and the delete result reloads the adapter.
 * Leaving the screen saves the adapter's current order, and the save result sets isDbChanged so a
 * later back press is no longer consumed here.
 */
package com.sysavex.motp.ui.view.otplistEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentOtplistEditBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otplistEdit.adapter.DragHandler
import com.sysavex.motp.ui.view.otplistEdit.adapter.RecyclerViewAdapter
import com.sysavex.motp.ui.view.otplistEdit.viewModel.OtpListEditViewModel
import com.sysavex.motp.utils.common.Log
import java.util.HashMap

class OtpListEditFragment : BaseFragment(),
    DragHandler, OnBackPressedListener {
    private lateinit var mBinding: FragmentOtplistEditBinding
    private val mViewModel: OtpListEditViewModel by viewModels()
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Stays false until the save result arrives; while false, onBackPressed saves and consumes the
     * back press, and afterwards it returns false so the activity's own back handling runs.
     */
    private var isDbChanged = false
    /**
     * Items checked for deletion; the button is disabled again only once this becomes empty.
     */
    private val deleteList = ObservableArrayList<OtpItem?>()

    /**
     * Each drag step stores the items at the two positions as a mutual pair; within this class it
     * is only written here and cleared on every exit path and after a delete.
     */
    var draggedItems = HashMap<OtpItem, OtpItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otplist_edit, container, false)
        mBinding.otpListEdit = this
        mBinding.handler = this

        initLayout()
        mViewModel.getOtpListFromDb(mContext)
        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()

        initLiveData()

        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
            .setTitle(mContext.getString(R.string.list_edit))
            .setEditDone()
            .build()

        //  하단 fab 버튼은 화면에서 제외한다.
        (activity as MainActivity).mBinding.fab.visibility = View.GONE

        // 에디트 완료 클릭시 백버튼 동작과 일치해야 하므로 리스트가 있으면 onBackPressed 로 체크 후 종료하고, 없으면 베이스액티비티 백버튼을 실행한다.
        (activity as MainActivity).mBinding.header.tvEditDone.setOnClickListener {
            // Before the first list has arrived there is no adapter, and the base back runs.
            if (adapter?.list != null && adapter!!.list.size != 0) {
                Log.i("testEditBack", "setOnClickListener back")
                onBackPressed()
            } else {
                draggedItems.clear()
                baseActivity.onBackPressed()
                Log.i("testEditBack", "setOnClickListener base")
            }
        }
        /*
         *===========  삭제버튼 비활성화  ===============
         */
        mBinding.btnDelete.isEnabled = false

        mBinding.rvOtpList.addItemDecoration(DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL))
        mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)
        /*
         *  아이템 체크시 애니메이션 무시를 위해 아래와 같이 지정하자
         */
        mBinding.rvOtpList.itemAnimator?.changeDuration = 0
        mBinding.rvOtpList.itemAnimator = null

    }

    override fun initLiveData() {
        super.initLiveData()

        mViewModel.dbOtpListLiveData.observe(viewLifecycleOwner) {

            it?.otpListModel?.let { otpListModel ->
                adapter = RecyclerViewAdapter(otpListModel.otpList) { otpItem, isChecked ->
                    val list = adapter?.list
                    if (list != null) {
                        // The row's model is found with indexOf, so the match depends on OtpItem's
                        // equals; the flag is written only when it differs from the incoming
                        // state.
                        val tempChecked = list[list.indexOf(otpItem)].isChecked
                        if (tempChecked != isChecked) {
                            list[list.indexOf(otpItem)].isChecked = isChecked
                        }
                    }

                    // Checking two items enables the button; unchecking one leaves it enabled
                    // because deleteList still holds one entry, and unchecking the second turns it
                    // gray and disables it.
                    if (isChecked) {
                        Log.i("testCheckHandelr", "Checked otpCpid = ${otpItem.cpid}")

                        deleteList.add(otpItem)

                        mBinding.btnDelete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btnDelete))
                        mBinding.btnDelete.isEnabled = true
                    } else {
                        Log.i("testCheckHandelr", "Unchecked otpCpid = ${otpItem.cpid}")

                        deleteList.remove(otpItem)
                        if (deleteList.isEmpty()) {
                            mBinding.btnDelete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray))
                            mBinding.btnDelete.isEnabled = false
                        }
                    }
                }

                mBinding.rvOtpList.adapter = adapter
            }
        }

        // Marks the data as written before rerunning the activity's back handling, so a later call
        // to this fragment's onBackPressed returns false instead of saving again.
        mViewModel.setModifyDbLiveData.observe(viewLifecycleOwner) {
            isDbChanged = true
            baseActivity.onBackPressed()
            draggedItems.clear()
        }

        mViewModel.setDeleteDbLiveData.observe(viewLifecycleOwner) {
            deleteList.clear()

            // The existing adapter instance takes the list returned after deletion, or null when
            // the result carries no list model; reassigning it to the recycler redraws the rows.
            adapter?.setList(if (it != null && it.otpListModel != null) it?.otpListModel?.otpList else null)

            mBinding.rvOtpList.adapter = adapter
            mBinding.btnDelete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray))
            mBinding.btnDelete.isEnabled = false
        }
    }

    /**
     * Returns true after asking the view model to save the adapter's current order, which consumes
     * the back press; returns false when the save has already completed or no list has loaded yet.
     */
    override fun onBackPressed(): Boolean {
        draggedItems.clear()

        /**
         *  DB 가 변경되었거나 list 가 없으면 false 를 반환해서 base 쪽의 onBackPressed 로직이 실행되도록 함
         */

        return if (!isDbChanged && (adapter?.list != null)) {
            mViewModel.setOtpListToDB(mContext, adapter!!.list)
            Log.i("testEditBack", "onBackPressed true")
            true
        } else
            false
    }

    /**
     * Bound from the layout to the delete button; on confirmation it collects the items whose
     * isChecked is set from the adapter's list, not from deleteList, and passes them for deletion.
     */
    fun onClick(view: View) {
        Util().setAlertMessage(
            baseActivity,
            mContext.getString(R.string.delete_title),
            mContext.getString(R.string.delete_check_contents),
            mContext.getString(R.string.delete_check_btn),
            mContext.getString(android.R.string.cancel),
            { _, _ ->
                val deleteItems = adapter?.list?.filter { it.isChecked } as ArrayList<OtpItem?>
                mViewModel.deleteItemfromDb(deleteItems)
                draggedItems.clear()
            },
            null
        )
    }

    /**
     * For a move from position 0 to 1 with items A and B, draggedItems gets A→B and B→A, and only
     * then does the adapter move A.
     */
    override fun onItemDragged(fromPosition: Int, toPosition: Int) {
        draggedItems[adapter!!.getItem(fromPosition)] = adapter!!.getItem(toPosition)

        draggedItems[adapter!!.getItem(toPosition)] = adapter!!.getItem(fromPosition)

        adapter?.move(fromPosition, toPosition)
    }
}
