/*
 * Row of six password cells drawn by a GridView with six columns. initView reads the cell
 * drawables from attributes and builds a PasswordAdapter over six blank items. setKeyInCount
 * replaces the items with new ones marked keyed or focused and sets the adapter again so the grid
 * redraws. setItemImage builds a new adapter with other drawables, and later setKeyInCount calls
 * use that one.
 */
package tw.com.lanrifen.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import tw.com.lanrifen.keyboard.component.ItemDrawable;
import tw.com.belveren.core.R;

public class PasswordLayout extends LinearLayout {
	
	/**
	 * Sets both the number of items and the number of grid columns, so each cell sits in one row.
	 */
	private final int PASSWORD_LENGTH = 6;
	
	private GridView gridView;
	private PasswordAdapter passwordAdapter;
	
	public PasswordLayout(Context context) {
		super(context);
		
		initView(context, null);
	}
	
	public PasswordLayout(Context context, AttributeSet attr) {
		super(context, attr);
		
		initView(context, attr);
	}

	private void initView(Context context, AttributeSet attr) {
		
		TypedArray typedArrayLayout = context.obtainStyledAttributes(attr, R.styleable.ecp_lib_password_layout);
		Drawable itemActiveImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_password_layout_itemActiveImage);
		Drawable itemActiveIconImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_password_layout_itemActiveIconImage);
		Drawable itemNormalImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_password_layout_itemNormalImage);
		// Only the active state gets an icon here; normal and focus get null icons and show their
		// text view.
		Drawable itemFocusImage = typedArrayLayout.getDrawable(R.styleable.ecp_lib_password_layout_itemFocusImage);
		
		gridView = new GridView(context);
		
		setAdapterLayout(
				context, 
				new ItemDrawable(itemActiveImage, itemActiveIconImage),
				new ItemDrawable(itemNormalImage, null), 
				new ItemDrawable(itemFocusImage, null));
		
		addView(gridView);
	}
	
	private void setAdapterLayout(Context context, ItemDrawable activeItemDrawable, ItemDrawable normalItemDrawable, ItemDrawable focusItemDrawable) {
		passwordAdapter = new PasswordAdapter(context, activeItemDrawable, normalItemDrawable, focusItemDrawable);
		
		// Every new adapter starts with all items blank, so after setItemImage the cells look
		// empty until the next setKeyInCount.
		PasswordItem[] passwordItemList = new PasswordItem[PASSWORD_LENGTH];
		for(int index = 0;  index<passwordItemList.length; index++ ) {
			passwordItemList[index] = new PasswordItem();
		}
		
		passwordAdapter.setPasswordItem(passwordItemList);
		
		gridView.setNumColumns(PASSWORD_LENGTH);
		gridView.setAdapter(passwordAdapter);
	}
	
	public void setKeyInCount(int count) {
		// Same as passing false: the keyed cells are drawn but no cell is marked focused.
		setKeyInCount(count, false);
	}
	
	public void setKeyInCount(int count, boolean isFocus) {
		// Example: count 2 with focus keys items 0 and 1 and focuses item 2; count 6 or more keys
		// all six and focuses none, since no index equals count.
		PasswordItem[] passwordItemList = new PasswordItem[PASSWORD_LENGTH];
		for(int index = 0;  index<passwordItemList.length; index++ ) {
			passwordItemList[index] = new PasswordItem();
			
			if(index < count) {
				passwordItemList[index].setKeyin(true);
			}
			
			if(index == count && isFocus) {
				passwordItemList[index].setFocus(true);
			}
		}
		
		passwordAdapter.setPasswordItem(passwordItemList);
		// Setting the adapter again makes the grid drop its cell views and call getView for each
		// cell with the new items.
		gridView.setAdapter(passwordAdapter);
	}
	
	public void setItemImage(Context context, 
			ItemDrawable activeItemDrawable, 
			ItemDrawable normalItemDrawable, 
			ItemDrawable focusItemDrawable) {
		setAdapterLayout(context, activeItemDrawable, normalItemDrawable, focusItemDrawable);
	}
}
