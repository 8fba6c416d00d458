// Stand-in for the com.garvevio iBeacon protocol library (outside SDK, not served): one iBeacon advertisement.
package com.garvevio.ibeacon.protocol;

public class IBeacon {
	private final byte[] uuid;
	private final int major, minor, txPower, rssi;
	private final String macAddress;
	private int battery;

	public IBeacon(byte[] uuid, int major, int minor, int txPower, int rssi, String macAddress) {
		this.uuid = uuid; this.major = major; this.minor = minor; this.txPower = txPower; this.rssi = rssi; this.macAddress = macAddress;
	}

	/** Reads the Apple iBeacon frame (manufacturer data 4C 00 02 15) out of a BLE scan record; null when there is none. */
	public static IBeacon fromScanRecord(byte[] record, int rssi, String macAddress) {
		int i = 0;
		while (record != null && i + 1 < record.length && record[i] != 0) {
			int len = record[i] & 0xFF, type = record[i + 1] & 0xFF, d = i + 2;
			if (type == 0xFF && len >= 26 && d + 24 < record.length && record[d] == 0x4C && record[d + 1] == 0
					&& record[d + 2] == 0x02 && record[d + 3] == 0x15) {
				byte[] uuid = new byte[16];
				System.arraycopy(record, d + 4, uuid, 0, 16);
				int major = ((record[d + 20] & 0xFF) << 8) | (record[d + 21] & 0xFF);
				int minor = ((record[d + 22] & 0xFF) << 8) | (record[d + 23] & 0xFF);
				return new IBeacon(uuid, major, minor, record[d + 24], rssi, macAddress);
			}
			i += len + 1;
		}
		return null;
	}

	public String getUuidHexStringDashed() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < uuid.length; i++) {
			if (i == 4 || i == 6 || i == 8 || i == 10) s.append('-');
			s.append(String.format("%02x", uuid[i]));
		}
		return s.toString();
	}

	public int getMajor() { return major; }
	public int getMinor() { return minor; }
	/** The iBeacon frame carries no battery level: 0. */
	public int getBattery() { return battery; }

	boolean sameAs(IBeacon o) {
		return getUuidHexStringDashed().equals(o.getUuidHexStringDashed()) && major == o.major && minor == o.minor;
	}
}
