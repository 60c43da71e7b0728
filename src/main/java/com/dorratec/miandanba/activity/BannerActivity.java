/*
 * Shows one topic's products under a header banner, loaded page by page with request code 43.
 * onCreate reads the title and topic_id extras and starts the first load. accessServer passes the
 * code and this activity to LoadDataTask, getResponse posts page and topic_id, and onReceiveData
 * or overTime handles the outcome. Page 1 clears mList and refreshes the banner and title, and
 * later pages append to it. The adapter's backBottom callback raises page near the list end, and
 * is_load holds back further requests until the current one has answered.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.HomeAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.BannerRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.BannerResponse;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.util.AsynImageLoader;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") 
public class BannerActivity extends BaseActivity implements View.OnClickListener, 
    AccessServerInterface, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{

    /**
     * 根数据
     */
    public List<HomeModel> mList;
    /**
     * 适配器
     */
    private HomeAdapter adapter;
    /**
     * view
     */
    private PullToRefreshView la;
    private ListView mListView; 
    /**
     * 分类
     */
    public int big_category, category;
    public int network, order_type;
    /**
     * Starts false, so no next page is requested until the first BannerResponse arrives.
     * backBottom clears it when it raises page, and a BannerResponse, a failed next page or a
     * timeout sets it again.
     */
    private boolean is_load;
    /** 停留在第几页*/
    public int page = 1;
    /** 滚动到顶部*/
    private ImageView top;
    /** 刷新时的状态音*/
    private int music;
    /**
     * Created in onStart and released in onStop, so SetState(0) can only play the sound while the
     * activity is started.
     */
    private SoundPool soundPool;
    /**
     * Sent with every request; it stays 0 when the intent carries no topic_id extra.
     */
    public int topic_id = 0;
    public boolean is_down;
    /**
     * Header view holding the banner image. It is handed to HomeAdapter, and its image is reloaded
     * on every page-1 response.
     */
    private View viewHeader; //顶部

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_banner);
        // This empty title stays until the first page's response supplies newResponse.title.
        String title = "";
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("title")) {
            title = bundle.getString("title");
        } 
        if (bundle != null && bundle.containsKey("topic_id")) {
            topic_id = bundle.getInt("topic_id");
        } 
        setTitleAndBackListener(title, this);
        initviews();
        // The dialog shown here is closed by onReceiveData or overTime.
        showPd();
        accessServer(43);
    }
    
    @Override
    public void onClick(View v) {
        // page is reset (but not for to-top) and the progress dialog shown before the switch, so
        // both branches close the dialog again.
        if (v.getId() != R.id.nine_to_top) {
            page = 1;
        }
        showPd();
        switch (v.getId()) {
        case R.id.title_back: //返回
            onBackPressed();
            closePd();
            break;
        case R.id.nine_to_top: //置顶
            closePd();
            break;
        }
    }

    @Override
    public void accessServer(int requestCode) {
        LoadDataTask task = new LoadDataTask();
        task.execute(requestCode, this, this);
    }
    
    @Override
    public Object getResponse(int requestCode) {
        Object responseData = null;
        BannerRequest request = null;
        // Any code other than 43 returns null.
        switch (requestCode) {
            case 43://topicbanner
                // The request takes the current page, a fixed 1 and topic_id. page is read only
                // here, so callers must change it before calling accessServer.
                request = new BannerRequest(page, 1, topic_id);
                responseData = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getBannerList", request, 43);
                break;
        }
        return responseData;
    }
    
    @Override
    public void onReceiveData(Object data) {
        if(data instanceof BannerResponse) {
            BannerResponse newResponse = (BannerResponse) data;
            if(page == 1) { //刷新或者第一次加载
                // Clears in place because the adapter was built on this same list object.
                mList.clear();
                setTitleAndBackListener(newResponse.title, this);
                //加载头部广告Banner
                AsynImageLoader asynImageLoader = new AsynImageLoader();
                ImageView top_banner = (ImageView) viewHeader.findViewById(R.id.topic_banner_image);
                top_banner.setScaleType(ImageView.ScaleType.FIT_XY);
                // The placeholder drawable shows until the image at newResponse.banner loads.
                asynImageLoader.showImageAsyn(top_banner, newResponse.banner, R.drawable.home_banner_zhanwei); 
            } 
            if(newResponse.list != null) {
                mList.addAll(newResponse.list);
            }
            adapter.notifyDataSetChanged();
            if(newResponse.list == null || newResponse.list.size() == 0) { //没有数据
                ToastUtil.show(BannerActivity.this, "没有数据了");
            }
            is_load = true;
        }
        // Runs for every result, including null or unknown types, so the dialog from onCreate,
        // onHeaderRefresh or onClick always closes.
        closePd();
        // Runs for any BaseResponse. If a later page failed (is_load still false, page above 1),
        // it steps page back. Example: page 3 fails, page returns to 2 and is_load becomes true,
        // so the next scroll near the end asks for page 3 again.
        if (data instanceof BaseResponse) {
            if (!is_load && page > 1) { //下一页没取到，下次重取这一页
                page--;
                is_load = true;
            }
            BaseResponse baseResponse = (BaseResponse) data;
            if (StringUtil.isNotEmpty(baseResponse.msg)) {
                ToastUtil.show(BannerActivity.this, baseResponse.msg);
            } 
        } 
    }

    private void initviews() {
        la = (PullToRefreshView) findViewById(R.id.nine_la);
        la.setOnHeaderRefreshListener(BannerActivity.this);
        la.setOnFooterRefreshListener(BannerActivity.this);
        top = (ImageView)findViewById(R.id.nine_to_top);
        top.setAlpha(200);
        mListView = (ListView) findViewById(R.id.topic_product_list); 
        mList = new ArrayList<HomeModel>();
        // Inflated with no parent and given to the adapter along with the list view, which places
        // it.
        viewHeader = View.inflate(BannerActivity.this, R.layout.layout_topic_banner_title,
                null);
        // The adapter receives mList itself, so mList must never be reassigned. Updates go through
        // clear, addAll and notifyDataSetChanged.
        adapter = new HomeAdapter(BannerActivity.this, mList,bottomTopListener, viewHeader, mListView);
        mListView.setAdapter(adapter);
    }
    
    //上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pull-up only ends the footer animation after one second. New pages are requested by
        // backBottom, not by this gesture.
        la.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetState(1);
            }
        }, 1000);
    }
    
    //下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After one second it returns to page 1, ends the header animation and reloads, so
        // onReceiveData clears the list.
        la.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                SetState(0);
                showPd();
                accessServer(43);
            }
        }, 1000);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    HomeAdapter.onBottomTopListener bottomTopListener = new HomeAdapter.onBottomTopListener() {
        
        @Override
        public void backBottom(int index) {
            // Needs more than 3 items, index*2 past size minus 3, and no request pending. Example:
            // with 20 items, index 9 gives 18 > 17 and the next page loads, but index 8 gives 16
            // and nothing happens.
            if(mList.size() > 3 && index*2 > mList.size()-3 && is_load) {
                page = page + 1;
                accessServer(43);
                is_load = false;
            } 
        }
        
        @Override
        public void onItemClick(int position) {
            //点击跳转
            if(position < mList.size()) { //跳转详情界面
                Intent intent = new Intent(getBaseContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsDetail", mList.get(position));
                startActivity(intent);
            } 
        }

        @Override
        public void onVisity(boolean b) {
            
        }
    };
    
    /**
     * 后台返回数据后设置刷新状态
     */
    public void SetState(int refresh){
        // A refresh value of 0 finishes the pull-down refresh with an optional sound and a time
        // label. Any other value only finishes the pull-up footer.
        switch(refresh)
        {
            case 0://下拉刷新
                // The sound plays only when the stored music flag is exactly 1.
                if(UserInfoUtil.getMusicFlag() == 1) {//若设置静音，则铃声为0
                  //开启刷新时的播放音频
                    soundPool.play(music, 1, 1, 0, 0, 1);
                }
                // The label uses the last 8 characters of the time string, so the string must be
                // at least 8 characters long. Example: a string ending in 14:05:09 gives "今天
                // 14:05:09".
                String time = SystemUtil.getSystermTime().toString();
                la.onHeaderRefreshComplete("今天  " + time.substring(time.length() - 8, time.length()));
                break;
            default:
                //上拉加载
                la.onFooterRefreshComplete();
                break;
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Up to 10 simultaneous streams on the system stream. The sample is loaded again on each
        // start because onStop releases the pool.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        //刷新的声音
        music = soundPool.load(this, R.raw.pull_newdate, 1);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        soundPool.release(); //onStart再建
    }
    
    /**
     * Applies the same rollback as onReceiveData, so a next page that timed out is asked for
     * again. A page-1 timeout only closes the dialog.
     */
    @Override
    public void overTime() {
        closePd();
        if (!is_load && page > 1) { //下一页没取到，下次重取这一页
            page--;
            is_load = true;
        }
    }
    
}
