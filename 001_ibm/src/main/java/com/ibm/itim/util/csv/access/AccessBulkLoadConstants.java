/*
 * Holds the expected header row of each access CSV file type as a fixed list, one name per column.
 */
package com.ibm.itim.util.csv.access;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The columns of the access CSV files of services, groups and roles, in their order. */
public class AccessBulkLoadConstants {

	/**
	 * Wrapped unmodifiable: calling set or add on any of these lists throws
	 * UnsupportedOperationException.
	 */
	public static final List<String> serviceCSVHeaders = Collections.unmodifiableList(Arrays.asList(
			"SERVICE_NAME", "DEFINE_AS_ACCESS", "ACCESS_NAME", "ACCESS_TYPE", "ACCESS_DESCRIPTION", "ICON_URL",
			"SEARCH_TERMS", "ADDITIONAL_INFORMATION", "BADGES", "SERVICE_DN"));

	public static final List<String> groupCSVHeaders = Collections.unmodifiableList(Arrays.asList(
			"GROUP_NAME", "DEFINE_AS_ACCESS", "ACCESS_NAME", "ACCESS_TYPE", "ACCESS_DESCRIPTION", "ICON_URL",
			"SEARCH_TERMS", "ADDITIONAL_INFORMATION", "BADGES", "GROUP_DN"));

	/**
	 * Roles have eight columns, with no ACCESS_NAME or ACCESS_DESCRIPTION, against ten for
	 * services and groups.
	 */
	public static final List<String> roleCSVHeaders = Collections.unmodifiableList(Arrays.asList(
			"ROLE_NAME", "DEFINE_AS_ACCESS", "ACCESS_TYPE", "ICON_URL", "SEARCH_TERMS",
			"ADDITIONAL_INFORMATION", "BADGES", "ROLE_DN"));
}
