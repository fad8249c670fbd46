package com.ibm.psw.wcc.canvas;

/**  
 * Property constants used by canvas objects
 */
public interface IWccCanvasProperties {
	
	/**
	 * Interface constants are implicitly public static final. Each property key below has the form
	 * "IWccCanvasProperties.<FIELD>", matching its field name; new keys should keep that form so
	 * names from different interfaces stay apart.
	 */
	static final String COPYRIGHT = "Licensed Materials-Property of IBM\n" +
	    "PS for the Web\n" +
	    "(C)Copyright IBM Corp 2000,2006\n" +    
	    "All rights reserved\n" +
	    "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

  /**
   * Flow property: URL of flow associated with canvas
   *   classification=instance;datatype=String;scope={canvas};values={None, <url>}
   */
  String CANVAS_TASK_URL = "IWccCanvasProperties.CANVAS_TASK_URL";
  
  /**
   * Canvas property: Title/caption of canvas
   *   classification=instance;datatype=String;scope={canvas}
   */
  String CANVAS_TITLE = "IWccCanvasProperties.CANVAS_TITLE";
  
  /**
   * Canvas property: Flag to indicate whether to use scrollable window
   *   classification=instance;datatype=String;scope={canvas};values={true, false}
   */
  String CANVAS_SCROLLABLE = "IWccCanvasProperties.CANVAS_SCROLLABLE";

  /**
   * Canvas property: URL to task when in an alt canvas mode.
   *   classification=instance;datatype=String;scope={canvas};values={None, <url>}
   */
  String CANVAS_TASK_UA_URL = "IWccCanvasProperties.CANVAS_TASK_UA_URL";
  /**
   * Canvas property: FDA URL to task when in an alt canvas mode.
   *   classification=instance;datatype=String;scope={canvas};values={None, <url>}
   */
  String CANVAS_TASK_FDA_URL = "IWccCanvasProperties.CANVAS_TASK_FDA_URL";

}
