/*
 * Packs several unrelated coroutine bodies into one suspend function object: the private
 * constructor stores a kind code and up to three operands, and invoke dispatches on that code.
 * Three secondary constructors fix the code themselves (kinds 1, 2 and 8), and the others take it
 * as an argument, so each caller must pair a kind with operands of the types that branch casts to.
 * Every constructor accepts a completion continuation but none stores it. The bodies include
 * two-query list reloads framed by busy flags, completing a deferred from a block, sending an
 * update message to an actor and awaiting its acknowledgement, and binding the session lifecycle
 * service.
 */
@file:Suppress("UNCHECKED_CAST")

package app.download

import android.content.Intent
import android.os.Messenger
import android.os.Process
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.sessions.SessionLifecycleService
import dao.PrimaryDao
import dao.PrimaryDaoQuery
import dao.SecondaryDao
import dao.SecondaryDaoQuery
import download.DownloadViewModel
import download.SaveStreamBlock
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.PrimaryListLoader
import loading.SecondaryListLoader

/**
 * Several coroutine bodies in one class: [kind] selects the body, and [first], [second] and
 * [third] hold the values that body works on. The argument passed to [invoke] is the body's
 * receiver (a scope or a flow collector) where it needs one.
 */
class SessionLifecycleCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 2, with the lifecycle in second and the block in third.
     */
    constructor(
        lifecycle: Lifecycle,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?,
    ) : this(2, null, lifecycle, block)

    /**
     * General form for kinds that read first, such as 9, 10, 11 and the else branch; a kind that
     * does not match the operand types fails with ClassCastException inside invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, first, second, third)

    /**
     * Leaves first null, so it suits kinds that read only second and third, such as 0, 5 and 6.
     */
    constructor(
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, second, third)

    /**
     * Only third is set, which fits kinds 3, 4 and 7: they read a loader or store from third and
     * take their collector from the receiver.
     */
    constructor(
        third: Any?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, null, third)

    /**
     * Fixes kind 1, with the deferred in second and the block in third.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: suspend CoroutineScope.() -> Any?,
        completion: Continuation<*>?,
    ) : this(1, null, deferred, block)

    /**
     * Fixes kind 8, with the store in second and the transform in third.
     */
    constructor(
        store: w0.a0_2,
        transform: suspend (Any?) -> Any?,
        completion: Continuation<*>?,
    ) : this(8, null, store, transform)

    /**
     * The receiver must be a CoroutineScope for kinds 1, 2, 5, 6 and 8 and a FlowCollector for
     * kinds 3, 4 and 7; other kinds ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // The loaded value goes into a shared ObjectRef, so the caller reads it from the
                // ref, because invoke itself returns Unit.
                val ref = second as Ref.ObjectRef<Any?>
                ref.element = (third as ValueLoader).load()
                Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend CoroutineScope.() -> Any?
                // Any failure of the block, cancellation included, completes the deferred exceptionally
                val outcome = runCatching { block(scope) }
                // Success depends on the exception and not on getOrNull, so a block returning null
                // still completes the deferred normally with null; a block throwing IOException
                // makes every awaiter rethrow that IOException.
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val lifecycle = second as Lifecycle
                val block = third as suspend CoroutineScope.() -> Unit
                // Runs on the main dispatcher, starting at once when already on the main thread,
                // and invoke resumes only after the block built from the lifecycle, scope and
                // block finishes.
                withContext(
                    Dispatchers.Main.immediate,
                    androidx.lifecycle.i0_2(lifecycle, scope, block, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            3 -> {
                val loader = third as PrimaryListLoader
                val repository = loader.repository
                val collector = receiver as FlowCollector<Boolean>
                // The true emission comes before both queries and false comes only after publish
                // has joined, so the flag covers the whole reload; if a query throws, false is
                // never emitted.
                collector.emit(true)
                // Each query either returns its list directly or suspends until its callback
                // resumes the continuation, so the two queries run one after another.
                val firstList = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val database = (repository.primaryDao as PrimaryDao).database
                    com.bumptech.glide.c_2.L(PrimaryDaoQuery(16), continuation, database, true, false)
                } as List<*>
                val secondList = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val database = (repository.primaryDao as PrimaryDao).database
                    com.bumptech.glide.c_2.L(PrimaryDaoQuery(10), continuation, database, true, false)
                } as List<*>
                // Waiting on the job returned by publish means collectors see false only after
                // both lists are published.
                loader.publish(firstList, secondList).join()
                collector.emit(false)
                Unit
            }
            4 -> {
                val loader = third as SecondaryListLoader
                val repository = loader.repository
                val collector = receiver as FlowCollector<Boolean>
                // Same sequence as kind 3, run against the secondary DAO's database.
                collector.emit(true)
                val firstList = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val database = (repository.secondaryDao as SecondaryDao).database
                    com.bumptech.glide.c_2.L(SecondaryDaoQuery(5), continuation, database, true, false)
                } as List<*>
                val secondList = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val database = (repository.secondaryDao as SecondaryDao).database
                    com.bumptech.glide.c_2.L(SecondaryDaoQuery(1), continuation, database, true, false)
                } as List<*>
                loader.publish(firstList, secondList).join()
                collector.emit(false)
                Unit
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val collector = second as FlowCollector<Any?>
                // Opens a receive channel in the receiver's scope and forwards its elements to the
                // stored collector; emitAll returns once the channel is closed.
                val channel = (third as q8.e_2).e(scope) as ReceiveChannel<Any?>
                collector.emitAll(channel)
                Unit
            }
            6 -> {
                val name = third as String
                val viewModel = second as DownloadViewModel
                // The lookup runs as a child of the receiver scope and is awaited at once; a null
                // response means nothing is saved.
                val response = (receiver as CoroutineScope)
                    .async(block = SuspendBlock(viewModel, name, null, 11) as suspend CoroutineScope.() -> Any?)
                    .await() as v9.c0_2?
                if (response != null) {
                    val stream: InputStream = response.k().Y()
                    val length = response.f()
                    val scope = androidx.lifecycle.q0_2.f(viewModel)
                    // Saving runs in a separate launch on the view model's scope with the IO
                    // dispatcher and its error handler, so this body returns without waiting and
                    // save failures reach that handler.
                    scope.launch(
                        Dispatchers.IO + viewModel.errorHandler,
                        block = SaveStreamBlock(viewModel, name, stream, length, null)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }
            7 -> {
                val store = third as w0.a0_2
                val collector = receiver as FlowCollector<Any?>
                // The first state is computed in the context taken from the store, whatever
                // context the collector runs in.
                val state = withContext(
                    store.c.coroutineContext,
                    w0.l_2(store, null, 2) as suspend CoroutineScope.() -> Any?,
                ) as w0.l0_2
                // A value state is emitted and collection continues with updates, an error state
                // rethrows its cause, one state ends the body without emitting, and one throws
                // IllegalStateException.
                when (state) {
                    is w0.c_2 -> collector.emit(state.b)
                    is w0.m0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is w0.e0_2 -> throw state.b
                    is w0.c0_2 -> return Unit
                }
                // Later values come from a chain built over the store's cached flow; the state
                // read above goes into one stage, and a block over the store is attached at the
                // end.
                val cachedFlow = store.h.a
                val readBlock = w0.l_2(store, null, 0)
                val startedFlow = p8.i_2(0, readBlock, cachedFlow)
                val filterBlock = a7.e_2(2, null, 1)
                val filteredFlow = p8.i_2(3, startedFlow, filterBlock)
                val stateBlock = FlowBlock(state, null, 5)
                val skippedFlow = p8.i_2(2, filteredFlow, stateBlock)
                val wrappedFlow = p8.w_2(skippedFlow)
                val completionBlock = w0.m_2(store, null)
                val dataFlow = p8.g_2(wrappedFlow, completionBlock)
                // Collection stays here until dataFlow completes.
                collector.emitAll(dataFlow as Flow<Any?>)
                Unit
            }
            8 -> {
                val store = second as w0.a0_2
                val scope = receiver as CoroutineScope
                // The acknowledgement travels inside the message, and the final await keeps this
                // call suspended until whichever code handles the message completes it.
                val acknowledgement = CompletableDeferred<Any?>()
                val currentState = store.h.b()
                val transform = third as suspend (Any?) -> Any?
                val context = scope.coroutineContext
                // The message carries the transform, the acknowledgement, the state read just
                // before, and the caller's coroutine context.
                val message = w0.d0_2(transform, acknowledgement, currentState, context)
                val actor = store.l
                val offered = (actor.d as o8.c_2).c(message)
                // A closed-channel result rethrows its close cause, or a new exception when closed
                // without one; the other non-success result throws IllegalStateException.
                if (offered is o8.h) {
                    throw offered.a ?: j4.b_2("Channel was closed normally")
                }
                if (offered is o8.i_2) {
                    throw IllegalStateException("Check failed.")
                }
                // Only the first pending message starts the consumer coroutine
                if (((actor.e as m.x0).j as AtomicInteger).getAndIncrement() == 0) {
                    (actor.b as CoroutineScope).launch(
                        block = SuspendBlock(actor, null, 20) as suspend CoroutineScope.() -> Unit,
                    )
                }
                // Whatever value completes the acknowledgement becomes invoke's return value, and
                // an exceptional completion is rethrown here.
                acknowledgement.await()
            }
            9 -> {
                val sessions = first as w6.n_2
                val settings = sessions.b
                // Suspends until the subscriber map is available; if no subscriber's check is
                // true, the body logs and returns without reading settings or binding.
                val subscribers = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    x6.c_2.a.b(continuation)
                } as Map<*, *>
                if (subscribers.values.none { (it as u5.i_2).a.a() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                // Settings are refreshed before the flag is read: a non-null first source wins,
                // then the second, and with both null sessions count as enabled, so null then
                // false gives false.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> settings.b(continuation) }
                val localEnabled = settings.a.a()
                val sessionsEnabled = localEnabled ?: (settings.b.a() ?: true)
                if (!sessionsEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val context = second as CoroutineContext
                    val client = b0.i_2(context)
                    val binder = third as w6.q0_2
                    // The messenger wraps a handler built from the context and is sent in the
                    // intent under the ClientCallbackMessenger key.
                    val messenger = Messenger(g.e_2(context))
                    val connection = client.e as w6.o0_2
                    val appContext = binder.a
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The process id becomes the intent action, and setPackage limits the intent
                    // to this app's package.
                    intent.setAction(Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.packageName)
                    // A SecurityException counts as a failed bind; after a failure the connection
                    // is still unbound, and an IllegalArgumentException from unbindService is only
                    // logged.
                    val bound = try {
                        appContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    if (!bound) {
                        try {
                            appContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is stored in a static field whether or not the bind succeeded; if
                    // the static flag j is set, it is cleared and w(1) is called on the client
                    // once.
                    w6.r0_2.k = client
                    if (w6.r0_2.j) {
                        w6.r0_2.j = false
                        client.w(1)
                    }
                    // a() is called on the app before the listener is added to its j collection.
                    val app = sessions.a
                    val listener = p5.j_2(11)
                    app.a()
                    app.j.add(listener)
                }
                Unit
            }
            10 -> {
                // Kinds 10 and 11 share one shape: the owner in first and a block made from second
                // and third, passed to q0_2.g with this continuation, so invoke resumes when g
                // completes it or returns directly.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    androidx.lifecycle.q0_2.g(
                        first as LifecycleOwner,
                        SuspendBlock(second, third, null, 23),
                        continuation,
                    )
                }
                Unit
            }
            11 -> {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    androidx.lifecycle.q0_2.g(
                        first as LifecycleOwner,
                        SuspendBlock(second, third, null, 24),
                        continuation,
                    )
                }
                Unit
            }
            else -> {
                // Any code without its own branch, negative ones included, lands here instead of
                // failing, with a third block code.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    androidx.lifecycle.q0_2.g(
                        first as LifecycleOwner,
                        SuspendBlock(second, third, null, 25),
                        continuation,
                    )
                }
                Unit
            }
        }
    }
}
