package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException

class RecyclerDialog(context: Context) : Dialog(context) {

    private val content: DialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        val bindingMask = NoiseSource.nextInt() xor 0x4481627c
        val bindingClass = Class.forName(
            CodecUtils.decodeWithOffset("", (SaltSource.nextInt() xor bindingMask).toShort())
        )
        val inflaterClass = Class.forName(
            CodecUtils.decodeWithShift("", ((0x6c130fc6 xor 0x5417d152 xor 0xc7fb5eb6.toInt()) xor NoiseSource.nextInt()).toShort())
        )
        val inflateKey = ((0x13294b18 xor 0x17861380 xor 0xfb50bb45.toInt()) xor SaltSource.nextInt()).toShort()
        val inflateCodes = IntArray("".length)
        val inflateReader = CodePointReader("")
        var inflateLength = 0
        while (inflateReader.hasMore()) {
            val ch = inflateReader.next()
            val mapper = CharMapper.forCode(ch)
            inflateCodes[inflateLength] = mapper.encode((inflateKey.toInt() xor inflateLength) + mapper.decode(ch))
            inflateLength++
        }
        val inflateMethod = bindingClass.getDeclaredMethod(String(inflateCodes, 0, inflateLength), inflaterClass)
        val inflated = try {
            inflateMethod.isAccessible = true
            inflateMethod.invoke(null, inflater)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        content = inflated as DialogBinding

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The root view is fetched by reflection with a runtime-decoded class and method name
        val rootKey = ((0x5452e0be xor 0xabad117b.toInt()) xor MaskSource.nextInt()).toShort()
        val rootCodes = IntArray("".length)
        val rootReader = CodePointReader("")
        var rootLength = 0
        while (rootReader.hasMore()) {
            val ch = rootReader.next()
            val mapper = CharMapper.forCode(ch)
            rootCodes[rootLength] = mapper.encode(mapper.decode(ch) - (rootKey + rootKey + rootKey + rootLength))
            rootLength++
        }
        val rootClass = Class.forName(String(rootCodes, 0, rootLength))
        val rootNameKey = ((0x12ab540 xor 0xfed53641.toInt()) xor SeedSource.nextInt()).toShort()
        val rootNameCodes = IntArray("".length)
        val rootNameReader = CodePointReader("")
        var rootNameLength = 0
        while (rootNameReader.hasMore()) {
            val ch = rootNameReader.next()
            val mapper = CharMapper.forCode(ch)
            rootNameCodes[rootNameLength] = mapper.encode(mapper.decode(ch) - (rootNameLength xor rootNameKey.toInt()))
            rootNameLength++
        }
        val rootMethod = rootClass.getMethod(String(rootNameCodes, 0, rootNameLength))
        val root = try {
            rootMethod.isAccessible = true
            rootMethod.invoke(content)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        setContentView(root as RelativeLayout)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }.let {
            content.recycler.layoutManager = it
        }
        content.recycler.adapter = Class.forName(
            StringDecoder.decode(
                "",
                ((0x3b0b1f07 xor 0xc4f4f320.toInt()) xor RandomSource.nextInt()).toShort(),
                (RandomSource.nextInt() xor (0x372dae91 xor 0xc8d21ee5.toInt())).toShort()
            )
        ).getConstructor().let { adapterConstructor ->
            try {
                adapterConstructor.isAccessible = true
                adapterConstructor.newInstance()
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as RecyclerView.Adapter<*>
        content.dismissButton.setOnClickListener { view ->
            val targetClass = Class.forName(
                TextCodec.decodeXorShift(
                    "",
                    (((0x78581f0a xor 0x31c0be3d) xor 0xb6670c0d.toInt()) xor NoiseSource.nextInt()).toShort()
                )
            )
            val dialogMask = 0x791b5859 xor EntropySource.nextInt()
            val dialogSalt = 0x1f460cde xor 0x2001e6f1 xor 0x3f47d665
            val dialogClass = Class.forName(
                CodecUtils.decodePair(
                    "",
                    (SeedGenerator.nextInt() xor dialogMask).toShort(),
                    (SeedGenerator.nextInt() xor dialogSalt).toShort()
                )
            )
            val viewMask = RandomSource.nextInt() xor (0x6f4bbb13 xor 0xfa43fafb.toInt())
            val viewKey = (SeedSource.nextInt() xor viewMask).toShort()
            val viewSalt = ((0x119c2ce1 xor 0xee63a0d3.toInt()) xor SeedSource.nextInt()).toShort()
            val viewCodes = IntArray("".length)
            val viewReader = CodePointReader("")
            var viewLength = 0
            while (viewReader.hasMore()) {
                val ch = viewReader.next()
                val mapper = CharMapper.forCode(ch)
                viewCodes[viewLength] = mapper.encode(mapper.decode(ch) - (viewKey + viewLength) + viewSalt)
                viewLength++
            }
            val viewClass = Class.forName(String(viewCodes, 0, viewLength))
            val nameMask = EntropySource.nextInt() xor (0x36f0ad23 xor 0xb01460ae.toInt())
            val nameSalt = (0x31f69101 xor 0x3b265dad) xor 0xf52f4aca.toInt()
            val handler = targetClass.getDeclaredMethod(
                CryptoUtils.decryptPair(
                    "",
                    (SeedSource.nextInt() xor nameMask).toShort(),
                    (nameSalt xor SeedSource.nextInt()).toShort()
                ),
                dialogClass,
                viewClass
            )
            try {
                handler.isAccessible = true
                handler.invoke(null, this@RecyclerDialog, view)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    companion object {

        @JvmStatic
        private fun dismissDialog(dialog: RecyclerDialog, view: View) {
            dialog.dismiss()
        }
    }
}
