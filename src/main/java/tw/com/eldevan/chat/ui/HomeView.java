/*
 * Provides a main tab that does nothing; each MainTabView callback it overrides has an empty body.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;

import tw.com.eldevan.chat.MainTabView;

public class HomeView extends MainTabView {

	public HomeView(Context context) {
		super(context);
	}

	@Override
	public void onTabSelected() {
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initActionButtons() {
		
	}

	@Override
	public void beforeGroupChange() {
		
	}

	@Override
	public void onGroupChanged() {
		
	}

	@Override
	public void onAuthDone() {
		
		
	}
	
	
}
