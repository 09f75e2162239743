/*
 * Adapter that builds its rows through data binding. getItemViewType asks the ItemBinder for a
 * layout id per item, and RecyclerView hands that id back to onCreateViewHolder, which inflates
 * that layout. onBindViewHolder puts the item into the variable the binder names and applies it at
 * once. setItems swaps the backing list and moves the single change callback from the old
 * ObservableList to the new one. That callback turns list events into matching notify calls, and
 * row clicks pass the item at the holder's current position to the ClickHandler.
 */
package com.sysavex.motp.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.motp.ui.adapter.binder.ItemBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds each item to the layout and variable its ItemBinder gives. The view type is the layout
 * id. An ObservableList is followed, so changes to it update the rows.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingRecyclerViewAdapter.ViewHolder> {

    private final ItemBinder itemBinder;
    /**
     * Created once per adapter, so that the same instance can later be removed from an old list;
     * removal matches this exact object.
     */
    private final WeakReferenceOnListChangedCallback<T> onListChangedCallback = new WeakReferenceOnListChangedCallback<>(this);
    /**
     * Starts empty, so the constructor's setItems call always differs from it, even when that call
     * passes null.
     */
    private List<T> items = new ArrayList<>();
    @Nullable
    private ClickHandler<T> clickHandler;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public BindingRecyclerViewAdapter(ItemBinder itemBinder, @Nullable Collection<T> items) {
        this.itemBinder = itemBinder;
        setItems(items);
    }

    /**
     * A null collection shows no rows. A List is kept as is, so later changes to it are seen;
     * any other collection is copied.
     */
    @SuppressWarnings("unchecked")
    public void setItems(@Nullable Collection<T> items) {
        // Passing the list already held does nothing: the callback is not re-registered and no
        // refresh is sent, so in-place edits to a plain List must be announced by the caller.
        if (this.items == items) {
            return;
        }
        // Detaches from the old list first, otherwise that list would keep notifying this adapter
        // about rows it no longer shows.
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(onListChangedCallback);
        }
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(onListChangedCallback);
        }
        // A List, observable or not, is kept by reference, so its later changes show through; any
        // other Collection is copied once and loses that link.
        if (items == null) {
            this.items = new ArrayList<>();
        } else if (items instanceof List) {
            this.items = (List<T>) items;
        } else {
            this.items = new ArrayList<>(items);
        }
        // A full refresh, since positions in the old and new lists have no relation.
        notifyDataSetChanged();
    }

    public void setClickHandler(@Nullable ClickHandler<T> clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        // Each distinct layout becomes its own view type, so RecyclerView only reuses a holder for
        // an item with the same layout.
        return itemBinder.getLayoutRes(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        // Both the position and clickHandler are read at click time, so moved rows report their
        // current item and setClickHandler affects rows created before it. NO_POSITION, which
        // occurs while a row is being removed, skips the click.
        binding.getRoot().setOnClickListener(view -> {
            final int position = holder.getBindingAdapterPosition();
            if (clickHandler != null && position != RecyclerView.NO_POSITION) {
                clickHandler.onClick(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T item = items.get(position);
        // The variable id comes from the binder per item; ItemBinderBase gives the same id for
        // all. A binding without that variable returns false from setVariable, and the row is left
        // unbound.
        holder.binding.setVariable(itemBinder.getBindingVariable(item), item);
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the adapter weakly, so a list that outlives the screen does not keep the adapter.
     */
    private static class WeakReferenceOnListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        private final WeakReference<BindingRecyclerViewAdapter<T>> adapterReference;

        WeakReferenceOnListChangedCallback(BindingRecyclerViewAdapter<T> adapter) {
            this.adapterReference = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            // Once the adapter has been collected, the event is dropped, while the list still
            // holds this callback.
            final RecyclerView.Adapter<?> adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            // Positions are passed through unchanged, because the adapter shows the list one row
            // per item with nothing added before it.
            final RecyclerView.Adapter<?> adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterReference.get();
            if (adapter != null) {
                // RecyclerView only moves one item at a time, so a wider move rebinds everything.
                if (itemCount == 1) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            final RecyclerView.Adapter<?> adapter = adapterReference.get();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
