/*
 * Loads and verifies the app's license once, in the constructor, under a static lock. The
 * constructor stores the package name, builds a verifier whose checkId matches license ids against
 * that name, reads the first line of the license asset, and verifies it with a key that Encoder
 * builds from TableData and RANDOM_SEED. Verification, expiry and other license failures become
 * CGException codes 25130, 25131 and 25134. The verified license is wrapped in FastIdLicense, and
 * the two query methods return false whenever a lookup throws.
 */
package com.miterio.cgimagerecognitioncore.control.license;

import android.app.Activity;

import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cglicense.exception.CGLicenseException;
import com.miterio.cglicense.exception.verify.CGLicenseExpiredException;
import com.miterio.cglicense.exception.verify.CGLicenseVerifyException;
import com.miterio.loggercore.CGLogger;

import codec.Base64Decoder;
import core_f.License;
import core_f.LicenseVerifier;
import core_g.LicenseNotFoundException;
import core_g.LicenseNotIntException;
import ixrenex.Encoder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenseManager {

    private static final String TAG = "LicenseManager";
    private static final long RANDOM_SEED = -1516089443601937129L;
    private static final short[][] TableData = {
            {-104, 75, 11, 89, -64, 22, 32, 103},
            {113, 122, 85, -35, 123, 33, 85, -68},
            {66, 86, 125, 88, 109, 45, 111, 44},
            {93, 33, 46, 84, 23, 103, -84, 61},
            {90, 61, 96, 84, 116, -86, -17, 113},
            {84, 127, 62, 12, -72, 127, 73, 111},
            {39, 19, 105, 36, 82, 124, 77, 118},
            {70, 111, 77, 113, -56, -2, 48, 83}
    };
    private final FastIdLicense licenseQuery;
    private final LicenseVerifier cgLicense;
    /**
     * Static, so construction is serialized across all LicenseManager instances.
     */
    private final static Object LICENSE_LOCK = new Object();
    /**
     * checkId reads this field, so getAppId must fill it in before verify runs.
     */
    private String appId = "";

    /**
     * This constructor will read the license and verify it.
     */
    public LicenseManager(Activity activity) throws CGException {
        synchronized (LICENSE_LOCK) {
            try {
                getAppId(activity);
                cgLicense = new LicenseVerifier() {
                    @Override
                    public void checkId(String checkingId) throws CGLicenseVerifyException {
                        if (checkingId == null) {
                            throw new CGLicenseVerifyException("License id is null");
                        } else {
                            // Ids are separated by ';', an id ending in ".*" matches by prefix
                            String[] allId = checkingId.split(";");
                            boolean idEqual = false;
                            for (String currentId : allId) {
                                Pattern pattern = Pattern.compile("(.*\\.)\\*$", Pattern.CASE_INSENSITIVE);
                                Matcher matcher = pattern.matcher(currentId);
                                if (matcher.find()) {
                                    // The captured prefix keeps its trailing dot, so "com.b.*"
                                    // matches "com.b.x" but not "com.bx"; startsWith is
                                    // case-sensitive.
                                    String idPrefix = matcher.group(1);
                                    if (appId.startsWith(idPrefix)) {
                                        idEqual = true;
                                    }
                                } else if (appId.equals(currentId)) {
                                    idEqual = true;
                                }
                            }

                            // Package names starting with com.miterio are accepted whatever
                            // ids the license lists.
                            if (idEqual || appId.startsWith("com.miterio")) {
                                idEqual = true;
                            }
                            if (!idEqual) {
                                throw new CGLicenseVerifyException("APP ID not correct.Current id: [" + appId + "]");
                            }
                        }
                    }
                };


                String licenseString = readLicenseFile(activity);
                License license = verify(licenseString);
                this.licenseQuery = new FastIdLicense(license);
            } catch (CGLicenseVerifyException e) {
                throw new CGException(25130, e.getMessage());
            } catch (CGLicenseExpiredException e) {
                throw new CGException(25131, e.getMessage());
            } catch (CGLicenseException e) {
                throw new CGException(25134, e.getMessage());
            }

        }
    }

    private void getAppId(Activity activity) throws CGException {
        appId = activity.getApplication().getPackageName();
        CGLogger.i("App Id: " + appId);
        // An empty package name is rejected before any verification is attempted.
        if ("".equals(appId)) {
            throw new CGException(25130, "Can't get APP ID");
        }
    }

    /**
     * Opens the asset whose name is Base64-decoded at runtime and returns only its first line; an
     * empty file yields null.
     */
    private String readLicenseFile(Activity activity) throws CGException {
        String licenseString;
        try {
            InputStream inputReader = activity.getAssets().open(Base64Decoder.decode("RmFzdElETW9iaWxlLmxpYw=="));
            InputStreamReader inputStreamReader = new InputStreamReader(inputReader);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            licenseString = bufferedReader.readLine();
        } catch (Exception e) {
            CGLogger.e(TAG, "[license error]: " + e.getMessage());
            throw new CGException(25130, "License is not working: " + e.getMessage());
        }
        return licenseString;
    }

    private License verify(String licenseString) throws CGLicenseException {
        // The verification key is rebuilt from TableData and RANDOM_SEED on each call and trimmed
        // before use; it returns the parsed License or throws a CGLicenseException.
        return cgLicense.verify(Encoder.encode(TableData, RANDOM_SEED).trim(), licenseString);
    }

    /**
     * Any lookup failure yields false, so a type or core that the license does not list is
     * refused.
     */
    public boolean isCoreAllowForEdgeDetect(int type, int core) {
        boolean allow = false;
        try {
            allow = licenseQuery.isCoreAllowForEdgeDetect(type, core);
        } catch (LicenseNotFoundException | LicenseNotIntException ignored) {
        }
        return allow;
    }

    public boolean isCoreAllowForRecognizer(int type, int core) {
        boolean allow = false;
        try {
            allow = licenseQuery.isCoreAllowForRecognizer(type, core);
        } catch (LicenseNotFoundException | LicenseNotIntException ignored) {
        }
        return allow;
    }
}
