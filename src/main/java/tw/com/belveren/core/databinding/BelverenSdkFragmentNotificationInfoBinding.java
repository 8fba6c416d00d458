/*
 * Declares the binding for the notification-info page, exposing its header, bottom bar, confirm
 * button, image, web view and progress bar as final view fields. It also holds a bindable
 * NotificationInfoPageModel and NotificationInfoPagePresenter. The two setters are abstract, so a
 * concrete subclass decides how a new model or presenter is stored and applied. The getters just
 * return the protected fields. The deprecated static methods take a binding component and inflate
 * or bind the notification-info layout through ViewDataBinding. The overloads without a component
 * return the result of JniLib1708582744.cL cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.notification.model.NotificationInfoPageModel;
import tw.com.belveren.core.notification.presenter.NotificationInfoPagePresenter;
import tw.com.belveren.core.util.webview.NoScrollWebView;

public abstract class BelverenSdkFragmentNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final NoScrollWebView webview;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  @Bindable
  protected NotificationInfoPageModel mMModel;

  @Bindable
  protected NotificationInfoPagePresenter mMPresenter;

  /**
   * The view arguments are stored as given; a subclass supplies them from its own mapping of the
   * inflated layout.
   */
  protected BelverenSdkFragmentNotificationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine,
      LinearLayout headerLayout, ImageView msgImage, NoScrollWebView webview,
      ProgressBar webviewInfoProgressBar) {
    // _localFieldCount tells ViewDataBinding how many observable-field slots to reserve for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.headerLayout = headerLayout;
    this.msgImage = msgImage;
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  /**
   * Abstract, so assigning a model has whatever effect the concrete binding defines.
   */
  public abstract void setMModel(@Nullable NotificationInfoPageModel mModel);

  @Nullable
  public NotificationInfoPageModel getMModel() {
    // Returns null until some subclass code stores a model.
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable NotificationInfoPagePresenter mPresenter);

  @Nullable
  public NotificationInfoPagePresenter getMPresenter() {
    // Returns null until some subclass code stores a presenter.
    return mMPresenter;
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed on with the layout id so the created binding can use that binding
    // component.
    return ViewDataBinding.<BelverenSdkFragmentNotificationInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_notification_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelverenSdkFragmentNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<BelverenSdkFragmentNotificationInfoBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_notification_info, null, false, component);
  }

  @Deprecated
  @Nullable
  public static BelverenSdkFragmentNotificationInfoBinding bind(View view, Object component) {
    // Relies on ViewDataBinding to map the given view against
    // belveren_sdk_fragment_notification_info; the annotation allows a null result.
    return (BelverenSdkFragmentNotificationInfoBinding)bind(component, view, R.layout.belveren_sdk_fragment_notification_info);
  }

  @Nullable
  public static BelverenSdkFragmentNotificationInfoBinding bind(View view) {
      // A result of any other type makes the cast throw ClassCastException.
      return (BelverenSdkFragmentNotificationInfoBinding) JniLib1708582744.cL(view, 2983);
  }

  @NonNull
  public static BelverenSdkFragmentNotificationInfoBinding inflate(LayoutInflater inflater) {
      return (BelverenSdkFragmentNotificationInfoBinding) JniLib1708582744.cL(inflater, 2984);
  }

  @NonNull
  public static BelverenSdkFragmentNotificationInfoBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return (BelverenSdkFragmentNotificationInfoBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2985);
  }
}
