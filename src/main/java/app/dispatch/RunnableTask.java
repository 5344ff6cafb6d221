/*
 * Wraps a plain Runnable as a ScheduledTask so the scheduler can keep its timestamp and blocking
 * flag beside it, and run just delegates to the wrapped task.
 */
package app.dispatch;

import coroutines.d0_2;

@SuppressWarnings("ALL")
public final class RunnableTask extends ScheduledTask {

    public final Runnable task;

    public RunnableTask(Runnable task, long nanoTime, boolean blocking) {
        super(nanoTime, blocking);
        this.task = task;
    }

    public final void run() {
        this.task.run();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable task = this.task;
        // The output takes the form Task[SimpleName@id, nanoTime, Blocking] or ends in
        // Non-blocking instead.
        return builder.append(task.getClass().getSimpleName()).append('@').append(d0_2.m(task)).append(", ").append(nanoTime)
                .append(", ").append(blocking ? "Blocking" : "Non-blocking").append(']').toString();
    }
}
