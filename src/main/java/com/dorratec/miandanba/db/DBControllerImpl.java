/*
 * Keeps the database helper it is given and has no read or write methods of its own.
 */
package com.dorratec.miandanba.db;

/**
 * 本地数据库的读写入口
 */
public class DBControllerImpl {

	private DataSourceManager dataSourceManager;

	public DBControllerImpl(DataSourceManager dataSourceManager) {
		this.dataSourceManager = dataSourceManager;
	}
}
