/*
 * RecyclerView adapter base that diffs submitted lists off the main thread through
 * AsyncListDiffer. It inflates the subclass's layout into a BindingViewHolder for every view type.
 * Counts and positional lookups read the differ's current list, which changes only after a diff is
 * applied, while items keeps the last list passed to setItems.
 */
package app.ui;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;




import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncListDiffer differ;
    public RecyclerView recyclerView;
    public List items;

    public BaseListAdapter(DiffUtil.ItemCallback callback) {
        // Reports diff results to this adapter as insert, remove, move and change notifications.
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(
            this
        );

        // The builder gives every adapter one shared two-thread pool for the diffs.
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(callback).build();
        AsyncListDiffer differ = new AsyncListDiffer(updateCallback, config);
        this.differ = differ;
        this.items = new ArrayList();
    }

    public abstract int getLayoutId();

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layoutId = getLayoutId();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        
        return new BindingViewHolder(binding);
    }

    public final Object getItem(int position) {
        Object object;

        // Positions outside the current list, such as -1 or getItemCount(), yield null instead of
        // throwing.
        if (position >= 0 && position < getItemCount()) {
            object = this.differ.getCurrentList().get(position);
        } else {
            object = null;
        }
        
        return object;
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        // A fresh copy is submitted because AsyncListDiffer ignores the same list instance it
        // already holds. Without the copy, resubmitting a mutated caller list would skip the diff.
        ArrayList copyItems = new ArrayList(list);

        this.differ.submitList(copyItems);
    }
}
