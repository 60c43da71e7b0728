/*
 * Callback contract for a component that requests server data by interface number and receives the
 * result, a timeout notice, or a response.
 */
package com.dorratec.miandanba.impl;

public interface AccessServerInterface{
	public void accessServer(int interfaceNo);
	public void onReceiveData(Object object);
	public void overTime();
	public Object getResponse(int interfaceNo);
}
