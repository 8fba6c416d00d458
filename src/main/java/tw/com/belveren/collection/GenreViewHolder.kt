package tw.com.belveren.collection

import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.tag
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import tw.com.belveren.collection.model.AdapterProductTypeModel
import tw.com.belveren.core.databinding.BelverenSdkAdapterProductTypeBinding
import v1.Beagle

class GenreViewHolder(binding: BelverenSdkAdapterProductTypeBinding) :
    GroupViewHolder(binding.root) {

    var binding: BelverenSdkAdapterProductTypeBinding = binding
        set(value) {
            JniLib1708582744.cV(this, value, 392)
        }

    /** The header shows the group's product type name. */
    fun setGenreTitle(genre: MultiCheckGenre) {
        binding.mModel = AdapterProductTypeModel().apply { productTypeName.set(genre.title) }
    }

    /**
     * Animates the group and records the expand tracking tags.
     */
    override fun expand() {
        animateExpand()
        tag(Beagle.ActionTag.A4016)
        tag(Beagle.EventTag.E4002)
    }

    /**
     * Animates the group and records the collapse tracking tags.
     */
    override fun collapse() {
        animateCollapse()
        tag(Beagle.ActionTag.A4017)
        tag(Beagle.EventTag.E4003)
    }

    // Implemented in the native protection library.
    private fun animateExpand() {
        JniLib1708582744.cV(this, 394)
    }

    // Implemented in the native protection library.
    private fun animateCollapse() {
        JniLib1708582744.cV(this, 393)
    }

}
