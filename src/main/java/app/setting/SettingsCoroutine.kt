package app.setting

import androidx.lifecycle.viewModelScope
import app.sync.AssetLoadCoroutine
import app.sync.AssetReader
import app.sync.UpdateSyncCoroutine
import app.ui.EventViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 (a SettingsViewModel) builds the API client again with the saved proxy settings; mode 1
 * (the main activity's AssetReader) is the start-up sync. This is the build's form of
 * SettingsCoroutine.java, the compiler-made frame of the same lambda, which stays out.
 */
class SettingsCoroutine(private val viewModel: EventViewModel, continuation: Continuation<*>?, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            (viewModel as SettingsViewModel).networkManager.buildApi()
            return
        }
        val reader = viewModel as AssetReader
        // Each launch is an independent job in the reader's scope, so completion order need not
        // follow this launch order. The first six report failures through helper; the last two run
        // on IO without it.
        val io = Dispatchers.IO + reader.helper
        reader.viewModelScope.launch(io, block = UpdateSyncCoroutine(reader, 0))
        reader.viewModelScope.launch(io, block = UpdateSyncCoroutine(reader, 1))
        reader.viewModelScope.launch(io, block = UpdateSyncCoroutine(reader, 4))
        reader.viewModelScope.launch(io, block = UpdateSyncCoroutine(reader, 3))
        reader.viewModelScope.launch(io, block = UpdateSyncCoroutine(reader, 2))
        reader.viewModelScope.launch(io, block = AssetLoadCoroutine(reader, 7))
        reader.viewModelScope.launch(Dispatchers.IO, block = AssetLoadCoroutine(reader, 9))
        reader.viewModelScope.launch(Dispatchers.IO, block = AssetLoadCoroutine(reader, 8))
    }
}
