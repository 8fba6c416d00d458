/*
 * RecyclerView adapter that shows each String pair of dataPairList as one item_result_page row,
 * with the first value in tvTitle and the second in tvInfo.
 */
package tw.com.belveren.core.result

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kotlin.Pair

import tw.com.belveren.core.R
import tw.com.belveren.core.databinding.ItemResultPageBinding

class ResultInfoAdapter(val dataPairList: MutableList<Pair<String, String>>) :
    RecyclerView.Adapter<ResultInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultInfoViewHolder {
        val binding: ItemResultPageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_result_page,
            parent,
            false)
        return ResultInfoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataPairList.size
    }

    override fun onBindViewHolder(holder: ResultInfoViewHolder, position: Int) {
        // Reads the shared mutable list directly, so any change to it must be followed by a notify
        // call, or getItemCount and positions can disagree.
        val dataPair = dataPairList[position]
        holder.binding.tvTitle.text = dataPair.first
        holder.binding.tvInfo.text = dataPair.second
    }


}
