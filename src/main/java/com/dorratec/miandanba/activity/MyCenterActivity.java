/*
 * Builds the personal-centre screen: it shows either a login/register panel or the signed-in
 * user's profile with money, 免单券 and 免单币 figures, and routes taps to the matching screens. A
 * non-zero UserInfoUtil.getId() is treated as signed in throughout. On creation a signed-in user's
 * session is checked (action 30), and each onResume reshows the profile and refetches base info
 * (action 5). Both requests go through LoadDataTask with this activity as AccessServerInterface;
 * getResponse maps the action code to a request, and onReceiveData updates the figures, saves a
 * renewed session token, and toasts any server message.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyCenterRequest;
import com.dorratec.miandanba.json.Request.UpdateTokenRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.MyCenterResponse;
import com.dorratec.miandanba.json.response.UpdateTokenResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.util.AsynImageLoader;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class MyCenterActivity extends BaseActivity implements View.OnClickListener,AccessServerInterface {
	private TextView tvJine;
	private TextView tvMiandanjuan;
	private TextView tvMiandanbi;

    private ImageView imgPhoto;
    private TextView tvName;
    private TextView tvCode;
    private TextView tvExit;

	/**
	 * Shown when no user is signed in; onResume keeps it and layUserInfo mutually exclusive.
	 */
	private LinearLayout layLogin;
    private RelativeLayout layUserInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_center);
		setTitleAndBackListener("个人中心", this);
		initviews();
		// The session check runs once per creation and only for a signed-in user.
		if(UserInfoUtil.getId() != 0){
			accessServer(30);
		}
	}

	@Override
	public void accessServer(int action) {
		LoadDataTask task = new LoadDataTask();
		task.execute(action, this, this);
	}

	/**
	 * Maps action 5 to the base-info request and 30 to the session check; any other code returns
	 * null.
	 */
	@Override
	public Object getResponse(int action) {
		Object rtnObj = null;
        String uriAPI;

		switch (action) {
			case 5: {
				uriAPI = "https://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=getBaseInfo";
				MyCenterRequest request = new MyCenterRequest();
				rtnObj = mJsonFactory.getData(uriAPI, request, 5);
				break;

			}
            //检查登录状态
			case 30: {
				uriAPI = "https://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=checkSessionExpired";
				UpdateTokenRequest request = new UpdateTokenRequest();
				rtnObj = mJsonFactory.getData(uriAPI, request, 30);
				break;
			}

		}

		return rtnObj;
	}

	@Override
	public void onReceiveData(Object obj) {
		// The figures are shown as plain numbers via string concatenation, and the returned photo
		// and name are stored through UserInfoUtil.
		if (obj instanceof MyCenterResponse) {
			MyCenterResponse response = (MyCenterResponse) obj;
			tvJine.setText(response.money + "");
			tvMiandanjuan.setText(response.mdquan + "");
			tvMiandanbi.setText(response.jifenbao + "");
            UserInfoUtil.updateUser(response.photo,response.username);
		}
        //用户刚登陆的时候，都会去检查token状态，并更新
        if(obj instanceof UpdateTokenResponse){
            UpdateTokenResponse response = (UpdateTokenResponse) obj;
            if(response.update_session == 1)
                UserInfoUtil.saveUser(response.session_token,response.avatar);
        }
        // The checks are separate ifs, so a response that is also a BaseResponse falls through to
        // this toast as well.
        if (obj  instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) obj;
            if(StringUtil.isNotEmpty(response.msg))
                ToastUtil.show(this, response.msg);
        }

	}

	public void initviews() {
        ImageView imgMore = (ImageView) findViewById(R.id.title_more);
		imgMore.setImageResource(R.drawable.more_config);
		// Padding is in pixels, which enlarges the tap area around the icon.
		imgMore.setPadding(20, 20, 20, 20);
		imgMore.setVisibility(View.VISIBLE);

		tvJine=(TextView) findViewById(R.id.my_center_jine);
		tvMiandanjuan=(TextView) findViewById(R.id.my_center_miandanjuan);
		tvMiandanbi=(TextView) findViewById(R.id.my_center_miandanbi);

        layLogin = (LinearLayout) findViewById(R.id.my_center_account);
        layUserInfo = (RelativeLayout) findViewById(R.id.my_center_info);

        imgPhoto = (ImageView) findViewById(R.id.my_center_photo);
        tvName=(TextView) findViewById(R.id.my_center_name);
        tvCode=(TextView) findViewById(R.id.my_center_code);
        tvExit=(TextView) findViewById(R.id.my_center_exit);

		imgMore.setOnClickListener(this);
        findViewById(R.id.my_center_photo).setOnClickListener(this);

		findViewById(R.id.my_center_account_login).setOnClickListener(this);
		findViewById(R.id.my_center_account_register).setOnClickListener(this);

		findViewById(R.id.lay_jine).setOnClickListener(this);
		findViewById(R.id.lay_miandanjuan).setOnClickListener(this);
		findViewById(R.id.lay_miandanbi).setOnClickListener(this);
		findViewById(R.id.my_center_all_list).setOnClickListener(this);
		findViewById(R.id.my_center_waitpay_list).setOnClickListener(this);
		findViewById(R.id.my_center_waitsend_list).setOnClickListener(this);
		findViewById(R.id.my_center_waitreceive_list).setOnClickListener(this);
		findViewById(R.id.my_center_gouwuche).setOnClickListener(this);
		findViewById(R.id.my_center_tixianjilu).setOnClickListener(this);
		findViewById(R.id.my_center_duihuanjilu).setOnClickListener(this);
		findViewById(R.id.my_center_shouhuodizhi).setOnClickListener(this);
		findViewById(R.id.my_center_fengkuangduobao).setOnClickListener(this);
		findViewById(R.id.my_center_dailirukou).setOnClickListener(this);
		findViewById(R.id.my_center_setting).setOnClickListener(this);
		findViewById(R.id.my_center_wait).setOnClickListener(this);

        // tvExit only becomes visible in onResume when a user is signed in.
        tvExit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Back, login and register work without a signed-in user; every other tap first requires
		// one.
		if(v.getId() == R.id.title_back){
			onBackPressed();
		}else if(v.getId() == R.id.my_center_account_login){
			startActivity(new Intent(this, LoginActivity.class));
		}else if(v.getId() == R.id.my_center_account_register){
			startActivity(new Intent(this, RegisterStep1Activity.class));
		}else{
            // Any other tap with no signed-in user opens the login screen instead.
            if(UserInfoUtil.getId() == 0){
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }else{
                Intent intent;
                // This bundle is used only by the address case; the later web cases each build a
                // fresh one so extras do not carry over.
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.my_center_photo:
                        startActivity(new Intent(this, UpdateUserInfoActivity.class));
                        break;

                    case R.id.lay_jine:
                        intent = new Intent(this, MyProfitAcitivity.class);
                        // The balance is passed as the label's current text, so it is whatever the
                        // last base-info response displayed.
                        intent.putExtra("money", tvJine.getText().toString());
                        startActivity(intent);
                        break;

                    case R.id.lay_miandanbi:
                        intent=new Intent(this, MyAliActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.my_center_all_list:
                        // Tab indexes 0 to 3 follow the order of the four order buttons.
                        showMyOrdersPage(0);
                        break;

                    case R.id.my_center_waitpay_list:
                        showMyOrdersPage(1);
                        break;

                    case R.id.my_center_waitsend_list:
                        showMyOrdersPage(2);
                        break;

                    case R.id.my_center_waitreceive_list:
                        showMyOrdersPage(3);
                        break;

                    case R.id.my_center_gouwuche:
                        showMyCartsPage();
                        break;

                    case R.id.my_center_tixianjilu:
                        intent=new Intent(this, MyHistoryActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.my_center_duihuanjilu:
                        intent=new Intent(this, MyExchangeActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.my_center_shouhuodizhi:
                        // WebActivity gets the page address under "taoUrl" and the title under
                        // "title".
                        intent=new Intent(this, WebActivity.class);
                        bundle.putString("taoUrl","https://h5.m.taobao.com/mtb/address.html");
                        bundle.putString("title","收货地址");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case R.id.my_center_fengkuangduobao:
                        intent=new Intent(this, WebActivity.class);
                        bundle=new Bundle();
                        bundle.putString("taoUrl","http://db.shop-app.example");
                        bundle.putString("title","疯狂夺宝");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case R.id.my_center_dailirukou:
                        intent=new Intent(this, WebActivity.class);
                        bundle=new Bundle();
                        bundle.putString("taoUrl","http://dl.shop-app.example");
                        bundle.putString("title","代理入口");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.my_center_setting:
                        intent=new Intent(this, MySettingActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.my_center_exit:
                        getEixtDialog();
                        break;

                    case R.id.title_more:
                        intent=new Intent(this, MoreActivity.class);
                        startActivity(intent);
                        break;
                }
            }

		}
	}

    /**
     * Asks for confirmation before signing out; on confirm the stored user is cleared and the
     * screen closes, on cancel nothing changes.
     */
    public void getEixtDialog() {
        NoticeDialog dialog = new NoticeDialog(this, R.style.MyDialog, "提示","是否注销该账号？", new NoticeDialog.OnNoticeListener() {

            @Override
            public void back(boolean isCommit) {
                if (isCommit) {
                    UserInfoUtil.cleanUser();
                    onBackPressed();
                }
            }

        },2);
        dialog.show();
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The layout is chosen on every resume, so signing in or out on another screen shows up on
		// return.
		if(UserInfoUtil.getId() != 0){
            layLogin.setVisibility(View.GONE);
            layUserInfo.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.VISIBLE);
			setUserInfo();
			// Refreshes the money, 免单券 and 免单币 figures each time the signed-in profile is shown.
			accessServer(5);
		}else{
            layUserInfo.setVisibility(View.GONE);
            layLogin.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.GONE);
		}
	}

	private void setUserInfo(){
		// Loads the stored avatar asynchronously, passing a drawable as the default image.
		new AsynImageLoader().showImageAsyn(imgPhoto, UserInfoUtil.getImg(), R.drawable.img_my_icon);
        tvName.setText("用户名：" + UserInfoUtil.getAccount());
        // The invite code shown is the stored user id.
        tvCode.setText("邀请码：" + UserInfoUtil.getId());
	}
	
	/**
	 * No action is taken when a request times out.
	 */
	@Override
	public void overTime() {
	}

}
