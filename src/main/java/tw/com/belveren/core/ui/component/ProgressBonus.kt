/*
 * Shows four dots that pop in turn as a loading indicator. A coroutine on the main thread walks
 * the dots and starts each one's rise-and-fall animation. Attaching the view, calling start() or
 * making it visible launches the coroutine, while hiding it, calling stop() or detaching it
 * cancels it.
 */
package tw.com.belveren.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.databinding.LayoutBonusProgressBinding

class ProgressBonus @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,) :
    FrameLayout(context, attributeSet, defStyle) {
    private lateinit var binding: LayoutBonusProgressBinding
    private val mCoroutineScope = CoroutineScope(Dispatchers.Main)
    private lateinit var mDotsList: List<View>
    private var mJob: Job? = null

    init {
        initParameters()
    }

    private fun initParameters() {
        // In the layout editor preview only the plain layout is inflated, so binding and mDotsList
        // stay unset there.
        if (!isInEditMode){
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bonus_progress,
                this, true)
            mDotsList = listOf(
                binding.dot1, binding.dot2, binding.dot3, binding.dot4
            )
        }else{
            inflate(context, R.layout.layout_bonus_progress,this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animateDots()
    }

    private fun animateDots() {
        // Cancelling first keeps a single loop running; start() sets VISIBLE, which already
        // relaunches through setVisibility, and then calls this again.
        mJob?.cancel()
        mJob = mCoroutineScope.launch {
            // i % size picks the dot, so i = 5 animates the second dot. Each dot waits 150 ms, and
            // after every fourth dot (i % 4 == 3) there is another 300 ms, so one sweep takes 900
            // ms.
            for (i in 0..Int.MAX_VALUE) {
                val target = i % mDotsList.size
                animateDot(mDotsList[target], 0)
                delay(150)
                if (i % 4 == 3) delay(300)
            }
        }
    }

    /**
     * Index 0 raises the dot by a fifth of its height, grows it to 1.5x and sets full alpha over
     * 200 ms. Its end action then calls index 1 to sink it back, so a 40 px dot moves up 8 px and
     * then down 8 px.
     */
    private fun animateDot(view: View, indexAnimate: Int) {
        //true is up, false is down
        val isWave = indexAnimate == 0
        view.animate().alpha(if (isWave) 1f else 0.5F).scaleX(if (isWave) 1.5f else 1f)
            .scaleY(if (isWave) 1.5f else 1f).yBy((if (isWave) -view.height else view.height) / 5F)
            .setDuration(200).withEndAction {
                if (isWave) {
                    animateDot(view, 1)
                }
            }.start()
    }

    fun start() {
        visibility = View.VISIBLE
        animateDots()
    }

    fun stop() {
        visibility = View.GONE
        stopAnim()
    }

    private fun stopAnim() {
        with(binding) {
            mDotsList.forEach {
                it.clearAnimation()
            }
        }
        mJob?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE){
            stopAnim()
        }else{
            stopAnim()
            animateDots()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
