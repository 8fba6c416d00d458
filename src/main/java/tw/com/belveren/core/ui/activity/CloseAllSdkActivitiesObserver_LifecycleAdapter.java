/*
 * Forwards an owner's lifecycle events to a CloseAllSdkActivitiesObserver: ON_CREATE calls its
 * addObserver, ON_DESTROY calls its removeObserver, and every other event does nothing.
 */
package tw.com.belveren.core.ui.activity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CloseAllSdkActivitiesObserver_LifecycleAdapter implements GeneratedAdapter {
  final CloseAllSdkActivitiesObserver mReceiver;

  CloseAllSdkActivitiesObserver_LifecycleAdapter(CloseAllSdkActivitiesObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns at once; only the per-event pass reaches the receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // Without a logger the call always runs; with one, approveCall decides.
      if (!hasLogger || logger.approveCall("addObserver", 1)) {
        mReceiver.addObserver();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("removeObserver", 1)) {
        mReceiver.removeObserver();
      }
      return;
    }
  }
}
