// Stand-in for the com.dorvitor.lab JavaScript-bridge WebView (outside SDK, not served): page objects as JavaScript interfaces, window.close() reported.
package com.dorvitor.lab.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class b extends WebView {
	/** Told when the page calls window.close(). */
	public interface c {
		boolean a();
	}

	private c closeListener;
	private boolean blockDialogs = true;

	@SuppressLint("SetJavaScriptEnabled")
	public b(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onCloseWindow(WebView window) {
				if (closeListener != null) closeListener.a();
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				if (!blockDialogs) return super.onJsAlert(view, url, message, result);
				result.confirm();
				return true;
			}
		});
	}

	/** Adds an object's @JavascriptInterface methods to the page under the namespace. */
	@SuppressLint("JavascriptInterface")
	public void a(Object object, String namespace) {
		addJavascriptInterface(object, namespace);
	}

	/** false: the page's alert dialogs are shown; true: they are answered at once. */
	public void a(boolean block) {
		blockDialogs = block;
	}

	public void setJavascriptCloseWindowListener(c listener) {
		closeListener = listener;
	}
}
