/*
 * Reads the license's "AllowedCore" list for a given type under the EdgeDetect or Recognizer
 * section and reports whether a core number appears in it. A missing entry or a non-integer value
 * surfaces as the query's exceptions.
 */
package com.miterio.cgimagerecognitioncore.control.license;

import core_f.License;
import core_g.LicenseNotFoundException;
import core_g.LicenseNotIntException;

public class FastIdLicense extends License {

    public FastIdLicense(License license) {
        super(license);
    }

    public FastIdLicense(String licenses) {
        super(licenses);
    }

    public boolean isCoreAllowForEdgeDetect(int type, int core) throws LicenseNotFoundException, LicenseNotIntException {
        return this.query("EdgeDetect", "Types", String.valueOf(type), "AllowedCore").contains(core);
    }

    public boolean isCoreAllowForRecognizer(int type, int core) throws LicenseNotFoundException, LicenseNotIntException {
        return this.query("Recognizer", "Types", String.valueOf(type), "AllowedCore").contains(core);
    }
}
