/*
 * Swipe-menu tap callbacks taking the row's adapter position; empty defaults let subclasses
 * override only what they need.
 */
package tw.com.eldevan.chat.chat;

public abstract class SwipeControllerActions {
    public void onTopClicked(int position) {
    }
    public void onReadClicked(int position) {
    }
    public void onCloseNotifiClicked(int position) {
    }
    public void onDeleteClicked(int position) {
    }
}
