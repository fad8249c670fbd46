/*
 * Translates checkbox values into localized text: a value equal to "true" or "false", ignoring
 * case, becomes the locale's TRUE or FALSE text from JspUtils.getText. The List overloads let
 * SimpleTextBuilder build the raw values first, then pass the result to the String or HashMap
 * overloads for translation.
 */
package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.ui.common.JspUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CheckBoxTextBuilder extends SimpleTextBuilder {

	private Locale locale;

	public CheckBoxTextBuilder(Locale locale) {
		this.locale = locale;

	}


	public String build(List rawValue) {

		String preBuilt = super.build(rawValue);

		return build(preBuilt);
	}

	public HashMap<String,String> buildRaw(List rawValue){
		HashMap<String,String> preBuilt = super.buildRaw(rawValue);
		return buildRaw(preBuilt);
	}

	public String build(String rawValue) {

		if (rawValue.equalsIgnoreCase(Boolean.TRUE.toString())) {
			return JspUtils.getText(locale, "TRUE");
		}
		if (rawValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			return JspUtils.getText(locale, "FALSE");
		}

		return rawValue;
	}

	public HashMap<String,String> buildRaw(HashMap<String,String> rawValue){

		Iterator mapIterator = rawValue.keySet().iterator();
		String key=null;
		HashMap<String,String> valMap = new HashMap<String,String>();
		while(mapIterator.hasNext()){
			key=mapIterator.next().toString();
			// Only entries whose value is true or false reach valMap; any other entry is dropped,
			// whereas build(String) returns such text unchanged.
			if (rawValue.get(key).equalsIgnoreCase(Boolean.TRUE.toString())) {
				valMap.put(key, JspUtils.getText(locale, "TRUE"));
			}else if (rawValue.get(key).equalsIgnoreCase(Boolean.FALSE.toString())) {
				valMap.put(key, JspUtils.getText(locale, "FALSE"));
			}
		}
		return valMap;

	}



}
