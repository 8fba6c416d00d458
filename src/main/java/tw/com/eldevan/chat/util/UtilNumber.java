/*
 * Writes like and reply counts into TextViews, hiding a view when there is nothing to show.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.widget.TextView;

import tw.com.eldevan.chat.R;

public class UtilNumber {
	public static void likeNumber(TextView textView,int count){
		if(count > 0){
			ViewHelper.visible(textView);
			// Counts above 10000 show in tens of thousands with one decimal, so 12345 shows 1.2萬;
			// exactly 10000 shows as 10000, and anything above 9990000 shows 999萬+.
			if(count > 10000){
				textView.setText(String.format("%.1f萬",(float) count / 10000.0));
				if(count > 9990000){
					textView.setText("999萬+");
				}
			}else{
				textView.setText(String.valueOf(count));
			}
		}else{
			ViewHelper.gone(textView);
		}
	}

	public static void replyNumber(TextView textView,int count,Context context){
		if(count > 1){
			ViewHelper.visible(textView);
			if(count > 10000){
				textView.setText(String.format(context.getString(R.string.s_查看其他則回覆_萬), String.format("%.1f萬",(float) count / 10000.0)));
				if(count > 9990000){
					textView.setText(String.format(context.getString(R.string.s_查看其他則回覆_萬), "999萬+"));
				}
			}else{
				// Formats count - 1 into the string, so count 5 shows 4; a count of 1 or less
				// hides the view.
				textView.setText(String.format(context.getString(R.string.s_查看其他則回覆),count - 1));
			}
		}else{
			ViewHelper.gone(textView);
		}
	}


}
