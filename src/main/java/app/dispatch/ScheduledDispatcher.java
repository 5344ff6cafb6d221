/*
 * A base dispatcher that forwards each block to its scheduler as non-blocking work.
 */
package app.dispatch;

import coroutines.y0_2;

public abstract class ScheduledDispatcher extends y0_2 {

	public TaskScheduler scheduler;

	@Override
	public final void a0(s7.h context, Runnable block) {
		TaskScheduler scheduler = this.scheduler;
		// scheduler must be assigned before the first dispatch.
		scheduler.dispatch(block, false);
	}
}
