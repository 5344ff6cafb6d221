/*
 * Declares a closable runner whose execute call can suspend on a continuation.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface SuspendRunnable extends AutoCloseable {
  Object execute(boolean arg0, Function2 arg1, ContinuationImpl arg2);
}
