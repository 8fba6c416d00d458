/*
 * Shows a YouTube player screen. Its view binding, root view and player listener are all reached
 * through reflection from decoded names. onCreate inflates a PlayerHolder with the activity's
 * inflater and sets its RelativeLayout root as content. It then turns off automatic player setup,
 * builds a YouTubePlayerListener whose constructor receives this activity, and initializes the
 * player with it. onDestroy releases the player, which relies on onCreate having assigned
 * playerBinding.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.lang.reflect.InvocationTargetException

/**
 *Y 影片播放
 */
class YouTubePlayerActivity : Activity() {


    /**
     * Assigned only by the reflective inflate call in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerBinding: PlayerHolder

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)


        val li = layoutInflater
        //使用ViewBinding配置及繪製畫面

        // 解碼類別名稱
        val bindingKey = (AO.kk() xor -16127).toShort()
        val bindingCodes = IntArray("".length)
        val bindingReader = lk("")
        var bindingLength = 0
        // Each code point is raised by key xor index.
        while (bindingReader.CK()) {
            val point = bindingReader.TK()
            val glyph = UE.Lk(point)
            bindingCodes[bindingLength] = glyph.AQ((bindingKey.toInt() xor bindingLength) + glyph.UQ(point))
            bindingLength++
        }
        var clazz = Class.forName(String(bindingCodes, 0, bindingLength))
        var paramTypes = arrayOfNulls<Class<*>>(1)
        paramTypes[0] = Class.forName(Ivf.mk("", (ek.kk() xor 0x7b25).toShort(), (ek.kk() xor 0x4af8).toShort()))
        var args = arrayOfNulls<Any>(1)
        args[0] = li

        // 解碼方法名稱
        val inflateKey = (ZO.kk() xor (eO.kk() xor 0x9ee80ba0.toInt())).toShort()
        val inflateCodes = IntArray("".length)
        val inflateReader = lk("")
        var inflateLength = 0
        while (inflateReader.CK()) {
            val point = inflateReader.TK()
            val glyph = UE.Lk(point)
            inflateCodes[inflateLength] = glyph.AQ(glyph.UQ(point) - (inflateKey + inflateKey + inflateKey + inflateLength))
            inflateLength++
        }
        // getDeclaredMethod sees non-public methods declared on the class itself, not inherited
        // ones. Because invoke receives a null receiver, the method must be static.
        var method = clazz.getDeclaredMethod(String(inflateCodes, 0, inflateLength), *paramTypes)

        try {
            method.isAccessible = true
            playerBinding = method.invoke(null, *args) as PlayerHolder

        }
        catch (ex: InvocationTargetException)
        {
            throw ex.cause!!
        }

        //設定Layout
        val rootKey = (AO.kk() xor -16524).toShort()
        val rootStep = (AO.kk() xor -31468).toShort()
        val rootCodes = IntArray("".length)
        val rootReader = lk("")
        var rootLength = 0
        // Each code point is raised by (twice the key plus index times step) xor a mask from aO.kk
        // cycled by index.
        while (rootReader.CK()) {
            val point = rootReader.TK()
            val glyph = UE.Lk(point)
            val mask = aO.kk[rootLength % aO.kk.size]
            val shift = rootKey + rootKey + rootLength * rootStep
            rootCodes[rootLength] = glyph.AQ((shift xor mask.toInt()) + glyph.UQ(point))
            rootLength++
        }
        clazz = Class.forName(String(rootCodes, 0, rootLength))
        paramTypes = arrayOfNulls<Class<*>>(0)
        args = arrayOfNulls<Any>(0)
        // This is a no-argument method invoked on playerBinding, and its result must be a
        // RelativeLayout for setContentView.
        method = clazz.getMethod(zvf.Nk("", (ek.kk() xor 0x7ab6).toShort()), *paramTypes)

        try {
            method.isAccessible = true
            setContentView(method.invoke(playerBinding, *args) as RelativeLayout)

        }
        catch (ex: InvocationTargetException)
        {
            throw ex.cause!!
        }


        // The player library requires automatic initialization to be off before the manual
        // initialize call below; otherwise that call throws.
        playerBinding.playerView.enableAutomaticInitialization = false
        //設定Youtube播放器
        val youTubePlayerView =  playerBinding.playerView

        clazz = Class.forName(Qvf.ek("", (ek.kk() xor 0x309b).toShort(), (ek.kk() xor 0x23d9).toShort()))
        paramTypes = arrayOfNulls<Class<*>>(1)
        // 解碼建構子參數類別名稱
        val listenerKey = (ek.kk() xor 0x2b9b).toShort()
        val listenerCodes = IntArray("".length)
        val listenerReader = lk("")
        var listenerLength = 0
        while (listenerReader.CK()) {
            val point = listenerReader.TK()
            val glyph = UE.Lk(point)
            listenerCodes[listenerLength] = glyph.AQ(listenerKey + listenerLength + glyph.UQ(point))
            listenerLength++
        }
        paramTypes[0] = Class.forName(String(listenerCodes, 0, listenerLength))
        args = arrayOfNulls<Any>(1)
        args[0] = this
        // The single constructor argument is this activity, so the activity must be assignable to
        // the decoded parameter type.
        var con = clazz.getDeclaredConstructor(*paramTypes)
        var frame: YouTubePlayerListener

        try {
            con.isAccessible = true
            frame = con.newInstance(*args) as YouTubePlayerListener
        }
        catch (ex: InvocationTargetException)
        {
            throw ex.cause!!
        }

        // Starts the player with the reflectively built listener, which then receives the player's
        // callbacks.
        youTubePlayerView.initialize(frame);
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources when the activity ends.
        playerBinding.playerView.release()
    }





    companion object{
        /**
         * Exposes the tag as a static field to Java callers.
         */
        @JvmField
        val logTag: String = run {
            val key = (ek.kk() xor 0x386b).toShort()
            val codes = IntArray("".length)
            val reader = lk("")
            var length = 0
            // Each code point is lowered by twice the key plus its index.
            while (reader.CK()) {
                val point = reader.TK()
                val glyph = UE.Lk(point)
                codes[length] = glyph.AQ(glyph.UQ(point) - (key + key + length))
                length++
            }
            String(codes, 0, length)
        }


    }
}
