/*
 * Lists the districts of one city from Citylist_TW and draws the selected row in family_green and
 * all others in black. It starts on the first city of the city list. setCountry swaps in the new
 * district array and resets the selection, setSelectedCountry only moves the index, and getDis
 * reads the district at that index.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.Utility.Citylist_TW;

public class DisAdapter extends BaseAdapter {


    Activity activity;
    /**
     * Index into dis, reset to 0 whenever the city changes so that it stays within the new array.
     */
    private int selectedPosition=0;

    String countryKey;
    String[] dis;


    public DisAdapter(Activity activity) {
        this.activity = activity;

        countryKey = Citylist_TW.getCityList()[0];
        dis = Citylist_TW.getDisList(countryKey);
    }


    @Override
    public int getCount() {
        return dis.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.cell_country_dis_text, null);
        }
        TextView tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        tv_text.setText(dis[position]);

        if(position==selectedPosition){
            tv_text.setTextColor(activity.getResources().getColor(R.color.family_green));
        }else{
            tv_text.setTextColor(activity.getResources().getColor(R.color.black));
        }
        return itemView;
    }


    /**
     * Resetting to the first district before notifyDataSetChanged makes the redraw highlight a row
     * that exists in the new city.
     */
    public void setCountry(String cityName){
        countryKey = cityName;
        dis = Citylist_TW.getDisList(countryKey);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the highlight moves only when the list next redraws.
     */
    public void setSelectedCountry(int position){
        selectedPosition = position;
    }

    /**
     * Returns the selected district name of the current city.
     */
    public String getDis(){
        return dis[selectedPosition];
    }



}
