/*
 * Carries the state of a suspended FilterRepository.refreshFilters call: p records the resumed
 * value, sets the top bit of labelBits and re-enters refreshFilters with this object.
 */
package app.datahub.sync;

import java.util.List;

public final class ContinuationState extends u7.c_2 {
    public List bosses;
    public int index;
    public List locations;
    public final FilterRepository owner;
    public Object result;
    public int labelBits;

    public ContinuationState(FilterRepository filterRepository, u7.c_2 continuation) {
        super(continuation);
        this.owner = filterRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.refreshFilters(null, null, 0, this);
    }
}
