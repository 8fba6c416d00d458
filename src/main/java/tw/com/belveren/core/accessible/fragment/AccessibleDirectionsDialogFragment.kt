/*
 * A bottom-sheet dialog that hands its view inflation, its view setup and its
 * navigation-controller lookup to JniLib1708582744, passing the fragment or the needed objects
 * together with an integer selector. No layout or view logic is written in Kotlin here; the
 * lifecycle methods only forward their arguments and cast what comes back.
 */
package tw.com.belveren.core.accessible.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.base.BaseBottomSheetDialogFragment
import tw.com.belveren.core.databinding.DialogFragmentAccessibleDirectionsBinding

class AccessibleDirectionsDialogFragment : BaseBottomSheetDialogFragment() {

    private var mBinding: DialogFragmentAccessibleDirectionsBinding? = null

    // The controller is resolved by the protected native layer
    private val mNavController: NavController by lazy(
        object : () -> NavController {
            // Runs once, on first read of mNavController. Inside this anonymous object, this is
            // the function object and not the fragment.
            override fun invoke(): NavController = JniLib1708582744.cL(this, 615) as NavController
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned object is cast to View, so a result of any other type throws
        // ClassCastException here.
        return JniLib1708582744.cL(this, inflater, container, savedInstanceState, 620) as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        JniLib1708582744.cV(this, view, savedInstanceState, 621)
    }
}
