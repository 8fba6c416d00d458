package tw.com.eldevan.www.familymark.jbunimini;

import android.content.Intent;

import com.dorriza.unimini.JBUniModule;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tw.com.eldevan.www.familymark.util.Logger;

import web.CharCodec;
import app.ui.EntropySource;
import web.KeySource;
import web.KeyedDecoder;
import web.MaskSource;
import web.MaskedDecoder;
import web.NoiseSource;
import web.PairDecoder;
import web.PayWebViewActivity;
import app.ui.RandomSource;
import web.SaltSource;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import web.ShortDecoder;
import app.ui.StringCursor;

public class UniPayModule extends JBUniModule {

    @UniJSMethod(uiThread = false)
    public void startPayWebView(String title, String pageUrl, String getDataJson) {
        try {
            Logger logger = Logger.INSTANCE;
            StringBuilder builder = new StringBuilder();
            // Decode the prefix that is prepended to the data JSON
            short prefixKey = (short) (SeedSource.value() ^ (0x62c0c7a2 ^ 0x9d3f288b));
            int[] prefixChars = new int["".length()];
            StringCursor prefixCursor = new StringCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int codePoint = prefixCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int sum = ~prefixLength & prefixKey | ~prefixKey & prefixLength;
                while (decoded != 0) {
                    int partial = sum ^ decoded;
                    decoded = (sum & decoded) << 1;
                    sum = partial;
                }
                prefixChars[prefixLength] = codec.encode(sum);
                prefixLength++;
            }
            String stringBuilderOutput = builder.append(new String(prefixChars, 0, prefixLength)).append(getDataJson).toString();
            int entropy = EntropySource.value();
            int random = RandomSource.value();
            int secondKeyMask = (random | 0x44811b8f) & (~random | ~1149311887);
            short firstKey = (short) (SeedGenerator.value() ^ (~-544747468 & entropy | ~entropy & 0xdf87d034));
            int generated = SeedGenerator.value();
            String decodeShifted = KeyedDecoder.decodeWithKeys("", firstKey, (short) (~secondKeyMask & generated | ~generated & secondKeyMask));
            int classMask = MaskSource.value() ^ (~-297529936 & 0x68a08467 | ~1755350119 & 0xee440db0);
            int classRandom = RandomSource.value();
            short classKey = (short) (~classMask & classRandom | ~classRandom & classMask);
            // Decode the name of the class that holds the hidden static method
            int[] classChars = new int[""
                    .length()];
            StringCursor classCursor = new StringCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int offset = (classKey & classKey) + (classKey | classKey);
                int addend = classKey;
                while (addend != 0) {
                    int partial = offset ^ addend;
                    addend = (offset & addend) << 1;
                    offset = partial;
                }
                int index = classLength;
                while (index != 0) {
                    int partial = offset ^ index;
                    index = (offset & index) << 1;
                    offset = partial;
                }
                classChars[classLength] = codec.encode(decoded - offset);
                int increment = 1;
                while (increment != 0) {
                    int partial = classLength ^ increment;
                    increment = (classLength & increment) << 1;
                    classLength = partial;
                }
            }
            Class<?> loadClass = Class.forName(new String(classChars, 0, classLength));
            int keyValue = KeySource.value();
            int countMask = (0x26d0dc5a | 0x47c77039) & (~651222106 | ~1204252729);
            Class[] parameterTypes = new Class[~countMask & keyValue | ~keyValue & countMask];
            int firstTypeMask = 0x5598ef6b ^ 0xaa677d9b;
            int firstTypeRandom = RandomSource.value();
            parameterTypes[0] = Class.forName(KeyedDecoder.decodeWithKey("", (short) (~firstTypeMask & firstTypeRandom | ~firstTypeRandom & firstTypeMask)));
            int saltMask = ~912452648 & 0x31687e77 | ~828931703 & 0x3662ec28;
            short secondTypeKey = (short) (SaltSource.value() ^ (saltMask | 0xf8f56700) & (~saltMask | ~-118135040));
            short secondTypeOffset = (short) (SaltSource.value() ^ ((~184903475 & 0x74bdfb10 | ~1958607632 & 0xb056733) ^ 0x80477b21));
            int[] typeChars = new int["".length()];
            StringCursor typeCursor = new StringCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int codePoint = typeCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                int shift = secondTypeKey + typeLength;
                typeChars[typeLength] = codec.encode((shift & decoded) + (shift | decoded) + secondTypeOffset);
                typeLength = (typeLength & 1) + (typeLength | 1);
            }
            parameterTypes[1] = Class.forName(new String(typeChars, 0, typeLength));
            Object[] arguments = new Object[0x378cecc7 ^ 0x378cecc5];
            arguments[0] = decodeShifted;
            arguments[1] = stringBuilderOutput;
            int noise = NoiseSource.value();
            int methodMask = (noise | 0x95081e8f) & (~noise | ~-1794630001);
            int methodSalt = SaltSource.value() ^ 0xbe434319;
            int methodKey = KeySource.value();
            int methodOffset = KeySource.value();
            Method declaredMethod = loadClass.getDeclaredMethod(PairDecoder.decode("", (short) (~methodMask & methodKey | ~methodKey & methodMask),
                    (short) ((methodOffset | methodSalt) & (~methodOffset | ~methodSalt))), parameterTypes);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Intent intent = new Intent(getContext(), PayWebViewActivity.class);
            intent.putExtra(ShortDecoder.decode("",
                    (short) (KeySource.value() ^ (~-1814977734 & 0x6c2e51d5 | ~1814974933 & 0x93d1a33a))), title);
            int extraMask = (0x244ac93d | 0x3c86fc0b) & (~608880957 | ~1015479307) ^ 0xe733d1c0;
            int baseMask = (0xfd57214 | 0x3be62a16) & (~265646612 | ~1004939798);
            int offsetMask = (baseMask | 0xcbccbbfd) & (~baseMask | ~-875774979);
            int noiseKey = NoiseSource.value();
            short extraKey = (short) (~extraMask & noiseKey | ~noiseKey & extraMask);
            int noiseOffset = NoiseSource.value();
            short extraOffset = (short) ((noiseOffset | offsetMask) & (~noiseOffset | ~offsetMask));
            // Decode the extra key under which the page URL is passed
            int[] extraChars = new int["".length()];
            StringCursor extraCursor = new StringCursor("");
            int extraLength = 0;
            while (extraCursor.hasNext()) {
                int codePoint = extraCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                extraChars[extraLength] = codec.encode(codec.decode(codePoint) - ((extraKey & extraLength) + (extraKey | extraLength)) - extraOffset);
                extraLength++;
            }
            intent.putExtra(new String(extraChars, 0, extraLength), pageUrl);
            intent.putExtra(MaskedDecoder.decode("",
                    (short) (SeedSource.value() ^ ((0x775a0dab | 0x233cec0f) & (~2002390443 | ~591195151) ^ 0xab99102e))), getDataJson);
            getActivity().startActivity(intent);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
