/*
 * On click, kind 0 confirms the dialog: it resets each boss's selected flag in the view model from
 * the adapter's current list, appends every flagged boss to the existing selection, removes
 * repeats and publishes the result to selectedPokemon before closing. Every other kind only closes
 * the dialog.
 */
package valrolin;

import android.view.View;

import net.brirenex.data_hub.database.views.Boss;
import app.sync.PokemonViewModel;
import app.ui.BaseListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog;

import kotlin.Triple;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectBossClickListener implements View.OnClickListener {

    public final int kind;
    public final SelectBossDialog dialog;

    public SelectBossClickListener(SelectBossDialog dialog, int kind) {
        this.kind = kind;
        this.dialog =  dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SelectBossDialog dialog = this.dialog;
                PokemonViewModel model = (PokemonViewModel) dialog.viewModel.getValue();
                BaseListAdapter adapter = dialog.bossAdapter;
                List selectedPokemon = null;
                if (adapter != null) {
                    selectedPokemon = adapter.differ.getCurrentList();
                }
                MutableStateFlow allPokemon = model.allPokemon;
                // An absent or empty adapter list selects every boss; otherwise only bosses
                // matching an adapter entry stay selected.
                if (selectedPokemon != null && !selectedPokemon.isEmpty()) {
                    for (Boss boss : (Iterable<Boss>) allPokemon.getValue()) {
                        boolean matches = false;
                        for (Object obj : selectedPokemon) {
                            Boss picked = (Boss) obj;
                            // Bosses match when pokemonID, form and ratingTypeID are all equal by
                            // ==, not by object; for example, a boss that shares id and form with
                            // an entry but differs in ratingTypeID is cleared.
                            if (boss.pokemonID == picked.pokemonID && boss.form == picked.form && boss.ratingTypeID == picked.ratingTypeID) {
                                matches = true;
                                break;
                            }
                        }
                        // Setting false as well as true clears ticks left over from earlier taps.
                        boss.selected.set(matches);
                    }
                } else {
                    for (Boss boss : (Iterable<Boss>) allPokemon.getValue()) {
                        boss.selected.set(Boolean.TRUE);
                    }
                }
                MutableStateFlow selectedFlow = model.selectedPokemon;
                Collection current = (Collection) selectedFlow.getValue();
                Iterable iterableValue = (Iterable) allPokemon.getValue();
                ArrayList checkedBosses = new ArrayList();
                for (Object obj : iterableValue) {
                    Boss boss = (Boss) obj;
                    if (Intrinsics.areEqual(boss.selected.get(), Boolean.TRUE)) {
                        checkedBosses.add(obj);
                    }
                }
                // current comes first, so a key already selected keeps its existing Boss object,
                // and nothing already selected is dropped even if its flag was just cleared.
                List merged = CollectionsKt.plus(current, (Iterable) checkedBosses);
                // This keeps the first entry for each id, form and variant in merged order and
                // drops later duplicates. It depends on Triple's equality and hashing.
                HashSet seen = new HashSet<>();
                ArrayList filteredSelection = new ArrayList<Object>();
                for (Object obj : merged) {
                    Boss boss = (Boss) obj;
                    Triple key = new Triple(boss.pokemonID, boss.form, boss.ratingTypeID);
                    if (seen.add(key)) filteredSelection.add(obj);
                }
                // Collectors of selectedPokemon see a change only if the new list differs by
                // equals from the old one.
                selectedFlow.setValue(filteredSelection);
                dialog.popBackStackOrDismiss();
                break;
            }
            default:
                // Any other kind closes the dialog with the selection and flags left as they are.
                dialog.popBackStackOrDismiss();

                return;
        }
    }
}
