/*
 * Shows one service icon per index of the ServiceObject, loaded by Picasso; the adapter hands out
 * no item objects.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.DataObject.ServiceObject;
import tw.com.eldevan.www.familymark.R;

/**
 * The service icons of a store, one cell each.
 */
public class ServiceAdapter extends BaseAdapter {

    Activity activity;
    ServiceObject data;

    public ServiceAdapter(Activity activity, ServiceObject serviceObject) {
        this.activity = activity;
        this.data = serviceObject;
    }

    @Override
    public int getCount() {
        return data.length();
    }

    @Override
    public Object getItem(int i) {
        // Always null; callers get only positions and ids.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        if (itemView == null) {
            // Inflated without a parent, so the cell's root layout parameters are ignored.
            itemView = activity.getLayoutInflater().inflate(R.layout.cell_service, null);
        }
        ImageView img_service = (ImageView) itemView.findViewById(R.id.img_service);
        // Loading into a recycled ImageView replaces Picasso's earlier request for that view.
        Picasso.get().load(data.getServiceImg(position)).into(img_service);
        return itemView;
    }
}
