/*
 * Wraps SQLiteOpenHelper so the platform can create and upgrade the database. The companion's init
 * block rebuilds two name strings once. The one-argument constructor rebuilds the file name and
 * fixes the schema version at 3. onCreate and onUpgrade rebuild SQL text and pass it to execSQL.
 * SQLiteOpenHelper calls onCreate when a database is first opened with no existing file, and
 * onUpgrade when the stored version is below the requested one.
 */
package app.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Passes every argument straight to SQLiteOpenHelper. A null factory makes the platform use its
 * default cursor.
 */
class DatabaseHelper(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    companion object {
        // 資料庫的參數
        @JvmField
        val DB_NAME: String

        @JvmField
        val TABLE_NAME: String

        var database: SQLiteDatabase? = null

        init {
            // Each string is rebuilt code point by code point with keys derived from the seed values
            val nameMask = (645415934.inv() and 0x653dd456) or (1698550870.inv() and 0x267843fe)
            val nameKey = (nameMask or 0xbcba635e.toInt()) and (nameMask.inv() or (-1128635554).inv())
            val maskSeed = SeedMask.value()
            val saltSeed = SeedSalt.value()
            // This is saltSeed xor nameKey, kept to 16 bits. nameStep below reads SeedSalt.value()
            // again instead of reusing saltSeed.
            val nameOffset = ((saltSeed or nameKey) and (saltSeed.inv() or nameKey.inv())).toShort().toInt()
            val nameStep = (SeedSalt.value() xor (((-1794605746).inv() and maskSeed) or (maskSeed.inv() and 0x95087d4e.toInt()))).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameIndex = 0
            while (nameReader.hasNext()) {
                val codePoint = nameReader.next()
                val codec = GlyphCodec.of(codePoint)
                val code = codec.decode(codePoint)
                val shift = nameIndex * nameStep
                // The subtracted term is shift xor nameOffset. With nameStep 2 and nameOffset 1,
                // index 3 is lowered by 6 xor 1 = 7.
                nameCodes[nameIndex] = codec.encode(code - ((shift or nameOffset) and (shift.inv() or nameOffset.inv())))
                nameIndex++
            }
            DB_NAME = String(nameCodes, 0, nameIndex)

            val offsetSeed = SeedOffset.value()
            val tableMask = ((-1717191001).inv() and offsetSeed) or (offsetSeed.inv() and 0x99a5bea7.toInt())
            val tableStep = (SeedBase.value() xor ((0x4cd60b8a or 0x4cd63e25) and (1289096074.inv() or 1289109029.inv()))).toShort().toInt()
            val baseSeed = SeedBase.value()
            // tableOffset is baseSeed xor tableMask, kept to 16 bits.
            val tableOffset = ((tableMask.inv() and baseSeed) or (baseSeed.inv() and tableMask)).toShort().toInt()
            val tableCodes = IntArray("".length)
            val tableReader = CodePointReader("")
            var tableIndex = 0
            while (tableReader.hasNext()) {
                val codePoint = tableReader.next()
                val codec = GlyphCodec.of(codePoint)
                // (a and b) + (a or b) is a + b, so each code point drops by tableStep plus its
                // index and then rises by tableOffset. With tableStep 4, tableOffset 10 and index
                // 2, the net change is +4.
                val code = codec.decode(codePoint) - ((tableStep and tableIndex) + (tableStep or tableIndex))
                tableCodes[tableIndex] = codec.encode(code + tableOffset)
                // Advances the index by exactly one.
                tableIndex = (tableIndex and 1) + (tableIndex or 1)
            }
            TABLE_NAME = String(tableCodes, 0, tableIndex)
        }
    }

    /**
     * Builds the file name inline so it can be passed to the primary constructor, then uses the
     * default factory and schema version 3. Raising that number is what makes SQLiteOpenHelper
     * call onUpgrade on existing databases.
     */
    constructor(context: Context) : this(context, kotlin.run {
        val mask = (0x1a20ed45 or 0x1e8fab1c) and (438365509.inv() or 512731932.inv())
        val key = (78594069.inv() and mask) or (mask.inv() and 0x4af4015)
        val baseSeed = SeedBase.value()
        val offset = ((baseSeed or key) and (baseSeed.inv() or key.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = GlyphCodec.of(codePoint)
            // offset is baseSeed xor key. With offset 3, the code point at index 2 drops by 5.
            codes[index] = codec.encode(codec.decode(codePoint) - (offset + index))
            index = (index and 1) + (index or 1)
        }
        String(codes, 0, index)
    }, null, 3)

    /**
     * Runs two statements in a fixed order: first the KeyDecoder result, then the loop result.
     * Each block checks db on its own, so a null db runs neither statement and nothing is thrown.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db != null) {
            val noiseSeed = SeedNoise.value()
            val key = (noiseSeed or 0xbe43527a.toInt()) and (noiseSeed.inv() or (-1102884230).inv())
            val saltSeed = SeedSalt.value()
            db.execSQL(KeyDecoder.decode("", ((key.inv() and saltSeed) or (saltSeed.inv() and key)).toShort()))
        }
        if (db != null) {
            val shiftSeed = SeedShift.value()
            val offsetMask = (1320294765.inv() and 0x2fa5e541) or (799401281.inv() and 0x4eb2196d)
            val offsetKey = (offsetMask.inv() and shiftSeed) or (shiftSeed.inv() and offsetMask)
            val maskSeed = SeedMask.value()
            val stepMask = (190413795.inv() and 0x61aeedb5) or (1638854069.inv() and 0xb597be3)
            val stepKey = (stepMask.inv() and maskSeed) or (maskSeed.inv() and stepMask)
            val firstBase = SeedBase.value()
            // offset and step are SeedBase reads xored with offsetKey and stepKey. Each key is
            // itself a Seed read xored with a mask.
            val offset = ((firstBase or offsetKey) and (firstBase.inv() or offsetKey.inv())).toShort().toInt()
            val secondBase = SeedBase.value()
            val step = ((secondBase or stepKey) and (secondBase.inv() or stepKey.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                val code = codec.decode(codePoint)
                // The value added to each code point is (index * step) xor offset. With step 2,
                // offset 1 and index 3, it adds 7.
                val shift = (index * step) xor offset
                codes[index] = codec.encode(shift + code)
                index++
            }
            // Any exception from execSQL propagates out of onCreate to whatever opened the
            // database.
            db.execSQL(String(codes, 0, index))
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Runs the statement only when oldVersion is below a threshold computed from
        // SeedSalt.value() xor a literal. Otherwise, or when db is null, nothing happens;
        // newVersion is not read.
        if (oldVersion < (SeedSalt.value() xor 0x491ec2b2) && db != null) {
            val mask = (0x7dd15c31 or 0x769b8f3f) and (2110872625.inv() or 1989906239.inv())
            val key = (189436050.inv() and mask) or (mask.inv() and 0xb4a9092)
            val baseSeed = SeedBase.value()
            val offset = ((key.inv() and baseSeed) or (baseSeed.inv() and key)).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                val code = codec.decode(codePoint)
                // Each code point is lowered by three times offset plus its index. With offset 2
                // and index 1, it drops by 7.
                codes[index] = codec.encode(code - (offset + offset + offset + index))
                index++
            }
            db.execSQL(String(codes, 0, index))
        }
    }
}
