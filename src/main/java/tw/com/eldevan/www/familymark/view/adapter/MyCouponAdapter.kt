/*
 * Shows backend push messages and Salesforce Marketing Cloud inbox messages in one RecyclerView
 * list, newest first. Each row takes one of three paths: inbox entries read their state from the
 * SDK message, "Beacon" entries from is_read, and all other entries from whether their push_id is
 * stored in MyCouponDB. A tap marks the entry read, redraws the row, lowers the shared "badge"
 * counter when the tap counts as a first open, and then calls the listener. setDataByFamily
 * rewrites push_time into the text form that sortData parses, so backend data must pass through it
 * before sorting.
 */
package tw.com.eldevan.www.familymark.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.PushMessage
import tw.com.eldevan.www.familymark.api.family.response.PushTrackResp
import tw.com.eldevan.www.familymark.coupon.MyCouponDB
import tw.com.eldevan.www.familymark.util.Utils

class MyCouponAdapter(private var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * open_model value that sends a row down the beacon path; such rows keep their beacon icon
         * and are never written to MyCouponDB.
         */
        const val BEACON_OPEN_MODEL = "Beacon"
    }

    /**
     * Holds both kinds of entries; it only grows through the setData methods and is emptied only
     * by clearData.
     */
    private val mCoupons = ArrayList<PushMessage>()
    private var mListener: OnClickListener? = null

    interface OnClickListener {

        fun onClick(coupon: PushMessage)
    }

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_my_coupon,
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mCoupons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = mCoupons[position]

        // Both checks must pass; an entry typed "Salesforce" whose inboxMessage is null falls
        // through to the beacon or database branch.
        if (data.at_type.equals("Salesforce", true) && data.inboxMessage != null) {

            if (data.inboxMessage!!.read()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_oval).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_oval).visibility = View.VISIBLE
            }
            holder.itemView.findViewById<TextView>(R.id.tv_message).text = data.inboxMessage!!.alert()
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = data.inboxMessage!!.subject()

        } else if( data.open_model == BEACON_OPEN_MODEL ){

            if (data.is_read == true){
                (holder.itemView.findViewById(R.id.iv_oval) as ImageView).visibility = View.GONE
            } else {
                (holder.itemView.findViewById(R.id.iv_oval) as ImageView).visibility = View.VISIBLE
            }

            holder.itemView.findViewById<TextView>(R.id.tv_message).text = data.subject
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = data.subject_sub
            holder.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.image_beacon)

        } else {

            // For ordinary pushes, "read" means the push_id is already in the local database; the
            // id is turned into text first, so a null id becomes "null".
            if (MyCouponDB.count(mContext, "${data.push_id}") != 0) {
                holder.itemView.findViewById<ImageView>(R.id.iv_oval).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_oval).visibility = View.VISIBLE
            }

            holder.itemView.findViewById<TextView>(R.id.tv_message).text = data.subject
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = data.subject_sub
        }

        // Beacon rows already got their icon above; the others pick one by at_type, ignoring case.
        if( data.open_model != BEACON_OPEN_MODEL ) {

            when {
                data.at_type.equals("news", true) -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.img_hot_event)
                }
                data.at_type.equals("url", true) ||
                        data.at_type.equals("specialurl", true) ||
                        data.at_type.equals("DeepLink", true) -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.img_good_event)
                }
                data.at_type.equals("Salesforce", true) -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.img_salesforce_notification)
                }
                else -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.img_other_services)
                }
            }
        }

        holder.itemView.setOnClickListener {

            // Decides whether this tap lowers the badge counter.
            var isClick = true

            if( data.at_type.equals("Salesforce", true) && data.inboxMessage != null) {

                // An inbox message that was already read must not lower the badge a second time.
                isClick = !data.inboxMessage!!.read()

                MarketingCloudSdk.getInstance()?.analyticsManager?.trackInboxOpenEvent(data.inboxMessage!!)
                MarketingCloudSdk.getInstance()?.inboxMessageManager?.setMessageRead( data.inboxMessage!! )

                holder.itemView.findViewById<ImageView>(R.id.iv_oval).visibility = View.GONE

            } else {

                if( data.open_model != BEACON_OPEN_MODEL ){

                    // The insert result marks a first open: true sends the tracking call and
                    // lowers the badge, false leaves the badge unchanged.
                    val insert = MyCouponDB.insert(mContext, "${data.push_id}")

                    if( insert ) {
                        postTrack(data.push_id!!)
                    } else {
                        isClick = false
                    }
                } else {
                    // Beacon rows lower the badge only while is_read is not true; nothing here
                    // changes is_read.
                    isClick = data.is_read != true
                }
            }

            if( isClick ) {
                // Reads the stored count (default 0) and subtracts one, so 3 becomes 2 and a
                // stored 0 becomes -1.
                val badge = Utils.getSharedPreferValue("badge", 0) as Int - 1
                Utils.setSharedPrefer("badge", badge)
            }
            // Uses the position captured at bind time, so the row redraws with its dot hidden for
            // inbox and database rows.
            notifyItemChanged(position)

            mListener?.onClick(data)
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    fun clearData() {
        val size = mCoupons.size
        mCoupons.clear()
        // The size is taken before clear() because the list is empty afterwards.
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Appends to the current rows instead of replacing them; a null or empty list returns early,
     * so database rows are not pruned on that call.
     */
    fun setDataByFamily(coupons: List<PushMessage>?) {

        if (coupons == null || coupons.isEmpty()) return

        mCoupons.addAll(timeTransfer(coupons))
        // Announces the insert at index 0 before sorting, then the full refresh after sortData
        // redraws every row in its new order.
        notifyItemRangeInserted(0, coupons.size)
        sortData()
        notifyDataSetChanged()

        //如果storage沒資料則刪除
        val query = MyCouponDB.query(mContext)
        // Deletes each stored push_id that matches no row, comparing ignoring case against
        // push_id.toString(), so ids of pushes no longer listed stop counting as read.
        while (query.moveToNext()) {
            val pushID = query.getString(query.getColumnIndex("push_id"))
            if (mCoupons.none { pushID.equals(it.push_id.toString(), true) }) {
                MyCouponDB.delete(mContext, pushID)
            }
        }
        query.close()
    }

    fun setDataByInbox(coupons: List<InboxMessage>?) {

        if (coupons == null || coupons.isEmpty()) return

        coupons.forEach {
            // Wraps each inbox message as a PushMessage typed "Salesforce" with the message in its
            // inboxMessage field, so binding and sorting treat it like other rows.
            val pushMessage = PushMessage(
                null, "Salesforce", null, null, null, null, null, null, null,
                null, it, "", "", ""
            )

            mCoupons.add(pushMessage)
        }

        sortData()

        notifyDataSetChanged()
    }

    /**
     * Changes push_time in place on the given objects, parsing the ISO-style local time and
     * replacing it with Date.toString() output; a value that fails to parse keeps its old text and
     * its stack trace is printed.
     */
    private fun timeTransfer(coupons: List<PushMessage>): List<PushMessage> {

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)

        coupons.forEach { pushMessage ->

            try {
                pushMessage.push_time = sdf.parse(pushMessage.push_time).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return coupons
    }

    private fun sortData() {

        // Meant to read the Date.toString() style text made by timeTransfer and by
        // sendDateUtc().toString().
        val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZ yyyy", Locale.ENGLISH)

        // Any exception from parsing a key stops the sort and is swallowed, so the list is not
        // fully sorted.
        try {

            if (mCoupons.size > 1) {
                mCoupons.sortByDescending { pushMessage ->
                    if (pushMessage.inboxMessage == null) {
                        sdf.parse(pushMessage.push_time).time
                    } else {
                        sdf.parse(pushMessage.inboxMessage!!.sendDateUtc().toString()).time
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Each retry is a new call with the same id; a success, or a failure with any other status,
     * ends the chain.
     */
    private fun postTrack(pushId: Int) {

        FamilyAPI.postPushTrack(pushId, object : CommonCallback<PushTrackResp>() {

            override fun onFail(status: Int, call: Call<PushTrackResp>?, t: Throwable?) {
                // retry while the failure status is 1
                if (status == 1) {
                    postTrack(pushId)
                }
            }

            override fun onSuccessful(call: Call<PushTrackResp>, response: Response<PushTrackResp>?) {}
        })
    }
}
