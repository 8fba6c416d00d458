/*
 * A search box with a search icon and a clear button that passes clear clicks, text changes and
 * editor actions to an OnListener. One text watcher shows the clear button only while there is
 * text and forwards each change; a second hides the search icon as soon as text appears. A
 * keyboard visibility listener on the host Activity swaps the box's background and icons as the
 * soft keyboard opens and closes, and clears focus on close.
 */
package tw.com.eldevan.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import tw.com.eldevan.chat.R;

public class SearchBarView extends RelativeLayout {

    private final Context mContext;
    private ImageView mSearchIcon;
    private ImageView mSearchClear;
    private AutoCompleteTextView mSearchEditText;
    private RelativeLayout mSearchLayout;

    private OnListener mListener;

    public interface OnListener {
        void onClearSearch();
        void onTextChanged(CharSequence charSequence, int start, int before, int count);
        void setOnEditorAction(TextView v, int actionId, KeyEvent event);
    }

    public SearchBarView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and added with default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_bar, null);
        addView(view);
        mSearchLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
        mSearchIcon = (ImageView) view.findViewById(R.id.search_icon);
        // Looked up on this view rather than the inflated root; it is found because the root was
        // already added.
        mSearchClear = findViewById(R.id.search_clear);
        // Only notifies the listener; the text itself is not cleared here.
        mSearchClear.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClearSearch();
            }
        });
        mSearchEditText = (AutoCompleteTextView) view.findViewById(R.id.search_edit);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (mSearchEditText.getText().length() == 0) {
                    mSearchClear.setVisibility(GONE);
                } else {
                    mSearchClear.setVisibility(VISIBLE);
                }
                if (mListener != null) {
                    mListener.onTextChanged(charSequence, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (mListener != null) {
                mListener.setOnEditorAction(v, actionId, event);
            }
            // Returning false lets the editor's default handling of the action still run after the
            // listener is told.
            return false;
        });
        // KeyboardVisibilityEvent needs the Activity, which scanForActivity finds by unwrapping
        // the context.
        KeyboardVisibilityEvent.setEventListener(scanForActivity(mContext), isOpen -> {
            // Keyboard open: focus background and no search icon, with the clear button shown only
            // when there is text; keyboard closed: plain stroke, search icon back, clear button
            // hidden and focus dropped.
            if (isOpen) {
                mSearchLayout.setBackgroundResource(R.drawable.search_stoke_focus);
                if (mSearchEditText.getText().length() > 0) {
                    mSearchClear.setVisibility(VISIBLE);
                    mSearchIcon.setVisibility(GONE);
                } else {
                    mSearchIcon.setVisibility(GONE);
                }
            } else {
                mSearchLayout.setBackgroundResource(R.drawable.vc_stroke);
                mSearchIcon.setVisibility(VISIBLE);
                mSearchClear.setVisibility(GONE);
                mSearchEditText.clearFocus();
            }
        });
        // This second watcher runs on every change alongside the first and hides the search icon
        // even while the keyboard is closed.
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s + "";
                if (text.length() > 0) {
                    mSearchIcon.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }


    public void setText(String str) {
        mSearchEditText.setText(str);
    }
    public String getText() {
        return mSearchEditText.getText().toString();
    }

    public ImageView getClearIcon() {
        return mSearchClear;
    }

    public ImageView getSearchIcon() {
        return mSearchIcon;
    }

    public AutoCompleteTextView getSearchEdit() {
        return mSearchEditText;
    }

    public void setListener(OnListener onListener) {
        mListener = onListener;
    }

    /**
     * Walks down the ContextWrapper chain through base contexts until it reaches an Activity,
     * returning null if the chain ends without one.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof Activity) return (Activity) context;
        else if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
