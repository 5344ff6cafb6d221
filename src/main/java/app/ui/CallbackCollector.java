package app.ui;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.RepeatOnLifecycleKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapts a one-argument function to Deliverer. The continuation argument is ignored, and the
 * result is always UnitResult.INSTANCE, whatever variant holds.
 */
public final class CallbackCollector implements FlowCollector {
    public final int variant;
    public final Function1 function;

    public CallbackCollector(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every variant forwards the value to the callback.
        switch (this.variant) {
            case 0: {
                this.function.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                this.function.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The bases' collectState: while owner is at least started, every value of stateFlow goes to
     * receiver; collection stops when it falls below started and starts again when it returns.
     */
    public static void collectState(LifecycleOwner owner, Flow stateFlow, Function1 receiver) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(owner, Lifecycle.State.STARTED,
                (innerScope, innerContinuation) -> stateFlow.collect(new CallbackCollector(receiver, 0), innerContinuation),
                continuation));
    }
}
