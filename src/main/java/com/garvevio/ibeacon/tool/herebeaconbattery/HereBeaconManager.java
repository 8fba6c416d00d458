package com.garvevio.ibeacon.tool.herebeaconbattery;

import android.content.Context;

import com.garvevio.ibeacon.protocol.IBeacon;
import com.garvevio.ibeacon.protocol.IBeaconListener;
import com.garvevio.ibeacon.protocol.IBeaconProtocol;
import com.garvevio.ibeacon.protocol.IBeaconReadListener;

import java.util.ArrayList;

/**
 * Process-wide singleton that wraps IBeaconProtocol and forwards its beacon callbacks to a single
 * HereBeaconListener.
 */
public class HereBeaconManager implements IBeaconListener {

	private static HereBeaconManager hereBeaconManager = null;

	private IBeaconProtocol iBeaconProtocol = null;

	private int SCANNING_PERIOD = 3000;
	
	private HereBeaconListener hereBeaconListener;

	private HereBeaconManager() {

	}

	/**
	 * Only the first call builds the instance and registers it as the protocol listener; later
	 * calls ignore the context and return the same object. Without a protocol it returns null and
	 * builds nothing, so the next call tries again.
	 */
	public static HereBeaconManager getInstance(Context context) {

		if (hereBeaconManager == null) {
			hereBeaconManager = new HereBeaconManager();

			hereBeaconManager.iBeaconProtocol = IBeaconProtocol
					.getInstance(context);

			if (hereBeaconManager.iBeaconProtocol == null) {
				hereBeaconManager = null;
				return null;
			}

			hereBeaconManager.iBeaconProtocol
					.setListener(hereBeaconManager);

		}
		return hereBeaconManager;
	}

	public HereBeaconListener getHereBeaconListener() {
		return hereBeaconListener;
	}

	/**
	 * Only one listener is held; setting a new one replaces the old, and null stops forwarding.
	 */
	public void setHereBeaconListener(HereBeaconListener hereBeaconReceivedListener) {
		this.hereBeaconListener = hereBeaconReceivedListener;
	}

	/**
	 * Stored only here; it reaches the protocol on the next start() that actually begins a scan.
	 */
	public void setScanPeriod(int period) {
		SCANNING_PERIOD = period;
	}

	/**
	 * Does nothing while a scan is running, so repeated calls neither restart it nor apply a new
	 * period.
	 */
	public synchronized void start() {
		if (iBeaconProtocol == null)
			return;

		if (iBeaconProtocol.isScanning())
			return;

		// The protocol's period is static, so this value applies to every user of IBeaconProtocol.
		IBeaconProtocol.SCANNING_PERIOD = SCANNING_PERIOD;
		iBeaconProtocol.scanIBeacons(true);
	}

	public void stop() {
		iBeaconProtocol.scanIBeacons(false);
	}

	@Override
	public void searchState(int scanStatus) {
	}

	@Override
	public void operationError(int errorCode) {
	}

	@Override
	public void beaconFound(IBeacon beacon) {
		
		// Callbacks that arrive before a listener is set are dropped.
		if (hereBeaconListener != null) {
			hereBeaconListener.onHereBeaconReceived(beacon);
		}
	}

	@Override
	public void beaconsFound(ArrayList<IBeacon> beacons) {
		
		if (hereBeaconListener != null) {
			hereBeaconListener.onHereBeaconListReceived(beacons);
		}
	}

	public void readHereBeacon(String uuid, IBeaconReadListener runTimeBeaconReadListener) {
		iBeaconProtocol.readHereBeacon(uuid, runTimeBeaconReadListener);
	}

	@Override
	public void enterRegion(IBeacon region) {
		
	}

	@Override
	public void exitRegion(IBeacon region) {
		
	}

}
