/*
 * A base for runnable tasks that carry a nanosecond timestamp and a blocking flag, both public and
 * writable after construction.
 */
package app.dispatch;

@SuppressWarnings("ALL")
public abstract class ScheduledTask implements Runnable {
    public long nanoTime;
    public boolean blocking;

    public ScheduledTask(long nanoTime, boolean blocking) {
        this.nanoTime = nanoTime;
        this.blocking = blocking;
    }
}
