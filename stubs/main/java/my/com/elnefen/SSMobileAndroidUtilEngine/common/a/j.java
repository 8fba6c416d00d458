// Stand-in for the bank SDK's tracker (my.com.elnefen, not served): keeps the values it is given and the time its timer started.
package my.com.elnefen.SSMobileAndroidUtilEngine.common.a;

import java.util.ArrayList;
import java.util.List;

public class j {
	private final List<String> geoLocations = new ArrayList<>();
	private long timerStartedAt;

	/** Resets the cached data. */
	public void h() {
		geoLocations.clear();
	}

	/** Starts the timer. */
	public void d() {
		timerStartedAt = System.currentTimeMillis();
	}

	/** Records a transaction geo location. */
	public void h(String url) {
		geoLocations.add(url);
	}
}
