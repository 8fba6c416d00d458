/*
 * Turns text into QR codes and one-dimensional barcodes (Code 128 and Code 39) as Android bitmaps
 * using ZXing, can overlay a centred logo on a QR code, can compose a QR code onto a background
 * image with captions, and can save a bitmap to storage with a toast reporting the outcome. Most
 * generators follow one path: build a hints map, encode with MultiFormatWriter into a BitMatrix,
 * paint that matrix with matrix2Bitmap, then optionally pass the result through addLogo. Each call
 * creates its own hints map and writer, so calls share no mutable state. The output of a QR
 * generator can be fed to drawTextAndQrCodeBitmap, and that result can be passed to
 * downloadQrCode.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.EnumMap

import kotlin.jvm.JvmStatic
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tw.com.belveren.core.R
import tw.com.belveren.core.ui.CustomToast
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.file.MimeType
import tw.com.belveren.core.util.log.LogUtil

class QRCodeUtil {

    private val WHITE = -0x1

    private val BLACK = -0x1000000

    companion object {

        /**
         * QRcodeFormat Code generate
         */
        @JvmStatic
        @Throws(WriterException::class)
        fun QRcodeFormatCode(code: String): Bitmap {
            // Builds a 600×600 QR code with UTF-8 and the highest error-correction level, and with
            // the quiet zone removed by hintsNoMargin, so the dark modules reach the bitmap edges;
            // a WriterException from encoding reaches the caller.
            val format = BarcodeFormat.QR_CODE
            val hints = newEncodeHints()
            hintsNoMargin(hints)
            var matrix = MultiFormatWriter().encode(code, format, 600, 600, hints)
            return matrix2Bitmap(matrix)
        }

        /*隱碼QR CODE*/
        @JvmStatic
        fun QRcodeFormatCode(
            context: Context,
            content: String = "isLoading",
            isLoading: Boolean = false,
            isTWQR: Boolean = false
        ): Bitmap {
            // Unlike the single-argument overload, this keeps ZXing's default margin and always
            // overlays a logo; with isLoading the modules are painted gray instead of black.
            val format = BarcodeFormat.QR_CODE
            val hints = newEncodeHints()
            val matrix: BitMatrix =
                MultiFormatWriter().encode(content, format, 600, 600, hints)
            val bitmapCode: Bitmap =
                matrix2Bitmap(matrix, if (isLoading) Color.GRAY else Color.BLACK)
            // The logo covers the centre of the code, and the H error-correction level from
            // newEncodeHints is what lets a scanner still read it.
            return addLogo(context, bitmapCode, isLoading, isTWQR)
        }

        @JvmStatic
        fun QRcodeFormatCode_StoredCash(context: Context, content: String): Bitmap {
            // Produces a 500×500 black QR code with the default margin and the regular logo,
            // because addLogo is called with both flags left false.
            val format = BarcodeFormat.QR_CODE
            val hints = newEncodeHints()
            val matrix =
                MultiFormatWriter().encode(content, format, 500, 500, hints)
            val bitmapCode: Bitmap =
                matrix2Bitmap(matrix)
            return addLogo(context, bitmapCode)
        }

        //添加logo到二维码中间
        private fun addLogo(
            context: Context,
            bitmapCode: Bitmap,
            isLoading: Boolean = false,
            isTWQR: Boolean = false
        ): Bitmap {
            //获取二维码图片的宽高
            val drawableLogo = AppCompatResources.getDrawable(
                context,
                when {
                    // With isTWQR the same TWQR logo is used whether or not isLoading is set, so
                    // isLoading only affects the choice when isTWQR is false.
                    isLoading -> {
                        if (isTWQR) R.drawable.ic_twqr_logo_qrcode
                        else R.drawable.ic_payment_loading_logo
                    }
                    else -> {
                        // The !! throws if the drawable cannot be loaded, so each of these
                        // resources must exist.
                        if (isTWQR) R.drawable.ic_twqr_logo_qrcode
                        else R.drawable.ic_logo_qrcode
                    }
                }
            )!!
            //logo图片
            val bitmapLogo = drawableLogo.toBitmap()
            // The logo's own pixel size enters the scale below, so a logo of any size ends up
            // covering the same share of the code.
            val bitmapCodeW = bitmapCode.width
            val bitmapCodeH = bitmapCode.height
            val bitmapLogoW = bitmapLogo.width
            val bitmapLogoH = bitmapLogo.height

            //创建底图
            val bitmap = Bitmap.createBitmap(bitmapCodeW, bitmapCodeH, Bitmap.Config.ARGB_8888)
            //底图画布
            val canvas = Canvas(bitmap)
            // The code is copied onto a new mutable bitmap first, so the bitmap passed in is not
            // drawn on.
            canvas.drawBitmap(bitmapCode, 0f, 0f, null)
            //画布缩放
            canvas.save()
            //logo图片占二维码的 1/3
            val bitmapLogoScale =
                (3f / (bitmapCodeW.toFloat() / bitmapLogoW.toFloat()))
                    .let { 1 / it } //不同尺寸如果固定bitmapLogoScale，遇到太大卻是誤差的部份，要除於更大的bitmapLogoScale放大
            // Scaling about the centre keeps a logo that is drawn centred in unscaled coordinates
            // centred after scaling. Example: a 600 px code and a 100 px logo give 1 / (3 / (600 /
            // 100)) = 2, so the logo is drawn 200 px wide, one third of the code.
            canvas.scale(
                bitmapLogoScale,
                bitmapLogoScale,
                (bitmapCodeW / 2).toFloat(),
                (bitmapCodeH / 2).toFloat()
            )
            canvas.drawBitmap(
                bitmapLogo,
                ((bitmapCodeW - bitmapLogoW) / 2).toFloat(),
                ((bitmapCodeH - bitmapLogoH) / 2).toFloat(),
                null
            )
            // restore undoes the scale, leaving the canvas state as it was after the code was
            // drawn.
            canvas.restore()
            return bitmap
        }

        /**
         * BarcodeFormat Code generate
         */
        @JvmStatic
        @Throws(WriterException::class)
        fun BarcodeFormatCode(content: String): Bitmap {
            // Passing null hints uses ZXing's defaults, including its default margin, for an
            // 800×185 Code 128 barcode.
            val format = BarcodeFormat.CODE_128
            val matrix = MultiFormatWriter().encode(content, format, 800, 185, null)
            return matrix2Bitmap(matrix)
        }

        @JvmStatic
        fun BarcodePayment(activity: Activity, content: String, isLoading: Boolean): Bitmap {
            // The display metrics are read from the activity's default display so the barcode size
            // can follow the screen density.
            val dm = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm)

            var buttonSizeInches = 0.0
            val format = BarcodeFormat.CODE_128
            // The diagonal in inches is the pixel diagonal divided by densityDpi, and it is only
            // logged. Example: 1080×2400 at 420 dpi gives √(1080² + 2400²) ≈ 2632 px, and 2632 /
            // 420 ≈ 6.27 inches.
            buttonSizeInches = sqrt(dm.widthPixels.toDouble().pow(2.0) + dm.heightPixels.toDouble()
                .pow(2.0)) / dm.densityDpi
            LogUtil.log("付款BarcodePayment", "手機尺寸 = " + buttonSizeInches)
            LogUtil.log("付款BarcodePayment", "手機dpi = " + dm.densityDpi)
            var matrix: BitMatrix
            // Only densityDpi picks the size: below 320 gives 550×90, above 480 gives 600×250, and
            // 320 through 480 inclusive gives 600×180. For example, 420 dpi falls in the middle
            // branch.
            matrix = if (dm.densityDpi < 320) {
                LogUtil.log("付款BarcodePayment", "小手機尺寸 = " + buttonSizeInches)
                MultiFormatWriter().encode(content, format, 550, 90, null)
            } else if (dm.densityDpi > 480) {
                LogUtil.log("付款BarcodePayment", "大手機尺寸 = " + buttonSizeInches)
                MultiFormatWriter().encode(content, format, 600, 250, null)
            } else {
                LogUtil.log("付款BarcodePayment", "中手機尺寸 = " + buttonSizeInches)
                MultiFormatWriter().encode(content, format, 600, 180, null)
            }
            return matrix2Bitmap(matrix, if (isLoading) Color.GRAY else Color.BLACK)
        }

        @JvmStatic
        fun BarcodePaymentNoMargin(content: String, isLoading: Boolean): Bitmap {
            val format = BarcodeFormat.CODE_128
            // Only the margin hint is set, so the encode call uses ZXing's default character
            // handling rather than newEncodeHints.
            val hints: MutableMap<EncodeHintType, Any> = LinkedHashMap()
            hints[EncodeHintType.MARGIN] = 0
            val barWidth = 1
            // Code128Writer returns one boolean per module of the full pattern, so its size is the
            // pattern width in modules; with a bar width of 1 a 200-module pattern gives a 200×90
            // bitmap with one pixel per module and no quiet zone.
            val w = Code128Writer().encode(content).size
            val width = barWidth * w
            val height = 90
            val matrix = MultiFormatWriter().encode(content, format, width, height, hints)
            return matrix2Bitmap(matrix, if (isLoading) Color.GRAY else Color.BLACK)
        }

        /**
         * Invoice Barcode Format Code (Code 39)
         */
        @JvmStatic
        @Throws(WriterException::class)
        fun InvoiceBarcodeFormatCode(content: String): Bitmap {
            // Same 800×185 size and null hints as BarcodeFormatCode, but encoded as Code 39.
            val format = BarcodeFormat.CODE_39
            val matrix = MultiFormatWriter().encode(content, format, 800, 185, null)
            return matrix2Bitmap(matrix)
        }

        @JvmStatic
        fun InvoiceBarcodeFormatCode(activity: Activity, content: String): Bitmap {
            val format = BarcodeFormat.CODE_39
            // getDimension returns pixels for the current display, and toInt truncates the
            // fraction, so the barcode size follows the dimension resources per density.
            val matrix = MultiFormatWriter().encode(content, format,
                activity.resources.getDimension(R.dimen.belveren_sdk_payment_barcode_w).toInt(),
                activity.resources.getDimension(R.dimen.belveren_sdk_payment_barcode_h).toInt(),
                null)
            // The dimensions are read again here only for logging, and the values match those used
            // in the encode call.
            LogUtil.log("發票",
                "w = " + activity.resources.getDimension(R.dimen.belveren_sdk_payment_barcode_w)
                    .toInt())
            LogUtil.log("發票",
                "h = " + activity.resources.getDimension(R.dimen.belveren_sdk_payment_barcode_h)
                    .toInt())
            return matrix2Bitmap(matrix)
        }

        /***
         * Generate a Code 128 barcode on the IO dispatcher
         */
        suspend fun genBarcode(
            content: String,
            width: Int,
            height: Int,
        ): Bitmap {

            // Encoding and pixel filling run on the IO dispatcher, so the caller suspends instead
            // of blocking its own thread.
            return withContext(Dispatchers.IO) {
                val format = BarcodeFormat.CODE_128
                val matrix =
                    MultiFormatWriter().encode(content, format, width, height, null)
                matrix2Bitmap(matrix)
            }


        }

        /**
         * 產生 QR Code
         */
        @Throws(WriterException::class)
        fun genQRCode(
            content: String,
            width: Int,
            height: Int,
            addLogo: Boolean = false,
            ctx: Context? = null,
        ): Bitmap {

            // ctx is only read when addLogo is true; in that case it must be non-null, because the
            // !! in the call below throws otherwise.
            val format = BarcodeFormat.QR_CODE
            val hints = newEncodeHints()
            val matrix =
                MultiFormatWriter().encode(content, format, width, height, hints)
            var bm = matrix2Bitmap(matrix)
            if (addLogo) {
                bm = addLogo(ctx!!, bm)
            }
            return bm
        }

        /**
         * A new EnumMap is returned on every call, so hintsNoMargin can add MARGIN to one caller's
         * map without affecting any other encoding.
         */
        private fun newEncodeHints(): MutableMap<EncodeHintType, Any> {
            val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            // 二维码扫描内容中文乱码解决：utf-8
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // 设置图片的纠错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            return hints
        }

        /**
         * Modifies the given map in place and returns that same map, so the return value may be
         * ignored.
         */
        private fun hintsNoMargin(hints: MutableMap<EncodeHintType, Any>): MutableMap<EncodeHintType, Any> {
            hints[EncodeHintType.MARGIN] = 0
            return hints
        }

        /**
         * The width and height are taken from the matrix, not from the size that was requested, so
         * the bitmap is exactly one pixel per matrix cell. Set cells get dotColor and all other
         * cells get opaque white.
         */
        @JvmStatic
        fun matrix2Bitmap(matrix: BitMatrix, dotColor: Int = Color.BLACK): Bitmap {
            val w: Int = matrix.width
            val h: Int = matrix.height
            val rawData = IntArray(w * h)
            for (x in 0 until w) {
                for (y in 0 until h) {
                    var c = Color.WHITE
                    if (matrix[x, y]) {
                        c = dotColor
                    }
                    // Pixels are stored row-major at y * w + x, which matches setPixels below with
                    // a stride of w; the loop running column by column does not change the result.
                    rawData[y * w + x] = c
                }
            }

            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bmp.setPixels(rawData, 0, w, 0, 0, w, h)
            return bmp
        }

        @JvmStatic
        fun matrixBigBitmap(matrix: BitMatrix): Bitmap {
            val w: Int = matrix.width
            val h: Int = matrix.height
            val rawData = IntArray(w * h)
            for (x in 0 until w) {
                for (y in 0 until h) {
                    var c = Color.WHITE
                    if (matrix.get(x, y)) {
                        c = Color.BLACK
                    }
                    rawData[y * w + x] = c
                }
            }

            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bmp.setPixels(rawData, 0, w, 0, 0, w, h)
            return bmp
        }

        fun drawTextAndQrCodeBitmap(
            context: Context,
            title: String,
            content1: String,
            content2: String,
            amount: String,
            expiryTime: String,
            bitmapQrCode: Bitmap,
        ): Bitmap {
            // 獲取螢幕密度
            val displayMetrics = context.resources.displayMetrics
            // Every font size and vertical position below is given in dp and multiplied by
            // density, so the layout keeps its proportions across screens.
            val density = displayMetrics.density

            // 獲取drawable圖片
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.download_qrcode_bg)
            // The decoded resource is copied as a mutable bitmap because a Canvas can only draw on
            // a mutable bitmap, and the !! throws if the decoded bitmap has no config.
            val backgroundBmp = bitmap.copy(bitmap.config!!, true)

            // 縮放QR Code大小
            val scale = if (bitmapQrCode.width > 136 * density) {
                (136 * density) / bitmapQrCode.width
            } else {
                // A QR code is only ever shrunk, never enlarged. Example: at density 3 the limit
                // is 408 px, so a 600 px code is scaled by 408 / 600 = 0.68 to 408 px.
                1.0f
            }
            // The width-based factor is applied to both axes, so the aspect ratio is kept and a
            // square code stays square.
            val matrix = Matrix().apply {
                postScale(scale, scale)
            }
            val scaledQrCodeBitmap = Bitmap.createBitmap(
                bitmapQrCode,
                0,
                0,
                bitmapQrCode.width,
                bitmapQrCode.height,
                matrix,
                true
            )

            val canvas = Canvas(backgroundBmp)

            // 設置畫筆
            val paintHeader = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.belveren_sdk_black_000000)
                textSize = 12 * density
                typeface = Typeface.DEFAULT_BOLD
            }
            val paintInfo = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.belveren_sdk_gray_4D4D4D)
                textSize = 10 * density
            }
            val paintPrice = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.belveren_sdk_orange_ff4600)
                textSize = 14 * density
            }
            val paintExpired = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.belveren_sdk_white_FFFFFF)
                textSize = 8 * density
            }

            // 繪製文字
            Rect().apply {
                // Each string is centred horizontally by subtracting its measured bounds width
                // from the background width and halving the difference. The y value is the text
                // baseline.
                paintHeader.getTextBounds(title, 0, title.length, this)
                canvas.drawText(
                    title,
                    ((backgroundBmp.width - width()) / 2).toFloat(),
                    125 * density,
                    paintHeader
                )
            }
            Rect().apply {
                paintInfo.getTextBounds(content1, 0, content1.length, this)
                canvas.drawText(
                    content1,
                    ((backgroundBmp.width - width()) / 2).toFloat(),
                    145 * density,
                    paintInfo
                )
            }
            Rect().apply {
                paintInfo.getTextBounds(content2, 0, content2.length, this)
                canvas.drawText(
                    content2,
                    ((backgroundBmp.width - width()) / 2).toFloat(),
                    160 * density,
                    paintInfo
                )
            }
            // 繪製QR Code圖片
            canvas.drawBitmap(
                scaledQrCodeBitmap,
                (backgroundBmp.width - scaledQrCodeBitmap.width) / 2f,
                172 * density,
                null
            )
            // The code is drawn from 172 dp, so at its 136 dp limit it ends at 308 dp, above the
            // amount baseline at 332 dp.
            Rect().apply {
                paintPrice.getTextBounds(amount, 0, amount.length, this)
                canvas.drawText(
                    amount,
                    ((backgroundBmp.width - width()) / 2).toFloat(),
                    332 * density,
                    paintPrice
                )
            }
            Rect().apply {
                paintExpired.getTextBounds(expiryTime, 0, expiryTime.length, this)
                canvas.drawText(
                    expiryTime,
                    ((backgroundBmp.width - width()) / 2).toFloat(),
                    356 * density,
                    paintExpired
                )
            }
            return backgroundBmp
        }

        /**
         * A null bitmap leaves result null, and any result other than true, including null, shows
         * the failure toast.
         */
        fun downloadQrCode(bitmap: Bitmap?, context: Context) {
            val result =
                bitmap?.let {
                    FileUtil.saveImage(
                        context,
                        MimeType.IMAGE_JPG,
                        it,
                        "QRCode",
                        FileUtil.createFileName(MimeType.IMAGE_JPG)
                    )
                }

            if (result == true) {
                CustomToast.show(
                    context,
                    context.getString(R.string.text_inter_trans_download_qrcode_toast),
                    Toast.LENGTH_SHORT
                )
            } else {
                CustomToast.show(
                    context,
                    context.getString(R.string.text_inter_trans_download_qrcode_failed_toast),
                    Toast.LENGTH_SHORT
                )
            }
        }
        @Throws(WriterException::class)
        fun BigBarcodeFormatCode(
            contents: String?,
            format: BarcodeFormat?,
            img_width: Int,
            img_height: Int,
        ): Bitmap? {
            // Null contents give null without encoding, an IllegalArgumentException from encode
            // also gives null, and a WriterException reaches the caller.
            if (contents == null) {
                return null
            }
            val hints: MutableMap<EncodeHintType, Any?> =
                EnumMap<EncodeHintType, Any?>(EncodeHintType::class.java)
            hints[EncodeHintType.MARGIN] = 1
            // The character set is set only when a character needs it; otherwise the hint is left
            // out and ZXing uses its default.
            val encoding = guessAppropriateEncoding(contents)
            if (encoding != null) {
                hints[EncodeHintType.CHARACTER_SET] = encoding
            }
            val writer = MultiFormatWriter()
            var result: BitMatrix
            try {
                result = writer.encode(contents, format, img_width, img_height, hints)
            } catch (iae: IllegalArgumentException) {
                // Unsupported format
                return null
            }
            val width = result.width
            val height = result.height
            val pixels = IntArray(width * height)
            // The loop runs row by row, but it fills the same row-major layout as matrix2Bitmap,
            // with black for set cells and white otherwise.
            for (y in 0..<height) {
                val offset = y * width
                for (x in 0..<width) {
                    pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        }

        private fun guessAppropriateEncoding(contents: CharSequence): String? {
            // Very crude at the moment
            for (i in 0..<contents.length) {
                // Any character above 0xFF selects UTF-8. For example, "ABC" returns null, while
                // "中" (code 0x4E2D) returns "UTF-8".
                if (contents.get(i).code > 0xFF) {
                    return "UTF-8"
                }
            }
            return null
        }

    }
}
