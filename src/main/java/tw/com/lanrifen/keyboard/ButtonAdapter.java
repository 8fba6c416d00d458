/*
 * Supplies key views for a keypad grid from a list of entries whose values are NumberButton
 * objects; the Integer keys are never read here. Callers set the data, text size and color, one
 * shared click listener and the look of two special keys through setters before the grid first
 * asks for views. getView inflates a view per position, fills it from the NumberButton, then
 * applies extra handling: value "y" hides the main label and shows an image or small text on the
 * left background color, and value "x" can swap in the right image and background color.
 */
package tw.com.lanrifen.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import tw.com.belveren.core.R;

public class ButtonAdapter extends BaseAdapter {

	/**
	 * Read on every getCount and getView, so setButtonData must be called before the grid is given
	 * this adapter.
	 */
	private List<Map.Entry<Integer, NumberButton>> lstObjects;
	private Context context;
	private float btnTextSize;
	private int btnTextColor;
	/**
	 * The same listener instance is attached to every key view.
	 */
	private View.OnClickListener adapterOnClickListener;
	
	private Drawable rightBtnImage;
	/**
	 * Used as a color int, not a resource id; 0 means unset, so a fully transparent color leaves
	 * the panel background unchanged.
	 */
	private int rightBtnBackground;
	private int leftBtnBackground;
	
	public ButtonAdapter(Context c) {
		context = c;
	}

	public void setButtonData(List<Map.Entry<Integer, NumberButton>> object) {
		lstObjects = object;
	}
	
	public void setBtnTextSize(float size) {
		btnTextSize = size;
	}
	
	public void setBtnTextColor(int color) {
		btnTextColor = color;
	}
	
	public void setOnClickListener(View.OnClickListener listener) {
		this.adapterOnClickListener = listener;
	}
	
	public void setRightBtnImage(Drawable image) {
		this.rightBtnImage = image;
	}
	
	public void setRightBtnBackground(int image) {
		this.rightBtnBackground = image;
	}
	
	public void setLeftBtnBackground(int image) {
		this.leftBtnBackground = image;
	}

	public class ViewHolder {
		TextView number;
		TextView number_value;
		TextView number_small_text;
		ImageView numberImage;
		RelativeLayout number_panel;
	}

	@Override
	public int getCount() {
		// Throws if setButtonData was never called.
		return lstObjects.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; the key data lives only in the list passed to
		// setButtonData.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Map.Entry<Integer, NumberButton> object = lstObjects.get(position);
		NumberButton value = object.getValue();

		LayoutInflater layout = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A fresh view is inflated for each call, so every key view has its own ViewHolder.
		View list = layout.inflate(R.layout.ecp_lib_layout_number_button, null);

		ViewHolder holder = new ViewHolder();

		holder.number_panel = (RelativeLayout) list.findViewById(R.id.number_panel);
		
		holder.number = (TextView) list.findViewById(R.id.number);
		
		holder.number_value = (TextView) list.findViewById(R.id.number_value);
		
		holder.numberImage = (ImageView)list.findViewById(R.id.numberImage);
		
		holder.number_small_text = (TextView)list.findViewById(R.id.number_small_text);

		// The tag lets code holding the key view, such as the shared click listener, get its
		// ViewHolder back with getTag.
		list.setTag(holder);
		
		// Ordinary keys, including "x", take this branch; for "x" the image set here can be
		// replaced further down by rightBtnImage.
		if (!value.getValue().equals("y")) {
			holder.number.setText(value.getNumber());
			holder.number_value.setText(value.getValue());	
			// The size is taken as pixels, so callers must pass a px value rather than sp.
			holder.number.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
			holder.number.setTextColor(btnTextColor);
			// 數字鍵盤 改變圖片
			if(value.getImage()!=0) {
				holder.number.setVisibility(View.INVISIBLE);
				holder.numberImage.setVisibility(View.VISIBLE);
				holder.numberImage.setImageDrawable(list.getResources().getDrawable(value.getImage()));
			}
		}

		if(adapterOnClickListener!=null){
			list.setOnClickListener(adapterOnClickListener);
		}

		// The "y" key keeps its value text but hides the main label; with image 0 its number is
		// shown in the small text view instead.
		if (value.getValue().equals("y")) {
			holder.number.setVisibility(View.INVISIBLE);
			holder.number.setText("y");
			holder.number.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
			holder.number.setTextColor(btnTextColor);
			holder.number_value.setText(value.getValue());
			
			if (value.getImage() != 0) {
				holder.numberImage.setVisibility(View.VISIBLE);
				holder.numberImage.setImageDrawable(list.getResources().getDrawable(value.getImage()));
			} else {
				holder.number_small_text.setVisibility(View.VISIBLE);
				holder.number_small_text.setText(value.getNumber());
			}
			
			if(leftBtnBackground != 0) {
				holder.number_panel.setBackgroundColor(leftBtnBackground);
			}
		}

		// Runs after the first branch, so with rightBtnImage set it overrides any image from the
		// NumberButton.
		if (value.getValue().equals("x")) {
			if(rightBtnImage != null) {
				holder.number.setVisibility(View.INVISIBLE);
				holder.numberImage.setVisibility(View.VISIBLE);
				holder.numberImage.setImageDrawable(rightBtnImage);
			} 
			
			if(rightBtnBackground != 0) {
				holder.number_panel.setBackgroundColor(rightBtnBackground);
			}
		}

		return list;
	}

}
