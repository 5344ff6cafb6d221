/*
 * A final subclass of l_2 that declares no members of its own.
 */
package app.dispatch;

import util.l_2;

public final class DefaultIoDispatcher extends l_2 {
}
