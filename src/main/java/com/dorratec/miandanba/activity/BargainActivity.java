/*
 * Shows a grid of goods split into four tabs, each loaded page by page with request code 49 using
 * the tab index and page. Clicking a tab sets index, recolours the tab texts, slides the cursor
 * image from currIndex to the new tab, and reloads page 1. getResponse builds the request from
 * index and page, and onReceiveData replaces the list on page 1 or appends to it on later pages.
 * NineAdapter's back callback raises page near the grid end, and is_load blocks further requests
 * until an answer or timeout arrives. InitImageView measures the cursor and screen, and initviews
 * derives the three tab positions from those numbers.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.NineAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.BargainRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.HomeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") 
public class BargainActivity extends BaseActivity implements View.OnClickListener, 
    AccessServerInterface, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
    /**
     * 根数据
     */
    public List<HomeModel> mList;
    /**
     * 适配器
     */
    private NineAdapter adapter;
    /**
     * tab ID
     */
    private TextView t1, t2, t3, t4;
    /**
     * view
     */
    private PullToRefreshView la;
    private GridView mGridView; 
    /**
     * 分类
     */
    public int big_category, category;
    /**
     * 是否可以加载数据
     */
    private boolean is_load;
    /**
     * Selected tab, 0 to 3, starting at 0. It is sent as the request's first value and read by
     * setTabTextColor and setSlidingTab.
     */
    private int index;
    /** 停留在第几页*/
    private int page = 1;
    /** 滚动到顶部*/
    private ImageView top;
    /** 刷新时的状态音及下划线各位置*/
    private int music, one, two, three;
    /**
     * Built in onStart and released in onStop, so the refresh sound works only while the activity
     * is started.
     */
    private SoundPool soundPool;

    /**
     * 下划线
     */
    private ImageView cursor;
    /**
     * 动画图片偏移量
     */
    private int offset = 0; 
    /**
     *当前页卡编号
     */
    private int currIndex = 0; 
    /**
     * TAB宽度
     */
    private int bmpW; 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain);
        setTitleAndBackListener("一元起包邮", this);
        initviews();
        // The dialog shown here is closed at the top of onReceiveData or in overTime.
        showPd();
        accessServer(49);
    }
    
    @Override
    public void accessServer(int requestCode) {
        LoadDataTask task = new LoadDataTask();
        task.execute(requestCode, this, this);
    }
    
    @Override
    public Object getResponse(int requestCode) {
        Object responseData = null;
        BargainRequest request = null;
        // Any code other than 49 returns null.
        switch (requestCode) {
            case 49:
                // index and page are read here at request time, so onClick and the scroll callback
                // set them before calling accessServer.
                request = new BargainRequest(index,page);
                responseData = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getBargainList", request, 49);
                break;
        }
        return responseData;
    }
    
    @Override
    public void onReceiveData(Object data) {
        // Closes the dialog before anything else. The BaseResponse branch below is an else-if, so
        // it runs only for results that are not a HomeResponse.
        closePd();
        if(data instanceof HomeResponse) {
            HomeResponse newResponse = (HomeResponse) data;
            if(page == 1) { //刷新或者第一次加载
                mList.clear();
                // Every page-1 load, including a tab switch or a pull-down refresh, scrolls the
                // grid back to the first item.
                toTop();
            } 
            if(newResponse.list != null) {
                mList.addAll(newResponse.list);
            }
            adapter.notifyDataSetChanged();
            if(newResponse.list == null || newResponse.list.size() == 0) { //没有数据
                ToastUtil.show(BargainActivity.this, "没有数据了");
            }
            is_load = true;
        } else if (data instanceof BaseResponse) {
            // A failed next page steps page back so the next scroll near the end requests it
            // again. Example: page 4 fails, page becomes 3 and is_load becomes true.
            if (!is_load && page > 1) { //下一页没取到，下次重取这一页
                page--;
                is_load = true;
            }
            BaseResponse baseResponse = (BaseResponse) data;
            if (StringUtil.isNotEmpty(baseResponse.msg)) {
                showToast(baseResponse.msg);
            } 
        } 
    }

    public void initviews() {
        top = (ImageView)findViewById(R.id.nine_to_top);
        top.setAlpha(200);
        t1 = (TextView)findViewById(R.id.nine_title1);
        t2 = (TextView)findViewById(R.id.nine_title2);
        t3 = (TextView)findViewById(R.id.nine_title3);
        t4 = (TextView)findViewById(R.id.nine_title4);
        // Must run before the next three lines, which use the offset and bmpW it sets.
        InitImageView(); 
        // one is the width of one tab. Example: screen width 1080 and bmpW 200 give offset (270 -
        // 200) / 2 = 35, so one = 270, two = 540 and three = 810.
        one = offset * 2 + bmpW;
        two = one * 2;
        three = one * 3;
        // Highlights tab 0 first, since index starts at 0.
        setTabTextColor();
        la = (PullToRefreshView)findViewById(R.id.nine_la);
        mGridView = (GridView)findViewById(R.id.nine_grid);
        mList = new ArrayList<HomeModel>();
        // The adapter receives mList itself, so the list is only changed in place, followed by
        // notifyDataSetChanged.
        adapter = new NineAdapter(BargainActivity.this, mList, mGridView, indexListener);
        mGridView.setAdapter(adapter);
        top.setOnClickListener(this);
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t4.setOnClickListener(this);
        la.setOnHeaderRefreshListener(BargainActivity.this);
        la.setOnFooterRefreshListener(BargainActivity.this);
        mGridView.setOnItemClickListener(itemClickListener);
    }
    
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            //点击跳转
            if(position < mList.size()) { //跳转详情界面
                // Positions outside mList are skipped by the check above. The chosen HomeModel is
                // passed to GoodsDetailActivity under "goodsDetail".
                Intent intent = new Intent(BargainActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsDetail", mList.get(position));
                startActivity(intent);
            }
        }
    };
    
    /**
     * 初始化动画
     */
    private void InitImageView() {
        cursor = (ImageView)findViewById(R.id.nine_tab); 
        // The cursor's width is taken from the decoded tab background drawable.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.img_tab_bg_4).getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the cursor in the first quarter of the screen. If the image is wider than a
        // quarter, the offset is negative.
        offset = (screenW / 4 - bmpW) / 2;//计算偏移量，即竖线应该存在的位置
         Matrix matrix = new Matrix();
         matrix.postTranslate(offset, 0);
         // From here on, animations move the cursor relative to this matrix position, which is why
         // tab 0 is treated as 0.
         cursor.setImageMatrix(matrix);// 设置动画初始位置，框住第一个
    }
    
    NineAdapter.onIndexListener1 indexListener = new NineAdapter.onIndexListener1() {
        @Override
        public void back(int index) {
            // Requires more than 3 items, an index past size minus 3, and no pending load.
            // Example: with 12 items, index 10 loads the next page but index 9 does not.
            if(mList.size() > 3 && index > mList.size()-3 && is_load) {
                page = page + 1;
                accessServer(49);
                is_load = false;
            }
        }

        @Override
        public void srcoll(boolean b) {
            // The adapter decides when to show the scroll-to-top button; this callback only
            // toggles its visibility.
            if(b) //显示滚动到顶部
                top.setVisibility(View.VISIBLE);
            else //隐藏滚动到顶部
                top.setVisibility(View.GONE);
        }
    };
     
    /**
     * A refresh value of 0 ends the pull-down with an optional sound and a time label. Any other
     * value ends the pull-up.
     */
    private void SetState(int refresh){
        switch(refresh)
        {
            case 0://下拉刷新
                // The sound plays only when the music flag is exactly 1.
                if(UserInfoUtil.getMusicFlag() == 1) {//若设置静音，则铃声为0
                  //开启刷新时的播放音频
                    soundPool.play(music, 1, 1, 0, 0, 1);
                }
                // The label uses the last 8 characters of the time string, so the string needs at
                // least 8 characters.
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
    public void onClick(View v) {
        // Every click but to-top resets to page 1 and every click shows the dialog; tab clicks then
        // reload page 1 for the new index, while back and to-top close the dialog at once.
        if (v.getId() != R.id.nine_to_top) {
            page = 1;
        }
        showPd();
        switch (v.getId()) {
        case R.id.title_back: //返回
            closePd();
            onBackPressed();
            break;
        case R.id.nine_to_top: //置顶
            closePd();
            toTop();
            break;
        // Each tab case sets index first, because setTabTextColor, setSlidingTab and getResponse
        // all read it. page was already reset to 1 above.
        case R.id.nine_title1:
            index = 0;
            setTabTextColor();
            setSlidingTab();
            accessServer(49);
            break;
        case R.id.nine_title2:
            index = 1;
            setTabTextColor();
            setSlidingTab();
            accessServer(49);
            break;
        case R.id.nine_title3:
            index = 2;
            setTabTextColor();
            setSlidingTab();
            accessServer(49);
            break;
        case R.id.nine_title4:
            index = 3;
            setTabTextColor();
            setSlidingTab();
            accessServer(49);
            break;
        }
    }
    
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pull-up only ends the footer after one second. Paging is driven by the adapter's back
        // callback.
        la.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetState(1);
            }
        }, 1000);
    }
    
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After one second it resets to page 1, ends the header animation and reloads the current
        // tab.
        la.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                SetState(0);
                showPd();
                accessServer(49);
            }
        }, 1000);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // The pool is rebuilt and the sound reloaded on each start, because onStop released the
        // previous pool.
        soundPool=new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        music=soundPool.load(this, R.raw.pull_newdate,1); 
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        soundPool.release(); //onStart再建
    }
    
    /**
     * A timed-out next page is rolled back as in onReceiveData. A page-1 timeout only closes the
     * dialog.
     */
    @Override
    public void overTime() {
        closePd();
        if (!is_load && page > 1) { //下一页没取到，下次重取这一页
            page--;
            is_load = true;
        }
    }
    
    /**
     * Resets all four tabs to the default colour, then colours only the tab at index. An index
     * outside 0 to 3 would leave no tab highlighted.
     */
    public void setTabTextColor() {
        t1.setTextColor(getResources().getColor(R.color.text_color_light_black));
        t2.setTextColor(getResources().getColor(R.color.text_color_light_black));
        t3.setTextColor(getResources().getColor(R.color.text_color_light_black));
        t4.setTextColor(getResources().getColor(R.color.text_color_light_black));
        switch(index) {
        case 0:
            t1.setTextColor(getResources().getColor(R.color.main_color));
            break;
        case 1:
            t2.setTextColor(getResources().getColor(R.color.main_color));
            break;
        case 2:
            t3.setTextColor(getResources().getColor(R.color.main_color));
            break;
        case 3:
            t4.setTextColor(getResources().getColor(R.color.main_color));
            break;
        }
    }
    
    public void setSlidingTab() {
        // Clicking the tab already selected starts no animation. The first tab is at 0: the image
        // matrix already holds offset.
        if(index != currIndex) {
            // Each tab has an x position (0, one, two or three), and every pair of distinct tabs
            // in 0 to 3 assigns an animation from the old position to the new. Example: moving
            // from tab 2 to tab 1 goes from two to one.
            TranslateAnimation animation = null;
            switch(index) {
            case 0:
                if(currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if(currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                } else if(currIndex == 3) {
                    animation = new TranslateAnimation(three, 0, 0, 0);
                }
                break;
            case 1:
                if(currIndex == 0) {
                    animation = new TranslateAnimation(0, one, 0, 0);
                } else if(currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                } else if(currIndex == 3) {
                    animation = new TranslateAnimation(three, one, 0, 0);
                }
                break;
            case 2:
                if(currIndex == 0) {
                    animation = new TranslateAnimation(0, two, 0, 0);
                } else if(currIndex == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                } else if(currIndex == 3) {
                    animation = new TranslateAnimation(three, two, 0, 0);
                }
                break;
            case 3:
                if(currIndex == 0) {
                    animation = new TranslateAnimation(0, three, 0, 0);
                } else if(currIndex == 1) {
                    animation = new TranslateAnimation(one, three, 0, 0);
                } else if(currIndex == 2) {
                    animation = new TranslateAnimation(two, three, 0, 0);
                }
                break;
            }
            // Updated before the animation starts, so the next click computes its start point from
            // this tab.
            currIndex = index;
            // The view itself never moves, so fill-after keeps the cursor drawn at its end point
            // once the 300 ms run is over.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }
    }
    
    public void toTop() {
        // Only runs on API level 14 and above; on older devices the grid does not scroll.
        if(Build.VERSION.SDK_INT > 13) {
            // Scrolls to item 0 with no top offset over 500 ms.
            mGridView.smoothScrollToPositionFromTop(0, 0, 500);
        } 
    }
}
