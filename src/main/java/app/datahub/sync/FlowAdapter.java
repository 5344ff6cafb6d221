package app.datahub.sync;

import java.util.List;

/**
 * Forwards each value to one of the source's flows, chosen by kind: 0 goes to pendingFlow, 1 to
 * hiddenFlow, and anything else to filterFlow as an Integer.
 */
public final class FlowAdapter implements p8.c_2 {
    public final int kind;

    public final FilterRepository source;

    public FlowAdapter(FilterRepository source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object l(Object p1, s7.c_2 p2) {
        switch (kind) {
            case 0:
                Object result = source.pendingFlow.l((List) p1, p2);
                // Passes the suspension marker upward; otherwise returns o7.n_2.a.
                return result == t7.a_2.COROUTINE_SUSPENDED ? result : o7.n_2.a;
            case 1:
                Object result1 = source.hiddenFlow.l((List) p1, p2);
                return result1 == t7.a_2.COROUTINE_SUSPENDED ? result1 : o7.n_2.a;
            default:
                Object result2 = source.filterFlow.l(new Integer(((Number) p1).intValue()), p2);
                return result2 == t7.a_2.COROUTINE_SUSPENDED ? result2 : o7.n_2.a;
        }
    }
}
