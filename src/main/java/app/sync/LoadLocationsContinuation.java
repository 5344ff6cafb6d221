/*
 * A continuation frame for LocationListSync.syncLocations that keeps a state label, a list and the
 * last result across suspensions, and p re-enters syncLocations with this frame.
 */
package app.sync;

import u7.c_2;

import java.util.List;

@SuppressWarnings("ALL")
public final class LoadLocationsContinuation extends c_2 {

    public List list;
    public int state;
    public final LocationListSync owner;
    public Object result;
    public LoadLocationsContinuation(LocationListSync locationView, s7.c_2 completion) {
        super(completion);
        this.owner = locationView;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the sign bit on resume and leaves the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.syncLocations(null, this);
    }
}
