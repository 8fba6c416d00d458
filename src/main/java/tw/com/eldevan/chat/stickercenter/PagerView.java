/*
 * Base page for the sticker center pager. It extends MainTabView with lifecycle and data hooks
 * that do nothing here, so a subclass such as NotDownloadView overrides only the ones it needs.
 */
package tw.com.eldevan.chat.stickercenter;

import android.content.Context;

import java.util.List;

import tw.com.eldevan.chat.MainTabView;
import tw.com.eldevan.chat.dao.StickerPackage;

public class PagerView extends MainTabView {
	public PagerView(Context context) {
		super(context);
	}

	public void beforeGroupChange() {
	}

	public void onTabSelected() {
	}

	public void onGroupChanged() {
	}

	public void initActionButtons() {
	}

	public void initData() {
	}

	public void onAuthDone() {
	}

	public void setData(List<StickerPackage> data) {
	}

	public void refreshView() {
	}
}
