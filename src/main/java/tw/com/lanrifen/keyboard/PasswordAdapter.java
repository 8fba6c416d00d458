/*
 * Builds one cell view per PasswordItem for the password grid. Each cell's layout has three sets
 * of background image, text and icon, for active, focus and normal, and getView shows the set that
 * matches the item's state, with keyed taking priority over focus. Each state's ItemDrawable gives
 * an optional background and icon: a null background keeps the layout's own image, and a null icon
 * shows the text view instead of the icon.
 */
package tw.com.lanrifen.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import tw.com.lanrifen.keyboard.component.ItemDrawable;
import tw.com.belveren.core.R;

public class PasswordAdapter extends BaseAdapter {
	/**
	 * Replaced as a whole by setPasswordItem; the adapter never changes single items.
	 */
	private PasswordItem[] lstObjects;
	private Context context;
	private ItemDrawable activeItemDrawable;
	private ItemDrawable normalItemDrawable;
	/**
	 * All three must be non-null, since getView reads their background and icon without a check.
	 */
	private ItemDrawable focusItemDrawable;
	
	public PasswordAdapter(Context c, ItemDrawable activeItemDrawable, ItemDrawable normalItemDrawable, ItemDrawable focusItemDrawable) {
		context = c;
		this.activeItemDrawable = activeItemDrawable;
		this.normalItemDrawable = normalItemDrawable;
		this.focusItemDrawable = focusItemDrawable;
	}

	public void setPasswordItem(PasswordItem[] object) {
		lstObjects = object;
	}

	@Override
	public int getCount() {
		// Throws until setPasswordItem has been called.
		return lstObjects.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell view is inflated on every call, so each state branch starts from the layout's
		// default visibilities.
		PasswordItem object = lstObjects[position];
		// 解析布局
		LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflater layout_password_item
		View list = layout.inflate(R.layout.ecp_lib_layout_password_item, null);

		// 初始化Text控件和ImageView控件
		ImageView activeImage = (ImageView) list.findViewById(R.id.number_password_active);
		ImageView normalImage = (ImageView) list.findViewById(R.id.number_password_normal);
		ImageView focusImage = (ImageView) list.findViewById(R.id.number_password_focus);
		
		TextView activeText = (TextView) list.findViewById(R.id.number_password_active_text);
		ImageView activeIcon = (ImageView) list.findViewById(R.id.number_password_active_icon);
		TextView normalText = (TextView) list.findViewById(R.id.number_password_normal_text);
		ImageView normalIcon = (ImageView) list.findViewById(R.id.number_password_normal_icon);
		TextView focusText = (TextView) list.findViewById(R.id.number_password_focus_text);
		ImageView focusIcon = (ImageView) list.findViewById(R.id.number_password_focus_icon);

		// 加载图片
		if (object.isKeyin()) {

			// A null background keeps whatever image the layout defines for this view.
			if(activeItemDrawable.getBackground() != null) {
				activeImage.setImageDrawable(activeItemDrawable.getBackground());
			}
			activeImage.setVisibility(View.VISIBLE);
			
			// With an icon, the text view is hidden and the icon shown; without one, the text
			// shows and the icon stays hidden.
			if(activeItemDrawable.getIcon() != null) {
				activeText.setVisibility(View.INVISIBLE);
				activeIcon.setImageDrawable(activeItemDrawable.getIcon());
				activeIcon.setVisibility(View.VISIBLE);
			} else {
				activeText.setVisibility(View.VISIBLE);
				activeIcon.setVisibility(View.INVISIBLE);
			}

			// Only the other two backgrounds are hidden here; their text and icon views keep the
			// layout's defaults.
			focusImage.setVisibility(View.INVISIBLE);
			normalImage.setVisibility(View.INVISIBLE);
		} else if (object.isFocus()) {

			// Reached only when the item is not keyed, so the active set is hidden and the focus
			// set shown.
			activeImage.setVisibility(View.INVISIBLE);
			if(focusItemDrawable.getBackground() != null) {
				focusImage.setImageDrawable(focusItemDrawable.getBackground());
			}
			focusImage.setVisibility(View.VISIBLE);
			
			if(focusItemDrawable.getIcon() != null) {
				focusText.setVisibility(View.INVISIBLE);
				focusIcon.setImageDrawable(focusItemDrawable.getIcon());
				focusIcon.setVisibility(View.VISIBLE);
			} else {
				focusText.setVisibility(View.VISIBLE);
				focusIcon.setVisibility(View.INVISIBLE);
			}

			normalImage.setVisibility(View.INVISIBLE);
		} else {
			// Neither keyed nor focused: only the normal set is shown.
			activeImage.setVisibility(View.INVISIBLE);
			focusImage.setVisibility(View.INVISIBLE);
			
			if(normalItemDrawable.getBackground() != null) {
				normalImage.setImageDrawable(normalItemDrawable.getBackground());
			} 
			normalImage.setVisibility(View.VISIBLE);
			
			if(normalItemDrawable.getIcon() != null) {
				normalText.setVisibility(View.INVISIBLE);
				normalIcon.setImageDrawable(normalItemDrawable.getIcon());
				normalIcon.setVisibility(View.VISIBLE);
			} else {
				normalText.setVisibility(View.VISIBLE);
				normalIcon.setVisibility(View.INVISIBLE);
			}
		}

		return list;
	}
}
