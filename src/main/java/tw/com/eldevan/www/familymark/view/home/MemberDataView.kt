/*
 * Builds a home-screen panel of eight tiles, each with an icon, type label, unit label, loading
 * animation and value, plus a separate points-and-amount area. Construction inflates the layout,
 * fills the labels from a parallel resource table, starts every loading animation and routes each
 * tile's tap to the registered listener. Callers put the first four tiles into a waiting state
 * with loadingMemberDataView(true), then pass numbers to setMemberDataView, which swaps the
 * spinners for values or hides tiles whose number is missing. Both methods address the shared tile
 * table by position, so tile order and slot order must match the resource table.
 */
package tw.com.eldevan.www.familymark.view.home

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.eldevan.www.familymark.R

class MemberDataView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attr, defStyleAttr) {

    /**
     * Eight rows, one per tile in the order points, products, coupon, wallet, collect seal,
     * friendly map, package, bookkeeping; each row holds icon, type, unit, loading and value in
     * slots 0 to 4. The methods below address slots by these numbers. Being lazy, the lookup runs
     * on first use, which must come after inflation or the outer findViewById returns null.
     */
    private val memberDataView: Array<Array<View>> by lazy {
        arrayOf(
            arrayOf(
                findViewById<View>(R.id.view_my_points).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_points).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_points).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_points).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_points).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_my_products).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_products).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_products).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_products).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_products).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_my_coupon).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_coupon).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_coupon).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_coupon).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_coupon).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_my_wallet).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_wallet).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_wallet).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_wallet).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_wallet).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_collect_seal).findViewById<ImageView>(R.id.iv_icon),
                findViewById<View>(R.id.view_collect_seal).findViewById<TextView>(R.id.tv_type),
                findViewById<View>(R.id.view_collect_seal).findViewById<TextView>(R.id.tv_unit),
                findViewById<View>(R.id.view_collect_seal).findViewById<ImageView>(R.id.iv_loading),
                findViewById<View>(R.id.view_collect_seal).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_friendly_map).findViewById<ImageView>(R.id.iv_icon),
                findViewById<View>(R.id.view_friendly_map).findViewById<TextView>(R.id.tv_type),
                findViewById<View>(R.id.view_friendly_map).findViewById<TextView>(R.id.tv_unit),
                findViewById<View>(R.id.view_friendly_map).findViewById<ImageView>(R.id.iv_loading),
                findViewById<View>(R.id.view_friendly_map).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_my_package).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_package).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_package).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_package).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_package).findViewById<TextView>(R.id.tv_value)  //value
            ),
            arrayOf(
                findViewById<View>(R.id.view_my_bookkeeping).findViewById<ImageView>(R.id.iv_icon), //icon
                findViewById<View>(R.id.view_my_bookkeeping).findViewById<TextView>(R.id.tv_type), //type
                findViewById<View>(R.id.view_my_bookkeeping).findViewById<TextView>(R.id.tv_unit), //unit
                findViewById<View>(R.id.view_my_bookkeeping).findViewById<ImageView>(R.id.iv_loading), //loading
                findViewById<View>(R.id.view_my_bookkeeping).findViewById<TextView>(R.id.tv_value)  //value
            )
        )
    }

    /**
     * Row i gives the drawable, type string and unit string for row i of memberDataView; rows 4 to
     * 7 use null_unit. Both tables must keep the same length and order.
     */
    private val memberDataViewRes: Array<Array<Int>> by lazy {
        arrayOf(
            arrayOf(R.drawable.ic_my_point, R.string.my_points, R.string.my_points_unit),
            arrayOf(R.drawable.ic_my_products, R.string.my_products, R.string.my_products_unit),
            arrayOf(R.drawable.ic_my_coupon, R.string.my_coupon2, R.string.my_coupon_unit),
            arrayOf(R.drawable.ic_my_wallet, R.string.my_wallet, R.string.my_wallet_unit),
            arrayOf(R.drawable.ic_collectseal, R.string.collect_seal, R.string.null_unit),
            arrayOf(R.drawable.ic_friendlymap, R.string.friendly_map, R.string.null_unit),
            arrayOf(R.drawable.ic_my_delivery, R.string.my_package, R.string.null_unit),
            arrayOf(R.drawable.ic_my_bookkeeping, R.string.my_bookkeeping, R.string.null_unit)
        )
    }

    /**
     * Null until setListener is called, so taps before then do nothing because of the safe calls.
     */
    private var mListener: OnMemberDataClick? = null

    init {
        // Inflation must come before initMemberDataView, which forces the lazy lookups against
        // these children.
        View.inflate(context, R.layout.layout_home_member_data, this)
        initMemberDataView()
        // Listeners are bound by container id, so the order here does not need to follow the table
        // order.
        findViewById<View>(R.id.view_my_points).setOnClickListener {
            mListener?.onPointClick()
        }
        findViewById<View>(R.id.view_my_products).setOnClickListener {
            mListener?.onProductClick()
        }
        findViewById<View>(R.id.view_my_wallet).setOnClickListener {
            mListener?.onWalletClick()
        }
        findViewById<View>(R.id.view_my_coupon).setOnClickListener {
            mListener?.onCouponClick()
        }
        findViewById<View>(R.id.view_collect_seal).setOnClickListener {
            mListener?.onCollectSealClick()
        }
        findViewById<View>(R.id.view_friendly_map).setOnClickListener {
            mListener?.onFriendlyMapClick()
        }
        findViewById<View>(R.id.view_my_package).setOnClickListener {
            mListener?.onPackageClick()
        }
        findViewById<View>(R.id.view_my_bookkeeping).setOnClickListener {
            mListener?.onBookkeepingClick()
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setListener(listener: OnMemberDataClick) {
        mListener = listener
    }

    /**
     * With loading true, only tiles 0 to 3 show their spinner, and every tile hides unit and
     * value; with false, all spinners hide, units and values show, and tiles 0 to 3 get
     * member_data_null as their value. The points area is shown while loading and set to GONE
     * otherwise.
     */
    fun loadingMemberDataView(loading: Boolean) {
        //0 ~ 2 icon, type, unit
        //3 loading
        //4 value
        memberDataView.let {
            for ((outIndex, item) in it.withIndex()) {
                // Slots 0 and 1 (icon, type) are not touched here, so they keep their visibility
                // in both states.
                for (innerIndex in 2 until item.size) {
                    if (loading) {
                        // Example: with loading true, tile 4 (collect seal) gets slots 2, 3 and 4
                        // INVISIBLE, while tile 0 gets only slot 3 VISIBLE.
                        if (innerIndex == 3 && outIndex <= 3)
                            item[innerIndex].visibility = View.VISIBLE
                        else
                            item[innerIndex].visibility = View.INVISIBLE
                    } else {
                        if (innerIndex == 3)
                            item[innerIndex].visibility = View.INVISIBLE
                        else {
                            // Only the four numeric tiles get the placeholder text; tiles 4 to 7
                            // keep their current value text.
                            if (innerIndex == 4 && outIndex <= 3) {
                                (item[innerIndex] as TextView).text = context.getString(R.string.member_data_null)
                            }
                            item[innerIndex].visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        if (loading) {
            findViewById<ConstraintLayout>(R.id.view_member_points_area).visibility = View.VISIBLE
        }else{
            findViewById<ConstraintLayout>(R.id.view_member_points_area).visibility = View.GONE
        }
    }

    /**
     * A null or negative number hides its tile's unit, spinner and value; tiles 4 to 7 have no
     * number and always end with unit and value visible and spinner hidden. amt has an effect only
     * together with a valid points value.
     */
    fun setMemberDataView(points: Int?, products: Int?, coupons: Int?, wallet: Int?,amt:Int? ) {
        //0 ~ 2 icon, type, unit
        //3 loading
        //4 value
        memberDataView.let {
            for ((outIndex, item) in it.withIndex()) {
                for (innerIndex in 2 until item.size) {
                    // Each clause pairs a number with its tile index, so at most one can match a
                    // row. Example: products = -1 makes row 1's slots 2 to 4 INVISIBLE, while
                    // points = 5 sends row 0 to the else branch.
                    if ((points == null || points < 0)&&outIndex==0 ||
                        (products == null|| products < 0)&&outIndex==1 ||
                        (coupons == null|| coupons < 0)&&outIndex==2 ||
                        (wallet == null|| wallet < 0)&&outIndex==3) {

                        item[innerIndex].visibility = View.INVISIBLE
                    } else {
                        if (innerIndex == 3)
                            item[innerIndex].visibility = View.INVISIBLE
                        else
                            item[innerIndex].visibility = View.VISIBLE
                    }
                }
            }
        }
        // The points area depends on points first: a missing or negative points value removes it
        // whatever amt is.
        if (points != null&& points>=0) {
            (memberDataView[0][4] as TextView).text = "$points"

            // Example: points 120 with amt 30 shows 120 in tile 0 and both numbers in the area
            // with its spinners GONE; points 120 with amt null still shows 120 in the tile but
            // removes the area.
            if (amt != null && amt >=0){
                findViewById<ConstraintLayout>(R.id.view_member_points_area).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.image_point_loading).visibility = View.GONE
                findViewById<ImageView>(R.id.image_price_loading).visibility = View.GONE
                findViewById<TextView>(R.id.text_point).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_point).text = "$points"
                findViewById<TextView>(R.id.text_price).text = "$amt"
            }else{
                findViewById<ConstraintLayout>(R.id.view_member_points_area).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.view_member_points_area).visibility = View.GONE
        }

        // A missing value leaves the old text in place, but the loop above has already hidden that
        // tile's value view.
        if ( products != null&&products >= 0) (memberDataView[1][4] as TextView).text =products.toString()
        if (coupons != null&&coupons >= 0) (memberDataView[2][4] as TextView).text = coupons.toString()
        if (wallet != null&&wallet >= 0) (memberDataView[3][4] as TextView).text = wallet.toString()
    }

    /**
     * Runs once from init. Fills each tile's icon, type and unit from the matching row of
     * memberDataViewRes, then starts the frame animation on every tile's loading image and on the
     * two loading images in the points area. Those images must hold AnimationDrawable drawables,
     * or the casts throw ClassCastException.
     */
    private fun initMemberDataView() {
        //0, icon
        //1, type
        //2, unit
        memberDataView.let {
            for ((outIndex, item) in it.withIndex()) {
                for (innerIndex in 0 until 3) {
                    // Slot 0 is an ImageView that takes a drawable id; slots 1 and 2 are TextViews
                    // that take string ids.
                    if (innerIndex == 0) {
                        (item[innerIndex] as ImageView).setImageResource(memberDataViewRes[outIndex][innerIndex])
                    } else if (innerIndex == 1 || innerIndex == 2) {
                        (item[innerIndex] as TextView).text = context.getString(memberDataViewRes[outIndex][innerIndex])
                    }
                }
            }
            //loading
            for (innerIndex in it)
                ((innerIndex[3] as ImageView).drawable as AnimationDrawable).start()

            (findViewById<ImageView>(R.id.image_point_loading).drawable as AnimationDrawable).start()
            (findViewById<ImageView>(R.id.image_price_loading).drawable as AnimationDrawable).start()
        }
    }

    /**
     * Tap callbacks. No member has a default body, so every implementation must define all of
     * them.
     */
    interface OnMemberDataClick {
        fun onPointClick()
        fun onProductClick()
        fun onCouponClick()
        fun onWalletClick()
        fun onCollectSealClick()
        fun onFriendlyMapClick()
        fun onPackageClick()
        fun onBookkeepingClick()

        fun onBillClick()

        fun onOnlinePayClick()

        fun onDeliveryClick()
    }
}
