/*
 * Builds CameraxConfig objects for the camera scanning screens. Each public factory picks a
 * CameraxType, reads that document's localized prompt and button strings from the Context
 * resources, and passes them to one of two private createCameraxConfig overloads. The
 * sixteen-parameter overload fills the front and reverse scan and check stages used by the
 * identity card and resident certificate flows. The six-parameter overload fills the single credit
 * card scan stage. Both overloads set the same close icon, crop-corner drawables, white button
 * text and secure-window flag, and nothing is cached, so every call creates a fresh config and
 * resolves its resources again.
 */
package tw.com.belveren.core.config

import android.content.Context
import androidx.core.content.ContextCompat
import tw.com.lanrifen.camera.CameraxButtonConfig
import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxType
import tw.com.belveren.core.R
import tw.com.belveren.core.util.WindowSecureUtil

/**
 * Holds no instance state; all work is done in the companion functions, so callers never need to
 * construct this class.
 */
internal class CameraxConfigFactory {
    companion object {


        /**
         * Builds the two-sided identity card config. The fourteen strings are read in a fixed
         * order: front scan, front check, reverse scan, reverse check. That order must match the
         * positional parameters of createCameraxConfig, and because every one of them is a plain
         * String, a swapped pair would still compile and would simply show the wrong text.
         */
        fun createIDCard(context: Context): CameraxConfig {
            // The type is passed through unchanged to the built config.
            val cameraxType = CameraxType.ID_CARD
            val frontScanTitleString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_front_title)
            val frontScanMessageString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_front_message)
            val frontScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_front_button_take_pictures)
            val frontCheckTitleString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_front_title)
            val frontCheckMessageString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_front_message)
            val frontCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_front_button_reset_take_pictures)
            val frontCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_front_button_determines)
            val reverseScanTitleString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_reverse_title)
            val reverseScanMessageString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_reverse_message)
            val reverseScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_reverse_button_take_pictures)
            val reverseCheckTitleString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_reverse_title)
            val reverseCheckMessageString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_reverse_message)
            val reverseCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_reverse_button_reset_take_pictures)
            val reverseCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_identity_card_check_reverse_button_determines)

            // Positional call to the sixteen-parameter overload. Context comes first so the
            // builder can resolve colours and the secure flag.
            return createCameraxConfig(
                context,
                cameraxType,
                frontScanTitleString,
                frontScanMessageString,
                frontScanButtonTakePicturesString,
                frontCheckTitleString,
                frontCheckMessageString,
                frontCheckButtonResetTakePicturesString,
                frontCheckButtonDeterminesString,
                reverseScanTitleString,
                reverseScanMessageString,
                reverseScanButtonTakePicturesString,
                reverseCheckTitleString,
                reverseCheckMessageString,
                reverseCheckButtonResetTakePicturesString,
                reverseCheckButtonDeterminesString
            )
        }

        /**
         * Builds the two-sided resident certificate config. It reads exactly the same resident
         * certificate string set as the front-only and reverse-only factories below, so the three
         * results differ only in their CameraxType.
         */
        fun createResidentCertificate(context: Context): CameraxConfig {
            val cameraxType = CameraxType.RESIDENT_CERTIFICATE
            val frontScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_title)
            val frontScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_message)
            val frontScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_button_take_pictures)
            val frontCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_title)
            val frontCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_message)
            val frontCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_reset_take_pictures)
            val frontCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_determines)
            val reverseScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_title)
            val reverseScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_message)
            val reverseScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_button_take_pictures)
            val reverseCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_title)
            val reverseCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_message)
            val reverseCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_reset_take_pictures)
            val reverseCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_determines)

            return createCameraxConfig(
                context,
                cameraxType,
                frontScanTitleString,
                frontScanMessageString,
                frontScanButtonTakePicturesString,
                frontCheckTitleString,
                frontCheckMessageString,
                frontCheckButtonResetTakePicturesString,
                frontCheckButtonDeterminesString,
                reverseScanTitleString,
                reverseScanMessageString,
                reverseScanButtonTakePicturesString,
                reverseCheckTitleString,
                reverseCheckMessageString,
                reverseCheckButtonResetTakePicturesString,
                reverseCheckButtonDeterminesString
            )
        }

        /**
         * Front-only variant that still loads the reverse-side strings as well. The returned
         * config therefore carries text for every stage and differs from createResidentCertificate
         * only in RESIDENT_CERTIFICATE_FRONT.
         */
        fun createResidentCertificateFront(context: Context): CameraxConfig {
            val cameraxType = CameraxType.RESIDENT_CERTIFICATE_FRONT
            val frontScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_title)
            val frontScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_message)
            val frontScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_button_take_pictures)
            val frontCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_title)
            val frontCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_message)
            val frontCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_reset_take_pictures)
            val frontCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_determines)
            val reverseScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_title)
            val reverseScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_message)
            val reverseScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_button_take_pictures)
            val reverseCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_title)
            val reverseCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_message)
            val reverseCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_reset_take_pictures)
            val reverseCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_determines)

            return createCameraxConfig(
                context,
                cameraxType,
                frontScanTitleString,
                frontScanMessageString,
                frontScanButtonTakePicturesString,
                frontCheckTitleString,
                frontCheckMessageString,
                frontCheckButtonResetTakePicturesString,
                frontCheckButtonDeterminesString,
                reverseScanTitleString,
                reverseScanMessageString,
                reverseScanButtonTakePicturesString,
                reverseCheckTitleString,
                reverseCheckMessageString,
                reverseCheckButtonResetTakePicturesString,
                reverseCheckButtonDeterminesString
            )
        }

        /**
         * Reverse-only variant built from the same fourteen resident certificate strings. Only
         * RESIDENT_CERTIFICATE_REVERSE distinguishes its result from the other two resident
         * certificate factories.
         */
        fun createResidentCertificateReverse(context: Context): CameraxConfig {
            val cameraxType = CameraxType.RESIDENT_CERTIFICATE_REVERSE
            val frontScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_title)
            val frontScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_message)
            val frontScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_front_button_take_pictures)
            val frontCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_title)
            val frontCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_message)
            val frontCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_reset_take_pictures)
            val frontCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_front_button_determines)
            val reverseScanTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_title)
            val reverseScanMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_message)
            val reverseScanButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_button_take_pictures)
            val reverseCheckTitleString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_title)
            val reverseCheckMessageString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_message)
            val reverseCheckButtonResetTakePicturesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_reset_take_pictures)
            val reverseCheckButtonDeterminesString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_check_reverse_button_determines)

            return createCameraxConfig(
                context,
                cameraxType,
                frontScanTitleString,
                frontScanMessageString,
                frontScanButtonTakePicturesString,
                frontCheckTitleString,
                frontCheckMessageString,
                frontCheckButtonResetTakePicturesString,
                frontCheckButtonDeterminesString,
                reverseScanTitleString,
                reverseScanMessageString,
                reverseScanButtonTakePicturesString,
                reverseCheckTitleString,
                reverseCheckMessageString,
                reverseCheckButtonResetTakePicturesString,
                reverseCheckButtonDeterminesString
            )
        }

        /**
         * Builds the single-stage credit card config. It supplies no check or reverse strings and
         * goes through the six-parameter overload, which sets the credit card button configs in
         * place of the front and reverse stage ones.
         */
        fun createCreditCard(context: Context): CameraxConfig {
            val cameraxType = CameraxType.CREDIT_CARD
            // The scan title is an empty literal with no resource lookup, and it is still assigned
            // to frontScanTitleString like any other title.
            val frontScanTitleString = ""
            val frontScanMessageString = context.getString(R.string.belveren_sdk_scanning_credit_card_scan_front_message)
            val creditCardButtonTakePicturesString = context.getString(R.string.belveren_sdk_scanning_credit_card_scan_front_button_take_pictures)
            val creditCardButtonKeyinString = context.getString(R.string.belveren_sdk_scanning_credit_card_scan_front_button_keyin)

            // Kotlin picks the six-parameter overload by argument count. Passing the key-in label
            // in the take-pictures slot would also compile, since both parameters are Strings.
            return createCameraxConfig(
                context,
                cameraxType,
                frontScanTitleString,
                frontScanMessageString,
                creditCardButtonTakePicturesString,
                creditCardButtonKeyinString
            )
        }

        /**
         * Assembles the two-sided document config. It sets the shared chrome first, then one block
         * per stage (front scan, front check, reverse scan, reverse check), then the document
         * frame hints. Every button gets white text, and within this overload only the two
         * determine buttons use the orange oval background.
         */
        private fun createCameraxConfig(
            context: Context,
            cameraxType: CameraxType,
            frontScanTitleString: String,
            frontScanMessageString: String,
            frontScanButtonTakePicturesString: String,
            frontCheckTitleString: String,
            frontCheckMessageString: String,
            frontCheckButtonResetTakePicturesString: String,
            frontCheckButtonDeterminesString: String,
            reverseScanTitleString: String,
            reverseScanMessageString: String,
            reverseScanButtonTakePicturesString: String,
            reverseCheckTitleString: String,
            reverseCheckMessageString: String,
            reverseCheckButtonResetTakePicturesString: String,
            reverseCheckButtonDeterminesString: String
        ): CameraxConfig {
            // Inside apply, bare names assign CameraxConfig properties. The this. prefix appears
            // only where a parameter has the same name as a property, because the bare name there
            // would refer to the parameter, and an assignment to a val parameter would not
            // compile.
            return CameraxConfig().apply {
                this.cameraxType = cameraxType
                // The secure-window state is read from the given context when the config is built,
                // so a config created before that state changes keeps the value it had then.
                this.layoutSecure = WindowSecureUtil.isSecure(context)
                // The close icon and the four crop-corner drawables below are identical in both
                // overloads, so a style change here must be repeated in the credit card builder.
                closeImageResId = R.drawable.belveren_sdk_white_close
                scanLeftlUpResId = R.drawable.belveren_sdk_crop_border_left1
                scanRightUpResId = R.drawable.belveren_sdk_crop_border_right1
                scanLeftlDownResId = R.drawable.belveren_sdk_crop_border_left2
                scanRightDownResId = R.drawable.belveren_sdk_crop_border_right2

                // 前-掃描
                this.frontScanTitleString = frontScanTitleString
                this.frontScanMessageString = frontScanMessageString
                // Each button gets its own CameraxButtonConfig instance, so changing one stage's
                // button object later does not touch any other stage.
                frontScanTakePicturesButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval
                    buttonText = frontScanButtonTakePicturesString
                    // ContextCompat.getColor turns the colour resource id into a packed colour
                    // int, which is what buttonTextColor holds, not the resource id.
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }

                // 前-檢查
                this.frontCheckTitleString = frontCheckTitleString
                this.frontCheckMessageString = frontCheckMessageString
                // The front check stage offers two buttons: retake, with the plain oval
                // background, and determine, below, with the orange oval.
                frontCheckResetTakePicturesButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval
                    buttonText = frontCheckButtonResetTakePicturesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }
                // Apart from its text, the orange oval background is the only setting that
                // separates this button from the retake button.
                frontCheckDetermineButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval_orange
                    buttonText = frontCheckButtonDeterminesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }

                // 後-掃描
                this.reverseScanTitleString = reverseScanTitleString
                this.reverseScanMessageString = reverseScanMessageString
                // The reverse-side blocks repeat the front-side ones with the reverse strings.
                // Button styling must be kept in step across all four stages by hand.
                reverseScanTakePicturesButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval
                    buttonText = reverseScanButtonTakePicturesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }

                // 後-檢查
                this.reverseCheckTitleString = reverseCheckTitleString
                this.reverseCheckMessageString = reverseCheckMessageString
                reverseCheckResetTakePicturesButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval
                    buttonText = reverseCheckButtonResetTakePicturesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }
                // Mirrors the front determine button, with the orange oval and the reverse confirm
                // text.
                reverseCheckDetermineButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval_orange
                    buttonText = reverseCheckButtonDeterminesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }

                // 身分證
                idCardFrontString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_front_frame_message)
                // The identity card frame hints are set for every document type built by this
                // overload, including resident certificates, because nothing here branches on
                // cameraxType.
                idCardFrontImageResId = R.drawable.belveren_sdk_scanning_identity_card
                idCardReverseString = context.getString(R.string.belveren_sdk_scanning_identity_card_scan_reverse_frame_message)

                // 居留證
                residentCertificateFrontImage1ResId = R.drawable.belveren_sdk_scanning_resident_certificate
                // Both resident certificate front image slots receive the same drawable.
                residentCertificateFrontImage2ResId = R.drawable.belveren_sdk_scanning_resident_certificate
                // Only a reverse frame message is set for the resident certificate, while the
                // identity card gets front and reverse messages plus a front image.
                residentCertificateReverseString = context.getString(R.string.belveren_sdk_scanning_resident_certificate_scan_reverse_frame_message)
            }
        }

        /**
         * Credit card builder. It sets the shared chrome, the scan title and message, and two
         * buttons, and leaves every check-stage, reverse-stage and document frame property at
         * whatever CameraxConfig's constructor gives it.
         */
        private fun createCameraxConfig(
            context: Context,
            cameraxType: CameraxType,
            frontScanTitleString: String,
            frontScanMessageString: String,
            creditCardButtonTakePicturesString: String,
            creditCardButtonKeyinString: String
        ): CameraxConfig {
            // As in the two-sided builder, the this. prefix is needed only for properties whose
            // names match a parameter.
            return CameraxConfig().apply {
                this.cameraxType = cameraxType
                // Same build-time secure-window lookup as the two-sided overload.
                this.layoutSecure = WindowSecureUtil.isSecure(context)
                closeImageResId = R.drawable.belveren_sdk_white_close
                scanLeftlUpResId = R.drawable.belveren_sdk_crop_border_left1
                scanRightUpResId = R.drawable.belveren_sdk_crop_border_right1
                scanLeftlDownResId = R.drawable.belveren_sdk_crop_border_left2
                scanRightDownResId = R.drawable.belveren_sdk_crop_border_right2

                // 掃描
                this.frontScanTitleString = frontScanTitleString
                this.frontScanMessageString = frontScanMessageString
                // The take-pictures button reuses the plain oval background and white text of the
                // document scan stages.
                creditCardTakePicturesButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_oval
                    buttonText = creditCardButtonTakePicturesString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }
                // The key-in button uses the frame background instead of the oval, so it is drawn
                // differently from the take-pictures button while keeping the same white text.
                creditCardKeyinButtonConfig = CameraxButtonConfig().apply {
                    buttonResId = R.drawable.belveren_sdk_btn_background_camera_frame
                    buttonText = creditCardButtonKeyinString
                    buttonTextColor = ContextCompat.getColor(context, R.color.belveren_sdk_white_ffffff)
                }
            }
        }
    }
}
