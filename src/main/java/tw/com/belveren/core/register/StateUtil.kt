/*
 * Keeps registration-flow state across screens by Java-serializing each state object,
 * Base64-encoding the bytes and storing the text in SpUtils under a key named after the state
 * class. Each set/get pair shares one key. A get that finds nothing, finds a cleared entry or
 * cannot decode its entry returns a freshly built default state instead of null. The mapping
 * functions build these state objects from page models or from raw values, parsing the split
 * date-part strings into Ints, so a page can be snapshotted and stored through a setter.
 */
package tw.com.belveren.core.register

import android.content.Context
import android.text.TextUtils
import android.util.Base64

import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.register.data.state.AuthIdentityForeignerState
import tw.com.belveren.core.register.data.state.AuthIdentityNoIDCardState
import tw.com.belveren.core.register.data.state.AuthIdentityState
import tw.com.belveren.core.register.data.state.LegalRepState
import tw.com.belveren.core.register.data.state.UploadLegalRepDocumentState
import tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel
import tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel
import tw.com.belveren.core.register.model.AuthIdentityPageModel
import tw.com.belveren.core.register.model.UploadLegalRepDocumentPageModel

class StateUtil {

    /**
     * All helpers sit in the companion object, so they are called on StateUtil directly and share
     * no instance state; the only state they share is the SpUtils storage reached through each
     * Context.
     */
    companion object {

        /**
         * Reverses objectToString: Base64-decodes with DEFAULT flags, which also reads NO_WRAP
         * output, then reads one object. Empty input returns null at once; any decode, I/O or
         * class-lookup exception is swallowed and also gives null.
         */
        fun stringToObject(str: String): Any? {
            if (TextUtils.isEmpty(str)) return null;

            try {
                val bais = java.io.ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT))
                val ois = java.io.ObjectInputStream(bais)
                return ois.readObject()
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Serializes obj and Base64-encodes the bytes without line breaks, giving one line of
         * text; if writing throws, for example because obj holds a non-Serializable field, "" is
         * returned and a later get reads it as a default state.
         */
        fun objectToString(obj: Any): String {
            try {
                val baos = java.io.ByteArrayOutputStream()
                val oos = java.io.ObjectOutputStream(baos)
                oos.writeObject(obj)
                return android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP)
            } catch (e: Exception) {
            }
            return ""
        }

        fun setAuthIdentityState(ctx: Context, state: AuthIdentityState){
            SpUtils.getInstance(ctx)["AuthIdentityState"] = objectToString(state)
        }
        /**
         * The as? cast yields null for a missing, undecodable or wrong-class entry, so the elvis
         * supplies a new AuthIdentityState().
         */
        fun getAuthIdentityState(ctx: Context) = (stringToObject(SpUtils.getInstance(ctx)["AuthIdentityState", ""]) as? AuthIdentityState ?: AuthIdentityState())

        fun setAuthIdentityForeignerState(ctx: Context, state: AuthIdentityForeignerState){
            SpUtils.getInstance(ctx)["AuthIdentityForeignerState"] = objectToString(state)
        }
        fun getAuthIdentityForeignerState(ctx: Context) = (stringToObject(SpUtils.getInstance(ctx)["AuthIdentityForeignerState", ""]) as? AuthIdentityForeignerState ?: AuthIdentityForeignerState())

        fun setAuthIdentityNoIDCardState(ctx: Context, state: AuthIdentityNoIDCardState){
            SpUtils.getInstance(ctx)["AuthIdentityNoIDCardState"] = objectToString(state)
        }
        fun getAuthIdentityNoIDCardState(ctx: Context) = (stringToObject(SpUtils.getInstance(ctx)["AuthIdentityNoIDCardState", ""]) as? AuthIdentityNoIDCardState ?: AuthIdentityNoIDCardState())

        fun setLegalRepState(ctx: Context, state: LegalRepState){
            SpUtils.getInstance(ctx)["LegalRepState"] = objectToString(state)
        }
        fun getLegalRepState(ctx: Context) = (stringToObject(SpUtils.getInstance(ctx)["LegalRepState", ""]) as? LegalRepState ?: LegalRepState())
        /**
         * Writes "" rather than removing the key; getLegalRepState then stops at the empty check
         * in stringToObject and returns a new LegalRepState().
         */
        fun clearLegalRepState(ctx: Context){
            SpUtils.getInstance(ctx)["LegalRepState"] = ""
        }

        fun setUploadLegalRepDocumentState(ctx: Context, state: UploadLegalRepDocumentState){
            SpUtils.getInstance(ctx)["UploadLegalRepDocumentState"] = objectToString(state)
        }
        fun getUploadLegalRepDocumentState(ctx: Context) = (stringToObject(SpUtils.getInstance(ctx)["UploadLegalRepDocumentState", ""]) as? UploadLegalRepDocumentState ?: UploadLegalRepDocumentState())
        fun clearUploadLegalRepDocumentState(ctx: Context){
            SpUtils.getInstance(ctx)["UploadLegalRepDocumentState"] = ""
        }

        /**
         * issueType comes from the caller, not the page model; each date is kept twice, as the
         * ByAD text and as three Int parts.
         */
        fun mappingAuthIdentityState(
            mModel: AuthIdentityPageModel,
            issueType: String
        ): AuthIdentityState {
            return AuthIdentityState().apply {
                idno = mModel.idno.get()
                cname = mModel.cname.get()
                birthDay = mModel.birthDayByAD.get()
                // A null part becomes 0; otherwise the text is parsed, e.g. "07" gives 7, and
                // non-numeric or blank text throws NumberFormatException, which nothing here
                // catches.
                birthDayYY = if (mModel.birthDayYY.get() != null) mModel.birthDayYY.get()!!.toInt() else 0
                birthDayMM = if (mModel.birthDayMM.get() != null) mModel.birthDayMM.get()!!.toInt() else 0
                birthDayDD = if (mModel.birthDayDD.get() != null) mModel.birthDayDD.get()!!.toInt() else 0

                issueDate = mModel.issueDateByAD.get()
                issueDateYY = if (mModel.issueDateYY.get() != null) mModel.issueDateYY.get()!!.toInt() else 0
                issueDateMM = if (mModel.issueDateMM.get() != null) mModel.issueDateMM.get()!!.toInt() else 0
                issueDateDD = if (mModel.issueDateDD.get() != null) mModel.issueDateDD.get()!!.toInt() else 0
                issueLocValue = mModel.issueLocValue.get()
                issueLocText = mModel.issueLoc.get()
                this.issueType = issueType
            }
        }

        fun mappingAuthIdentityForeignerState(
            mModel: AuthIdentityForeignerPageModel
        ): AuthIdentityForeignerState {
            return AuthIdentityForeignerState().apply {
                uniformID = mModel.uniformID.get()
                uniformIssueDate = mModel.uniformIssueDateByAD.get()
                uniformIssueDateYY = if (mModel.uniformIssueDateYY.get() != null) mModel.uniformIssueDateYY.get()!!.toInt() else 0
                uniformIssueDateMM = if (mModel.uniformIssueDateMM.get() != null) mModel.uniformIssueDateMM.get()!!.toInt() else 0
                uniformIssueDateDD = if (mModel.uniformIssueDateDD.get() != null) mModel.uniformIssueDateDD.get()!!.toInt() else 0
                uniformExpireDate = mModel.uniformExpireDateByAD.get()
                uniformExpireDateYY = if (mModel.uniformExpireDateYY.get() != null) mModel.uniformExpireDateYY.get()!!.toInt() else 0
                uniformExpireDateMM = if (mModel.uniformExpireDateMM.get() != null) mModel.uniformExpireDateMM.get()!!.toInt() else 0
                uniformExpireDateDD = if (mModel.uniformExpireDateDD.get() != null) mModel.uniformExpireDateDD.get()!!.toInt() else 0
                nationalityValue = mModel.nationalityValue.get()
                cname = mModel.cname.get()

                birthDay = mModel.birthDayByAD.get()
                birthDayYY = if (mModel.birthDayYY.get() != null) mModel.birthDayYY.get()!!.toInt() else 0
                birthDayMM = if (mModel.birthDayMM.get() != null) mModel.birthDayMM.get()!!.toInt() else 0
                birthDayDD = if (mModel.birthDayDD.get() != null) mModel.birthDayDD.get()!!.toInt() else 0
                uniformNumber = mModel.uniformNumber.get()

                // Unlike the fields above, these four reads use !!, so each must be non-null here
                // or a NullPointerException is thrown.
                email = mModel.email.get()!!
                question = mModel.question.get()!!
                answer = mModel.answer.get()!!
                questionList = mModel.questionList.get()!!
            }
        }

        /**
         * Same pattern as the foreigner mapping without the uniform-ID fields; the !! reads below
         * carry the same non-null precondition.
         */
        fun mappingAuthIdentityNoIDCardState(
            mModel: AuthIdentityNoIDCardPageModel
        ): AuthIdentityNoIDCardState {
            return AuthIdentityNoIDCardState().apply {
                cname = mModel.cname.get()
                birthDay = mModel.birthDayByAD.get()
                birthDayYY = if (mModel.birthDayYY.get() != null) mModel.birthDayYY.get()!!.toInt() else 0
                birthDayMM = if (mModel.birthDayMM.get() != null) mModel.birthDayMM.get()!!.toInt() else 0
                birthDayDD = if (mModel.birthDayDD.get() != null) mModel.birthDayDD.get()!!.toInt() else 0

                idno = mModel.idno.get()
                email = mModel.email.get()!!
                question = mModel.question.get()!!
                answer = mModel.answer.get()!!
                questionList = mModel.questionList.get()!!
            }
        }

        fun mappingUploadLegalRepDocumentState(
            mModel: UploadLegalRepDocumentPageModel
        ): UploadLegalRepDocumentState {
            return UploadLegalRepDocumentState().apply {
                // When cameraFile1 is null the ?. expression is null, and toString() on null gives
                // the text "null", so the stored string is never a Kotlin null.
                cameraFile1Uri = mModel.cameraFile1?.uri.toString()
                cameraFile2Uri = mModel.cameraFile2?.uri.toString()
                cameraFile3Uri = mModel.cameraFile3?.uri.toString()
            }
        }

        /**
         * Only builds the object; nothing is written to SpUtils until setLegalRepState is called.
         */
        fun mappingLegalRepState(
            parentType: String,
            legalRepData: List<LegalRepData>
        ): LegalRepState {
            return LegalRepState().apply {
                this.parentType = parentType
                this.legalRepData = legalRepData
            }
        }
    }
}
