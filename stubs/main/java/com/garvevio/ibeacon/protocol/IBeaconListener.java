// Stand-in for the com.garvevio iBeacon protocol library (outside SDK, not served): scan callbacks.
package com.garvevio.ibeacon.protocol;

import java.util.ArrayList;

public interface IBeaconListener {
	void searchState(int scanStatus);
	void operationError(int errorCode);
	void beaconFound(IBeacon beacon);
	void beaconsFound(ArrayList<IBeacon> beacons);
	void enterRegion(IBeacon region);
	void exitRegion(IBeacon region);
}
