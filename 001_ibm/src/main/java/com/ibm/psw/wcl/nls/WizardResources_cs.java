/*
 * Czech-language ListResourceBundle for a wizard. It holds captions for the back, next, finish,
 * exit, OK, cancel and step buttons, each with an FDA title and text, plus help for the step list
 * and alt text for the completed-step and current-step images. The contents table groups each
 * caption with its help pair, and getContents passes the table to ListResourceBundle for lookup by
 * key.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_cs extends ListResourceBundle
{


	/**
	 * Base name without the "_cs" suffix; ResourceBundle.getBundle with this name and a Czech
	 * locale resolves to this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

	//
	// Constants for each resource
	//

	/////// Text constants

	public static final String TEXT_BACK_BUTTON              = "TEXT_BACK_BUTTON";
	public static final String TEXT_NEXT_BUTTON              = "TEXT_NEXT_BUTTON";
	public static final String TEXT_FINISH_BUTTON            = "TEXT_FINISH_BUTTON";
	public static final String TEXT_EXIT_BUTTON              = "TEXT_EXIT_BUTTON";
	public static final String TEXT_OK_BUTTON                = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON            = "TEXT_CANCEL_BUTTON";
	/**
	 * The exit and cancel captions map to the same Czech word, so both buttons read alike even
	 * though they use separate keys.
	 */
	public static final String TEXT_STEP_BUTTON              = "TEXT_STEP_BUTTON";

    /////// Fdatitle constants

	public static final String TEXT_FDATITLE_BACK_BUTTON	  = "TEXT_FDATITLE_BACK_BUTTON";
	public static final String TEXT_FDATEXT_BACK_BUTTON	      = "TEXT_FDATEXT_BACK_BUTTON";

	public static final String TEXT_FDATITLE_NEXT_BUTTON	  = "TEXT_FDATITLE_NEXT_BUTTON";
	public static final String TEXT_FDATEXT_NEXT_BUTTON	      = "TEXT_FDATEXT_NEXT_BUTTON";

	public static final String TEXT_FDATITLE_FINISH_BUTTON	  = "TEXT_FDATITLE_FINISH_BUTTON";
	public static final String TEXT_FDATEXT_FINISH_BUTTON	  = "TEXT_FDATEXT_FINISH_BUTTON";

	public static final String TEXT_FDATITLE_EXIT_BUTTON	  = "TEXT_FDATITLE_EXIT_BUTTON";
	public static final String TEXT_FDATEXT_EXIT_BUTTON	      = "TEXT_FDATEXT_EXIT_BUTTON";

	public static final String TEXT_FDATITLE_OK_BUTTON		  = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON		  = "TEXT_FDATEXT_OK_BUTTON";

	/**
	 * Lookups must use this constant rather than a string spelled out from its field name, because
	 * the key is whatever the constant holds and the table row below is keyed by the constant.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON	  = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON	  = "TEXT_FDATEXT_CANCEL_BUTTON";

	public static final String TEXT_FDATITLE_STEP_BUTTON	  = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON		  = "TEXT_FDATEXT_STEP_BUTTON";
	/**
	 * The step list has only a title and text pair and no caption constant, unlike the buttons
	 * above.
	 */
	public static final String TEXT_FDATITLE_STEP_LIST	  	  = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST		  = "TEXT_FDATEXT_STEP_LIST";

	/////// ALT TAG & TITLE constants

	public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
	public static final String ALT_TAG_IMAGE_CURRENT_STEP   = "ALT_TAG_IMAGE_CURRENT_STEP";

	/**
	 * Returns the static table as is on every call; ListResourceBundle reads it when it builds the
	 * bundle's lookup map.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}
	/**
	 * Each button's rows list its caption first, then its title and text. Row order does not
	 * affect lookup, since ListResourceBundle keys its map by the first element of each row.
	 */
	private static final Object[][] contents_ = {

{TEXT_BACK_BUTTON, "< Zpět" },
{TEXT_FDATITLE_BACK_BUTTON, "Tlačítko Zpět" },
{TEXT_FDATEXT_BACK_BUTTON, "Klepněte na toto tlačítko, abyste se vrátili o krok zpět. Data, která jste v tomto kroku zadali, budou uložena." },

{TEXT_NEXT_BUTTON, "Další >" },
{TEXT_FDATITLE_NEXT_BUTTON, "Tlačítko Další" },
{TEXT_FDATEXT_NEXT_BUTTON, "Klepněte na toto tlačítko, chcete-li přejít na další krok. Data, která jste v tomto kroku zadali, budou uložena." },

{TEXT_FINISH_BUTTON, "Dokončit" },
{TEXT_FDATITLE_FINISH_BUTTON, "Tlačítko Dokončit" },
{TEXT_FDATEXT_FINISH_BUTTON, "Klepněte na toto tlačítko, abyste zadali a uložili data průvodce. Klepnutím na toto tlačítko ještě zavřete okno průvodce." },

{TEXT_EXIT_BUTTON, "Storno" },
{TEXT_FDATITLE_EXIT_BUTTON, "Tlačítko Storno" },
{TEXT_FDATEXT_EXIT_BUTTON, "Zruší průvodce - Klepněte na toto tlačítko, abyste průvodce ukončili bez zadávání nebo ukládání dat." },

{TEXT_OK_BUTTON, "OK" },
{TEXT_FDATITLE_OK_BUTTON, "Tlačítko OK" },
{TEXT_FDATEXT_OK_BUTTON, "Klepněte na toto tlačítko, chcete-li přejít na další krok. Data, která jste v tomto kroku zadali, budou uložena." },

{TEXT_CANCEL_BUTTON, "Storno" },
{TEXT_FDATITLE_CANCEL_BUTTON, "Tlačítko Storno" },
{TEXT_FDATEXT_CANCEL_BUTTON, "Klepněte na toto tlačítko, abyste se vrátili o krok zpět. Data, která jste v tomto kroku zadali, budou uložena." },

{TEXT_STEP_BUTTON, "Přejít" },
{TEXT_FDATITLE_STEP_BUTTON, "Tlačítko Přejít" },
{TEXT_FDATEXT_STEP_BUTTON, "Klepněte na toto tlačítko, chcete-li přejít na krok vybraný v rozbalovacím seznamu." },

{TEXT_FDATITLE_STEP_LIST, "Seznam kroků" },
{TEXT_FDATEXT_STEP_LIST, "Vyberte krok, na který chcete přejít a klepněte na tlačítko Přejít." },

{ALT_TAG_IMAGE_COMPLETED_STEP, "Dokončený krok" },
{ALT_TAG_IMAGE_CURRENT_STEP, "Aktuální krok" },

{"", ""}

	};
}
