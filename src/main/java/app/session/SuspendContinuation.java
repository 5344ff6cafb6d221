/*
 * Carries the locals of a paused DependencyRegistry.collectSubscribers call between resumptions,
 * such as its iterator, mutex, maps and pending value.
 */
package app.session;

import coroutines.BaseContinuation;

import java.util.Iterator;
import java.util.Map;

import sync.Disposer;

// Holds the suspended state of DependencyRegistry.collectSubscribers.
public final class SuspendContinuation extends BaseContinuation {
    public final DependencyRegistry owner;
    public DependencyKey resultHolder;
    public Iterator iterator;
    public Object input;
    public Disposer mutex;
    public Map cache;
    public Map entries;
    public Object value;
    public int stateBits;

    public SuspendContinuation(DependencyRegistry async, BaseContinuation completion) {
        super(completion);
        this.owner = async;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resume result in input and sets the top bit of stateBits while keeping the
        // lower bits. It then re-enters collectSubscribers with this object, so that call
        // continues from the saved fields.
        this.input = result;
        stateBits |= Integer.MIN_VALUE;
        return this.owner.collectSubscribers(this);
    }
}
