/*
 * Stores a downloaded app config and decides whether a newer one is needed by comparing a local
 * last-update time with a timestamp reported by the server. All state lives in the companion
 * object, so every instance shares one cached local timestamp, XML version and server timestamp.
 * The expected order is: setServerLastUpdateTimestamp receives the server time, isNeedToUpdate
 * compares it, and update saves the new config on the IO dispatcher and moves the local timestamp
 * forward.
 */
package tw.com.belveren.core.config.dynamic.appconfig

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.util.IntUtil

/**
 * 更新app config
 */
class AppConfigUpdater(private val ctx:Context) {



    // region Private properties
    companion object{

        /**
         * This is null until first read from preferences. After that, reads come from memory and
         * writes go through setLastUpdateTimestamp.
         */
        private var cachedLastUpdateTimestamp:Long? = null

        /**
         * Zero or below means "not loaded", so getXMLVersion rereads preferences on every call
         * while the stored version is zero or not numeric.
         */
        private var xmlVersion:Int = 0

        /**
         * Zero means no server time has been supplied, which makes isNeedToUpdate return false.
         */
        private var serverLastUpdateTimestamp: Long = 0

        private val lastUpdateTimestamp: Long
            get(){
                if(cachedLastUpdateTimestamp == null){
                    // A second null check under the class lock limits concurrent first reads to a
                    // single preferences load.
                    synchronized(AppConfigUpdater::class.java){
                        if(cachedLastUpdateTimestamp == null){
                            cachedLastUpdateTimestamp = PrefsDataSource.getAppXmlSettingsLastUpdateTimestamp()
                        }
                    }
                }
                return cachedLastUpdateTimestamp!!
            }

        private fun getXMLVersion(ctx: Context): Int{

            if(xmlVersion <= 0 ) {
                synchronized(AppConfigUpdater::class.java) {

                    if (xmlVersion <= 0) {

                        val version = PrefsUtil.getAppXmlSettingsVersion(ctx)
                        xmlVersion =
                            if (IntUtil.isInt(version)) version.toInt()
                            else 0
                    }
                }
            }
            return xmlVersion
        }

        fun setServerLastUpdateTimestamp(aServerLastUpdateTimestamp: Long) {

            serverLastUpdateTimestamp = aServerLastUpdateTimestamp
        }

        private fun setLastUpdateTimestamp(prefsDataSource: PrefsDataSource, aLastUpdateTimestamp: Long) {
            // Preferences are written only when the value changes; while the cache is still null,
            // any value counts as a change.
            if(cachedLastUpdateTimestamp != aLastUpdateTimestamp) {
                cachedLastUpdateTimestamp = aLastUpdateTimestamp
                prefsDataSource.setAppXmlSettingsLastUpdateTimestamp(aLastUpdateTimestamp)
            }
        }

        private fun setXMLVersion(prefsDataSource: PrefsDataSource, aXmlVersion: Int){
            if(xmlVersion != aXmlVersion) {
                xmlVersion = aXmlVersion
                prefsDataSource.setAppXmlSettingsVersion(xmlVersion.toString())
            }
        }

        private fun syncServerLastUpdateTimestamp(prefsDataSource: PrefsDataSource){
            val _serverLastUpdateTimestamp = serverLastUpdateTimestamp
            // In update this runs after setLastUpdateTimestamp. When the stored value differs from
            // the server value, the server value replaces it, while cachedLastUpdateTimestamp
            // keeps the local time.
            if(PrefsDataSource.getAppXmlSettingsLastUpdateTimestamp() != _serverLastUpdateTimestamp) {
                PrefsDataSource.setAppXmlSettingsLastUpdateTimestamp(_serverLastUpdateTimestamp)
            }
        }

    }
    // endregion Private properties
    //---------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------
    // region Public methods
    suspend fun update(xmlJson: String, xmlVersion:Int, prefs: PrefsDataSource){
        // The preference writes run on the IO dispatcher, and the caller suspends until all the
        // steps finish.
        withContext(Dispatchers.IO){

            // config in shared preference
            prefs.setAppXmlSettings(xmlJson)
            val now = System.currentTimeMillis()

            // update last update time
            setLastUpdateTimestamp(prefs, now)
            // xmlVersion here is the method parameter, which shadows the companion field of the
            // same name.
            setXMLVersion(prefs, xmlVersion)
            syncServerLastUpdateTimestamp(prefs)
        }
    }
    // endregion Public methods


    //---------------------------------------------------------------------------------------------------
    // region Public Get
    fun isNeedToUpdate(): Boolean{

        val now = System.currentTimeMillis()

        if (serverLastUpdateTimestamp == 0L) {
            return false
        } else {
            return checkUpdateTime(now, serverLastUpdateTimestamp)
        }
    }
    // endregion Public Get

    //---------------------------------------------------------------------------------------------------
    // region Private methods
    private fun checkUpdateTime(now: Long, updateMillisecond: Long): Boolean {
        // Example: a cached time of 1000 and a server time of 2000 give true. Once update caches a
        // current time later than 2000, the result becomes false.
        return lastUpdateTimestamp < updateMillisecond
    }
    // endregion Private methods
}
