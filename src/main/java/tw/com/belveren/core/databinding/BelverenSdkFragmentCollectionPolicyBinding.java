package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.CollectionPolicyPageModel;
import tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter;
import tw.com.belveren.core.R;

/**
 * Base binding for the collection policy page. It holds the check box, web view and progress bar,
 * with the model and presenter as bindable variables.
 */
public abstract class BelverenSdkFragmentCollectionPolicyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  @Bindable
  protected CollectionPolicyPageModel mMModel;

  @Bindable
  protected CollectionPolicyPagePresenter mMPresenter;

  /**
   * A subclass's super call must pass the views in this order. _localFieldCount is the number of
   * observable fields it watches.
   */
  protected BelverenSdkFragmentCollectionPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine, CheckBox checkbox,
      WebView webview, ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.checkbox = checkbox;
    this.webview = webview;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  public abstract void setMModel(@Nullable CollectionPolicyPageModel mModel);

  @Nullable
  public CollectionPolicyPageModel getMModel() {
    return mMModel;
  }

  /**
   * Left abstract so the subclass can mark its own dirty flag and request a rebind.
   */
  public abstract void setMPresenter(@Nullable CollectionPolicyPagePresenter mPresenter);

  @Nullable
  public CollectionPolicyPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCollectionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the arguments and a fixed number to JniLib1708582744.cL and casts the result. The
    // cast throws ClassCastException on any other type.
    return (BelverenSdkFragmentCollectionPolicyBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2834);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_policy, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionPolicyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentCollectionPolicyBinding) JniLib1708582744.cL(inflater, 2833);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionPolicyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_policy, null, false, component);
  }

  public static BelverenSdkFragmentCollectionPolicyBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentCollectionPolicyBinding) JniLib1708582744.cL(view, 2832);
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind, not to this method.
    return (BelverenSdkFragmentCollectionPolicyBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_policy);
  }
}
