package tw.com.belveren.collection

import androidx.recyclerview.widget.RecyclerView
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductSubTypeItemBinding

/** One chosen product type on the apply page. */
class ProductSubTypeItemViewHolder(val binding: BelverenSdkAdapterProductSubTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
