package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The profile of a type of service (the server's ServiceProfile), as the console's pages see it. */
public class ServiceProfile extends ObjectProfile {

	ServiceProfile(com.ibm.itim.dataservices.model.ServiceProfile profile) {
		super(profile);
	}

	/** The profiles of the groups on services of the type (one for each group object class it maps). */
	public Collection<ObjectProfile> getAllGroupProfilesByServiceProfile() {
		List<ObjectProfile> list = new ArrayList<ObjectProfile>();
		for (String groupClass : ((com.ibm.itim.dataservices.model.ServiceProfile) profile).getGroupObjectClass()) {
			com.ibm.itim.dataservices.model.ObjectProfile p = ProfileLocator.getProfileByClass(null, groupClass);
			if (p != null) {
				list.add(new ObjectProfile(p));
			}
		}
		return list;
	}

	/** The names of the group profiles whose groups the program manages on services of the type. */
	public Collection<String> getManagedGroupProfiles() {
		List<String> names = new ArrayList<String>();
		for (ObjectProfile p : getAllGroupProfilesByServiceProfile()) {
			names.add(p.getName());
		}
		return names;
	}
}
