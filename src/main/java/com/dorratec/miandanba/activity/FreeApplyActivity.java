/*
 * Collects an order number and a coupon count and submits them as a free-order application under
 * request code 48. On a FreeApplyResponse the server's message is shown and the screen closes. A
 * plain BaseResponse only shows its msg.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.FreeApplyRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.FreeApplyResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

/**
 * 免单申请：填写淘宝订单号和使用的免单券张数
 */
public class FreeApplyActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {

	private EditText mOrder;// 订单号
	private EditText mNum;// 免单券张数

	/**
	 * onClick fills these before accessServer(48), because getResponse reads them to build the
	 * request.
	 */
	public String order, number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_apply);
		setTitleAndBackListener("免单申请", this);

		mOrder = (EditText) findViewById(R.id.txtOrder);
		mNum = (EditText) findViewById(R.id.txtNum);
		findViewById(R.id.btnCommite).setOnClickListener(this);
	}

	@Override
	public void accessServer(int ID) {
		LoadDataTask task = new LoadDataTask();
		task.execute(ID, this, this);
	}

	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch (ID) {
		case 48:
			// 申请类型：1 免单
			FreeApplyRequest request = new FreeApplyRequest(number, order, "1");
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=applyFree",
					request, 48);
			break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		// A success shows the server's message and then leaves the screen.
		if (response instanceof FreeApplyResponse) {
			ToastUtil.show(this, ((FreeApplyResponse) response).message);
			onBackPressed();
		} else if (response instanceof BaseResponse) {
			BaseResponse br = (BaseResponse) response;
			if (StringUtil.isNotEmpty(br.msg)) {
				ToastUtil.show(this, br.msg);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCommite:
			order = mOrder.getText().toString().trim();
			number = mNum.getText().toString().trim();
			// Only the order number must be non-empty. The coupon count is sent exactly as typed,
			// even when it is empty.
			if (StringUtil.isNotEmpty(order)) {
				showPd("正在提交...");
				accessServer(48);
			} else {
				ToastUtil.show(this, "请输入您的淘宝订单号");
			}
			break;
		case R.id.title_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}
}
