/*
 * Full-screen dialog that lists the locally stored sticker packages in a pager whose only page, a
 * DownloadView, is held in mPagerViewMap under DOWNLOAD_PAGE. initData builds that page and fills
 * it from the database on a worker thread. initView then wires the toolbar, tab and pager, and it
 * relies on the map already being populated. The edit button opens EditDownloadDialog, whose
 * returned list replaces mData and triggers a sequence-change notice. Back presses go through
 * handleKeyBack, which branches on isEdit, and dismiss unregisters the page's listeners.
 */
package tw.com.eldevan.chat.stickercenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.dao.StickerPackage;
import tw.com.eldevan.chat.util.ViewHelper;

public class StickerDialog extends Dialog {
  private Toolbar mToolbar;

  private TabLayout mTabs;

  private List<StickerPackage> mData = new ArrayList<>();
  private CustomViewPager mViewPager;
  private static final int DOWNLOAD_PAGE = 0;
  private static final int NOT_DOWNLOAD_PAGE = 1;
  /**
   * Starts false, is flipped to true by initView and is then toggled by handleKeyBack. The
   * DownloadView is built while it is still false.
   */
  private boolean isEdit;
  private Map<Integer, PagerView> mPagerViewMap;
  private Context mContext;

  public StickerDialog(@NonNull Context context, boolean animation) {
    super(context, android.R.style.Theme_Black_NoTitleBar);
    mContext = context;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.sticker_dialog);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f8fa")));
    if (animation) {
      getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    initData();
    initView();
  }

  private void initData() {
    StickerCenterHelper.refreshStickerPackageFromDb();

    mPagerViewMap = new HashMap<>();
    mPagerViewMap.put(DOWNLOAD_PAGE, new DownloadView(mContext, isEdit));

    new Thread(() -> {
      // mData is replaced on the worker thread, and the page receives it only through the
      // main-thread post.
      mData = MitakeChatActivity.getStickerPackageDao(mContext).getAllStickerPackage();

      new Handler(Looper.getMainLooper()).post(() -> {
        mPagerViewMap.get(DOWNLOAD_PAGE).setData(mData);
      });
    }).start();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed here so that handleKeyBack decides between leaving the current mode and
    // closing.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleKeyBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);

  }

  private void handleKeyBack() {
    // When isEdit is false, Back does not close the dialog. It passes true to editModeChange,
    // saves item positions, announces the new order, flips isEdit back to true and re-enables
    // paging and the tabs. When isEdit is true, Back dismisses the dialog.
    if (!isEdit) {
      MenuItem item = mToolbar.getMenu().findItem(R.id.sticker_menu_edit);

      DownloadView view = (DownloadView) mPagerViewMap.get(DOWNLOAD_PAGE);
      view.editModeChange(!isEdit);
      view.changeItemLocation();
      MyNoticeCenter.notifyOnChangeSequenceListener();

      editToggle();
      mViewPager.setPagingEnabled(isEdit);
      item.setTitle(mContext.getString(R.string.sticker_edit));
      setTabStatus(mTabs, isEdit);
      item.setVisible(true);
    } else {
      dismiss();
    }
  }

  private void initView() {
    mToolbar = findViewById(R.id.toolbar);

    // This first toggle leaves isEdit true, the state in which Back closes the dialog.
    editToggle();
    View editView = findViewById(R.id.edit);
    editView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EditDownloadDialog editDownloadDialog = new EditDownloadDialog(mContext, mData);
        // The edited list replaces mData and is pushed to the page, so the next edit dialog starts
        // from it.
        editDownloadDialog.setOnDataChangeListener(list -> {
          mData = list;
          mPagerViewMap.get(DOWNLOAD_PAGE).setData(mData);

          MyNoticeCenter.notifyOnChangeSequenceListener();
        });
        editDownloadDialog.show();
      }
    });
    findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleKeyBack();
      }
    });

    mTabs = findViewById(R.id.tabs);
    mTabs.addTab(mTabs.newTab().setText(mContext.getString(R.string.sticker_own)));
    mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    mViewPager = findViewById(R.id.viewpager);
    mViewPager.setAdapter(new SamplePagerAdapter());
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs) {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The edit button is hidden only at the NOT_DOWNLOAD_PAGE position and shown at every
        // other position.
        if (position == NOT_DOWNLOAD_PAGE) {
          ViewHelper.gone(editView);
        } else {
          ViewHelper.visible(editView);
        }
      }
    });
  }

  private void setTabStatus(View tabs, boolean isEdit) {
    if (isEdit) {
      ViewHelper.visible(tabs);
    } else {
      ViewHelper.gone(tabs);
    }
  }

  private boolean editToggle() {
    isEdit = !isEdit;
    return isEdit;
  }

  /**
   * The page's listeners are removed before the window closes.
   */
  @Override
  public void dismiss() {
    ((DownloadView) mPagerViewMap.get(DOWNLOAD_PAGE)).removeAllListener();

    super.dismiss();
  }

  /**
   * Pages come straight from mPagerViewMap, with the position as key. Each page object is its own
   * view, which is why isViewFromObject compares by identity.
   */
  public class SamplePagerAdapter extends PagerAdapter {

    private SamplePagerAdapter() {
    }

    @Override
    public int getCount() {
      return mPagerViewMap.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      container.addView((View) mPagerViewMap.get(position));
      return mPagerViewMap.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
        Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return object == view;
    }

  }

}
