/*
 * Abstract binding for layout_twqr_fisc_item, with no bindable variables, that exposes a
 * KeyBackEditText input, its ConstraintLayout container, a title text view and a plain View. The
 * deprecated factories that take a binding component go through ViewDataBinding.inflateInternal or
 * bind with the layout id. The other overloads pass their arguments plus a fixed integer to
 * JniLib1708582744.cL and cast the result.
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;
import tw.com.belveren.core.other.KeyBackEditText;

public abstract class LayoutTwqrFiscItemBinding extends ViewDataBinding {
	@NonNull
	public final KeyBackEditText etItem;

	@NonNull
	public final ConstraintLayout layItem;

	@NonNull
	public final AppCompatTextView txtItemTitle;

	@NonNull
	public final View vItemLine;

	/**
	 * The subclass supplies the four views in this positional order, and each one is stored as
	 * given.
	 */
	protected LayoutTwqrFiscItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			KeyBackEditText etItem, ConstraintLayout layItem, AppCompatTextView txtItemTitle,
			View vItemLine) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etItem = etItem;
		this.layItem = layItem;
		this.txtItemTitle = txtItemTitle;
		this.vItemLine = vItemLine;
	}

	@NonNull
	@Deprecated
	public static LayoutTwqrFiscItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LayoutTwqrFiscItemBinding>inflateInternal(inflater, R.layout.layout_twqr_fisc_item, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static LayoutTwqrFiscItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attachToRoot false leaves the returned view detached, so the caller
		// must attach it.
		return ViewDataBinding.<LayoutTwqrFiscItemBinding>inflateInternal(inflater, R.layout.layout_twqr_fisc_item, null, false, component);
	}

	public static LayoutTwqrFiscItemBinding bind(@NonNull View view) {
		return (LayoutTwqrFiscItemBinding) JniLib1708582744.cL(view, 2277);
	}

	@NonNull
	public static LayoutTwqrFiscItemBinding inflate(@NonNull LayoutInflater inflater) {
		return (LayoutTwqrFiscItemBinding) JniLib1708582744.cL(inflater, 2278);
	}

	@NonNull
	public static LayoutTwqrFiscItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return (LayoutTwqrFiscItemBinding) JniLib1708582744.cL(inflater, root, attachToRoot, 2279);
	}

	@NonNull
	@Deprecated
	public static LayoutTwqrFiscItemBinding bind(@NonNull View view, @Nullable Object component) {
		// ViewDataBinding.bind is given this layout's id, so the view should be the inflated root
		// of layout_twqr_fisc_item.
		return (LayoutTwqrFiscItemBinding)bind(component, view, R.layout.layout_twqr_fisc_item);
	}

}
