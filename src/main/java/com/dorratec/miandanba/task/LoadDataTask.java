/*
 * Runs a callback's getResponse on a background thread and routes the result back by response
 * code. Callers pass the interface number, a Context and the AccessServerInterface, in that order.
 * onPostExecute then reads the code from the factory obtained in doInBackground. It either hands
 * the result to onReceiveData or shows a toast and calls overTime.
 */
package com.dorratec.miandanba.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.JsonFactory;

/**
 *异步加载数据任务，结果回调给AccessServerInterface
 */
public class LoadDataTask  extends AsyncTask<Object, Integer, Object>{
	private AccessServerInterface mInterface;
	private int mInterfaceNo;
	private JsonFactory mJsonFactory;
	private Context mContext;
	/** 
	 * 执行耗时操作之前会被调用，通常用于进行初始化操作 
	 * @see android.os.AsyncTask#onPreExecute() 
	 */  
	@Override  
	protected void onPreExecute() {  
		super.onPreExecute();  
	}
	
	/** 
	 * 执行一些耗时的操作，不可对UI进行直接操作
	 * @param params
	 * @return
	 * @see android.os.AsyncTask#doInBackground(Object[])
	 */
	@Override
	protected Object doInBackground(Object... params) {
		// Parameter positions are fixed: 0 is the Integer interface number, 1 the Context, 2 the
		// callback; a value of the wrong type here fails with ClassCastException.
		mContext = (Context) params[1];
		mInterface = (AccessServerInterface) params[2];
		mJsonFactory = JsonFactory.getNewFactory(mContext);
		mInterfaceNo = (Integer) params[0];
		return mInterface.getResponse(mInterfaceNo);
	}
	/**  
	 * 当doInBackground(Object...)调用之后，被调用，运行在主线程当中，可直接操作UI  
	 * doInBackground的结果当作参数传过来，用于更新UI  
	 * @param result  
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)  
	 */
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Codes 200 and 408 deliver the result. Interface 3 is checked before the -1 test, so it
		// gets its result even with no network and never reaches overTime.
		if (200 == mJsonFactory.getResponseCode()) {
			mInterface.onReceiveData(result);
		}else if (mInterfaceNo == 3) {//该接口不论响应码都回调结果
			mInterface.onReceiveData(result);
		}else if(-1==mJsonFactory.getResponseCode()){
			Toast.makeText(mContext, "未连接网络，请检查网络设置，连接网络！", Toast.LENGTH_LONG).show();
			mInterface.overTime();
		}else if (408 == mJsonFactory.getResponseCode()) {
			mInterface.onReceiveData(result);
		}else {
			Toast.makeText(mContext, "亲，系统这会有点忙，请您稍后重试", Toast.LENGTH_LONG).show();
			mInterface.overTime();
		}
	}

	/** 
	 * 当异步任务被取消的时候通过此方法进行通知 
	 * @see android.os.AsyncTask#onCancelled() 
	 */  
	@Override  
	protected void onCancelled() {  
		super.onCancelled(); 
	}  

	/** 
	 * 在publishProgress()方法被调用后的触发该方法，在执行过程中若有更新，则会反映到该方法中
	 * @param values
	 * @see android.os.AsyncTask#onProgressUpdate(Object[])
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
}
