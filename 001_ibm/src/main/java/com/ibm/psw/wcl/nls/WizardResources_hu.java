/*
 * Supplies the Hungarian texts for a wizard's buttons, step list and step images, served through
 * ListResourceBundle. Key constants are grouped per button as a label key followed by an FDA title
 * key and an FDA text key. getContents returns the static table that pairs those keys with texts.
 * Through BUNDLENAME, ResourceBundle.getBundle picks this class for a Hungarian locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_hu extends ListResourceBundle  {

/* Bundle name */
public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

/**
 * Wizard back button label.
 */
public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
/**
 * These are the FDA title and text keys for the back button, and every button below repeats this
 * label/title/text triple. Keys are matched by their string values, so lookups must go through
 * these constants rather than retyped key strings.
 */
public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";

/**
 * Wizard next button label.
 */
public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";

/**
 * Wizard finish button label.
 */
public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";

/**
 * Wizard exit button label.
 */
public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";

/**
 * OK button keys. In the table, the OK button's FDA text is the same literal as the next button's
 * FDA text.
 */
public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

/**
 * Cancel button keys. In the table, TEXT_CANCEL_BUTTON maps to the same literal as
 * TEXT_EXIT_BUTTON, so the two labels read alike.
 */
public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";

/**
 * Wizard step button label.
 */
public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
/**
 * This FDA pair describes the step list that works with the step button. The list's help text
 * contains the step button's label word, so the two rows must change together.
 */
public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";

/**
 * Alt texts for the image marking a completed step and the image marking the current step.
 */
public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

	/**
	 * Overrides <code>ListResourceBundle.getContents()</code>.
	 */
	public Object[][] getContents () {
		// Hands back the shared static array, not a copy. ListResourceBundle reads its rows to
		// answer key lookups.
		return contents_;
	}
			

	/**
	 * Lookup goes by key, so row order is free. The exit and cancel rows share a label, and the
	 * last row binds an empty key to an empty text.
	 */
	private static final Object[][] contents_ = {
	
		{ TEXT_BACK_BUTTON,"< Vissza" },
		{ TEXT_FDATITLE_BACK_BUTTON,"Vissza gomb" },
		{ TEXT_FDATEXT_BACK_BUTTON,
			"Erre a gombra kattintva visszat\u00e9rhet az el\u0151z\u0151 l\u00e9p\u00e9sre. Az ebben a l\u00e9p\u00e9sben megadott adatokat a program elmenti." },
		{ TEXT_NEXT_BUTTON,"Tov\u00e1bb >" },
		{ TEXT_FDATITLE_NEXT_BUTTON,"Tov\u00e1bb gomb" },
		{ TEXT_FDATEXT_NEXT_BUTTON,
			"Erre a gombra kattintva tov\u00e1bbl\u00e9phet. Az ebben a l\u00e9p\u00e9sben megadott adatokat a program elmenti." },
		{ TEXT_FINISH_BUTTON,"Befejez\u00e9s" },
		{ TEXT_FDATITLE_FINISH_BUTTON,"Befejez\u00e9s gomb" },
		{ TEXT_FDATEXT_FINISH_BUTTON,
			"Erre a gombra kattintva mentheti a var\u00e1zsl\u00f3 sz\u00e1m\u00e1ra megadott adatokat. A gomb a var\u00e1zsl\u00f3 ablak\u00e1t is bez\u00e1rja." },
		{ TEXT_EXIT_BUTTON,"M\u00e9gse" },
		{ TEXT_FDATITLE_EXIT_BUTTON,"M\u00e9gse gomb" },
		{ TEXT_FDATEXT_EXIT_BUTTON, 
			"Var\u00e1zsl\u00f3 megszak\u00edt\u00e1sa - Erre a gombra kattintva az adatok megad\u00e1sa vagy ment\u00e9se n\u00e9lk\u00fcl kil\u00e9phet a var\u00e1zsl\u00f3b\u00f3l." },
		{ TEXT_OK_BUTTON,"OK" },
		{ TEXT_FDATITLE_OK_BUTTON,"OK gomb" },
		{ TEXT_FDATEXT_OK_BUTTON,
			"Erre a gombra kattintva tov\u00e1bbl\u00e9phet. Az ebben a l\u00e9p\u00e9sben megadott adatokat a program elmenti." },
		{ TEXT_CANCEL_BUTTON,"M\u00e9gse" },
		{ TEXT_FDATITLE_CANCEL_BUTTON,"M\u00e9gse gomb" },
		{ TEXT_FDATEXT_CANCEL_BUTTON,
			"Erre a gombra kattintva visszat\u00e9rhet az el\u0151z\u0151 l\u00e9p\u00e9sre. Az ebben a l\u00e9p\u00e9sben megadott adatokat a program elmenti." },
		{ TEXT_STEP_BUTTON,"Mehet" },
		{ TEXT_FDATITLE_STEP_BUTTON,"Mehet gomb" },
		{ TEXT_FDATEXT_STEP_BUTTON,
			"A gombra kattintva megjelen\u00edtheti a leg\u00f6rd\u00fcl\u0151 list\u00e1n kiv\u00e1lasztott l\u00e9p\u00e9st." },		
		{ TEXT_FDATITLE_STEP_LIST,"L\u00e9p\u00e9sek list\u00e1ja" },
		{ TEXT_FDATEXT_STEP_LIST,"V\u00e1lassza ki a k\u00edv\u00e1nt l\u00e9p\u00e9st, majd kattintson a Mehet gombra." },
		{ ALT_TAG_IMAGE_COMPLETED_STEP,"Elv\u00e9gzett l\u00e9p\u00e9s" },
		{ ALT_TAG_IMAGE_CURRENT_STEP,"Aktu\u00e1lis l\u00e9p\u00e9s" },
				{"","" }		
	};
  

}
