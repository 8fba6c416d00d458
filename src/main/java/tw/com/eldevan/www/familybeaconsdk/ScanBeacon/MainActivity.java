package tw.com.eldevan.www.familybeaconsdk.ScanBeacon;

import android.app.Activity;
import android.os.Bundle;

import tw.com.eldevan.www.familybeaconsdk.R;

/**
 * Only inflates the beaconsdk_main layout.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beaconsdk_main);
    }
}
