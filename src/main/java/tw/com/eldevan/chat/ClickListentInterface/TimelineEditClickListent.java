/*
 * Callback through which a timeline editor reports gaining or losing input focus.
 */
package tw.com.eldevan.chat.ClickListentInterface;

public interface TimelineEditClickListent {
    void EditFocus(boolean isFocus);
}
