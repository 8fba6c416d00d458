/*
 * Holds the view references and the bindable ResultViewModel for the fragment_result layout, plus
 * static ways to obtain a binding. A concrete subclass supplies setViewModel. The deprecated
 * factories pass through ViewDataBinding.inflateInternal or bind with R.layout.fragment_result,
 * while the shorter overloads hand their arguments and a fixed number to JniLib1708582744.cL and
 * cast its result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.result.viewmodel.ResultViewModel;

//////////////////////////生成binding类////////////////////////////////
public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView appCompatImageView4;

  @NonNull public final RecyclerView rvInfo;

  @NonNull public final View topView;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvFailDesc;

  @NonNull public final TextView tvRedEmphasize;

  @NonNull public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until one
   * is set.
   */
  @Bindable
  protected ResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
   * once and never reassigned.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, RecyclerView rvInfo, View topView, TextView tvDesc,
      TextView tvFailDesc, TextView tvRedEmphasize, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView4 = appCompatImageView4;
    this.rvInfo = rvInfo;
    this.topView = topView;
    this.tvDesc = tvDesc;
    this.tvFailDesc = tvFailDesc;
    this.tvRedEmphasize = tvRedEmphasize;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_result and returns its binding, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's layout binds to another class.
    return (FragmentResultBinding)bind(component, view, R.layout.fragment_result);
  }
  public static FragmentResultBinding bind(View view) {
  		// Delegates to JniLib1708582744.cL with the view and a fixed number, then casts whatever
  		// it returns.
  		return (FragmentResultBinding) JniLib1708582744.cL(view, 2120);
  }

  public static FragmentResultBinding inflate(LayoutInflater inflater) {
  		return (FragmentResultBinding) JniLib1708582744.cL(inflater, 2121);
  }

  public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
  		// Same delegation with the inflater, parent and attach flag; a return of another type
  		// fails at the cast.
  		return (FragmentResultBinding) JniLib1708582744.cL(inflater, viewGroup, attachToRoot, 2122);
  }
}
