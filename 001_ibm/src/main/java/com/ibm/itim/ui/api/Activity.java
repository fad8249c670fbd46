package com.ibm.itim.ui.api;

import com.ibm.itim.workflow.model.type.ActivityInfoOC;

import java.io.Serializable;

/** An activity of a request: one run of an activity of its process, as the engine keeps it. */
public class Activity implements Serializable {
	private static final long serialVersionUID = 1L;

	final ActivityInfoOC info;

	Activity(ActivityInfoOC info) {
		this.info = info;
	}
}
