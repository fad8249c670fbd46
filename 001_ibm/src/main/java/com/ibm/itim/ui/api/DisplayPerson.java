package com.ibm.itim.ui.api;

/** A person as a request names it: the requestee or the requester (a Person when found). */
public interface DisplayPerson {
	String getName();
}
