/*
 * Typed holder for the answer-question layout: it exposes the spinner, the answer field, its
 * container and the counter text as final fields, plus one bindable model slot. Callers get an
 * instance only through the static inflate or bind methods, which name the layout resource and let
 * ViewDataBinding build the view tree. The concrete subclass must implement setMModel, which is
 * the only writer of mMModel; getMModel just reads it back. The overloads without a component
 * forward to the deprecated ones, passing DataBindingUtil's default component.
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

public abstract class BelverenSdkCustomViewAnswerQuestionViewBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor and never change, so they stay valid
   * for the life of this binding.
   */
  @NonNull
  public final android.widget.EditText etAnswer;

  @NonNull
  public final android.widget.LinearLayout layoutAnswer;

  @NonNull
  public final android.widget.Spinner spinnerQuestion;

  @NonNull
  public final android.widget.TextView tvCountAnswer;

  /**
   * Null until setMModel is called, and null again if null is passed; getMModel returns whatever
   * was last stored.
   */
  @Bindable
  protected tw.com.belveren.core.register.model.AuthIdentityBaseModel mMModel;

  protected BelverenSdkCustomViewAnswerQuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAnswer,
      android.widget.LinearLayout layoutAnswer,
      android.widget.Spinner spinnerQuestion,
      android.widget.TextView tvCountAnswer) {
    // The base constructor runs first and receives the number of observable fields this binding
    // watches; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.layoutAnswer = layoutAnswer;
    this.spinnerQuestion = spinnerQuestion;
    this.tvCountAnswer = tvCountAnswer;
  }

  public abstract void setMModel(@Nullable tw.com.belveren.core.register.model.AuthIdentityBaseModel mModel);

  @Nullable
  public tw.com.belveren.core.register.model.AuthIdentityBaseModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static BelverenSdkCustomViewAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so this is the usual entry point for callers with no custom
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkCustomViewAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BelverenSdkCustomViewAnswerQuestionViewBinding>inflateInternal(inflater, R.layout.belveren_sdk_custom_view_answer_question_view, root, attachToRoot, component);
  }

  @NonNull
  public static BelverenSdkCustomViewAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelverenSdkCustomViewAnswerQuestionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<BelverenSdkCustomViewAnswerQuestionViewBinding>inflateInternal(inflater, R.layout.belveren_sdk_custom_view_answer_question_view, null, false, component);
  }

  public static BelverenSdkCustomViewAnswerQuestionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelverenSdkCustomViewAnswerQuestionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout resource.
    return (BelverenSdkCustomViewAnswerQuestionViewBinding)bind(component, view, R.layout.belveren_sdk_custom_view_answer_question_view);
  }
}
