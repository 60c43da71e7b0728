package com.dorratec.miandanba.json.model;

/**
 * 常见问题返回实体
 * 
 * 
 */
public class ProblemModel {

	/** 问题 */
	public String name;

	/** 答案 */
	public String info;

}
