/*
 * A continuation frame for ListSyncHandler.process that keeps a state label, a list and the last
 * result, and resumes by calling process again with this frame.
 */
package app.sync;

import u7.c_2;

import java.util.List;

@SuppressWarnings("ALL")
public final class PokemonSaveContinuation extends c_2 {
	public int state;
	public List list;
	public final ListSyncHandler owner;
	public Object result;
	public PokemonSaveContinuation(ListSyncHandler view, s7.c_2 completion) {
		super(completion);
		this.owner = view;
	}

	@Override
	public final Object p(Object obj) {
		this.result = obj;
		// Sets the sign bit on resume without touching the lower bits of state.
		this.state |= Integer.MIN_VALUE;
		return owner.process(null, this);
	}
}
