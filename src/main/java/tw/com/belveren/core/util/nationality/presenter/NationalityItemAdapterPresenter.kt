package tw.com.belveren.core.util.nationality.presenter

import android.app.Activity
import android.content.Intent
import java.util.AbstractMap

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel

/** The result key of the nationality picker (AuthIdentityForeignerPagePresenter.onActivityResult). */
const val kTagNationality = "ResultData"

class NationalityItemAdapterPresenter(
        var activity: BaseActivity,
        var mModel: NationalityItemAdapterModel,
        var nationality:Nationality
) {

    fun init() {

        // Row label is the ID then the name, joined by a single space.
        mModel.nationalityName.set("${nationality.nationalityID} ${nationality.nationalityName}")

    }

    fun onClick() {
        val intent = Intent()
        // Hands the chosen nationality back to the caller under kTagNationality, as the entry
        // (ID, name) the foreigner's identity page reads.
        intent.putExtra(kTagNationality, AbstractMap.SimpleEntry(nationality.nationalityID.toString(), nationality.nationalityName))
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
