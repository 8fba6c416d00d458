/*
 * Wraps the platform LocationManager in a single shared instance that hands a location to a
 * LocationCallBack. getInstance builds that instance once, through a reflectively resolved
 * constructor taking the context. getCurrentLocation picks an executor and checks a reflectively
 * resolved flag. It then delivers the last known fix, or a freshly requested one, or null, each
 * through a callback method looked up by name. Class names, method names and strings are rebuilt
 * at run time by decode loops from seeds and masks, and reflective failures are unwrapped and
 * rethrown unchecked.
 */
package tw.com.eldevan.www.familymark.jbunimini.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.ExecutorCompat;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import app.ui.CodecStrategy;
import app.ui.EntropySource;
import codec.KeySource;
import codec.KeyedDecoder;
import codec.NoiseSource;
import app.ui.RandomSource;
import codec.SaltSource;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.ShortTable;
import app.ui.StringCursor;
import codec.StringDecoder;
import codec.TextDecoder;

public class LocationHandler
{
  /**
   * Held softly so the cached singleton does not by itself keep the context alive; it is only
   * written here, never read back.
   */
  private SoftReference<Context> reference ;
  /**
   * Obtained once in the constructor and reused by every location query and by isLocationEnabled.
   */
  private LocationManager locationManager;
  /**
   * Starts with the decoded default and can be replaced through setLocationProvider; it is read at
   * query time, so a change affects later calls.
   */
  private String provider ;
  /**
   * The one shared instance, written under the class lock in getInstance.
   */
  @SuppressLint("StaticFieldLeak")
  private static LocationHandler handler ;



  /**
   * Private, so instances come only from getInstance, which reaches it through reflection.
   */
  private LocationHandler(Context context)
  {
    // Default provider, decoded from an encoded string
    int baseMask = ~2082781226 & 0xf63a8cc | ~258189516 & 0x7c24b82a;
    int stepKey = SeedSource.nextInt();
    int stepMask = ~-1794626836 & stepKey | ~stepKey & 0x95082aec;
    short base = (short) (SeedSource.nextInt() ^ (baseMask | 0x8cb8b6c5) & (~baseMask | ~-1934051643));
    int stepSeed = SeedSource.nextInt();
    short step = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
    // The buffer is sized from the source string's length, and index counts the entries actually
    // filled, so new String(chars, 0, index) uses just that prefix.
    int[] chars = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    // Each code from the cursor picks its own CodecStrategy, which turns the code into a number
    // and turns the adjusted number back into a char.
    while (cursor.hasNext()) {
      int code = cursor.next();
      CodecStrategy codec = CodecStrategy.forCode(code);
      int value = codec.decode(code);
      // ShortTable is indexed modulo its length, so strings longer than the table reuse its
      // entries cyclically.
      short key = ShortTable.values[index % ShortTable.values.length];
      // The offset grows linearly with position, for example base 3, step 2, index 4 gives 3 + 3 +
      // 8 = 14, which is XORed with the table entry for that position before being added to the
      // value.
      int offset = base + base + index * step;
      chars[index] = codec.encode((key ^ offset) + value);
      index++;
    }
    this.provider = new String(chars, 0, index);
    int serviceSeed = SeedGenerator.nextInt();
    int serviceMask = ~1149307458 & serviceSeed | ~serviceSeed & 0x44810a42;
    int serviceKey = SeedGenerator.nextInt();
    // The system service name passed here comes from a separate decoder keyed by the XOR of two
    // seeds.
    this.locationManager = (LocationManager) context.getSystemService(StringDecoder.decode("",
            (short) ((serviceKey | serviceMask) & (~serviceKey | ~serviceMask))));
    // The context is stored only after the manager has been fetched from it.
    this.reference = new SoftReference<>(context) ;
  }

  /**
   * Lazily creates the shared instance on first call and returns the cached one afterwards,
   * ignoring the context passed on later calls.
   */
  public static LocationHandler getInstance(Context context)
  {
    try {
      // First, unlocked check skips the lock once the instance exists.
      if (LocationHandler.handler == null) {
        synchronized (LocationHandler.class) {
          // Second check inside the lock stops two threads that both passed the first check from
          // each building an instance.
          if (LocationHandler.handler == null) {
            // The instance is created reflectively from encoded class names
            int baseMask = (0x2bfcb1 | 0xffd4202e) & (~2882737 | ~-2875346);
            int stepKey = ~168881623 & 0x2ed0caa5 | ~785435301 & 0xa10edd7;
            int stepMask = (stepKey | 0xdb3f99a6) & (~stepKey | ~-616588890);
            int baseSeed = SeedSource.nextInt();
            short base = (short) (~baseMask & baseSeed | ~baseSeed & baseMask);
            int stepSeed = SeedSource.nextInt();
            short step = (short) ((stepSeed | stepMask) & (~stepSeed | ~stepMask));
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
              int code = cursor.next();
              CodecStrategy codec = CodecStrategy.forCode(code);
              int value = codec.decode(code);
              // Each position subtracts base plus its index plus step; for example base 5, index
              // 2, step 1 subtracts 8 from the decoded value.
              chars[index] = codec.encode(value - (base + index) - step);
              index++;
            }
            String className = new String(chars, 0, index);
            Class<?> aClass = Class.forName(className);
            int paramMask = ~1134966626 & 0x768c9e44 | ~1988927044 & 0x43a63762;
            int paramKey = (paramMask | 0xcad520e4) & (~paramMask | ~-892002076);
            int paramSeed = SeedGenerator.nextInt();
            short paramBase = (short) (~paramKey & paramSeed | ~paramSeed & paramKey);
            int[] paramChars = new int["".length()];
            StringCursor paramCursor = new StringCursor("");
            int paramIndex = 0;
            while (paramCursor.hasNext()) {
              int code = paramCursor.next();
              CodecStrategy codec = CodecStrategy.forCode(code);
              paramChars[paramIndex] = codec.encode(paramBase + paramIndex + codec.decode(code));
              paramIndex++;
            }
            // The single parameter type is itself loaded by name, and the constructor is matched
            // against it exactly.
            Class<?>[] parameterTypes = {Class.forName(new String(paramChars, 0, paramIndex))};
            Constructor<?> constructor = aClass.getDeclaredConstructor(parameterTypes);
            Object instance;
            try {
              // setAccessible is needed because the matched constructor may be private, as this
              // class's own constructor is.
              constructor.setAccessible(true);
              instance = constructor.newInstance(new Object[]{context});
            } catch (InvocationTargetException e) {
              // Unwrapping the cause means a failure inside the constructor surfaces as itself
              // rather than as the reflection wrapper.
              throw e.getCause();
            }
            LocationHandler.handler = (LocationHandler) instance;
          }
        }
      }
      return LocationHandler.handler ;
    } catch (Throwable e) {
      // Any failure, checked or not, leaves this method unchecked; the throw form tells the
      // compiler the method ends here.
      throw sneakyThrow(e);
    }
  }

  public void setLocationProvider(String provider)
  {
    this.provider = provider ;
  }
  /**
   * Delivers one location to back through one of three paths; with a null looper, the executor
   * posts to the calling thread's looper.
   */
  @SuppressLint("MissingPermission")
  public void getCurrentLocation(Looper looper,final LocationCallBack back)
  {
    try {
      Executor executor = null ;
      if(looper == null)
      {
        executor = ExecutorCompat.create(new Handler(Looper.myLooper())) ;
      }else
      {
        executor = ExecutorCompat.create(new Handler(looper));
      }
      int classSeed = RandomSource.nextInt();
      int classMask = (classSeed | 0x86e4a066) & (~classSeed | ~-2031837082);
      // Constant-only masks evaluate to fixed values at run time; only the seeds vary the keys.
      int stepKey = (0x5a6d4b69 | 0x57b6ae73) & (~1517112169 | ~1471590003);
      int stepMask = (stepKey | 0xf22409a6) & (~stepKey | ~-232519258);
      int baseSeed = SeedGenerator.nextInt();
      short classBase = (short) ((baseSeed | classMask) & (~baseSeed | ~classMask));
      int stepSeed = SeedGenerator.nextInt();
      short classStep = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
      int[] classChars = new int["".length()];
      StringCursor classCursor = new StringCursor("");
      int classIndex = 0;
      while (classCursor.hasNext()) {
        int code = classCursor.next();
        CodecStrategy codec = CodecStrategy.forCode(code);
        int value = codec.decode(code);
        short key = ShortTable.values[classIndex % ShortTable.values.length];
        int offset = classIndex * classStep + classBase;
        // (key | offset) & (~key | ~offset) equals key ^ offset, so each value is reduced by the
        // table entry XORed with index * step + base.
        classChars[classIndex] = codec.encode(value - ((key | offset) & (~key | ~offset)));
        classIndex++;
      }
      Class<?> executorClass = Class.forName(new String(classChars, 0, classIndex));
      int methodSeed = EntropySource.nextInt();
      int methodMask = ~-112941555 & 0x4fa5dac4 | ~1336269508 & 0xf944a60d;
      // The no-arg method found here is invoked on this instance, and its Boolean result chooses
      // between the enabled and disabled paths below.
      Method getMethod = executorClass.getMethod(TextDecoder.decode("",
              (short) (KeySource.nextInt() ^ (~methodMask & methodSeed | ~methodSeed & methodMask))), new Class[0]);
      Boolean isEnable;
      try {
        getMethod.setAccessible(true);
        isEnable = (Boolean) getMethod.invoke(this, new Object[0]);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (isEnable == true)
      {
        // A cached fix, when the manager has one for the current provider, is delivered without
        // waiting on a new request.
        Location sarchLocation = this.locationManager.getLastKnownLocation(this.provider) ;
        if(sarchLocation == null)
        {
          // Asynchronous request; the lambda runs later on the executor chosen above, so back is
          // called on that looper's thread rather than inside this call.
          LocationManagerCompat.getCurrentLocation(this.locationManager,this.provider, new CancellationSignal(), executor, location -> {
            try {
              int callBackMask = ~-12688436 & 0xc19828 | ~12687400 & ~0xc19c33;
              int callBackSeed = EntropySource.nextInt();
              Class<?> callBackClass = Class.forName(TextDecoder.decode("",
                      (short) (~callBackMask & callBackSeed | ~callBackSeed & callBackMask)));
              int typeKey = ~832183017 & 0x21250137 | ~556073271 & 0x319a1ae9;
              int typeBaseMask = ~280958139 & typeKey | ~typeKey & 0x10bf14bb;
              int typeStepMask = (0x73d0e87c | 0x616f2acb) & (~1943070844 | ~1634675403) ^ 0x12bfff93;
              int typeBaseSeed = RandomSource.nextInt();
              short typeBase = (short) (~typeBaseMask & typeBaseSeed | ~typeBaseSeed & typeBaseMask);
              int typeStepSeed = RandomSource.nextInt();
              short typeStep = (short) (~typeStepMask & typeStepSeed | ~typeStepSeed & typeStepMask);
              int[] typeChars = new int["".length()];
              StringCursor typeCursor = new StringCursor("");
              int typeIndex = 0;
              while (typeCursor.hasNext()) {
                int code = typeCursor.next();
                CodecStrategy codec = CodecStrategy.forCode(code);
                // Here the shift is index * typeStep XORed with typeBase, not added.
                typeChars[typeIndex] = codec.encode(codec.decode(code) - (typeIndex * typeStep ^ typeBase));
                typeIndex++;
              }
              Class<?>[] parameterTypes = {Class.forName(new String(typeChars, 0, typeIndex))};
              int nameSeed = SaltSource.nextInt();
              int nameKey = (0x2e200420 | 0x9063249a) & (~773850144 | ~-1872550758);
              int nameMask = ~nameKey & nameSeed | ~nameSeed & nameKey;
              short nameBase = (short) (EntropySource.nextInt() ^ (0x40befd70 ^ 0xbf4174e5));
              int nameStepSeed = EntropySource.nextInt();
              short nameStep = (short) (~nameMask & nameStepSeed | ~nameStepSeed & nameMask);
              int[] nameChars = new int["".length()];
              StringCursor nameCursor = new StringCursor("");
              int nameIndex = 0;
              while (nameCursor.hasNext()) {
                int code = nameCursor.next();
                CodecStrategy codec = CodecStrategy.forCode(code);
                int shifted = codec.decode(code) - (nameBase + nameIndex);
                nameChars[nameIndex] = codec.encode(shifted + nameStep);
                nameIndex++;
              }
              // The callback method is looked up public by name and the single parameter type
              // decoded just above, and then invoked with the fresh location.
              java.lang.reflect.Method propertyMethod = callBackClass.getMethod(new String(nameChars, 0, nameIndex), parameterTypes);
              try {
                propertyMethod.setAccessible(true);
                propertyMethod.invoke(back, new Object[]{location});
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            } catch (Throwable e1) {
              // Exceptions inside the lambda are rethrown unchecked on the executor thread, not to
              // the original caller.
              throw sneakyThrow(e1);
            }
          });
        }else
        {
              int sarchMask = (0x30ea74e9 | 0x30ea7427) & (~820671721 | ~820671527);
              int sarchStepKey = ~2067193402 & 0x4ab7225b | ~1253515867 & 0x7b36de3a;
              int sarchSeed = RandomSource.nextInt();
              short sarchBase = (short) ((sarchSeed | sarchMask) & (~sarchSeed | ~sarchMask));
              short sarchStep = (short) (RandomSource.nextInt() ^ (~830583029 & sarchStepKey | ~sarchStepKey & 0x3181b0f5));
              int[] sarchChars = new int["".length()];
              StringCursor sarchCursor = new StringCursor("");
              int sarchIndex = 0;
              while (sarchCursor.hasNext()) {
                int code = sarchCursor.next();
                CodecStrategy codec = CodecStrategy.forCode(code);
                int value = codec.decode(code);
                int offset = sarchIndex * sarchStep;
                // Like the other loops, ~a & b | ~b & a is a ^ b, so the value is reduced by
                // sarchIndex * sarchStep XORed with sarchBase.
                sarchChars[sarchIndex] = codec.encode(value - (~sarchBase & offset | ~offset & sarchBase));
                sarchIndex++;
              }
              Class<?> sarch = null;
              sarch = Class.forName(new String(sarchChars, 0, sarchIndex));
              int typeKey = ~267417208 & 0xffda248 | ~268280392 & 0xff07678;
              int typeMask = ~-889427 & typeKey | ~typeKey & ~0xd9252;
              int typeSeed = SeedGenerator.nextInt();
              // The parameter type name here comes from KeyedDecoder with two separate
              // seed-derived keys.
              Class<?>[] parameterTypes = {Class.forName(KeyedDecoder.decode("",
                      (short) ((typeSeed | typeMask) & (~typeSeed | ~typeMask)),
                      (short) (SeedGenerator.nextInt() ^ (~-1630358392 & 0x612d2357 | ~1630348119 & 0x9ed2b488))))};
              int nameBaseMask = 0x28fca42f ^ 0xd7031f64;
              int nameKey = (0x1bd7e3 | 0x3d42d9f2) & (~1824739 | ~1027791346);
              int nameStepMask = (nameKey | 0xc2a6c2e3) & (~nameKey | ~-1029258525);
              int nameSeed = NoiseSource.nextInt();
              short nameBase = (short) ((nameSeed | nameBaseMask) & (~nameSeed | ~nameBaseMask));
              int nameStepSeed = NoiseSource.nextInt();
              short nameStep = (short) (~nameStepMask & nameStepSeed | ~nameStepSeed & nameStepMask);
              int[] nameChars = new int["".length()];
              StringCursor nameCursor = new StringCursor("");
              int nameIndex = 0;
              while (nameCursor.hasNext()) {
                int code = nameCursor.next();
                CodecStrategy codec = CodecStrategy.forCode(code);
                nameChars[nameIndex] = codec.encode(nameBase + nameIndex + codec.decode(code) - nameStep);
                nameIndex++;
              }
              java.lang.reflect.Method methodLo = sarch.getMethod(new String(nameChars, 0, nameIndex), parameterTypes);
              try {
                methodLo.setAccessible(true);
                // The cached location is passed synchronously on the calling thread.
                methodLo.invoke(back, new Object[]{sarchLocation});
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }

      }else
      {
            // Disabled path: the same lookup pattern is repeated, but the callback receives null
            // instead of a location.
            short sarchBase = (short) (SaltSource.nextInt() ^ (0x6be1da53 | 0x941e4f53) & (~1809963603 | ~-1809952941));
            int[] sarchChars = new int["".length()];
            StringCursor sarchCursor = new StringCursor("");
            int sarchIndex = 0;
            while (sarchCursor.hasNext()) {
              int code = sarchCursor.next();
              CodecStrategy codec = CodecStrategy.forCode(code);
              sarchChars[sarchIndex] = codec.encode(codec.decode(code) - (sarchBase + sarchIndex));
              sarchIndex++;
            }
            Class<?> sarch = null;
            sarch = Class.forName(new String(sarchChars, 0, sarchIndex));
            int typeKey = ~997015596 & 0x1d13eb59 | ~487844697 & 0x3b6d402c;
            int typeMask = (typeKey | 0xd9817a36) & (~typeKey | ~-645825994);
            int typeSeed = SaltSource.nextInt();
            short typeBase = (short) ((typeSeed | typeMask) & (~typeSeed | ~typeMask));
            int[] typeChars = new int["".length()];
            StringCursor typeCursor = new StringCursor("");
            int typeIndex = 0;
            while (typeCursor.hasNext()) {
              int code = typeCursor.next();
              CodecStrategy codec = CodecStrategy.forCode(code);
              int value = codec.decode(code);
              // Every position adds twice typeBase plus its index, for example typeBase 4 at index
              // 3 adds 11.
              int offset = typeBase + typeBase + typeIndex;
              typeChars[typeIndex] = codec.encode(offset + value);
              typeIndex++;
            }
            Class<?>[] parameterTypes = {Class.forName(new String(typeChars, 0, typeIndex))};
            int nameMask = (~1340947505 & 0x6fa0ca5 | ~117050533 & 0x4fed3c31) ^ 0x491725f7;
            int nameSeed = RandomSource.nextInt();
            java.lang.reflect.Method methodLo = sarch.getMethod(StringDecoder.reveal("",
                    (short) ((nameSeed | nameMask) & (~nameSeed | ~nameMask))), parameterTypes);
            try {
              methodLo.setAccessible(true);
              // A null argument inside the Object array reaches the method as a null parameter;
              // passing bare null would instead mean no arguments.
              methodLo.invoke(back, new Object[]{null});
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
        }

      } catch (Throwable e) {
        // Reflection failures and errors from any path except the asynchronous callback surface
        // here unchecked.
        throw sneakyThrow(e);
      }
    }

  /**
   * Delegates to the compat helper, which works across platform versions for the manager fetched
   * in the constructor.
   */
  public boolean isLocationEnabled()
  {
    return LocationManagerCompat.isLocationEnabled(locationManager) ;
  }

  /**
   * Static, so it needs no instance; the context must be able to start the activity for the
   * decoded action.
   */
  public static void toSettingLocation(Context context)
  {
    Intent intent = new Intent();
    int actionSeed = SeedSource.nextInt();
    int actionKey = (0x7e02be0e | 0xeb0aa020) & (~2114108942 | ~-351625184);
    int actionMask = ~actionKey & actionSeed | ~actionSeed & actionKey;
    int actionXor = KeySource.nextInt();
    // The action string comes from TextDecoder.reveal, keyed by the XOR of a seed-derived mask
    // with another seed.
    intent.setAction(TextDecoder.reveal("",
            (short) (~actionMask & actionXor | ~actionXor & actionMask)));
    // Launching from a non-activity context may require the new-task flag, which this intent does
    // not set.
    context.startActivity(intent);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to the type parameter is unchecked and erased, so at call sites T is inferred as
    // RuntimeException and the compiler demands no throws clause, while the original throwable is
    // thrown unchanged.
    throw (T) thrown;
  }
}
