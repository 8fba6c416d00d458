/*
 * A full-screen dialog that hosts a ViewPager under two tab labels; the page list holds only the
 * InviteScanView built in the constructor. Page changes and tab taps both go through setTab, which
 * colours the active label green with white text and the other white. The scan view's preview is
 * stopped before the dialog closes, from both the close button and the back key.
 */
package tw.com.eldevan.chat.invite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.chat.R;

public class InviteScanDialog extends Dialog {
	/**
	 * Pages shown by ViewPagerAdapter; getCount and instantiateItem read from it by index.
	 */
	private List<View> mPagerViews = new ArrayList<View>();//要進行切換的view
	private final Context mContext;
	private final InviteScanView mScanView;
	private final ViewPagerAdapter mAdapter;
	private final ViewPager mViewPager;
	private final View mClose;
	private final TextView mTabSan;
	private final TextView mTabBarcode;

	public InviteScanDialog(Context context) {
		super(context, android.R.style.Theme_Material_Light_NoActionBar);
		mContext = context;
		getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;  //設置窗口彈出動畫;
		this.setContentView(R.layout.invite_scan_dialog);
		mScanView = new InviteScanView(context, this);
		mPagerViews.add(mScanView);
		mAdapter = new ViewPagerAdapter();
		mViewPager = findViewById(R.id.viewpager);
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setTab(position);
			}

			@Override
			public void onPageScrolled(int arg0,
					float arg1,
					int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		mClose = findViewById(R.id.close);
		mClose.setOnClickListener(v -> {
			mScanView.stopPreview();
			InviteScanDialog.this.dismiss();
		});
		mTabSan = findViewById(R.id.tabs_scan);
		mTabSan.setOnClickListener(v -> {
			setTab(0);
			mViewPager.setCurrentItem(0);
		});
		mTabBarcode = findViewById(R.id.tabs_barcode);
		// Asks for page 1, then colours the tabs by the page the pager reports, since
		// setCurrentItem clamps the index to the pages present.
		mTabBarcode.setOnClickListener(v -> {
			mViewPager.setCurrentItem(1);
			setTab(mViewPager.getCurrentItem());
		});
	}

	@Override
	public void onBackPressed() {
		mScanView.stopPreview();
		super.onBackPressed();
	}

	/**
	 * Index 0 highlights the scan tab; any other index highlights the barcode tab.
	 */
	private void setTab(int index) {
		if (index == 0) {
			mTabBarcode.setBackgroundResource(R.drawable.tab_white_right);
			mTabBarcode.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
			mTabSan.setBackgroundResource(R.drawable.tab_green_left);
			mTabSan.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			mTabSan.setBackgroundResource(R.drawable.tab_white_left);
			mTabSan.setTextColor(ContextCompat.getColor(mContext, R.color.eim_main_color));
			mTabBarcode.setBackgroundResource(R.drawable.tab_green_right);
			mTabBarcode.setTextColor(Color.parseColor("#FFFFFF"));
		}
	}

	public class ViewPagerAdapter extends PagerAdapter {
		private ViewPagerAdapter() {
		}

		@Override
		public void destroyItem(ViewGroup container,
								int position,
								Object object) {
			container.removeView((View)object);
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		public View getItem(int index) {
			return mPagerViews.get(index);
		}

		/**
		 * Detaches the view from any earlier parent before adding it, because the same View
		 * objects are reused and a view can have only one parent.
		 */
		@Override
		public Object instantiateItem(ViewGroup container,
									  int position) {
			View view = mPagerViews.get(position);
			if (view.getParent() != null) {
				((ViewGroup)view.getParent()).removeView(view);
			}
			((ViewPager)container).addView(view,
									  ViewGroup.LayoutParams.MATCH_PARENT,
									  ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public int getCount() {
			return mPagerViews.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE treats every page as changed, so notifyDataSetChanged rebuilds all
			// pages.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view,
										Object object) {
			return view == object;
		}
	}
}
