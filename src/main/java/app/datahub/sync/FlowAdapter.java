package app.datahub.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each value to one of the source's flows, chosen by kind: 0 goes to gruntsFlow, 1 to
 * selectedCitiesFlow, and anything else to leaderCountFlow as an Integer.
 */
public final class FlowAdapter implements FlowCollector {
    public final int kind;

    public final FilterRepository source;

    public FlowAdapter(FilterRepository source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        switch (kind) {
            case 0:
                Object result = source.getGruntsFlow().emit((List) p1, p2);
                // Passes the suspension marker upward; otherwise returns o7.n_2.a.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                Object result1 = source.getSelectedCitiesFlow().emit((List) p1, p2);
                return result1 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result1 : Unit.INSTANCE;
            default:
                Object result2 = source.getLeaderCountFlow().emit(new Integer(((Number) p1).intValue()), p2);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
