/*
 * Checked, so callers must catch or declare it; the message is the only detail it carries.
 */
package com.miterio.cglicense.exception;

/**
 * A license could not be read, parsed or queried.
 */
public class CGLicenseException extends Exception {
    public CGLicenseException(String message) {
        super(message);
    }
}
