/*
 * Binds the activity_web_view layout to typed fields. Its RelativeLayout root holds a WebView, a
 * progress bar, an image, an error ConstraintLayout and three text views. Both inflate overloads
 * inflate the same layout and hand the root to bind. bind resolves the seven views in a fixed
 * order and builds the binding only when all are found. The first absent id stops the lookups and
 * is reported by its resource name in a NullPointerException.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final WebView webView;

  /**
   * Private because bind is the only caller, and it passes views it has already null-checked.
   */
  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutError, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEmoji, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutError = layoutError;
    this.progressBar = progressBar;
    this.tvEmoji = tvEmoji;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the return value as the
    // layout's root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // still set. For example, if tv_emoji is absent, the lookups stop after progressBar and the
    // name of tv_emoji goes into the message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, imageView, layoutError,
          progressBar, tvEmoji, tvLine1, tvLine2, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
