package tw.com.belveren.core.result

import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.databinding.ItemResultPageBinding

/** One row of a result page's information: a title and its text. */
class ResultInfoViewHolder(val binding: ItemResultPageBinding) : RecyclerView.ViewHolder(binding.root)
