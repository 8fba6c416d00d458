/*
 * Abstract data-binding base for one row of a friend-selection list. It holds typed references to
 * the row's add button, circular account photo, content container and name text, plus the Friend
 * model that a subclass renders. Callers get an instance from the static inflate or bind
 * factories. The forms that take a component object work through ViewDataBinding with
 * R.layout.item_select_trans_friend. The other forms cast whatever JniLib1708582744.cL returns for
 * their arguments.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import de.hdodenhof.circleimageview.CircleImageView;

import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.item.Friend;

public abstract class ItemSelectTransFriendBinding extends ViewDataBinding {
  /**
   * The four view references are assigned once in the constructor and all come from the same
   * inflated row.
   */
  @NonNull
  public final AppCompatImageView btnAddFriend;

  @NonNull
  public final CircleImageView imgAccountPhoto;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final AppCompatTextView txtAccountName;

  /**
   * Only the subclass's setModel writes this field, and getModel returns the last value written,
   * which is null until then.
   */
  @Bindable
  protected Friend mModel;

  /**
   * The subclass passes in the views it mapped from the inflated layout. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch, and the shown subclass passes 0.
   */
  protected ItemSelectTransFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAddFriend, CircleImageView imgAccountPhoto,
      ConstraintLayout layContent, AppCompatTextView txtAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.imgAccountPhoto = imgAccountPhoto;
    this.layContent = layContent;
    this.txtAccountName = txtAccountName;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable Friend model);

  @Nullable
  public Friend getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSelectTransFriendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return (ItemSelectTransFriendBinding)JniLib1708582744.cL(inflater,2251);
  }

  @NonNull
  public static ItemSelectTransFriendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ItemSelectTransFriendBinding)JniLib1708582744.cL(inflater,root,attachToRoot,2252);
  }

  @NonNull
  @Deprecated
  public static ItemSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_select_trans_friend and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSelectTransFriendBinding>inflateInternal(inflater, R.layout.item_select_trans_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectTransFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemSelectTransFriendBinding>inflateInternal(inflater, R.layout.item_select_trans_friend, null, false, component);
  }

  @NonNull
  public static ItemSelectTransFriendBinding bind(@NonNull View view) {
    return (ItemSelectTransFriendBinding)JniLib1708582744.cL(view,2250);
  }

  @NonNull
  @Deprecated
  public static ItemSelectTransFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind, which binds an already-inflated view against this
    // layout id instead of inflating a new one.
    return (ItemSelectTransFriendBinding)bind(component, view, R.layout.item_select_trans_friend);
  }
}
