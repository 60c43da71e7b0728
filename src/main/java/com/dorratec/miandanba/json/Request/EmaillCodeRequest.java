/*
 * Builds a password change request from a code, the new password typed twice, device ids and one
 * contact value whose field depends on type.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：修改密码的请求
 */
public class EmaillCodeRequest extends BaseRequest {
	/* 1为邮箱修改密码，2为手机修改密码 */
	public int type;
	public String code;
	public String password;
	public String re_password;
	/* 设备唯一标识码 */
	public String imei;
	/* 个推唯一标识码 */
	public String client_id;
	public String email;
	public String mobile;

	public EmaillCodeRequest(int type, String code, String password,
			String re_password, String email, String imei, String client_id) {
		this.type = type;
		this.code = code;
		this.password = password;
		this.re_password = re_password;
		this.imei = imei;
		this.client_id = client_id;
		// Type 1 stores the contact in email and type 2 stores it in mobile; any other type leaves
		// both null.
		if (type == 1) {
			this.email = email;
		} else if (type == 2) {
			mobile = email;
		}
	}
}
