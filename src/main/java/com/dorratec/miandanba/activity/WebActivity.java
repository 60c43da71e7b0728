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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.ConvertTaoRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.ConvertTaoResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.CustomProgressDialog;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebActivity extends BaseActivity implements View.OnClickListener,AccessServerInterface ,View.OnTouchListener ,GestureDetector.OnGestureListener {
	WebView mWebView;
	private ImageView mBackWard,mForward,mRefresh;
	private View  webBarView;
    
    /**
     * 页面来源标记，同时作为跳转淘宝客户端的请求码（1 默认，2 单品，3 搜索）
     */
	private int backActionFalg = 1;
    /**
     * 单品链接是否正在转换
     */
    private boolean convertingFlag = false;
    /**
     * 当前url是否爲单品链接
     */
    private boolean danpinFlag = false;
    /**
     * 加载错误提示页
     */
    String errorHtml = "<html><body>" + "系统忙碌，请稍后重试!" + "</body></html>";
    /**
     * 打开单品链接时是否跳转淘宝客户端
     */
    private Boolean jumpFlag = false;

    private CustomProgressDialog load;
    /**
	 * 手势监听
	 */
	private GestureDetector mGestureDetector = null;
	private String mallUrl = "";
	/**
	 * Set from the numIid extra or taken from an intercepted detail URL, and sent with tcFrom in
	 * the flag-26 request; once it is non-empty, later detail links are handled as a single item.
	 */
	private String numIid = "";
	private String taoUrl = "";
	/**
	 * Comes from the tcFrom extra, or is set to "210" when the id is taken from an intercepted
	 * detail URL.
	 */
	private String tcFrom = "";
    /**
     * 临时返回地址
     */
    private String tmpBackTaoUrl = "";

    /**
     * Read from the intent only when both the search_keyword and trace_code extras are present,
     * and forwarded to WebJumpActivity with search-mode click links.
     */
    private String unionId = "";
	
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {
            mBackWard.setEnabled(view.canGoBack());//判断webView是否能返回上一个页面
            mForward.setEnabled(view.canGoForward());
        }
		
		@Override
		public void onPageFinished(WebView view, String url) {
			mBackWard.setEnabled(view.canGoBack());//判断webView是否能返回上一个页面
            mForward.setEnabled(view.canGoForward());
            // Puts back the refresh icon that onPageStarted swapped for the cancel icon.
            mRefresh.setImageResource(R.drawable.img_web_refresh);
            // In the single-item flow the dialog stays up through redirects and during conversion;
            // it closes only when a detail page finishes and convertingFlag is already false.
            if(danpinFlag){
                if((StringUtil.indexOf(url,"http://detail.m.tmall.com") == 0
                        ||  StringUtil.indexOf(url,"http://h5.m.taobao.com") == 0) && !convertingFlag ){
                        closePd();
                    }
            }else{
                closePd();
            }
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mBackWard.setEnabled(view.canGoBack());//判斷webView是否能返回上一個頁面
            mForward.setEnabled(view.canGoForward());
            mRefresh.setImageResource(R.drawable.img_web_cancel);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            if(errorCode == -10 && (StringUtil.indexOf(failingUrl, "taobao://") == 0) ){
                mWebView.stopLoading();
            }else if(errorCode != -1){
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            }
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("url",url);
            // Only in search mode are s.click and i.click links handed to WebJumpActivity with
            // unionId; this WebView stops instead of loading them.
            if(backActionFalg == 3 && (StringUtil.indexOf(url, "http://s.click") == 0 || StringUtil.indexOf(url, "http://i.click") == 0)){
                //填充淘客参数跳转至新页面处理
                Intent inTemp = new Intent();
                Bundle bun = new Bundle();
                inTemp.setClass(WebActivity.this,WebJumpActivity.class);
                bun.putString("jumpTaoClientUrl", url);//转链地址
                bun.putString("unionId", unionId);
                inTemp.putExtras(bun);
                startActivity(inTemp);
                mWebView.stopLoading();
            }
            //单品的时候 直接跳转淘宝
            else if((StringUtil.indexOf(url,"http://detail.m.tmall.com") == 0 || StringUtil.indexOf(url,"http://h5.m.taobao.com") == 0) && jumpFlag ){
                Intent intent = new Intent(Intent.ACTION_VIEW,null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse( url.replaceFirst("http://", "taobao://"));
                intent.setData(content_url);
                try {
                    // Both flags are cleared before the jump, so the next detail link falls to the
                    // last branch instead of jumping again.
                    jumpFlag = false;
                    danpinFlag = false;
                    view.clearHistory();
                    mWebView.stopLoading();
                    if(checkAPP(WebActivity.this,"com.taobao.taobao")){
                        // Any request code other than 2 makes onActivityResult leave this screen.
                        startActivityForResult(intent, backActionFalg);//返回值为2的特殊情况做处理
                    }else{
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    // If the app can't be started, the original http URL loads inside the WebView
                    // instead.
                    view.loadUrl(url);
                }
            }else{
                if(StringUtil.indexOf(url,"http://detail.m.tmall.com") == 0
                        || StringUtil.indexOf(url,"http://h5.m.taobao.com") == 0 && jumpFlag ){
                    tcFrom = "210";
                    // Takes the first numeric id= value, preferring one followed by &. For
                    // example, ...?id=42&spm=a gives "42", while ...?id=42 at the end matches only
                    // the second pattern.
                    Pattern idPattern = Pattern.compile("id=(\\d+)&");
                    Matcher idMatcher = idPattern.matcher(url);
                    if(idMatcher.find()){
                        numIid = idMatcher.group(1);
                    }else{
                        idPattern = Pattern.compile("id=(\\d+)");
                        idMatcher = idPattern.matcher(url);
                        if(idMatcher.find()){
                            numIid = idMatcher.group(1);
                        }
                    }
                }

                if(StringUtil.isNotEmpty(numIid)){
                    danpinFlag = true;
                    jumpFlag = true;
                    backActionFalg = 2;
                }
                //非商品页 跳转过来地址记录，但 排除掉url为淘客的地址
                if(StringUtil.indexOf(url,"http://detail.m.tmall.com") != 0
                        && StringUtil.indexOf(url,"http://h5.m.taobao.com") != 0
                        && StringUtil.indexOf(url,"http://a.m.taobao.com") != 0
                        && StringUtil.indexOf(url,"http://a.m.tmall.com") != 0
                        && StringUtil.indexOf(url,"http://ai.m.taobao.com") != 0
                        && StringUtil.indexOf(url,"http://ai.m.tmall.com") != 0
                        && StringUtil.indexOf(url, "http://s.click.taobao.com") != 0
                        && StringUtil.indexOf(url, "http://s.click.tmall.com") != 0
                        && StringUtil.indexOf(url,"http://detail.tmall.com") != 0
                        && StringUtil.indexOf(url,"http://detail.taobao.com") != 0
                        && StringUtil.indexOf(url,"http://i.click.taobao.com") != 0
                        && StringUtil.indexOf(url,"http://i.click.tmall.com") != 0){
                    tmpBackTaoUrl = url;
                }
                // Every URL passing through this branch arms jumpFlag, so a later detail link goes
                // to the app.
                jumpFlag = true;
                view.loadUrl(url);
            }
			// Returning true means the WebView never follows a link on its own; each branch either
			// loads the URL itself or stops.
			return true;
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);	
		getprogress();
		Bundle bundle = getIntent().getExtras();
		String title;
		// Each extra is read independently; numIid arms the single-item flow before the views are
		// set up.
		if (bundle != null && bundle.containsKey("numIid")) {
			numIid = bundle.getString("numIid");
			danpinFlag = true;
			jumpFlag = true;
		}
		if (bundle != null && bundle.containsKey("tcFrom")) {
			tcFrom = bundle.getString("tcFrom");
		}
		if (bundle != null && bundle.containsKey("taoUrl")) {
			taoUrl = bundle.getString("taoUrl");
			// A taoUrl on the s8.m or ai.m hosts switches to search mode, which sends click links
			// to WebJumpActivity and doubles as the request code.
			if(	( StringUtil.indexOf(taoUrl, "http://s8.m.taobao.com") == 0  )
					|| ( StringUtil.indexOf(taoUrl, "http://ai.m.taobao.com") == 0  ) ){
				backActionFalg = 3;
			}

        }
		if (bundle != null && bundle.containsKey("mallUrl")) {
			mallUrl = bundle.getString("mallUrl");
			Log.e("mallUrl", mallUrl);
		}
		initviews();
		// Shown before anything loads; onPageFinished, onReceiveData or overTime closes it.
		showPd();
		// 检查是否传过来url,否则退出
		if (StringUtil.isNotEmpty(numIid) || StringUtil.isNotEmpty(tcFrom) || StringUtil.isNotEmpty(taoUrl) || StringUtil.isNotEmpty(mallUrl)) {
			
			if (bundle != null && bundle.containsKey("search_keyword")) {
				setTitleAndBackListener("搜索结果", this);
                if (bundle != null && bundle.containsKey("trace_code")) {
                    unionId = bundle.getString("unionId");
                }
			}else if (bundle != null && bundle.containsKey("title")) {
				title = bundle.getString("title");
				setTitleAndBackListener(title, this);
			} else {
				setTitleAndBackListener("商品详情", this);
			}
			// numIid, taoUrl and mallUrl are each loaded if present; the converted numIid URL
			// arrives later through onReceiveData.
			if (StringUtil.isNotEmpty(numIid)) {
				accessServer(26);
			}
			if (StringUtil.isNotEmpty(taoUrl)) {
                // taoUrl is the first return target used by onActivityResult.
                tmpBackTaoUrl = taoUrl;
				mWebView.loadUrl(taoUrl);
			}
			if (StringUtil.isNotEmpty(mallUrl)) {
				mWebView.loadUrl(mallUrl);
			}
		} else {
			ToastUtil.show(this, "请求参数不完整");
			onBackPressed();
		}
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the app clears both flags, so the reloaded page isn't intercepted again
        // straight away.
        jumpFlag = false;
        danpinFlag = false;
        //处理2的特殊情况
        if(requestCode == 2 ){
            if(StringUtil.isNotEmpty(tmpBackTaoUrl)){
                mWebView.loadUrl(tmpBackTaoUrl);
            }
        }else{
            onBackPressed();
        }
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				onBackPressed();
				break;
			case R.id.back_web://返回
                    mWebView.goBack();
				break;
			case R.id.forward_web://前进
				mWebView.goForward();
				break;
			case R.id.refresh_web://刷新
				mWebView.reload();
				break;
		}

	}
	
	/**
	 * 检查packagename所对应的应用是否安装
	 * 
	 * @param queryPackageName
	 * @return true 已安裝，false 未安裝
	 */
	private static boolean checkAPP(Context context, String queryPackageName) {

		// A null or empty name counts as not installed; otherwise getApplicationInfo throws
		// NameNotFoundException when the package is absent.
		if (null != queryPackageName && !"".equals(queryPackageName)) {
			try {
				context.getPackageManager().getApplicationInfo(
						queryPackageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void accessServer(int flag) {
		showPd();
		// Set before the task starts so that onPageFinished keeps the dialog open during
		// conversion; only a non-empty converted URL clears it.
		convertingFlag = true;
		LoadDataTask mLoadDataTask = new LoadDataTask();
		mLoadDataTask.execute(flag, this, this);
	}

	@Override
	public void closePd() {
		// Dialog calls are skipped while the activity is finishing so a closing window isn't
		// touched.
		if (!isFinishing()) {
			load.dismiss();
		}

	}

	@Override
	public Object getResponse(int flag) {
		Object response = null;
		switch (flag) {
		
		// 26 is the only flag handled here; any other flag returns null.
		case 26:
			ConvertTaoRequest request=new ConvertTaoRequest(numIid,tcFrom);
			response=mJsonFactory.getData("http://www.rebate-portal.example/plugin.php?mod=mobile_app&act=api&m=ConvertTaobao&a=danpin",request,26);
			break;
		}
		return response;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
        if ((response instanceof ConvertTaoResponse)) {
        	ConvertTaoResponse data = (ConvertTaoResponse) response;
        	// An empty url leaves convertingFlag set and loads nothing.
        	if (StringUtil.isNotEmpty(data.url)) {
        		convertingFlag = false;
        		mWebView.loadUrl(data.url);
        	}
        }
        else if ((response instanceof BaseResponse)) {
        	BaseResponse r = (BaseResponse)response;
        	if (StringUtil.isNotEmpty(r.msg))
        		ToastUtil.show(this, r.msg);
        }
		
    }
	
	private void getprogress(){
		load = new CustomProgressDialog(this, R.style.MyDialog);
	}


	

	public void initviews() {
		mWebView = (WebView) findViewById(R.id.web_news);
		//竖直滚动条直接覆盖在网页上
		mWebView.setVerticalScrollbarOverlay(true);
		// A colour value of 0 is fully transparent, so the layout behind shows until the page
		// paints.
		mWebView.setBackgroundColor(0);
		mWebView.setHorizontalScrollbarOverlay(false);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		mWebView.getSettings().setJavaScriptEnabled(true);//支持页面的javascript渲染
		mWebView.getSettings().setUseWideViewPort(true);//调整图片至适合webview大小  
		mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小 
		mWebView.getSettings().setDomStorageEnabled(true);//支持h5的localStorage
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setOnTouchListener(this);
		// The activity serves as both Context and OnGestureListener; onTouch feeds WebView touches
		// into this detector.
		mGestureDetector = new GestureDetector(this);
		
		
		mBackWard=(ImageView) findViewById(R.id.back_web);
		mForward=(ImageView) findViewById(R.id.forward_web);
		mRefresh=(ImageView) findViewById(R.id.refresh_web);
		mRefresh.setOnClickListener(this);
		mForward.setOnClickListener(this);
		mBackWard.setOnClickListener(this);
		webBarView = findViewById(R.id.web_lin);
	}


	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}


	@Override
	public void onLongPress(MotionEvent e) {
		
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {
		
	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}



	/**
	 * Every gesture callback returns false, so this returns false and the WebView keeps handling
	 * each touch itself.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public void overTime() {
		closePd();
		
	}

	@Override
	public void showPd() {
		if (!this.isFinishing()) {
			load.show(null);
		}
		
	}
	
	@Override
	public void showPd(String msg) {
		if (!this.isFinishing()) {
			load.show(msg);
		}
		
	}

}
