/*
 * Runs a third-party login inside a WebView. onCreate reads the login type from the intent extras,
 * builds the server's login URL with that type and sets a matching title, and onStart loads that
 * URL while the WebView has no page yet. When a navigation reaches the server's callback address,
 * shouldOverrideUrlLoading takes the authorization code from the query string and starts request
 * type 25. getResponse sends that code with the login type, the SIM subscriber ID and the client
 * id, and onReceiveData saves the returned user and closes the screen. The progress dialog opens
 * on accessServer and on each page start, and closes on page finish or timeout.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.ThirdLoginRequest;
import com.dorratec.miandanba.json.response.ThirdLoginResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 第三方登录页面
 */
public class WebThirdLoginActivity extends BaseActivity implements View.OnClickListener,AccessServerInterface{

	WebView mWebView;
	/**
	 * 后退 前进 刷新按钮
	 */
	private ImageView mBackWard,mForward,mRefresh;
	
	/**
	 * Written only when a callback URL yields a code; it is not cleared between navigations.
	 */
	private String authCode="";//第三方授权码
	String errorHtml = "<html><body>系统忙碌，请稍后重试!</body></html>";
	
	private String loginType = "";//登录类型(“taobao”,"qq","sina")
	private String loginUrl = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getProgress();
		setContentView(R.layout.activity_web);
		// The type is appended directly to the login URL; a type outside the three checked below
		// still loads, but no title is set for it.
		loginType = this.getIntent().getExtras().getString("login_type");
		loginUrl = "https://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=loginThird&type="+loginType+"";
		if("taobao".equals(loginType)) {
			setTitleAndBackListener("淘宝登录",this);
		}else if("qq".equals(loginType)) {
			setTitleAndBackListener("QQ登录",this);
		}else if("sina".equals(loginType)) {
			setTitleAndBackListener("新浪登录",this);
		}
		initviews();
	}
	
	@Override
	public void accessServer(int requestType) {//网络请求入口
		// The dialog opened here is closed by overTime on timeout or by the next onPageFinished.
		showPd();
		LoadDataTask task = new LoadDataTask();
		task.execute(requestType, this, this);
	}
	
	@Override
	public Object getResponse(int requestType) {//具体网络请求方法
		Object response = null;
		switch (requestType) {
		case 25:
			// Sends the code captured from the callback URL together with the login type, the
			// device subscriber ID and the stored client id.
			ThirdLoginRequest thirdLoginRequest = new ThirdLoginRequest(authCode, loginType, getSIMS(), UserInfoUtil.getClientid());
			response = mJsonFactory.getData("https://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=loginThirdCallback", thirdLoginRequest, 25);
			break;
		default:
			break;
		}
		return response;
	}

	public String getSIMS() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getSubscriberId returns the SIM's subscriber identity, and it may be
		// null when no SIM is available.
		return tm.getSubscriberId();
	}
	
	@Override
	public void onReceiveData(Object response) {//网络数据处理
			
			// Only a ThirdLoginResponse is acted on; any other result is ignored and the screen
			// stays open.
			if(response instanceof ThirdLoginResponse){
				ThirdLoginResponse resp=(ThirdLoginResponse)response;
				ToastUtil.show(this, "登录成功");
				// Stores the id, session token, avatar and name before leaving, so the previous
				// screen finds the user already logged in.
				UserInfoUtil.saveUser(resp.userid,resp.session_token,resp.avatar,resp.username);
				onBackPressed();
			}					
	}
	@Override
	public void overTime() {
		closePd();
		
	}

	/**
	 * 初始化控件
	 */
	public void initviews(){
		mWebView=(WebView)findViewById(R.id.web_news);
		mWebView.setVerticalScrollbarOverlay(true);
		mWebView.setBackgroundColor(0);
		mWebView.setHorizontalScrollbarOverlay(false);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWebView.setWebViewClient(mWebViewClient);
		mBackWard = (ImageView) findViewById(R.id.back_web);
		mForward = (ImageView) findViewById(R.id.forward_web);
		mRefresh = (ImageView) findViewById(R.id.refresh_web);
		mRefresh.setOnClickListener(this);
		mForward.setOnClickListener(this);
		mBackWard.setOnClickListener(this);

	}

	/** responsible for webView callback*/
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {	
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closePd();
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
			mRefresh.setImageResource(R.drawable.img_web_refresh);
		}  
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every page start reopens the dialog, and onPageFinished closes it.
			showPd();
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
			mRefresh.setImageResource(R.drawable.img_web_cancel);
		}
		
		@Override  
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// ERROR_UNKNOWN (-1) is ignored; other errors replace the page with the local busy
			// message.
			if(errorCode!=-1){
				 view.loadDataWithBaseURL(null,errorHtml, "text/html", "utf-8", null);
				
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(StringUtil.contains(url, "a=loginThirdCallback")){
			    // The lazy group stops at the next '&', e.g. "...&code=abc&state=x" gives "abc".
			    Pattern codePattern = Pattern.compile("&code=(.*?)&");
			    Matcher codeMatcher = codePattern.matcher(url);
			    if(codeMatcher.find()){
				    authCode=codeMatcher.group(1);
				}else{
					// Covers a code that is the last parameter, e.g. "...&code=abc" gives "abc".
					Pattern fallbackCodePattern = Pattern.compile("&code=(.*)");
					Matcher fallbackCodeMatcher = fallbackCodePattern.matcher(url);
					if(fallbackCodeMatcher.find()){
						authCode=fallbackCodeMatcher.group(1);		
					}
			    }
			    if(StringUtil.isNotEmpty(authCode)){
				  accessServer(25);
			    }
			}
			 // Every URL, the callback included, is loaded in this WebView, so the login request
			 // runs while the callback page displays.
			 view.loadUrl(url);  
	        return true; 
		}
	};
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.back_web:
			mWebView.goBack();
			break;
		case R.id.forward_web:
			mWebView.goForward();
			break;
		case R.id.refresh_web:
			mWebView.reload();
			break;
		default:
			break;
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// getUrl() is null only before the first load, so coming back to this screen does not
		// restart the login over a page already open.
		if(StringUtil.isNotEmpty(loginUrl) && mWebView.getUrl() == null){
		  mWebView.loadUrl(loginUrl);
		}
	}
}
