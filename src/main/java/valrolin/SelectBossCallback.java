/*
 * Wraps a SelectBossDialog as a one-argument Kotlin function, with kind fixed at construction to
 * pick the branch; both branches return Unit.
 */
package valrolin;

import net.brirenex.data_hub.database.views.Boss;
import app.sync.PokemonViewModel;
import app.ui.BaseListAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog;

import kotlin.Unit;

public final class SelectBossCallback implements Function1 {

    public final int kind;
    public final SelectBossDialog dialog;

    public SelectBossCallback(SelectBossDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 gets a list for the adapter. Any other kind gets a single Boss, which the
        // view model removes.
        switch (kind) {
            case 0:
                List pokemon = (List) obj;
                // A null argument fails here with an exception before the adapter is touched; a
                // non-null argument of the wrong type fails earlier with ClassCastException.
                Intrinsics.checkNotNullParameter(pokemon, "it");
                BaseListAdapter adapter = dialog.bossAdapter;
                // With no adapter yet, the list is dropped.
                if (adapter != null) {
                    adapter.setItems(pokemon);
                }
                break;
            default:
                Boss pkm = (Boss) obj;
                Intrinsics.checkNotNullParameter(pkm, "it");
                ((PokemonViewModel) dialog.viewModel.getValue()).removeItem(pkm);
                return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
