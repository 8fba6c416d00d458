/*
 * Abstract data-binding class for the layout_bonus_progress layout that exposes its four ImageView
 * children as public final fields and offers static factories that inflate the layout or bind an
 * existing view. The deprecated overloads that take a binding component go straight to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource id. The other
 * overloads pass their arguments plus a fixed integer to JniLib1708582744.cL and cast whatever it
 * returns. A concrete subclass looks the views up and hands them to the protected constructor.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public abstract class LayoutBonusProgressBinding extends ViewDataBinding {
	@NonNull
	public final ImageView dot1;

	@NonNull
	public final ImageView dot2;

	@NonNull
	public final ImageView dot3;

	@NonNull
	public final ImageView dot4;

	/**
	 * Subclasses must pass the views in this order; _localFieldCount goes to ViewDataBinding as
	 * the number of observable local fields it tracks.
	 */
	protected LayoutBonusProgressBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView dot1, ImageView dot2, ImageView dot3,
			ImageView dot4) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dot1 = dot1;
		this.dot2 = dot2;
		this.dot3 = dot3;
		this.dot4 = dot4;
	}

	@NonNull
	@Deprecated
	public static LayoutBonusProgressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LayoutBonusProgressBinding>inflateInternal(inflater, R.layout.layout_bonus_progress, root, attachToRoot, component);
	}

	@NonNull
	public static LayoutBonusProgressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return (LayoutBonusProgressBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2265);
	}

	@NonNull
	public static LayoutBonusProgressBinding inflate(@NonNull LayoutInflater inflater) {
		return (LayoutBonusProgressBinding) JniLib1708582744.cL(inflater, 2264);
	}

	@NonNull
	@Deprecated
	public static LayoutBonusProgressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attachToRoot false returns the inflated view unattached, so the caller
		// must add binding.getRoot() to a parent.
		return ViewDataBinding.<LayoutBonusProgressBinding>inflateInternal(inflater, R.layout.layout_bonus_progress, null, false, component);
	}

	@NonNull
	@Deprecated
	public static LayoutBonusProgressBinding bind(@NonNull View view, @Nullable Object component) {
		// The view is expected to be the root of layout_bonus_progress, because the layout id is
		// what ViewDataBinding.bind matches against.
		return (LayoutBonusProgressBinding)bind(component, view, R.layout.layout_bonus_progress);
	}

	@NonNull
	public static LayoutBonusProgressBinding bind(@NonNull View view) {
		return (LayoutBonusProgressBinding) JniLib1708582744.cL(view, 2263);
	}

}
