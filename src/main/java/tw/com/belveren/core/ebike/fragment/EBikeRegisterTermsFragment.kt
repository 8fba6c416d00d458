/*
 * Adapts the shared terms page for eBike member registration. In onAttach it marks approval as
 * needed and fills the fragment's arguments with the agree button title, the item ID from
 * navigation arguments and the back-icon flag. When the user approves, the view model registers a
 * store member. The response it posts is observed here and handed to the register result page as a
 * navigation argument.
 */
package tw.com.belveren.core.ebike.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.util.navArgs

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.databinding.FragmentEbikeRegisterTermsBinding
import tw.com.belveren.core.ebike.viewmodel.EBikeRegisterTermsViewModel
import tw.com.belveren.core.terms.TermsFragment
import tw.com.belveren.core.ui.model.ToolbarLayoutModel

class EBikeRegisterTermsFragment : TermsFragment() {
    private lateinit var mBinding: FragmentEbikeRegisterTermsBinding

    private val mArgs: EBikeRegisterTermsFragmentArgs by navArgs()

    override val mViewModel: EBikeRegisterTermsViewModel by viewModels()

    private fun observeNextPage() {
        // Each response value navigates to the result page carrying it; observing on
        // viewLifecycleOwner stops this once the view is destroyed.
        mViewModel.registerMemberResponse.observe(viewLifecycleOwner) {
            findNavController().navigate(
                EBikeRegisterTermsFragmentDirections.actionEBikeRegisterTermsFragmentToEBikeRegisterResultFragment(it)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set in onAttach, before any view exists.
        mViewModel.isNeedApprove.value = true
        // Configure the terms page shown by the base fragment
        arguments?.apply {
            // If arguments is null, none of these three keys are written.
            putString("FIELD_AGREE_BTN_TITLE", this@EBikeRegisterTermsFragment.getString(R.string.text_ebike_agree_to_be_member))
            putString("FIELD_ITEM_ID", mArgs.itemID)
            putBoolean("FIELD_IS_BACK_ICON", true)
        }
    }

    override fun onSetupToolBar(toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>, baseActivityViewModel: BaseActivityViewModel) {
        super.onSetupToolBar(
            toolbarLayoutModel.apply {
                // Sets the logo on the current toolbar model in place and reassigns it before the
                // base class applies the toolbar; a null model stays null.
                value = value?.apply { toolBarTitleLogResID = R.drawable.logo_ebike_small }
            },
            baseActivityViewModel,
        )
    }

    override fun onApprove() {
        // Approval only starts registration; the page moves on when registerMemberResponse emits,
        // as watched in observeNextPage.
        mViewModel.registerStoreMember()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentEbikeRegisterTermsBinding.inflate(inflater, container, false).apply {
            // Lets the binding observe LiveData with the view's lifecycle, so its updates stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNextPage()
    }
}
