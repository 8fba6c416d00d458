/*
 * Binds activity_fami_pay_settings, whose root is a ScrollView, to four RelativeLayout children.
 * bind checks the four ids one by one and throws a NullPointerException naming the first absent
 * one. inflate builds the tree from the layout and routes it through the same bind.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

/**
 * Instances exist only via bind, so all four public fields are non-null.
 */
public final class ActivityFamiPaySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout viewCathayDigitalCard;

  @NonNull
  public final RelativeLayout viewCcManagement;

  @NonNull
  public final RelativeLayout viewMyFamiPayTerms;

  @NonNull
  public final RelativeLayout viewPayPwdSettings;

  private ActivityFamiPaySettingsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout viewCathayDigitalCard, @NonNull RelativeLayout viewCcManagement,
      @NonNull RelativeLayout viewMyFamiPayTerms, @NonNull RelativeLayout viewPayPwdSettings) {
    this.rootView = rootView;
    this.viewCathayDigitalCard = viewCathayDigitalCard;
    this.viewCcManagement = viewCcManagement;
    this.viewMyFamiPayTerms = viewMyFamiPayTerms;
    this.viewPayPwdSettings = viewPayPwdSettings;
  }

  /**
   * Narrows the return type to ScrollView, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamiPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamiPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_fami_pay_settings, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ScrollView. Otherwise the cast before construction throws
   * ClassCastException, even when all four children were found.
   */
  @NonNull
  public static ActivityFamiPaySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_cathay_digital_card;
      RelativeLayout viewCathayDigitalCard = rootView.findViewById(id);
      if (viewCathayDigitalCard == null) {
        break missingId;
      }

      id = R.id.view_cc_management;
      RelativeLayout viewCcManagement = rootView.findViewById(id);
      if (viewCcManagement == null) {
        break missingId;
      }

      // This id is checked third. If it and view_pay_pwd_settings are both absent, only
      // view_My_fami_pay_terms appears in the message.
      id = R.id.view_My_fami_pay_terms;
      RelativeLayout viewMyFamiPayTerms = rootView.findViewById(id);
      if (viewMyFamiPayTerms == null) {
        break missingId;
      }

      id = R.id.view_pay_pwd_settings;
      RelativeLayout viewPayPwdSettings = rootView.findViewById(id);
      if (viewPayPwdSettings == null) {
        break missingId;
      }

      return new ActivityFamiPaySettingsBinding((ScrollView) rootView, viewCathayDigitalCard,
          viewCcManagement, viewMyFamiPayTerms, viewPayPwdSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
