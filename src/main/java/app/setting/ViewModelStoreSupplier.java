/*
 * Supplies, for view model creation, either the ViewModelStore (mode 0) or the default
 * CreationExtras (any other mode) of an owner held in a Lazy. The owner is resolved on each get,
 * not at construction.
 */
package app.setting;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import base.Lazy;

import extras.EmptyExtras;

import app.function.Supplier;

import runtime.FunctionBase;

public final class ViewModelStoreSupplier extends FunctionBase implements Supplier {
    public final int mode;
    public final Object owner;

    public ViewModelStoreSupplier(Lazy lazy, int mode) {
        super(0);
        this.mode = mode;
        this.owner = lazy;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // A cast failure here means the Lazy did not yield a ViewModelStoreOwner.
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Owners without a default factory get EmptyExtras, so creation always receives
                // non-null extras.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }

}
