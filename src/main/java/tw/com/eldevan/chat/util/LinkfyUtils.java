/*
 * Turns plain message text into styled, tappable text for TextViews and for caller-supplied
 * builders. Web addresses become underlined URL spans. Embedded user-id markers of the form
 * "///;id;///" are replaced in place by display names and made clickable. In the autoLinkForRT
 * variants, hashtags also become clickable. A search keyword can be highlighted. The auto methods
 * store the context, group id and listener on the instance, and the anonymous spans read them back
 * when tapped. SensibleLinkMovementMethod, installed on the view, sends each finger-up to the
 * touched span and holds the shared mLinkClicked flag true for 300 ms so other handlers can tell a
 * link tap apart.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.msg.TagUserMsgObj;
import tw.com.eldevan.chat.search.SearchDialog;

public final class LinkfyUtils {

    public static final Pattern URL_PATTERN = Patterns.WEB_URL;
    /**
     * Static, so it is shared by every instance and every view. SensibleLinkMovementMethod sets it
     * true when it handles a tap on a span and sets it back to false 300 ms later on the main
     * looper.
     */
    public static boolean mLinkClicked = false;// 標識鏈接是否被點擊
    /**
     * When non-null, taps on user tags go to onUserTagClick instead of opening a FriendCardDialog,
     * and ordinary URL taps go to onLinkClicked. autoLink, autoChatMeTag and both autoLinkForRT
     * overwrite it with their argument, even when that argument is null.
     */
    private OnClickListener clickListener;
    /**
     * Read when a hashtag span created in autoLinkForRT is tapped, and passed to SearchDialog. It
     * is set only by the auto methods.
     */
    private String mGroupId;
    /**
     * Used for dialogs at click time and by changeKeywordColor for resources. Only the auto
     * methods assign it, so changeKeywordColor needs one of them to have run on this instance
     * first.
     */
    private Context mContext;
    /**
     * When non-empty, the auto methods match it as literal text, because transStringForSplit
     * escapes it, and ignore case. They match it against the final text after user markers have
     * been replaced with names.
     */
    private String mKeyword;

    /**
     * Static paint color, white, shared by every tag span's updateDrawState.
     */
    private static int mTagColor = Color.parseColor("#ffffff");

    /**
     * When false, SensibleLinkMovementMethod consumes taps on any clickable span without running
     * it.
     */
    private boolean mIsOpenBrowser = true;
    /**
     * Checked only when clickListener is null; it decides whether tapping a user tag opens a
     * FriendCardDialog.
     */
    private boolean mIsOpenPersonalCard = true;
    private boolean mIsJumpToDetail = true;
    /**
     * Maps user id to display name. autoLink and autoChatMeTag check it for null or empty and fall
     * back to MyFriend. autoChatLink and autoChatTopLink iterate it directly, so it must be
     * non-null for them.
     */
    private HashMap<String, String> mTagUserList = new HashMap<String, String>();

    /**
     * True during the 300 ms after SensibleLinkMovementMethod handled a span tap. A row or bubble
     * click handler can check it to ignore the same tap.
     */
    public static boolean isClickedLink() {
        return mLinkClicked;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPersonalCardOpen(boolean isOpen) {
        mIsOpenPersonalCard = isOpen;
    }

    public void setOpenUrlBrowser(boolean open) {
        mIsOpenBrowser = open;
    }

    public void setKeyword(String str) {
        mKeyword = str;
    }

    /**
     * Returns a new matcher for the marker "///;" + ASCII letters or digits + ";///". For example,
     * "hi ///;u12;///" finds "///;u12;///" at range 3..14.
     */
    public java.util.regex.Matcher getMatchers(String str) {
        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        return r.matcher(str);
    }

    /**
     * 改變 TextView 中的某些字的顏色
     */
    public void changeKeywordColor(TextView tv, String keywords) {

        // The builder is made from the plain string, so any spans already on the view's text are
        // dropped.
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        // Each case-insensitive match of the escaped keyword gets both a text color and a fixed
        // background color. For example, the keyword "a.b" highlights "A.B" but not "axb".
        if (!TextUtils.isEmpty(keywords)) {
            Pattern p = Pattern.compile(transStringForSplit(keywords),
                    Pattern.CASE_INSENSITIVE);
            p.matcher(str);
            Matcher matcher = p.matcher(builder.toString());
            while (matcher.find()) {
                builder.setSpan(
                        new ForegroundColorSpan(mContext.getResources()
                                .getColor(R.color.eim_main_color)),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new BackgroundColorSpan(Color.parseColor("#F2F9FD")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Replaces the view's text with the highlighted builder.
        tv.setText(builder);
    }

    /**
     * 設置 userId 和 name 的 hashMap.
     *
     * @param mTagUserList
     */
    public void setTagUserList(HashMap<String, String> mTagUserList) {
        this.mTagUserList = mTagUserList;
    }

    /**
     * 公告裏面的鏈接
     */
    public void announcementLink(TextView tv) {
        // Handles only web addresses; user markers and hashtags are left as plain text.
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        Matcher matcher = URL_PATTERN.matcher(str);
        // A ClickableSpan on a TextView reacts to taps only when a LinkMovementMethod-style
        // movement method is installed. This one also applies the listener, long-press and
        // open-browser rules.
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        tv.setMovementMethod(smm);
        while (matcher.find()) {
            String m = matcher.group();
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                if (isIpLikeString(m) || hasChinese(m)) {
                    continue;
                }
                m = "http://" + m;
            }
            // The text has not been edited yet, so the matcher offsets over str are also valid
            // positions in the builder.
            builder.setSpan(new SensibleUrlSpan(m, URL_PATTERN),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);
    }

    /**
     * 處理網址、@ 用戶標籤與關鍵字高亮.
     * 
     * @param tv
     * @param context
     * @param GroupId
     * @param clickListener
     */
    public SpannableStringBuilder autoLink(Context context, String GroupId, TextView tv,
                                  OnClickListener clickListener) {
        // These assignments are read later by the span click callbacks, so the most recent call on
        // this instance decides which context and group a tap uses.
        mContext = context;
        mGroupId = GroupId;
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            // Returns null, not an empty builder, when the view has no text, so callers must
            // handle null.
            return null;
        }

        // Replaces any listener set with setClickListener, even when the argument is null.
        this.clickListener = clickListener;

        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        // URL spans are attached before the markers are replaced. SpannableStringBuilder moves
        // spans that lie after each later edit, so they stay on their URLs.
        Matcher matcher = URL_PATTERN.matcher(str);
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        tv.setMovementMethod(smm);
        while (matcher.find()) {
            String m = matcher.group();
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                if (isIpLikeString(m) || hasChinese(m)) {
                    continue;
                }
                m = "http://" + m;
            }
            builder.setSpan(new SensibleUrlSpan(m, URL_PATTERN),
                            matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        // Each pass looks up one name, replaces the marker, attaches a span, and then builds a new
        // matcher over the edited text. Scanning restarts at index 0, but the marker just handled
        // is gone, so the next pass finds the next marker.
        while (m.find()) {
            String userIdAlais = m.group();
            String userId = userIdAlais.replace("///;", "").replace(";///", "");
            String userName = "";
            // Lookup order is the tag list first, then MyFriend when the list has no usable name.
            // When the list is null or empty, only MyFriend is asked.
            if (mTagUserList != null && mTagUserList.size() > 0) {
                userName = mTagUserList.get(userId);
                if (TextUtils.isEmpty(userName)) {
                    userName = MyFriend.getUserNameByUserId(userId);
                }
            }
            else {
                userName = MyFriend.getUserNameByUserId(userId);
            }

            // Example: "hi @///;u12;///!" has the marker at range 4..15. Replacing it with "Amy"
            // gives "hi @Amy!", which is 8 characters shorter.
            builder = builder.replace(m.start(), m.start()
                    + userIdAlais.length(), userName);

            // The start and end stored in the span are the marker's range before replacement, not
            // the range of the name.
            UserTagClickSpan userTagClickSpan = new UserTagClickSpan(userId, userName,
                    m.start(), m.start() + userIdAlais.length()) {
                // A listener set on the instance takes the tap. Otherwise a friend card opens only
                // if personal cards are enabled and MyFriend knows the user.
                @Override
                public void onClick(View widget) {
                    if (LinkfyUtils.this.clickListener != null) {
                        LinkfyUtils.this.clickListener.onUserTagClick(id);
                    }
                    else {
                        if (mIsOpenPersonalCard) {
                            User user = MyFriend.getUserByUserId(id);
                            if (user != null) {
                                new FriendCardDialog(mContext, false, user).show();
                            }
                        }
                    }
                }
            };
            // The span also covers the one character before the marker, whatever it is; in "hi
            // @Amy" that character is the '@', so the range is 3..7. A marker at index 0 has no
            // character before it, so its span starts at 0.
            if (m.start() - 1 < 0) {
                builder.setSpan(userTagClickSpan, m.start(),
                        m.start() + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                builder.setSpan(userTagClickSpan, m.start() - 1, m.start()
                                + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 替換後文字長度改變, 重新比對
            m = r.matcher(builder.toString());
        }

        /************************************
         * #tag 不跳轉直接過濾
         *********************************************/
        String builderStr = builder.toString();
        Pattern tagPattern = Pattern.compile("#[\\u4e00-\\u9fa5_a-zA-Z0-9]*");
        Matcher tagMatcher = tagPattern.matcher(builderStr);

        while (tagMatcher.find()) {
            String tagStr = tagMatcher.group();
            // 跳過太短的標籤 (含 #)
            if (tagStr.length() <= 1)
                continue;
        }

        // 關鍵字高亮
        if (!TextUtils.isEmpty(mKeyword)) {
            // Here the keyword gets only a text color, with no background. Because matching runs
            // after name replacement, user names can be highlighted too.
            String spanStr = builder.toString();
            Pattern p = Pattern.compile(transStringForSplit(mKeyword),
                    Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(spanStr);
            while (m1.find()) {
                builder.setSpan(
                        new ForegroundColorSpan(mContext.getResources()
                                .getColor(R.color.eim_main_color)),
                        m1.start(), m1.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv.setText(builder);
        // The same builder that was set on the view is returned, so later edits to it by the
        // caller change the shown text.
        return builder;
    }

    /**
     * 處理內容中的 @ 用戶標籤
     */
    public void autoChatMeTag(Context context, String GroupId, TextView tv,
                        OnClickListener clickListener) {
        // Does the same marker replacement as autoLink but adds no URL or keyword spans, and it
        // uses ChatUserTagClickSpan. SensibleLinkMovementMethod routes that span through its
        // hashtag branch.
        mContext = context;
        mGroupId = GroupId;
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            return;
        }

        this.clickListener = clickListener;

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        tv.setMovementMethod(smm);

        URL_PATTERN.matcher(str);

        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        // Same replace-and-rescan loop as autoLink: each pass restarts the matcher on the edited
        // text.
        while (m.find()) {
            String userIdAlais = m.group();
            String userId = userIdAlais.replace("///;", "").replace(";///", "");
            String userName = "";
            if (mTagUserList != null && mTagUserList.size() > 0) {
                userName = mTagUserList.get(userId);
                if (TextUtils.isEmpty(userName)) {
                    userName = MyFriend.getUserNameByUserId(userId);
                }
            }
            else {
                userName = MyFriend.getUserNameByUserId(userId);
            }

            builder = builder.replace(m.start(), m.start() + userIdAlais.length(),
                    userName);

            // A tap on your own id opens your own card from LoginHelper.getMe(). Any other id
            // opens a card for the user found by MyFriend.getUserByUserIdFromAll.
            ChatUserTagClickSpan userTagClickSpan = new ChatUserTagClickSpan(userId) {
                @Override
                public void onClick(View widget) {
                    if (LinkfyUtils.this.clickListener != null) {
                        LinkfyUtils.this.clickListener.onUserTagClick(id);
                    }
                    else {
                        if (mIsOpenPersonalCard) {
                            if (Me.isMe(id))
                                new FriendCardDialog(mContext, true,
                                        LoginHelper.getMe()).show();
                            else {
                                User user = MyFriend.getUserByUserIdFromAll(id);
                                new FriendCardDialog(mContext, false, user)
                                        .show();
                            }
                        }
                    }
                }
            };
            // Math.max gives the same range as the if/else in autoLink: one character before the
            // marker through the end of the name, starting at 0 for a marker at the very
            // beginning.
            builder.setSpan(userTagClickSpan, Math.max(m.start() - 1, 0), m.start()
                    + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 替換後文字長度改變, 重新比對
            m = r.matcher(builder.toString());
        }
        tv.setText(builder);
    }

    /**
     * 將正則表達式的特殊字元做轉義
     */
    public String transStringForSplit(String targetKeyString) {
        // Escapes the characters in the switch: "a.b(c" becomes "a\.b\(c". Any other
        // character is copied as is.
        StringBuilder builder = new StringBuilder();
        // Every caller here first checks that the string is non-empty, so this loop never receives
        // null from this class.
        for (int i = 0; i < targetKeyString.length(); i++) {
            char charAt = targetKeyString.charAt(i);
            switch (charAt) {
                case '.':
                    builder.append("\\.");
                    break;
                case '$':
                    builder.append("\\$");
                    break;
                case '{':
                    builder.append("\\{");
                    break;
                case '}':
                    builder.append("\\}");
                    break;
                case '?':
                    builder.append("\\?");
                    break;
                case '(':
                    builder.append("\\(");
                    break;
                case ')':
                    builder.append("\\)");
                    break;
                case '[':
                    builder.append("\\[");
                    break;
                case '+':
                    builder.append("\\+");
                    break;
                case '*':
                    builder.append("\\*");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '^':
                    builder.append("\\^");
                    break;
                case '|':
                    builder.append("\\|");
                    break;
                case ']':
                    builder.append("\\]");
                    break;
                default:
                    builder.append(charAt);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Same as the four-argument form with contentMaxLine false.
     */
    public void autoChatLink(Context context, String GroupId, TextView tv) {
        autoChatLink(context, GroupId, tv, false);
    }

    /**
     * 處理聊天內容中的 @ 用戶標籤、網址與關鍵字高亮
     */
    public void autoChatLink(Context context, String GroupId, TextView tv,
                             boolean contentMaxLine) {
        // Sets only the context. Tap behavior uses whatever clickListener and group id the
        // instance already holds.
        mContext = context;
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // First pass: the text already shows "@Name " rather than markers. Each "@listName " is
        // rewritten to the user's current name: Me.getName() for yourself, otherwise the MyFriend
        // name, or the list name when MyFriend has none. Example: list {u1: "Bob"} and friend name
        // "Bobby" turn "hi @Bob ok" into "hi @Bobby ok".
        for (String userId : mTagUserList.keySet()) {
            // Pattern.quote and Matcher.quoteReplacement make names containing regex characters or
            // '$' match and insert literally.
            Matcher matcher = Pattern.compile(
                    Pattern.quote("@" + mTagUserList.get(userId) + " "))
                    .matcher(str);
            if (Me.isMe(userId)) {
                str = matcher.replaceAll(Matcher.quoteReplacement("@" + Me.getName() + " "));
                // Rebuilding the builder is harmless here because no spans have been attached yet.
                builder = new SpannableStringBuilder(str);
            }
            else {
                String userName = MyFriend.getUserNameByUserId(userId);
                if (TextUtils.isEmpty(userName)) {
                    str = matcher.replaceAll(Matcher.quoteReplacement("@" + mTagUserList.get(userId)
                            + " "));
                    builder = new SpannableStringBuilder(str);
                }
                else {
                    str = matcher.replaceAll(Matcher.quoteReplacement("@" + userName + " "));
                    builder = new SpannableStringBuilder(str);
                }
            }

        }
        // Second pass: finds each "@currentName " and attaches a span. It uses the same name
        // choice as the first pass, so it finds the text that pass wrote.
        for (String userId : mTagUserList.keySet()) {
            String userName = "";
            if (Me.isMe(userId)) {
                userName = Me.getName();
            }
            else {
                userName = MyFriend.getUserNameByUserId(userId);
                if (TextUtils.isEmpty(userName)) {
                    userName = mTagUserList.get(userId);
                }
            }
            // preStr is the quoted regex, with \Q and \E around the text, so its length is four
            // more than the visible text. It feeds only the end value stored in the span, not the
            // setSpan range.
            String preStr = Pattern.quote("@" + userName + " ");
            Pattern r = Pattern.compile(preStr);
            Matcher m = r.matcher(builder);

            while (m.find()) {
            	int start = m.start();
            	int end = start + preStr.length();
                UserTagClickSpan userTagClickSpan = new UserTagClickSpan(
                        userId, userName, start, end) {
                    @Override
                    public void onClick(View widget) {
                        if (LinkfyUtils.this.clickListener != null) {
                            LinkfyUtils.this.clickListener.onUserTagClick(id);
                        }
                        else {
                            if (mIsOpenPersonalCard) {
                                if (Me.isMe(id))
                                    new FriendCardDialog(mContext, true,
                                            LoginHelper.getMe()).show();
                                else {
                                    User user = MyFriend.getUserByUserIdFromAll(id);
                                    if (user != null)
                                        new FriendCardDialog(mContext, false, user)
                                                .show();
                                }
                            }
                        }
                    }
                };
                // The range starts one character before the '@' and ends after the name, leaving
                // out the trailing space. For "hi @Bobby ok", start is 3, so the span covers range
                // 2..9, which is " @Bobby". A tag at index 0 covers range 0..6, which is "@Bobby".
                if (start - 1 < 0) {
                    builder.setSpan(
                            userTagClickSpan,
                            start,
                            start
                                    + userName.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    builder.setSpan(
                            userTagClickSpan,
                            start - 1,
                            start
                                    + userName.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        // URLs are scanned on the text after name rewriting, so their offsets match the final
        // builder.
        String builderStr = builder.toString();
        Matcher matcher = URL_PATTERN.matcher(builderStr);
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        tv.setMovementMethod(smm);
        while (matcher.find()) {
            String m = matcher.group();
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                if (isIpLikeString(m) || hasChinese(m)) {
                    continue;
                }
                m = "http://" + m;
            }
            builder.setSpan(new SensibleUrlSpan(m, URL_PATTERN),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 關鍵字高亮
        if (!TextUtils.isEmpty(mKeyword)) {
            // This method highlights the keyword with a background color, where autoLink uses a
            // text color.
            String spanStr = builder.toString();
            Pattern p = Pattern.compile(transStringForSplit(mKeyword),
                    Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(spanStr);
            while (m1.find()) {
                builder.setSpan(new BackgroundColorSpan(Color
                                .parseColor("#ffa31f")), m1.start(), m1.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv.setText(builder);
    }

    /**
     * 處理置頂內容中的 @ 用戶標籤
     *
     * @param tv
     * @param context
     */
    public void autoChatTopLink(Context context, String GroupId, TextView tv) {
        // Does the same two name passes as autoChatLink but adds no URL or keyword spans, and it
        // also records the group id.
        mContext = context;
        mGroupId = GroupId;
        String str = tv.getText().toString();

        if (TextUtils.isEmpty(str)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        for (String userId : mTagUserList.keySet()) {
            Matcher matcher = Pattern.compile(
                    Pattern.quote("@" + mTagUserList.get(userId) + " "))
                    .matcher(str);
            if (Me.isMe(userId)) {
                str = matcher.replaceAll(Matcher.quoteReplacement("@" + Me.getName() + " "));
                builder = new SpannableStringBuilder(str);
            }
            else {
                String userName = MyFriend.getUserNameByUserId(userId);
                if (TextUtils.isEmpty(userName)) {
                    str = matcher.replaceAll(Matcher.quoteReplacement("@" + mTagUserList.get(userId)
                            + " "));
                    builder = new SpannableStringBuilder(str);
                }
                else {
                    str = matcher.replaceAll(Matcher.quoteReplacement("@" + userName + " "));
                    builder = new SpannableStringBuilder(str);
                }
            }

        }
        for (String userId : mTagUserList.keySet()) {
            String userName = "";
            if (Me.isMe(userId)) {
                userName = Me.getName();
            }
            else {
                userName = MyFriend.getUserNameByUserId(userId);
                if (TextUtils.isEmpty(userName)) {
                    userName = mTagUserList.get(userId);
                }
            }
            String preStr = Pattern.quote("@" + userName + " ");
            Pattern r = Pattern.compile(preStr);
            Matcher m = r.matcher(builder);

            while (m.find()) {
                int start = m.start();

                UserTagClickSpan userTagClickSpan = new UserTagClickSpan(
                        userId, userName, start, start + preStr.length()) {
                    @Override
                    public void onClick(View widget) {
                        if (LinkfyUtils.this.clickListener != null) {
                            LinkfyUtils.this.clickListener.onUserTagClick(id);
                        }
                        else {
                            if (mIsOpenPersonalCard) {
                                if (Me.isMe(id))
                                    new FriendCardDialog(mContext, true,
                                            LoginHelper.getMe()).show();
                                else {
                                    User user = MyFriend.getUserByUserIdFromAll(id);
                                    if (user != null)
                                        new FriendCardDialog(mContext, false, user)
                                                .show();
                                }
                            }
                        }
                    }
                };
                if (start - 1 < 0) {
                    builder.setSpan(
                            userTagClickSpan,
                            start,
                            start
                                    + userName.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    builder.setSpan(
                            userTagClickSpan,
                            start - 1,
                            start
                                    + userName.length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        tv.setText(builder);
    }

    public SpannableStringBuilder autoLinkForRT(Context context, String GroupId,
                                               String txtNeedLink, SpannableStringBuilder builder,
                                               OnClickListener clickListener, final boolean isOpenDialogs,
                                               final ConcurrentHashMap<User, Integer> tagUserMap

    ) {
        // Works on the caller's builder in place, keeping its existing spans, and returns it.
        // Scanning uses the builder's text, and txtNeedLink is used only for the empty check and
        // the character checks after each hashtag. No movement method is set on any view here, so
        // taps reach these spans only through one the caller installs.
        String str = builder.toString();
        mContext = context;
        mGroupId = GroupId;
        if (TextUtils.isEmpty(txtNeedLink)) {
            // An empty txtNeedLink returns the builder untouched, even if the builder has text.
            return builder;
        }

        this.clickListener = clickListener;

        Matcher matcher = URL_PATTERN.matcher(str);
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        while (matcher.find()) {
            String m = matcher.group();
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                if (isIpLikeString(m) || hasChinese(m)) {
                    continue;
                }
                m = "http://" + m;
            }
            builder.setSpan(new SensibleUrlSpan(m, URL_PATTERN),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        while (m.find()) {
            String userIdAlais = m.group();
            String userId = userIdAlais.replace("///;", "").replace(";///", "");
            String userName = "";
            // When the character before the marker is '@', the span and the recorded position
            // start at that '@'. For example, "hi @///;u1;///" has the marker at 4, so pos is 3.
            int pos = m.start();
            if (m.start() > 0 && builder.toString().charAt(pos - 1) == '@') {
                pos = m.start() - 1;
            }
            if (mTagUserList != null && mTagUserList.size() > 0) {
                userName = mTagUserList.get(userId);
                if (TextUtils.isEmpty(userName)) {
                    userName = MyFriend.getUserNameByUserId(userId);
                }
            }
            else {
                userName = MyFriend.getUserNameByUserId(userId);
            }

            // The User object is looked up only to fill tagUserMap. The map receives pos, measured
            // in the text after any earlier markers were replaced.
            User user = MyFriend.getUserByUserId(userId);
            builder = builder.replace(m.start(),
                    m.start() + userIdAlais.length(), userName);
            // Records a position only when MyFriend knows the user and a map was passed.
            if (user != null && tagUserMap != null) {
                tagUserMap.put(user, pos);
                Logger.e("LinkyUtlis tagMap put=" + user.getName()
                        + " index=" + pos);
            }

            UserTagClickSpan userTagClickSpan = new UserTagClickSpan(userId,
                    userName, m.start(), m.start() + userIdAlais.length()) {
                @Override
                public void onClick(View widget) {
                    // When isOpenDialogs is false, the span still takes the tap but does nothing.
                    if (!isOpenDialogs) {
                        return;
                    }

                    if (LinkfyUtils.this.clickListener != null) {
                        LinkfyUtils.this.clickListener.onUserTagClick(id);
                    }
                    else {
                        if (mIsOpenPersonalCard) {
                            User user = MyFriend.getUserByUserId(id);
                            if (user != null) {
                                new FriendCardDialog(mContext, false, user)
                                        .show();
                            }
                        }
                    }
                }
            };
            // Both branches set the same range, pos to the end of the name. For "hi @Amy" that is
            // range 3..7.
            if (m.start() - 1 < 0) {
                builder.setSpan(userTagClickSpan, pos,
                        m.start() + userName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                builder.setSpan(userTagClickSpan, pos, m.start()
                                + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 替換後文字長度改變, 重新比對
            m = r.matcher(builder.toString());
        }

        // A hashtag is '#' followed by CJK ideographs in the range U+4E00 to U+9FA5, underscores,
        // ASCII letters or digits. A bare "#" also matches and is skipped below.
        String builderStr = builder.toString();
        Pattern tagPattern = Pattern.compile("#[\\u4e00-\\u9fa5_a-zA-Z0-9]*");
        Matcher tagMatcher = tagPattern.matcher(builderStr);

        // The matcher runs over a snapshot taken before any spaces are inserted. This offset
        // counts the spaces inserted so far, so each later tag's range is moved right by that many
        // characters.
        int charOffset = 0;
        while (tagMatcher.find()) {
            String tagStr = tagMatcher.group();
            // 跳過太短的標籤 (含 #)
            if (tagStr.length() <= 1)
                continue;
            int start = tagMatcher.start();
            int end = tagMatcher.end();
            // 添加標籤的點擊事件
            HashTagClickSpan tagClickSpan = new HashTagClickSpan(tagStr) {
                @Override
                public void onClick(View v) {
                    if (!isOpenDialogs) {
                        return;
                    }
                    SearchDialog sd = new SearchDialog(mContext);
                    sd.showDialog(mGroupId, tag);
                }
            };
            // Taps call SearchDialog with the group id and the tag text, including its '#'.
            builder.setSpan(tagClickSpan, start + charOffset, end + charOffset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The next character is read from txtNeedLink at the tag's end index in the snapshot.
            // When it is a newline, a space is inserted after the tag: "#news\nok" becomes "#news
            // \nok" and the offset becomes 1. A tag ending exactly at txtNeedLink's length gets a
            // space appended to the builder instead.
            if (tagMatcher.end() < txtNeedLink.length()) {
                char charEnd = txtNeedLink.charAt(tagMatcher.end());
                txtNeedLink.charAt(tagMatcher.end() - 1);

                if (charEnd == '\n') {
                    builder.insert(tagMatcher.end() + charOffset, " ");
                    charOffset++;
                }
            }
            else if (tagMatcher.end() == txtNeedLink.length()) {
                builder.append(" ");
            }
        }

        // 關鍵字高亮
        if (!TextUtils.isEmpty(mKeyword)) {
            String spanStr = builder.toString();
            Pattern p = Pattern.compile(transStringForSplit(mKeyword),
                    Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(spanStr);
            while (m1.find()) {
                builder.setSpan(new BackgroundColorSpan(Color
                                .parseColor("#ffa31f")), m1.start(), m1.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Differs from the overload above in where names come from. Names come from tagUserMap's
     * TagUserMsgObj entries, then from MyFriend's User. When neither has the user, the name is "".
     * The map must be non-null, since containsKey is called on it directly.
     */
    public SpannableStringBuilder autoLinkForRT(Context context, String GroupId,
                                               String txtNeedLink, SpannableStringBuilder builder,
                                               OnClickListener clickListener, final boolean isOpenDialogs,
                                               HashMap<String, TagUserMsgObj> tagUserMap

    ) {
        String str = builder.toString();
        mContext = context;
        mGroupId = GroupId;
        if (TextUtils.isEmpty(txtNeedLink)) {
            return builder;
        }

        this.clickListener = clickListener;

        Matcher matcher = URL_PATTERN.matcher(str);
        SensibleLinkMovementMethod smm = new SensibleLinkMovementMethod();
        while (matcher.find()) {
            String m = matcher.group();
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                if (isIpLikeString(m) || hasChinese(m)) {
                    continue;
                }
                m = "http://" + m;
            }
            builder.setSpan(new SensibleUrlSpan(m, URL_PATTERN),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        while (m.find()) {
            String userIdAlais = m.group();
            String userId = userIdAlais.replace("///;", "").replace(";///", "");
            String userName = "";
            // As in the other overload, the span starts at a '@' directly before the marker when
            // there is one.
            int pos = m.start();
            if (m.start() > 0 && builder.toString().charAt(pos - 1) == '@') {
                pos = m.start() - 1;
            }

            // An id unknown to both sources is replaced with "". For "hi @///;zz;///" the marker
            // disappears and the span covers only the '@', range 3..4.
            if (tagUserMap.containsKey(userId)) {
                userName = tagUserMap.get(userId).getUserName();
            } else {
                User user = MyFriend.getUserByUserId(userId);
                if (user != null) {
                    userName = user.getName();
                }
            }

            builder = builder.replace(m.start(),
                    m.start() + userIdAlais.length(), userName);

            UserTagClickSpan userTagClickSpan = new UserTagClickSpan(userId,
                    userName, m.start(), m.start() + userIdAlais.length()) {
                @Override
                public void onClick(View widget) {
                    if (!isOpenDialogs) {
                        return;
                    }

                    if (LinkfyUtils.this.clickListener != null) {
                        LinkfyUtils.this.clickListener.onUserTagClick(id);
                    }
                    else {
                        if (mIsOpenPersonalCard) {
                            User user = MyFriend.getUserByUserId(id);
                            if (user != null) {
                                new FriendCardDialog(mContext, false, user)
                                        .show();
                            }
                        }
                    }
                }
            };

            // One range for every case: from pos, which is the '@' or the marker start, through
            // the end of the name.
            builder.setSpan(userTagClickSpan, pos, m.start() + userName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 替換後文字長度改變, 重新比對
            m = r.matcher(builder.toString());
        }

        String builderStr = builder.toString();
        Pattern tagPattern = Pattern.compile("#[\\u4e00-\\u9fa5_a-zA-Z0-9]*");
        Matcher tagMatcher = tagPattern.matcher(builderStr);

        // Same inserted-space bookkeeping as the other overload: the offset shifts ranges taken
        // from the snapshot.
        int charOffset = 0;
        while (tagMatcher.find()) {
            String tagStr = tagMatcher.group();
            // 跳過太短的標籤 (含 #)
            if (tagStr.length() <= 1)
                continue;
            int start = tagMatcher.start();
            int end = tagMatcher.end();
            // 添加標籤的點擊事件
            HashTagClickSpan tagClickSpan = new HashTagClickSpan(tagStr) {
                @Override
                public void onClick(View v) {
                    if (!isOpenDialogs) {
                        return;
                    }
                    SearchDialog sd = new SearchDialog(mContext);
                    sd.showDialog(mGroupId, tag);
                }
            };
            builder.setSpan(tagClickSpan, start + charOffset, end + charOffset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (tagMatcher.end() < txtNeedLink.length()) {
                char charEnd = txtNeedLink.charAt(tagMatcher.end());
                txtNeedLink.charAt(tagMatcher.end() - 1);

                if (charEnd == '\n') {
                    builder.insert(tagMatcher.end() + charOffset, " ");
                    charOffset++;
                }
            }
            else if (tagMatcher.end() == txtNeedLink.length()) {
                builder.append(" ");
            }
        }

        // 關鍵字高亮
        if (!TextUtils.isEmpty(mKeyword)) {
            String spanStr = builder.toString();
            Pattern p = Pattern.compile(transStringForSplit(mKeyword),
                    Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(spanStr);
            while (m1.find()) {
                builder.setSpan(new BackgroundColorSpan(Color
                                .parseColor("#ffa31f")), m1.start(), m1.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * 以標籤前後是否為空白來判斷合法標籤
     *
     * @param content
     * @return
     */
    public static ArrayList<String> getHashTagTexts(String content) {
        // A tag is kept only when the characters next to it are whitespace, using the end-of-text
        // rules below, and its first character after '#' is not a digit. For example, "go #fun
        // now" gives ["fun"], while "a#fun b" gives nothing.
        Pattern tagPattern = Pattern.compile("#[\\u4e00-\\u9fa5_a-zA-Z0-9]*");
        Matcher tagMatcher = tagPattern.matcher(content);

        ArrayList<String> tagTexts = new ArrayList<String>();
        while (tagMatcher.find()) {
            String tagStr = tagMatcher.group();
            // 跳過僅有 "#" 的標籤
            if (tagStr.length() <= 1)
                continue;

            // Branch for a tag with characters on both sides: both neighbors must trim to "". For
            // "a#fun b", the neighbor before is "a", so the tag is skipped.
            if (tagMatcher.start() > 0
                    && tagMatcher.end() + 1 < content.length()) {
                String startStr = content.substring(tagMatcher.start() - 1,
                        tagMatcher.start());
                String endStr = content.substring(tagMatcher.end(),
                        tagMatcher.end() + 1);

                // 前後有空格會是空字串、并非 Null
                if (!("").equals(startStr.trim()) || !("").equals(endStr.trim())) {
                    continue;
                }
            }
            // 標籤在開頭: 後接非空白字元時不合法
            else if (tagMatcher.start() == 0) {
                if (tagMatcher.end() + 1 <= content.length()
                        && !("").equals(content.substring(tagMatcher.end(),
                        tagMatcher.end() + 1).trim())) {
                    continue;
                }
            }
            // 標籤在結尾: 前接非空白字元時不合法
            else if (tagMatcher.end() == content.length()
                    && tagMatcher.start() > 0) {
                if (!("").equals(content.substring(tagMatcher.start() - 1,
                        tagMatcher.start()).trim())) {
                    continue;
                }
            }

            // 跳過 #數字 開頭的標籤
            if (TextUtils.isDigitsOnly(tagStr.substring(1, 2)))
                continue;

            // The pattern allows only one leading '#', so removing '#' leaves the tag body. For
            // example, "#新聞" becomes "新聞".
            String tagTxt = tagStr.replace("#", "");
            tagTexts.add(tagTxt);
        }
        return tagTexts;
    }

    /**
     * Replaces each marker with the MyFriend name padded by a space on each side. For example,
     * "hi///;u1;///!" with name "Amy" becomes "hi Amy !".
     */
    public static String getUserTagedText(String str, String origin) {
        String userName = "";
        URL_PATTERN.matcher(str);
        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        while (m.find()) {

            String userId = m.group();
            userName = MyFriend.getUserNameByUserId(userId.replace("///;", "")
                    .replace(";///", ""));
            // String.replace swaps every copy of this marker at once, so repeated tags of one user
            // are handled in a single pass.
            str = str.replace(userId, " " + userName + " ");
            // Rescans the new string from the start, because its length changed.
            m = r.matcher(str);
        }
        return str;
    }

    /**
     * Same as the overload above, but names come from the given map. An id missing from the map
     * yields " null " through string concatenation.
     */
    public static String getUserTagedText(String str, String origin,
                                          HashMap<String, String> mTagUserList) {
        String userName = "";
        URL_PATTERN.matcher(str);
        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);

        while (m.find()) {

            String userId = m.group();
            userName = mTagUserList.get(userId.replace("///;", "").replace(";///",
                    ""));
            str = str.replace(userId, " " + userName + " ");
            m = r.matcher(str);
        }
        return str;
    }

    /**
     * 給一個字串獲取所有的 tag 用戶
     *
     * @param str
     * @return
     */
    public static List<String> getTagUserIds(String str) {
        // Returns ids in the order they appear, duplicates included, or an empty list when there
        // are none. For example, "///;a;/// x ///;a;///" gives ["a", "a"].
        Pattern r = Pattern.compile("///;[A-Za-z0-9]*;///");
        Matcher m = r.matcher(str);
        List<String> userIds = new ArrayList<String>();
        while (m.find()) {
            String userId = m.group();
            userId = userId.replace("///;", "").replace(";///", "");
            userIds.add(userId);
        }
        return userIds;
    }

    public List<UrlObj> getUrlsByString(String content) {
        Matcher matcher = URL_PATTERN.matcher(content);
        List<UrlObj> urls = new ArrayList<UrlObj>();
        while (matcher.find()) {
            String m = matcher.group();
            if (isIpLikeString(m)) {
                continue;
            }
            if (!m.startsWith("http://") && !m.startsWith("https://")) {
                m = "http://" + m;
            }
            UrlObj urlObj = new UrlObj();
            urlObj.setStart(matcher.start());
            urlObj.setEnd(matcher.end());
            urlObj.setUrl(m);
            urls.add(urlObj);
        }
        return urls;
    }

    /**
     * Holds one match: start is inclusive and end is exclusive, as Matcher reports them, plus the
     * URL with its scheme added.
     */
    public static class UrlObj {
        int start;
        int end;
        String url;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Inner class, so it reads the outer instance's listener and open-browser flag at touch time.
     */
    public class SensibleLinkMovementMethod extends LinkMovementMethod {

        private String mClickedLink;
        private boolean isLongClick = false;

        SensibleLinkMovementMethod() {
        }

        /**
         * Only ACTION_UP events over a ClickableSpan are handled here. Everything else, including
         * down and move events, goes to Touch.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Cleared before the hit test, so a tap that misses every span leaves both the
                // flag and the link cleared.
                mLinkClicked = false;
                mClickedLink = null;

                // Converts the touch point into layout coordinates by removing padding and adding
                // scroll, then maps it to a line and a character offset.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Returns the clickable spans that cover the offset; only the first one is used.
                // Keyword color spans are not ClickableSpans, so they never appear here.
                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);
                if (link.length != 0) {
                    ClickableSpan clickedSpan = link[0];

                    // 不開啟瀏覽器時點擊不跳轉
                    if (!mIsOpenBrowser) {
                        // Returning true consumes the tap, so the span's onClick never runs.
                        mLinkClicked = true;

                        // A Handler made without arguments posts to the current thread's looper.
                        // Touch events arrive on the UI thread, so the reset runs there.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mLinkClicked = false;
                            }
                        }, 300);
                        return mLinkClicked;
                    }

                    // A view tag equal to "LongClick" marks this finger-up as the end of a long
                    // press. The tag is cleared so that it affects only one finger-up.
                    if (widget.getTag() != null
                            && widget.getTag().equals("LongClick")) {
                        isLongClick = true;
                        widget.setTag("");
                    }
                    else {
                        isLongClick = false;
                    }

                    if (clickedSpan instanceof SensibleUrlSpan) {
                        SensibleUrlSpan urlSpan = (SensibleUrlSpan) clickedSpan;
                        // onClickSpan always returns true, so the flag is set for every URL tap.
                        mLinkClicked = urlSpan.onClickSpan(widget);
                        mClickedLink = urlSpan.getURL();

                        // The listener gets the URL only on an ordinary tap. With no listener, an
                        // ordinary tap opens the URL through URLSpan.onClick.
                        if (LinkfyUtils.this.clickListener != null
                                && !isLongClick) {
                            LinkfyUtils.this.clickListener
                                    .onLinkClicked(mClickedLink);
                        }
                        else {
                            // Reached for a long press or when a listener exists. URLSpan.onClick
                            // runs only when there is no listener and no long press, so a long
                            // press neither notifies the listener nor opens the URL.
                            mLinkClicked = urlSpan.onClickSpan(widget);
                            if (LinkfyUtils.this.clickListener == null && !isLongClick) {
                                urlSpan.onClick(widget);
                            }
                        }

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mLinkClicked = false;
                            }
                        }, 300);
                        return mLinkClicked;
                    }
                    else if (clickedSpan instanceof UserTagClickSpan) {
                        // User tag spans run their onClick whether or not a long press preceded,
                        // because the long-press tag is checked only for URL spans.
                        UserTagClickSpan tagSpan = (UserTagClickSpan) clickedSpan;
                        tagSpan.onClick(widget);
                        mLinkClicked = true;

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mLinkClicked = false;
                            }
                        }, 300);
                        return mLinkClicked;
                    }
                    else if (clickedSpan instanceof HashTagClickSpan
                            || clickedSpan instanceof ChatUserTagClickSpan) {
                        clickedSpan.onClick(widget);
                        mLinkClicked = true;

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mLinkClicked = false;
                            }
                        }, 300);
                        return mLinkClicked;
                    }
                }
            }
            // Non-UP events, taps away from spans, and taps on other span types come
            // here. Touch handles scrolling only, so
            // LinkMovementMethod's own handling is bypassed.
            return Touch.onTouchEvent(widget, buffer, event);
        }

        /**
         * Reads the shared static flag, not a per-method value.
         */
        public boolean isLinkClicked() {
            return mLinkClicked;
        }

        /**
         * Set only after a URL span tap; null after any other finger-up.
         */
        public String getClickedLink() {
            return mClickedLink;
        }
    }

    /**
     * updateDrawState does not call URLSpan's version, so the text keeps its normal color and only
     * gains an underline.
     */
    public static class SensibleUrlSpan extends URLSpan {

        private Pattern mPattern;

        public SensibleUrlSpan(String url, Pattern p) {
            super(url);
            mPattern = p;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }

        /**
         * Always returns true; the movement method uses it as the "link was clicked" value.
         */
        public boolean onClickSpan(View widget) {
            return true;
        }
    }

    /**
     * A URLSpan with an empty URL that draws in the shared tag color with no underline.
     */
    public class UserTagSpan extends URLSpan {
        public String id;
        public String name;
        public int start;
        public int end;

        public UserTagSpan(String id, String name, int start, int end) {
            super("");
            this.id = id;
            this.name = name;
            this.start = start;
            this.end = end;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mTagColor);
            ds.setUnderlineText(false);
        }

    }

    /**
     * Static, so the anonymous subclasses in the auto methods reach outer state through
     * LinkfyUtils.this. The base onClick only logs, and each auto method overrides it.
     */
    public static class UserTagClickSpan extends ClickableSpan {
        public String id;
        public String name;
        /**
         * start and end record the range given at creation, which can differ from the range later
         * passed to setSpan.
         */
        public int start;
        public int end;

        public UserTagClickSpan(String id, String name, int start, int end) {
            this.id = id;
            this.name = name;
            this.start = start;
            this.end = end;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mTagColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Logger.e("### UserTagClickSpan 2");
        }

    }

    /**
     * Inner class, so its default onClick can use the outer mContext to open a card for a user
     * MyFriend knows. autoChatMeTag replaces this onClick with one that honors the listener.
     */
    public class ChatUserTagClickSpan extends ClickableSpan {

        String id;

        public ChatUserTagClickSpan(String id) {
            this.id = id;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mTagColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

            User user = MyFriend.getUserByUserId(id);
            if (user != null) {
                new FriendCardDialog(mContext, false, user).show();
            }

        }
    }

    /**
     * The base onClick does nothing. autoLinkForRT overrides it to open SearchDialog with the tag,
     * including its '#'.
     */
    public class HashTagClickSpan extends ClickableSpan {
        String tag;

        public HashTagClickSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mTagColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }

    public interface OnClickListener {
        void onLinkClicked(String str);

        void onClicked();

        void onUserTagClick(String userId);
    }

    /**
     * True when Patterns.IP_ADDRESS matches the whole string, or when the text before the first
     * dot parses as an int. For example, "123.abc" is true and "abc.com" is false.
     * "99999999999.com" is false because parseInt overflows and throws, and the exception is
     * caught. A string with no dot, such as "5", gives one piece and is false unless it is a full
     * IP.
     */
    public static boolean isIpLikeString(String data) {
        if (Patterns.IP_ADDRESS.matcher(data).matches()) {
            return true;
        }
        String[] split = data.split("\\.");
        if (split != null && split.length > 1) {
            String subStr = split[0];
            try {
                Integer.parseInt(subStr);
                return true;
            }
            catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Passes only the text before the first dot to StringUtils.isChinese; for "x.y" that is "x".
     */
    public static boolean hasChinese(String data) {
        String[] split = data.split("\\.");
        if (split != null && split.length > 0) {
            String subStr = split[0];
            if (StringUtils.isChinese(subStr)) {
                return true;
            }
        }
        return false;
    }

}
