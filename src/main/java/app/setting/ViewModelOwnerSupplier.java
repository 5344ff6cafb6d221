/*
 * Supplies the ViewModelProvider.Factory for a view model whose owner is held in a Lazy. get
 * resolves the owner and uses its default factory when it has one. Otherwise it falls back to the
 * fragment's own default factory, which HiltFragment routes through Hilt.
 */
package app.setting;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import base.Lazy;

import app.function.Supplier;

import net.brirenex.data_hub.ui.setting.SettingFragment;

import runtime.FunctionBase;

public final class ViewModelOwnerSupplier extends FunctionBase implements Supplier {
    public final SettingFragment fragment;
    public final Object owner;

    public ViewModelOwnerSupplier(SettingFragment settingFragment, Lazy lazy) {
        // Arity 0 matches a supplier that takes no arguments.
        super(0);
        this.fragment = settingFragment;
        this.owner = lazy;
    }

    @Override
    public final Object get() {
        // The Lazy is resolved on each get rather than in the constructor, so the owner is not
        // looked up until a factory is first requested.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
        // An owner that lacks a default factory and one whose factory is null both reach the
        // fragment fallback.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory != null) {
            return factory;
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
