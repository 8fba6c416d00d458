/*
 * Hosts the SDK's main screen: a ViewPager of home, wallet and account fragments, driven by a
 * four-item bottom tab bar whose selections go to MainTabbarPresenter. The presenter shares
 * MainTabbarModel with this activity, and the model holds the navigation controller that the tab
 * bar builds. Fragment listener callbacks and back presses are routed through the presenter to
 * switch pages. onActivityResult chains payment screens, opens an add-payment-method bottom sheet,
 * or refreshes login info through an API call that stores the response in preferences. The
 * companion launcher either hands off to the OneAPP module through Distributor or starts this
 * activity and can finish other SDK activities.
 */
package tw.com.belveren.core.main.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import kotlinx.coroutines.MainScope

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

import retrofit2.Response

import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.lanrifen.ui.stack.ApplicationUtils
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityInterface
import tw.com.belveren.core.base.BaseFragmentPagerAdapter
import tw.com.belveren.core.base.BaseScanActivity
import tw.com.belveren.core.base.ScanPaymentQrcodePageActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMainTabbarBinding
import tw.com.belveren.core.main.MainTabbarInterface
import tw.com.belveren.core.main.MainTabbarType
import tw.com.belveren.core.main.fragment.AccountPageFragment
import tw.com.belveren.core.main.fragment.HomePageFragment
import tw.com.belveren.core.main.fragment.WalletPageFragment
import tw.com.belveren.core.main.model.MainTabbarModel
import tw.com.belveren.core.main.presenter.MainTabbarPresenter
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.payment.PaymentQRcodeActivity
import tw.com.belveren.core.paymentsetting.AddPaymentMethodType
import tw.com.belveren.core.paymentsetting.getPaymentSettingType
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.router.Distributor
import tw.com.belveren.core.router.FunctionDifferentWithOneApp
import tw.com.belveren.core.router.ModuleType
import tw.com.belveren.core.ui.SpecialTab
import tw.com.belveren.core.ui.SpecialTabRound
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil

class MainTabbarActivity : BaseActivity(), MainTabbarInterface, HomePageFragment.Listener,
    WalletPageFragment.Listener, AccountPageFragment.Listener, IosBottomSheetFragment.Listener {
    private lateinit var mPresenter: MainTabbarPresenter
    /**
     * Shared with the presenter; its mNavigationController is filled in initView and read by
     * onBackPressed, so both depend on initView having run.
     */
    private lateinit var mModel: MainTabbarModel
    private lateinit var mAdapter: BaseFragmentPagerAdapter
    private lateinit var binding: BelverenSdkActivityMainTabbarBinding
    /**
     * Assigned only in initView, so getAppBarUpdater and the setLogoTitle call in onCreate work
     * only after initView has run.
     */
    private lateinit var appBarUpdater: AppBarUpdaterI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter is built, because the presenter takes
        // binding.viewPager, and before initView, which reads the toolbar, pager and tab bar from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_main_tabbar)
        binding.let {
            mModel = MainTabbarModel()
            mPresenter = MainTabbarPresenter(this, mModel, it.viewPager)
        }
        initAppBar()
        initView()
        // Comes after initView because appBarUpdater is created there; the second flag comes from
        // AppUtil.isInside.
        appBarUpdater.setLogoTitle(true, AppUtil.isInside(this))
        // Presenter init runs last, once the pager adapter and the model's navigation controller
        // exist.
        mPresenter.init()

    }

    fun initView() {

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        with(binding) {
            appBarUpdater = BaseAppBarUpdater(toolbarLayout)

            val homePage = HomePageFragment.newInstance()
            val walletPage = WalletPageFragment.newInstance()
            val accountPage = AccountPageFragment.newInstance()
            mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, 1)
            with(mAdapter) {
                // Pages are added as home, wallet, account (pager positions 0, 1, 2), while the
                // tab bar below has four items with the round payment item second, so tab indexes
                // and pager positions do not match one to one; the presenter receives tab indexes.
                addFragment(homePage, "HomePage")
                addFragment(walletPage, "WalletPage")
                addFragment(accountPage, "AccountPage")
            }
            viewPager.setSlidingEnable(false)
            viewPager.adapter = mAdapter
            // Builds four items in tab order: home, a round payment item with an empty label and
            // the same drawable for both states, wallet, and account. The controller is stored on
            // the model so the presenter and onBackPressed can read the selection.
            mModel.mNavigationController = tabBar.custom()
                .addItem(
                    newItem(
                        R.drawable.belveren_sdk_tabbar_home,
                        R.drawable.belveren_sdk_tabbar_home_orange,
                        getString(R.string.belveren_sdk_tabbar_home)
                    )
                )
                .addItem(
                    newRoundItem(
                        R.drawable.belveren_sdk_tabbar_payment,
                        R.drawable.belveren_sdk_tabbar_payment, ""
                    )
                )
                .addItem(
                    newItem(
                        R.drawable.belveren_sdk_tabbar_wallet,
                        R.drawable.belveren_sdk_tabbar_wallet_orange,
                        getString(R.string.belveren_sdk_tabbar_wallet)
                    )
                )
                .addItem(
                    newItem(
                        R.drawable.belveren_sdk_tabbar_account,
                        R.drawable.belveren_sdk_tabbar_account_orange,
                        getString(R.string.belveren_sdk_tabbar_account)
                    )
                )
                .build()
            // The tab bar is built but hidden, and the pager's bottom padding is zeroed so the
            // pages take the space the bar would use; selection state still lives in the
            // navigation controller.
            tabBar.visibility = View.GONE
            viewPager.setPadding(
                viewPager.paddingLeft,
                viewPager.paddingTop,
                viewPager.paddingRight,
                0
            )

            //選中事件
            mModel.mNavigationController.addSimpleTabItemSelectedListener { index, old ->
                mPresenter.tabbarItemOnClick(index, old)
            }
        }
    }

    /**
     * Each fragment listener callback only forwards to the presenter, which owns page switching.
     */
    override fun goToHomePage() {
        mPresenter.onGoToHomePage()
    }

    override fun goToWalletPage() {
        mPresenter.onGoToWalletPage()
    }

    override fun goToAccountPage() {
        mPresenter.onGoToAccountPage()
    }

    override fun onPayment() {
        mPresenter.onPayment()
    }

    /**
     * Regular tab item: gray label by default and the orange color resource when checked.
     */
    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val mainTabItem = SpecialTab(this)
        mainTabItem.initialize(drawable, checkedDrawable, text)
        mainTabItem.setTextDefaultColor(Color.GRAY)
        mainTabItem.setTextCheckedColor(
            ContextCompat.getColor(
                this,
                R.color.belveren_sdk_orange_f85000
            )
        )
        return mainTabItem
    }

    /**
     * Round centre item; unlike newItem, its checked text color is a literal color int rather than
     * a resource.
     */
    private fun newRoundItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val mainTabItem = SpecialTabRound(this)
        mainTabItem.initialize(drawable, checkedDrawable, text)
        mainTabItem.setTextDefaultColor(Color.GRAY)
        mainTabItem.setTextCheckedColor(-16738680)
        return mainTabItem
    }

    override fun setStatusBarColor(colorInt: Int) {
        super.setStatusBarColor(colorInt)
    }

    override fun registerScreenShot() {
        screenshotHelper.unregister(this)
        screenshotHelper.register(this)
    }

    override fun getAppBarUpdater(): AppBarUpdaterI {
        return appBarUpdater
    }


    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    /**
     * Runs backEvent and returns true to report the back action as handled.
     */
    override fun onBack(): Boolean {
        backEvent()
        return true
    }

    /**
     * When AppUtil.isInside is true and the selected tab is wallet or account, back returns to the
     * home tab instead of leaving. For example, with selected equal to
     * MainTabbarType.Wallet.index, goToHomePage reaches presenter.onGoToHomePage. On any other
     * tab, or when not inside, the default back runs. The itemCount check sends any index outside
     * the bar to the default path.
     */
    override fun onBackPressed() {
        val index = mModel.mNavigationController.selected
        if (index < mModel.mNavigationController.itemCount && AppUtil.isInside(this)) {
            if (index == MainTabbarType.Wallet.index || index == MainTabbarType.Account.index) {
                goToHomePage()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun onStartActivity(mActivity: Activity, isCloseOther: Boolean = false) {
            val isOneApp = AppUtil.isOneApp()
            // In OneApp mode this activity is never started. Distributor opens the OneAPP module's
            // Home function only if checkActivity allows it; otherwise the call does nothing.
            if (isOneApp) {
                if (Distributor.checkActivity(ModuleType.OneAPP)) {
                    Distributor.turn2Activity(
                        mActivity,
                        ModuleType.OneAPP,
                        FunctionDifferentWithOneApp.Home.name
                    )
                }
            } else {
                val intent = Intent(mActivity, MainTabbarActivity::class.java).apply {
                    // With CLEAR_TOP, an instance already in the task is reused and the activities
                    // above it are removed.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                mActivity.startActivity(intent)
                // After launching, every tracked activity of the listed SDK types is finished,
                // except those whose exact class is MainTabbarActivity. The class comparison uses
                // javaClass equality, so only that exact class is spared. An exception while
                // walking the list ends the loop, and the launch already made stands.
                if (isCloseOther) {
                    // Finish every SDK activity except the main tab bar
                    val exceptList = listOf<Class<*>>(MainTabbarActivity::class.java)
                    try {
                        val activities = ApplicationUtils.getActivities()
                        for (i in 0 until activities.size) {
                            val activity = activities[i]
                            if ((activity is BaseActivity
                                        || activity is BaseScanActivity
                                        || activity is SDKtoolActivity
                                        || activity is PaymentMethodSelectActivity
                                        || activity is BaseActivityInterface)
                                && !exceptList.contains(activity.javaClass)
                            ) {
                                (activity as Activity).finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.log(
            "付款onActivityResult-MainTabbarActivity",
            "requestCode = $requestCode ,resultCode = $resultCode"
        )
        // For 666 and 555, any non-OK result returns early. An OK 666 opens PaymentQRcodeActivity
        // for result with 111, and an OK 555 opens ScanPaymentQrcodePageActivity with an empty
        // string.
        when (requestCode) {
            666 -> {
                if (resultCode != Activity.RESULT_OK)
                    return
                PaymentQRcodeActivity.startActivityForResult(
                    this,
                    111
                )
            }

            555 -> {
                if (resultCode != Activity.RESULT_OK)
                    return
                ScanPaymentQrcodePageActivity.startActivityForResult(this, "")
            }

            else -> {
                // The first matching branch wins. An OK result whose intent action is
                // ACTION_ADD_PAYMENT_METHOD shows the bottom sheet whatever the request code. For
                // example, a MEMBERSHIP_CARD result that is OK and carries that action only shows
                // the sheet. Otherwise MEMBERSHIP_CARD refreshes login info for any result code.
                when {
                    resultCode == Activity.RESULT_OK && data?.action == "ACTION_ADD_PAYMENT_METHOD" -> {
                        showAddPaymentMethodBottomSheet()
                    }

                    requestCode == ActivityRequesCode.MEMBERSHIP_CARD -> {
                        // Uses a fresh NetworkApiProcess bound to this activity rather than the
                        // inherited networkApiProcess, and runs callApi inside launchProgress with
                        // that process's uiComponent.
                        NetworkApiProcess(this).apply {
                            MainScope().launchProgress(uiComponent) {
                                callApi(
                                    init(),
                                    newApiCall_GetLoginInfo(),
                                    newApiCallback_GetLoginInfo()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * exec calls the member service's getLoginInfo with reqParams.data and reqHeaders, both
     * properties of CommonApiCall, and returns the raw encrypted-response wrapper.
     */
    internal fun newApiCall_GetLoginInfo(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).getLoginInfo(
                    reqParams.data,
                    reqHeaders
                )
            }
        }
    }

    /**
     * Sends an empty BaseRequest, names ResGetLoginInfo as the response data class, and on success
     * saves the raw response JSON through PrefsDataSource.setUserInfo.
     */
    internal fun newApiCallback_GetLoginInfo(): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        return object : CommonApiCallback<BaseRequest, ResGetLoginInfo>() {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsDataSource.setUserInfo(resJson)
            }

            override fun getResDataClass(): Class<ResGetLoginInfo> {
                return ResGetLoginInfo::class.java
            }
        }
    }

    /**
     * Tags the add-payment-method sheet; onSelectBottomSheetItem acts only on this code, so picks
     * from other sheets are ignored.
     */
    private val REQ_CODE_TO_ADD_PAYMENT_METHOD = 101
    private fun showAddPaymentMethodBottomSheet() {
        ArrayList<BottomSheetItem>().apply {
            add(
                BottomSheetItem(
                    getString(R.string.belveren_sdk_payment_bank_title),
                    AddPaymentMethodType.Bank
                )
            )
            add(
                BottomSheetItem(
                    getString(R.string.belveren_sdk_payment_creditcard_title),
                    AddPaymentMethodType.CreditCard
                )
            )
        }.let { bottomList ->
            IosBottomSheetFragment.newInstance(
                getString(R.string.text_add_payment_method),
                bottomList,
                true,
                REQ_CODE_TO_ADD_PAYMENT_METHOD
            ).apply {
                // The activity becomes the sheet's listener, so a pick returns to
                // onSelectBottomSheetItem. Inside apply, javaClass is the fragment's class, so its
                // simple name is the tag.
                setListener(this@MainTabbarActivity)
                show(
                    supportFragmentManager,
                    this.javaClass.simpleName
                )
            }
        }
    }

    /**
     * The picked item's value is cast to AddPaymentMethodType and mapped through
     * getPaymentSettingType; for Bank, the setting type is Bank.getPaymentSettingType(). A value
     * of any other type yields 0, which is still passed to PaymentSettingActivity.
     */
    override fun onSelectBottomSheetItem(reqCode: Int, data: BottomSheetItem) {
        when (reqCode) {
            REQ_CODE_TO_ADD_PAYMENT_METHOD -> {
                val addPaymentMethodType = data.value as? AddPaymentMethodType
                val paymentSettingType =
                    addPaymentMethodType?.getPaymentSettingType() ?: 0
                PaymentSettingActivity.onStartActivity(this, paymentSettingType, false)
            }
        }
    }

}
