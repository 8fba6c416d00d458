/*
 * Binds the activity_edit_pay_pwd layout: bind looks up nineteen required views by id. Among them
 * are four text views tvPwd1 to tvPwd4, four line views viewEditTextLine1 to viewEditTextLine4,
 * and three ConstraintLayout containers. inflate builds the tree from that layout and feeds its
 * top view to bind, so both entry points end in the same checks. A missing view aborts with a
 * NullPointerException naming its id. Otherwise the private constructor stores every reference in
 * a final field, and getRoot returns the root as a ConstraintLayout.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/**
 * Each public field is assigned once, from a view that bind has already checked, so callers can
 * use the fields without null checks.
 */
public final class ActivityEditPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btResult;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivResult;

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
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultInfo;

  @NonNull
  public final TextView tvTypePwd;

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

  @NonNull
  public final ConstraintLayout viewResult;

  @NonNull
  public final ConstraintLayout viewSetPwd;

  /**
   * Parameters arrive in the same order bind finds them. Several share the types View and
   * TextView, so swapping two arguments would still compile but bind the wrong views.
   */
  private ActivityEditPayPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btResult,
      @NonNull EditText editText, @NonNull ImageView ivResult, @NonNull TextView tvPwd1,
      @NonNull TextView tvPwd2, @NonNull TextView tvPwd3, @NonNull TextView tvPwd4,
      @NonNull TextView tvPwdInfo, @NonNull TextView tvResult, @NonNull TextView tvResultInfo,
      @NonNull TextView tvTypePwd, @NonNull View viewDivide, @NonNull View viewEditTextLine1,
      @NonNull View viewEditTextLine2, @NonNull View viewEditTextLine3,
      @NonNull View viewEditTextLine4, @NonNull ConstraintLayout viewPwd,
      @NonNull ConstraintLayout viewResult, @NonNull ConstraintLayout viewSetPwd) {
    this.rootView = rootView;
    this.btResult = btResult;
    this.editText = editText;
    this.ivResult = ivResult;
    this.tvPwd1 = tvPwd1;
    this.tvPwd2 = tvPwd2;
    this.tvPwd3 = tvPwd3;
    this.tvPwd4 = tvPwd4;
    this.tvPwdInfo = tvPwdInfo;
    this.tvResult = tvResult;
    this.tvResultInfo = tvResultInfo;
    this.tvTypePwd = tvTypePwd;
    this.viewDivide = viewDivide;
    this.viewEditTextLine1 = viewEditTextLine1;
    this.viewEditTextLine2 = viewEditTextLine2;
    this.viewEditTextLine3 = viewEditTextLine3;
    this.viewEditTextLine4 = viewEditTextLine4;
    this.viewPwd = viewPwd;
    this.viewResult = viewResult;
    this.viewSetPwd = viewSetPwd;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own top view. The
    // parent, when given, still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_pay_pwd, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all nineteen ids, not only one made by inflate. The top
   * view must be a ConstraintLayout because of the cast before construction.
   */
  @NonNull
  public static ActivityEditPayPwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out, id names the view that was missing.
      id = R.id.bt_result;
      Button btResult = rootView.findViewById(id);
      if (btResult == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      // The four numbered text views are looked up in order 1 to 4. If several of them are absent
      // and no earlier view is, the lowest-numbered one is reported.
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

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_info;
      TextView tvResultInfo = rootView.findViewById(id);
      if (tvResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_type_pwd;
      TextView tvTypePwd = rootView.findViewById(id);
      if (tvTypePwd == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // The four line views follow the same rule: with line2 and line4 both missing and everything
      // before them present, the message names view_editText_line2.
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

      id = R.id.view_result;
      ConstraintLayout viewResult = rootView.findViewById(id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.view_set_pwd;
      ConstraintLayout viewSetPwd = rootView.findViewById(id);
      if (viewSetPwd == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null views.
      return new ActivityEditPayPwdBinding((ConstraintLayout) rootView, btResult, editText,
          ivResult, tvPwd1, tvPwd2, tvPwd3, tvPwd4, tvPwdInfo, tvResult, tvResultInfo, tvTypePwd,
          viewDivide, viewEditTextLine1, viewEditTextLine2, viewEditTextLine3, viewEditTextLine4,
          viewPwd, viewResult, viewSetPwd);
    }
    // getResourceName gives the full entry name, in package:id/entry form, for the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
