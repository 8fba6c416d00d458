/*
 * A sibling of the expired case; catch it before CGLicenseException to tell a failed verification
 * apart.
 */
package com.miterio.cglicense.exception.verify;

import com.miterio.cglicense.exception.CGLicenseException;

/**
 * The license signature, file or id does not verify.
 */
public class CGLicenseVerifyException extends CGLicenseException {
    public CGLicenseVerifyException(String message) {
        super(message);
    }
}
