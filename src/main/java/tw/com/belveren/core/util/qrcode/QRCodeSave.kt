package tw.com.belveren.core.util.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.content.ContextCompat

import tw.com.belveren.core.R
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.QRCodeUtil
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.file.MimeType

class QRCodeSave {

    companion object {
        /**
         * This one Paint is shared by every getCanvas call and is used only to draw bitmaps.
         */
        val PAINTER = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

        /**
         * 景框繪製工具
         *
         * @param bitmap  原始景框bitmap圖片
         * @return 畫板物件
         */
        fun getCanvas(bitmap: Bitmap): Canvas {
            // The bitmap is cleared to transparent and then redrawn from this copy, because
            // clearing would otherwise erase the source. The returned canvas draws onto the passed
            // bitmap, so that bitmap must be mutable.
            val bmpOriginal = bitmap.copy(bitmap.config, false)
            val canvas = Canvas(bitmap)
            val paintDrawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
            )
            canvas.drawFilter = paintDrawFilter
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(bmpOriginal, 0f, 0f, PAINTER)
            return canvas
        }

        private fun getTextPaint(
            textSize: Int,
            isTextBold: Boolean
        ): TextPaint {
            val paint =
                TextPaint(
                    Paint.ANTI_ALIAS_FLAG or
                        Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
                )
            paint.style = Paint.Style.FILL
            paint.textSize = textSize.toFloat()
            if (isTextBold) {
                // Bold is derived from the paint's current typeface rather than replacing it.
                paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
            }
            return paint
        }

        /**
         * 創建可以自動換行的文字排版
         *
         * @param text Text
         * @param alignment Layout.Alignment
         * @param textWidth Int
         * @param textSize Int
         * @param isTextBold Boolean
         * @return StaticLayout
         */
        fun getTextStaticLayout(
            text: String,
            alignment: Layout.Alignment,
            textWidth: Int,
            textSize: Int,
            isTextBold: Boolean
        ): StaticLayout {

            val textPaint = getTextPaint(
                textSize, isTextBold
            )

            // Spacing multiplier 1, extra 0 and no padding, so line height comes only from the
            // font metrics.
            return StaticLayout(
                text, textPaint, textWidth, alignment, 1f, 0f, false
            )
        }

        /**
         * 添加文字到二維碼圖片
         *
         * @param canvasBitmap 背景圖片
         * @param text Text
         * @param textWidth Int
         * @param textSize Int
         * @param textColor Int
         * @param isTextBold Boolean
         * @param textPosX Int
         * @param textPosY Int
         * @return Bitmap
         */
        fun drawText(
            canvasBitmap: Bitmap,
            text: String,
            textWidth: Int,
            textSize: Int,
            textColor: Int,
            isTextBold: Boolean,
            textPosX: Int,
            textPosY: Int
        ): Bitmap {
            // Work on a mutable copy so the caller's bitmap is left unchanged.
            val tempBitmap = canvasBitmap.copy(canvasBitmap.config, true)
            val canvas = getCanvas(tempBitmap)
            val textStaticLayout = getTextStaticLayout(
                text,
                Layout.Alignment.ALIGN_CENTER,
                textWidth, textSize, isTextBold
            )
            // getTextPaint sets no color, so it is applied here on the layout's own paint.
            textStaticLayout.paint.color = textColor
            //利用translate改變位置
            canvas.save()
            canvas.translate(textPosX.toFloat(), textPosY.toFloat())
            textStaticLayout.draw(canvas)
            canvas.restore()
            return tempBitmap
        }

        /**
         * 添加文字到二維碼圖片
         *
         * @param canvasBitmap 背景圖片
         * @param text Text
         * @param textWidth Int
         * @param textSize Int
         * @param textColor Int
         * @param isTextBold Boolean
         * @param textPosY Int
         * @return Bitmap
         */
        fun drawText(
            canvasBitmap: Bitmap,
            text: String,
            textWidth: Int,
            textSize: Int,
            textColor: Int,
            isTextBold: Boolean,
            textPosY: Int
        ): Bitmap {
            val tempBitmap = canvasBitmap.copy(canvasBitmap.config, true)

            val canvas =
                getCanvas(tempBitmap)
            val textStaticLayout = getTextStaticLayout(
                text,
                Layout.Alignment.ALIGN_CENTER,
                textWidth, textSize, isTextBold
            )
            textStaticLayout.paint.color = textColor
            //利用translate改變位置
            canvas.save()
            // There is no x offset, so the centred text block spans x from 0 to textWidth.
            canvas.translate(0f, textPosY.toFloat())
            textStaticLayout.draw(canvas)
            canvas.restore()
            return tempBitmap
        }
    }

    /**
     * 儲存QR Code圖片
     *
     * @param context Context
     * @param merchantName String
     * @param belveRenAccount String
     * @param data String
     * @param amount Long
     * @param isTWQR Boolean
     * @return Boolean
     */
    fun saveCollectionQRCode(
        context: Context,
        merchantName: String?,
        belveRenAccount: String?,
        data: String,
        amount: Long,
        isTWQR: Boolean = false
    ): Boolean {

        val mimeType = MimeType.IMAGE_JPG
        val white = ContextCompat.getColor(
            context, R.color.belveren_sdk_white_ffffff
        )

        // 800 wide, with the 600x600 QR code that overlay draws centred on it.
        val originBitmap = Bitmap.createBitmap(800, 900, Bitmap.Config.ARGB_8888)
        val background = drawBackground(white, originBitmap)

        // A null or empty name becomes an empty string.
        var tempMerchantName: String = if (TextUtils.isEmpty(merchantName)) {
            ""
        } else {
            merchantName!!
        }
        val staticLayout = getTextStaticLayout(
            tempMerchantName,
            Layout.Alignment.ALIGN_CENTER,
            500, 44,
            true
        )
        // Measured with the same width, size and bold as the drawn name, so the line count matches
        // what is drawn.
        val lineCount = staticLayout.lineCount

        val merchantNameBitmap = drawText(
            background,
            tempMerchantName, 500, 44,
            Color.BLACK, true, 10
        )

        // Default merchantName textView height is 64
        var nextPosY = if (lineCount > 1) {
            118
        } else {
            64
        }

        var accountStr = ""
        if (!TextUtils.isEmpty(belveRenAccount)) {
            accountStr = String.format(
                context.getString(R.string.belveren_sdk_qrcode_image_collection_account),
                belveRenAccount
            )
        }

        val accountBitmap = drawText(
            merchantNameBitmap,
            accountStr,
            500,
            28,
            Color.BLACK,
            true,
            nextPosY
        )

        // Advance by the account text size, assuming one line.
        nextPosY += 28

        // 是否顯示台幣金額
        val amountBitmap = if (amount > 0) {
            nextPosY += 10
            val amountStr = AmountUtil.addComma(context, CurrencyType.TWD, amount)
            drawText(
                accountBitmap, amountStr, 500, 60,
                ContextCompat.getColor(context, R.color.belveren_sdk_red_ff4646),
                true,
                nextPosY
            ).apply {
                // apply runs after drawText, so the amount is drawn at the earlier y and only then
                // advanced.
                nextPosY += 60
            }
        } else {
            accountBitmap
        }

        // nextPosY 已經算入 space 的高度

        val qrCodeBitmap = QRCodeUtil.QRcodeFormatCode(
            context, data, isTWQR = isTWQR
        )
        // For the 800-wide canvas the x offset is (800 - 600) / 2 = 100.
        val capture = overlay(amountBitmap, qrCodeBitmap, nextPosY)

        // 加上底部敘述
        val finalCapture = drawText(
            capture, context.getString(R.string.belveren_sdk_qrcode_image_collection_reg), 500, 28,
            ContextCompat.getColor(context, R.color.belveren_sdk_gray_929292), true, nextPosY + 600
        )

        // 取得檔名
        val fileName = FileUtil.createFileName(mimeType)
        // The result is whatever FileUtil.saveImage reports.
        return FileUtil.saveImage(
            context,
            mimeType,
            finalCapture,
            "QRCode",
            fileName
        )
    }

    /**
     * Returns a copy of the same size and config filled with color; the input bitmap is not
     * changed.
     */
    fun drawBackground(color: Int, originBitmap: Bitmap): Bitmap {
        val tempBitmap = originBitmap.copy(originBitmap.config, true)
        val canvas = getCanvas(tempBitmap)
        canvas.drawColor(color)
        return tempBitmap
    }

    fun overlay(canvasBitmap: Bitmap, drawBitmap: Bitmap, yDraw: Int): Bitmap {
        // Centres a drawing assumed to be 600 wide; a narrower canvas gives a negative x.
        val xDraw: Int = (canvasBitmap.width - 600) / 2
        return overlay(canvasBitmap, drawBitmap, xDraw, yDraw)
    }

    /**
     * 將QRCode疊加在背景圖片上
     *
     * @param canvasBitmap 背景圖片
     * @param drawBitmap QRCode圖片
     * @return Bitmap
     */
    fun overlay(canvasBitmap: Bitmap, drawBitmap: Bitmap, xDraw: Int, yDraw: Int): Bitmap {

        val tempBitmap = canvasBitmap.copy(canvasBitmap.config, true)

        val canvas = getCanvas(tempBitmap)
        val resizeBitmap = drawBitmap.copy(drawBitmap.config, true)

        // 目標圖片尺寸
        val resultWidth = 600
        val resultHeight = 600

        // 計算縮放比例
        val sx = resultWidth.toFloat() / resizeBitmap.width      // 寬度縮放比例
        // sx and sy are independent, so the aspect ratio is not kept. For example, a 400x500
        // source gives sx 1.5 and sy 1.2, and always ends up exactly 600x600.
        val sy = resultHeight.toFloat() / resizeBitmap.height    // 高度縮放比例

        val matrix = Matrix().apply {
            //把圖片依照 sx sy 等比例縮放
            postScale(sx, sy)
            //把縮放圖片移畫到指定位置, 超過範圍會裁切圖片
            postTranslate(xDraw.toFloat(), yDraw.toFloat())
        }

        //把提供的圖片畫到Canvas,會依照matrix變形.
        canvas.drawBitmap(resizeBitmap, matrix, null)
        return tempBitmap
    }

    fun saveCollectionQRCode(
        context: Context,
        merchantName: String?,
        belveRenAccount: String?,
        data: String,
        isTWQR: Boolean = false
    ): Boolean {
        // Passing 0L means no amount line is drawn.
        return saveCollectionQRCode(context, merchantName, belveRenAccount, data, 0L, isTWQR)
    }
}
