/*
 * Wraps a fragment's context so that a layout-inflater request returns an inflater cloned into
 * this wrapper, created once and reused, while every other service name goes to the base context.
 * Both constructors register an f2.b_2 observer built around this wrapper on the fragment's X; one
 * starts from a given inflater, the other looks one up on first request.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import j1.z_2;

public final class FragmentContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public FragmentContextWrapper(Context context, z_2 fragment) {
        super(context);
        f2.b_2 observer = new f2.b_2(2, this);

        // Left null so getSystemService fetches the inflater from the base context on first
        // request.
        baseInflater = null;

        fragment.X.a(observer);
    }

    // Hands out a layout inflater cloned into this context.
    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (cachedInflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(
                        "layout_inflater");
            }
            LayoutInflater inflater = baseInflater;
            // Cloning into this wrapper makes views inflated through it receive the wrapper as
            // their context.
            cachedInflater = inflater.cloneInContext(this);
        }
        return cachedInflater;
    }

    public FragmentContextWrapper(LayoutInflater layoutInflater, z_2 fragment) {
        super(layoutInflater.getContext());
        f2.b_2 observer = new f2.b_2(2, this);

        this.baseInflater = layoutInflater;

        fragment.X.a(observer);
    }
}
