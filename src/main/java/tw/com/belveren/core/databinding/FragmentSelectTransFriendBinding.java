/*
 * Holds typed references to the views of the fragment_select_trans_friend layout and a bindable
 * SelectTransFriendViewModel for the friend-selection screen. The concrete subclass supplies the
 * views through the constructor and implements setViewModel. getViewModel returns whatever that
 * setter last stored. Callers get an instance through the static factories: the deprecated ones go
 * through ViewDataBinding with this layout id, while the others pass their arguments and a fixed
 * constant to JniLib1708582744.cL and cast the result.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.intertransfer.viewmodel.SelectTransFriendViewModel;

/**
 * Abstract base class: setViewModel has no body here, so instances come from a subclass such as
 * the Impl class, created through the factories below.
 */
public abstract class FragmentSelectTransFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgClearInput;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final ConstraintLayout laySearchBar;

  /**
   * An included layout's binding rather than a view; its views are reached through this object,
   * for example layStranger.getRoot().
   */
  @NonNull
  public final ItemSelectTransFriendBinding layStranger;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final AppCompatTextView txtContact;

  @NonNull
  public final AppCompatTextView txtEmpty;

  @NonNull
  public final AppCompatTextView txtSearchEmptyKeyword;

  @NonNull
  public final AppCompatTextView txtSearchEmptyMsg;

  @NonNull
  public final View vSearchLine;

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected SelectTransFriendViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments are stored in the
   * public final fields exactly as given, so they are fixed for the binding's life.
   */
  protected FragmentSelectTransFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, AppCompatImageView imgClearInput,
      AppCompatImageView imgEmpty, ConstraintLayout laySearchBar,
      ItemSelectTransFriendBinding layStranger, LinearLayout layTitle, RecyclerView rvFriendList,
      AppCompatTextView txtContact, AppCompatTextView txtEmpty,
      AppCompatTextView txtSearchEmptyKeyword, AppCompatTextView txtSearchEmptyMsg, View vSearchLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClearInput = imgClearInput;
    this.imgEmpty = imgEmpty;
    this.laySearchBar = laySearchBar;
    this.layStranger = layStranger;
    this.layTitle = layTitle;
    this.rvFriendList = rvFriendList;
    this.txtContact = txtContact;
    this.txtEmpty = txtEmpty;
    this.txtSearchEmptyKeyword = txtSearchEmptyKeyword;
    this.txtSearchEmptyMsg = txtSearchEmptyMsg;
    this.vSearchLine = vSearchLine;
  }

  public abstract void setViewModel(@Nullable SelectTransFriendViewModel viewModel);

  @Nullable
  public SelectTransFriendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates this layout through inflateInternal; with attachToRoot true the inflated view is
   * added to root, and component is handed on as the binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTransFriendBinding>inflateInternal(inflater, R.layout.fragment_select_trans_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching, so the caller must add the root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentSelectTransFriendBinding>inflateInternal(inflater, R.layout.fragment_select_trans_friend, null, false, component);
  }

  @Deprecated
  public static FragmentSelectTransFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by passing this layout id to ViewDataBinding.bind, then casts
    // the result to this type.
    return (FragmentSelectTransFriendBinding)bind(component, view, R.layout.fragment_select_trans_friend);
  }

  public static FragmentSelectTransFriendBinding bind(@NonNull View view) {
    // Passes the view and a fixed constant to JniLib1708582744.cL and casts whatever it returns;
    // the two inflate overloads below follow the same pattern with their own constants.
    return (FragmentSelectTransFriendBinding) JniLib1708582744.cL(view, 2134);
  }

  @NonNull
  public static FragmentSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return (FragmentSelectTransFriendBinding) JniLib1708582744.cL(inflater, 2135);
  }

  @NonNull
  public static FragmentSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentSelectTransFriendBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2136);
  }
}
