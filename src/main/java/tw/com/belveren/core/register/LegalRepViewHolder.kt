/*
 * Holds one legal-representative row's data binding, whose root view becomes the RecyclerView
 * item.
 */
package tw.com.belveren.core.register

import androidx.recyclerview.widget.RecyclerView

import tw.com.belveren.core.databinding.BelverenSdkAdapterLegalRepBinding

class LegalRepViewHolder(val binding: BelverenSdkAdapterLegalRepBinding) : RecyclerView.ViewHolder(binding.root)
