package app.ui;

import app.function.Function1;

import continuations.ContinuationHandle;

import flowstate.Deliverer;

import results.UnitResult;

/**
 * Adapts a one-argument function to Deliverer. The continuation argument is ignored, and the
 * result is always UnitResult.INSTANCE, whatever variant holds.
 */
public final class CallbackCollector implements Deliverer {
    public final int variant;
    public final Function1 function;

    public CallbackCollector(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object deliver(Object obj, ContinuationHandle continuation) {
        // Every variant forwards the value to the callback.
        switch (this.variant) {
            case 0: {
                Function1 function1 = this.function;
                function1.invoke(obj);
                return UnitResult.INSTANCE;
            }
            default: {
                Function1 function1 = this.function;
                function1.invoke(obj);
                return UnitResult.INSTANCE;
            }
        }
    }
}
