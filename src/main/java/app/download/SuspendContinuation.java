/*
 * Keeps the fields a suspended ConnectionRunner.execute call uses between suspensions. On
 * resumption, invokeSuspend stores the result, sets the highest bit of state, and calls execute
 * again with this continuation.
 */
package app.download;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public int state;
  public Object result;
  public boolean started;
  public Serializable key;
  public d8.p_2 action;
  public d8.p_2 block;
  public ConnectionHandle handle;
  public Object value;
  public CoroutineContext context;
  public final ConnectionRunner owner;

  public SuspendContinuation(ConnectionRunner owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= 0x80000000;
    return owner.execute(false, null, this);
  }
}
