/*
 * Base dialog fragment for data-bound bottom sheets. onCreateView inflates the subclass's layout
 * into binding, onStart sizes the window to a share of the screen width with a transparent
 * background, and show replaces any dialog already held under the same tag. Views are read through
 * getBinding, which works only after onCreateView has run. Flows are fed to callbacks through
 * collectState, tied to the sheet's own lifecycle.
 */
package app.ui;

import android.os.Bundle;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;


public abstract class BaseBottomSheet<T extends ViewDataBinding> extends DialogFragment {

    public T binding;

    public abstract int getLayoutId();

    @Override
    public final void onStart() {
        super.onStart();

        // Half the screen width in landscape, and 90% in portrait or any other orientation.
        float widthRatio = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5f : 0.9f;
        
        // The width comes from the system resources' display metrics, not from this fragment's
        // resources.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Rect screenSize = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        float width = screenSize.width() * widthRatio;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The cast truncates. A 1080 px wide portrait screen gives 1080 * 0.9 = 972 px,
                // and a 2340 px landscape screen gives 1170 px.
                int windowWidth = (int) width;
                window.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        DialogFragment dialogFragment;
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        if (existingFragment instanceof DialogFragment) {
            dialogFragment = (DialogFragment) existingFragment;
        } else {
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            // An earlier dialog under the same tag is dismissed first, so repeated calls do not
            // leave the old sheet open beneath the new one.
            dialogFragment.dismiss();
        }

        super.show(fragmentManager, tag);
    }

    public final void popBackStackOrDismiss() {
        // Throws IllegalStateException when no NavController can be found for this fragment.
        final NavController navController = NavHostFragment.findNavController(this);
        boolean popped = navController.popBackStack();
        // When popBackStack() returns false, the sheet dismisses itself instead.
        if (!popped) {
            dismiss();
        }
    }

    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Reached when binding is read before onCreateView has run, and throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void collectState(Flow stateFlow, Function1 receiver) {
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");

        // The sheet itself is the lifecycle owner, so collection follows the dialog fragment's
        // lifecycle.
        CallbackCollector.collectState(
            this, stateFlow, receiver
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int layoutId = getLayoutId();
        
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        T innerBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(innerBinding, "inflate(...)");
        this.binding = innerBinding;

        return getBinding().getRoot();
    }
}
