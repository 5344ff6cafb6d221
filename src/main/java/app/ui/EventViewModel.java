package app.ui;

import androidx.lifecycle.v0;

import app.callbacks.CallbackDispatcher;

import flowstate.EventStreams;
import flowstate.MutableEventStream;

import net.brirenex.data_hub.util.RequestErrorHandler;

public class EventViewModel extends v0 {
    public final MutableEventStream eventFlow = EventStreams.create(
        0, 6
    );

    /**
     * This is the same stream object as eventFlow, not a separate or read-only copy.
     */
    public final MutableEventStream sharedEvents = eventFlow;

    public final RequestErrorHandler helper = new RequestErrorHandler(
        new CallbackDispatcher(11, this)
    );
}
