package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.util.Logger;

/**
 *
 * 用了如果只想顯示TAG可以這樣
 *  setFocusable(false);
 *  setEnabled(false);
 *  setCursorVisible(false);
 */
public class TagEditText extends AppCompatEditText implements TextWatcher {

    private Context mContext;

    private TagPopupWindow popupWindow;

    private int mBefore, mCount, mStart;

    //加在@前面的
    private boolean isFrontTag = false;
    private int mFrontCount = 0;
    private int mSelection;

    //是否為選取人狀態
    private boolean isSelect = true;
    //key 是人，value是Cursor的Index
    private ConcurrentHashMap<User, Integer> mTagMap = new ConcurrentHashMap<User, Integer>();
    private LinkedHashMap<User, Integer> mFrontArray = new LinkedHashMap<User, Integer>();
    //key是id，value是人名
    private HashMap<String, String> mTagsMap = new HashMap<String, String>();
    private ViewTreeObserver mViewTreeObserver;
    //上層的觀察粉絲們
    private TextWatcher mTextWatcher;
    //View的高度
    private int viewHeight;

    private int mType;

    public static final int TIMELINE = 0;
    public static final int TIMELINE_DETAIL = 1;
    public static final int TALK = 2;
    private String mGroupId;
    private char mHashTagChar = '#';

    private String mText = "";
    private boolean isIncompatible;

    public void setMyCustomTextWatcher(TextWatcher watcher) {
        mTextWatcher = watcher;
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        addTextChangedListener(this);

        popupWindow = new TagPopupWindow(mContext);
        popupWindow.setOnSelectTagListener(new TagPopupWindow.OnSelectTagListener() {

            public void onSelectFinish(User user, int start, int end, String newText) {

                isSelect = true;
                isFrontTag = true;
                mTagsMap.put(user.getUserId(), user.getName());
                refreshTagText(user, start, end, newText);
            }
        });

        mViewTreeObserver = getViewTreeObserver();

        if (mViewTreeObserver.isAlive()) {

            mViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                public void onGlobalLayout() {
                    viewHeight = getHeight();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

                        getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    } else {

                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }


            });
        }

        setText(getText(), BufferType.SPANNABLE);
    }


    public void setGroupUsers(String groupId, int type) {

        mGroupId = groupId;
        if (type == TALK) {
            popupWindow.setGroupUserForTalk(groupId);
        } else {
            popupWindow.setGroupUser(groupId);
        }
        mType = type;
    }


    public void setTargetUser(String userId) {

        User user = MyFriend.getUserByUserId(userId);
        popupWindow.setTargetUser(user);
    }


    public void setTargetUsers(ArrayList<User> userList) {

        popupWindow.setTargetUsers(userList);
    }


    private void refreshTagText(User user, int start, int end, String newText) {
        start--;
        if (start > getText().toString().length() || end > getText().toString().length()) {

            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.replace(start, end, newText);
        setText(ssb, BufferType.SPANNABLE);
        int newEnd = newText.length();
        isSelect = true;
        MyTagSpan span = new MyTagSpan();
        SpannableString spannableString = new SpannableString(getText());
        spannableString.setSpan(span, start, start + newEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString, BufferType.SPANNABLE);
        newEnd = end + newText.length() - 1;
        if (getText().toString().length() >= newEnd) {

            setSelection(newEnd);
        }


        isFrontTag = false;
        mFrontArray.clear();
        mFrontCount = 0;
    }

    public ArrayList<User> getTagArray() {

        ArrayList<User> arrayList = new ArrayList<>();
        arrayList.addAll(mTagMap.keySet());
        return arrayList;
    }

    public HashMap<String, String> getTagsMap() {
        return mTagsMap;
    }

    public void clearTagsMap() {
        mTagsMap.clear();
    }

    //编辑好的情况下直接设置
    public void setTagText(String content, HashMap<String, String> userArray) {
        mTagsMap.putAll(userArray);
        SpannableStringBuilder ssb;
        if (!TextUtils.isEmpty(content)) {
            ssb = new SpannableStringBuilder(content);
        } else {
            ssb = (SpannableStringBuilder) getText();
        }
        Pattern pattern;
        Matcher matcher;
        for (String id : userArray.keySet()) {
            pattern = Pattern.compile(Pattern.quote("@" + userArray.get(id) + " "));
            matcher = pattern.matcher(ssb);
            String name = "@" + MyFriend.getUserNameByUserId(id) + " ";
            ssb = new SpannableStringBuilder(matcher.replaceAll(name));
        }

        for (String id : userArray.keySet()) {
            String name = "@" + MyFriend.getUserNameByUserId(id) + " ";
            String regex = Pattern.quote(name);
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(ssb);
            while (m.find()) {
                int start = m.start();
                MyTagSpan span = new MyTagSpan();
                Logger.e("### setSpan = " + start + ", " + ssb.length() + ", " + regex.length());
                int end = m.end() - 1;
                if (end > ssb.length()) {
                    end = ssb.length();
                }
                ssb.setSpan(span, start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        isSelect = true;
        setText(ssb, BufferType.SPANNABLE);
    }

    public String getTagText() {
        sortTagMap();
        return new StringBuffer(getText().toString()).toString();
    }


    private void removeSpannable(int start, int end) {
        Spannable spannable = getText();
        MyTagSpan[] spans = spannable.getSpans(start, end, MyTagSpan.class);
        for (MyTagSpan span : spans) {
            spannable.removeSpan(span);
        }
        StyleSpan[] spans2 = spannable.getSpans(start, end, StyleSpan.class);
        for (StyleSpan span : spans2) {
            spannable.removeSpan(span);
        }
    }

    public class MyTagSpan extends ClickableSpan {
        public MyTagSpan() {
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#094696"));
            ds.setUnderlineText(false);
        }
    }

    public void setIsOneByOne(boolean isOneByOne) {
        this.isOneByOne = isOneByOne;
    }

    private boolean isOneByOne;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        mStart = start;
        mBefore = before;
        mCount = count;

        if(TextUtils.isEmpty(s.toString())){
            if(mTagsMap != null) {
                mTagsMap.clear();//当文本框没东西的时候要把map清空
            }
        }

        if (mTextWatcher != null) {

            mTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (mTextWatcher != null) {

            mTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (mTextWatcher != null) {

            mTextWatcher.afterTextChanged(s);
        }
        Logger.e("mStart = " + mStart + ", mBefore = " + mBefore + ", mCount = " + mCount + ", text = " + s.toString());

        if (isSelect) {
            isSelect = false;
            mText = s.toString();
            return;
        }
        isFrontTag = false;
        handleTagText();
        if (s.length() != 0 && !s.toString().equals("@ ")) {
            if (isOneByOne) {
                return;
            } else {
                final int size = popupWindow.showTag(s.toString(), getSelectionStart(), mTagMap);
                post(new Runnable() {
                    @Override
                    public void run() {
                        showTimeLinePop(size);
                    }
                });
            }
        }
        setColorsToAllHashTags(s.toString());
        //刪除的文字含有#時，移除後面的標籤樣式
        if (this.mBefore > this.mCount && this.mStart < this.mText.length() &&
                this.mStart + this.mBefore < this.mText.length()) {

            if (this.mText.substring(this.mStart,this.mStart+this.mBefore).contains("#")) {
                for (int i = this.mStart + 1; i < this.mText.length(); ++i) {
                    char ch = this.mText.charAt(i);
                    boolean isValidHashTagChar = Character.isLetterOrDigit(ch) || '_' == ch;
                    if (!isValidHashTagChar || i == (this.mText.length() - 1)) {

                        removeSpannable((SpannableStringBuilder) getText(), this.mStart, i);
                        break;
                    }
                }
            }
        }

        mText = s.toString();
    }


    private void setColorsToAllHashTags(final CharSequence inputText) {
        Spannable ss = getText();
        int i = 0;
        while (i < inputText.length() - 1) {
            final char cbefore = i > 0 ? inputText.charAt(i - 1) : '\u0000';
            final char ch = inputText.charAt(i);

            final char cafter = ((i + 1) < inputText.length()) ? inputText.charAt(i + 1) : '\u0000';

            if(ch == '#' && (cbefore == ' ' || cbefore == '\n' || i == 0)){
                int next =  findNextValidHashTagChar(inputText, i);
                MyTagSpan span = new MyTagSpan();
                if((i+1) <inputText.length()) {
                    if (!isIncompatible && !(ch == '#' && (cafter == ' ' || cafter == '\n'))) {
                        ss.setSpan(span, i, next,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                i = next;
                continue;
            }else if((i+1) <inputText.length()){
                final char cafter2 = inputText.charAt(i+1);
                if(ch == '#' && cbefore != ' ' && cbefore != '\n'){
                    int next =  findNextValidHashTagChar(inputText, i+1);

                    removeSpannable(ss,i,next);
                    i = next;
                    continue;
                }else if(ch=='\n' && cafter2 != '#'){
                    boolean isRemove = false;
                    if(mTagMap.size() != 0) {
                        for (int idx : mTagMap.values()) {
                            if (idx - 1 == i || idx - 1 == i + 1) {
                            } else {
                                if (getSelectionStart() - 1 == i) {   //mean now is "@user\n"
                                    isRemove = true;
                                    break;
                                }
                            }
                        }

                        if(isRemove){
                            int next =  findNextValidHashTagChar(inputText, i+1);
                            removeSpannable(ss,i,next);
                            i = next;
                            continue;
                        }
                    }else{
                        int next =  findNextValidHashTagChar(inputText, i+1);
                        removeSpannable(ss,i,next);
                        i = next;
                        continue;
                    }
                }
            }

            i++;
        }
    }


    private void removeSpannable(Spannable ss,int start,int end){
        MyTagSpan[] spans = ss.getSpans(start, end,
                MyTagSpan.class);
        for (MyTagSpan span : spans) {
            ss.removeSpan(span);
        }
        StyleSpan[] styleSpans = ss.getSpans(start, end,
                StyleSpan.class);
        for (StyleSpan span : styleSpans) {
            ss.removeSpan(span);
        }
    }


    private int findNextValidHashTagChar(
            final CharSequence inputText, final int first) {

        isIncompatible = false;
        int next = -1;
        for (int i = first + 1; i < inputText.length(); ++i) {
            final char ch = inputText.charAt(i);
            boolean isValidHashTagChar = Character.isLetterOrDigit(ch) || '_' == ch;
            if (!isValidHashTagChar) {
                if(ch !=' ' && ch!='\n'){
                    isIncompatible = true;
                }
                next = i;
                break;
            }

            if(ch !='\n' && i > first + 1 && inputText.charAt(i-1) == mHashTagChar){
                next = i;
                isIncompatible = true;
                break;
            }
        }

        return next == -1 ? inputText.length() : next;
    }

    //处理@的內容
    private void handleTagText() {
        if (mBefore > mCount) {
            deleteText();
        } else if (mCount >= 1) {
            enterText();
        }
    }

    //在@人名前面輸入時更新位置
    private void enterTextFrontTag(User user, int key) {
        if (this.getSelectionStart() != 0) {
            String inputStr = String.valueOf(getText().toString().charAt(getSelectionStart() - 1));

            if (popupWindow.isTagAt() && !inputStr.equals("@")) {
                isFrontTag = true;
                mFrontArray.put(user, mFrontCount);
            }
        }
        if (mCount != (mStart + mBefore)) {

            key = key + (mCount - mBefore);

        } else {

            key = key + 1;
        }

        if (key < getText().length()) {
            mTagMap.put(user, key);
        }
    }

    private void removeTag(User user, int start, int end) {
        removeSpannable(start, end);
        mTagMap.remove(user);
        setSelection(mSelection);
    }

    //处理@的輸入
    private void enterText() {
        mSelection = getSelectionStart();
        if (mTagMap.size() > 0) {
            for (User user : mTagMap.keySet()) {
                String key = user.getName();
                int value = mTagMap.get(user);
                if ((mStart) < value) {

                    if (((mStart + mBefore) > value) && (mStart + mBefore) < (key.length() + value)) {

                        removeTag(user, value, length() * 2);

                    } else {

                        enterTextFrontTag(user, value);
                    }

                } else {
                    if ((mStart + mBefore) > value && (mStart + mBefore) < (key.length() + value)) {

                        removeTag(user, value, (key.length() + value));

                    } else if ((mCount + mStart) == (key.length() + value + 1)) {
                        if (mCount != mBefore) {
                            removeTag(user, value, (key.length() + value));

                        } else {
                            continue;
                        }

                    } else {
                        if ((mStart > value) && (mStart < (key.length() + value)) && (mBefore > 1)) {

                            removeTag(user, value, (key.length() + value));

                        } else {
                            if (mStart == value) {
                                if ((key.length() + value) <= mBefore) {
                                    if ((mBefore - mCount) == 1) {
                                        mTagMap.remove(user);
                                        getText().replace(value, (key.length() + value) - 1, "");
                                    } else {
                                        mTagMap.remove(user);
                                    }
                                } else {
                                    enterTextFrontTag(user, value);
                                }
                            }

                        }


                    }
                }
            }

            if (isFrontTag) {
                mFrontCount++;
            }
        }
    }

    //处理@的刪除
    private void deleteText() {
        if (mTagMap.size() > 0) {
            for (User user : mTagMap.keySet()) {
                String key = user.getName();
                if (mTagMap.size() == 0) {

                    break;
                }
                int value = mTagMap.get(user);
                if ((mStart + mBefore) <= value) {
                    //删除后面有人名

                    if (mFrontCount != 0) {
                        mFrontCount--;
                    }
                    value = value - (mBefore - mCount);
                    if (value > 0) {
                        mTagMap.put(user, value);
                    }
                    continue;
                } else if (mStart >= value && mStart <= (key.length() + value)) {
                    //刪除位置在人名範圍內
                    mTagMap.remove(user);

                    if (getText().length() >= (key.length() + value)) {
                        int savedStart = mStart, savedBefore = mBefore, savedCount = mCount;
                        isSelect = true;
                        getText().replace(value, (key.length() + value), "");
                        mStart = savedStart;
                        mBefore = savedBefore;
                        mCount = savedCount;
                    }

                } else if ((mStart + mBefore) > value && (mStart + mBefore) < (key.length() + value) && mBefore > 1) {

                    continue;
                } else if (value >= mStart && (key.length() + value) <= (mStart + mBefore)) {
                    //人名和mStart全包起
                    mTagMap.remove(user);
                    continue;
                } else if ((mCount + mStart) > value && (mCount + mStart) < (key.length() + value)) {
                    //人名和start相叠加
                    mTagMap.remove(user);
                    if (getText().length() >= (key.length() + value)) {

                        getText().replace(value, (key.length() + value), "");
                    }
                }
            }
        }
    }

    //彈出上下箭號指擇
    private void showTimeLinePop(int size) {
        int Xoff = 0;
        int Yoff = 0;

        popupWindow.setSelectionTop();
        int[] location = new int[2];
        getLocationInWindow(location);

        Logger.e("showTimeLinePop size" + size);
        //高度用像素計算 和TIMELINE_DETAIL一樣
        Yoff = -(popupWindow.getListHeight() + mContext.getResources().getDimensionPixelSize(R.dimen.PXP81_PX));

        int tt = viewHeight + mContext.getResources().getDimensionPixelSize(R.dimen.PXP200_PX);

        if (mType == TIMELINE_DETAIL) {

            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.showAsDropDown(this, Xoff, Yoff);

        } else if (mType == TIMELINE) {

            int line = getLineCount();
            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            Logger.e("showTimeLinePop getCurrentCursorLine()=" + getCurrentCursorLine() + " line=" + line);
            if (getCurrentCursorLine() >= 5) {
                if (size == 1) {

                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], tt + (getLineHeight() / 2));
                } else if (size == 2) {
                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], tt - (getLineHeight() * 2) - 20);
                } else {

                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], tt - (getLineHeight() * 3) - 20);
                }
                Logger.e("showTimeLinePop getCurrentCursorLine() >= 5 tt=" + (tt - (getLineHeight() * 3)));
            } else {
                if ((getCurrentCursorLine() + 1) >= 2) {
                    Logger.e("showTimeLinePop getCurrentCursorLine() + 1 >= 2  ");
                    int otherLHeight = mContext.getResources().getDimensionPixelSize(R.dimen.PXP35_PX);

                    if (line > (getCurrentCursorLine() + 1) && line >= 5) {

                        popupWindow.showAsDropDown(this, Xoff, Yoff + otherLHeight - (getLineHeight() * (line - getCurrentCursorLine() - 1)));
                    } else {
                        if (line > (getCurrentCursorLine() + 1) && line >= 2 && line < 5) {
                            int otherLHeight2 = mContext.getResources().getDimensionPixelSize(R.dimen.PXP50_PX);

                            popupWindow.showAsDropDown(this, Xoff, Yoff + otherLHeight2 - (getLineHeight() * (line - getCurrentCursorLine())));
                        } else {
                            int offSetHeight = mContext.getResources().getDimensionPixelSize(R.dimen.PXP15_PX);
                            popupWindow.showAsDropDown(this, Xoff, Yoff - otherLHeight + (getCurrentCursorLine() * offSetHeight));
                        }
                    }
                } else {

                    popupWindow.showAsDropDown(this, Xoff, Yoff - getLineHeight());
                }
            }
        } else if (mType == TALK) {
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.showAsDropDown(this, -100, Yoff);
        }

        if (size == 0) popupWindow.dismiss();
        popupWindow.setSelectionTop();

    }

    public void dismissPopupWindow(){
        popupWindow.dismiss();
    }

    // 获取当前Cursor在第几行
    private int getCurrentCursorLine() {
        int selectionStart = Selection.getSelectionStart(getText());
        if (selectionStart >= 0) {
            String input = getText().toString();
            input = input.substring(0, selectionStart);
            return countOccurrences(input, '\n');
        }
        return -1;
    }

    public static int countOccurrences(String input, char targetChar) {
        int count = 0;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == targetChar) {
                count++;
            }
        }
        return count;
    }

    private List<Map.Entry<User, Integer>> sortTagMap() {
        // 将map.entrySet()转换成list并升序排序
        List<Map.Entry<User, Integer>> list = new ArrayList<Map.Entry<User, Integer>>(mTagMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<User, Integer>>() {
            public int compare(Map.Entry<User, Integer> o1, Map.Entry<User, Integer> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        return list;
    }

}
