/*
 * Puts a FamilyCamWebFragment into this activity's layout. The fragment is created with a base
 * URL, a fixed string argument and the family-app connection type, and it replaces whatever sits
 * in R.id.framelayout.
 */
package com.cysario.familyCamSDK;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class TestActivityJava extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_cam_web_test);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FamilyCamWebFragment familyCamWebFragment = FamilyCamWebFragment.newInstance("https://lab.example", "enlYJu4ancmIzhsXdv%2BOva39moVuURHr81CjLV%2F%2B7MA9k7VETK3F7mKq3Xn24bYnrk%2F0mES3nJ13LaRmjPezNqnTEKoq2RM6kfmTS2Ii8p3A%2BrYGhVRZTTUO9kgVIKSlMHSPdOmLWUVJeMaGBQF1vF1ztYiOUNN41gi8WGQGeffVtOf3N0QlidNH%2FyKg2BYbX%2BYmCFnnhYDaxJPP50nHw9GnvIBm1DaG8P7pCnYDXzA%3D", ConnectType.TYPE_FAMILY_APP);
        fragmentManager.beginTransaction().replace(R.id.framelayout, familyCamWebFragment).commit();

        // The relogin listener is set on the same fragment instance after the transaction is
        // committed. Its lambda is empty, so a relogin request does nothing here.
        familyCamWebFragment.setReLoginListener(() -> { });
    }
}
