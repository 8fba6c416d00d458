/*
 * Binds the views of the service_beacon layout to typed fields: two buttons and three text views
 * under a LinearLayout root. The static inflate overloads inflate the layout and delegate to bind.
 * bind searches the root's tree for each id in turn and builds the binding only when all five are
 * present. On the first miss it throws a NullPointerException that names the missing id.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ServiceBeaconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvBeaconFlow;

  @NonNull
  public final TextView tvMsg;

  private ServiceBeaconBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnFinish, @NonNull TextView textView19, @NonNull TextView tvBeaconFlow,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnFinish = btnFinish;
    this.textView19 = textView19;
    this.tvBeaconFlow = tvBeaconFlow;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params only. The explicit addView
    // then attaches, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.service_beacon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view causes bind to throw rather than return a partial binding.
    return bind(root);
  }

  @NonNull
  public static ServiceBeaconBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup so that, after a break, it holds the failed one. For example,
    // if btn_check and btn_finish exist but textView19 does not, the message names textView19 and
    // tv_beacon_flow is never searched.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_beacon_flow;
      TextView tvBeaconFlow = rootView.findViewById(id);
      if (tvBeaconFlow == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only with all five lookups non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ServiceBeaconBinding((LinearLayout) rootView, btnCheck, btnFinish, textView19,
          tvBeaconFlow, tvMsg);
    }
    // The name comes from the view's own resources, so the message reads "package:id/entry" rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
