/*
 * Ties the activity_bind_card_equity layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds six child views by id and only then calls the private
 * constructor. A binding exists only when all six were found, so its @NonNull fields need no null
 * checks before use.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityBindCardEquityBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvReadCheck;

  @NonNull
  public final RelativeLayout viewRead;

  @NonNull
  public final View viewReadCheck;

  @NonNull
  public final WebView webView;

  private ActivityBindCardEquityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvReadCheck,
      @NonNull RelativeLayout viewRead, @NonNull View viewReadCheck, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAnnouncement = tvAnnouncement;
    this.tvReadCheck = tvReadCheck;
    this.viewRead = viewRead;
    this.viewReadCheck = viewReadCheck;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCardEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout params, then adds the
   * root itself when attachToParent is true. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityBindCardEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_card_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in field order and stops at the first missing one, leaving id set to it. For
   * example, if tv_agree and tv_announcement are found but tv_read_check is not, the exception
   * names tv_read_check. A root that is not a RelativeLayout fails with ClassCastException at the
   * cast.
   */
  @NonNull
  public static ActivityBindCardEquityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = rootView.findViewById(id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_read_check;
      TextView tvReadCheck = rootView.findViewById(id);
      if (tvReadCheck == null) {
        break missingId;
      }

      id = R.id.view_read;
      RelativeLayout viewRead = rootView.findViewById(id);
      if (viewRead == null) {
        break missingId;
      }

      id = R.id.view_read_check;
      View viewReadCheck = rootView.findViewById(id);
      if (viewReadCheck == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBindCardEquityBinding((RelativeLayout) rootView, tvAgree, tvAnnouncement,
          tvReadCheck, viewRead, viewReadCheck, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
