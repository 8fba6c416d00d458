/*
 * Lists Citylist_TW's cities, fetched once per adapter, and tracks one selected index, which
 * starts at 0, the first city.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.Utility.Citylist_TW;

/**
 * The cities of Citylist_TW; the selected one is shown in green.
 */
public class CountryAdapter extends BaseAdapter {

    Activity activity;
    private int selectedPosition = 0;
    String[] cities = Citylist_TW.getCityList();

    public CountryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return cities.length;
    }

    @Override
    public Object getItem(int i) {
        return cities[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            // Inflated without a parent, so the cell's root layout parameters are not applied.
            itemView = activity.getLayoutInflater().inflate(R.layout.cell_country_dis_text, null);
        }
        TextView tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        tv_text.setText(cities[position]);
        // Only the selected row is green; recycled rows are recolored here, so no stale highlight
        // stays.
        tv_text.setTextColor(activity.getResources().getColor(position == selectedPosition ? R.color.family_green : R.color.black));
        return itemView;
    }

    public void setSelectedCountry(int position) {
        // Only stores the index; rows change color the next time getView runs for them.
        selectedPosition = position;
    }

    public String getCountry() {
        // Reads the array directly, so the index must lie within the city list.
        return cities[selectedPosition];
    }
}
