/*
 * Abstract binding for layout_fragment_register_complete that holds fifteen view references and
 * two bindable variables, a RegisterCompletePageModel and a RegisterCompletePagePresenter. The
 * deprecated factories that take a binding component go through ViewDataBinding.inflateInternal or
 * bind with the layout id. The others pass their arguments and a fixed integer to
 * JniLib1708582744.cL and cast the result. The setters are abstract, so the concrete subclass
 * decides whether a new value sets dirty flags and requests a rebind. The getters return the
 * protected fields as they stand.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.register.model.RegisterCompletePageModel;
import tw.com.belveren.core.register.presenter.RegisterCompletePagePresenter;

public abstract class LayoutFragmentRegisterCompleteBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView appCompatImageView;

	@NonNull
	public final AppCompatImageView appCompatImageView2;

	@NonNull
	public final ConstraintLayout constraintlayout;

	@NonNull
	public final CardView containerIdCardBtns;

	@NonNull
	public final AppCompatImageView ivClose;

	@NonNull
	public final TextView reg2Text;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView textView;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView3;

	@NonNull
	public final TextView textView4;

	@NonNull
	public final TextView textView8;

	@NonNull
	public final TextView tvIdCard;

	@NonNull
	public final TextView tvNoIdCard;

	@NonNull
	public final TextView tvResidentCertificate;

	@Bindable
	protected RegisterCompletePageModel mMModel;

	/**
	 * Holds the presenter variable. Its BR id, BR.mPresenter, is the one the subclass names in
	 * change notifications.
	 */
	@Bindable
	protected RegisterCompletePagePresenter mMPresenter;

	/**
	 * The subclass must supply the views in exactly this parameter order, since each argument is
	 * assigned to its field by position.
	 */
	protected LayoutFragmentRegisterCompleteBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppCompatImageView appCompatImageView,
			AppCompatImageView appCompatImageView2, ConstraintLayout constraintlayout,
			CardView containerIdCardBtns, AppCompatImageView ivClose, TextView reg2Text,
			NestedScrollView scrollView, TextView textView, TextView textView2, TextView textView3,
			TextView textView4, TextView textView8, TextView tvIdCard, TextView tvNoIdCard,
			TextView tvResidentCertificate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appCompatImageView = appCompatImageView;
		this.appCompatImageView2 = appCompatImageView2;
		this.constraintlayout = constraintlayout;
		this.containerIdCardBtns = containerIdCardBtns;
		this.ivClose = ivClose;
		this.reg2Text = reg2Text;
		this.scrollView = scrollView;
		this.textView = textView;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView8 = textView8;
		this.tvIdCard = tvIdCard;
		this.tvNoIdCard = tvNoIdCard;
		this.tvResidentCertificate = tvResidentCertificate;
	}

	@NonNull
	@Deprecated
	public static LayoutFragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates with an explicit binding component; attachToRoot decides whether the new view
		// is added to root right away.
		return ViewDataBinding.<LayoutFragmentRegisterCompleteBinding>inflateInternal(inflater, R.layout.layout_fragment_register_complete, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static LayoutFragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With a null root and attachToRoot false, the caller is left to attach the returned root
		// view.
		return ViewDataBinding.<LayoutFragmentRegisterCompleteBinding>inflateInternal(inflater, R.layout.layout_fragment_register_complete, null, false, component);
	}

	public static LayoutFragmentRegisterCompleteBinding bind(@NonNull View view) {
		return (LayoutFragmentRegisterCompleteBinding) JniLib1708582744.cL(view, 2268);
	}

	@NonNull
	public static LayoutFragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
		return (LayoutFragmentRegisterCompleteBinding) JniLib1708582744.cL(inflater, 2269);
	}

	@NonNull
	public static LayoutFragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return (LayoutFragmentRegisterCompleteBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2270);
	}

	@NonNull
	@Deprecated
	public static LayoutFragmentRegisterCompleteBinding bind(@NonNull View view,
			@Nullable Object component) {
		// ViewDataBinding.bind is given this layout's id, so the view should be the inflated root
		// of layout_fragment_register_complete.
		return (LayoutFragmentRegisterCompleteBinding)bind(component, view, R.layout.layout_fragment_register_complete);
	}

	/**
	 * The implementation decides what follows from setting the model, such as whether a rebind is
	 * scheduled.
	 */
	public abstract void setMModel(@Nullable RegisterCompletePageModel mModel);

	/**
	 * Returns the last value stored by the subclass setter, or null if none was set.
	 */
	@Nullable
	public RegisterCompletePageModel getMModel() {
		return mMModel;
	}

	/**
	 * Setting the presenter is expected to go through the subclass, which owns the dirty-flag
	 * bookkeeping.
	 */
	public abstract void setMPresenter(@Nullable RegisterCompletePagePresenter mPresenter);

	@Nullable
	public RegisterCompletePagePresenter getMPresenter() {
		return mMPresenter;
	}

}
