/*
 * When the class loads, builds one short array whose length comes from the cached EntropySource
 * value. It fills the first 46 entries with fixed values and publishes the array under five static
 * names, all pointing to the same array.
 */
package app.ui;

/**
 * Table of short values; its length comes from {@link EntropySource}.
 */
public class ShortTable {
    public static short[] values;
    // the same table under the other names callers read it by
    public static short[] VALUES, table, data, keys;

    static {
        int seed = EntropySource.nextInt();
        // The length is seed XOR a constant. A negative result would throw
        // NegativeArraySizeException while the class initializes.
        short[] table = new short[(seed | 0x6117ac4f) & (~seed | ~1628941391)];
        // reading index 45 fails early when the table is too short
        short last = table[45];
        // After the leading 0, entries 1 to 45 are odd and strictly decreasing. Any entries beyond
        // 45 stay 0.
        table[0] = 0;
        table[1] = 25237;
        table[2] = 25127;
        table[3] = 25031;
        table[4] = 24443;
        table[5] = 24359;
        table[6] = 24203;
        table[7] = 23671;
        table[8] = 23593;
        table[9] = 22993;
        table[10] = 22871;
        table[11] = 22769;
        table[12] = 22691;
        table[13] = 22573;
        table[14] = 21683;
        table[15] = 21589;
        table[16] = 21517;
        table[17] = 21407;
        table[18] = 21319;
        table[19] = 20183;
        table[20] = 20113;
        table[21] = 19267;
        table[22] = 19181;
        table[23] = 18541;
        table[24] = 18451;
        table[25] = 18367;
        table[26] = 18269;
        table[27] = 17419;
        table[28] = 17341;
        table[29] = 17231;
        table[30] = 17123;
        table[31] = 17029;
        table[32] = 16937;
        table[33] = 16843;
        table[34] = 15803;
        table[35] = 15733;
        table[36] = 15643;
        table[37] = 15551;
        table[38] = 14249;
        table[39] = 14143;
        table[40] = 14011;
        table[41] = 13907;
        table[42] = 13829;
        table[43] = 13723;
        table[44] = 13669;
        table[45] = 13553;
        values = table;
        // The local table shadows the static field, which is why the class-qualified name is used.
        // Writing through any of the five names changes what the others see.
        VALUES = ShortTable.table = data = keys = table;
    }
}
