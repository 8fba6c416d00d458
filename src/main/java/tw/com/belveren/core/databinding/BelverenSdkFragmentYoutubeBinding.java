/*
 * Typed access to the belveren_sdk_fragment_youtube layout: it exposes the YouTubePlayerView and
 * holds two bindable variables, a YoutubePageModel and a YoutubePagePresenter. Getters read the
 * protected fields directly, while setters are abstract so the concrete class can also set dirty
 * bits and request a rebind. Static inflate and bind overloads resolve the default component and
 * pass the layout id to ViewDataBinding.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

public abstract class BelverenSdkFragmentYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

  /**
   * Written through setMModel, which notifies listeners under BR.mModel.
   */
  @Bindable
  protected tw.com.belveren.core.web.model.YoutubePageModel mMModel;

  /**
   * Written through setMPresenter, which notifies under BR.mPresenter.
   */
  @Bindable
  protected tw.com.belveren.core.web.presenter.YoutubePagePresenter mMPresenter;

  /**
   * The player view arrives already located by the concrete class.
   */
  protected BelverenSdkFragmentYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Writing mMModel directly instead of through this setter skips the dirty bit and the rebind.
   */
  public abstract void setMModel(@Nullable tw.com.belveren.core.web.model.YoutubePageModel mModel);

  /**
   * Null until a model is set.
   */
  @Nullable
  public tw.com.belveren.core.web.model.YoutubePageModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable tw.com.belveren.core.web.presenter.YoutubePagePresenter mPresenter);

  /**
   * Null until a presenter is set.
   */
  @Nullable
  public tw.com.belveren.core.web.presenter.YoutubePagePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static BelverenSdkFragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the inflated root stays detached from root.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentYoutubeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkFragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the result is detached.
   */
  @NonNull
  @Deprecated
  public static BelverenSdkFragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BelverenSdkFragmentYoutubeBinding>inflateInternal(inflater, R.layout.belveren_sdk_fragment_youtube, null, false, component);
  }

  public static BelverenSdkFragmentYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A cast is needed because the base bind returns ViewDataBinding.
   */
  @Deprecated
  public static BelverenSdkFragmentYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BelverenSdkFragmentYoutubeBinding)bind(component, view, R.layout.belveren_sdk_fragment_youtube);
  }
}
