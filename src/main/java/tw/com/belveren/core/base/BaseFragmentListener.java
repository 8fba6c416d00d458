/*
 * Gives a fragment two things from its host: the updater for its app bar and the network API
 * process.
 */
package tw.com.belveren.core.base;

import tw.com.belveren.core.api.component.NetworkApiProcess;
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI;

/**
 * The host of SDK fragments: its app bar and its API process. (Java, so that callers may use the
 * getter or the property form.)
 */
public interface BaseFragmentListener {
    AppBarUpdaterI getAppBarUpdater();

    NetworkApiProcess aquireNetworkApiProcess();
}
