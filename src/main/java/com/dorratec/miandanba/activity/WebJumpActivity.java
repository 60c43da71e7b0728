/*
 * Opens a product link passed in the intent extras inside a WebView and checks every navigation
 * for an item id. When an id is found it starts a browse-log request (type 50, built in
 * getResponse) through LoadDataTask. Then, depending on UserInfoUtil.getBaichuanFlag(), it either
 * shows the item through showTaokeItemDetailByItemId or hands the first matching mobile detail
 * page to an installed external app. jumpFlag is set in onCreate and cleared before that hand-off,
 * so the hand-off happens at most once per screen, and onActivityResult then closes the screen. A
 * progress dialog follows page loading, and vertical swipes show or hide the navigation bar.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.AddBrowseLogRequest;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.CustomProgressDialog;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 中转activity
 */
public class WebJumpActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener,GestureDetector.OnGestureListener
,AccessServerInterface{

	WebView mWebView;
	/**
	 * 后退 前进 刷新按钮
	 */
	private ImageView mBackWard,mForward,mRefresh;
	
	
	private CustomProgressDialog load;
	/**
	 * Request code given to startActivityForResult for the external app; onActivityResult does not
	 * check it.
	 */
	private int backActionFalg = 1;
	String errorHtml = "<html><body>系统忙碌，请稍后重试!</body></html>";
	
	/**
	 * Set true in onCreate just before the first load, and cleared by the hand-off or by
	 * onActivityResult; nothing sets it true again.
	 */
	private boolean jumpFlag = false;//是否跳转淘宝客户端
	private String jumpTaoClientUrl = "";
	private View webBarView;
	/**
	 * 手势识别器
	 */
	private GestureDetector mGestureDetector = null;
	
	private String unionId = "";//联盟代码
	/**
	 * Cleared and re-extracted on every intercepted link, and read later by getResponse when it
	 * builds the browse-log request.
	 */
	private String numIid=""; //淘宝item id
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initviews();
		setTitleAndBackListener("商品详情",this);
		getprogress();
		Bundle bundle = getIntent().getExtras();
		// Both extras are optional; if one is missing, its field keeps its empty default.
		if(bundle != null ){
			if(bundle.containsKey("jumpTaoClientUrl")){
				jumpTaoClientUrl = bundle.getString("jumpTaoClientUrl");
			}
			if(bundle.containsKey("unionId")){
				unionId = bundle.getString("unionId");
			}
		}
		jumpFlag = true;
		mWebView.loadUrl(jumpTaoClientUrl);
	}
	/**
	 * Returns true only when the package manager resolves the name; a null or empty name returns
	 * false without a lookup, and NameNotFoundException is turned into false.
	 */
	public static boolean checkAPP(Context context, String pkgName) {
		if (pkgName == null || "".equals(pkgName))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(pkgName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	@Override
	public void closePd() {
		 // Dialog calls are made only while the activity is not finishing; the same guard appears
		 // in both showPd methods.
		 if (!isFinishing()) {
	            load.dismiss();
	        }
	}


	

	public void getprogress(){
		load=new CustomProgressDialog(this, R.style.MyDialog);
	};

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
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		// Pages already in the cache are shown from it and the network is used only on a miss.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWebView.setWebViewClient(mWebViewClient);
		// Touches go to the gesture detector first, which drives the bar's show and hide in
		// onScroll.
		mWebView.setOnTouchListener(this);
		// 实例化手势识别器
		mGestureDetector = new GestureDetector(this);
		mBackWard = (ImageView) findViewById(R.id.back_web);
		mForward = (ImageView) findViewById(R.id.forward_web);
		mRefresh = (ImageView) findViewById(R.id.refresh_web);
		mRefresh.setOnClickListener(this);
		mForward.setOnClickListener(this);
		mBackWard.setOnClickListener(this);
		webBarView = findViewById(R.id.web_lin);
		// An alpha of 150 out of 255 leaves the bar background partly see-through over the page.
		webBarView.getBackground().setAlpha(150);
		MyWebChromeClient  myWebChromeClient = new MyWebChromeClient();
		mWebView.setWebChromeClient(myWebChromeClient);
	}

	private class MyWebChromeClient extends WebChromeClient {
		
		@Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Each progress step below 100 relabels the dialog, e.g. 42 gives "正在加载42%"; reaching
            // 100 dismisses it.
            if (newProgress < 100) {
                String progress = newProgress + "%";
                showPd("正在加载"+progress);
            } else {
                closePd();
            }  
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clearing jumpFlag and going back means that returning from the external app closes this
		// screen instead of showing the page again.
		jumpFlag = false;
		onBackPressed();
	}
	/** responsible for webView callback*/
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			// Called on every history change, so the back and forward buttons always match what
			// the WebView can actually do.
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
		}
	
		@Override
    	public void onPageFinished(WebView view, String url) {
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
			closePd();
			mRefresh.setImageResource(R.drawable.img_web_refresh);
    	}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mBackWard.setEnabled(view.canGoBack());
			mForward.setEnabled(view.canGoForward());
			// While loading, the refresh button shows the cancel icon; onPageFinished restores the
			// refresh icon, but a click still calls reload.
			mRefresh.setImageResource(R.drawable.img_web_cancel);
		}
		
		@Override  
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// ERROR_UNKNOWN (-1) is ignored; every other error code replaces the page with the
			// local busy message.
			if(errorCode!=-1)
			view.loadDataWithBaseURL(null,errorHtml, "text/html", "utf-8", null);
			
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("url", url);
			// Reset first so an id from an earlier link is never logged against this one.
			numIid = "";//每个链接重新取商品号
			// %3D and %26 are the percent-encoded '=' and '&', so an embedded
			// "...id%3D12345%26..." yields "12345".
			Pattern itemIdPattern = Pattern.compile("id%3D(\\d+)%26");
			Matcher itemIdMatcher = itemIdPattern.matcher(url);
			if(itemIdMatcher.find()){
				numIid=itemIdMatcher.group(1);
			}else{
				// Used when the encoded id is the last parameter and has no trailing %26, e.g.
				// "...id%3D12345" still yields "12345".
				Pattern fallbackItemIdPattern = Pattern.compile("id%3D(\\d+)");
				Matcher fallbackItemIdMatcher = fallbackItemIdPattern.matcher(url);
				if(fallbackItemIdMatcher.find()){
					numIid=fallbackItemIdMatcher.group(1);
				}
			}	
			if(StringUtil.isNotEmpty(numIid)){
				// The browse log is sent for every link that carries an id, whichever branch below
				// handles the navigation.
				accessServer(50);
			}
			
			if(UserInfoUtil.getBaichuanFlag()){
				if(StringUtil.isNotEmpty(numIid)){
					showTaokeItemDetailByItemId(numIid);
				}else{
					view.loadUrl(url);  
				}	
			}else{
				// Only links starting with one of the two mobile detail-page prefixes are handed
				// off, and only while jumpFlag is still true.
				if ((StringUtil.indexOf(url,"http://detail.m.tmall.com")==0 || StringUtil.indexOf(url,"http://h5.m.taobao.com")==0) && jumpFlag) {
					Intent intent = new Intent(Intent.ACTION_VIEW, null);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.parse(StringUtil.replaceOnce(url,"http://","taobao://")));
					try {
						jumpFlag = false;
						// Cleared before launching, so the WebView holds no earlier page to go
						// back to after the hand-off.
						view.clearHistory();
						// If the app is missing or the launch throws, the link opens in the
						// WebView instead.
						if(checkAPP(WebJumpActivity.this, "com.taobao.taobao")){
							startActivityForResult(intent,backActionFalg); 
						}
						else
							view.loadUrl(url);  
					} catch (Exception e) {
					    view.loadUrl(url);  
						
					}
	
				} else {
					 view.loadUrl(url);  
				}
			}
	        // Returning true in every branch stops the WebView from also navigating, since each
	        // branch has already loaded the page or launched something.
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
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// e1 is the gesture's down event: dragging upward more than 50 px shows the bar and
		// dragging downward hides it, both only when there is some horizontal movement.
		if ((e1.getY() - e2.getY() > 50) && Math.abs(distanceX)>0) {
			
			webBarView.setVisibility(View.VISIBLE);
		}
		
		if(((e2.getY() - e1.getY() > 50) && Math.abs(distanceX)>0)){
			webBarView.setVisibility(View.GONE);
		}
		// Every callback here returns false, so the detector reports nothing handled and the
		// WebView keeps its own scrolling and taps.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public void showPd() {
		if (!isFinishing()) {
            load.show(null);
        }	
	}

	@Override
	public void showPd(String message) {
		if (!isFinishing()) {
            load.show(message);
        }
		
	}

	@Override
	public void accessServer(int requestType) {
		// Passes the request type and this activity to LoadDataTask; unlike the login screen, no
		// progress dialog is shown for the browse log.
		LoadDataTask task = new LoadDataTask();
		task.execute(requestType, this, this);
		
	}

	@Override
	public Object getResponse(int requestType) {
		Object response = null;
		switch(requestType){
	    case 50:
			// Uses numIid as it stands when this runs, which may already reflect a later link; any
			// other request type returns null.
			AddBrowseLogRequest addBrowseLogRequest = new AddBrowseLogRequest(numIid);
			response = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=addBrowseLog", addBrowseLogRequest, 50);
	    break;
		default:
			break;
		}
		return response;
	}

	/**
	 * The browse-log result is not used.
	 */
	@Override
	public void onReceiveData(Object response) {
	}

	
	@Override
	public void overTime() {
		
	}
}
