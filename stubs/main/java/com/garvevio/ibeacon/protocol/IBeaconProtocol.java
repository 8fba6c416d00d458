// Stand-in for the com.garvevio iBeacon protocol library (outside SDK, not served): BLE scan for iBeacon frames.
package com.garvevio.ibeacon.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Scans for SCANNING_PERIOD ms, reports each new beacon as it is seen and the whole list when the period ends. */
public class IBeaconProtocol {
	public static final int SEARCH_STOPPED = 0, SEARCH_STARTED = 1, ERROR_NO_BLUETOOTH = 1;
	public static int SCANNING_PERIOD = 3000;
	private static IBeaconProtocol instance;

	private final BluetoothAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<IBeacon> found = new ArrayList<>();
	private IBeaconListener listener;
	private boolean scanning;

	private final BluetoothAdapter.LeScanCallback callback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			final IBeacon beacon = IBeacon.fromScanRecord(scanRecord, rssi, device == null ? "" : device.getAddress());
			if (beacon != null) handler.post(new Runnable() {
				@Override
				public void run() { onBeacon(beacon); }
			});
		}
	};

	private final Runnable endOfPeriod = new Runnable() {
		@Override
		public void run() {
			stopScan();
			if (listener != null) listener.beaconsFound(new ArrayList<>(found));
		}
	};

	private IBeaconProtocol(BluetoothAdapter adapter) {
		this.adapter = adapter;
	}

	public static IBeaconProtocol getInstance(Context context) {
		if (instance == null) {
			BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
			instance = new IBeaconProtocol(manager == null ? null : manager.getAdapter());
		}
		return instance;
	}

	public void setListener(IBeaconListener listener) {
		this.listener = listener;
	}

	public boolean isScanning() {
		return scanning;
	}

	public void scanIBeacons(boolean enable) {
		handler.removeCallbacks(endOfPeriod);
		if (!enable) {
			stopScan();
			return;
		}
		if (adapter == null || !adapter.isEnabled()) {
			if (listener != null) listener.operationError(ERROR_NO_BLUETOOTH);
			return;
		}
		found.clear();
		scanning = adapter.startLeScan(callback);
		if (listener != null) listener.searchState(scanning ? SEARCH_STARTED : SEARCH_STOPPED);
		if (scanning) handler.postDelayed(endOfPeriod, SCANNING_PERIOD);
	}

	/** Reads a beacon's settings over GATT: a device connection, not rebuilt here; nothing is answered. */
	public void readHereBeacon(String uuid, IBeaconReadListener readListener) {
	}

	void onBeacon(IBeacon beacon) {
		if (!scanning) return;
		for (IBeacon b : found) if (b.sameAs(beacon)) return;
		found.add(beacon);
		if (listener != null) listener.beaconFound(beacon);
	}

	private void stopScan() {
		if (scanning && adapter != null) adapter.stopLeScan(callback);
		if (scanning && listener != null) listener.searchState(SEARCH_STOPPED);
		scanning = false;
	}
}
