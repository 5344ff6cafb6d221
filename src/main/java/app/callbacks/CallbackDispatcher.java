/*
 * Routes one-argument callbacks by an integer kind fixed at construction: each branch casts the
 * stored target and the argument to the types it expects, then acts on them. Kind 0 reads every
 * row of the grunt table into Grunt objects and decodes two JSON text columns with Gson. Kinds 1,
 * 2, 3 and 11 start an IdTask with the received id on the target's coroutine scope. The other
 * kinds update a filter list, report a proxy test result, dispose, store a database handle or wrap
 * a value. Most branches return UnitResult.INSTANCE, while kinds 0, 5, 6, 7 and 8 return a
 * computed value.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import checks.NullChecks;

import app.sync.CityViewModel;

import collections.CollectionBase;
import collections.CollectionUtils;

import com.bumptech.glide.StatementColumns;
import com.google.gson.Gson;

import config.AppConfig;
import config.ConfigEntry;

import converters.MapHolder;

import core.NotImplemented;
import core.UnitResult;

import coroutines.CoroutineLauncher;

import app.binding.FragmentBinding;

import dbapi.DbConnection;
import dbapi.DbStatement;

import dbhandle.DatabaseHandle;

import disposal.DisposeOwner;
import disposal.Disposer;

import entries.DataEntry;

import app.ui.EventViewModel;

import flow.DefaultStateFlow;

import functions.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brirenex.data_hub.database.MyConverter$fromStringToMap$mapType$1;
import net.brirenex.data_hub.database.MyConverter$fromStringToMutableList$mapType$1;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.ui.home.addfilter.AddFilterDialog;
import net.brirenex.data_hub.ui.setting.SettingFragment;
import net.brirenex.gps_wrapper.R;

import providers.EntryProvider;

import storage.DbHolder;

import app.datahub.sync.FilterRepository;
import app.datahub.sync.IdTask;
import app.datahub.sync.SpawnStateHolder;
import app.datahub.sync.SpawnViewModel;

import app.tasks.ListenerAction;
import app.tasks.Supplier;

import text.IntMapper;

/**
 * The target and argument are cast without checks, so a kind paired with the wrong target or
 * argument type fails with ClassCastException at invoke time.
 */
public final class CallbackDispatcher implements Callback {

    public final Object target;
    public final int kind;

    /**
     * Kinds 0 through 12 each have their own branch in invoke.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                RepositoryHolder holder = (RepositoryHolder) target;
                DbConnection _connection = (DbConnection) param;
                NullChecks.checkParameterNotNull(_connection, "_connection");
                StringBuilder sb = new StringBuilder("select * from grunt");
                String sqlQuery = sb.toString();
                DbStatement _stmt = _connection.prepare(sqlQuery);
                try {
                    // Each index is looked up by name once, before the loop, so the table's column
                    // order doesn't matter and every row is read by plain index.
                    String[] _columnNames = {"name", "isLeader", "mapsGender", "ids", "extraType", "genderSelect"};
                    int _columnIndexOfName = StatementColumns.getColumnIndex(_stmt, _columnNames[0]);
                    int _columnIndexOfIsLeader = StatementColumns.getColumnIndex(_stmt, _columnNames[1]);
                    int _columnIndexOfMapsGender = StatementColumns.getColumnIndex(_stmt, _columnNames[2]);
                    int _columnIndexOfIds = StatementColumns.getColumnIndex(_stmt, _columnNames[3]);
                    int _columnIndexOfExtraType = StatementColumns.getColumnIndex(_stmt, _columnNames[4]);
                    int _columnIndexOfGenderSelect = StatementColumns.getColumnIndex(_stmt, _columnNames[5]);
                    ArrayList list = new ArrayList();
                    // Each step moves to the next row; with no rows the loop is skipped and an
                    // empty list is returned.
                    while (_stmt.step()) {
                        String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        boolean _tmpIsLeader;
                        int _tmp;
                        _tmp = (int) _stmt.getLong(_columnIndexOfIsLeader);
                        // The flag is stored as an integer: 0 becomes false and any other value,
                        // for example 1 or 2, becomes true.
                        _tmpIsLeader = _tmp != 0;
                        Map _tmpMapsGender;
                        String _tmp_1;
                        _tmp_1 = _stmt.getText(_columnIndexOfMapsGender);
                        MapHolder converter = holder.lock;
                        // A null JSON text fails this check before parsing, and a parse that
                        // yields null fails the value check right after it.
                        NullChecks.checkParameterNotNull(_tmp_1, "string");
                        // The type token gives Gson the full generic map type, so it can build
                        // typed keys and values.
                        Type _mapType = (new MyConverter$fromStringToMap$mapType$1()).getType();
                        Object objResult = (new Gson()).fromJson(_tmp_1, _mapType);
                        NullChecks.checkValueNotNull(objResult, "fromJson(...)");
                        _tmpMapsGender = (Map) objResult;
                        List _tmpIds;
                        String _tmp_2;
                        _tmp_2 = _stmt.getText(_columnIndexOfIds);
                        NullChecks.checkParameterNotNull(_tmp_2, "string");
                        Type _type = (new MyConverter$fromStringToMutableList$mapType$1()).getType();
                        Object _tmpResult = (new Gson()).fromJson(_tmp_2, _type);
                        NullChecks.checkValueNotNull(_tmpResult, "fromJson(...)");
                        _tmpIds = (List) _tmpResult;
                        int _tmpExtraType;
                        // Both numeric columns are read as long and narrowed to int.
                        _tmpExtraType = (int) _stmt.getLong(_columnIndexOfExtraType);
                        int _tmpGenderSelect;
                        _tmpGenderSelect = (int) _stmt.getLong(_columnIndexOfGenderSelect);
                        list.add(new Grunt(_tmpName, _tmpIsLeader, _tmpMapsGender, _tmpIds, _tmpExtraType, _tmpGenderSelect));
                    }
                    return list;
                } finally {
                    // Runs even when a conversion throws, so the statement is released on every
                    // path.
                    _stmt.close();
                }
            }
            case 1: {
                SpawnViewModel viewModel = (SpawnViewModel) target;
                int it = (Integer) param;
                // Returns right after the launch call; this branch and the three other IdTask
                // branches differ only in owner, scope and the last IdTask argument (0 to 3).
                CoroutineLauncher.launch(viewModel.scope, null, new IdTask(viewModel, it, null, 0), 3);
                return UnitResult.INSTANCE;
            }
            case 2: {
                FilterRepository repository = (FilterRepository) target;
                int it = (Integer) param;
                CoroutineLauncher.launch(repository.scope, null, new IdTask(repository, it, null, 1), 3);
                return UnitResult.INSTANCE;
            }
            case 3: {
                SpawnStateHolder holder = (SpawnStateHolder) target;
                int selectId = (Integer) param;
                CoroutineLauncher.launch(holder.scope, null, new IdTask(holder, selectId, null, 2), 3);
                return UnitResult.INSTANCE;
            }
            case 4: {
                ViewModelLazy viewModel = ((AddFilterDialog) target).viewModel;
                Grunt it = (Grunt) param;
                NullChecks.checkParameterNotNull(it, "it");
                // Selected grunts are merged into the filter list, and unselected ones are removed
                // from it.
                if (it.hasSelect()) {
                    DefaultStateFlow filters = ((CityViewModel) viewModel.getValue()).filters;
                    // The current state is copied, so the list held by the flow isn't changed in
                    // place; the new list is published through updateState.
                    List more = CollectionUtils.toMutableList((Collection) filters.getValue());
                    ((ArrayList) more).add(it);
                    Set uniqueSet = new HashSet();
                    ArrayList resultList = new ArrayList();
                    // The loop keeps the first grunt for each name. Because the new grunt is added
                    // last, an existing filter with the same name wins: [A, B] plus another A
                    // stays [A, B], while [A, B] plus C gives [A, B, C].
                    for (Object item : more) {
                        Grunt _res = (Grunt) item;
                        String key = _res.getName();
                        if (uniqueSet.add(key)) {
                            resultList.add(item);
                        }
                    }
                    filters.updateState(null, resultList);
                } else {
                    ((CityViewModel) viewModel.getValue()).removeFilter(it);
                }
                return UnitResult.INSTANCE;
            }
            case 5: {
                Supplier supplier = (Supplier) target;
                // The argument is only null-checked; the result comes from the supplier alone.
                NullChecks.checkParameterNotNull(param, "it");
                return supplier.get();
            }
            case 6: {
                IntMapper mapper = (IntMapper) target;
                Integer it = (Integer) param;
                return mapper.map(it);
            }
            case 7: {
                CollectionBase collection = (CollectionBase) target;
                Object it = param;
                // When an element is the collection itself, it is shown by this fixed text instead
                // of being rendered by String.valueOf.
                return it == collection ? "(this Collection)" : String.valueOf(it);
            }
            case 8: {
                EntryProvider provider = (EntryProvider) target;
                DataEntry entry = (DataEntry) param;
                NullChecks.checkParameterNotNull(entry, "entry");
                // The entry is not handled here: it is wrapped with the provider in a
                // ListenerAction that the caller receives.
                return new ListenerAction(1, provider, entry);
            }
            case 9: {
                SettingFragment fragment = (SettingFragment) target;
                Boolean isSuccess = (Boolean) param;
                // Unboxing throws NullPointerException if the callback receives a null Boolean.
                if (isSuccess) {
                    String msg = fragment.getString(R.string.message_test_proxy_success);
                    NullChecks.checkValueNotNull(msg, "getString(...)");
                    fragment.showToast(msg);
                } else {
                    String msg = fragment.getString(R.string.message_test_proxy_fail);
                    NullChecks.checkValueNotNull(msg, "getString(...)");
                    fragment.showToast(msg);
                }
                View loading = ((FragmentBinding) fragment.getBinding()).loading;
                NullChecks.checkValueNotNull(loading, "loading");
                // 8 is View.GONE, so the loading view is hidden after either outcome, and the
                // input is validated again afterwards.
                loading.setVisibility(8);
                fragment.validateInput();
                return UnitResult.INSTANCE;
            }
            case 10: {
                Disposer disposer = (Disposer) target;
                Throwable throwable = (Throwable) param;
                // Every call ends in this same dispose call with a null argument.
                disposer.dispose(null);
                return UnitResult.INSTANCE;
            }
            case 11: {
                EventViewModel viewModel = (EventViewModel) target;
                int id = (Integer) param;
                // Uses the view model's own viewModelScope rather than a scope field.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new IdTask(viewModel, id, null, 3), 3);
                return UnitResult.INSTANCE;
            }
            case 12: {
                DbHolder holder = (DbHolder) target;
                DatabaseHandle db = (DatabaseHandle) param;
                NullChecks.checkParameterNotNull(db, "db");
                // Replaces any handle stored before, so the last call wins.
                holder.database = db;
                return UnitResult.INSTANCE;
            }
            default:
                AppConfig config = (AppConfig) target;
                ConfigEntry entry = (ConfigEntry) param;
                NullChecks.checkParameterNotNull(entry, "config");
                throw new NotImplemented(0);
        }
    }

    /**
     * Fixes the kind at 10, so invoke takes the dispose branch with this disposer as its target.
     */
    public CallbackDispatcher(Disposer disposer, DisposeOwner owner) {
        this.kind = 10;
        this.target = disposer;
    }
}
