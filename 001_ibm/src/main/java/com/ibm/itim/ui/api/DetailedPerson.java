package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.PersonEntity;

/** A person as the custom forms' person searches find it: a Person whose entry (its DN) is the value they keep. */
public class DetailedPerson extends Person {

	public DetailedPerson(PersonEntity entity) {
		super(entity);
	}
}
