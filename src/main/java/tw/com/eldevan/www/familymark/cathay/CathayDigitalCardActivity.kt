/*
 * Shows the payment settings screen for the digital card, which offers two entries. The layout
 * binding is inflated and placed inside the base activity's frame. The member tab, the title and
 * back navigation are then set up. onClick sends taps either to a web page or to the card enable
 * screen.
 */
package tw.com.eldevan.www.familymark.cathay

import android.content.Intent
import android.os.Bundle
import android.view.View
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.databinding.ActivityCathayDigitalCardBinding
import tw.com.eldevan.www.familymark.util.Utils

class CathayDigitalCardActivity : BaseActivity() {

    private lateinit var binding: ActivityCathayDigitalCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the next line, which hands its root view to the base
        // activity as the page content.
        binding = ActivityCathayDigitalCardBinding.inflate(layoutInflater)
        setFamilyActivityView(binding.root)
        setTab(baseBinding.viewTabMember.root)
        setTitle(resources.getString(R.string.fami_pay_settings))
        enableBack()
    }

    /**
     * Chooses the action by view id; ids not matched in the when block are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.view_cathay_digital_card_binding -> {
               // Opens the card binding link in the in-app web activity under a fixed page title.
               Utils.startWebActivity(this, "快速辦卡", API.PAY.CATHAY_DIGITAL_CARD_BINDING_LINK)
            }

            R.id.view_cathay_digital_card_enable -> {
                Utils.startActivity(this, Intent(this, CathayDigitalCardEnableActivity::class.java))
            }
        }
    }
}
