/*
 * Supplies Hebrew text for shared message, validation and type-name strings by handing
 * ResourceBundle a fixed table of key/value pairs. The _iw suffix is the legacy ISO 639 code for
 * Hebrew, so ResourceBundle.getBundle with the base name in BUNDLENAME and a Hebrew locale selects
 * this class. Each public String constant serves both as a field callers can reference and as the
 * key it holds, and contents_ pairs those keys with translated text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_iw extends ListResourceBundle {

		private static final String COPYRIGHT = "Licensed Materials-Property of Acme\nPS for the Web\n(C)Copyright Acme Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Corp";

		/**
		 * ListResourceBundle calls this to build its lookup map; it returns the shared static
		 * array itself, which is ready because static initializers run before any instance exists.
		 */
		public Object[][] getContents(){
		  	return contents_;
		}
	    /**
	     * Holds the base name without the _iw suffix, identical to BUNDLENAME, so either works
	     * with getBundle.
	     */
	    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";
        
		public static final String ERROR_MSG = "ERROR_MSG";
		public static final String WARNING_MSG = "WARNING_MSG";
		public static final String INFO_MSG = "INFO_MSG";
		public static final String UNKN_MSG = "UNKN_MSG";
		
		/**
		 * The VALIDATION texts carry MessageFormat-style argument slots {0} to {2}, so whoever
		 * formats them must pass the field first and then the bounds or expected class in that
		 * order.
		 */
		public static final String VALIDATION_NULL = "VALIDATION_NULL"; //$NON-NLS-1$
		public static final String VALIDATION_RANGE = "VALIDATION_RANGE"; //$NON-NLS-1$
		public static final String VALIDATION_SIZE = "VALIDATION_SIZE"; //$NON-NLS-1$
		public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED"; //$NON-NLS-1$
		public static final String VALIDATION_CLASS = "VALIDATION_CLASS"; //$NON-NLS-1$
		public static final String CLOSE_TEXT = "CLOSE_TEXT";
		public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
		public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
		public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
		public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
		public static final String CLASS_STRING = "CLASS_STRING";
		public static final String CLASS_NUMBER = "CLASS_NUMBER";
		public static final String CLASS_INT = "CLASS_INT";
		public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

		public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
		public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

		/**
		 * Pair order does not affect lookup; a repeated key would replace the earlier value, and a
		 * null key or value makes ListResourceBundle throw NullPointerException when it first
		 * loads the table.
		 */
		private static final Object[][] contents_ = 
		{
		  {ERROR_MSG, "שגיאה"}, 
		  {WARNING_MSG, "התרעה"},
		  {INFO_MSG, "אינפורמטיבי"},
		  {UNKN_MSG, "לא ידוע"},
		  {VALIDATION_NULL, "FWP0001E הערך בשדה {0} אינו יכול להיות ריק או להכיל ערך null."},
		  {VALIDATION_RANGE, "FWP0002E הערך בשדה {0} חייב להיות בטווח שבין {1} ל-{2}."},
		  {VALIDATION_SIZE, "FWP0003E הערך בשדה {0} חייב להיות באורך של {1} עד {2}."},
		  {VALIDATION_REQUIRED, "FWP0004E השדה הנדרש {0} אינו יכול להיות ריק או להכיל ערך null."},
		  {VALIDATION_CLASS, "FWP0005E הערך בשדה {0} חייב להיות מסוג מחלקה {1}."},
		 
		{
		  FDA_TITLE_CLOSE_MSG, "סגירת הודעה"
		},
		{
		  FDA_TEXT_CLOSE_MSG, "לחצו על הקישורים כדי לסגור את ההודעות המוצגות. המסך מתרענן כדי להזיז כלפי מעלה את שאר התוכן שעל המסך. לא תאבדו מידע כלשהו שהוזן במסך זה."
		},
		{
		   CLOSE_TEXT, "סגירת הודעה"
		},
		{
		   ERROR_ALT_TEXT, "תמונת הודעת שגיאה"
		},
		{
		   INFO_ALT_TEXT, "תמונת הודעה אינפורמטיבית"
		},
		{
		   WARNING_ALT_TEXT, "תמונה הודעת התרעה"
		},
		{
		   UNKNOWN_ALT_TEXT, "תמונת הודעה לא ידועה"
		},
		{
		   CLASS_STRING, "מחרוזת"
		},
		{
		   CLASS_NUMBER, "מספר"
		},
		{
		   CLASS_INT, "מספר שלם"
		},
		{
	           CLASS_DOUBLE, "מספר בדיוק כפול"
		}

		};
}
