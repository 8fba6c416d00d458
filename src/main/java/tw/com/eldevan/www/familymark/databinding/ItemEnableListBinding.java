/*
 * Turns the item_enable_list layout into a card holder. The holder has an image view, four text
 * views and two nested ConstraintLayout sections (top and bottom). inflate passes the inflated
 * root to bind. bind runs seven lookups in a fixed order and builds the holder only when all of
 * them return a view. Otherwise it throws with the name of the first id that was not found. Each
 * field is final and set once, so the binding always refers to the same views it was built with.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ItemEnableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIssuingBank;

  @NonNull
  public final TextView textNotActivated;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final ConstraintLayout viewCardBottom;

  @NonNull
  public final ConstraintLayout viewCardTop;

  /**
   * Private, so each instance is made by bind after all seven lookups have returned non-null
   * views.
   */
  private ItemEnableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIssuingBank, @NonNull TextView textNotActivated,
      @NonNull TextView tvBankName, @NonNull TextView tvCardNo, @NonNull TextView tvCardType,
      @NonNull ConstraintLayout viewCardBottom, @NonNull ConstraintLayout viewCardTop) {
    this.rootView = rootView;
    this.ivIssuingBank = ivIssuingBank;
    this.textNotActivated = textNotActivated;
    this.tvBankName = tvBankName;
    this.tvCardNo = tvCardNo;
    this.tvCardType = tvCardType;
    this.viewCardBottom = viewCardBottom;
    this.viewCardTop = viewCardTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent yet and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, if asked for, happens once via addView
    // below.
    View root = inflater.inflate(R.layout.item_enable_list, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnableListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If, say, tv_card_no and view_card_top are both missing,
      // the error names tv_card_no, because it comes earlier.
      ImageView ivIssuingBank = rootView.findViewById(R.id.iv_issuing_bank);
      if (ivIssuingBank == null) {
        id = R.id.iv_issuing_bank;
        break missingId;
      }
      TextView textNotActivated = rootView.findViewById(R.id.text_not_activated);
      if (textNotActivated == null) {
        id = R.id.text_not_activated;
        break missingId;
      }
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        id = R.id.tv_bank_name;
        break missingId;
      }
      TextView tvCardNo = rootView.findViewById(R.id.tv_card_no);
      if (tvCardNo == null) {
        id = R.id.tv_card_no;
        break missingId;
      }
      TextView tvCardType = rootView.findViewById(R.id.tv_card_type);
      if (tvCardType == null) {
        id = R.id.tv_card_type;
        break missingId;
      }
      // The result of findViewById is assigned to a ConstraintLayout. If a view with this id
      // exists but is another type, this line throws ClassCastException instead of reaching the
      // missing-view error.
      ConstraintLayout viewCardBottom = rootView.findViewById(R.id.view_card_bottom);
      if (viewCardBottom == null) {
        id = R.id.view_card_bottom;
        break missingId;
      }
      ConstraintLayout viewCardTop = rootView.findViewById(R.id.view_card_top);
      if (viewCardTop == null) {
        id = R.id.view_card_top;
        break missingId;
      }
      // The root cast comes last, after every lookup has passed, so it fails only when the top
      // element is not a ConstraintLayout.
      return new ItemEnableListBinding((ConstraintLayout) rootView, ivIssuingBank,
          textNotActivated, tvBankName, tvCardNo, tvCardType, viewCardBottom, viewCardTop);
    }
    // Gives the "package:id/name" form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
