/*
 * Drives the nationality search page. initView creates the adapter and requests the nationality
 * list, then init takes the loaded array from the hosting activity and shows all of it. Each
 * change to the search text filters that full array by name substring and resubmits the matches to
 * the adapter.
 */
package tw.com.belveren.core.util.nationality.presenter

import android.text.Editable
import android.text.TextUtils

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.util.nationality.NationalityActivity
import tw.com.belveren.core.util.nationality.NationalityInterface
import tw.com.belveren.core.util.nationality.NationalityItemAdapter
import tw.com.belveren.core.util.nationality.fragment.NationalityPageFragment
import tw.com.belveren.core.util.nationality.model.NationalityPageModel

class NationalityPagePresenter(
        var mActivity: BaseActivity,
        var mModel: NationalityPageModel,
        var mFragment: NationalityPageFragment,
        var mInterface: NationalityInterface
) {

    /**
     * 國籍列表
     */
    private lateinit var nationalityJsonString:Array<Nationality>

    fun onBack(){
        mActivity.finish()
    }

    /**
     * 搜尋監聽
     */
    fun afterSearchChanged(editable: Editable) {
        // An empty query resets the field and hides the clear icon, but still runs the filter
        // below, which then brings back the full list.
        if (TextUtils.isEmpty(editable.toString())) {
            clearSearchEdit()
        } else {
            mModel.isShowClearSearchImage.set(true)
        }
        mModel.mAdapter.nationalityList = searchNationality(editable.toString())
        mModel.mAdapter.submitList()
    }

    /**
     *  搜尋相關國籍
     */
    private fun searchNationality(name:String):Array<Nationality>{
        val tmpArrayList = ArrayList<Nationality>()
        for (i in nationalityJsonString.indices){
            // indexOf finds the query anywhere in the name and is case-sensitive, so "an" matches
            // "Japan"; an empty query returns 0, so every entry matches.
            if (nationalityJsonString[i].nationalityName.indexOf(name) >= 0){
                tmpArrayList.add(nationalityJsonString[i])
            }
        }

        return tmpArrayList.toTypedArray()
    }

    /**
     * 清除搜尋Edit
     */
    fun clearSearchEdit() {
        mModel.searchEditText.set("")
        mModel.isShowClearSearchImage.set(false)
    }

    /**
     * init view
     */
    fun initView() {

        // 初始化Adapter
        mModel.mAdapter = NationalityItemAdapter(mActivity)

        // 設置請求國籍列表
        mInterface.getNationalityListRequest()

    }

    fun init(){
        // init must run after the list has loaded, and the host must be a NationalityActivity or
        // the cast fails; a null list throws.
        val data = (mActivity as NationalityActivity).mNationalityData.data ?: throw RuntimeException("Nationality data can not be null")

        nationalityJsonString = data

        // 設定要顯示的國籍列表
        mModel.mAdapter.nationalityList = nationalityJsonString
        mModel.mAdapter.submitList()
    }
}
