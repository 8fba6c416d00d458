/*
 * Lists group-buy items. getTogatherData requests them with CallAPI using the TOGATHER news type,
 * and the callback wraps the JSON in a NewsDataObject and hands it to TogatherAdapter. Tapping a
 * row opens TogatherDetailActivity with that row's id and duration seconds taken from the same
 * NewsDataObject. The list is loaded once in onCreate and is not refreshed when the user returns.
 */
package tw.com.eldevan.www.familymark.togather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONObject;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.DataObject.NewsDataObject;
import tw.com.eldevan.www.familymark.adapter.TogatherAdapter;
import tw.com.eldevan.www.familymark.api.CallAPI;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.util.Utils;

public class TogatherListActivity
        extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_togather_list);
        setTitle(getString(R.string.title_togather), R.color.blue_one);
        enableBack(R.color.blue_one);
        getTogatherData();
    }

    private void getTogatherData() {
        CallAPI callAPI = new CallAPI(this)
            .setCallBack(new CallAPI.APIHandler() {
                @Override
                public void OnAPIBack(int statusCode, boolean isSuc, JSONObject json) {
                    NewsDataObject data = new NewsDataObject(json);
                    setListView(data);
                }
            });
        // The request is asynchronous, so the list view stays empty until the callback runs
        // setListView.
        callAPI.get_news(CallAPI.NEWS_TYPE.TOGATHER);
    }

    private void setListView(final NewsDataObject data) {
        ListView listView = findViewById(R.id.lv_togather);
        TogatherAdapter adapter = new TogatherAdapter(this, data);
        // A new adapter and click listener are created per response, and both hold the same final
        // data object.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position i indexes data for both extras, so the id and duration
                // passed on belong to the same entry.
                Utils.INSTANCE.startActivity(TogatherListActivity.this,new Intent(TogatherListActivity.this, TogatherDetailActivity.class)
                        .putExtra(TogatherDetailActivity.keyTogatherDetailId, data.getID(i))
                        .putExtra(TogatherDetailActivity.keyTogatherDetailDuring, data.getDuringSec(i)));
            }
        });
    }
}
