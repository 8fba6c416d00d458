/*
 * Shows a user's self-description and birthday on a card and lets the owner edit them in place.
 * The edit button is visible only when isMe is set. Pressing it makes the description focusable,
 * shows a character counter, sets isEdit and notifies the OnInfoListener. While isEdit is true, a
 * tap on the birthday opens a date picker. Hosting code reads the values back through getSlogan
 * and getBirthday and calls setEditFinish to return to read-only display.
 */
package tw.com.eldevan.chat.friend;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.DialogHelper;

public class FriendCardInfoView extends RelativeLayout {

    private final Context mContext;
    private final User mUser;

    private OnInfoListener mOnInfoListener;

    private LinearLayout mNestedScrollView;
    private EditText mAbout;
    private TextView mBirth;
    private TextView mAboutCount;
    private View mEdit;
    /**
     * This is true between a press of the edit button and setEditFinish; it gates the birthday
     * picker and the description's touch handling.
     */
    private boolean isEdit = false;


    private final Dialog mLoadingDialog;
    private String mBarcode;
    private final boolean isMe;

    public FriendCardInfoView(Context context, boolean isMe, User user) {
        super(context);
        this.mContext = context;
        this.isMe = isMe;
        this.mUser = user;
        View v = LayoutInflater.from(context).inflate(R.layout.friend_card_info_view, null);
        // initView must run before setData, because setData writes into the views that initView
        // looks up.
        initView(v);
        addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLoadingDialog = DialogHelper.getLoadingDialog(context);
        mLoadingDialog.setCancelable(false);
        setData();
    }

    private void initView(View v) {

        mNestedScrollView = v.findViewById(R.id.nestedscrollview);
        mEdit = v.findViewById(R.id.friend_card_edit);
        mEdit.setOnClickListener(view -> {
            mAbout.setFocusable(true);
            mAbout.setFocusableInTouchMode(true);
            mEdit.setVisibility(View.GONE);
            // The counter is filled immediately because the text watcher only updates it on later
            // changes.
            mAboutCount.setText(String.format(mContext.getString(R.string.s_100), mAbout.getText().length()));
            mAboutCount.setVisibility(View.VISIBLE);
            isEdit = true;
            mAbout.setHint(R.string.s_簡短地介紹你自己);

            if (mOnInfoListener != null) {
                mOnInfoListener.onEdit();
            }
        });

        mAbout = v.findViewById(R.id.friend_card_about);
        mAbout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the focused description is being edited, the parent is told not to
                // intercept touches so the text box can scroll its own content. An ACTION_SCROLL
                // event hands interception back to the parent and is consumed here.
                if (mAbout.hasFocus() && isEdit) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
        mBirth = v.findViewById(R.id.friend_card_birth);
        mBirth.setOnClickListener(view -> {
            if (!isEdit)
                return;

            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // The picker starts on today's date unless the stored birthday parses as yyyy/MM/dd; a
            // parse failure keeps today's date.
            if (!TextUtils.isEmpty(mUser.getBirthday())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    c.setTime(sdf.parse(mUser.getBirthday()));
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int moth, int day) {
                    // DatePicker months are zero-based, hence the +1. Day and month are not
                    // zero-padded, so year 2001, month 2, day 7 shows as "2001/3/7". Only the
                    // displayed text changes here, and getBirthday later returns it.
                    mBirth.setText(year + "/" + (moth + 1) + "/" + day);
                }
            }, mYear, mMonth, mDay);
            dialog.show();
        });

        mAboutCount = v.findViewById(R.id.about_count);

        mAbout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is refreshed with the current text length on every change, formatted
                // through R.string.s_100.
                mAboutCount.setText(String.format(mContext.getString(R.string.s_100), mAbout.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;

    }


    /**
     * This returns the displayed text, which is either the stored birthday or the picker's
     * unpadded form.
     */
    public String getBirthday() {
        return mBirth.getText().toString();
    }

    public String getSlogan() {
        return mAbout.getText().toString();
    }

    public void setBirthday(String birth) {
        mBirth.setText(birth);
    }

    public void setSlogan(String slogan) {
        mAbout.setText(slogan);
    }

    /**
     * This reverses the edit button's changes: the description can no longer take focus, the
     * counter hides and the edit button returns. The text then scrolls back to its start and the
     * empty-state hint R.string.s_尚無資訊 is set.
     */
    public void setEditFinish() {
        mAbout.setFocusable(false);
        mAbout.setFocusableInTouchMode(false);
        mAbout.setBackground(null);
        mAbout.setHint("");
        mAboutCount.setVisibility(View.GONE);

        mEdit.setVisibility(View.VISIBLE);

        isEdit = false;
        mAbout.scrollTo(0, 0);
        mAbout.setHint(R.string.s_尚無資訊);
    }

    private void setData() {

        // Empty values are skipped so the layout's own text or hint stays in place.
        if (!TextUtils.isEmpty(mUser.getSlogan())) {
            mAbout.setText(mUser.getSlogan());
        }

        if (!TextUtils.isEmpty(mUser.getBirthday())) {
            mBirth.setText(mUser.getBirthday());
        }

        if (isMe) {
            mEdit.setVisibility(View.VISIBLE);
        } else {
            mEdit.setVisibility(View.GONE);
        }
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.mOnInfoListener = onInfoListener;
    }


    /**
     * The listener is called on each press of the edit button, after the view has switched to
     * editing.
     */
    public interface OnInfoListener {
        void onEdit();
    }


}
