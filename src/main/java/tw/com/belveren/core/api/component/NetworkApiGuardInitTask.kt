/*
 * Builds a NetworkApiGuard lazily and caches it on each task instance. The companion's new picks a
 * subclass by action code, whose exec calls initRequest, initResponse or noGuard. Any other code,
 * including ACTION_ALL and the default 0, gives the base class, whose exec calls initAll.
 * newOrGetApiGuard runs exec under a lock only while nothing is cached, and destroyApiGuard clears
 * the cache so that the next call builds a new guard.
 */
package tw.com.belveren.core.api.component

import tw.com.belveren.core.security.api.NetworkApiGuard

/**
 * [NetworkApiGuard] 初始化任務
 */
open class NetworkApiGuardInitTask {

    companion object {
        const val ACTION_ALL = 0
        const val ACTION_REQ = 1
        const val ACTION_RES = 2
        const val ACTION_NO_GUARD = 3

        /**
         * 初始化創建對象
         * @param action 任務類型
         * 0:全部
         * 1:只請求數據上密
         * 2:只回應數據下密(驗簽)
         * 3: 無需guard
         */
        fun new(action: Int = 0): NetworkApiGuardInitTask {
            // Example: new(2) returns a task whose exec goes through initResponse, while new(7) or
            // new() falls to the else branch and uses initAll.
            return when (action) {
                ACTION_REQ -> object : NetworkApiGuardInitTask() {
                    override fun exec(): NetworkApiGuard {
                        return initRequest()
                    }
                }
                ACTION_RES -> object : NetworkApiGuardInitTask() {
                    override fun exec(): NetworkApiGuard {
                        return initResponse()
                    }
                }
                ACTION_NO_GUARD -> object : NetworkApiGuardInitTask() {
                    override fun exec(): NetworkApiGuard {
                        return noGuard()
                    }
                }
                else -> NetworkApiGuardInitTask()
            }
        }
    }

    /**
     * Cached guard that newOrGetApiGuard reads and destroyApiGuard clears; null means the next
     * newOrGetApiGuard call runs exec.
     */
    protected var apiGuard: NetworkApiGuard? = null

    /**
     * @return NetworkApiGuard 網絡安全功能對象, 執行[exec]遇不到異常則跑完所有流程
     */
    fun newOrGetApiGuard(): NetworkApiGuard {
        // Fast path that returns the cached guard without taking the lock.
        apiGuard?.let {
            return it
        }

        synchronized(this) {
            // Checked again inside the lock, so a thread that waited while another thread built
            // the guard returns that guard instead of calling exec a second time.
            apiGuard?.let {
                return it
            }
            apiGuard = exec()
        }

        // If exec threw, the exception has already propagated and nothing was cached, so the next
        // call tries exec again.
        return apiGuard!!
    }

    /**
     * 執行任務
     */
    open fun exec(): NetworkApiGuard {
        return initAll()
    }

    protected fun noGuard(): NetworkApiGuard {
        return NetworkApiGuard()
    }

    fun destroyApiGuard() {
        apiGuard = null
    }

    /**
     * initAll, initRequest, initResponse and the three public init helpers below all return the
     * result of noGuard.
     */
    protected fun initAll(): NetworkApiGuard {
        return noGuard()
    }

    protected fun initRequest(): NetworkApiGuard {
        return noGuard()
    }

    protected fun initResponse(): NetworkApiGuard {
        return noGuard()
    }

    fun initResponseAndVerify(): NetworkApiGuard {
        return noGuard()
    }

    fun initSignReq(): NetworkApiGuard {
        return noGuard()
    }

    fun initVerifyRes(): NetworkApiGuard {
        return noGuard()
    }
}
