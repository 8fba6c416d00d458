package tw.com.belveren.core.util

import android.os.Handler

import tw.com.belveren.core.util.log.Logger

/**
 * 倒數計時器
 * @param millisInFuture Total miliseconds that the countDownTime will count
 * @param countDownInterval Tick Time
 */
abstract class PPCountDownTime(val millisInFuture: Long, val countDownInterval: Long) {
    /**
     * Logger
     */
    protected val logger = Logger(this)
    /**
     * 是否在計時
     */
    private var started = true

    /**
     * 回到主線程的handler
     */
    private val handler = Handler()

    /**
     * 倒數結束時間(秒)
     */
    private var startTime:Long = 0L

    /**
     * 是否在計時
     */
    fun isStarted() = started

    /**
     * Override this method to do something when countDownTime tick
     */
    abstract fun onTick(millisUntilFinished: Long)

    /**
     * Override this method to do something when tick finish
     */
    abstract fun onFinish()

    /**
     * 開始從 [millisInFuture] 倒數
     */
    fun start(): PPCountDownTime {
        // 初始化作業
        init()
        // A restart recomputes the end time, so counting always begins again from the full
        // millisInFuture.
        this.started = true
        // Posting without delay delivers the first onTick at once.
        handler.removeCallbacks(counter)
        handler.post(counter)
        return this
    }

    /**
     * 設定是否開始計時 true 開始 false 停止
     */
    fun start(isStarted: Boolean){
        // Passing false ends the tick chain at the next run without calling onFinish. Passing true
        // afterwards does not repost the counter, so ticks resume only through start().
        started = isStarted
    }

    /**
     * Counts down, and notifies the remaining time every [countDownInterval]
     */
    private val counter = object : Runnable{
        override fun run() {
            if (!started)
                return

            // 取得目前時間(秒)
            val currentTime = System.currentTimeMillis() / 1000

            //剩餘秒數
            val diff = startTime - currentTime

            // 倒數計時小於0
            if (diff <= 0) {
                // Reaching zero gives a final onTick(0) and stops rescheduling. onFinish is called
                // only from cancel().
                onTick(0)
            } else {
                // Time is counted in whole seconds, so millisInFuture 5500 ticks as 5000, 4000 and
                // so on.
                onTick(diff * 1000)
                handler.postDelayed(this, countDownInterval)
            }
        }
    }

    /**
     * 開始初始化
     */
    fun init() {
        //初始化時間
        initStartTime()
    }

    /**
     * 設定倒數結束時間
     */
    fun initStartTime() {
        // 產生倒數結束時間(秒)
        this.startTime = (System.currentTimeMillis() / 1000) + (this.millisInFuture / 1000)
    }

    fun cancel(){
        started = false
        handler.removeCallbacks(counter)
        // onFinish runs on every cancel(), even if the countdown already stopped.
        onFinish()
    }

}
