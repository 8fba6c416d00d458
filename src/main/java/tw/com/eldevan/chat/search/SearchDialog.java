/*
 * A full-screen search dialog with keyword history and a pager whose only page is a
 * TalkSearchTableView. Submitting through the search icon or the keyboard's search action trims
 * the text and adds it to the "history_set" string set in the "search_history" preferences. It
 * then searches the current group and rebuilds the autocomplete adapter from that set.
 * CustomerAdapter suggests history entries by case-insensitive substring match. showDialog sets
 * the group id and an optional first keyword. Speech results from MyNoticeCenter replace the
 * search text. The tab views in mTabContainer stay marked according to the pager's selected page.
 */
package tw.com.eldevan.chat.search;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tw.com.eldevan.chat.MainTabView;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.talk.TalkSearchTableView;

public class SearchDialog extends Dialog {

    private ViewPager mPager;

    /**
     * List order is page order. Only the talk search view is ever added, so the pager has exactly
     * one page.
     */
    private ArrayList<View> mPagerViews = new ArrayList<>();
    private ViewPagerAdapter mPagerAdapter;

    private LinearLayout mTabContainer;
    private Context mContext;

    private String mGroupId;
    private String mKeyword;
    private TalkSearchTableView mTalkSearchTabView;
    private SharedPreferences mPrefs;
    /**
     * Static, so all SearchDialog instances share one editor. Each constructor replaces it with a
     * new editor on the same "search_history" file.
     */
    private static SharedPreferences.Editor mEditor;
    private AutoCompleteTextView mSearchEdit;
    private View mSearchVoice;

    public SearchDialog(Context context) {
        // A full-screen theme with no title bar; the background colour is set directly below it.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        mContext = context;

        // 多背景顏色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));

        // 不顯示標題列
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //得到窗体
        Window window = this.getWindow();
        // Sets the open and close animation style on the window's attributes object.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.DialogAnimation;

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the pager and results stay
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPrefs = context.getSharedPreferences(
                "search_history", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();

        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_search_dialog, null);
        super.setContentView(view);
        // initViews looks views up with findViewById, so it must run after the content view is
        // set.
        initViews();
    }

    private void initViews() {
        mTabContainer = findViewById(R.id.page_tab_container);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
                dismiss();
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires the filter watchers with an empty constraint. Every
                // string contains "", so every history entry matches.
                mSearchEdit.setText("");
            }
        });

        findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This check runs on untrimmed text, so input made only of spaces passes and is
                // stored and searched as the empty keyword "".
                if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {

                    mKeyword = mSearchEdit.getText().toString().trim();
                    // Copies the returned set before adding to it, because Android requires that a
                    // set returned by getStringSet is not modified. Because it is a HashSet, a
                    // repeated keyword is stored once.
                    Set<String> strings = new HashSet<>(mPrefs.getStringSet("history_set", new HashSet<>()));
                    strings.add(mKeyword);
                    mEditor.putStringSet("history_set", strings);
                    // commit writes synchronously, so refreshAutoComplete below reads the new
                    // entry.
                    mEditor.commit();

                    searchByKeyword();
                    refreshAutoComplete();
                    // Posting the call runs dismissDropDown after the current event. That closes
                    // any suggestion list opened by the adapter rebuild or the text watchers.
                    mSearchEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            mSearchEdit.dismissDropDown();
                        }
                    });
                }
            }
        });

        mSearchEdit = findViewById(R.id.search_edit);
        // Same submit path as the search icon, for the keyboard's search key. It returns true to
        // consume that action and false for any other action, so default handling continues.
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {

                        mKeyword = mSearchEdit.getText().toString().trim();
                        Set<String> strings = new HashSet<>(mPrefs.getStringSet("history_set", new HashSet<>()));
                        strings.add(mKeyword);
                        mEditor.putStringSet("history_set", strings);
                        mEditor.commit();

                        searchByKeyword();
                        refreshAutoComplete();
                        mSearchEdit.post(new Runnable() {
                            @Override
                            public void run() {
                                mSearchEdit.dismissDropDown();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });

        refreshAutoComplete();

        // Registers this dialog as the speech listener. A result only replaces the text, which
        // refilters suggestions but does not run a search.
        MyNoticeCenter.setOnRecognize(new MyNoticeCenter.OnRecognizeSpeechListener() {
            @Override
            public void OnRecognize(String result) {
                mSearchEdit.setText(result);
            }
        });

        mPager = (ViewPager) findViewById(R.id.pager);
        // Keeps the tab highlight in step when the page changes by swiping.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                setTabStatus();
            }

            @Override
            public void onPageScrolled(int index, float offset, int offsetPixel) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPagerAdapter = new ViewPagerAdapter(mContext);
        mPager.setAdapter(mPagerAdapter);


//         初始page
        mTalkSearchTabView = new TalkSearchTableView(mContext);
        // The adapter was attached before this view was added, so notifyDataSetChanged is needed
        // for the pager to see a count of 1.
        mPagerViews.add(mTalkSearchTabView);

        mPagerAdapter.notifyDataSetChanged();
        setTabStatus();

        mPager.setCurrentItem(0);
    }

    /**
     * Builds a new adapter from a fresh copy of the saved history; the order comes from the
     * HashSet and is not sorted. It also adds a watcher that runs the adapter's filter on each
     * text change.
     */
    private void refreshAutoComplete() {
        Set<String> strings = new HashSet<>(mPrefs.getStringSet("history_set", new HashSet<>()));
        ArrayList<String> items = new ArrayList<>(strings);

        CustomerAdapter adapter = new CustomerAdapter(mContext, R.layout.view_search_history_row, items);
        mSearchEdit.setAdapter(adapter);
        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s);
            }
        });
    }


    /**
     * Tab child i maps to page i. On every call, each tab's click listener is bound again and only
     * the tab whose index equals the current page is marked selected. For example, with 2 tabs on
     * page 0, tab 0 is selected and tab 1 is not.
     */
    private void setTabStatus() {
        int currentPage = mPager.getCurrentItem();

        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            final int position = i;
            View child = mTabContainer.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });

            child.setSelected(false);
            if (i == currentPage) {
                child.setSelected(true);
            }
        }
    }

    /**
     * Opens on page 0.
     */
    public void showDialog(String groupId, String keyword) {
        showDialog(groupId, keyword, 0);
    }

    /**
     * Must be used to open the dialog, because it sets the group id that searchByKeyword sends.
     * text must be non-null, since trim() is called on it. The search runs only if the trimmed
     * text is non-empty, but mKeyword keeps the untrimmed value; for example, " abc " is searched
     * as " abc ".
     */
    public void showDialog(String groupId, String text, int pageIndex) {
        mKeyword = text;
        mGroupId = groupId;

        mSearchEdit.setText(text);
        this.show();

        if (!TextUtils.isEmpty(text.trim())) {
            searchByKeyword();
        }

        // ViewPager clamps an out-of-range index, so with one page any value resolves to page 0.
        mPager.setCurrentItem(pageIndex);
    }

    /**
     * Searches mKeyword within mGroupId through the talk view, then hides the keyboard from the
     * focused view. If no view has focus, the keyboard is left as it is.
     */
    private void searchByKeyword() {
        mTalkSearchTabView.searchByKeyWord(mGroupId, mKeyword);

        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Each page is a view from mPagerViews itself, so isViewFromObject compares identity.
     * instantiateItem first detaches the view from any earlier parent, because addView throws if
     * the child already has one.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private Context mContext;

        public ViewPagerAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the pager but stays in mPagerViews, so it is reused the
            // next time the page is instantiated.
            container.removeView((View) object);

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // The PagerAdapter default is POSITION_UNCHANGED, so notifyDataSetChanged keeps
            // existing pages and does not rebuild them.
            return super.getItemPosition(object);
        }

        public MainTabView getItem(int position) {
            // Casts the page to MainTabView, so every page view must be of that type.
            return (MainTabView) mPagerViews.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPagerViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewPager) container).addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public int getCount() {
            return mPagerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Inflates a pager tab and sets its label from the string resource id itemNames.
     */
    private View createTabView(int itemNames) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_search_pager_tab,
                null);

        TextView mTabText = (TextView) view.findViewById(R.id.tab_text);
        View indicator = view.findViewById(R.id.tab_status_layout_indicator);
        mTabText.setText(itemNames);
        return view;
    }

    /**
     * getView is overridden, so ArrayAdapter's default TextView binding is skipped and the row's
     * R.id.word view is filled instead. convertView is reused when one is given.
     */
    public class CustomerAdapter extends ArrayAdapter<String> implements Filterable {
        private ArrayList<String> items;
        private int viewResourceId;

        public CustomerAdapter(Context context, int textViewResourceId, ArrayList<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
            this.viewResourceId = textViewResourceId;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(viewResourceId, null);
            }

            String item = items.get(position);
            if (item != null) {
                TextView name = v.findViewById(R.id.word);
                if (name != null) {
                    name.setText(item);
                }
            }
            return v;
        }

        /**
         * performFiltering runs on the Filter's worker thread and reads the history from
         * preferences again on every call, so recently committed keywords are included. The match
         * ignores case; for example, "Ab" matches both "cab" and "ABC". A null constraint returns
         * empty results with count 0.
         */
        private Filter filter = new Filter() {

            @Override
            public String convertResultToString(Object resultValue) {
                return (String) resultValue;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Set<String> strings = new HashSet<>(mPrefs.getStringSet("history_set", new HashSet<>()));
                ArrayList<String> items = new ArrayList<>(strings);

                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    ArrayList<String> suggestions = new ArrayList<String>();
                    for (String customer : items) {
                        // Note: change the "contains" to "startsWith" if you only want starting matches
                        if (customer.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(customer);
                        }
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();

                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                clear();
                if (results != null && results.count > 0) {
                    // we have filtered results
                    addAll((ArrayList<String>) results.values);
                } else {
                    // no filter, add entire original list back in
                    addAll(items);
                }
                notifyDataSetChanged();
            }
        };

        public Filter getFilter() {
            // The one filter instance shared by AutoCompleteTextView's own filtering and the
            // watcher in refreshAutoComplete.
            return filter;
        }
    }
}
