/*
 * Signals that a license value is not an int or an int array.
 */
package core_g;

import com.miterio.cglicense.exception.CGLicenseException;

public class LicenseNotIntException extends CGLicenseException {

	public LicenseNotIntException( String message) {
		super( message);
	}

}
