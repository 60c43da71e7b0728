/*
 * Carries one string, email_goto_url, exposed both as a public field and through plain accessors.
 */
package com.dorratec.miandanba.json.response;

/**
 * 点击未绑定邮箱
 * 
 * 
 */
public class FwdEamilResponse extends BaseResponse {

	public String email_goto_url;

	public String getEmail_goto_url() {
		return email_goto_url;
	}

	public void setEmail_goto_url(String email_goto_url) {
		this.email_goto_url = email_goto_url;
	}

}
