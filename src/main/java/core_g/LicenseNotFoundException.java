/*
 * Signals that a license query path names a key absent from the JSON.
 */
package core_g;

import com.miterio.cglicense.exception.CGLicenseException;

public class LicenseNotFoundException extends CGLicenseException {

	public LicenseNotFoundException( String msg) {
		super( msg);
	}

}
