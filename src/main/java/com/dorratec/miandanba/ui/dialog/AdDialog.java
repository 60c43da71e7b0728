/*
 * Shows a centered advertisement image in a dialog and reports taps on it. Callers use the
 * four-argument constructor and then showDialog, which configures the window and shows the dialog.
 * onCreate loads the image from imgUrl with a loading placeholder. A tap on the image dismisses
 * the dialog and calls the listener's callBack, while the delete icon only dismisses it.
 */
package com.dorratec.miandanba.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.util.AsynImageLoader;

public class AdDialog extends Dialog implements View.OnClickListener {

	private ImageView imgDelete;
	private Context context;
	private OnClickListener listener;
	private String imgUrl;
	private ImageView imgIcon;

	public AdDialog(Context context) {
		super(context);
	}

	public AdDialog(Context context, int theme, String imgUrl,
			OnClickListener listener) {
		super(context, theme);
		this.context = context;
		this.imgUrl = imgUrl;
		this.listener = listener;
	}

	/**
	 * Set by windowDeploy and cleared by dismiss, so it also marks whether the dialog was opened
	 * through showDialog.
	 */
	private Window window = null;

	@Override
	public void dismiss() {
		// dismiss only acts after windowDeploy has stored the window. A dialog opened with plain
		// show() instead of showDialog is not closed by this method, and a second dismiss does
		// nothing.
		if (window != null) {
			super.dismiss();
			window = null;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ad);
		imgDelete = (ImageView) findViewById(R.id.imgDelete);
		imgIcon = (ImageView) findViewById(R.id.imgIcon);

		AsynImageLoader mAsynImageLoader = new AsynImageLoader();
		mAsynImageLoader.showImageAsyn(imgIcon, imgUrl,R.drawable.loading);
		imgDelete.setOnClickListener(this);
		imgIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgIcon:
			// Dismissing before the callback means the listener runs with the dialog already
			// closed.
			dismiss();
			listener.callBack();
			break;
		case R.id.imgDelete:
			dismiss();
			break;
		}
	}

	public void showDialog() {
		windowDeploy();
		setCanceledOnTouchOutside(true);
		show();
	}

	public void windowDeploy() {
		window = getWindow(); // 得到对话框窗口
		window.setBackgroundDrawableResource(R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}

	private void setImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView,
				MyApplication.options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {

					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {

					}
				});
	}

	/**
	 * Tap callback for the ad image, separate from View.OnClickListener, which the class uses for
	 * its own click handling.
	 */
	public interface OnClickListener {
		public void callBack();
	}
}
