package com.ibm.itim.util;

import java.util.Collections;
import java.util.List;

/** Order helpers for sorted lists. */
public class Sorter {

	public static void reverse(List list) {
		Collections.reverse(list);
	}
}
