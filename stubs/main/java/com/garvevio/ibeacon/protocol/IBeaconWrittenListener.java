// Stand-in for the com.garvevio iBeacon protocol library (outside SDK, not served): answer to a settings write.
package com.garvevio.ibeacon.protocol;

public interface IBeaconWrittenListener {
	void writtenDown(int writtenDownStatus, String message);
}
