/*
 * Shows a list of NotifyMessage items in an UltimateRecyclerView, binding each row's subject,
 * short date-time and an icon chosen by read state. Rows are added through insert and removed
 * through clear, both acting on the private backing list. Binding a row near the end of the list
 * asks fragmentModel for the next page. Tapping a row marks it read, posts that through
 * fragmentModel and routes by target: SystemPush to fragmentModel, Coupon to mInterface with the
 * CouponDetail config text.
 */
package tw.com.belveren.core.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.field.NotifyMessage
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkAdapterNotificationBinding
import tw.com.belveren.core.notification.model.NotificationListPageModel

/**
 * activity is the context for layout inflation and Glide loads, and is handed to fragmentModel for
 * system push pages.
 */
class NotificationUltimateAdapter(
    var activity: BaseActivity,
    var fragmentModel: NotificationListPageModel,
    var mInterface: NotificationInterface,
    var appConfigFactory: AppConfigFactory
) : UltimateViewAdapter<RecyclerView.ViewHolder>() {

    class ViewHolder(
        var binding: BelverenSdkAdapterNotificationBinding
    ) : UltimateRecyclerviewViewHolder<RecyclerView.ViewHolder>(binding.root)

    /**
     * Footer and header holders wrap the given view in a plain library holder, which
     * onBindViewHolder then skips.
     */
    override fun newFooterHolder(view: View?): RecyclerView.ViewHolder {
        return UltimateRecyclerviewViewHolder<RecyclerView.ViewHolder>(view)
    }

    override fun newHeaderHolder(view: View?): RecyclerView.ViewHolder {
        return UltimateRecyclerviewViewHolder<RecyclerView.ViewHolder>(view)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        var notification:BelverenSdkAdapterNotificationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.belveren_sdk_adapter_notification,
            viewGroup,
            false
        )
        return ViewHolder(notification)
    }

    /**
     * Headers inflate the same row layout, but onBindHeaderViewHolder binds nothing into them.
     */
    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        var notification:BelverenSdkAdapterNotificationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.belveren_sdk_adapter_notification,
            viewGroup,
            false
        )
        return ViewHolder(notification)
    }

    override fun getAdapterItemCount(): Int {
        return notifyMessageList.size
    }

    /**
     * Every position reports header id 0.
     */
    override fun generateHeaderId(position: Int): Long {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Holders of other types, such as header or footer holders, are left unbound.
        if (position < 0 || !(holder is ViewHolder)) {
            return
        }

        var viewholder : ViewHolder = holder as ViewHolder

        var data : NotifyMessage = notifyMessageList.get(position)


        if (data.subject != null)
        {
            viewholder.binding.notifySubject.setText(data.subject)
        }else{
            viewholder.binding.notifySubject.setText("")
        }

        // Any exception thrown while formatting createTime leaves the date text empty.
        try {
            viewholder.binding.notifySubTitle.setText(data.createTime?.getShortDateTimeString())
        }catch (e: Exception){
            viewholder.binding.notifySubTitle.setText("")
        }

        // Load the next page shortly before the end of the list is reached
        if (position == notifyMessageList.size - 5) {
            // This fires only when position equals size minus 5 exactly. With 20 items that is
            // position 15, and with fewer than 5 items it never fires. Nothing loads while task
            // has no value.
            fragmentModel.task.value?.let { task ->
                fragmentModel.nextPage(task)
            }
        }

        // The listener is replaced on each bind, so it acts on the data for this position.
        viewholder.binding.notifyContentButton.setOnClickListener{
            // Marking read in memory comes before postRead, so the row shows the read style the
            // next time it binds. Targets other than the two below are only marked read.
            data.isRead = true
            fragmentModel.task.value?.let {fragmentModel.postRead(data, it)}

            if(data.target == "SystemPush"){
                fragmentModel.openSystemPushPage(activity, data)
                return@setOnClickListener
            }
            if(data.target == "Coupon"){
                mInterface.openCouponLandingPage(appConfigFactory.getText("CouponDetail"),data.couponTitle)
                return@setOnClickListener
            }
        }

        // Read rows hide the image view. Unread rows show it with ic_notice_new when imageUrl is
        // null, or load the URL with a red placeholder otherwise, sized 150 by 200.
        if (data.isRead)
        {
            viewholder.binding.notifyImage.setVisibility(View.GONE)
            Glide.with(activity).load(data.imageUrl).transform().placeholder(R.drawable.ic_notice_intro).override(150, 200).fitCenter().into(viewholder.binding.notifyImage)
        }else{
            viewholder.binding.notifyImage.setVisibility(View.VISIBLE)
            if(data.imageUrl == null){
                Glide.with(activity).load(R.drawable.ic_notice_new).placeholder(R.drawable.ic_notice_new).override(150, 200).fitCenter().into(viewholder.binding.notifyImage)
            } else {
                Glide.with(activity).load(data.imageUrl).placeholder(R.drawable.ic_notice_new_red).override(150, 200).fitCenter().into(viewholder.binding.notifyImage)
            }
        }

    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (position < 0 || !(holder is ViewHolder)) {
            return
        }
    }

    /**
     * Adds through the library's insertInternal on the backing list.
     */
    fun insert(notifyMessage:NotifyMessage, position: Int){
        insertInternal(this.notifyMessageList,notifyMessage,position)
    }
    /**
     * The backing list: getAdapterItemCount returns its size, and onBindViewHolder indexes it by
     * position.
     */
    private var notifyMessageList : MutableList<NotifyMessage> = mutableListOf()

    /**
     * Empties the backing list through the library's clearInternal.
     */
    fun clear(){
        clearInternal(this.notifyMessageList)
    }
}
