package com.garvevio.ibeacon.tool.herebeaconbattery;

import com.garvevio.ibeacon.protocol.IBeacon;

import java.util.ArrayList;

/**
 * Receives the beacons passed on by HereBeaconManager, either one at a time or as a whole list
 * from one scan.
 */
public interface HereBeaconListener {

	void onHereBeaconListReceived(ArrayList<IBeacon> mIBeacons);

	void onHereBeaconReceived(IBeacon mIBeacon);
}
