package app.ui;

import app.download.SessionLifecycleCoroutine;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.q0_2;

import app.function.Function1;

import binding.BindingContract;
import binding.BindingUtil;

import coroutines.CoroutineLauncher;

import flowstate.ObservableState;

import fragments.FragmentRegistry;
import fragments.PageFragment;
import fragments.PopupFragment;

import routing.Router;

import runtime.Intrinsics;

/**
 * Popup base that inflates getLayoutId into a binding and sizes its dialog window each time it
 * starts.
 */
public abstract class BaseBottomSheet<T extends BindingContract> extends PopupFragment {

    public BindingContract binding;

    public abstract int getLayoutId();

    @Override
    public final void onStart() {
        super.onStart();

        // Orientation 2 is landscape, which gets half the screen width; any other orientation gets
        // 90 percent.
        float widthRatio = getResources().getConfiguration().orientation == 2 ? 0.5f : 0.9f;
        
        // Width comes from the system display metrics, e.g. 1080 px wide at 0.9 gives 972.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Rect screenSize = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        float width = screenSize.width() * widthRatio;
        // The window exists only once a dialog does; with no dialog, both steps are skipped.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The cast truncates, so 972.9 becomes 972.
                int intValue = (int) width;
                // -2 is WRAP_CONTENT, so the height follows the content.
                window.setLayout(intValue, -2);
            }
        }

        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void show(FragmentRegistry fragmentManager, String tag) {
        PopupFragment dialogFragment;
        // An existing popup under the same tag is dismissed first, so repeated calls leave one
        // sheet rather than a stack.
        PageFragment existingFragment = fragmentManager.findByTag(tag);
        if (existingFragment instanceof PopupFragment) {
            dialogFragment = (PopupFragment) existingFragment;
        } else {
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            dialogFragment.dismissInternal(false, false);
        }

        super.show(fragmentManager, tag);
    }

    public final void dismissIfNotAttached() {
        final Router router = com.bumptech.glide.f_2.v(this);
        boolean isAttached = router.back();
        // When router.back() returns false, the sheet dismisses itself instead.
        if (!isAttached) {
            dismissInternal(false, false);
        }
    }

    public final BindingContract getBinding() {
        BindingContract binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Throws when called before onCreateView has set the binding; the throw below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void collectState(ObservableState stateFlow, Function1 receiver) {
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");

        CoroutineLauncher.launch(
            q0_2.d(this), null, new SessionLifecycleCoroutine(this, stateFlow, receiver, null, 11), 3
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int layoutId = getLayoutId();
        
        // The view is not attached here because the fragment attaches the returned root. Each new
        // view replaces the binding.
        BindingContract innerBinding = BindingUtil.mapper.bind(inflater.inflate(layoutId, container, false), layoutId);
        Intrinsics.checkNotNullExpressionValue(innerBinding, "inflate(...)");
        this.binding = innerBinding;

        return getBinding().root;
    }
}
