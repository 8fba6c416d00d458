/*
 * Hands camera preview frames from the camera's callback thread to a worker thread, which passes
 * each frame to a processing method. For every frame, useBuffer first gives any buffer still
 * waiting back to the camera and then parks the ByteBuffer that matches the new byte array. run()
 * waits on the shared lock for a parked buffer and takes it. It then builds a ViewGeometry from
 * the holder's preview width, height and orientation, and calls a method on holder.callback by
 * reflection while holding holder.lock. The buffer goes back to the camera in finally, whether the
 * call succeeds or fails. Only one buffer can wait at a time, so frames that arrive faster than
 * they are processed are dropped, not queued.
 */
package app.ui

import android.hardware.Camera
import com.google.android.gms.common.images.Size
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

/**
 * 預覽緩衝迴圈，用來在獨立執行緒中把拍攝到的影像送回呼叫端。
 */
class PreviewBufferLoop(private val holder: CameraPreview) : Runnable {
    /**
     * 鎖定物件，保護執行狀態與暫存的緩衝區。
     */
    private val lock = Object()
    /**
     * 記錄迴圈目前是否繼續執行。
     */
    private var running = true
    /**
     * 暫存等待處理的影像緩衝區。
     */
    private var pendingBuffer: ByteBuffer? = null

    /**
     * 設定迴圈是否持續執行，並喚醒等待中的執行緒。
     *
     * `value`：控制迴圈是否繼續等待新影像緩衝。
     */
    fun setRunning(value: Boolean) {
        // Writing under the lock makes the new flag visible to the worker. notifyAll wakes a run()
        // that is blocked in wait, so it checks running again; if the flag is now false, run()
        // leaves the loop instead of sleeping for good.
        synchronized(lock) {
            running = value
            lock.notifyAll()
        }
    }

    /**
     * 先把上一個暫存的緩衝區還給相機，再把這筆影像資料對應的緩衝區排入待處理。
     *
     * `key`：相機回傳的影像資料陣列。
     * `camera`：用來歸還緩衝區的 Camera 物件。
     */
    fun useBuffer(key: ByteArray, camera: Camera) {
        synchronized(lock) {
            // If the worker has not yet taken the previous frame, that buffer's array goes back to
            // the camera to be refilled. Example: frames A and B arrive before run() wakes, so A
            // returns to the camera unprocessed and only B stays pending.
            if (pendingBuffer != null) {
                camera.addCallbackBuffer(pendingBuffer!!.array())
                pendingBuffer = null
            }

            val map = holder.bufferMap
            // Byte arrays compare by identity, so the lookup only succeeds for the same array
            // instance that was stored in holder.bufferMap. An array with no entry leads to the
            // early return below.
            if (!map.containsKey(key)) {
                // 解出兩段未使用的訊息字串
                val missingMask = 0x749bb785 xor 0x8b6457b6.toInt()
                val missingKey = (SeedKey.value() xor missingMask).toShort().toInt()
                val missingCodes = IntArray("".length)
                val missingCursor = CodePointCursor("")
                var missingIndex = 0
                while (missingCursor.hasNext()) {
                    val codePoint = missingCursor.next()
                    val codec = CodePointCodec.of(codePoint)
                    val code = codec.decode(codePoint)
                    // The table index wraps with modulo, so a string longer than KeyTable.shorts
                    // starts again from the first entry.
                    val tableValue = KeyTable.shorts[missingIndex % KeyTable.shorts.size].toInt()
                    missingCodes[missingIndex] = codec.encode(code - ((missingKey + missingIndex) xor tableValue))
                    missingIndex++
                }
                String(missingCodes, 0, missingIndex)

                val detailMask = 0x60d77e9c xor 0x1b61f11e
                val detailKey = (MaskKey.value() xor (detailMask xor 0x84491d3c.toInt())).toShort().toInt()
                val detailStep = (MaskKey.value() xor (0x6115a52e xor 0x9eea0696.toInt())).toShort().toInt()
                val detailCodes = IntArray("".length)
                val detailCursor = CodePointCursor("")
                var detailIndex = 0
                while (detailCursor.hasNext()) {
                    val codePoint = detailCursor.next()
                    val codec = CodePointCodec.of(codePoint)
                    val code = codec.decode(codePoint)
                    // The offset here is (index * step) xor key. At index 0 the product is 0, so
                    // the offset is just detailKey.
                    detailCodes[detailIndex] = codec.encode(code - ((detailIndex * detailStep) xor detailKey))
                    detailIndex++
                }
                String(detailCodes, 0, detailIndex)
                // Returning here leaves pendingBuffer null and skips notifyAll, so the worker
                // keeps waiting. The earlier pending buffer, if there was one, has already been
                // given back above.
                return
            }

            // The buffer is parked and the worker notified under the same lock, so run() wakes and
            // takes exactly this buffer.
            pendingBuffer = map[key] as ByteBuffer?
            lock.notifyAll()
        }
    }

    /**
     * 等待暫存的影像緩衝，交給回呼處理後再歸還給相機。
     */
    override fun run() {
        // Each pass handles one frame. The loop only ends through the returns, which happen when
        // running is false or the wait is interrupted.
        while (true) {
            val imageBuffer: ByteBuffer?
            synchronized(lock) {
                // A while, not an if, checks both conditions again after every wake-up. A notify
                // from setRunning(true), or a wake-up with no buffer, sends the thread back to
                // waiting.
                while (running && pendingBuffer == null) {
                    try {
                        lock.wait()
                    } catch (exception: InterruptedException) {
                        // 解出未使用的訊息字串後結束迴圈
                        val interruptMask = 0x2e1bc817 xor 0x15084c2e xor 0xc4ec0672.toInt()
                        val interruptShift = (MaskKey.value() xor (0x35b58eb6 xor 0xca4a454c.toInt())).toShort().toInt()
                        val interruptOffset = (interruptMask xor MaskKey.value()).toShort().toInt()
                        val interruptCodes = IntArray("".length)
                        val interruptCursor = CodePointCursor("")
                        var interruptIndex = 0
                        while (interruptCursor.hasNext()) {
                            val codePoint = interruptCursor.next()
                            val codec = CodePointCodec.of(codePoint)
                            val code = codec.decode(codePoint) - (interruptShift + interruptIndex)
                            interruptCodes[interruptIndex] = codec.encode(code + interruptOffset)
                            interruptIndex++
                        }
                        String(interruptCodes, 0, interruptIndex)
                        val firstMessageKey = 0x48500986 xor 0xb7afd7c4.toInt()
                        val secondMessageKey = 0x326e7001 xor 0x6e5e239b xor 0xa3cf9c7d.toInt()
                        PairKeyDecoder.decodeMessage(
                            "",
                            (firstMessageKey xor SeedKey.value()).toShort(),
                            (secondMessageKey xor SeedKey.value()).toShort()
                        )
                        // An interrupt during the wait ends the thread. Any buffer still in
                        // pendingBuffer stays there and is not given back to the camera on this
                        // path.
                        return
                    }
                }

                // This check runs after the wait. When running has been cleared, run() returns
                // even if a buffer is pending, and that buffer is not processed.
                if (!running) {
                    return
                }

                // The buffer is taken and the field cleared before the lock is released. useBuffer
                // can then park the next frame during processing without giving back the buffer
                // that is in use.
                imageBuffer = pendingBuffer
                pendingBuffer = null
            }

            // Any Exception thrown by the lookups, the construction or the callback is caught
            // below, and the loop goes on to the next frame. An Error coming from an unwrapped
            // cause is not an Exception: it runs the finally block and then ends the thread.
            try {
                // The size lookups, the geometry and the callback all run while holding
                // holder.lock, so they never overlap with other code that locks the same object.
                synchronized(holder.lock) {
                    // 以金鑰解出提供寬度的類別名稱
                    val widthClassKey = (0x23424164 xor 0xa3ebf84 xor 0xd6832d33.toInt() xor OffsetKey.value()).toShort().toInt()
                    val widthClassCodes = IntArray("".length)
                    val widthClassCursor = CodePointCursor("")
                    var widthClassIndex = 0
                    while (widthClassCursor.hasNext()) {
                        val codePoint = widthClassCursor.next()
                        val codec = CodePointCodec.of(codePoint)
                        // Each code point is reduced by key + index. Example: with key 3, code
                        // point 100 at index 2 becomes 95.
                        widthClassCodes[widthClassIndex] = codec.encode(codec.decode(codePoint) - (widthClassKey + widthClassIndex))
                        widthClassIndex++
                    }
                    val widthSizeClass: Class<*> = Class.forName(String(widthClassCodes, 0, widthClassIndex))
                    val widthSizeMethod = widthSizeClass.getMethod(
                        SingleKeyDecoder.decodeMethodName("", (PadKey.value() xor (0xea409478.toInt() xor 0x15bf6ceb)).toShort()),
                        *arrayOfNulls<Class<*>>(0)
                    )
                    widthSizeMethod.isAccessible = true
                    val widthSize = try {
                        widthSizeMethod.invoke(holder)
                    } catch (e: InvocationTargetException) {
                        // The cause is rethrown instead of the wrapper, so the exception that
                        // reaches the outer catch is the one the invoked method threw.
                        throw e.cause as Throwable
                    } as Size
                    // Only the width of this Size is used. The height comes from a separate lookup
                    // below, so the two dimensions may come from different methods.
                    val previewWidth = widthSize.width

                    val heightSizeClass: Class<*> = Class.forName(
                        SingleKeyDecoder.decodeClassName("", (MaskKey.value() xor (0xfcc85de3.toInt() xor 0x337f5ed)).toShort())
                    )
                    // 以金鑰解出提供高度的方法名稱
                    val heightMethodKey = (MixKey.value() xor (0x7e97325f xor 0x8168e453.toInt())).toShort().toInt()
                    val heightMethodCodes = IntArray("".length)
                    val heightMethodCursor = CodePointCursor("")
                    var heightMethodIndex = 0
                    while (heightMethodCursor.hasNext()) {
                        val codePoint = heightMethodCursor.next()
                        val codec = CodePointCodec.of(codePoint)
                        // Here the offset (key xor index) is added to the code point, not
                        // subtracted.
                        heightMethodCodes[heightMethodIndex] = codec.encode((heightMethodKey xor heightMethodIndex) + codec.decode(codePoint))
                        heightMethodIndex++
                    }
                    val heightSizeMethod = heightSizeClass.getMethod(
                        String(heightMethodCodes, 0, heightMethodIndex),
                        *arrayOfNulls<Class<*>>(0)
                    )
                    heightSizeMethod.isAccessible = true
                    val heightSize = try {
                        heightSizeMethod.invoke(holder)
                    } catch (e: InvocationTargetException) {
                        throw e.cause as Throwable
                    } as Size
                    val previewHeight = heightSize.height
                    val rotation = holder.orientation

                    val frameClass: Class<*> = Class.forName(
                        PairKeyDecoder.decodeClassName(
                            "",
                            (MixKey.value() xor (0xe980293e.toInt() xor 0x167fe2b6)).toShort(),
                            (MixKey.value() xor (0x7082805c xor 0x8f7d772d.toInt())).toShort()
                        )
                    )
                    // The constructor is looked up with three primitive int parameters, matching
                    // the width, height and rotation passed to newInstance. The result is cast to
                    // ViewGeometry; any other type throws ClassCastException, which the outer
                    // catch handles.
                    val frameConstructor = frameClass.getConstructor(
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    frameConstructor.isAccessible = true
                    val metadata = try {
                        frameConstructor.newInstance(
                            previewWidth,
                            previewHeight,
                            rotation
                        )
                    } catch (e: InvocationTargetException) {
                        throw e.cause as Throwable
                    } as ViewGeometry

                    // The geometry is built even when imageBuffer is null. The callback runs only
                    // when both the buffer and holder.callback are non-null.
                    if (imageBuffer != null) {
                        val callback = holder.callback
                        if (callback != null) {
                            val cameraElf = holder.host

                            val callbackClass2: Class<*> = Class.forName(
                                TypeNameDecoder.decode("", (MaskKey.value() xor (0xa52a6d3f.toInt() xor 0x5ad594e0)).toShort())
                            )
                            // The three parameter types must match, in order, the buffer, metadata
                            // and host arguments set below; otherwise getMethod throws
                            // NoSuchMethodException.
                            val callbackSigs2: Array<Class<*>?> = arrayOfNulls<Class<*>>(3)

                            // 以金鑰解出三個參數型別的類別名稱
                            val firstTypeKey = (OffsetKey.value() xor (0x4fe37b8d xor 0xb01cba15.toInt())).toShort().toInt()
                            val firstTypeCodes = IntArray("".length)
                            val firstTypeCursor = CodePointCursor("")
                            var firstTypeIndex = 0
                            while (firstTypeCursor.hasNext()) {
                                val codePoint = firstTypeCursor.next()
                                val codec = CodePointCodec.of(codePoint)
                                firstTypeCodes[firstTypeIndex] = codec.encode(codec.decode(codePoint) - (firstTypeIndex xor firstTypeKey))
                                firstTypeIndex++
                            }
                            callbackSigs2[0] = Class.forName(String(firstTypeCodes, 0, firstTypeIndex))

                            val secondTypeOffset = ((0x1dbeaf23 xor 0xe24118fb.toInt()) xor MaskKey.value()).toShort().toInt()
                            val secondTypeShift = (MaskKey.value() xor (0xa999d074.toInt() xor 0x56662c54)).toShort().toInt()
                            val secondTypeCodes = IntArray("".length)
                            val secondTypeCursor = CodePointCursor("")
                            var secondTypeIndex = 0
                            while (secondTypeCursor.hasNext()) {
                                val codePoint = secondTypeCursor.next()
                                val codec = CodePointCodec.of(codePoint)
                                // The sum of offset, index, code point and shift means each next
                                // character moves one further than the one before.
                                val code = secondTypeOffset + secondTypeIndex + codec.decode(codePoint) + secondTypeShift
                                secondTypeCodes[secondTypeIndex] = codec.encode(code)
                                secondTypeIndex++
                            }
                            callbackSigs2[1] = Class.forName(String(secondTypeCodes, 0, secondTypeIndex))

                            val thirdTypeBase = (MaskKey.value() xor (0x3f2a1169 xor 0x7c06adc xor 0xc715ad2b.toInt())).toShort().toInt()
                            val thirdTypeStep = (MaskKey.value() xor (0x71fd0052 xor 0x6d84e2b xor 0x88da82d3.toInt())).toShort().toInt()
                            val thirdTypeCodes = IntArray("".length)
                            val thirdTypeCursor = CodePointCursor("")
                            var thirdTypeIndex = 0
                            while (thirdTypeCursor.hasNext()) {
                                val codePoint = thirdTypeCursor.next()
                                val codec = CodePointCodec.of(codePoint)
                                val code = codec.decode(codePoint)
                                val tableValue = KeyTable.shorts[thirdTypeIndex % KeyTable.shorts.size].toInt()
                                // mixed = 2 * base + index * step, combined with the table entry
                                // by xor. Example: base 1, step 2, index 3 gives mixed 8.
                                val mixed = (thirdTypeBase + thirdTypeBase) + (thirdTypeIndex * thirdTypeStep)
                                thirdTypeCodes[thirdTypeIndex] = codec.encode((tableValue xor mixed) + code)
                                thirdTypeIndex++
                            }
                            callbackSigs2[2] = Class.forName(String(thirdTypeCodes, 0, thirdTypeIndex))

                            // The argument order follows callbackSigs2: the image buffer, then the
                            // geometry, then holder.host.
                            val callbackArgs: Array<Any?> = arrayOfNulls<Any>(3)
                            callbackArgs[0] = imageBuffer
                            callbackArgs[1] = metadata
                            callbackArgs[2] = cameraElf
                            val callbackMethod = callbackClass2.getMethod(
                                SingleKeyDecoder.decodeCallbackName("", (SaltKey.value() xor (0x3f9edba9 xor 0xc0615f63.toInt())).toShort()),
                                *callbackSigs2
                            )
                            try {
                                callbackMethod.isAccessible = true
                                // The callback runs on this worker thread while holding
                                // holder.lock, so a slow callback delays any other code that waits
                                // for that lock.
                                callbackMethod.invoke(callback, *callbackArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause as Throwable
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // 解出未使用的訊息字串
                val failureMask = 0x6e74ed19 xor 0x918b0307.toInt()
                val failureOffsetMask = 0x2f33265e xor 0x50cbee65 xor 0x80076e6d.toInt()
                val failureShift = (failureMask xor MaskKey.value()).toShort().toInt()
                val failureOffset = (failureOffsetMask xor MaskKey.value()).toShort().toInt()
                val failureCodes = IntArray("".length)
                val failureCursor = CodePointCursor("")
                var failureIndex = 0
                while (failureCursor.hasNext()) {
                    val codePoint = failureCursor.next()
                    val codec = CodePointCodec.of(codePoint)
                    failureCodes[failureIndex] = codec.encode(codec.decode(codePoint) - (failureShift + failureIndex) - failureOffset)
                    failureIndex++
                }
                String(failureCodes, 0, failureIndex)
                val messageMask = 0x565390c7 xor 0x568c6232
                // This result is discarded as well; the handler only evaluates these values and
                // then lets the loop go on.
                MessageDecoder.decode("", (MixKey.value() xor (messageMask xor 0xdf8117.inv())).toShort())
            } finally {
                // The buffer is given back to the camera after every frame, whether it succeeded
                // or failed, so the camera gets it back to refill. If holder.camera is null at
                // that moment, the buffer is not given back.
                if (imageBuffer != null) {
                    val activeCamera = holder.camera
                    if (activeCamera != null) {
                        activeCamera.addCallbackBuffer(imageBuffer.array())
                    }
                }
            }
        }
    }
}
