package app.sync;

import android.content.res.AssetManager;

import app.datahub.sync.ApiClientFactory;
import app.dataimport.LocalStore;
import app.dataimport.TaggedHolder;
import app.ui.EventViewModel;

import flowstate.a0_2;
import flowstate.b0_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import net.brirenex.data_hub.util.SettingsStore;

@SuppressWarnings("ALL")
public final class AssetReader extends EventViewModel {
    public final TaggedHolder prefs;
    public final LocalStore database;
    public final SettingsStore sessionManager;
    public final ApiClientFactory networkManager;
    public final File cacheDir;
    public final AssetManager assetManager;
    public final a0_2 citiesState;
    public final a0_2 citiesStateView;
    public final a0_2 locationsState;
    public final a0_2 locationsStateView;
    public final a0_2 eventState;
    public final a0_2 eventStateView;

    public AssetReader(TaggedHolder prefs, LocalStore database, SettingsStore sessionManager, ApiClientFactory networkManager, File cacheDir, AssetManager assetManager) {
        super();
        this.prefs = prefs;
        this.database = database;
        d8.j_2.e(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
        d8.j_2.e(networkManager, "networkManager");
        this.networkManager = networkManager;
        this.cacheDir = cacheDir;
        d8.j_2.e(assetManager, "assetManager");
        this.assetManager = assetManager;
        this.citiesState = b0_2.a(0, 6);
        this.citiesStateView = this.citiesState;
        this.locationsState = b0_2.a(0, 6);
        this.locationsStateView = this.locationsState;
        this.eventState = b0_2.a(0, 6);
        this.eventStateView = this.eventState;
    }

    /**
     * Reads a whole asset as text in the k8.a_2.a charset, through an 8192-character buffer.
     */
    public static final String access$readAsset(AssetReader vm, String name) throws IOException {
        InputStream inputStreamReadAsset = vm.assetManager.open(name);
        d8.j_2.d(inputStreamReadAsset, "open(...)");
        Charset charset = k8.a_2.a;
        InputStreamReader reader = new InputStreamReader(inputStreamReadAsset, charset);
        BufferedReader streamReader = new BufferedReader(reader, 8192);
        String text;
        try {
            text = ga.g_2.M(streamReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                com.bumptech.glide.f_2.i(streamReader, e);
            }
        }
        // Reached only on success, so the reader is closed here only when reading worked.
        streamReader.close();
        return text;
    }
}
