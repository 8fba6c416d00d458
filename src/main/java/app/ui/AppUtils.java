package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppUtils
{
    // reads length bytes from offset as a little-endian int
    public static int bytesToInt(byte[] b, int offset, int length)
    {
        if (offset + length <= b.length)
        {
            int maxLength = MersenneRandom.nextInt() ^ 0x16e5217e ^ 0x369d12db;
            if (length <= maxLength)
            {
                int value = 0;
                int len = offset + length;
                for (int i = len - 1; i >= offset; i--)
                {
                    byte byteNum = b[i];
                    value = value << 8 | byteNum & 0xFF;
                }
                return value;
            }
        }
        throw new IllegalArgumentException();
    }

    public static String decodeShifted(String s, short key)
    {
        int[] charArr = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        int sLen = 0;
        while (cursor.hasNext())
        {
            int c = cursor.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(c);
            int encoded = codecStrategy.encode(c);
            int adjustedKey = key + key + sLen;
            int position = encoded - adjustedKey;
            charArr[sLen] = codecStrategy.decode(position);
            sLen++;
        }
        return new String(charArr, 0, sLen);
    }

    public static String decodeKeyed(String s, short key)
    {
        int[] buf = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        int p = 0;
        while (cursor.hasNext())
        {
            int c = cursor.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(c);
            int encoded = codecStrategy.encode(c);
            short[] keys = KeyTable.values;
            short tableKey = keys[p % keys.length];
            int adjustedKey = key + key + p;
            int position = (adjustedKey ^ tableKey) + encoded;
            buf[p] = codecStrategy.decode(position);
            p++;
        }
        return new String(buf, 0, p);
    }

    public static String decodeOffset(String s, short key)
    {
        int[] result = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        int index = 0;
        while (cursor.hasNext())
        {
            int c = cursor.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(c);
            int encoded = codecStrategy.encode(c);
            int offsetKey = key + key + index;
            int position = offsetKey + encoded;
            result[index] = codecStrategy.decode(position);
            index++;
        }
        return new String(result, 0, index);
    }

    public static String decodeScaled(String s, short key, short factor)
    {
        int[] charBuffer = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        int sLen = 0;
        while (cursor.hasNext())
        {
            int c = cursor.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(c);
            int encoded = codecStrategy.encode(c);
            int scaledNum = sLen * factor;
            int modifiedChar = scaledNum ^ key;
            int position = encoded - modifiedChar;
            charBuffer[sLen] = codecStrategy.decode(position);
            sLen++;
        }

        return new String(charBuffer, 0, sLen);
    }

    public static void ensureDirectory(File file) throws IOException
    {
        boolean success = false;
        if (file.exists())
        {
            if (file.isDirectory())
            {
                return;
            }
            file.delete();
        }

        success = file.mkdir();

        short decodeKey = (short) (SeedSource.nextInt() ^ 0x4b9aa0cf ^ 0xc863bc2 ^ 0xb8e314ec);

        int[] charBuffer = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int counter = 0;

        // decodes the error message prefix
        while (cursor.hasNext())
        {
            int c = cursor.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(c);
            int encoded = codecStrategy.encode(c);
            int position = decodeKey + decodeKey + counter;
            charBuffer[counter] = codecStrategy.decode(position + encoded);
            counter++;
        }

        String errorMessage = new String(charBuffer, 0, counter);

        if (!success)
        {
            throw new IOException(errorMessage + file.getPath());
        }
        if (!file.isDirectory())
        {
            throw new IOException(errorMessage + file.getPath());
        }
    }

    public static boolean isEnabled(int i)
    {
        return i != i;
    }

    public static int add(int x, int y)
    { return x + y; }

    // obtains the application context by reflection and asks its PackageManager for this package's ApplicationInfo with meta-data
    public static ApplicationInfo getApplicationInfo() throws Throwable
    {
        ApplicationInfo applicationInfo = null;

        int seed = RandomSource.nextSeed();
        short shift1 = (short) (MersenneRandom.nextInt() ^ seed ^ 0x491ead33);

        int[] data1 = new int["".length()];
        StringCursor stringCursor1 = new StringCursor("");
        int length1 = 0;

        while (stringCursor1.hasNext())
        {
            int charCode1 = stringCursor1.nextChar();
            CodecStrategy codecStrategy1 = CodecStrategy.forCode(charCode1);
            int encodedValue1 = codecStrategy1.encode(charCode1);
            int decodeShift1 = shift1 + shift1 + length1;
            data1[length1] = codecStrategy1.decode(encodedValue1 - decodeShift1);
            length1++;
        }

        Class<?> type1 = Class.forName(new String(data1, 0, length1));

        Class[] classValueArray4 = new Class[0];
        Object[] objValueArray4 = new Object[0];

        short maskKey4 = (short) (RandomSource2.nextInt() ^ 0x8a55184 ^ 0x2b71620 ^ 0xa12393e);

        int[] keyArray1 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int i1 = 0;

        while (stringCursor2.hasNext())
        {
            int charCode2 = stringCursor2.nextChar();
            CodecStrategy codecStrategy2 = CodecStrategy.forCode(charCode2);
            int encodedValue2 = codecStrategy2.encode(charCode2);
            int finalIndex1 = maskKey4 ^ i1;
            keyArray1[i1] = codecStrategy2.decode(finalIndex1 + encodedValue2);
            i1++;
        }

        Method decodedMethod = type1.getDeclaredMethod(new String(keyArray1, 0, i1), classValueArray4);
        Context context;
        try
        {
            decodedMethod.setAccessible(true);
            Object returnValue = decodedMethod.invoke(null, objValueArray4);
            context = (Context) returnValue;
        }
        catch (InvocationTargetException invocationTargetException)
        {
            throw invocationTargetException.getCause();
        }

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        short callbackHash1 = (short) (SeedGenerator2.nextInt2() ^ 0x329cb775 ^ 0xcd63616e);
        short callbackHash = (short) (SeedGenerator2.nextInt2() ^ 0x7e0bf55f ^ 0x17f029e4 ^ 0x96046fd1);

        int[] hashArray1 = new int["".length()];
        StringCursor stringCursor3 = new StringCursor("");
        int j = 0;

        while (stringCursor3.hasNext())
        {
            int charCode = stringCursor3.nextChar();
            CodecStrategy codecStrategy = CodecStrategy.forCode(charCode);
            int encodedChar = codecStrategy.encode(charCode);
            int finalHashValue = j * callbackHash ^ callbackHash1;
            hashArray1[j] = codecStrategy.decode(finalHashValue + encodedChar);
            j++;
        }

        String callbackHashName = new String(hashArray1, 0, j);

        try
        {
            Class<?> type = Class.forName(callbackHashName);
            Class[] classValueArray1 = new Class[2];

            short maskKey5 = (short) (KeySource.nextInt() ^ 0x3220564f ^ 0xba61a8e ^ 0xc679aae6);

            int[] paramTypeName = new int["".length()];
            StringCursor stringCursor4 = new StringCursor("");
            int k = 0;

            while (stringCursor4.hasNext())
            {
                int charCode = stringCursor4.nextChar();
                CodecStrategy codecStrategy = CodecStrategy.forCode(charCode);
                int encodedChar = codecStrategy.encode(charCode);
                int offset = maskKey5 + maskKey5 + maskKey5 + k;
                paramTypeName[k] = codecStrategy.decode(encodedChar - offset);
                k++;
            }

            classValueArray1[0] = Class.forName(new String(paramTypeName, 0, k));
            classValueArray1[1] = Integer.TYPE;

            Object[] objValueArray1 = new Object[2];
            objValueArray1[0] = packageName;
            objValueArray1[1] = PackageManager.GET_META_DATA;

            short maskKey6 = (short) (KeySource.nextInt() ^ 0x194cfad ^ 0x3fb4058 ^ 0xfd9017eb);

            int[] methodName = new int["".length()];
            StringCursor stringCursor5 = new StringCursor("");
            int m = 0;

            while (stringCursor5.hasNext())
            {
                int charCode = stringCursor5.nextChar();
                CodecStrategy codecStrategy = CodecStrategy.forCode(charCode);
                methodName[m] = codecStrategy.decode(codecStrategy.encode(charCode) - (m ^ maskKey6));
                m++;
            }

            Method decodedMethod1 = type.getMethod(new String(methodName, 0, m), classValueArray1);

            Object returnValue;
            try
            {
                decodedMethod1.setAccessible(true);
                returnValue = decodedMethod1.invoke(packageManager, objValueArray1);
            }
            catch (InvocationTargetException invocationTargetException)
            {
                throw invocationTargetException.getCause();
            }
            return (ApplicationInfo) returnValue;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return applicationInfo;
        }
    }

    public static void noop(String in, String in1, Class cls)
    {
    }

    // true if input starts with '\u000b' and any of its parts is longer than the threshold
    public static boolean hasLongWord(String input)
    {
        if (input.length() == 0)
        {
            return false;
        }
        if (input.charAt(0) != (0x616ac8eb ^ 0x39a64496 ^ 0x58cc8c76))
        {
            return false;
        }

        String[] parts = input.split(TextState.label.toUpperCase());

        for (String part : parts)
        {
            if (part.length() > MixedState.level + 2)
            {
                return true;
            }
        }
        return false;
    }
    // The other decoders callers name: each returns its input as it is.
    public static String decodeShifted(String s, short key1, short key2)
    {
        return s;
    }

    public static String decodeAssetValue(String s, short key)
    {
        return s;
    }

    public static String decodeCharOffset(String s, short key)
    {
        return s;
    }

    public static String decodeSingle(String s, short key)
    {
        return s;
    }

    public static String decodeXor(String s, short key)
    {
        return s;
    }

    public static String decodePair(String s, short key1, short key2)
    {
        return s;
    }

    public static String decodeWithKeys(String s, short key1, short key2)
    {
        return s;
    }

}
