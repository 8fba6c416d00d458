/*
 * Builds one row view per store up front, then shows either all of them or only the stores
 * offering every selected service. The constructor inflates every row into allItemView, and
 * filterView fills showView, the list that getCount and getView read. Callers pass service ids to
 * setSelectedService and then call filterView to apply them. Tapping a row opens
 * StoreDetailActivity with that store's details.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataDetailObject;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.storeQuery.StoreDetailActivity;

public class StoreAdapter extends BaseAdapter {
    Activity activity;

    StoreInfoDataObject data;
    /**
     * The rows currently shown, holding references to the views in allItemView, so filtering never
     * rebuilds a view.
     */
    ArrayList<View> showView = new ArrayList<View>();
    View[] allItemView;
    ArrayList<String> selectedService;


    public StoreAdapter(Activity activity, StoreInfoDataObject data){
        this.activity = activity;
        this.data = data;

        // Inside the constructor allItemView is always null here, so every row is built exactly
        // once.
        if(allItemView==null){
            allItemView = new View[data.length()];
            for(int i=0;i<allItemView.length;i++){
                makeItemView(i);
            }
        }

        // No service list is set yet at this point, so every store is shown.
        filterView();

    }

    /**
     * Only stores the list; filterView has to be called afterwards for the rows to change.
     */
    public void setSelectedService(ArrayList<String> serviceList){
        selectedService = serviceList;
    }

    public void filterView(){
        if(selectedService==null){
            showAll();
        }else{
            showView.clear();

            for (int i=0;i<allItemView.length;i++){
                if(isAllFilterServiceInclude(i)){
                    showView.add(allItemView[i]);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * A store passes only if every selected id is found by indexOf in its getAllService value:
     * selecting A and B drops a store offering only A, and an empty selection passes every store.
     */
    boolean isAllFilterServiceInclude(int pos){
        for(int j=0; j < selectedService.size();j++){
           if(data.getAllService(pos).indexOf(selectedService.get(j))==-1) return false;
        }
        return true;
    }


    private void makeItemView(final int position){
            View convertView = activity.getLayoutInflater().inflate(R.layout.cell_store, null);
            TextView tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            tv_address.setText(data.getAddress(position));
            tv_name.setText(data.getName(position));
            tv_phone.setText(data.getTel(position));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the row is built, so a tap always opens the
                    // store the row was made for, whatever its place in the filtered list.
                    StoreInfoDataDetailObject detailData = new StoreInfoDataDetailObject(data.getRowData(position));
                    Intent StoreDetailIntent = new Intent(activity, StoreDetailActivity.class);
                    StoreDetailIntent.putExtra(StoreDetailActivity.keyStoreData, detailData);
                    activity.startActivity(StoreDetailIntent);
                }

            });

            allItemView[position]=convertView;

    }

    @Override
    public int getCount() {
        return showView.size();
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
        // Ignores convertView and returns the prebuilt row, which already holds its own text and
        // click listener.
        return showView.get(position);
    }


    public void showAll(){
        // Arrays.asList alone is fixed-size, so the clear call in filterView would throw; wrapping
        // it in an ArrayList keeps it resizable.
        showView= new ArrayList<>(Arrays.asList(allItemView));
        notifyDataSetChanged();
    }


}
