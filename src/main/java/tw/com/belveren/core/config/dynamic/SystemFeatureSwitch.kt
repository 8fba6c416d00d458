/*
 * Decides whether an app feature is available or under maintenance. The constructor reads the
 * maintenance-status JSON saved in preferences once. maintainItem parses that JSON with Moshi into
 * a map keyed by ItemID, and check looks the requested SystemSwitchId up in itemMap. itemMap
 * starts empty, so check reports every feature as enabled until the map is filled.
 */
package tw.com.belveren.core.config.dynamic

import android.content.Context
import android.text.TextUtils
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.field.MaintainItem
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.Logger

class SystemFeatureSwitch(private val context: Context) {

    private val logger = Logger(this)
    private var itemMap = HashMap<String, MaintainItem>()
    private val mSystemMaintainSwitchJson: String?

    init {
        mSystemMaintainSwitchJson = PrefsDataSource.getSystemMaintainSwitch()
    }

    /**
     * Builds a fresh map on each access. A null or empty stored JSON, or a null parse result,
     * yields an empty map. When two items share an ItemID, the later one in ItemList replaces the
     * earlier one.
     */
    private val maintainItem: HashMap<String, MaintainItem>
        get() {
            val tempItemMap = HashMap<String, MaintainItem>()
            var maintainStatus: ResGetMaintainStatus? = null
            if (mSystemMaintainSwitchJson != null && !mSystemMaintainSwitchJson.isEmpty()) {
                maintainStatus = JsonUtil.newMoshi().adapter(ResGetMaintainStatus::class.java)
                    .fromJson(mSystemMaintainSwitchJson)
            }
            if (maintainStatus != null) {
                val count = maintainStatus.ItemList.size
                for (i in 0 until count) {
                    tempItemMap[maintainStatus.ItemList[i].ItemID] = maintainStatus.ItemList[i]
                }
            }
            return tempItemMap
        }

    /**
     * Defaults to enabled with an empty message. Only an entry whose Status equals 2 gives a
     * disabled result, which carries the entry's Description, or the default maintenance string
     * resource when that Description is empty.
     */
    fun check(switchId: SystemSwitchId): SwitchStatus {
        var switchStatus = SwitchStatus(true, "")
        if (itemMap.containsKey(switchId.id)) {
            val item = itemMap[switchId.id]
            if (item!!.Status == 2) {
                var description = item.Description
                if (TextUtils.isEmpty(description)) {
                    description =
                        context.getString(R.string.belveren_sdk_function_maintain_default_description)
                }
                switchStatus = SwitchStatus(false, description)
            }
        }
        return switchStatus
    }

    fun loadConfig(): SystemFeatureSwitch =
        JniLib1708582744.cL(this, 1858) as SystemFeatureSwitch

    class SwitchStatus(
        var check: Boolean,
        message: String,
    ) {
        var message: String = message
            set(value) {
                JniLib1708582744.cV(this, value, 1857)
            }
    }
}
