/*
 * Binds the dialog_bank_list layout, a RelativeLayout root, to typed fields for a RecyclerView,
 * two TextViews and a plain View. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the four views in a fixed order and builds the binding only when all are
 * present. The first missing id ends the lookups, and its resource name is thrown in a
 * NullPointerException.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class DialogBankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIssuingBank;

  @NonNull
  public final TextView tvSelectBank;

  /**
   * Typed as a plain View, so any view class with the view_divide id satisfies the lookup.
   */
  @NonNull
  public final View viewDivide;

  private DialogBankListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvIssuingBank,
      @NonNull TextView tvSelectBank, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvIssuingBank = tvIssuingBank;
    this.tvSelectBank = tvSelectBank;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. The parent still supplies
    // layout params, and attaching happens next only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_issuing_bank;
      TextView tvIssuingBank = rootView.findViewById(id);
      if (tvIssuingBank == null) {
        break missingId;
      }

      id = R.id.tv_select_bank;
      TextView tvSelectBank = rootView.findViewById(id);
      if (tvSelectBank == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogBankListBinding((RelativeLayout) rootView, recyclerView, tvIssuingBank,
          tvSelectBank, viewDivide);
    }
    // Resolves the failing id to its full resource name, for example the view_divide id when that
    // was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
