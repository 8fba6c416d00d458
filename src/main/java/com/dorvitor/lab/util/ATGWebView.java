/*
 * Shows a full-screen web view with a spinner dialog while each page loads; the first page comes
 * from the launching intent's "url" extra. onCreate builds the view, places it in a light grey
 * container and registers a script bridge object plus hooks for page start, page finish and window
 * close. onResume then loads the URL, but only while nothing has loaded yet. The web view is held
 * in a static field, so callwebview and the back-key handler act on the view from the latest
 * onCreate, and both need onCreate to have run first.
 */
package com.dorvitor.lab.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorvitor.lab.webview.JsApi;
import com.dorvitor.lab.webview.b;

public class ATGWebView extends Activity {
	public static ATGWebView INSTANCE;
	/**
	 * Static, so it outlives a single activity and is shared by every instance. onKeyDown
	 * dereferences it without a null check.
	 */
	private static b dWebView;
	Context mContext;
	ProgressDialog progressDialog;
	
	
	public static ATGWebView getInstance()
	{
		if(INSTANCE ==null)
			INSTANCE =new ATGWebView();
		
		return INSTANCE;
	}
	

	
	/**
	 * Silently ignored until onCreate has created the web view.
	 */
	public void callwebview(String url)
	{
		if(dWebView !=null)
	        dWebView.loadUrl(url);
	}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			mContext =this.getApplicationContext();

			 dWebView  = new b(mContext);
	     	 RelativeLayout container  = new RelativeLayout(mContext);
	         container.setBackgroundColor(Color.parseColor("#f8f8f8"));
	         
	         setContentView(container);
	         FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	        
	         container.setLayoutParams(lp);
	         container.addView(dWebView);
	         
	         
	         progressDialog = new ProgressDialog(this);
			b.setWebContentsDebuggingEnabled(true);
			dWebView.a(JsApi.getInstance(this), "dorvitor");
			dWebView.a(false);
			// When a script closes the window, this activity finishes and the app's launch intent
			// is started with FLAG_ACTIVITY_CLEAR_TOP. Any exception, such as a missing launch
			// intent, is swallowed, and false is returned either way.
			dWebView.setJavascriptCloseWindowListener(new b.c() {
			    @Override
			    public boolean a() {//onJsCloseWindow
			        finish();
			    	Intent i;
	            	try {
	            		i = mContext.getPackageManager()
	                    .getLaunchIntentForPackage(
	                    		mContext.getPackageName());
	            		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            		startActivity(i);
	            	} catch (Exception ignored) {
	            		
	            	}
					return false;
			    }
			});
			dWebView.setWebViewClient(new WebViewClient() {
		         
				@Override
				public void onPageFinished(WebView view, String url) {
					try{
						progressDialog.dismiss();
						// Calls the page's page_finished function after the spinner closes. An
						// exception here is swallowed together with any failure to dismiss.
						view.loadUrl("javascript:page_finished();");
					}catch(Exception ex)
					{
						
					}
				}
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					try{
						progressDialog.setMessage("讀取中");
						progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						progressDialog.show();
					}catch(Exception ex)
					{
						
					}
				}
				@Override
		         public boolean shouldOverrideUrlLoading(WebView view, String url) {
		             return super.shouldOverrideUrlLoading(view, url);
		         }
		     }); 
		}

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back first walks the web view's history. Only when there is no history does the key
	        // reach the default handling.
	        if(keyCode == KeyEvent.KEYCODE_BACK && dWebView.canGoBack()){
	        	dWebView.goBack();
	        	return true;
	        }else{
	             return super.onKeyDown(keyCode, event);
	        }
	     }
	    @Override
		protected void onResume() {
			super.onResume();
			try{
				// A null URL means nothing has loaded yet, so a later resume does not reload the
				// page. A missing extra throws, is caught, and leaves the view blank.
				if(dWebView != null && dWebView.getUrl() == null)
					callwebview(getIntent().getExtras().get("url").toString());
			}catch(Exception ex)
			{
				ex.getMessage();
			}
		   
		}
	    @Override
		public void onStart() {
			super.onStart();
		
		}
}
