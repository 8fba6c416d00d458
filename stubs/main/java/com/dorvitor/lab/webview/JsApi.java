// Stand-in for the com.dorvitor.lab page API object (outside SDK, not served): the object the bridge page is given; it holds its activity.
package com.dorvitor.lab.webview;

import android.app.Activity;

public class JsApi {
	private static JsApi instance;
	private Activity activity;

	public static JsApi getInstance(Activity activity) {
		if (instance == null) instance = new JsApi();
		instance.activity = activity;
		return instance;
	}
}
