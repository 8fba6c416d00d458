/*
 * Declares the binding for the fragment_add_trans_from_contacts layout, holding final references
 * to eight of its views plus one bindable AddTransFromContactsViewModel. Instances come from the
 * static inflate or bind methods. setViewModel is left to the concrete subclass, and getViewModel
 * returns whatever that setter stored.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.AddTransFromContactsViewModel;

public abstract class FragmentAddTransFromContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgClearInput;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final ConstraintLayout laySearchBar;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final View vSearchLine;

  /**
   * Null until the subclass setter assigns it; it is protected so that setter, and not outside
   * code, writes it.
   */
  @Bindable
  protected AddTransFromContactsViewModel mViewModel;

  /**
   * The subclass passes views in this exact order; layEmpty and laySearchBar are adjacent
   * ConstraintLayout parameters, so swapping them still compiles but binds each field to the other
   * view.
   */
  protected FragmentAddTransFromContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, AppCompatImageView imgClearInput,
      AppCompatImageView imgEmpty, ConstraintLayout layEmpty, ConstraintLayout laySearchBar,
      LinearLayout layTitle, RecyclerView rvContacts, View vSearchLine) {
    // _localFieldCount tells the base class how many observable slots to keep for this binding's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClearInput = imgClearInput;
    this.imgEmpty = imgEmpty;
    this.layEmpty = layEmpty;
    this.laySearchBar = laySearchBar;
    this.layTitle = layTitle;
    this.rvContacts = rvContacts;
    this.vSearchLine = vSearchLine;
  }

  public abstract void setViewModel(@Nullable AddTransFromContactsViewModel viewModel);

  @Nullable
  public AddTransFromContactsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Deprecated path taking an explicit component; root and attachToRoot follow normal
   * LayoutInflater attachment rules.
   */
  @Deprecated
  @NonNull
  public static FragmentAddTransFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTransFromContactsBinding>inflateInternal(inflater, R.layout.fragment_add_trans_from_contacts, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the root is null and attachToRoot is false, so the caller adds the view to
   * a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentAddTransFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTransFromContactsBinding>inflateInternal(inflater, R.layout.fragment_add_trans_from_contacts, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddTransFromContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddTransFromContactsBinding) bind(component, view, R.layout.fragment_add_trans_from_contacts);
  }

  /**
   * Delegates to cL with the view and 2033 and casts the result, so a wrong type surfaces as
   * ClassCastException at this line.
   */
  @NonNull
  public static FragmentAddTransFromContactsBinding bind(@NonNull View view) {
    return (FragmentAddTransFromContactsBinding) JniLib1708582744.cL(view, 2033);
  }

  @NonNull
  public static FragmentAddTransFromContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentAddTransFromContactsBinding) JniLib1708582744.cL(inflater, 2034);
  }

  /**
   * Forwards root and attachToRoot to cL with 2035 instead of going through inflateInternal, and
   * passes no component.
   */
  @NonNull
  public static FragmentAddTransFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentAddTransFromContactsBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2035);
  }
}
