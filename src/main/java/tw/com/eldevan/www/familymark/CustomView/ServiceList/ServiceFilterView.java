/*
 * Hosts a GridView of services laid out in two rows. The grid is filled either by a
 * ServiceFliterAdapter given a color or by a plain ServiceAdapter. Callers set the data, and for
 * the filter form the color, then call createFilterView or createServiceView. Each of those builds
 * the adapter and sizes the grid to the cell width times the column count. The grid field is
 * looked up only inside those two methods, so item clicks can be wired only after one of them has
 * run.
 */
package tw.com.eldevan.www.familymark.CustomView.ServiceList;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import tw.com.eldevan.www.familymark.DataObject.ServiceObject;
import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.ServiceAdapter;
import tw.com.eldevan.www.familymark.adapter.ServiceFliterAdapter;

public class ServiceFilterView extends LinearLayout {

    private View serviceView = null;
    private Context context;
    private ServiceObject serviceDataObject;
    private BaseAdapter adapter;
    private GridView gv_service;
    /**
     * -1 is what the filter adapter receives if setColorFilter is never called.
     */
    private int colorFilter = -1;
    //===========================================================================
//creat
//===========================================================================
    public ServiceFilterView(Context context) {
        super(context);
        this.context = context;
        // Skips inflation in the layout editor preview, so the view shows empty there.
        if(!isInEditMode()) {
            init();
        }
    }
    public ServiceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if(!isInEditMode()) {
            init();
        }
    }
    public ServiceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if(!isInEditMode()) {
            init();
        }
    }
    public ServiceFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        if(!isInEditMode()) {
            init();
        }
    }
//===========================================================================
//init
//===========================================================================
    void init() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        serviceView = inflater.inflate(R.layout.custom_service, this);
    }
    /**
     * Must be called before createFilterView, because the value is handed to the adapter when it
     * is built and later calls do not reach it.
     */
    public void setColorFilter(int color) {
        colorFilter = color;
    }
    /**
     * The object is only stored and is read by the next createFilterView or createServiceView
     * call.
     */
    public void setData(ServiceObject data) {
        this.serviceDataObject = data;
    }
    public void createFilterView(Activity activty) {
        gv_service = (GridView) findViewById(R.id.gv_service);
        adapter = new ServiceFliterAdapter(activty, serviceDataObject, colorFilter);
        gv_service.setAdapter(adapter);
        fitView();

    }
    public void createServiceView(Activity activty) {
        gv_service = (GridView) findViewById(R.id.gv_service);
        adapter = new ServiceAdapter(activty, serviceDataObject);
        gv_service.setAdapter(adapter);
        fitView();

    }
    /**
     * Spreads the items over two rows by setting the column count to half the item count, rounded
     * up, and making the grid exactly that many cells wide. Example: 7 items give 7/2 + 1 = 4
     * columns, laid out as 4 and 3, with a width of four cell widths; 6 items give 3 columns. With
     * no items, both the column count and the width come out as 0.
     */
    private void fitView() {
        // two rows: half the items per row, rounded up
        int column;
        if(adapter.getCount()%2 ==0)
            column = adapter.getCount()/2;
        else
            column = (adapter.getCount()/2)+1;

        gv_service.setNumColumns(column);
        // The cell width is a dimension in pixels; it is multiplied by the column count and then
        // truncated to int, while the height matches the parent.
        ViewGroup.LayoutParams params =
                new FrameLayout.LayoutParams(
                        (int)(getResources().getDimension(R.dimen.cell_service_width)*column), ViewGroup.LayoutParams.MATCH_PARENT);
        gv_service.setLayoutParams(params);
    }
    /**
     * Needs gv_service, which only the two create methods set; calling this first throws
     * NullPointerException.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        gv_service.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The cast matches the adapter that createFilterView installs.
     */
    public ServiceFliterAdapter getServiceFliterAdapter() {
        return (ServiceFliterAdapter)adapter;
    }

}
