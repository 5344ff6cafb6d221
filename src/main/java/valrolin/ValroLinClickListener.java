package valrolin;

import android.view.View;

import app.model.BossEntity;
import app.sync.PokemonViewModel;
import app.ui.BaseListAdapter;

import d8.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.brirenex.data_hub.ui.pokemon.valrolin.ValroLinDialog;

import o7.l_2;

import flowstate.f0_2;

public final class ValroLinClickListener implements View.OnClickListener {

    public final int kind;
    public final ValroLinDialog dialog;

    public ValroLinClickListener(ValroLinDialog dialog, int kind) {
        this.kind = kind;
        this.dialog =  dialog;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 applies the selection and then dismisses. Any other kind only dismisses.
        switch (kind) {
            case 0: {
                ValroLinDialog dialog = this.dialog;
                PokemonViewModel model = (PokemonViewModel) dialog.viewModel.getValue();
                BaseListAdapter adapter = dialog.bossAdapter;
                List selectedPokemon = null;
                // With no adapter, selectedPokemon stays null and the code takes the select-all
                // branch.
                if (adapter != null) {
                    selectedPokemon = adapter.differ.f;
                }
                f0_2 allPokemon = model.allPokemon;
                // An empty or missing list marks every boss selected. Otherwise a boss is selected
                // only if its id, form and variant all match an entry.
                if (selectedPokemon != null && !selectedPokemon.isEmpty()) {
                    for (BossEntity el : (Iterable<BossEntity>) allPokemon.g()) {
                        boolean matches = false;
                        // This is a linear scan for each boss, so the cost grows with all bosses
                        // times selected entries.
                        for (Object obj : selectedPokemon) {
                            BossEntity x = (BossEntity) obj;
                            if (el.id == x.id && el.form == x.form && el.variant == x.variant) {
                                matches = true;
                                break;
                            }
                        }
                        el.selected.b(matches);
                    }
                } else {
                    for (BossEntity p : (Iterable<BossEntity>) allPokemon.g()) {
                        p.selected.b(Boolean.TRUE);
                    }
                }
                f0_2 selectedFlow = model.selectedPokemon;
                Collection current = (Collection) selectedFlow.g();
                Iterable iterableValue = (Iterable) allPokemon.g();
                ArrayList checkedBosses = new ArrayList();
                for (Object obj : iterableValue) {
                    BossEntity bossEntity = (BossEntity) obj;
                    // Only bosses whose flag equals TRUE are collected.
                    if (j_2.a(bossEntity.selected.j, Boolean.TRUE)) {
                        checkedBosses.add(obj);
                    }
                }
                ArrayList merged = p7.j_2.z0(current, checkedBosses);
                // This keeps the first entry for each id, form and variant in merged order and
                // drops later duplicates. It depends on l_2's equality and hashing.
                HashSet seen = new HashSet<>();
                ArrayList filteredSelection = new ArrayList<Object>();
                for (Object obj : merged) {
                    BossEntity boss = (BossEntity) obj;
                    l_2 key = new l_2(boss.id, boss.form, boss.variant);
                    if (seen.add(key)) filteredSelection.add(obj);
                }
                // The deduplicated list is published before the dialog dismisses.
                selectedFlow.i(null, filteredSelection);
                dialog.dismissIfNotAttached();
                break;
            }
            default:
                dialog.dismissIfNotAttached();

                return;
        }
    }
}
