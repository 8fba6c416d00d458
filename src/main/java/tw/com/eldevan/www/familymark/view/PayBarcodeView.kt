/*
 * Builds one pay-barcode page from a bound layout. Callers choose the page kind by calling
 * setCardInfo or setWalletInfo, then call setBarcode and setTimerText as codes and countdowns
 * change. The init block hides every wallet, member-point, edit and not-supported view, so a page
 * shows only what these setters turn back on.
 */
package tw.com.eldevan.www.familymark.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.eldevan.www.familymark.databinding.LayoutPayBarcodeBinding

/**
 * One page of the pay-barcode pager: a card page (card number, bank, change-card link) or the
 * store-wallet page (balances), each with its barcode and countdown, or a message where the
 * barcode could not be had.
 */
class PayBarcodeView(context: Context) : ConstraintLayout(context) {

    interface ChangeCardListener {
        fun onChangeCard()
    }

    private val binding = LayoutPayBarcodeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by setCardInfo; a wallet page keeps false.
     */
    private var mIsBind = false

    init {
        binding.viewWallInfo.visibility = View.GONE
        binding.walletInfoGroup.visibility = View.GONE
        binding.memberPointGroup.visibility = View.GONE
        binding.viewEditModeArea.visibility = View.GONE
        binding.tvNotSupport.visibility = View.GONE
    }

    /** An empty card number means no card is bound. */
    fun setCardInfo(cardNo: String, bankName: String, listener: ChangeCardListener) {
        mIsBind = cardNo.isNotEmpty()
        // Shows the card block; setWalletInfo hides it again, so whichever of the two setters runs
        // last decides the page kind.
        binding.viewPayType.visibility = View.VISIBLE
        binding.tvPayTypeCardNum.text = cardNo
        binding.tvPayTypeCardBank.text = bankName
        binding.tvChangeCard.setOnClickListener { listener.onChangeCard() }
    }

    fun isBind(): Boolean = mIsBind

    /** A null bitmap shows text as the message in the barcode's place. */
    fun setBarcode(type: Int, bitmap: Bitmap?, text: String?) {
        // The page type goes in the view's tag and replaces any earlier tag.
        tag = type
        if (bitmap != null) {
            binding.ivPayBarcode.setImageBitmap(bitmap)
            binding.ivPayBarcode.visibility = View.VISIBLE
            binding.viewErrorArea.visibility = View.GONE
        } else {
            // Without a bitmap the error area shows instead, and that area carries the bind-card
            // listener.
            binding.ivPayBarcode.visibility = View.GONE
            binding.viewErrorArea.visibility = View.VISIBLE
        }
        // The text is set in both cases; null clears it.
        binding.tvPayBarcode.text = text ?: ""
    }

    fun setOnBindCardListener(listener: OnClickListener) {
        // Only the error area listens, so the bind-card action can be reached only while no
        // barcode is shown.
        binding.viewErrorArea.setOnClickListener(listener)
    }

    fun setWalletInfo(amount: String, giftAmount: String, nonGiftAmount: String) {
        binding.viewPayType.visibility = View.GONE
        binding.viewWallInfo.visibility = View.VISIBLE
        binding.walletInfoGroup.visibility = View.VISIBLE
        binding.tvWalletInfo1.text = amount
        binding.tvWalletGiftAmount.text = giftAmount
        binding.tvWalletNonGiftAmount.text = nonGiftAmount
    }

    fun setOnWalletPageClickListener(listener: OnClickListener) {
        // One listener serves all three wallet images.
        binding.imgNonDeductible.setOnClickListener(listener)
        binding.imgStoreWallBtn.setOnClickListener(listener)
        binding.imgStoreWallet.setOnClickListener(listener)
    }

    fun setTimerText(text: String) {
        binding.tvPayBarcodeTime.text = text
    }
}
