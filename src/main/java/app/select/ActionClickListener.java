/*
 * Routes list-row and dialog clicks to a handler chosen by kind, which also decides how adapter
 * and owner are cast. Most kinds read the row's item from the clicked view holder and hand it to a
 * callback or listener held by the adapter. Kind 4 and the default first flip the item's selected
 * value, and kind 3 toggles the grunt's selection. Kind 2 instead treats owner as the add-filter
 * dialog and merges the adapter's grunts into the view model's filter list. A kind must be paired
 * with matching adapter and owner objects, or the casts in onClick throw ClassCastException.
 */
package app.select;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.binding.AbstractGenderBinding;
import app.binding.ItemBossBinding;
import app.binding.SearchResultItemBinding;
import app.boss.BossEntity;
import app.boss.MaxBossItem;
import app.maxboss.MaxBossAdapter;
import app.maxboss.MaxBossClickCallback;
import app.pokemon.ui.PokemonStateObserver;
import app.pokemon.ui.SelectionListAdapter;
import app.search.MaxBossSelectCallback;
import app.sync.CityViewModel;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;
import app.ui.bindings.GruntAdapter;
import valrolin.BossAdapter;

import d8.j_2;

import p7.l_2;
import flowstate.f0_2;
import u0.f_2;

import net.brirenex.data_hub.model.GenderTypeEnum;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.ui.home.addfilter.AddFilterDialog;
import net.brirenex.data_hub.util.PokemonLookupTables;

import x1.h1_2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 7 each have their own case, and any other value
     * takes the BossAdapter default.
     */
    public final int kind;
    /**
     * Either a view holder or, for kind 2, an AddFilterDialog; onClick casts it according to kind.
     */
    public final Object owner;
    public final BaseListAdapter adapter;

    public ActionClickListener(BindingViewHolder viewHolder,
                               BaseListAdapter adapter,
                               int kind) {
        this.kind = kind;
        this.owner = viewHolder;
        this.adapter = adapter;
    }

    /**
     * Sets the same fields as the holder constructor, but owner is left untyped so kind 2 can pass
     * a dialog.
     */
    public ActionClickListener(BaseListAdapter adapter,
                               Object owner,
                               int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CityListAdapter cityListAdapter = (CityListAdapter) adapter;
                h1_2 viewHolder = (BindingViewHolder) owner;
                cityListAdapter.listener.j(cityListAdapter.h(viewHolder.b()));
                return;
            }
            case 1: {
                GruntListAdapter gruntListAdapter = (GruntListAdapter) adapter;
                h1_2 viewHolder = (BindingViewHolder) owner;
                gruntListAdapter.viewModel.j(gruntListAdapter.h(viewHolder.b()));
                return;
            }
            case 2: {
                GruntAdapter gruntAdapter = (GruntAdapter) adapter;
                AddFilterDialog dialog = (AddFilterDialog) owner;
                // Every grunt in this collection is tested; none is skipped because of its current
                // selection state.
                Iterable grunts = gruntAdapter.d.f;
                // Only grunts whose names are not in the lookup tables are added
                List list2 = new ArrayList();
                for (Object item : grunts) {
                    Grunt grunt = (Grunt) item;
                    boolean contains;
                    // Leaders are tested against bossNames and the others against hiddenNames,
                    // each using the name lowered with Locale.ROOT so the match does not depend on
                    // the device locale.
                    if (grunt.isLeader()) {
                        ArrayList bossNames = PokemonLookupTables.bossNames;
                        String name = grunt.getName().toLowerCase(Locale.ROOT);
                        j_2.d(name, "toLowerCase(...)");
                        contains = bossNames.contains(name);
                    } else {
                        ArrayList hiddenNames = PokemonLookupTables.hiddenNames;
                        String name = grunt.getName().toLowerCase(Locale.ROOT);
                        j_2.d(name, "toLowerCase(...)");
                        contains = hiddenNames.contains(name);
                    }
                    if (!contains)
                        list2.add(grunt);
                }
                List list = list2;
                Collection destination = new ArrayList(l_2.g0(list, 10));

                // Kept grunts are changed in place: gender is reset to the ALL id and selection is
                // set to true, so the objects in the adapter's collection carry these values too.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Grunt grunt = (Grunt) iterator.next();
                    grunt.setGender(GenderTypeEnum.ALL.getId());
                    grunt.setSelect(true);
                    destination.add(grunt);
                }
                list2 = (List) destination;
                CityViewModel cityViewModel = (CityViewModel) dialog.viewModel.getValue();

                f0_2 flow = cityViewModel.filters;

                // New grunts are appended after the current filters, so the de-duplication below
                // keeps an existing filter over a new grunt with the same name. For example, if
                // filters already hold X with some gender, a new X with gender ALL is dropped.
                // Names are compared exactly there, while the table check above used lowercase.
                List newList = p7.j_2.K0((Collection)
                        flow.g());

                newList.addAll(list2);

                // Keeps the first grunt for each name
                Set<String> seenKeys = new HashSet<>();
                List<Grunt> uniqueGrunts = new ArrayList<>();
                for (Object item : newList) {
                    if (seenKeys.add(((Grunt) item).getName())) {
                        uniqueGrunts.add((Grunt) item);
                    }
                }

                flow.i(null, uniqueGrunts);
                dialog.U();
                return;
            }
            case 3: {
                BindingViewHolder viewHolder = (BindingViewHolder) owner;
                GruntAdapter gruntAdapter = (GruntAdapter) adapter;
                // Reads the grunt bound to the row rather than looking it up by position; a row
                // with no bound grunt does nothing.
                Grunt grunt = ((AbstractGenderBinding) viewHolder.binding).grunt;
                if (grunt != null) {
                    grunt.toggleSelect();
                    gruntAdapter.clickListener.j(grunt);
                }
                return;
            }
            case 4: {
                BindingViewHolder viewHolder = (BindingViewHolder) owner;
                MaxBossAdapter maxBossAdapter = (MaxBossAdapter) adapter;
                MaxBossItem maxBossItem = ((SearchResultItemBinding) viewHolder.binding).item;
                if (maxBossItem != null) {
                    f_2 selected = maxBossItem.selected;
                    // The new value is the negation of "current equals TRUE", so TRUE becomes
                    // false and both FALSE and null become true.
                    selected.b(!j_2.a(selected.j, Boolean.TRUE));
                    ((MaxBossSelectCallback) maxBossAdapter.callback).j(maxBossItem);
                }
                return;
            }
            case 5: {
                MaxBossAdapter maxBossAdapter = (MaxBossAdapter) adapter;
                // Here the item comes from the adapter by the holder's position instead of from
                // the binding; a null result skips the callback.
                MaxBossItem maxBossItem = (MaxBossItem) maxBossAdapter.h(((BindingViewHolder) owner).b());
                if (maxBossItem != null) {
                    ((MaxBossClickCallback) maxBossAdapter.callback).j(maxBossItem);
                }
                return;
            }
            case 6: {
                SelectionListAdapter selectionListAdapter = (SelectionListAdapter) adapter;
                BossEntity bossEntity = (BossEntity) selectionListAdapter.h(((BindingViewHolder) owner).b());
                if (bossEntity != null) {
                    ((PokemonStateObserver) selectionListAdapter.callback).j(bossEntity);
                }
                return;
            }
            case 7: {
                SelectionListAdapter selectionListAdapter = (SelectionListAdapter) adapter;
                h1_2 viewHolder = (BindingViewHolder) owner;
                // Unlike kind 6, there is no null check, so whatever h returns, null included,
                // reaches callback.j.
                selectionListAdapter.callback.j(selectionListAdapter.h(viewHolder.b()));
                return;
            }
            default: {
                BindingViewHolder viewHolder = (BindingViewHolder) owner;
                BossAdapter adapter = (BossAdapter) this.adapter;
                // Applies the same toggle as kind 4 to the boss bound to the row, then notifies
                // the BossAdapter callbacks.
                BossEntity bossEntity = ((ItemBossBinding) viewHolder.binding).item;
                if (bossEntity != null) {
                    f_2 selected = bossEntity.selected;
                    selected.b(!j_2.a(selected.j, Boolean.TRUE));
                    adapter.callbacks.j(bossEntity);
                }
                return;
            }
        }
    }
}
