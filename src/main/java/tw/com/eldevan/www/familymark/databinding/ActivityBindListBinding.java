/*
 * Ties the activity_bind_list layout to typed fields. inflate builds the view tree from it, and
 * bind finds four child views by id before constructing the binding. The root is cast to
 * ConstraintLayout, so the layout's top element has to be one.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityBindListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object passed to bind, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found first, so if it is missing no other lookup runs and the error names it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardManage;

  @NonNull
  public final View viewDivide;

  private ActivityBindListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddCard,
      @NonNull TextView tvCardManage, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAddCard = tvAddCard;
    this.tvCardManage = tvCardManage;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result has no parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.activity_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before the lookup, so at a break id names the view that failed. With the
    // first three views present but view_divide absent, the message names view_divide.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextView tvAddCard = rootView.findViewById(id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_card_manage;
      TextView tvCardManage = rootView.findViewById(id);
      if (tvCardManage == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      return new ActivityBindListBinding((ConstraintLayout) rootView, recyclerView, tvAddCard,
          tvCardManage, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
