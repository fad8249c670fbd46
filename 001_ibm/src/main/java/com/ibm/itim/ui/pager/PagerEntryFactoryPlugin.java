package com.ibm.itim.ui.pager;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PagerEntryFactoryPlugin {
	
	private static final Logger log = Logger.getLogger(PagerEntryFactoryPlugin.class.getPackage().getName());

	
	/**
	 * @param className the PagerEntryFactory implementation class
	 * @param params the constructor arguments
	 * @return PagerEntryFactory, or null if it could not be created
	 */
	public static PagerEntryFactory createPagerEntryFactory(String className, Object[] params) {

		PagerEntryFactory r = null;
		
		try {
			// Uses the first public constructor, so params must match it. Any failure (missing
			// class, no public constructor, wrong arguments, a constructor that throws, wrong
			// type) is logged and gives null.
			r = (PagerEntryFactory)Class.forName(className).getConstructors()[0].newInstance(params);
		} catch (Exception e) {
			/* all errors handled the same */
			log.log(Level.SEVERE, "", e);
		}
		
		return r;
	}
}
