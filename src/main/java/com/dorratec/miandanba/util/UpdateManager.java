/*
 * Downloads an update package from the given URL into update.apk in the app's cache folder on a
 * background thread, while a dialog shows the percent received. Progress, failure and completion
 * are posted to the main looper, because the views may be touched only there. The cancel button
 * sets a flag that the loop checks before each read. If the loop ends without that flag, the
 * dialog is dismissed and a second dialog offers to open the file with the package installer.
 */
package com.dorratec.miandanba.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorratec.miandanba.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，显示下载进度，下载完成后提示安装
 */
public class UpdateManager {

	private Context mContext;
	private String downloadUrl;
	private File apkFile;
	private AlertDialog downloadDialog;
	private ProgressBar mProgress;
	private TextView mProgressText;
	/**
	 * Set on the main thread by the cancel button and read by the download thread; once set, the
	 * loop stops and no install dialog follows.
	 */
	private boolean interceptFlag = false;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context, String url) {
		this.mContext = context;
		this.downloadUrl = url;
	}

	/**
	 * 显示下载对话框并开始下载
	 */
	public void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_message_progressbar);
		mProgressText = (TextView) v.findViewById(R.id.update_message_text);
		downloadDialog = new AlertDialog.Builder(mContext).setTitle("软件版本更新")
				.setView(v).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						interceptFlag = true;
					}
				}).create();
		downloadDialog.show();
		// Set before the thread starts, because the download writes to this file and the install
		// intent points at it.
		apkFile = new File(mContext.getCacheDir(), "update.apk");
		new Thread(downloadRunnable).start();
	}

	private Runnable downloadRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(apkFile);
				byte[] buf = new byte[4096];
				int count = 0;
				int n;
				while (!interceptFlag && (n = is.read(buf)) != -1) {
					fos.write(buf, 0, n);
					count += n;
					// With no known content length the bar shows 100; otherwise 1,048,576 of
					// 4,194,304 bytes gives 25.
					showProgress(length > 0 ? count * 100 / length : 100);
				}
				fos.close();
				is.close();
				if (!interceptFlag) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							downloadDialog.dismiss();
							showInstallDialog();
						}
					});
				}
			} catch (Exception e) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mProgressText.setText("下载失败，请稍后重试");
					}
				});
			}
		}
	};

	private void showProgress(final int progress) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mProgress.setProgress(progress);
				mProgressText.setText("已下载" + progress + "%");
			}
		});
	}

	private void showInstallDialog() {
		new AlertDialog.Builder(mContext).setTitle("下载完成").setMessage("是否安装新版本？")
				.setPositiveButton("安装", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(apkFile),
								"application/vnd.android.package-archive");
						// Lets the install screen start even when mContext is not an activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}).setNegativeButton("取消", null).show();
	}
}
