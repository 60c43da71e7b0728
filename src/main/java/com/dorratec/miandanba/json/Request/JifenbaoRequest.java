/*
 * Carries the jifenbao amount to be calculated, as a whole number.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：计算积分宝请求
 */
public class JifenbaoRequest extends BaseRequest {
	public int jifenbao;

	public JifenbaoRequest(int jifenbao) {
		this.jifenbao = jifenbao;
	}
}
