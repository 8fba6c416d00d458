/*
 * Shows a form for identity details, with a radio group for the document type and photo previews.
 * The companion factory packs the autofill info into the fragment arguments. onCreateView builds
 * the model and presenter and binds them to the layout, and the presenter then drives the screen
 * through the public methods below. Back presses, touch dispatches and activity results are all
 * passed straight to the presenter.
 */
package tw.com.belveren.core.register.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseDispatchTouchEventInterface
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBinding
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel
import tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter
import tw.com.belveren.core.ui.UIUtil
import v1.Beagle

class AuthIdentityForeignerPageFragment : BaseFragment(),BaseDispatchTouchEventInterface,BaseFragmentBackInterface {
    companion object{

        const val FIELD_AUTH_AUTOFILL_INFO = "field_auth_autofill_info"
        val FRAGMENT_TAG_NAME: String = AuthIdentityForeignerPageFragment::class.java.name

        /**
         * Stores the autofill info as a Serializable under FIELD_AUTH_AUTOFILL_INFO, so the data
         * ends up in the fragment arguments rather than in a field. It also sets the enter and
         * exit screen tags for this page.
         */
        fun newInstance(authAutofillInfo: AuthAutofillInfo) = AuthIdentityForeignerPageFragment().apply { //fragment方法apply
            arguments = Bundle().apply {
                putSerializable(FIELD_AUTH_AUTOFILL_INFO, authAutofillInfo)
            }
            setScreenTag(Beagle.ScreenTag.S58S, Beagle.ScreenTag.S58E)
            (activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A1141)
        }
    }
    private lateinit var binding : BelverenSdkFragmentAuthIdentityForeignerBinding
    private lateinit var mModel : AuthIdentityForeignerPageModel
    private lateinit var mPresenter : AuthIdentityForeignerPagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition slides forward along the X axis and the return transition slides
        // backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true) //轉場
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding= DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_auth_identity_foreigner,container,false)
        mModel = AuthIdentityForeignerPageModel()
        // The host activity must be a BaseActivity and must also implement
        // UserCompetenceInterface; if it is not, these unchecked casts throw when the view is
        // created.
        mPresenter = AuthIdentityForeignerPagePresenter((activity as BaseActivity),mModel,this,(activity as UserCompetenceInterface))
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        val view = binding.root
        // The listeners need the binding, so they are attached only after it is inflated.
        initView()
        // The presenter gets the arguments before init runs, so keep this order.
        mPresenter.setBundle(arguments) //傳值，取得驗證相關資訊，setArgument
        mPresenter.init() //初始化畫面，UI
        return view
    }

    private fun initView(){
        // The presenter is not told which button was picked; it can read the checked id through
        // uniformTypeRadiogroup().
        binding.uniformTypeRadiogroup.setOnCheckedChangeListener { _, _ -> //兩個參數都不用
            mPresenter.onUniformTypeChange()
        }
        UIUtil.autoCapitalize(binding.uniformidEdit,10) //自動轉大寫
        UIUtil.autoCapitalize(binding.uniformNumberEdit,10)
    }

    fun getFragmentTagName(): String = FRAGMENT_TAG_NAME

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When true, shows the general residency front image; when false, shows the permanent one.
     */
    fun updateResidencyFronImg(isGeneral : Boolean){
        if (isGeneral){
            binding.residencyFrontImg.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.belveren_sdk_residency_front_general))
        } else {
            binding.residencyFrontImg.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.belveren_sdk_residency_front_permanent))
        }
    }

    fun setUniformTypeRadiogroup(checkedButton:Int){
        // check() fires the change listener set in initView, so calling this also triggers
        // onUniformTypeChange.
        binding.uniformTypeRadiogroup.check(checkedButton)//預設打勾id
    }

    /**
     * Returns the id of the checked button, or -1 if no button is checked.
     */
    fun uniformTypeRadiogroup():Int{
        return binding.uniformTypeRadiogroup.checkedRadioButtonId
    }

    fun lockButton(){
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton(){
        binding.buttonDetermine.isEnabled = true
    }

    fun uniformIssueDateEditTextColor(){
        // Only ever sets the text to black; nothing in this class sets it to any other colour.
        binding.uniformIssueDateEdit.setTextColor(ContextCompat.getColor(requireContext(),R.color.belveren_sdk_black_000000))
    }

    fun uniformExpireDateEditTextColor(){
        binding.uniformExpireDateEdit.setTextColor(ContextCompat.getColor(requireContext(),R.color.belveren_sdk_black_000000))
    }

    //國籍ID
    fun nationalityIdEditTextColor(){
        binding.nationalityIdEdit.setTextColor(ContextCompat.getColor(requireContext(),R.color.belveren_sdk_black_000000))
    }

    fun birthDayEditTextColor(){
        binding.birthdayEdit.setTextColor(ContextCompat.getColor(requireContext(),R.color.belveren_sdk_black_000000))
    }

    fun scrollCName(){
        // Waits 100 ms without blocking the main thread, then scrolls scrollView1 to bring
        // cnameText into view with an offset of 0.
        MainScope().launch {
            delay(100)
            UIUtil.autoVerticalScroll(binding.scrollView1,binding.cnameText,0)
        }
    }

    override fun backEvent() {
        // The presenter handles the back press itself and may call popBackStack to leave the page.
        mPresenter.onBack()
    }

    fun popBackStack(){
        // Pops the top entry from the activity's fragment back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?,view: View?,activity:Activity) {
        mPresenter.dispatchTouchEvent(ev,view,activity)
    }
}
