/*
 * Password entry view that pairs an EditText with a PasswordLayout row of cells and a tap area,
 * eventLayout. While unlocked, a tap on eventLayout focuses the EditText, shows the system soft
 * keyboard and forwards the tap to the layout listener. Each text change updates the cells from
 * the text length and focus and passes the whole text to the BtnOnClickListener. clearPassword
 * swaps in a second watcher so emptying the field redraws the cells without calling that listener,
 * and lockInput replaces the tap handler with one that does nothing.
 */
package tw.com.lanrifen.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.com.lanrifen.keyboard.component.ItemDrawable;
import tw.com.belveren.core.R;

public class NativeKeyboardPasswordLayout extends LinearLayout {
	
	private EditText editText;
	private PasswordLayout passwordLayout;
	
	/**
	 * Called with the full current text after each change, not with the single key pressed, so
	 * deletions are reported too.
	 */
	private BtnOnClickListener btnOnClickListener;
	private OnClickListener layoutOnClickListener;
	
	/**
	 * Its click handler is always the one most recently installed by lockInput; initView installs
	 * the unlocked one.
	 */
	private LinearLayout eventLayout;

	public NativeKeyboardPasswordLayout(Context context) {
		super(context);
		
		initView(context, null);
	}
	
	public NativeKeyboardPasswordLayout(Context context, AttributeSet attr) {
		super(context, attr);
		
		initView(context, attr);
	}
	
	private void initView(Context context, AttributeSet attr) {
		
		// With the one-argument constructor attr is null, so any of these drawables may be null;
		// PasswordAdapter keeps the layout's own image when a background or icon is null.
		TypedArray typedArrayLayout = context.obtainStyledAttributes(attr, R.styleable.ecp_lib_native_keyboard_password_layout);
		Drawable itemActiveImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemActiveImage);
		Drawable itemActiveIconImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemActiveIconImage);
		Drawable itemNormalImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemNormalImage);
		Drawable itemNormalIconImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemNormalIconImage);
		Drawable itemFocusImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemFocusImage);
		Drawable itemFocusIconImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_native_keyboard_password_layout_layoutItemFocusIconImage);
		
		LayoutInflater layout = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout list = (RelativeLayout) layout.inflate(R.layout.ecp_lib_layout_native_keyboard_password, null);
		
		passwordLayout = (PasswordLayout)list.findViewById(R.id.passwordLayout);
		
		editText = (EditText)list.findViewById(R.id.editText);
		// The watcher is attached before anything else can change the text, so the cells and
		// listener follow every edit from the start.
		editText.addTextChangedListener(keyInTextWatcher);
		
		// Replaces the adapter PasswordLayout built from its own attributes, so drawables set on
		// this view win over those on the inner layout.
		passwordLayout.setItemImage(context, new ItemDrawable(itemActiveImage, itemActiveIconImage),
				new ItemDrawable(itemNormalImage, itemNormalIconImage) , new ItemDrawable(itemFocusImage, itemFocusIconImage));
		
		eventLayout = (LinearLayout)list.findViewById(R.id.eventLayout);
		// Starts unlocked so the first tap already focuses the field and opens the keyboard.
		lockInput(false);
		
		addView(list);
	}
	
	//取得焦點 呼叫此方法不需display keyboard畫面
	public void passwordLayoutFocus() {
		editText.requestFocus();
	}
	
	//結束原生鍵盤
	public void passwordLayoutCloseSoftKeyboard(Context context) {
		// Hiding uses the EditText's window token, so it only works while the view is attached to
		// a window.
		closeSoftKeyboard(context, editText);
	}
	
	/**
	 * 彈出軟鍵盤
	 * 
	 * @param context
	 */
	private static void openSoftKeyboard(Context context, EditText editText) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			// Does nothing when no input method manager is available.
			manager.showSoftInput(editText, 0);
		}
	}
	
	/**
	 * 關閉軟鍵盤
	 */
	private static void closeSoftKeyboard(Context context, EditText editText) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null) {
			manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
	
	public String getPassword() {
		// Returns the EditText's current text, which is also what the cells count.
		return editText.getText().toString();
	}
	
	//Clear password without notifying btnOnClickListener
	public void clearPassword() {
		//remove first
		editText.removeTextChangedListener(keyInTextWatcher);
		
		//add second
		editText.addTextChangedListener(clearPasswordTextWatcher);
		
		// Only clearPasswordTextWatcher is attached now, so the cells reset to zero keyed, with
		// the first cell focused if the field has focus, and BtnOnClickListener is not called.
		editText.setText("");
		
		//remove second
		editText.removeTextChangedListener(clearPasswordTextWatcher);
		
		//add first
		editText.addTextChangedListener(keyInTextWatcher);
	}
	
	public void setBtnOnClickListener(BtnOnClickListener listener) {
		this.btnOnClickListener = listener;
	}
	
	public void setLayoutOnClickListener(OnClickListener listener) {
		this.layoutOnClickListener = listener;
	}
	
	public void lockInput(boolean isLock) {
		if(isLock) {
			// The empty handler still makes eventLayout clickable, so taps are taken without
			// focusing the field or opening the keyboard.
			eventLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
				}
			});
		} else {
			eventLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Focus comes first so the soft keyboard opens for this EditText; the external
					// listener runs last and receives eventLayout as the view.
					editText.requestFocus();
					openSoftKeyboard(editText.getContext(), editText);
					
					if(layoutOnClickListener != null) {
						layoutOnClickListener.onClick(view);
					}
				}
			});
		}
	}
	
	public boolean isFocus() {
		return editText.isFocused();
	}
	
	private TextWatcher keyInTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Example: text "123" while focused gives keyed cells 0 to 2, a focused cell 3 and
			// normal cells 4 and 5.
			passwordLayout.setKeyInCount(s.length(), isFocus());
			
			if(btnOnClickListener != null) {
				btnOnClickListener.onClick(s.toString());
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	//Used while clearing password
	private TextWatcher clearPasswordTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Same cell update as keyInTextWatcher but with no listener call; attached only for
			// the duration of clearPassword.
			passwordLayout.setKeyInCount(s.length(), isFocus());
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};

	public void layoutPerformClick() {
		// Runs whichever handler lockInput last installed, so while locked it neither focuses the
		// field nor opens the keyboard.
		eventLayout.performClick();	
	}
}
