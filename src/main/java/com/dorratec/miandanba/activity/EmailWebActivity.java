/*
 * Opens the page whose address comes in the web_url extra, in a WebView set up for JavaScript,
 * wide viewport and cache-first loading, and keeps link taps inside the same view. The address is
 * read in onCreate and loaded in onStart, so it is loaded again each time the screen becomes
 * visible. A failed load, other than an unknown error, replaces the page with a short error
 * message.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.miandanba.R;

public class EmailWebActivity extends BaseActivity implements View.OnClickListener{

	private WebView mWebView;
	
	private String url = "http://www.baidu.com";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_web);
		setTitleAndBackListener("查看邮箱验证码",this);
		initviews();
		// Overwrites the default address; because onStart runs after onCreate, the extra's value
		// is the one that gets loaded.
		url = getIntent().getStringExtra("web_url");

	}

	public void initviews(){
		mWebView = (WebView)findViewById(R.id.web_email);
		mWebView.setVerticalScrollbarOverlay(true);
		// Colour 0 is fully transparent, so the layout behind the WebView shows through.
		mWebView.setBackgroundColor(0);
		mWebView.setHorizontalScrollbarOverlay(false);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		// Cached copies are used even when stale.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		mWebView.setWebViewClient(mWebViewClient);
	}
	
	WebViewClient mWebViewClient = new WebViewClient() {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// -1 is WebViewClient.ERROR_UNKNOWN; for that code the failed page is left as it is,
			// and every other error code swaps in errorHtml.
			if (errorCode != -1) {
				view.loadDataWithBaseURL(
						null,
						errorHtml,
						"text/html", "utf-8", null);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps navigation inside this WebView rather
			// than passing it to another app.
			view.loadUrl(url);
			return true;
		}

	};
	
	String headHtml = "<!DOCTYPE html><html><head></head><style>body{font-family: Arial;}</style><body topmargin=\"10\" leftmargin=\"10\" rightmargin=\"5\"><font color=\"#555555\">";

	String contentHtml = "<p>&nbsp;我们的</p><p><img src=\"http://img-host.example/images/upload/Image/7b4ba567-3560-46e7-be4a-43f9412de293(2).jpg\" width=\"900\" height=\"900\" alt=\"\" /></p>";

	String endHtml = "</font><br/></body></html>";

	String errorHtml = "<html><body>加载失败!</body></html>";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mWebView.loadUrl(url);
	}
	
}
