package valrolin;

import app.model.BossEntity;
import app.sync.PokemonViewModel;
import app.ui.BaseListAdapter;

import app.function.l_2;

import d8.j_2;

import java.util.List;

import net.brirenex.data_hub.ui.pokemon.valrolin.ValroLinDialog;

import o7.n_2;

public final class ValroLinCallback implements l_2 {

    public final int kind;
    public final ValroLinDialog dialog;

    public ValroLinCallback(ValroLinDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object j(Object obj) {
        // Kind 0 gets a list for the adapter. Any other kind gets a single BossEntity, which the
        // view model removes.
        switch (kind) {
            case 0:
                List pokemon = (List) obj;
                j_2.e(pokemon, "it");
                BaseListAdapter adapter = dialog.bossAdapter;
                // A list that arrives before the adapter exists is dropped, not kept for later.
                if (adapter != null) {
                    adapter.submitList(pokemon);
                }
                break;
            default:
                BossEntity pkm = (BossEntity) obj;
                j_2.e(pkm, "it");
                ((PokemonViewModel) dialog.viewModel.getValue()).removeItem(pkm);
                return n_2.a;
        }

        return n_2.a;
    }
}
