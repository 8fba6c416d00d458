/*
 * A subclass of the base license exception, so a catch of CGLicenseException also takes this one.
 */
package com.miterio.cglicense.exception.verify;

import com.miterio.cglicense.exception.CGLicenseException;

/**
 * The license has expired.
 */
public class CGLicenseExpiredException extends CGLicenseException {
    public CGLicenseExpiredException(String message) {
        super(message);
    }
}
