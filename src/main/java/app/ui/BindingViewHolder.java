package app.ui;

import binding.BindingContract;

import recycler.RecyclerViewHolder;

/**
 * The item view is binding.root, so binding must be non-null.
 */
public final class BindingViewHolder extends RecyclerViewHolder {
    public final BindingContract binding;

    public BindingViewHolder(BindingContract binding) {
        super(binding.root);
        this.binding = binding;
    }
}
