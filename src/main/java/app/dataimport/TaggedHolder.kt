/*
 * Bundles many unrelated helpers into one class whose integer tag, set by the constructor, decides
 * what the two mutable slots payload and extra hold. Each method works only on a holder built by
 * the matching constructor: it casts payload and extra to the types it needs, so calling it on any
 * other pairing fails with ClassCastException. The helpers include fragment lifecycle forwarding,
 * saved-state registry handling, Glide decoder and request-manager bookkeeping, and Retrofit call
 * adapting and callback dispatch. They also cover network fetches and JSON imports into the
 * data-hub database, Crashlytics settings caching, stack-trace trimming and emoji span building.
 * State lives only in payload and extra, and some methods replace or fill them lazily, so later
 * calls see what earlier ones left there.
 */
package app.dataimport

import actionmode.CallbackWrapper
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.core.provider.FontRequestWorker
import androidx.core.provider.RequestExecutor
import androidx.core.view.ViewCompat
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.text.UnprecomputeTextOnModificationSpannable
import androidx.emoji2.viewsintegration.EmojiEditableFactory
import androidx.emoji2.viewsintegration.EmojiTextWatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.SavedStateRegistryImpl
import appcompat.TaggedAnimatorListener
import com.bumptech.glide.BundleUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.SharedUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.manager.LifecycleLifecycle
import com.bumptech.glide.provider.ResourceDecoderRegistry
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.bumptech.glide.util.MultiClassKey
import com.bumptech.glide.util.Util
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.TaggedTask
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsRequest
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import common.Preconditions
import compat.ResultConsumer
import crashlytics.TaggedCallable
import app.callbacks.ActionDispatcher
import app.callbacks.DaoUpdateAction
import app.callbacks.DataHubQueries
import app.callbacks.EntityTables
import app.callbacks.GruntSaveAction
import app.callbacks.RepositoryHolder
import dialog.DialogDelegate
import files.IoUtils
import glidesupport.LifecycleRemovalListener
import net.brirenex.data_hub.database.entities.City
import net.brirenex.data_hub.database.entities.GymTeam
import net.brirenex.data_hub.database.entities.PokemonMaster
import net.brirenex.data_hub.database.entities.RaidLocations
import net.brirenex.data_hub.database.entities.RaidRatings
import net.brirenex.data_hub.model.NewVersionApp
import net.brirenex.data_hub.repository.CityRepository.PokemonJson
import net.brirenex.gps_wrapper.R
import app.datahub.sync.ApiClientFactory
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.DefaultCallAdapterFactory
import retrofit2.OkHttpCall
import retrofit2.Response
import retrofit2.Utils
import runnables.ResponseRunnable
import runnables.TaggedRunnable
import settings.SettingsStore
import support.SharedFactory
import tasks.TaskUtils
import tree.RequestTreeNode
import app.ui.bindings.CommonUtils
import workers.BackgroundWorkers
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

// What payload and extra hold depends on the tag given by the constructor.
class TaggedHolder : ResourceEncoder<BitmapDrawable>, DecodeCallbacks, SuccessContinuation<Void?, Void?>,
    StackTraceTrimmingStrategy, EmojiProcessor.EmojiProcessCallback<UnprecomputeTextOnModificationSpannable?>,
    ResultConsumer, CallAdapter<Any?, Any?>, Callback<Any?> {
    /**
     * Fixed at construction; toString branches on it, and several constructors share one value (10
     * for the int/float array pairs, 21 for both animation forms).
     */
    val tag: Int
    /**
     * Its runtime type is set by the constructor; handleEmoji fills it lazily when it starts out
     * null, and the tag-3 constructor leaves it null.
     */
    var payload: Any? = null
    /**
     * The partner of payload; restoreViewModelStore may replace it with a newly created provider.
     */
    var extra: Any? = null

    /**
     * Stores the three values as given, with no checks, so the caller is responsible for a tag and
     * slot types that fit the methods it will call.
     */
    constructor(tag: Int, payload: Any?, extra: Any?) {
        this.tag = tag
        this.payload = payload
        this.extra = extra
    }

    /**
     * Keeps the app's Resources in payload and, in extra, the package name that owns a known
     * string id, which getStringResourceByName later uses to look up strings by name.
     */
    constructor(context: Context) {
        tag = 15
        Preconditions.checkNotNull(context)
        payload = context.resources
        // The package name is taken from the resource id rather than from the context, so names
        // are resolved in the package that defines that string.
        extra = (payload as Resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Pairs an object with an empty list of "key=value" strings; addEntry fills the list and
     * toString, under tag 14, prints both.
     */
    constructor(asset: Any?) {
        tag = 14
        extra = asset
        payload = ArrayList<String>()
    }

    /**
     * Wires the API factory into payload and the repository holder into extra, as used by the
     * fetch and save methods that read RepositoryHolder.
     */
    constructor(networkManager: ApiClientFactory, dao: RepositoryHolder) {
        tag = 8
        payload = networkManager
        extra = dao
    }

    /**
     * Same wiring as the RepositoryHolder form, but with EntityTables in extra, which the JSON
     * import and list save methods expect.
     */
    constructor(networkManager: ApiClientFactory, dao: EntityTables) {
        tag = 7
        payload = networkManager
        extra = dao
    }

    /**
     * The tag is the strategy value itself; only 12 builds a nested holder with tag 11 over the
     * same registry, so both holders act on one SavedStateRegistryImpl.
     */
    constructor(asset: SavedStateRegistryImpl, strategy: Int) {
        tag = strategy
        when (strategy) {
            12 -> {
                payload = asset
                extra = TaggedHolder(asset, 11)
            }

            else -> {
                payload = asset
            }
        }
    }

    /**
     * The tag comes from topId; state goes to extra and size to payload, in that crossed order.
     */
    constructor(state: Any?, size: Any?, topId: Int, x: Boolean) {
        tag = topId
        extra = state
        payload = size
    }

    /**
     * Starts an empty Lifecycle-to-RequestManager map that createRequestManager fills, one manager
     * per lifecycle.
     */
    constructor(factory: SharedFactory) {
        tag = 19
        payload = HashMap<Lifecycle, RequestManager>()
        extra = factory
    }

    /**
     * Keeps the FragmentManager whose parent receives forwarded lifecycle events, with a
     * thread-safe list in extra that the fragment callbacks iterate.
     */
    constructor(initialEntries: FragmentManager) {
        tag = 22
        payload = initialEntries
        extra = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Holds the ordered trimming strategies; extra is the final trimming step getTrimmedStackTrace
     * uses when none of them gets under the frame limit.
     */
    constructor(paramTypes: Array<StackTraceTrimmingStrategy>) {
        tag = 6
        payload = paramTypes
        extra = SharedFactory(7)
    }

    /**
     * A view Animation goes in payload and extra stays null; the Animator form below fills the
     * opposite slot.
     */
    constructor(list: Animation) {
        tag = 21
        payload = list
        extra = null
    }

    /**
     * Wraps the single Animator in an AnimatorSet kept in extra, leaving payload null.
     */
    constructor(key: Animator) {
        tag = 21
        payload = null
        extra = AnimatorSet().apply {
            play(key)
        }
    }

    /**
     * Two values paired with fractions 0 and 1; payload and extra always have equal lengths, as in
     * the other tag-10 constructors.
     */
    constructor(wmService: Int, repo: Int) {
        tag = 10
        payload = intArrayOf(wmService, repo)
        extra = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Chooses the slot contents by the tag alone: 23 for the component registry map, 24 for the
     * decoder bucket registry, 26 for two scratch rectangles, anything else for frame-timing
     * objects.
     */
    constructor(arg: Int) {
        tag = arg
        when (arg) {
            23 -> {
                payload = AtomicReference<Any?>()
                extra = ArrayMap<MultiClassKey, List<*>>(0)
            }

            24 -> {
                payload = ArrayList<String>()
                extra = HashMap<String, MutableList<ResourceDecoderRegistry.Entry<*, *>>>()
            }

            26 -> {
                payload = Rect()
                extra = Rect()
            }

            else -> {
                // Choreographer.getInstance needs a thread with a Looper, so this branch must run
                // on such a thread; Looper.myLooper returns that same looper.
                payload = Choreographer.getInstance()
                extra = Looper.myLooper()
            }
        }
    }

    /**
     * Builds parallel arrays from two lists, pairing first[i] with second[i]; for example
     * [0xFF0000, 0x0000FF] and [0f, 1f] give a two-stop pair. A shorter second list throws
     * IndexOutOfBoundsException and a non-Int or non-Float element throws ClassCastException.
     */
    constructor(first: ArrayList<*>, second: ArrayList<*>) {
        tag = 10
        val size = first.size
        payload = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (payload as IntArray)[i] = first[i] as Int
            (extra as FloatArray)[i] = second[i] as Float
        }
    }

    /**
     * Three values spread evenly at fractions 0, 0.5 and 1.
     */
    constructor(handler: Int, data: Int, topId: Int) {
        tag = 10
        payload = intArrayOf(handler, data, topId)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Attaches an emoji text watcher to the field and swaps in a shared editable factory, keeping
     * the field in payload and the watcher in extra.
     */
    constructor(editText: EditText) {
        tag = 18
        payload = editText
        extra = EmojiTextWatcher(editText).also { watcher ->
            editText.addTextChangedListener(watcher)
            // Double-checked locking: the unlocked test skips the lock once the factory exists,
            // and the test inside the lock stops two threads from each creating one.
            if (EmojiEditableFactory.sInstance == null) {
                synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                    if (EmojiEditableFactory.sInstance == null) {
                        val safeFactory = EmojiEditableFactory()
                        try {
                            // The class is looked up without running its initializer; if the
                            // lookup fails, the factory is still installed with no watcher class
                            // recorded.
                            EmojiEditableFactory.sWatcherClass = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                EmojiEditableFactory::class.java.classLoader
                            )
                        } catch (e: Throwable) {
                            // ignored
                        }
                        EmojiEditableFactory.sInstance = safeFactory
                    }
                }
            }
            // Runs after the watcher is added, so text the field creates from now on comes from
            // the shared factory.
            editText.setEditableFactory(EmojiEditableFactory.sInstance)
        }
    }

    /**
     * Only extra is set; payload stays null.
     */
    constructor(dialog: DialogDelegate) {
        tag = 3
        extra = dialog
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, width: Int, height: Int, options: Options): TaggedResource {
            // The header listener receives the target width, height and options before decoding,
            // so the requested size is applied while the image is decoded.
            val result = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            // Any drawable that is not an AnimatedImageDrawable, such as a still bitmap drawable,
            // is rejected with IOException instead of being returned.
            if (result is AnimatedImageDrawable) {
                return TaggedResource(2, result)
            }
            else {
                throw IOException("Received unexpected drawable type for animated image, failing: $result")
            }
        }
    }

    /**
     * Forwards the event to the parent manager's dispatcher with true, so each ancestor in a
     * nested fragment chain sees it in turn; a top-level manager has no parent and skips this
     * step.
     */
    fun onFragmentPreAttached(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPreAttached(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentAttached(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentAttached(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentPreCreated(f: Fragment, savedInstanceState: Bundle?, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPreCreated(f, savedInstanceState, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentCreated(f: Fragment, savedInstanceState: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentCreated(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (savedInstanceState) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentActivityCreated(f: Fragment, savedInstanceState: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentActivityCreated(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (savedInstanceState) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentViewCreated(f: Fragment, v: View, savedInstanceState: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewCreated(f, v, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (savedInstanceState) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentStarted(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStarted(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    /**
     * Returns null when no API service is available, when the call yields no response, or when the
     * response has no body.
     */
    suspend fun fetchFirstMatch(name: String): ResponseBody? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.firstMatch(name)
        return response?.body()
    }

    /**
     * Reads the whole body as one string; the same three null cases as fetchFirstMatch apply.
     */
    suspend fun fetchSingleString(): String? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.singleString()
        return response?.body()?.string()
    }

    /**
     * Synchronized with findImplementations, so the id order list and the map are always changed
     * and read together.
     */
    @Synchronized
    fun getOrCreateKeyList(id: String): MutableList<ResourceDecoderRegistry.Entry<*, *>> {
        // A given id is added to the order list only once, so later calls reuse its position and
        // its list; the order of first use is the order findImplementations searches in.
        if (!(payload as ArrayList<String>).contains(id)) {
            (payload as ArrayList<String>).add(id)
        }
        return (extra as HashMap<String, MutableList<ResourceDecoderRegistry.Entry<*, *>>>).getOrPut(id) {
            mutableListOf()
        }
    }

    /**
     * Returns the single RequestManager kept for a Lifecycle, creating and registering it on first
     * request.
     */
    fun createRequestManager(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        childFragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // Throws off the main thread; the map below is a plain HashMap with no lock, so access is
        // held to that one thread.
        Util.assertMainThread()
        Util.assertMainThread()
        val lifecycleToRequestManager = payload as HashMap<Lifecycle, RequestManager>
        val existing = lifecycleToRequestManager[lifecycle]
        if (existing == null) {
            val controller = LifecycleLifecycle(lifecycle)
            val treeNode = RequestTreeNode()
            val created = RequestManager(glide, controller, treeNode, context)
            lifecycleToRequestManager[lifecycle] = created
            // The removal listener is given the lifecycle and this holder, whose map holds the
            // entry for that lifecycle.
            controller.addListener(LifecycleRemovalListener(lifecycle, this))
            // A new manager is started at once only when the parent is visible; an existing one is
            // returned as it is, whatever this flag says.
            if (isParentVisible) {
                created.onStart()
            }
            return created
        }
        return existing
    }

    /**
     * The same null handling as the other fetches: no service, no response or no body each give
     * null.
     */
    suspend fun fetchCityList(name: String): List<*>? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.cityList(name)
        return response?.body()
    }

    suspend fun fetchTeamList(): List<*>? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.teamList()
        return response?.body()
    }

    suspend fun fetchRaidList(): List<*>? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.raidList()
        return response?.body()
    }

    /**
     * Collects resource classes from entries that accept the given data class (entry data type is
     * the same or a supertype) and produce the requested resource class or a subtype. For example
     * an entry for InputStream to Bitmap matches a request for FileInputStream and Object, and
     * each class is added once, in id order.
     */
    @Synchronized
    fun findImplementations(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (id in (payload as ArrayList<String>)) {
            // Ids that were listed but have no map entry are skipped.
            val list = (extra as HashMap<String, MutableList<ResourceDecoderRegistry.Entry<*, *>>>)[id] ?: continue
            for (entry in list) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Scans the registered providers under the registry lock and returns the one stored under the
     * saved-state-handles key, or null when it is absent or its provider is null.
     */
    val savedStateHandles: SavedStateRegistry.SavedStateProvider?
        get() {
            val registry = payload as SavedStateRegistryImpl
            synchronized(registry.lock) {
                for (entry in registry.keyToProviders.entries) {
                    val key = entry.key
                    val provider = entry.value
                    if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && provider != null) {
                        return provider
                    }
                }
                return null
            }
        }

    /**
     * Looks a string up by name in the package kept in extra; getIdentifier returns 0 for an
     * unknown name, which becomes null here instead of an exception from getString.
     */
    fun getStringResourceByName(aString: String): String? {
        val packageName = (extra as String)
        val resources = (payload as Resources)
        val id = resources.getIdentifier(aString, "string", packageName)
        if (id == 0) return null
        return resources.getString(id)
    }

    /**
     * Parses a JSON array of cities, fills in missing country codes, then writes the list;
     * malformed JSON is caught and leaves the database untouched, because parsing ends before any
     * write.
     */
    suspend fun importCitiesFromJson(jsonData: String) {
        val dao = (extra as EntityTables)
        try {
            val cities = Gson().fromJson(jsonData, Array<City>::class.java).asList()
            for (city in cities) {
                // A null or empty code is derived from the country name, while a code that is
                // already present is kept.
                if (city.countryCode.isNullOrEmpty()) {
                    city.countryCode = CommonUtils.getCountryCode(city.country)
                }
            }
            // An empty array returns here, so neither database action runs and the stored rows
            // stay as they were.
            if (cities.isEmpty()) return
            // This DataHubQueries action runs on the same database before the DaoUpdateAction that
            // receives the parsed list, and each call suspends until it finishes.
            SharedUtils.performSuspending(DataHubQueries(9), dao.db, false, true)
            SharedUtils.performSuspending(DaoUpdateAction(dao, cities, 3), dao.db, false, true)
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun importGymTeamsFromJson(jsonData: String) {
        val dao = (extra as EntityTables)
        try {
            val teams = Gson().fromJson(jsonData, Array<GymTeam>::class.java).asList()
            // the stored teams decide which of the new ones stay selected
            val storedTeams = SharedUtils.performSuspending(DataHubQueries(7), dao.db, true, false) as List<GymTeam>
            for (team in teams) {
                // A team is marked selected when any stored team has the same value, whatever that
                // stored team's own flag was. For example, stored values {1, 2} and incoming {2,
                // 3} give 2 selected and 3 not selected.
                team.selected = storedTeams.firstOrNull { it.value == team.value } != null
            }
            // An empty array skips both writes; the read above has still run.
            if (teams.isEmpty()) return
            SharedUtils.performSuspending(DataHubQueries(2), dao.db, false, true)
            SharedUtils.performSuspending(DaoUpdateAction(dao, teams, 5), dao.db, false, true)
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun saveRaidLocations(list: List<*>) {
        val bulkRepository = (extra as RepositoryHolder)
        val database = bulkRepository.db
        SharedUtils.performSuspending(GruntSaveAction(bulkRepository, list, 0), database, false, true)
    }

    /**
     * Flattens each parsed entry into one master row per form, or a single row when it has no
     * forms, then writes them all; malformed JSON is printed and nothing is written.
     */
    suspend fun importPokemonFromJson(jsonData: String) {
        val dao = (extra as EntityTables)
        try {
            val pokemonList = Gson().fromJson(jsonData, Array<PokemonJson>::class.java).asList()
            val masters = ArrayList<PokemonMaster>()
            for (pokemon in pokemonList) {
                // The id is zero-padded to three digits, so 7 becomes 007 and 151 stays 151; every
                // form of an entry shares this image.
                val imageUrl = String.format(
                    "https://www.pokemon.com/static-assets/content-assets/cms2/img/pokedex/detail/%03d.png",
                    pokemon.id
                )
                val forms = pokemon.forms
                // With no forms the row gets form id 0 and the plain name.
                if (forms.isNullOrEmpty()) {
                    masters.add(PokemonMaster(pokemon.id, pokemon.name, imageUrl, 0))
                    continue
                }
                for (form in pokemon.forms!!) {
                    var name = pokemon.name
                    val formName = form.name
                    // Only the form named exactly "Normal" keeps the plain name; for example an
                    // entry "Abc" with forms Normal and Alpha gives rows "Abc" and "Abc (Alpha)".
                    if (formName != "Normal") {
                        name = "$name ($formName)"
                    }
                    masters.add(PokemonMaster(pokemon.id, name, imageUrl, form.id))
                }
            }
            // Every parsed entry adds at least one row, so this returns only when the input array
            // itself was empty.
            if (masters.isEmpty()) return
            SharedUtils.performSuspending(DataHubQueries(1), dao.db, false, true)
            SharedUtils.performSuspending(DaoUpdateAction(dao, masters, 2), dao.db, false, true)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty list returns before the DataHubQueries action, so the stored teams stay as they
     * were.
     */
    suspend fun saveGymTeams(teams: List<*>) {
        val dao = (extra as EntityTables)
        if (teams.isEmpty()) return
        SharedUtils.performSuspending(DataHubQueries(3), dao.db, false, true)
        SharedUtils.performSuspending(DaoUpdateAction(dao, teams, 4), dao.db, false, true)
    }

    /**
     * A null or empty list returns without touching the database; blank country codes are filled
     * from the country name before the write.
     */
    suspend fun updateRaidLocations(locations: List<RaidLocations>?) {
        val dao = (extra as EntityTables)
        if (locations == null) return
        try {
            for (item in locations) {
                if (item.countryCode.isEmpty()) {
                    item.countryCode = CommonUtils.getCountryCode(item.country)
                }
            }
            if (locations.isEmpty()) return
            SharedUtils.performSuspending(DataHubQueries(4), dao.db, false, true)
            SharedUtils.performSuspending(DaoUpdateAction(dao, locations, 1), dao.db, false, true)
        } catch (e: JsonSyntaxException) {
        }
    }

    /**
     * Returns true only when the JSON parsed into at least one rating and both actions ran; an
     * empty array or malformed JSON gives false with no write.
     */
    suspend fun importRaidRatings(jsonData: String): Boolean {
        val dao = (extra as EntityTables)
        try {
            val ratings = Gson().fromJson(jsonData, Array<RaidRatings>::class.java).asList()
            if (ratings.isEmpty()) return false
            SharedUtils.performSuspending(DataHubQueries(0), dao.db, false, true)
            SharedUtils.performSuspending(DaoUpdateAction(dao, ratings, 0), dao.db, false, true)
            return true
        } catch (e: JsonSyntaxException) {
            return false
        }
    }

    /**
     * Tells the wrapped framework callback first, then tears down the action mode UI on the
     * delegate, then clears the delegate's mode and refreshes insets and back handling.
     */
    fun onDestroyActionMode2(mode: androidx.appcompat.view.ActionMode) {
        val wrapper = (payload as CallbackWrapper)
        (wrapper.wrappedCallback as ActionMode.Callback).onDestroyActionMode(wrapper.getActionModeWrapper(mode))
        val delegate = (extra as AppCompatDelegateImpl)
        // Removes any pending post that would show the popup, so a popup queued earlier is not
        // shown after the mode has ended.
        if (delegate.mActionModePopup != null) {
            delegate.mWindow.decorView.removeCallbacks(delegate.mShowActionModePopup)
        }
        if (delegate.mActionModeView != null) {
            val fadeAnim = delegate.mFadeAnim
            // A fade still running from a previous show is cancelled, so two animations do not
            // drive the view's alpha at once.
            if (fadeAnim != null) {
                fadeAnim.cancel()
            }
            val animator = ViewCompat.animate(delegate.mActionModeView)
            animator.alpha(0.0f)
            delegate.mFadeAnim = animator
            // The fade is kept on the delegate so a later show can cancel it, and the listener is
            // attached to react when the fade ends.
            animator.setListener(TaggedAnimatorListener(2, this))
        }
        // Cleared before the inset request, so layout done during that pass sees no active mode.
        delegate.mActionMode = null
        val viewGroup = delegate.mSubDecor
        val length = ViewCompat.sViewPropertyAnimatorMap
        ViewCompat.Api20Impl.requestApplyInsets(viewGroup)
        delegate.updateBackInvokedCallbackState()
    }

    /**
     * Requests fresh insets, then gives the framework callback a wrapped mode and a wrapped menu
     * and returns its answer.
     */
    fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu?): Boolean {
        val delegate = (extra as AppCompatDelegateImpl)
        val viewGroup = delegate.mSubDecor
        val length = ViewCompat.sViewPropertyAnimatorMap
        ViewCompat.Api20Impl.requestApplyInsets(viewGroup)
        val wrapper = (payload as CallbackWrapper)
        val callback = wrapper.wrappedCallback as ActionMode.Callback
        val modeWrapper = wrapper.getActionModeWrapper(mode)
        val map = wrapper.menus as SimpleArrayMap<Menu?, Menu?>
        // One wrapper is cached per menu in the shared map, so repeated prepare calls for the same
        // menu reuse the same MenuWrapperICS instead of making a new one.
        var wrappedMenu = map[menu]
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(wrapper.context as Context, menu as MenuBuilder)
            map.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(modeWrapper, wrappedMenu)
    }

    /**
     * Moves delivery of the response onto the executor of the call being adapted, so the user
     * callback runs on that executor instead of the network thread.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val callbackExecutor = (extra as DefaultCallAdapterFactory.ExecutorCallbackCall<*>).callbackExecutor
        val callback = (payload as Callback<*>)
        callbackExecutor.execute(ResponseRunnable(this, callback, response, 2))
    }

    /**
     * Parses the raw response; a parse failure is reported through onFailure and the success
     * callback is never called for it.
     */
    fun runRequest(request: okhttp3.Response) {
        val call = (extra as OkHttpCall<Any?>)
        val response: Response<Any?>
        try {
            response = call.parseResponse(request)
        } catch (caught: Throwable) {
            // Fatal errors are rethrown, and any other failure is passed to the callback as an
            // ordinary failure.
            Utils.throwIfFatal(caught)
            reportError(caught)
            return
        }

        try {
            (payload as Callback<Any?>).onResponse(call, response)
        } catch (callbackFailure: Throwable) {
            // Fatal errors still propagate; other exceptions from the user callback are printed
            // and dropped so they do not reach the caller.
            Utils.throwIfFatal(callbackFailure)
            // Do not throw if callback fails.
            callbackFailure.printStackTrace()
        }
    }

    /**
     * Always returns true, so processing continues with the next emoji. When flag bit 4 is set in
     * the rasterizer cache, this emoji gets no span.
     */
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, span: TypefaceEmojiRasterizer): Boolean {
        if ((span.mCache and 4) > 0) {
            return true
        }
        // The spannable is made on the first emoji that needs a span: Spannable text is wrapped as
        // it is, and other text is copied into a SpannableString. If no emoji ever gets here,
        // getResult stays null.
        if (payload == null) {
            payload = UnprecomputeTextOnModificationSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val emojiSpan = TypefaceEmojiSpan(span)
        (payload as UnprecomputeTextOnModificationSpannable).setSpan(emojiSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Sends the outcome to the callback on the request's executor: a result code of 0 delivers the
     * typeface, and any other code delivers that code.
     */
    fun onTypefaceResult(typefaceResult: FontRequestWorker.TypefaceResult) {
        val executor = (extra as RequestExecutor.HandlerExecutor)
        val callback = (payload as SettingsStore)
        val result = typefaceResult.mResult
        if (result == 0) {
            val typeface = typefaceResult.mTypeface
            executor.execute(TaggedRunnable(11, callback, typeface))
        }
        else {
            executor.execute(TaggedTask(result, 2, callback))
        }
    }

    /**
     * Takes the drawable's bitmap, wraps it as a pooled bitmap resource and hands it to the bitmap
     * encoder, returning that encoder's success flag.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val bitmap = data.get().bitmap
        return (extra as BitmapEncoder).encode(BitmapResource(bitmap, (payload as BitmapPool)), file, options)
    }

    fun stopRecording() {
        val recorder = (payload as SavedStateRegistryImpl)
        recorder.performAttach()
    }

    /**
     * If the wrapped stream recorded an exception while decoding, the decoded bitmap goes back to
     * the pool before the exception is rethrown, so the bitmap is reused and the decode still
     * fails.
     */
    @Throws(IOException::class)
    override fun onDecodeComplete(bitmap: Bitmap?, bitmapPool: BitmapPool) {
        (extra as ExceptionPassthroughInputStream).exception?.let {
            bitmap?.let { bitmapPool.put(it) }
            throw it
        }
    }

    /**
     * Restores the registry from a saved bundle exactly once, attaching it first if needed; it
     * must run before the owner reaches STARTED.
     */
    fun performRestore(savedState: Bundle?) {
        val savedRegistryOwner = payload as SavedStateRegistryImpl
        val lifecycleOwner = savedRegistryOwner.owner
        if (!savedRegistryOwner.attached) {
            savedRegistryOwner.performAttach()
        }
        // Throws IllegalStateException once the owner is STARTED or later, because providers may
        // already have read state by then.
        check(!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycleOwner.lifecycle.currentState}"
        }
        check(!savedRegistryOwner.isRestored) { "SavedStateRegistry was already restored." }
        var restoredState: Bundle? = null
        // An absent key leaves restoredState null; a key present with a null or non-bundle value
        // throws.
        if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (restoredState == null) {
                SharedUtils.keyNotFound("androidx.lifecycle.BundlableSavedStateRegistry.key")
                throw NullPointerException()
            }
        }
        // Both are set together, so consumeRestoredStateForKey can rely on isRestored meaning that
        // restoredState is final.
        savedRegistryOwner.restoredState = restoredState
        savedRegistryOwner.isRestored = true
    }

    /**
     * The type stored in payload at construction is returned unchanged.
     */
    override fun responseType(): Type {
        return (payload as Type)
    }

    /**
     * Writes unconsumed restored state together with every provider's current state into one
     * nested bundle under the registry key.
     */
    fun saveState(outBundle: Bundle) {
        val savedRegistryOwner = payload as SavedStateRegistryImpl
        val bundle = BundleUtils.bundleOf()
        val restoredState = savedRegistryOwner.restoredState
        if (restoredState != null) {
            // Copied first so that providers written after it replace any entry with the same key;
            // for example leftover {a} and a provider under b give {a, b}.
            bundle.putAll(restoredState)
        }
        synchronized(savedRegistryOwner.lock) {
            for ((key, value) in savedRegistryOwner.keyToProviders) {
                BundleUtils.putBundle(bundle, key, value.saveState())
            }
        }
        // When nothing was restored and no provider wrote anything, the key is left out of
        // outBundle entirely.
        if (!bundle.isEmpty) {
            BundleUtils.putBundle(outBundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    /**
     * Like onResponse, the failure is delivered on the callback executor rather than on the
     * calling thread.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val callbackExecutor = (extra as DefaultCallAdapterFactory.ExecutorCallbackCall<*>).callbackExecutor
        val callback = (payload as Callback<*>)
        callbackExecutor.execute(ResponseRunnable(this, callback, t, 3))
    }

    /**
     * Stores the decode path under the three-class key, replacing any path already there; the map
     * itself is the lock.
     */
    fun registerComponents(dataClass: Class<*>, resourceClass: Class<*>, transcodeClass: Class<*>, path: List<*>) {
        synchronized(extra as ArrayMap<MultiClassKey, List<*>>) {
            (extra as ArrayMap<MultiClassKey, List<*>>).put(
                MultiClassKey(dataClass, resourceClass, transcodeClass),
                path
            )
        }
    }

    /**
     * With no executor in extra the call is returned unwrapped, so callbacks run wherever the call
     * delivers them; otherwise it is wrapped to use that executor.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val fallback = (extra as Executor?) ?: return call
        return DefaultCallAdapterFactory.ExecutorCallbackCall(fallback, call)
    }

    /**
     * Throws IllegalArgumentException when the key already has a provider, so a key can never be
     * silently overwritten.
     */
    fun registerSavedStateProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) {
        val registry = (payload as SavedStateRegistryImpl)
        synchronized(registry.lock) {
            require(!registry.keyToProviders.containsKey(key)) {
                "SavedStateProvider with the given key is already registered"
            }
            registry.keyToProviders.put(key, provider)
        }
    }

    /**
     * Null when no emoji received a span.
     */
    override fun getResult(): UnprecomputeTextOnModificationSpannable? {
        return (payload as UnprecomputeTextOnModificationSpannable?)
    }

    /**
     * Sets the mark limit to the current buffer length under the stream's lock, so keeping the
     * mark does not make reads grow the buffer further.
     */
    override fun onObtainBounds() {
        val bufferedStream = (payload as RecyclableBufferedInputStream)
        synchronized(bufferedStream) {
            bufferedStream.marklimit = bufferedStream.buf.size
        }
    }

    /**
     * Registers the recreation class with a lazily created recreator provider kept in extra; the
     * call is refused once state saving is no longer allowed.
     */
    fun restoreViewModelStore() {
        val registry = payload as SavedStateRegistryImpl
        // Throws IllegalStateException after state has been saved, matching the fragment rule for
        // changes after onSaveInstanceState.
        check(registry.isAllowingSavingState) { "Can not perform this action after onSaveInstanceState" }
        // Reuses a provider made by an earlier call, so repeated calls add to the same class set.
        extra = (extra as Recreator.SavedStateProvider?) ?: Recreator.SavedStateProvider(this)
        try {
            // Checks only that a no-argument constructor exists; without one, recreation could not
            // build the class, so the missing constructor is turned into IllegalArgumentException.
            LegacySavedStateHandleController.OnRecreation::class.java.getDeclaredConstructor()
        }
        catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class ${LegacySavedStateHandleController.OnRecreation::class.java.simpleName} must have " +
                        "default constructor in order to be automatically recreated", e
            )
        }
        val store = extra as Recreator.SavedStateProvider?
        store?.let {
            (it.classes as LinkedHashSet<String>).add(LegacySavedStateHandleController.OnRecreation::class.java.name)
        }
    }

    override fun getEncodeStrategy(options: Options): Int {
        return 2
    }

    /**
     * Entries read as "key=value"; for example addEntry(3, "w") then addEntry(null, "h") makes
     * toString print "Name{w=3, h=null}".
     */
    fun addEntry(value: Any?, key: String) {
        val joinedEntry = "$key=$value"
        (payload as ArrayList<String>).add(joinedEntry)
    }

    /**
     * Passes the failure to the user callback; fatal errors still propagate, and other exceptions
     * from the callback are printed and dropped.
     */
    fun reportError(caught: Throwable) {
        try {
            (payload as Callback<Any?>).onFailure(extra as OkHttpCall<Any?>, caught)
        } catch (callbackFailure: Throwable) {
            Utils.throwIfFatal(callbackFailure)
            // Do not throw if callback fails.
            callbackFailure.printStackTrace()
        }
    }

    /**
     * Null when no service, response or body is available.
     */
    suspend fun fetchNewVersionApp(): NewVersionApp? {
        val service = (payload as ApiClientFactory).getApiService() ?: return null
        val response = service.newVersionApp()
        return response?.body()
    }

    suspend fun saveCityRepository() {
        val bulkRepository = (extra as RepositoryHolder)
        val database = bulkRepository.db
        SharedUtils.performSuspending(DataHubQueries(24), database, false, true)
    }

    suspend fun saveRaidRatings() {
        val bulkRepository = (extra as RepositoryHolder)
        val database = bulkRepository.db
        SharedUtils.performSuspending(DataHubQueries(25), database, false, true)
    }

    /**
     * Returns traces of up to 1024 frames untouched. Otherwise it tries the strategies in order,
     * stopping at the first result within the limit, and falls back to the final step in extra.
     * For example, with 3000 frames, a first result of 1500 frames and a second of 900, the
     * 900-frame result is returned.
     */
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        var size: Array<StackTraceElement> = stackTrace
        for (filter in (payload as Array<StackTraceTrimmingStrategy>)) {
            if (size.size <= 1024) {
                break
            } else {
                size = filter.getTrimmedStackTrace(stackTrace)
            }
        }
        // Reached only when every strategy left more than 1024 frames, or when there were no
        // strategies.
        if (size.size > 1024) {
            return (extra as SharedFactory).getTrimmedStackTrace(size)
        }
        return size
    }

    suspend fun saveGymTeamsAsync() {
        val bulkRepository = (extra as RepositoryHolder)
        val database = bulkRepository.db
        SharedUtils.performSuspending(ActionDispatcher(0), database, false, true)
    }

    /**
     * Hands out a restored bundle once: the key is removed after reading, so a second call for it
     * returns null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val savedRegistryOwner = payload as SavedStateRegistryImpl
        // Throws IllegalStateException before performRestore has run.
        check(savedRegistryOwner.isRestored) {
            "You can 'consumeRestoredStateForKey' " +
                    "only after the corresponding component has" +
                    " moved to the 'CREATED' state"
        }
        // Null when nothing was restored or everything has already been consumed.
        val restoredState: Bundle = savedRegistryOwner.restoredState ?: return null
        val result: Bundle?
        if (restoredState.containsKey(key)) {
            result = restoredState.getBundle(key)
            if (result == null) {
                SharedUtils.keyNotFound(key)
                throw NullPointerException()
            }
        } else {
            result = null
        }
        restoredState.remove(key)
        // Clearing the emptied state lets saveState skip it; for example with {a, b}, consuming a
        // leaves {b}, and consuming b sets it to null.
        if (restoredState.isEmpty) {
            savedRegistryOwner.restoredState = null
        }
        return result
    }

    /**
     * Blocks on a background fetch of settings JSON; a non-null result is parsed, cached to file
     * with its expiry, logged and recorded, and then the pending settings task is completed. A
     * completed task is returned in every path that does not throw.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(ignored: Void?): Task<Void?> {
        val prefs = extra as SettingsController

        // get() waits for the callable and rethrows its failure as ExecutionException, which this
        // method declares.
        val processFromBackground = (payload as BackgroundWorkers).worker.executor
            .submit(TaggedCallable(0, this)).get() as JSONObject?
        if (processFromBackground != null) {
            val appSettingsData: Settings = (prefs.settingsJsonParser as SettingsStore).parse(processFromBackground)
            val cachedSettingsIo = (prefs.cachedSettingsIo as SettingsStore)
            // Level 2 is Log.VERBOSE, so the cache message is written only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v(
                    "FirebaseCrashlytics",
                    "Writing settings to cache file...",  /* throwable= */null)
            }

            var fileWriter: FileWriter? = null
            try {
                try {
                    // The expiry is added to the JSON before writing, so the cached file carries
                    // it; a write failure is only logged and the settings are still applied below.
                    processFromBackground.put("expires_at", appSettingsData.expiresAtMillis)
                    fileWriter = FileWriter(cachedSettingsIo.file as File)
                    fileWriter.write(processFromBackground.toString())
                    fileWriter.flush()
                } catch (e: Exception) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                }
            } finally {
                // Runs even if opening or writing the file failed; a null writer is handled there.
                IoUtils.closeOrLog(fileWriter, "Failed to close settings writer.")
            }

            SettingsController.logSettings(processFromBackground, "Loaded settings: ")

            val installId = (prefs.settingsRequest as SettingsRequest).instanceId
            val prefsEditor =
                (prefs.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .edit()
            // apply() writes asynchronously, so the caller does not wait for disk.
            prefsEditor.putString("existing_instance_identifier", installId)
            prefsEditor.apply()

            (prefs.settings as AtomicReference<Settings>).set(appSettingsData)
            (prefs.settingsTask as AtomicReference<TaskCompletionSource<Settings>>).get().trySetResult(appSettingsData)
        }
        return TaskUtils.forResult(null)
    }

    fun onFragmentDetached(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDetached(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentDestroyed(f: Fragment, activity: Boolean) {
        val r0 = (payload as FragmentManager)
        val context = r0.mHost.mContext
        val y2 = r0.mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDestroyed(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentViewDestroyed(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewDestroyed(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentSaveInstanceState(f: Fragment, savedInstanceState: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentSaveInstanceState(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (savedInstanceState) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentStopped(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStopped(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentPaused(f: Fragment, activity: Boolean) {
        val y2 = (payload as FragmentManager).mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPaused(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    fun onFragmentResumed(f: Fragment, activity: Boolean) {
        val r0 = (payload as FragmentManager)
        val context = r0.mHost.mContext
        val y2 = r0.mParent
        if (y2 != null) {
            y2.parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentResumed(f, true)
        }
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (activity) throw NullPointerException()
            throw NullPointerException()
        }
    }

    /**
     * Only tag 14 has a custom form, printing the simple class name of extra followed by the
     * collected entries in braces and separated by commas; every other tag uses the default Object
     * string.
     */
    override fun toString(): String {
        return when (tag) {
            14 -> {
                val builder = StringBuilder(100)
                builder.append(extra!!.javaClass.simpleName)
                builder.append('{')
                val iterator = (payload as ArrayList<String>).iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    builder.append(id)
                    if (iterator.hasNext()) {
                        builder.append(", ")
                    }
                }
                builder.append('}')
                (builder).toString()
            }

            else -> {
                super.toString()
            }
        }
    }
}
