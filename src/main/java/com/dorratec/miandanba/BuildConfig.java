package com.dorratec.miandanba;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
