/*
 * A single shared dispatcher that hands every block to SharedDispatcher's TaskScheduler flagged as
 * blocking work. It also caps limited-parallelism requests at SchedulingConfig.maxParallelism.
 */
package app.dispatch;

import coroutines.w_2;

import util.b_2;

import s7.h;

public final class IoDispatcher extends w_2 {

    public static final IoDispatcher INSTANCE;

    public final void a0(h context, Runnable block) {
        SharedDispatcher scheduler = SharedDispatcher.INSTANCE;
        TaskScheduler coroutineScheduler = scheduler.scheduler;
        // Passing true marks the task as blocking, whereas ScheduledDispatcher passes false for
        // the same call.
        coroutineScheduler.dispatch(block, true);
    }

    public final w_2 c0(int parallelism) {
        b_2.a(parallelism);
        // A request below the cap gets the view from super; any request at or above it returns
        // INSTANCE itself.
        return (parallelism < SchedulingConfig.maxParallelism) ? super.c0(parallelism) : INSTANCE;
    }

    public String toString() {
        return "Dispatchers.IO";
    }

    static {
        IoDispatcher object = new IoDispatcher();
        INSTANCE = object;
    }

}
