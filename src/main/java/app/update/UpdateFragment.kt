package app.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.AbstractDialogBinding
import net.brirenex.gps_wrapper.R

/**
 * The new-version dialog (argument KEY_VERSION). Update downloads or hands on the APK through the
 * listener, the activity it is shown in; Ignore closes it.
 */
class UpdateFragment : DialogFragment() {
    /**
     * Holds the context from the latest attach; no code here clears it on detach.
     */
    var listener: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AbstractDialogBinding>(inflater, R.layout.dialog_new_version_app, container, false)
        // Kind 0 handles Update and kind 1 handles Ignore.
        binding.actionUpdate.setOnClickListener(UpdateClickListener(this, 0))
        binding.actionIgnore.setOnClickListener(UpdateClickListener(this, 1))
        return binding.root
    }

    /** Closes the dialog; the listener calls it after every action. */
    fun dismissUpdate(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismiss throws IllegalStateException once state has been saved; dismissAllowingStateLoss
        // closes anyway.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
