/*
 * Abstract base for the main screen's tab pages. Each subclass stores an int tab type and
 * implements hooks for data, action buttons, auth, tab selection and group changes.
 */
package tw.com.eldevan.chat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class MainTabView extends FrameLayout {
    private int TAB_TYPE;

    public MainTabView(Context context) {
        super(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabType(int tab_type) {
        TAB_TYPE = tab_type;
    }

    public int getTabType() {
        return TAB_TYPE;
    }

    public abstract void initData();

    public abstract void initActionButtons();

    public abstract void onAuthDone();

    public abstract void onTabSelected();

    public abstract void beforeGroupChange();

    public abstract void onGroupChanged();

    /**
     * The avatar and lifecycle hooks below are optional and do nothing unless a subclass overrides
     * them.
     */
    public void onRecieveAvatarUpdate() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

}
