/*
 * Turns a nine-bit value into a Unix-style permission string such as "rw-r--r--". build and
 * buildRaw each take what SimpleTextBuilder produces and pass it through
 * LoginHours.parseBinaryDigitsOnly. They convert only when the result is exactly nine characters
 * of '0' and '1'; anything else is returned as built. Positions 0 to 8 map in turn to r, w and x
 * for three groups, and isBitOn supplies each test.
 */
package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.common.formModel.LoginHours;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UMaskTextBuilder extends SimpleTextBuilder  {

	public static final char r = 'r';
	public static final char w = 'w';
	public static final char x = 'x';
	public static final char dash = '-';
	
	public String build(List rawValue) {
		String preBuilt = super.build(rawValue, false);
		String parsedBitString = LoginHours.parseBinaryDigitsOnly(preBuilt); 
		
		// The replace-and-compare check accepts only strings made entirely of '0' and '1'.
		// Example: "110100100" gives r, w, -, r, -, -, r, -, - which is "rw-r--r--".
		if ((parsedBitString.length() == 9) && 
			(parsedBitString.replace('0', '1').equals("111111111"))) {
			
			StringBuffer buff = new StringBuffer();
			buff.append(isBitOn(parsedBitString, 0) ? r : dash);
			buff.append(isBitOn(parsedBitString, 1) ? w : dash);
			buff.append(isBitOn(parsedBitString, 2) ? x : dash);
			buff.append(isBitOn(parsedBitString, 3) ? r : dash);
			buff.append(isBitOn(parsedBitString, 4) ? w : dash);
			buff.append(isBitOn(parsedBitString, 5) ? x : dash);
			buff.append(isBitOn(parsedBitString, 6) ? r : dash);
			buff.append(isBitOn(parsedBitString, 7) ? w : dash);
			buff.append(isBitOn(parsedBitString, 8) ? x : dash);
			
			return buff.toString();
		} 
		
		return preBuilt;
	}
	
	/**
	 * Applies the same conversion to each value of the map from SimpleTextBuilder.buildRaw and
	 * keeps every key. The purge argument is not forwarded; false is passed to the superclass
	 * instead.
	 */
	public HashMap<String,String> buildRaw(List rawValue,boolean purge) {
		HashMap<String,String> preBuilt = super.buildRaw(rawValue, false);
		HashMap<String,String> valMap = new HashMap<String,String>();
		Iterator mapIterator = preBuilt.keySet().iterator();
		String key, parsedBitString;
		while(mapIterator.hasNext()) {
			key = mapIterator.next().toString();
			parsedBitString = LoginHours.parseBinaryDigitsOnly(preBuilt.get(key));
			
			if ((parsedBitString.length() == 9) && 
				(parsedBitString.replace('0', '1').equals("111111111"))) {
				
				StringBuffer buff = new StringBuffer();
				buff.append(isBitOn(parsedBitString, 0) ? r : dash);
				buff.append(isBitOn(parsedBitString, 1) ? w : dash);
				buff.append(isBitOn(parsedBitString, 2) ? x : dash);
				buff.append(isBitOn(parsedBitString, 3) ? r : dash);
				buff.append(isBitOn(parsedBitString, 4) ? w : dash);
				buff.append(isBitOn(parsedBitString, 5) ? x : dash);
				buff.append(isBitOn(parsedBitString, 6) ? r : dash);
				buff.append(isBitOn(parsedBitString, 7) ? w : dash);
				buff.append(isBitOn(parsedBitString, 8) ? x : dash);
				
				valMap.put(key, buff.toString());
			}
			else {
				valMap.put(key, preBuilt.get(key));
			}
		}
		
		// If no value qualifies, the base map is returned unchanged. If at least one qualifies,
		// the converted values are returned and the other keys keep their values as built.
		if (valMap.isEmpty()) {
			return preBuilt;
		}
		else {
			return valMap;
		}
	}
	
	/**
	 * A position counts as set only when its character is '1'. A null string, or an index at or
	 * past the end, counts as off, so this never throws.
	 */
	protected boolean isBitOn(String parsedBitString, int index) {
		boolean on = false;
		
		if (parsedBitString != null &&
			parsedBitString.length() > index)
		{
			if (parsedBitString.charAt(index) == '1')
				on = true;
		}
		
		return on;
	}

}
