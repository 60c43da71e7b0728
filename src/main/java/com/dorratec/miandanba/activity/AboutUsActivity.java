package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.SystemUtil;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleAndBackListener("关于我们", this);
        
        TextView version = (TextView) findViewById(R.id.about_us_version);
        // The text reads as the app name, a full-width colon, "V" and the version string returned
        // by SystemUtil.getVersion.
        version.setText(getResources().getString(R.string.app_name) + "：V" 
                + SystemUtil.getVersion(AboutUsActivity.this));
        
        TextView text1 = (TextView) findViewById(R.id.about_us_text1);
        text1.setText("示例商贸集团 版权所有\nCopyright © 2010-2015 \nAll rights reserved");
        
        TextView text2 = (TextView) findViewById(R.id.about_us_text2);
        text2.setText("客服QQ：12345678 \n招商QQ：12345678 \n官方地址：http://www.shop.example/");
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        // Only the back button is handled. It reaches this method because setTitleAndBackListener
        // was given this activity as the listener.
        case R.id.title_back: //返回
            onBackPressed();
            break;
        }
    }

}
