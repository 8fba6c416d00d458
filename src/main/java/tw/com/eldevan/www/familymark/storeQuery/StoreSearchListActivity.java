/*
 * Lists the stores from a record passed in the launch intent and lets the user narrow that list by
 * service. The title extra is appended to a fixed label, and the record feeds both the store list
 * adapter and a service filter view. setStoreList must run before setServiceFilter, because the
 * filter's click listener uses both storeAdapter and the filter view's adapter. Row 0 of the
 * filter resets both lists; any other row selects a service and refilters the stores.
 */
package tw.com.eldevan.www.familymark.storeQuery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import tw.com.eldevan.www.familymark.CustomView.ServiceList.ServiceFilterView;
import tw.com.eldevan.www.familymark.DataObject.StoreInfoDataObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.ServiceFliterAdapter;
import tw.com.eldevan.www.familymark.adapter.StoreAdapter;
import tw.com.eldevan.www.familymark.base.BaseActivity;

public class StoreSearchListActivity extends BaseActivity {
    public static String keyStoreTitle = "keyTitle";
    public static String keyStoreData = "keyData";

    StoreInfoDataObject data;
    private StoreAdapter storeAdapter;
    private ServiceFliterAdapter serviceFliterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_store_search_list);
        data = getIntent().getExtras().getParcelable(keyStoreData);
        String title = getIntent().getExtras().getString(keyStoreTitle);
        // For a title extra "X", the screen title becomes the store_list string followed by ":X".
        setTitle(getString(R.string.store_list)+":" + title);
        enableBack(null);
        setStoreList();
        setServiceFilter();

    }

    private void setStoreList(){
        ListView lv_store = (ListView)findViewById(R.id.lv_store);
        storeAdapter = new StoreAdapter(this,data);
        lv_store.setAdapter(storeAdapter);
    }

    private void setServiceFilter() {
        ServiceFilterView serviceView = (ServiceFilterView)findViewById(R.id.serviceView);
        serviceView.setData(data.getService());
        serviceView.createFilterView(this);
        // This adapter exists only after createFilterView has run, so it is read here, after that
        // call.
        serviceFliterAdapter = serviceView.getServiceFliterAdapter();
        serviceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first item shows all stores, the others are service filters
                if (position==0) {
                    showAll();
                }else{
                    filteList(position);
                }
            }

            private void filteList(int position){
                // List row 0 is the show-all entry, so the filter adapter's indices are shifted by
                // one; tapping row 3 selects filter item 2.
                serviceFliterAdapter.setSelectedItem(position-1);
                ArrayList<String> selectedService = serviceFliterAdapter.getSelectedKeyArray();
                // The store adapter gets the filter's selected keys, filters its rows by them and
                // then redraws.
                storeAdapter.setSelectedService(selectedService);
                storeAdapter.filterView();
                storeAdapter.notifyDataSetChanged();
            }

            private void showAll() {
                serviceFliterAdapter.showAll();
                storeAdapter.showAll();
            }
        });
    }
}
