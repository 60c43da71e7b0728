/*
 * Holds just one public list of strings, with no methods.
 */
package com.dorratec.miandanba.json.model;

import java.util.List;

public class SearchKey {
	public List<String> list;
}
