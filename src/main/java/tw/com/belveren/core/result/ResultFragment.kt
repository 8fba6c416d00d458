/*
 * Result screen fragment built on BaseMVVMFragment with ResultViewModel. It sets a toolbar with a
 * close icon and the logo, inflates fragment_result through data binding, and hands view setup to
 * a native call in onViewCreated. The binding is kept in a nullable field that onCreateView
 * assigns, and onCreateView runs before onViewCreated.
 */
package tw.com.belveren.core.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.util.findNavController

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.databinding.FragmentResultBinding
import tw.com.belveren.core.result.viewmodel.ResultViewModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel

class ResultFragment : BaseMVVMFragment<ResultViewModel>() {

    override fun onSetupToolBar(toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>, baseActivityViewModel: BaseActivityViewModel) {
        toolbarLayoutModel.value = ToolbarLayoutModel(
            iconRes = R.drawable.ic_close,
            iconListener = { findNavController().navigateUp() },
            isLogoVisible = true
        )
    }

    private var binding: FragmentResultBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Implemented in the native protection library
        JniLib1708582744.cV(this, view, savedInstanceState, 4378)
    }

}
