package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of the program's security settings. */
public class SecuritySearch {

	SecuritySearch() {
	}

	/** The views whose name or description matches the pattern. */
	public List getViewsMatchingCriteria(String pattern) throws ITIMUIException {
		try {
			return new ArrayList(new ViewStore().getViewsMatchingCriteria(pattern));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
