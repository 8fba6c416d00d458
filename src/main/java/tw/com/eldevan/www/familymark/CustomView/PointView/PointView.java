/*
 * Shows point progress in the inflated cell_point layout. Up to five slot images each get one
 * sticker image per point collected, and three reward images switch between an off and an on
 * picture by point threshold. Callers pass the count with setPoint and the home data with
 * setHomePageData, in either order, then call checkSyncAndShowPoint, which does nothing until both
 * are supplied. Every image is loaded through Picasso from URL strings read out of HomeDataObject.
 */
package tw.com.eldevan.www.familymark.CustomView.PointView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import tw.com.eldevan.www.familymark.DataObject.HomeDataObject;
import tw.com.eldevan.www.familymark.R;

public class PointView extends LinearLayout {

    /**
     * Inflate is given this as root, so the returned view is this layout itself, and the child
     * image views are found with findViewById on this.
     */
    private View pointView = null;
    private HomeDataObject homePageData;
    private Context context;
    /**
     * -1 marks the count as not set yet, and checkSyncAndShowPoint then keeps waiting, so a real
     * count of -1 cannot be shown.
     */
    private int point = -1;

//===========================================================================
//creat
//===========================================================================
    public PointView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

//===========================================================================
//init
//===========================================================================
    void init() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pointView = inflater.inflate(R.layout.cell_point, this);
    }

    public void checkSyncAndShowPoint() {
        // Returning early while either input is missing keeps showAvailableRight from reading a
        // null homePageData.
        if(point==-1||homePageData==null) {
            System.out.println("point view is waiting for sync");
            return;
        }
        showAvailableRight();
        ImageView img_point1 = (ImageView) findViewById(R.id.img_point1);
        ImageView img_point2 = (ImageView) findViewById(R.id.img_point2);
        ImageView img_point3 = (ImageView) findViewById(R.id.img_point3);
        ImageView img_point4 = (ImageView) findViewById(R.id.img_point4);
        ImageView img_point5 = (ImageView) findViewById(R.id.img_point5);

        // cases fall through so that every slot up to the current point is filled
        switch(point) {
            // Example: point 3 enters at case 3 and loads slots 3, 2 and 1. Point 0, or any
            // negative count other than -1, matches no case and loads no slot, though the reward
            // images above are still set. Counts above 5 also match no case and are handled by the
            // check below.
            case 5:
                Picasso.get().load(homePageData.getStickerDw()).into(img_point5);
            case 4:
                Picasso.get().load(homePageData.getStickerDw()).into(img_point4);
            case 3:
                Picasso.get().load(homePageData.getStickerDw()).into(img_point3);
            case 2:
                Picasso.get().load(homePageData.getStickerDw()).into(img_point2);
            case 1:
                Picasso.get().load(homePageData.getStickerDw()).into(img_point1);
                break;
        }
        // Counts above five fill all five slots, the same as case 5.
        if(point>5) {
            Picasso.get().load(homePageData.getStickerDw()).into(img_point5);
            Picasso.get().load(homePageData.getStickerDw()).into(img_point4);
            Picasso.get().load(homePageData.getStickerDw()).into(img_point3);
            Picasso.get().load(homePageData.getStickerDw()).into(img_point2);
            Picasso.get().load(homePageData.getStickerDw()).into(img_point1);
        }


    }
    /**
     * Sets each of three reward images from entries 0, 1 and 2 of sticker_up. It uses image_1
     * while the count is below that entry's threshold and image_2 once the threshold is reached.
     * Example: with a threshold of 10, point 9 shows image_1 and point 10 shows image_2. If an
     * entry is missing, getStickerUp wraps the rows object instead, whose missing "point" reads as
     * 0, so any count of zero or more takes the on branch.
     */
    private void showAvailableRight() {

        ImageView img_5point = (ImageView) findViewById(R.id.img_5point);
        ImageView img_10point = (ImageView) findViewById(R.id.img_10point);
        ImageView img_50point = (ImageView) findViewById(R.id.img_50point);

        if(point <homePageData.getStickerUp(0).getPointToOn())
            Picasso.get().load(homePageData.getStickerUp(0).getImageOff()).into(img_5point);
        else
            Picasso.get().load(homePageData.getStickerUp(0).getImageOn()).into(img_5point);

        if(point <homePageData.getStickerUp(1).getPointToOn())
            Picasso.get().load(homePageData.getStickerUp(1).getImageOff()).into(img_10point);
        else
            Picasso.get().load(homePageData.getStickerUp(1).getImageOn()).into(img_10point);

        if(point <homePageData.getStickerUp(2).getPointToOn())
            Picasso.get().load(homePageData.getStickerUp(2).getImageOff()).into(img_50point);
        else
            Picasso.get().load(homePageData.getStickerUp(2).getImageOn()).into(img_50point);
    }


//===========================================================================
//set data
//===========================================================================
    public void setHomePageData(HomeDataObject homePageData) {
        // This only stores the data; nothing is redrawn until checkSyncAndShowPoint runs.
        this.homePageData = homePageData;
    }
    public void setPoint(int point) {
        this.point = point;
    }
}
