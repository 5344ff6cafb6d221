/*
 * Application subclass that on process start stores itself in a static field, sets the shared
 * compat night mode to 1 and re-applies it to each delegate whose weak reference is still set,
 * then initializes Paper storage; it also holds a static default AppConfig.
 */
package net.brirenex.gps_wrapper;

import android.app.Application;

import config.AppConfig;

import appcompat.CompatDelegate;
import appcompat.CompatDelegateImpl;

import io.paperdb.Paper;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class GPSWrapperApplication extends Application {
  public static Application instance;
  public static final AppConfig defaultConfig;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // The mode is written and re-applied only when it differs from 1, so nothing is re-applied
    // when it already matches.
    if (CompatDelegate.nightMode != 1) {
      CompatDelegate.nightMode = 1;
      // Apply the new mode to every delegate that is still alive
      synchronized (CompatDelegate.delegatesLock) {
        Iterator it = ((Iterable<WeakReference>) CompatDelegate.activeDelegates).iterator();
        while (it.hasNext()) {
          CompatDelegate delegate = (CompatDelegate)((WeakReference)it.next()).get();
          if (delegate != null) {
            ((CompatDelegateImpl)delegate).applyDayNight(true, true);
          }
        }
      }
    }
    Paper.init(this);
  }

  static {
    defaultConfig = new AppConfig(29, 0);
  }
}
