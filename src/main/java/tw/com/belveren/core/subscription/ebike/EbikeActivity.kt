/*
 * Works out, from a scanned barcode result, which step the member takes next. onCreate reads the
 * ResCheckBarcodeType that startActivity puts in the Intent and checks MemberStatus before
 * SubscriptionStatus. Registration sets the e-bike graph on the nav host and keeps this activity
 * open. Subscribing hands off to SubscribeActivity and closes this one. In every other case an
 * alert is shown, and its button finishes the activity. A missing extra or a result without
 * EBikeGateOpenResult skips both checks and reaches the alert. The nav graph's fragments reach the
 * app bar and the network process through the BaseFragmentListener overrides.
 */
package tw.com.belveren.core.subscription.ebike

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.base.BaseActivityViewModel
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.ActivityEbikeBinding
import tw.com.belveren.core.ebike.fragment.EBikeRegisterTermsFragmentArgs
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

/**
 * A scanned e-bike gate code (ScanPaymentQRCodePresenter): a member not yet registered at the
 * e-bike store agrees to its terms and registers (nav_ebike_graph); a registered member without
 * the e-bike subscription is sent to subscribe; with it the gate is open.
 */
class EbikeActivity : BaseMVVMActivity<EbikeActivity.EbikeViewModel>(), BaseFragmentListener {

    /** The app bar's model the e-bike pages set. */
    class EbikeViewModel : BaseActivityViewModel(BaseRepository())

    companion object {
        private const val BARCODE_INFO = "BARCODE_INFO"
        /**
         * MemberStatus and SubscriptionStatus must both equal this value for their step to count
         * as done; any other value sends the member into that step.
         */
        const val STATUS_DONE = 1

        /**
         * The barcode result travels as an Intent extra, and onCreate reads it back with
         * getSerializableExtra.
         */
        fun startActivity(fragment: Fragment, barcodeInfo: ResCheckBarcodeType) {
            fragment.startActivity(Intent(fragment.requireContext(), EbikeActivity::class.java).putExtra(BARCODE_INFO, barcodeInfo))
        }
    }

    lateinit var mBinding: ActivityEbikeBinding
    /**
     * Assigned in onCreate right after initAppBar, so getAppBarUpdater can only be used after that
     * point.
     */
    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ebike)
        initAppBar()
        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
        val gate = (intent.getSerializableExtra(BARCODE_INFO) as ResCheckBarcodeType?)?.EBikeGateOpenResult
        // Registration is checked first: an unregistered member gets the terms page even when
        // SubscriptionStatus is also not done.
        if (gate != null && gate.MemberStatus != STATUS_DONE) {
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // The graph is set in code rather than in the layout so that its start destination
            // receives ItemID as an argument; a null ItemID becomes an empty string.
            navController.setGraph(R.navigation.nav_ebike_graph, EBikeRegisterTermsFragmentArgs(gate.ItemID ?: "").toBundle())
            // Returning keeps the activity alive as the host of the registration pages.
            return
        }
        if (gate != null && gate.SubscriptionStatus != STATUS_DONE) {
            // The gate's Data string becomes the offer data of SubscribeActivity; a null value is
            // passed as an empty string.
            SubscribeActivity.onStartActivity(this, gate.Data ?: "")
            // Finishing means that Back from the subscription pages does not return to this empty
            // screen.
            finish()
            return
        }
        // Reached when both statuses equal STATUS_DONE or when there is no gate result; the only
        // button closes the activity.
        AlertUtil.show(this, getString(R.string.belveren_sdk_default_alert_title), getString(R.string.desc_open_gate_success),
            { _, _ -> finish() }, getString(R.string.belveren_sdk_default_alert_btn_determine))
    }

    /**
     * Gives the fragments in the nav graph the network process held by the base activity.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess
}
