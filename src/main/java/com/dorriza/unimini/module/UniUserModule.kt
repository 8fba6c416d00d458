/*
 * Answers JS requests for the token, the session and custom parameters by reading them from
 * DataProvider, and writes the session back. Token and session are read by querying DataProvider's
 * data URI with the key as the only projected column and taking the first row.
 */
package com.dorriza.unimini.module

import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.JBUniModule
import com.dorriza.unimini.ktx.getAny
import com.dorriza.unimini.provider.DataProvider
import io.dcloud.feature.uniapp.annotation.UniJSMethod

/**
 * 获取一些基本信息
 */
class UniUserModule : JBUniModule() {

    /**
     * 获取加密后的token
     */
    @UniJSMethod(uiThread = false)
    fun getEncryptToken(): String {
        val cursor = context.contentResolver.query(with(DataProvider) { context.getDataUri }, arrayOf("token"), null, null, null)
        cursor?.moveToNext()
        val token = cursor?.getAny("token", String::class.java)
        cursor?.close()
        // A null cursor or a missing value yields an empty string, so JS never receives null here.
        val data = token ?: ""
        // Only the call is logged, not the token value.
        JBUniMini.logd("getToken")
        return data
    }


    /**
     * 获取用户的session
     */
    @UniJSMethod(uiThread = false)
    fun getSession(): String {
        val cursor = mWXSDKInstance.context.contentResolver.query(with(DataProvider) { mWXSDKInstance.context.getDataUri }, arrayOf("session"), null, null, null)
        cursor?.moveToNext()
        val session = cursor?.getAny("session", String::class.java)
        cursor?.close()
        val data = session ?: ""
        JBUniMini.logd("getSession")
        return data
    }


    /**
     * 获取自定义参数
     */
    @UniJSMethod(uiThread = false)
    fun getCustomParam(key: String): String? {
        val value = DataProvider.getCustomParam(mWXSDKInstance.context, key)
        // Although the return type allows null, a missing parameter is returned as an empty
        // string.
        val data = value ?: ""
        JBUniMini.logd("getCustomParam:$data")
        return data
    }

    /**
     * Get  all custom params
     */
    @UniJSMethod(uiThread = false)
    fun getAllCustomParams(): MutableMap<String, String>? {
        return DataProvider.getAllCustomParam(mWXSDKInstance.context)
    }


    /**
     * 设置session
     */
    @UniJSMethod(uiThread = false)
    fun setSession(session: String) {
        JBUniMini.logd("setSession")
        // Stored under "session", the same name getSession queries as its column.
        DataProvider.setValue(mWXSDKInstance.context, "session", session)
    }
}
