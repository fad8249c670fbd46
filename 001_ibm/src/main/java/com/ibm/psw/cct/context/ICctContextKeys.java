package com.ibm.psw.cct.context;

import com.ibm.psw.wcc.context.IWccContextKeys;

/**
 * Context keys of the console; TASK_WINDOW_INFO holds a CctWindowInfo put by CctTaskContext and
 * read by CctWindowLauncher.
 */
public interface ICctContextKeys extends IWccContextKeys {

	static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/**
	 * Key to the window info of the current task in the context. This object
	 * contains the properties for the window into which the task is loaded.
	 */
	public static final String TASK_WINDOW_INFO = "ICctContextKeys.TASK_WINDOW_INFO";

}
