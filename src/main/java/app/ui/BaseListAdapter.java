package app.ui;

import actions.CommitAction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingContract;
import binding.BindingUtil;

import buffers.SeriesBuffer;

import dispatch.UpdateDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import recycler.DiffItemCallback;
import recycler.FilterableAdapter;
import recycler.ListChangeListener;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import runtime.Intrinsics;

/**
 * List adapter backed by a differ. getItemCount and getItem read differ.currentList, not items.
 */
public abstract class BaseListAdapter extends RecyclerAdapter {
    public final FilterableAdapter differ;
    public RecyclerView recyclerView;
    public List items;

    /**
     * The updateCallback listener is registered only after the differ is built.
     */
    public BaseListAdapter(DiffItemCallback callback) {
        ListChangeListener updateCallback = new ListChangeListener(this);

        // Reading the field makes sure FilterableAdapter is initialized.
        Object unused = FilterableAdapter.mainThreadExecutor;

        UpdateDispatcher diffResult = new UpdateDispatcher(
            27, this
        );

        // One two-thread pool is created lazily under the lock and shared by every adapter
        // instance.
        synchronized (DiffItemCallback.executorLock) {
            if (DiffItemCallback.diffExecutor == null) {
                DiffItemCallback.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        
        ExecutorService executor = DiffItemCallback.diffExecutor;

        SeriesBuffer config = new SeriesBuffer(19, executor, callback);
        FilterableAdapter differ = new FilterableAdapter(diffResult, config);
        this.differ = differ;
        this.differ.listeners.add(updateCallback);
        this.items = new ArrayList();
    }

    public abstract int getLayoutId();

    @Override
    public final int getItemCount() {
        return this.differ.currentList.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layoutId = getLayoutId();
        // Each holder wraps a fresh binding of getLayoutId.
        BindingContract iBinding = BindingUtil.inflate(layoutId, inflater, parent);
        
        return new BindingViewHolder(iBinding);
    }

    public final Object getItem(int position) {
        Object object;

        // Positions outside 0 until getItemCount return null instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            object = this.differ.currentList.get(position);
        } else {
            object = null;
        }
        
        return object;
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        // The differ gets its own copy. items keeps the caller's list, so later edits to it reach
        // items but not the submitted list.
        ArrayList copyItems = new ArrayList(list);

        CommitAction commitCallback = new CommitAction(
            18, this
        );

        // An empty list is still submitted, which clears the current list.
        this.differ.submitList(copyItems, commitCallback);
    }
}
