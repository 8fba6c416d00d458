/*
 * Handles a location fix for MapActivity. It first calls a static method, resolved by reflection
 * from computed class, method and parameter type names, passing the current TextSource text and a
 * computed label. It then dismisses the owner's snackbar, animates the map camera to the last
 * location at zoom 15, passes the coordinates to owner.moveCameraTo, and stops updates. The
 * reflective call runs before the location is checked, so it happens even on a result without a
 * last location. Removing updates after the first usable fix means only one fix moves the camera.
 */
package app.ui

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Обработчик обновлений геолокации.
 *
 * Когда новые координаты получены:
 * - закрывает индикатор ожидания
 * - двигает камеру к новой точке (анимированно)
 * - передаёт координаты в Activity
 * - отключает дальнейшие обновления (removeLocationUpdates)
 */
class MapLocationCallback(
    private val owner: MapActivity
) : LocationCallback() {

    override fun onLocationResult(p0: LocationResult) {
        // 1) Статический вызов через рефлексию: класс, метод и типы параметров декодируются во время выполнения
        val text: String = TextSource.current()
        val labelKey = DuneKey.value() xor (0x3176871b xor 0xaf9ebc2d.toInt())
        val label = SymbolDecoder.decode("", (EmberKey.value() xor labelKey).toShort())
        val classKey = DuneKey.value()
        val classStepKey = EmberKey.value() xor 0xbe4353da.toInt()
        val targetClass = Class.forName(
            StringDecoder.decodeWithStep(
                "",
                (EmberKey.value() xor (((-1628942986).inv() and classKey) or (classKey.inv() and 0x9ee84d76.toInt()))).toShort(),
                (EmberKey.value() xor classStepKey).toShort()
            )
        )
        val sizeKey = CedarKey.value()
        val sizeMask = 0x3db74ce5 xor 0x74a98e56
        // The parameter array length comes from CedarKey xored with a mask; slots 0 and 1 are
        // filled below, so it must be at least two.
        val parameterTypes = arrayOfNulls<Class<*>>(sizeKey xor sizeMask)
        parameterTypes[0] = Class.forName(
            TypeDecoder.decode("", (HarborKey.value() xor (0x1c4a5dfb xor 0xe3b5a3aa.toInt())).toShort())
        )
        val shiftKey = HarborKey.value()
        val shiftMask = (0x1d9d2ac8 or 0xa6e38896.toInt()) and (496839368.inv() or (-1495037802).inv())
        val shift = (BirchKey.value() xor (shiftKey xor shiftMask)).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each ordinal is lowered by shift xor its index, so the same character shifts
            // differently depending on its position.
            codes[index] = codec.codePointOf(codec.ordinalOf(codePoint) - (shift.toInt() xor index))
            index++
        }
        parameterTypes[1] = Class.forName(String(codes, 0, index))
        // The argument count must equal the parameter count above, since invoke matches arguments
        // to parameters by position.
        val arguments = arrayOfNulls<Any>((354335611.inv() and 0x151ebb79) or (354335609.inv() and 0x151ebb7b))
        arguments[0] = text
        arguments[1] = label
        val nameMask = 0x769d6898 xor 0x8962f4d8.toInt()
        val methodStepMask = ((-361207677).inv() and 0x1587c5e4) or (361219556.inv() and 0xea786883.toInt())
        val nameKey = GlenKey.value()
        val methodStepKey = GlenKey.value()
        val declaredMethod: Method = targetClass.getDeclaredMethod(
            SymbolDecoder.decodeWithStep("", (nameKey xor nameMask).toShort(), (methodStepKey xor methodStepMask).toShort()),
            *parameterTypes
        )
        try {
            declaredMethod.isAccessible = true
            // The receiver is null, so the method must be static; invoke rejects a null target for
            // an instance method.
            declaredMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Без результата ничего не делаем
        if (p0 == null) return

        // закрываем индикатор ожидания
        owner.getSnackbar().dismiss()

        // Without a last location the snackbar is already dismissed, but the camera stays put and
        // updates keep arriving.
        val location = p0.lastLocation ?: return
        val map = owner.getMap()

        // 2) Двигаем Google Maps камеру на нашу позицию — анимированно, зум 15
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                15f
            )
        )

        // 3) Передаём координаты в Activity
        owner.moveCameraTo(location.latitude, location.longitude)

        // 4) Перестаём слушать геолокацию
        owner.getLocationClient()?.removeLocationUpdates(this)
    }
}
