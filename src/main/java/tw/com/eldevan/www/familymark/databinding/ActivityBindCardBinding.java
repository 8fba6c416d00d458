/*
 * Binds R.layout.activity_bind_card to typed fields over a ConstraintLayout root. The children
 * include three buttons, an EditText, three Guidelines, images, a ProgressBar, several TextViews
 * and divider Views, nested ConstraintLayouts and a WebView. inflate builds the tree and passes
 * its root to bind, which checks each required child by ID in a fixed order and builds the object
 * only when all are found. One field, viewRoot, is not looked up at all: it is the root itself, so
 * it and getRoot() return the same object. A missing child aborts binding with a
 * NullPointerException naming the first absent ID.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityBindCardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; viewRoot exposes the same reference publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btResultL;

  @NonNull
  public final Button btResultMid;

  @NonNull
  public final Button btResultR;

  @NonNull
  public final EditText editText;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet bind still requires all three
   * to be present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBindResult;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBindResult;

  @NonNull
  public final TextView tvPwd1;

  @NonNull
  public final TextView tvPwd2;

  @NonNull
  public final TextView tvPwd3;

  @NonNull
  public final TextView tvPwd4;

  @NonNull
  public final TextView tvPwdInfo;

  @NonNull
  public final TextView tvTypePwd;

  @NonNull
  public final ConstraintLayout viewBindResult;

  /**
   * viewDivide and the four viewEditTextLine fields are typed as plain View, so only generic View
   * methods are available on them.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewEditTextLine1;

  @NonNull
  public final View viewEditTextLine2;

  @NonNull
  public final View viewEditTextLine3;

  @NonNull
  public final View viewEditTextLine4;

  @NonNull
  public final ConstraintLayout viewPwd;

  /**
   * Same reference as rootView, because bind takes it from the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewStepOne;

  @NonNull
  public final WebView webView;

  /**
   * Receives 28 children plus the root, in the order bind finds them; rootView and viewRoot arrive
   * as the same object.
   */
  private ActivityBindCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btResultL,
      @NonNull Button btResultMid, @NonNull Button btResultR, @NonNull EditText editText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivBindResult, @NonNull ImageView ivStep, @NonNull ImageView ivStep3,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBindResult, @NonNull TextView tvPwd1,
      @NonNull TextView tvPwd2, @NonNull TextView tvPwd3, @NonNull TextView tvPwd4,
      @NonNull TextView tvPwdInfo, @NonNull TextView tvTypePwd,
      @NonNull ConstraintLayout viewBindResult, @NonNull View viewDivide,
      @NonNull View viewEditTextLine1, @NonNull View viewEditTextLine2,
      @NonNull View viewEditTextLine3, @NonNull View viewEditTextLine4,
      @NonNull ConstraintLayout viewPwd, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewStepOne, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btResultL = btResultL;
    this.btResultMid = btResultMid;
    this.btResultR = btResultR;
    this.editText = editText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBindResult = ivBindResult;
    this.ivStep = ivStep;
    this.ivStep3 = ivStep3;
    this.progressBar = progressBar;
    this.tvBindResult = tvBindResult;
    this.tvPwd1 = tvPwd1;
    this.tvPwd2 = tvPwd2;
    this.tvPwd3 = tvPwd3;
    this.tvPwd4 = tvPwd4;
    this.tvPwdInfo = tvPwdInfo;
    this.tvTypePwd = tvTypePwd;
    this.viewBindResult = viewBindResult;
    this.viewDivide = viewDivide;
    this.viewEditTextLine1 = viewEditTextLine1;
    this.viewEditTextLine2 = viewEditTextLine2;
    this.viewEditTextLine3 = viewEditTextLine3;
    this.viewEditTextLine4 = viewEditTextLine4;
    this.viewPwd = viewPwd;
    this.viewRoot = viewRoot;
    this.viewStepOne = viewStepOne;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; passing false keeps the inflated root
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_bind_card, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_pwd3 is absent, the checks from bt_result_l through tv_pwd2 pass, id is set
    // to R.id.tv_pwd3, the null result breaks out, and tv_pwd4 onward are never searched.
    missingId: {
      id = R.id.bt_result_l;
      Button btResultL = rootView.findViewById(id);
      if (btResultL == null) {
        break missingId;
      }

      id = R.id.bt_result_mid;
      Button btResultMid = rootView.findViewById(id);
      if (btResultMid == null) {
        break missingId;
      }

      id = R.id.bt_result_r;
      Button btResultR = rootView.findViewById(id);
      if (btResultR == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A view with this ID that is not a Guideline fails the assignment cast with
      // ClassCastException rather than counting as missing.
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bind_result;
      ImageView ivBindResult = rootView.findViewById(id);
      if (ivBindResult == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = rootView.findViewById(id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_result;
      TextView tvBindResult = rootView.findViewById(id);
      if (tvBindResult == null) {
        break missingId;
      }

      // The four tv_pwd views are checked in numeric order, so a gap is reported at the lowest
      // missing number.
      id = R.id.tv_pwd1;
      TextView tvPwd1 = rootView.findViewById(id);
      if (tvPwd1 == null) {
        break missingId;
      }

      id = R.id.tv_pwd2;
      TextView tvPwd2 = rootView.findViewById(id);
      if (tvPwd2 == null) {
        break missingId;
      }

      id = R.id.tv_pwd3;
      TextView tvPwd3 = rootView.findViewById(id);
      if (tvPwd3 == null) {
        break missingId;
      }

      id = R.id.tv_pwd4;
      TextView tvPwd4 = rootView.findViewById(id);
      if (tvPwd4 == null) {
        break missingId;
      }

      id = R.id.tv_pwd_info;
      TextView tvPwdInfo = rootView.findViewById(id);
      if (tvPwdInfo == null) {
        break missingId;
      }

      id = R.id.tv_type_pwd;
      TextView tvTypePwd = rootView.findViewById(id);
      if (tvTypePwd == null) {
        break missingId;
      }

      id = R.id.view_bind_result;
      ConstraintLayout viewBindResult = rootView.findViewById(id);
      if (viewBindResult == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // The four divider line views are required like any other child, although they are plain
      // Views.
      id = R.id.view_editText_line1;
      View viewEditTextLine1 = rootView.findViewById(id);
      if (viewEditTextLine1 == null) {
        break missingId;
      }

      id = R.id.view_editText_line2;
      View viewEditTextLine2 = rootView.findViewById(id);
      if (viewEditTextLine2 == null) {
        break missingId;
      }

      id = R.id.view_editText_line3;
      View viewEditTextLine3 = rootView.findViewById(id);
      if (viewEditTextLine3 == null) {
        break missingId;
      }

      id = R.id.view_editText_line4;
      View viewEditTextLine4 = rootView.findViewById(id);
      if (viewEditTextLine4 == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      ConstraintLayout viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused. This step can only fail if the
      // root is not a ConstraintLayout, never because an ID is missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.view_stepOne;
      ConstraintLayout viewStepOne = rootView.findViewById(id);
      if (viewStepOne == null) {
        break missingId;
      }

      // webView is the last child checked, so a missing WebView is reported only after every
      // earlier view was found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the root field; both casts yield the same
      // reference stored as viewRoot.
      return new ActivityBindCardBinding((ConstraintLayout) rootView, btResultL, btResultMid,
          btResultR, editText, guideline1, guideline2, guideline3, ivBindResult, ivStep, ivStep3,
          progressBar, tvBindResult, tvPwd1, tvPwd2, tvPwd3, tvPwd4, tvPwdInfo, tvTypePwd,
          viewBindResult, viewDivide, viewEditTextLine1, viewEditTextLine2, viewEditTextLine3,
          viewEditTextLine4, viewPwd, viewRoot, viewStepOne, webView);
    }
    // For example, if view_stepOne is absent, id still holds R.id.view_stepOne and the message
    // ends in id/view_stepOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
