/*
 * Shows OTP items for editing, one data-bound row per item, each with a delete checkbox whose
 * changes go to a CheckHandler. setList swaps in a new list and redraws every row. move reorders
 * items in place and reports only that move to the RecyclerView.
 */
package com.sysavex.motp.ui.view.otplistEdit.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.motp.R;
import com.sysavex.motp.databinding.LayoutOtplistEditBinding;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;

import java.util.Collections;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.VH> {

    /**
     * The caller's list object itself, not a copy, so getList and any outside edits work on what
     * the adapter shows.
     */
    private ObservableArrayList<OtpItem> list;
    private CheckHandler checkHandler;

    public RecyclerViewAdapter(ObservableArrayList<OtpItem> list, CheckHandler checkHandler) {
        this.list = list;
        this.checkHandler = checkHandler;
    }

    //실질적으로 list를 갱신시켜 주는 메소드
    public void setList(ObservableArrayList<OtpItem> updatedList) {
        list = updatedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_otplist_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.binding.setOtpItem(list.get(position));
        // Below API 23, a tap on the row's surrounding layout is forwarded as a click on the
        // checkbox, which toggles it.
        if(Build.VERSION.SDK_INT < 23) {
            holder.binding.layoutCbDelete.setOnClickListener(view -> holder.binding.cbDelete.performClick());
        }
        holder.binding.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Looks up the item at the row's current position: a drag moves rows without rebinding.
            checkHandler.onCheck(list.get(holder.getBindingAdapterPosition()), isChecked);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return list == null ? 0 : list.size();
    }

    //현재 list에 있는 포지션에 아이템 객체를 반환해 주는 메소드
    public OtpItem getItem(int position) {
        return list.get(position);
    }

    //뷰 홀더를 바인딩에 사용하는 코드와 분리시킨 객체
    static class VH extends RecyclerView.ViewHolder {

        LayoutOtplistEditBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Moves the item by swapping neighbours one step at a time, so the items in between keep their
     * order. For [A,B,C,D] with from 1 and to 3, swapping 1,2 gives [A,C,B,D] and swapping 2,3
     * gives [A,C,D,B]. If from equals to, nothing is swapped.
     */
    public void move(int from, int to) {
        if (from < to)
            for (int i = from; i < to; i++)
                Collections.swap(list, i, i + 1);
        else
            for (int i = from; i > to; i--)
                Collections.swap(list, i, i - 1);

        notifyItemMoved(from, to);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
    }

    public ObservableArrayList<OtpItem> getList() {
        return this.list;
    }
}
