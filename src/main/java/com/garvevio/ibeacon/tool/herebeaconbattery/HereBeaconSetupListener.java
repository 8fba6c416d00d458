package com.garvevio.ibeacon.tool.herebeaconbattery;

import com.garvevio.ibeacon.protocol.IBeaconWrittenListener;

/**
 * Adds nothing to IBeaconWrittenListener; it only redeclares writtenDown for this package.
 */
public interface HereBeaconSetupListener extends IBeaconWrittenListener {
	@Override
	void writtenDown(int writtenDownStatus, String message);
}
