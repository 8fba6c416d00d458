package app.ui

import com.google.gson.reflect.TypeToken
import tw.com.eldevan.www.familymark.fcm.BelveRenNotification

// TypeToken for BelveRenNotification
class BelveRenNotificationToken internal constructor() : TypeToken<BelveRenNotification>() {

}
