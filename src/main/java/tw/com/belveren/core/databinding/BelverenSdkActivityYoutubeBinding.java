/*
 * Declares the abstract binding for the YouTube layout. It holds the layout's one FrameLayout with
 * an ID and two bindable fields, a YoutubeModel and a YoutubePresenter, whose setters the subclass
 * supplies. The non-deprecated factories go through JniLib1708582744 and cast the result. The
 * deprecated ones call ViewDataBinding with R.layout.belveren_sdk_activity_youtube.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.web.model.YoutubeModel;
import tw.com.belveren.core.web.presenter.YoutubePresenter;

public abstract class BelverenSdkActivityYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Both bindable fields start null, and only the subclass writes them; their getters return them
   * unchanged.
   */
  @Bindable
  protected YoutubeModel mMModel;

  @Bindable
  protected YoutubePresenter mMPresenter;

  /**
   * _localFieldCount is how many observable fields the subclass may register listeners for; the
   * subclass passes 0.
   */
  protected BelverenSdkActivityYoutubeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  /**
   * In the implementation this only stores the model, with no rebind.
   */
  public abstract void setMModel(@Nullable YoutubeModel mModel);

  @Nullable
  public YoutubeModel getMModel() {
    return mMModel;
  }

  /**
   * The implementation stores the presenter, marks it dirty and schedules a rebind.
   */
  public abstract void setMPresenter(@Nullable YoutubePresenter mPresenter);

  @Nullable
  public YoutubePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is cast, so anything other than this binding type fails with a
    // ClassCastException.
    return (BelverenSdkActivityYoutubeBinding) JniLib1708582744.cL(inflater,2585);
  }

  @NonNull
  public static BelverenSdkActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BelverenSdkActivityYoutubeBinding) JniLib1708582744.cL(inflater,root,attachToRoot,2586);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.belveren_sdk_activity_youtube with the given binding component instead of
    // the default one.
    return ViewDataBinding.<BelverenSdkActivityYoutubeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_youtube, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BelverenSdkActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<BelverenSdkActivityYoutubeBinding>inflateInternal(inflater, R.layout.belveren_sdk_activity_youtube, null, false, component);
  }

  public static BelverenSdkActivityYoutubeBinding bind(@NonNull View view) {
    // The same cast rule as the inflate methods applies to the result.
    return (BelverenSdkActivityYoutubeBinding) JniLib1708582744.cL(view,2584);
  }

  @Deprecated
  public static BelverenSdkActivityYoutubeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the belveren_sdk_activity_youtube layout.
    return (BelverenSdkActivityYoutubeBinding)bind(component, view, R.layout.belveren_sdk_activity_youtube);
  }
}
