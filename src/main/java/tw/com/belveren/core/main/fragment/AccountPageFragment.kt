/*
 * Shows the account settings page: it binds an AccountPageModel and an AccountPagePresenter to a
 * data-binding layout and acts as the presenter's view by opening activities, web pages and
 * dialogs. Calls must come in order. onAttach takes the host as Listener, builds the model and
 * presenter, and starts an IO coroutine that reads the inside flag and builds the app config.
 * onCreateView then binds both to the layout. onResume reloads the presenter's data each time the
 * page is shown. Web-page navigation suspends on the shared app config deferred, so it works
 * before or after that coroutine finishes.
 */
package tw.com.belveren.core.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.OnBackPressedI
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkFragmentAccountBinding
import tw.com.belveren.core.invoice.EInvoiceSettingActivity
import tw.com.belveren.core.main.model.AccountPageModel
import tw.com.belveren.core.main.presenter.AccountPagePresenter
import tw.com.belveren.core.main.view.ServiceTermsListActivity
import tw.com.belveren.core.member.PersonalInfoActivity
import tw.com.belveren.core.notification.view.NotificationListActivity
import tw.com.belveren.core.other.view.ContactUsActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.status.StatusType
import tw.com.belveren.core.util.status.fragment.StatusDialogFragment
import tw.com.belveren.core.web.view.WebViewActivity
import v1.Beagle

class AccountPageFragment : BaseFragment(), AccountPagePresenter.View {

    /**
     * Holds the host activity cast to Listener; onAttach throws if the host does not implement it.
     */
    private lateinit var listener: Listener
    /**
     * Written on the IO coroutine and read on the main thread; while false, the back button is
     * hidden and the notification switch and its dividers keep their layout visibility.
     */
    private var mIsInside = false
    private lateinit var binding: BelverenSdkFragmentAccountBinding

    private lateinit var model: AccountPageModel
    private lateinit var presenter: AccountPagePresenter

    /**
     * Completed once in onAttach; every awaiting navigation method reads its URLs and titles from
     * the same AppConfigFactory instance.
     */
    val appConfigFactory = CompletableDeferred<AppConfigFactory>()

    interface Listener : BaseFragmentListener, OnBackPressedI {
        fun initAppBar(toolbar: Toolbar)
        fun registerScreenShot()
    }

    /**
     * Model and presenter are created here so they exist before onCreateView assigns them to the
     * binding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        // The catch only logs a failed cast, so this check is what stops a host without Listener,
        // as a NullPointerException naming this class.
        if (!this::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }

        model = AccountPageModel()
        presenter =
            AccountPagePresenter(
                context,
                model,
                this,
                PrefsDataSource,
                lifecycle.coroutineScope,
                listener.aquireNetworkApiProcess()
            )
        // mIsInside starts false and appConfigFactory is incomplete until this IO coroutine sets
        // them; a view or app bar set up before then is set again with the flag read, and a row
        // tapped before then waits for the factory.
        lifecycleScope.launch(Dispatchers.IO) {
            mIsInside = AppUtil.isInside(context)
            // requireContext() throws IllegalStateException if the fragment is no longer attached
            // when this line runs.
            appConfigFactory.complete(AppConfigFactory(requireContext()))
            withContext(Dispatchers.Main) {
                if (view != null) setListItem(mIsInside)
                if (isResumed) configureAppBar(mIsInside)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenTag(Beagle.ScreenTag.S2S, Beagle.ScreenTag.S2E)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_account,
            container,
            false
        )
        binding.model = model
        binding.presenter = presenter
        initUIComponents()
        // Visibility is set on view creation and again once the flag is read, unlike the app bar,
        // which is reconfigured on every resume.
        setListItem(mIsInside)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the app bar is set from the current flag even after returning
        // from another screen.
        configureAppBar(mIsInside)
        (requireActivity() as BaseActivity).setStatusBarColor(R.color.belveren_sdk_orange_FF4600)
        listener.appBarUpdater.setVisible(false)
        presenter.loadMyInfo()
        presenter.loadSDKInfo()
        presenter.loadScreenShotSetting()
        presenter.loadEInvoice()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUIComponents() {
        // The listener returns true for every event, so the switch never toggles itself. On
        // ACTION_UP it hands the presenter the opposite of the current state, e.g. checked true
        // sends onSetNotification(false), and the presenter decides what is shown.
        binding.sSetNotification.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isOpChecked: Boolean = !binding.sSetNotification.isChecked
                logger.log("SetNotification isOpChecked= $isOpChecked")
                presenter.onSetNotification(isOpChecked)
            }
            true
        }
        // Same pattern as the notification switch. After the presenter call, the host is also
        // asked to register for screenshots.
        binding.sSetScreenShot.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isOpChecked: Boolean = !binding.sSetScreenShot.isChecked
                logger.log("SetNotification isOpChecked= $isOpChecked")
                presenter.onSetScreenShot(isOpChecked)
                listener.registerScreenShot()
            }
            true
        }

    }

    /**
     * With showBack, it only shows the back button. Otherwise it hides the button and pushes the
     * content below the status bar plus app bar. For example, 24dp plus 56dp sets a topMargin of
     * dp2px(80).
     */
    private fun configureAppBar(showBack: Boolean) {
        logger.log("configureAppBar showBack= $showBack")
        val mContext: Context = requireContext()
        binding.ivBack.setOnClickListener { listener.onBack() }
        listener.initAppBar(binding.toolbar)
        val deviceTopInDP: Float = DeviceDisplayUtil.getStatusBarHeightInDp(mContext)
        val appBarBottom: Float = DeviceDisplayUtil.getAppBarHeightInDp(mContext) + deviceTopInDP
        if (showBack) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
            binding.ctlToolbar.expandedTitleMarginTop =
                DeviceDisplayUtil.dp2px(mContext, 16f)
            val params = binding.rlContentExtend.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.topMargin = DeviceDisplayUtil.dp2px(mContext, appBarBottom)
            binding.rlContentExtend.layoutParams = params
        }
    }

    /**
     * Six views are hidden in every case and three more only when inside the app. Nothing here
     * makes a view visible, so a view hidden here stays hidden for the life of this binding.
     */
    private fun setListItem(isInsideApp: Boolean) {
        binding.vPersonalSettingsDivider1.visibility = View.GONE
        binding.tvItemMyCoupon.visibility = View.GONE
        binding.tvSubtitleLinks.visibility = View.GONE
        binding.llLinks.visibility = View.GONE
        binding.tvItemSetLocale.visibility = View.GONE
        binding.vSystemSettingsDivider2.visibility = View.GONE
        if (isInsideApp) {
            binding.vPersonalSettingsDivider2.visibility = View.GONE
            binding.sSetNotification.visibility = View.GONE
            binding.vSystemSettingsDivider1.visibility = View.GONE
        }
    }

    /**
     * Invalidating the options menu makes the activity rebuild it, so the badge is drawn from the
     * new model value.
     */
    override fun setNotificationBadge(showBadge: Boolean) {
        model.showBadge = showBadge
        activity?.invalidateOptionsMenu()
    }

    override fun goToPersonalProfile() {
        PersonalInfoActivity.startActivity(this)
    }

    /**
     * lifecycleScope cancels this wait if the fragment is destroyed before the config is ready.
     * The "MGMUrl" value goes through webViewTransferUrl, and the title comes from "MGMTitle".
     */
    override fun goToAddFriends() {
        lifecycleScope.launch {
            val webViewUrl =
                WebViewUtil.webViewTransferUrl(
                    requireContext(), appConfigFactory.await().getText("MGMUrl"),
                )
            val title = appConfigFactory.await().getText("MGMTitle")
            WebViewActivity.startActivity(this@AccountPageFragment, title, webViewUrl)
        }

    }

    override fun logoutToLoginPage() {
        // MainScope is not tied to this fragment's lifecycle, so the logout coroutine is not
        // cancelled when the fragment is destroyed.
        MainScope().launch {
            UserInfoUtil.logoutGoToLogin(requireContext())
        }
    }

    /**
     * The "UserGuide" value is logged before it goes through webViewTransferUrl. The title is a
     * string resource, not a config text.
     */
    override fun goToAppTutorial() {
        lifecycleScope.launch {
            val webViewUrl = appConfigFactory.await().getText("UserGuide")
            LogUtil.e("webViewUrl $webViewUrl ")
            WebViewActivity.startActivity(
                this@AccountPageFragment,
                getString(R.string.belveren_sdk_my_account_item_app_tutorial),
                WebViewUtil.webViewTransferUrl(requireContext(), webViewUrl)
            )
        }

    }

    override fun goToTerms() {
        ServiceTermsListActivity.onStartActivity(requireActivity())
    }

    /**
     * Same flow as the tutorial, using the "FrequentlyAskedQuestions" config text.
     */
    override fun goToFaq() {
        lifecycleScope.launch {
            val webViewUrl = appConfigFactory.await().getText("FrequentlyAskedQuestions")
            WebViewActivity.startActivity(
                this@AccountPageFragment,
                getString(R.string.belveren_sdk_my_account_item_faq),
                WebViewUtil.webViewTransferUrl(requireContext(), webViewUrl)
            )
        }

    }


    override fun goToContact() {
        ContactUsActivity.onStartActivity(requireActivity())
    }

    /**
     * The badge is cleared only when the model shows one. The presenter is told of the click after
     * the list activity is started.
     */
    override fun goToNotification() {
        if (model.showBadge) {
            presenter.clearNotificationBadge()
        }
        NotificationListActivity.startActivity(this)
        presenter.onClickNotification()
    }

    /**
     * The dialog goes on the activity's fragment manager, tagged with the dialog's simple class
     * name.
     */
    override fun showCopyPPAccountResult() {
        val message = getString(R.string.belveren_sdk_my_account_copy_pp_account_success)
        val fragmentManager = requireActivity().supportFragmentManager
        val dialog = StatusDialogFragment.newInstance(StatusType.Success, message)
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }

    /**
     * The `== true` test treats a null flag like false, so the barcode is passed only when the
     * flag is exactly true, and null otherwise.
     */
    override fun goToInvoice() {
        EInvoiceSettingActivity.onStartActivity(
            requireActivity(),
            if (model.hasCarrierBarCode.get() == true) model.getCarrierBarCode().get() else null
        )
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its state from the host in onAttach, not from a
         * Bundle.
         */
        fun newInstance(): AccountPageFragment {
            return AccountPageFragment()
        }
    }
}
