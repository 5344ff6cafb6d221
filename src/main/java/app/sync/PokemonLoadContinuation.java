/*
 * A continuation frame for ListSyncHandler.process that keeps a state label, a list and the last
 * result, and resumes by calling process with itself.
 */
package app.sync;

import u7.c_2;

import java.util.List;

@SuppressWarnings("ALL")
public final class PokemonLoadContinuation extends c_2 {
	public int state;
	public List list;
	public final ListSyncHandler owner;
	public Object result;
	public PokemonLoadContinuation(ListSyncHandler listView, s7.c_2 completion) {
		super(completion);
		this.owner = listView;
	}

	@Override
	public final Object p(Object obj) {
		this.result = obj;
		// Sets the sign bit on resume and leaves the other bits of state as they were.
		this.state |= Integer.MIN_VALUE;
		return owner.process(null, this);
	}
}
