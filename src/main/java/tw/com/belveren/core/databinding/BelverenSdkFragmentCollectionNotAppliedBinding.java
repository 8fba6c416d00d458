package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.CollectionNotAppliedPageModel;
import tw.com.belveren.collection.presenter.CollectionNotAppliedPagePresenter;
import tw.com.belveren.core.R;

/**
 * Base binding for the not-applied collection page. The four views are fixed at construction. The
 * model and presenter are bindable variables whose setters a subclass supplies.
 */
public abstract class BelverenSdkFragmentCollectionNotAppliedBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonDetermine;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected CollectionNotAppliedPageModel mMModel;

  @Bindable
  protected CollectionNotAppliedPagePresenter mMPresenter;

  /**
   * The view arguments are stored in this order, so a subclass's super call must pass them the
   * same way. _localFieldCount is how many observable fields the subclass watches.
   */
  protected BelverenSdkFragmentCollectionNotAppliedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView buttonDetermine,
      LinearLayout headerLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonDetermine = buttonDetermine;
    this.headerLayout = headerLayout;
    this.messageText = messageText;
  }

  /**
   * This is abstract so each subclass decides whether a new model marks anything dirty or requests
   * a rebind.
   */
  public abstract void setMModel(@Nullable CollectionNotAppliedPageModel mModel);

  @Nullable
  public CollectionNotAppliedPageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(
      @Nullable CollectionNotAppliedPagePresenter mPresenter);

  @Nullable
  public CollectionNotAppliedPagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentCollectionNotAppliedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the arguments and a fixed number to JniLib1708582744.cL and casts the result. The
    // cast throws ClassCastException if another type comes back.
    return (BelverenSdkFragmentCollectionNotAppliedBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2829);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionNotAppliedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_not_applied, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentCollectionNotAppliedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (BelverenSdkFragmentCollectionNotAppliedBinding) JniLib1708582744.cL(inflater, 2828);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkFragmentCollectionNotAppliedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.belveren_sdk_fragment_collection_not_applied, null, false, component);
  }

  public static BelverenSdkFragmentCollectionNotAppliedBinding bind(@NonNull View view) {
    return (BelverenSdkFragmentCollectionNotAppliedBinding) JniLib1708582744.cL(view, 2827);
  }

  @Deprecated
  public static BelverenSdkFragmentCollectionNotAppliedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind, which takes the component first, so this does not
    // recurse into itself.
    return (BelverenSdkFragmentCollectionNotAppliedBinding)bind(component, view, R.layout.belveren_sdk_fragment_collection_not_applied);
  }
}
