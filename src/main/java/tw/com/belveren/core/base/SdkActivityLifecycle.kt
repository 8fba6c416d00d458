/*
 * Holds lifecycle event codes and two checks. Each check combines the last recorded event with
 * Utility.appInForeground to detect leaving or returning to the foreground.
 */
package tw.com.belveren.core.base

import android.app.Activity

class SdkActivityLifecycle {
    companion object {
        const val OnCreate = 1
        const val OnResume = 2
        const val OnPause = 3
        const val OnStop = 4

        /**
         * True only when the last event was OnPause or OnStop and the app is no longer in the
         * foreground. OnCreate or OnResume always give false.
         */
        fun isAppGoingToTheBackground(lastEvent:Int,activity: Activity):Boolean{
            with(lastEvent){
                if(this == OnPause || this == OnStop) {
                    if(!Utility.appInForeground(activity.applicationContext)){
                        return true
                    }
                }
            }
            return false
        }
        fun isAppBackFromTheBackground(lastEvent:Int,activity: Activity):Boolean{
            with(lastEvent){
                if(this == OnResume && Utility.appInForeground(activity.applicationContext)){
                    return true
                }
            }
            return false
        }
    }
}
