/*
 * Builds identifiers from the current time in milliseconds followed by a number from one shared
 * Random; the list variant puts a hyphen between the two parts.
 */
package com.ibm.wps.wpx.list;

import java.util.Date;
import java.util.Random;

public class ListUtils {

    private static Random random = new Random();

    public static String generateGUID() {
        return new StringBuffer(String.valueOf(new Date().getTime()))
		.append(random.nextInt(99999))
		.toString();
    }

    public static String generateListGUID() {
        return new StringBuffer(String.valueOf(new Date().getTime()))
		.append("-")
		.append(random.nextInt(999999))
		.toString();
    }

}
