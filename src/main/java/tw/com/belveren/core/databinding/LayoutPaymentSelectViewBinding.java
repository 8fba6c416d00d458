/*
 * Abstract binding for layout_payment_select_view that exposes an arrow image, an icon image, name
 * and description texts and a maintenance-tag text view, plus one bindable PaymentMethodModel
 * variable. The deprecated factories that take a binding component go through
 * ViewDataBinding.inflateInternal or bind with the layout id. The others pass their arguments and
 * a fixed integer to JniLib1708582744.cL and cast the result. The model setter is abstract, so the
 * subclass decides how a new model reaches the views.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.model.PaymentMethodModel;

public abstract class LayoutPaymentSelectViewBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView arrow;

	@NonNull
	public final AppCompatImageView icon;

	@NonNull
	public final AppCompatTextView tvDesc;

	@NonNull
	public final AppCompatTextView tvPaymentName;

	@NonNull
	public final TextView txtMaintainTag;

	@Bindable
	protected PaymentMethodModel mPaymentMethodModel;

	/**
	 * The subclass passes the views in this positional order, and each one is stored unchanged.
	 */
	protected LayoutPaymentSelectViewBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppCompatImageView arrow, AppCompatImageView icon,
			AppCompatTextView tvDesc, AppCompatTextView tvPaymentName, TextView txtMaintainTag) {
		super(_bindingComponent, _root, _localFieldCount);
		this.arrow = arrow;
		this.icon = icon;
		this.tvDesc = tvDesc;
		this.tvPaymentName = tvPaymentName;
		this.txtMaintainTag = txtMaintainTag;
	}

	@NonNull
	@Deprecated
	public static LayoutPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LayoutPaymentSelectViewBinding>inflateInternal(inflater, R.layout.layout_payment_select_view, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static LayoutPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attachToRoot false returns a detached view, so the caller must add it
		// to a parent.
		return ViewDataBinding.<LayoutPaymentSelectViewBinding>inflateInternal(inflater, R.layout.layout_payment_select_view, null, false, component);
	}

	public static LayoutPaymentSelectViewBinding bind(@NonNull View view) {
		return (LayoutPaymentSelectViewBinding) JniLib1708582744.cL(view, 2273);
	}

	@NonNull
	public static LayoutPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
		return (LayoutPaymentSelectViewBinding) JniLib1708582744.cL(inflater, 2274);
	}

	@NonNull
	public static LayoutPaymentSelectViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return (LayoutPaymentSelectViewBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2275);
	}

	@NonNull
	@Deprecated
	public static LayoutPaymentSelectViewBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The layout id passed to ViewDataBinding.bind means the view should be the root of
		// layout_payment_select_view.
		return (LayoutPaymentSelectViewBinding)bind(component, view, R.layout.layout_payment_select_view);
	}

	/**
	 * The implementation decides how a new model is flagged and whether a rebind is scheduled.
	 */
	public abstract void setPaymentMethodModel(@Nullable PaymentMethodModel paymentMethodModel);

	/**
	 * Returns the last model set, or null before any call.
	 */
	@Nullable
	public PaymentMethodModel getPaymentMethodModel() {
		return mPaymentMethodModel;
	}

}
