package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

/**
 * Binding for item_subscribe_info, with three String variables. Only tvTitle is public; the other
 * bound views are private fields of the implementation.
 */
public abstract class ItemSubscribeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mTipAlertText;

  protected ItemSubscribeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The implementation sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * The implementation sets dirty bit 0x2. A null value is passed on to the view as an empty
   * string.
   */
  public abstract void setTipAlertText(@Nullable String tipAlertText);

  @Nullable
  public String getTipAlertText() {
    return mTipAlertText;
  }

  @NonNull
  public static ItemSubscribeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (ItemSubscribeInfoBinding)JniLib1708582744.cL(inflater,2255);
  }

  @NonNull
  public static ItemSubscribeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemSubscribeInfoBinding)JniLib1708582744.cL(inflater,root,attachToRoot,2256);
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeInfoBinding>inflateInternal(inflater, R.layout.item_subscribe_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribeInfoBinding>inflateInternal(inflater, R.layout.item_subscribe_info, null, false, component);
  }

  @NonNull
  public static ItemSubscribeInfoBinding bind(@NonNull View view) {
    return (ItemSubscribeInfoBinding)JniLib1708582744.cL(view,2254);
  }

  @NonNull
  @Deprecated
  public static ItemSubscribeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_subscribe_info layout id. The cast assumes the view came
    // from that layout.
    return (ItemSubscribeInfoBinding)bind(component, view, R.layout.item_subscribe_info);
  }
}
