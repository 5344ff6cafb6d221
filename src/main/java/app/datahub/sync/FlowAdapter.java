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
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                Object result = source.getGruntsFlow().emit((List) value, continuation);
                // Passes the suspension marker upward; otherwise returns Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 1:
                Object result1 = source.getSelectedCitiesFlow().emit((List) value, continuation);
                return result1 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result1 : Unit.INSTANCE;
            default:
                Object result2 = source.getLeaderCountFlow().emit(new Integer(((Number) value).intValue()), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
