// Stand-in for the com.garvevio iBeacon protocol library (outside SDK, not served): answer to a settings read (no caller reads it).
package com.garvevio.ibeacon.protocol;

public interface IBeaconReadListener {
}
