/*
 * Binds the activity_entry_record layout to nine required child views and its ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind finds each view by id in declaration
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it builds
 * the binding through the private constructor, and callers then work with public final fields that
 * are set once and never reassigned.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityEntryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view at btn_agree must be that class or a subclass. A
   * different widget there fails with ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final EditText editNumberOfPeople;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvAgreeMessage;

  @NonNull
  public final TextView tvAgreeTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNumberOfPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout viewResult;

  private ActivityEntryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull EditText editNumberOfPeople,
      @NonNull ImageView imgResult, @NonNull TextView tvAgreeMessage,
      @NonNull TextView tvAgreeTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvNumberOfPeople, @NonNull TextView tvTime,
      @NonNull ConstraintLayout viewResult) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.editNumberOfPeople = editNumberOfPeople;
    this.imgResult = imgResult;
    this.tvAgreeMessage = tvAgreeMessage;
    this.tvAgreeTitle = tvAgreeTitle;
    this.tvMessage = tvMessage;
    this.tvNumberOfPeople = tvNumberOfPeople;
    this.tvTime = tvTime;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is offered to the inflater for LayoutParams only. Attaching is handled by the
    // next statement, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_entry_record, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed root must be a ConstraintLayout. That cast runs after all nine lookups, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityEntryRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: if both btn_agree and tv_time are missing, id still holds
      // btn_agree when the break happens.
      id = R.id.btn_agree;
      AppCompatButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.edit_number_of_people;
      EditText editNumberOfPeople = rootView.findViewById(id);
      if (editNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_agree_message;
      TextView tvAgreeMessage = rootView.findViewById(id);
      if (tvAgreeMessage == null) {
        break missingId;
      }

      id = R.id.tv_agree_title;
      TextView tvAgreeTitle = rootView.findViewById(id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_number_of_people;
      TextView tvNumberOfPeople = rootView.findViewById(id);
      if (tvNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_result;
      ConstraintLayout viewResult = rootView.findViewById(id);
      if (viewResult == null) {
        break missingId;
      }

      return new ActivityEntryRecordBinding((ConstraintLayout) rootView, btnAgree,
          editNumberOfPeople, imgResult, tvAgreeMessage, tvAgreeTitle, tvMessage,
          tvNumberOfPeople, tvTime, viewResult);
    }
    // The numeric id is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
