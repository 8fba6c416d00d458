/*
 * Binds eight child views of its layout to public fields under a ConstraintLayout root: three
 * buttons, two images, a RecyclerView, a text view and a ConstraintLayout container. inflate
 * creates the tree and hands it to bind. bind checks all eight ids in order and builds the binding
 * only when each one resolves, so every field is non-null on any instance that exists.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityCathayDigitalCardEnableBinding implements ViewBinding {
  /**
   * Holds the root after bind casts it to ConstraintLayout; a root of another type fails before
   * this field is set.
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
  public final ImageView ivBindResult;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBindResult;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from rootView itself; it is the
   * last lookup in bind.
   */
  @NonNull
  public final ConstraintLayout viewBindResult;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCathayDigitalCardEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btResultL, @NonNull Button btResultMid, @NonNull Button btResultR,
      @NonNull ImageView ivBindResult, @NonNull ImageView ivStep3,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBindResult,
      @NonNull ConstraintLayout viewBindResult) {
    this.rootView = rootView;
    this.btResultL = btResultL;
    this.btResultMid = btResultMid;
    this.btResultR = btResultR;
    this.ivBindResult = ivBindResult;
    this.ivStep3 = ivStep3;
    this.recyclerView = recyclerView;
    this.tvBindResult = tvBindResult;
    this.viewBindResult = viewBindResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCathayDigitalCardEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCathayDigitalCardEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here because attach is false; attachment
    // happens below.
    View root = inflater.inflate(R.layout.activity_cathay_digital_card_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCathayDigitalCardEnableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups that stop at the first null. For example, if the three buttons and
    // iv_bind_result exist but iv_step3 does not, the last three lookups are skipped and the
    // exception names iv_step3.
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

      id = R.id.iv_bind_result;
      ImageView ivBindResult = rootView.findViewById(id);
      if (ivBindResult == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bind_result;
      TextView tvBindResult = rootView.findViewById(id);
      if (tvBindResult == null) {
        break missingId;
      }

      id = R.id.view_bind_result;
      ConstraintLayout viewBindResult = rootView.findViewById(id);
      if (viewBindResult == null) {
        break missingId;
      }

      return new ActivityCathayDigitalCardEnableBinding((ConstraintLayout) rootView, btResultL,
          btResultMid, btResultR, ivBindResult, ivStep3, recyclerView, tvBindResult,
          viewBindResult);
    }
    // Resolved only for the failing id, so the success path never calls getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
