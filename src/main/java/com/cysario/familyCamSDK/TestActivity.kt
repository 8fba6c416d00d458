/*
 * Hosts a FamilyCamWebFragment in the activity's frame layout, built from a fixed web address, an
 * encoded token string and the family-app connect type, and registers the activity as the
 * fragment's re-login listener.
 */
package com.cysario.familyCamSDK

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class TestActivity : FragmentActivity(), ReLoginListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_cam_web_test)

        val fragment: FamilyCamWebFragment = FamilyCamWebFragment.newInstance(
                "https://webview-test.example",
                "enlYJu4ancmIzhsXdv%2BOva39moVuURHr81CjLV%2F%2B7MA9k7VETK3F7mKq3Xn24bYnrk%2F0mES3nJ13LaRmjPezNqnTEKoq2RM6kfmTS2Ii8p3A%2BrYGhVRZTTUO9kgVIKSlMHSPdOmLWUVJeMaGBQF1vF1ztYiOUNN41gi8WGQGeffVtOf3N0QlidNH%2FyKg2BYbX%2BYmCFnnhYDaxJPP50nHw9GnvIBm1DaG8P7pCnYDXzA%3D",
                ConnectType.TYPE_FAMILY_APP)
        fragment.setReLoginListener(this)

        supportFragmentManager.beginTransaction().replace(R.id.framelayout, fragment).commit()
    }

    /**
     * Re-login requests from the fragment arrive here and are ignored.
     */
    override fun onReLogin() {

    }
}
