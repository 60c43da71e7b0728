/*
 * Application entry point, run once per process before any activity. onCreate publishes the
 * instance and its application context through static fields. It builds the shared display options
 * (one loading image for loading, empty URI and failure, with memory and disk caching) and
 * installs them as the image loader's defaults. It then creates the database helper and the
 * controller that wraps it, which the getters return.
 */
package com.dorratec.miandanba.app;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.db.DBControllerImpl;
import com.dorratec.miandanba.db.DataSourceManager;

/**
 * 应用入口，初始化图片加载和数据库
 */
public class MyApplication extends Application {

	public static MyApplication instance;

	public static Context applicationContext;

	/** 列表图片的显示配置 */
	public static DisplayImageOptions options;

	private DBControllerImpl dbController;

	private DataSourceManager dbSourceManager;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		applicationContext = getApplicationContext();

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.loading)
				.showImageOnFail(R.drawable.loading).cacheInMemory(true)
				.cacheOnDisk(true).build();
		// The loader must be set up here, before any displayImage call such as the one in
		// SlideShowView; these options also become the default for calls that pass none.
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(this)
						.defaultDisplayImageOptions(options).build());

		dbSourceManager = new DataSourceManager(this);
		dbController = new DBControllerImpl(dbSourceManager);
	}

	public DBControllerImpl getDbController() {
		return dbController;
	}

	public DataSourceManager getDbSourceManager() {
		return dbSourceManager;
	}
}
