/*
 * Binds the activity_edit_card layout to typed references for thirteen child views plus its root.
 * Either inflate overload builds the view tree and passes its top view to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, turning it into a
 * NullPointerException. When every lookup succeeds, bind hands the root and all thirteen views to
 * the private constructor, which stores them in final fields that callers read directly or through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/**
 * Because the constructor is private, an instance exists only after bind has found every view, so
 * no public field is ever null.
 */
public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDone;

  @NonNull
  public final EditText etCardType;

  @NonNull
  public final ImageView ivIssuingBank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameKey;

  @NonNull
  public final TextView tvCardEdit;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardTypeKey;

  @NonNull
  public final TextView tvSelectColor;

  @NonNull
  public final ConstraintLayout viewCardBottom;

  @NonNull
  public final ConstraintLayout viewCardTop;

  @NonNull
  public final View viewDivide;

  private ActivityEditCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDone,
      @NonNull EditText etCardType, @NonNull ImageView ivIssuingBank,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNameKey, @NonNull TextView tvCardEdit, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardTypeKey, @NonNull TextView tvSelectColor,
      @NonNull ConstraintLayout viewCardBottom, @NonNull ConstraintLayout viewCardTop,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etCardType = etCardType;
    this.ivIssuingBank = ivIssuingBank;
    this.recyclerView = recyclerView;
    this.tvBankName = tvBankName;
    this.tvBankNameKey = tvBankNameKey;
    this.tvCardEdit = tvCardEdit;
    this.tvCardNo = tvCardNo;
    this.tvCardTypeKey = tvCardTypeKey;
    this.tvSelectColor = tvSelectColor;
    this.viewCardBottom = viewCardBottom;
    this.viewCardTop = viewCardTop;
    this.viewDivide = viewDivide;
  }

  /**
   * Narrows the interface's View return to ConstraintLayout and hands back the same root object on
   * each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build LayoutParams suited to that container.
    // Attaching is done separately below, so root here is the layout's own top view, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. That cast runs only after all thirteen lookups succeed,
   * so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the id that failed.
      id = R.id.bt_done;
      Button btDone = rootView.findViewById(id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_card_type;
      EditText etCardType = rootView.findViewById(id);
      if (etCardType == null) {
        break missingId;
      }

      id = R.id.iv_issuing_bank;
      ImageView ivIssuingBank = rootView.findViewById(id);
      if (ivIssuingBank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_key;
      TextView tvBankNameKey = rootView.findViewById(id);
      if (tvBankNameKey == null) {
        break missingId;
      }

      id = R.id.tv_card_edit;
      TextView tvCardEdit = rootView.findViewById(id);
      if (tvCardEdit == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_type_key;
      TextView tvCardTypeKey = rootView.findViewById(id);
      if (tvCardTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_select_color;
      TextView tvSelectColor = rootView.findViewById(id);
      if (tvSelectColor == null) {
        break missingId;
      }

      id = R.id.view_card_bottom;
      ConstraintLayout viewCardBottom = rootView.findViewById(id);
      if (viewCardBottom == null) {
        break missingId;
      }

      id = R.id.view_card_top;
      ConstraintLayout viewCardTop = rootView.findViewById(id);
      if (viewCardTop == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      return new ActivityEditCardBinding((ConstraintLayout) rootView, btDone, etCardType,
          ivIssuingBank, recyclerView, tvBankName, tvBankNameKey, tvCardEdit, tvCardNo,
          tvCardTypeKey, tvSelectColor, viewCardBottom, viewCardTop, viewDivide);
    }
    // For example, if tv_card_no and view_divide are both absent, the break happens at tv_card_no,
    // and only that resource name, in package:id/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
