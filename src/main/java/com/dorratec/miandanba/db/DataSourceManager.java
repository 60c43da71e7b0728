/*
 * SQLite helper for the app's database file at schema version 1; its create and upgrade hooks are
 * both empty, so opening the database makes no tables.
 */
package com.dorratec.miandanba.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库，暂时没有表
 */
public class DataSourceManager extends SQLiteOpenHelper {

	private static final String DB_NAME = "miandanba.db";

	public DataSourceManager(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
