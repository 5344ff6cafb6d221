/*
 * Reacts to text edits in several location and search inputs, with the kind fixed at construction
 * naming the host type and the branch afterTextChanged runs. Coordinate fields trim the text. They
 * accept it when it parses as coordinates or is empty, store it under a per-screen preferences
 * key, and otherwise show an error and store an empty string. Two of them also update distances on
 * their view model's pending items and launch a refresh coroutine. Search fields either pass the
 * raw text to a city adapter's filter or filter boss lists by a lower-cased name match. The host
 * is cast per kind, so a host of the wrong type throws ClassCastException.
 */
package app.select;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import app.binding.GruntLeaderSettingsBaseBinding;
import app.binding.MaxBattleFragmentBinding;
import app.binding.PokemonFragmentBinding;
import app.boss.BossEntity;
import app.boss.MaxBossItem;
import app.city.CityAdapter;
import app.core.GeoPoint;
import coroutines.CoroutineLauncher;
import app.diff.ListDiffer;
import app.fragment.BaseFragment;
import app.runtime.Intrinsics;
import app.sync.LoadDataJob;
import app.sync.MaxBattleViewModel;
import app.sync.PokemonViewModel;
import app.sync.SyncCoroutine;
import app.text.StringChecks;
import app.ui.BaseListAdapter;

import com.bumptech.glide.CoordinateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.brirenex.data_hub.database.entities.Pokemon;
import net.brirenex.data_hub.database.entities.PowerSpot;
import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.data_hub.ui.home.selectcity.SelectCityDialog;
import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;
import net.brirenex.data_hub.ui.maxbattle.location.SelectMaxLocationDialog;
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog;
import net.brirenex.data_hub.ui.pokemon.PokemonFragment;
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog;
import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog;
import net.brirenex.gps_wrapper.R;

public final class LocationTextWatcher implements TextWatcher {
    public final BaseFragment host;
    /**
     * Must match the host's concrete type: each branch casts host to one fragment or dialog class,
     * and every value above 6 takes the final SelectBossDialog path.
     */
    public final int kind;


    public LocationTextWatcher(int kind, BaseFragment host) {
        this.kind = kind;
        this.host = host;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) host;
                String text;
                String trimmed;
                // A null editable or text leaves trimmed as "", and the length test below then
                // accepts it, so a cleared field stores "" with no invalid-value error.
                if (editable == null || (text = editable.toString()) == null
                        || (trimmed = StringChecks.trim(text).toString()) == null) {
                    trimmed = "";
                }

                // Parsing uses the untrimmed text while the stored value is the trimmed one. For
                // example, "   " may fail to parse, but it trims to length 0 and is still
                // accepted.
                if (CoordinateParser.parseCoordinates(editable != null ? editable.toString() : null) != null
                        || trimmed.length() == 0) {
                    ((GruntLeaderSettingsBaseBinding) fragment.getBinding()).filterCity.setError("");
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    editor.putString("KEY_HOME_LOCATION", trimmed);
                    // apply queues the write without blocking, which matters because this runs
                    // after every keystroke.
                    editor.apply();
                } else {
                    ((GruntLeaderSettingsBaseBinding) fragment.getBinding()).filterCity.setError(fragment.getString(R.string.invalid_value));
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    // Invalid input overwrites the stored location with "", so an earlier valid
                    // value is not kept.
                    editor.putString("KEY_HOME_LOCATION", "");
                    editor.apply();
                }

                return;
            }
            case 1: {
                CityAdapter cityAdapter = ((SelectCityDialog) host).cityAdapter;
                if (cityAdapter != null) {
                    String text;
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }

                    // Unlike the coordinate branches, the city filter gets the text untrimmed.
                    cityAdapter.filter(text);
                }

                return;
            }
            case 2: {
                MaxBattleFragment fragment = (MaxBattleFragment) host;
                String text;
                String trimmed;
                if (editable == null || (text = editable.toString()) == null
                        || (trimmed = StringChecks.trim(text).toString()) == null) {
                    trimmed = "";
                }

                if (CoordinateParser.parseCoordinates(editable != null ? editable.toString() : null) != null
                        || trimmed.length() == 0) {
                    ((MaxBattleFragmentBinding) fragment.getBinding()).location.setError("");
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    editor.putString("KEY_MAX_BATTLE_LOCATION", trimmed);
                    editor.apply();
                    MaxBattleViewModel viewModel = fragment.getViewModel();
                    // Parsed a second time from the trimmed text; when this gives no point, for
                    // instance after an empty input was accepted, the value is stored but no
                    // distances are updated and nothing is launched.
                    GeoPoint point = CoordinateParser.parseCoordinates(trimmed);
                    if (point != null) {
                        ArrayList spots = viewModel.pending;
                        int size = spots.size();
                        int index = 0;
                        // The size is read once before the loop, and each element is cast to
                        // PowerSpot and updated in place before the coroutine is launched.
                        while (index < size) {
                            Object spot = spots.get(index);
                            index++;
                            ((PowerSpot) spot).updateDistanceToCurrentLocation(point);
                        }

                        // viewModelScope is cancelled when the view model is cleared, so a launch
                        // from a late keystroke ends with the view model.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SyncCoroutine(viewModel, null, 9), 3);
                    }
                } else {
                    ((MaxBattleFragmentBinding) fragment.getBinding()).location.setError(fragment.getString(R.string.invalid_value));
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    editor.putString("KEY_MAX_BATTLE_LOCATION", "");
                    editor.apply();
                }

                return;
            }
            case 3: {
                CityAdapter locationAdapter = ((SelectMaxLocationDialog) host).locationAdapter;
                if (locationAdapter != null) {
                    String text;
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }

                    locationAdapter.filter(text);
                }

                return;
            }
            case 4: {
                BaseListAdapter bossAdapter = ((SelectMaxBossDialog) host).bossAdapter;
                if (bossAdapter != null) {
                    ListDiffer differ = bossAdapter.differ;
                    String text;
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }

                    // Only a truly empty text restores the full list. Whitespace-only text has
                    // length above 0, so it takes the filtering path with a query that trims to
                    // "".
                    if (text.length() == 0) {
                        differ.submitList(bossAdapter.items, null);
                    } else {
                        ArrayList matches = new ArrayList<>();
                        // The query and each name are both lower-cased with Locale.ROOT, so "ABC"
                        // becomes "abc" whatever the device language, and the match does not
                        // depend on the user's case.
                        String query = StringChecks.trim(text).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");

                        for (MaxBossItem item : (List<MaxBossItem>) bossAdapter.items) {
                            String name = item.getName().toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                            if (StringChecks.contains(name, query, false)) {
                                matches.add(item);
                            }
                        }

                        // The matches go to the differ as a new list while bossAdapter.items stays
                        // whole, so each later edit filters again from the full list.
                        differ.submitList(matches, null);
                    }
                }

                return;
            }
            case 5: {
                PokemonFragment fragment = (PokemonFragment) host;
                String text;
                String trimmed;
                if (editable == null || (text = editable.toString()) == null
                        || (trimmed = StringChecks.trim(text).toString()) == null) {
                    trimmed = "";
                }

                if (CoordinateParser.parseCoordinates(editable != null ? editable.toString() : null) != null
                        || trimmed.length() == 0) {
                    ((PokemonFragmentBinding) fragment.getBinding()).load.setError("");
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    editor.putString("KEY_POKEMON_LOCATION", trimmed);
                    editor.apply();
                    PokemonViewModel viewModel = fragment.getViewModel();
                    GeoPoint point = CoordinateParser.parseCoordinates(trimmed);
                    if (point != null) {
                        // Mirrors the MaxBattle branch: each pending item's distance is updated
                        // from the new point before LoadDataJob is launched in the view model's
                        // scope.
                        ArrayList pokemons = viewModel.pending;
                        int size = pokemons.size();
                        int index = 0;
                        while (index < size) {
                            Object pokemon = pokemons.get(index);
                            index++;
                            ((Pokemon) pokemon).updateDistanceToCurrentLocation(point);
                        }

                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadDataJob(viewModel, null, 9), 3);
                    }
                } else {
                    ((PokemonFragmentBinding) fragment.getBinding()).load.setError(fragment.getString(R.string.invalid_value));
                    SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                    editor.putString("KEY_POKEMON_LOCATION", "");
                    editor.apply();
                }

                return;
            }
            case 6: {
                CityAdapter locationAdapter = ((SelectLocationDialog) host).locationAdapter;
                if (locationAdapter != null) {
                    String text;
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }

                    locationAdapter.filter(text);
                }

                return;
            }
        }

        // Reached for kind 7 and above; it filters the same way as kind 4, but over BossEntity
        // items.
        BaseListAdapter bossAdapter = ((SelectBossDialog) host).bossAdapter;
        if (bossAdapter != null) {
            ListDiffer differ = bossAdapter.differ;
            String text;
            if (editable == null || (text = editable.toString()) == null) {
                text = "";
            }

            if (text.length() == 0) {
                differ.submitList(bossAdapter.items, null);
            } else {
                ArrayList matches = new ArrayList<>();
                String query = StringChecks.trim(text).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");

                for (BossEntity boss : (List<BossEntity>) bossAdapter.items) {
                    String name = boss.getName().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                    if (StringChecks.contains(name, query, false)) {
                        matches.add(boss);
                    }
                }

                differ.submitList(matches, null);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Left empty; all work happens in afterTextChanged, after each change is already applied
        // to the text.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
    }
}
