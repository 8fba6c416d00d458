/*
 * Keeps one process-wide subject of action strings that every registered observer receives.
 * Callers post the close-all action, or a logout action relayed from the login state subject while
 * observeLogout is on. Observers are added together with their lifecycle owner and removed by
 * reference.
 */
package tw.com.belveren.core.ui.activity

import androidx.lifecycle.LifecycleOwner

import tw.com.belveren.core.member.LoginStateSubject
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.observable.LifecycleAwareObserver
import tw.com.belveren.core.util.observable.LifecycleAwareSubject
import tw.com.belveren.core.util.observable.SimpleObserver

/**
 * Subject to close all SDK activities
 */
object CloseAllSdkActivitiesSubject {

    private val logger = Logger(LogUtil.genTag(this))

    private val subject = LifecycleAwareSubject<String>(null)

    /**
     * Relays only the login subject's logout action as this subject's ACTION_LOGOUT. Any other
     * data is logged and dropped.
     */
    private val logoutObserver = object : SimpleObserver<String>() {
        override fun onNotify(data: String) {
            logger.log("onNotify $data")
            if(LoginStateSubject.ACTION_LOGOUT == data){
                notify(action = ACTION_LOGOUT)
            }
        }
    }

    /**
     * Passing false detaches the relay, so logouts no longer reach activity observers.
     */
    fun observeLogout(isSubscribe: Boolean = true) {
        if(isSubscribe){
            LoginStateSubject.add(logoutObserver)
        } else {
            LoginStateSubject.remove(logoutObserver)
        }
    }

    fun notify(action: String = ACTION_CLOSE_ALL) {
        subject.postValue(action)
    }

    fun add(owner: LifecycleOwner, observer: LifecycleAwareObserver<String>) {
        subject.add(owner, observer)
    }

    fun remove(observer: LifecycleAwareObserver<String>) {
        subject.remove(observer)
    }

    val ACTION_CLOSE_ALL = "tw.com.belveren.core.ACTION_CLOSE_ALL"

    val ACTION_LOGOUT = "tw.com.belveren.core.ACTION_LOGOUT"

}
