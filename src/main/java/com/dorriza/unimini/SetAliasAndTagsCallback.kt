/*
 * Retrofit callback that applies the server's push tags and alias to tempUniPush and stores them
 * in spf. Non-success responses and failures are ignored.
 */
package com.dorriza.unimini

import com.dorriza.unimini.model.AliasAndTags
import com.dorriza.unimini.model.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetAliasAndTagsCallback : Callback<Result<AliasAndTags>> {
    override fun onResponse(
        call: Call<Result<AliasAndTags>>,
        response: Response<Result<AliasAndTags>>
    ) {
        JBUniMini.logd("getAliasAndTags:${response.body()}")

        if (response.isSuccessful && response.body()?.code == 0) {
            response.body()?.data?.let {
                // tag is a comma-separated string: "a,b" gives [a, b], and null gives no tags.
                val tags = it.tag?.split(",") ?: emptyList()

                // 设置tag和别名
                JBUniMini.tempUniPush?.setTags(tags.toTypedArray())
                JBUniMini.tempUniPush?.setAlias(it.upushAlias ?: "", it.upushAliasType ?: "")

                // Saving is skipped when softReference no longer holds a context, even though the
                // push settings above were already applied.
                JBUniMini.softReference?.get() ?: return@let

                // 保存推送别名和标签到本地
                JBUniMini.spf?.edit()?.apply {
                    putString("pushAlias", it.upushAlias)
                    putString("pushAliasType", it.upushAliasType)
                    putString("tags", it.tag)
                }?.apply()
            }
        }
    }

    override fun onFailure(call: Call<Result<AliasAndTags>>, t: Throwable) {

    }
}
