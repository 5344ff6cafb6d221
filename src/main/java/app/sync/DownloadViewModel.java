/*
 * Holds the state for downloading an app update. It has shared flows for new-version, APK-file,
 * download-event and progress signals, the stores, settings and network factory it was given, and
 * a DownloadManager built with this view model. downloadProgress, downloadEvents and every View
 * field are the same flow objects as their sources, and exceptionHandler reuses the inherited
 * errorHandler. readAsset loads a bundled asset as text.
 */
package app.sync;

import android.content.res.AssetManager;

import app.datahub.sync.ApiClientFactory;
import app.dataimport.LocalStore;
import app.ui.EventViewModel;
import app.update.DownloadManager;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import net.brirenex.data_hub.util.SettingsStore;

@SuppressWarnings("ALL")
public final class DownloadViewModel extends EventViewModel {
    public final LocalStore raidRepository;
    public final LocalStore maxBattleRepository;
    public final SettingsStore sessionManager;
    public final ApiClientFactory networkManager;
    public final File cacheDir;
    public final AssetManager assetManager;
    public final MutableSharedFlow newVersionState;
    public final MutableSharedFlow newVersionStateView;
    public final MutableSharedFlow apkFileState;
    public final MutableSharedFlow apkFileStateView;
    public final MutableSharedFlow downloadEventState;
    public final MutableSharedFlow downloadEventStateView;
    public final MutableSharedFlow<Integer> progressState;
    public final DownloadManager downloadManager;
    public final MutableSharedFlow<Integer> downloadProgress;
    public final MutableSharedFlow downloadEvents;
    public final kotlinx.coroutines.CoroutineExceptionHandler exceptionHandler;

    public DownloadViewModel(LocalStore raidRepository, LocalStore maxBattleRepository, SettingsStore sessionManager, ApiClientFactory networkManager, File cacheDir, AssetManager assetManager) {
        super();
        this.raidRepository = raidRepository;
        this.maxBattleRepository = maxBattleRepository;
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        this.networkManager = networkManager;
        this.cacheDir = cacheDir;
        Intrinsics.checkNotNullParameter(assetManager, "assetManager");
        this.assetManager = assetManager;
        // With no replay or buffer, an emit with no collectors is lost; otherwise it suspends
        // until every collector has the value.
        this.newVersionState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.newVersionStateView = this.newVersionState;
        this.apkFileState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.apkFileStateView = this.apkFileState;
        this.downloadEventState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.downloadEventStateView = this.downloadEventState;
        // progressState has no View field; downloadProgress below is its only other name.
        this.progressState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // This is built before downloadProgress, downloadEvents and exceptionHandler are assigned,
        // so they are still null if the DownloadManager constructor reads them.
        this.downloadManager = new DownloadManager(this);
        // The download's progress and DownloadEvents as UpdateClickListener reads them; its failures
        // go to the start-up sync's handler.
        this.downloadProgress = this.progressState;
        // downloadEventStateView is the same object as downloadEventState, so both names reach one
        // flow.
        this.downloadEvents = this.downloadEventStateView;
        this.exceptionHandler = this.errorHandler;
    }

    /**
     * Reads a whole asset as text in UTF-8, through an 8192-character buffer.
     */
    public final String readAsset(String name) throws IOException {
        // A missing asset makes open throw IOException before any reader exists.
        InputStream inputStreamReadAsset = assetManager.open(name);
        // Throws if open returned null.
        Intrinsics.checkNotNullExpressionValue(inputStreamReadAsset, "open(...)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(inputStreamReadAsset, charset);
        BufferedReader streamReader = new BufferedReader(reader, 8192);
        String text;
        try {
            text = TextStreamsKt.readText(streamReader);
        } catch (Throwable e) {
            try {
                // closeFinally closes the reader, attaches any error from close to e as
                // suppressed, and then e is rethrown.
                throw e;
            } finally {
                CloseableKt.closeFinally(streamReader, e);
            }
        }
        // Closing the BufferedReader also closes the InputStreamReader and the asset stream
        // beneath it.
        streamReader.close();
        return text;
    }
}
