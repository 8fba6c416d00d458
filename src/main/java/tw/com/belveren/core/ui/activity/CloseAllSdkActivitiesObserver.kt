/*
 * Binds an activity to the shared close-all subject from its create event until its destroy event.
 * Each live activity therefore hears broadcast actions and is dropped once destroyed. A logout
 * action goes to the optional listener, and every other action finishes the activity.
 */
package tw.com.belveren.core.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent

import tw.com.belveren.core.member.LoginStateListener
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.observable.LifecycleAwareObserver

class CloseAllSdkActivitiesObserver(val activity: AppCompatActivity,
                                    private val loginStateListener: LoginStateListener?
)
    : LifecycleAwareObserver<String>, LifecycleObserver {

    private val logger = Logger(LogUtil.genTag(this), true)

    private val owner : LifecycleOwner = activity as LifecycleOwner

    override var mediator: MediatorLiveData<String>? = null

    init {
        // Registering in init lets the lifecycle call addObserver. If the activity is already past
        // creation, AndroidX replays ON_CREATE to the new observer.
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun addObserver() {
        CloseAllSdkActivitiesSubject.add(owner, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObserver() {
        CloseAllSdkActivitiesSubject.remove(this)
    }

    override fun onChanged(action: String) {
        logger.log("onChanged action= $action, activity= $activity")
        // With a null listener, a logout action does nothing and the activity stays open.
        if(action == CloseAllSdkActivitiesSubject.ACTION_LOGOUT){
            loginStateListener?.onLogout()
        } else {
            activity.finish()
        }

    }

}
