/*
 * Masks password values: build returns "****" whatever the list holds, and buildRaw maps each
 * element's string to "****".
 */
package com.ibm.itim.ui.customizer.builders.text;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Text Builder for custom password UMasks
 */
public class PasswordTextBuilder extends SimpleTextBuilder {

	
	public String build(List rawValue){
		return "****";
	}
	
	public HashMap<String,String> buildRaw(List rawValue){
		HashMap<String,String> valMap = new HashMap<String,String>();
		Iterator listIterator=null;
		// A null list gives an empty map, and duplicate elements collapse into one key.
		if(rawValue!=null){
			listIterator=rawValue.iterator();
			while(listIterator.hasNext()){
				String key=listIterator.next().toString();
				valMap.put(key, "****");
			}
		}
		return valMap;				
	}
	
}
