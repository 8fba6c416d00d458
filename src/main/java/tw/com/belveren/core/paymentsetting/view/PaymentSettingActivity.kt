package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.PlacementType
import tw.com.belveren.core.api.res.model.BindAclBank
import tw.com.belveren.core.api.res.model.BindCreditCard
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.ActivityPaymentSettingBinding
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.AccountLinkAdapter
import tw.com.belveren.core.paymentsetting.AdViewPagerAdapter
import tw.com.belveren.core.paymentsetting.CREDITCARD_ENTRANCE
import tw.com.belveren.core.paymentsetting.CreditCardAdapter
import tw.com.belveren.core.paymentsetting.presenter.PaymentSettingViewModel
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.field.factory.RegExpGod

/**
 * 付款設定: the linked bank accounts (tab 0) and bound cards (tab 1); each can be added up to the
 * member's limit, edited or removed.
 */
class PaymentSettingActivity : BaseMVVMActivity<PaymentSettingViewModel>() {

    companion object {
        const val PAYMENT_TYPE = "PAYMENT_TYPE"
        const val IS_SHOW_AD = "IS_SHOW_AD"
        const val ENTRANCE = "ENTRANCE"
        const val TAB_BANK = 0
        const val TAB_CREDIT_CARD = 1

        private fun newIntent(activity: Activity, paymentType: Int) =
            Intent(activity, PaymentSettingActivity::class.java).putExtra(PAYMENT_TYPE, paymentType)

        fun onStartActivity(activity: Activity, paymentType: Int, isShowAd: Boolean = true) {
            activity.startActivity(newIntent(activity, paymentType).putExtra(IS_SHOW_AD, isShowAd))
        }

        fun startActivityResultLaunch(activity: Activity, paymentType: Int, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(newIntent(activity, paymentType))
        }

        /** From a link into the app: the bank accounts. */
        fun startActivityByDeeplink(activity: Activity) = onStartActivity(activity, TAB_BANK)

        /** To set the second payment tool a transfer to other banks needs. */
        fun startActivityBySetSecondPayTool(activity: Activity, entrance: ACCOUNTLINK_ENTRANCE) {
            activity.startActivity(newIntent(activity, TAB_BANK).putExtra(ENTRANCE, entrance.status))
        }
    }

    lateinit var mBinding: ActivityPaymentSettingBinding
    private val mAclAdapter = AccountLinkAdapter { showEditAcl(it) }
    private lateinit var mCreditCardAdapter: CreditCardAdapter
    private lateinit var mAdAdapter: AdViewPagerAdapter
    private var mEditAcl: BindAclBank? = null
    private var mEditCreditCard: BindCreditCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_setting)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_setting_title), true)
        mCreditCardAdapter = CreditCardAdapter(callback = object : CreditCardAdapter.Callback {
            override fun editCreditCard(bindCreditCard: BindCreditCard) = showEditCreditCard(bindCreditCard)
        })
        mAdAdapter = AdViewPagerAdapter(callback = object : AdViewPagerAdapter.Callback {
            override fun setAdCount(adId: Long) { mViewModel?.setAdCount(adId) }
        }, regExpGod = RegExpGod(this), activity = this).apply { setAdViewPagerStyle(PlacementType.PaymentSetting) }
        mBinding.ryvBindAccount.layoutManager = LinearLayoutManager(this)
        mBinding.ryvBindAccount.adapter = mAclAdapter
        mBinding.ryvBindCreditCard.layoutManager = LinearLayoutManager(this)
        mBinding.ryvBindCreditCard.adapter = mCreditCardAdapter
        mBinding.adViewpage.adapter = mAdAdapter
        initTabs()
        initEditViews()
        observe()
        if (intent.getBooleanExtra(IS_SHOW_AD, true)) mViewModel?.getAdItems() else mBinding.groupAdsView.visibility = View.GONE
    }

    private fun initTabs() {
        mBinding.tabPaymentMethodLayout.apply {
            addTab(newTab().setText(R.string.belveren_sdk_payment_bank_title))
            addTab(newTab().setText(R.string.belveren_sdk_payment_creditcard_title))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            val tab = intent.getIntExtra(PAYMENT_TYPE, TAB_BANK)
            getTabAt(tab)?.select()
            showTab(tab)
        }
    }

    fun showTab(position: Int) {
        mBinding.lyAcl.visibility = if (position == TAB_CREDIT_CARD) View.GONE else View.VISIBLE
        mBinding.lyCreditCard.visibility = if (position == TAB_CREDIT_CARD) View.VISIBLE else View.GONE
        closeEditViews()
    }

    private fun initEditViews() {
        mBinding.includeNoBindAcl.root.findViewById<View>(R.id.tvNoBindAdd).noDoubleClick {
            AccountLinkBankSelectActivity.onStartActivity(this, enumValues<ACCOUNTLINK_ENTRANCE>()
                .firstOrNull { it.status == intent.getStringExtra(ENTRANCE) } ?: ACCOUNTLINK_ENTRANCE.FROMTYPE_SETTING_SECOND_PAY_TOOL)
        }
        mBinding.includeNoBindCreditCard.root.findViewById<View>(R.id.tvNoBindAdd).noDoubleClick {
            CreditCardAddActivity.onStartActivity(this, CREDITCARD_ENTRANCE.FROMTYPE_PAYMENT)
        }
        mBinding.includeLyEditAcl.root.run {
            findViewById<View>(R.id.tvDeleteAcl).noDoubleClick { mEditAcl?.let { mViewModel?.deleteBindAcl(it) } }
            findViewById<View>(R.id.tvCloseEditAcl).noDoubleClick { closeEditViews() }
        }
        mBinding.includeLyEditCreditCard.root.run {
            findViewById<View>(R.id.tvEditCreditCard).noDoubleClick {
                mEditCreditCard?.let { CreditCardEditActivity.onStartActivity(this@PaymentSettingActivity, it) }
                closeEditViews()
            }
            findViewById<View>(R.id.tvDeleteCreditCard).noDoubleClick { mEditCreditCard?.let { mViewModel?.deleteBindCreditCard(it) } }
            findViewById<View>(R.id.tvCloseEditCreditCard).noDoubleClick { closeEditViews() }
        }
        closeEditViews()
    }

    private fun showEditAcl(bank: BindAclBank) {
        mEditAcl = bank
        mBinding.includeLyEditAcl.root.visibility = View.VISIBLE
    }

    private fun showEditCreditCard(card: BindCreditCard) {
        mEditCreditCard = card
        mBinding.includeLyEditCreditCard.root.visibility = View.VISIBLE
    }

    private fun closeEditViews() {
        mBinding.includeLyEditAcl.root.visibility = View.GONE
        mBinding.includeLyEditCreditCard.root.visibility = View.GONE
    }

    private fun observe() {
        mViewModel?.apply {
            userBindAccountList.observeLifeCycle {
                mAclAdapter.update(it)
                mBinding.ryvBindAccount.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
            userCouldBindBankCount.observeLifeCycle {
                mBinding.includeNoBindAcl.root.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
            userBindCreditCardList.observeLifeCycle {
                mCreditCardAdapter.updateUserBindBindCreditCard(it)
                mBinding.ryvBindCreditCard.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
            userCouldBindCreditCardCount.observeLifeCycle {
                mBinding.includeNoBindCreditCard.root.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
            adListLiveData.observeLifeCycle {
                mBinding.groupAdsView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                it?.let { list -> mAdAdapter.setAdItemList(list) }
            }
            closeEditView.observeLifeCycle { closeEditViews() }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.getAccountList()
        mViewModel?.getCreditCardList()
    }
}
