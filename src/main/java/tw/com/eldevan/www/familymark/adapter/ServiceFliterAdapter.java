/*
 * Shows a grid of service filter icons with an extra all cell at position 0, so grid position n
 * stands for service n-1 of the ServiceObject. A boolean array records which services are toggled
 * on. getView picks each service's on or off icon from it and shows the all cell's highlighted
 * drawable only while no service is on. setSelectedItem and showAll change the array and refresh
 * the grid, and getSelectedKeyArray turns it into service ids for a caller to filter with.
 */
package tw.com.eldevan.www.familymark.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tw.com.eldevan.www.familymark.DataObject.ServiceObject;
import tw.com.eldevan.www.familymark.R;

public class ServiceFliterAdapter extends BaseAdapter {


    /**
     * -1 means no tint; the second constructor supplies a color that tints every icon.
     */
    int colorFilter=-1;

    /**
     * Number of leading cells placed before the services, here the single all cell.
     */
    int hardCodeIcon = 1;
    Activity activity;
    ServiceObject data;
    boolean[] selectService;

    /**
     * Sized one longer than the service count, and its length is what getCount reports.
     */
    View[] itemView;


    public ServiceFliterAdapter(Activity activity, ServiceObject serviceObject) {
        this.data = serviceObject;
        this.activity = activity;
        this.itemView = new View[serviceObject.length() + hardCodeIcon];
        this.selectService = new boolean[serviceObject.length()];
    }

    public ServiceFliterAdapter(Activity activity, ServiceObject serviceObject,int colorFilter) {
        this.data = serviceObject;
        this.activity = activity;
        this.itemView = new View[serviceObject.length() + hardCodeIcon];
        this.selectService = new boolean[serviceObject.length()];
        this.colorFilter = colorFilter;
    }


    /**
     * Builds a standalone cell with the same icon rules as getView and stores it at that position
     * in the itemView array.
     */
    private void makeItemView(int position) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.cell_service, null);
        ImageView img_service = (ImageView) itemView.findViewById(R.id.img_service);

        if(position == 0){
            if(isShowAll()){
                Picasso.get().load(R.drawable.a04shop_filter_01all_feedback).into(img_service);
            }else{
                Picasso.get().load(R.drawable.a04shop_filter_01all).into(img_service);
            }
        }else{
            if (selectService[position-1]) {
                Picasso.get().load(data.geIcon_on(position-1)).into(img_service);
            } else {
                Picasso.get().load(data.getIcon_off(position-1)).into(img_service);
            }
        }
        if(colorFilter > 0){
            img_service.setColorFilter(colorFilter);
        }
        this.itemView[position] = itemView;
    }

    @Override
    public int getCount() {
        return itemView.length;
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
    public View getView(final int position, View itemView, ViewGroup parent) {
        if(itemView==null) {
            itemView = activity.getLayoutInflater().inflate(R.layout.cell_service, null);
        }
        final ImageView img_service = (ImageView) itemView.findViewById(R.id.img_service);


        // Position 0 is the all cell, which looks highlighted only while isShowAll holds.
        if(position==0){
            if(isShowAll()){
                Picasso.get().load(R.drawable.a04shop_filter_01all_feedback).into(img_service);
            }else{
                Picasso.get().load(R.drawable.a04shop_filter_01all).into(img_service);
            }
        }else{
            // Shifts by one past the all cell, so position 3 reads selectService[2] and the icons
            // of service 2.
            if (selectService[position-1]) {
                Picasso.get().load(data.geIcon_on(position-1)).into(img_service);
            } else {
                Picasso.get().load(data.getIcon_off(position-1)).into(img_service);
            }
        }
        if(colorFilter != -1){
            img_service.setColorFilter(colorFilter);
        }

        return itemView;
    }




    /**
     * A new boolean array starts all false, so this clears every toggle and lights the all cell.
     */
    public void showAll(){
        selectService = new boolean[data.length()];
        notifyDataSetChanged();
    }

    /**
     * True when no service is toggled, including when there are no services.
     */
    boolean isShowAll(){
        for (boolean b : selectService) {
            if (b) return false;
        }
        return true;
    }


    /**
     * Expects a service index, not a grid position, so grid position 3 maps to index 2; a second
     * call with the same index toggles it back off.
     */
    public void setSelectedItem(int position){
        selectService[position] = !selectService[position];
        notifyDataSetChanged();
    }

    /**
     * Collects the ids of toggled services in service order and is empty when nothing is selected.
     */
    public ArrayList<String> getSelectedKeyArray(){
        ArrayList<String> serviceAry = new ArrayList<String>();
        for(int i =0 ;i < selectService.length;i++){
            if (selectService[i]){
                serviceAry.add(data.getServiceId(i));
            }
        }
        return serviceAry;
    }


}
