package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import java.util.ArrayList;

/**
 * The attributes of an updated profile, in the order they were found.
 */
class ProfileAttributes extends ArrayList<ProfileAttribute> {

	private static final long serialVersionUID = 1L;
}
