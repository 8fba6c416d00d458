/*
 * Declares the abstract binding for the fragment_inter_verify_instructions layout and exposes its
 * WebView and ProgressBar as final fields, which a subclass fills from the mapped views. Callers
 * get an instance through the static inflate and bind factories. The deprecated overloads go
 * through ViewDataBinding with an explicit component. The other overloads return the
 * JniLib1708582744.cL result cast to this type.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class FragmentInterVerifyInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  protected FragmentInterVerifyInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView, ProgressBar webviewInfoProgressBar) {
    // The superclass has to be built first; the two view fields are then assigned once and, being
    // final, stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  @Deprecated
  public static FragmentInterVerifyInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater's rules.
    return ViewDataBinding.<FragmentInterVerifyInstructionsBinding>inflateInternal(inflater, R.layout.fragment_inter_verify_instructions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInterVerifyInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentInterVerifyInstructionsBinding>inflateInternal(inflater, R.layout.fragment_inter_verify_instructions, null, false, component);
  }

  public static FragmentInterVerifyInstructionsBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the returned object is not this binding type.
    return (FragmentInterVerifyInstructionsBinding)JniLib1708582744.cL(view, 2085);
  }

  @Deprecated
  public static FragmentInterVerifyInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the inherited static bind with this layout's id, so the view must come from
    // this layout.
    return (FragmentInterVerifyInstructionsBinding)bind(component, view, R.layout.fragment_inter_verify_instructions);
  }

  public static FragmentInterVerifyInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentInterVerifyInstructionsBinding)JniLib1708582744.cL(inflater, 2086);
  }

  public static FragmentInterVerifyInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentInterVerifyInstructionsBinding)JniLib1708582744.cL(inflater, root, attachToRoot, 2087);
  }
}
