/*
 * Base view model that turns request errors into one-off events. errorHandler's callback emits
 * each message id on a shared flow that screens can collect.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import net.brirenex.data_hub.util.RequestErrorHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class EventViewModel extends ViewModel {
    /**
     * No replay and no buffer: an id emitted while nothing collects is dropped, and while there
     * are collectors the emit suspends until each has taken it.
     */
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(
        0, 0, BufferOverflow.SUSPEND
    );

    public final MutableSharedFlow sharedEvents = eventFlow;

    public final RequestErrorHandler errorHandler = new RequestErrorHandler(
        id -> {
            // A failed request's message id goes out on eventFlow from the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> eventFlow.emit(id, continuation));
            return Unit.INSTANCE;
        }
    );
}
