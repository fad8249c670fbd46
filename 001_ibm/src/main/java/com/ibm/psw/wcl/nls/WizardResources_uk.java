/*
 * Supplies Ukrainian wizard navigation text through the standard ResourceBundle lookup, mapping
 * each key string to its display text. The Back, Next, Finish, Exit, OK, Cancel and Step buttons
 * each have three keys: a visible label, an FDATITLE text and an FDATEXT text. The step list has
 * only the FDATITLE and FDATEXT pair.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _uk suffix on the base name lets ResourceBundle.getBundle choose this class when the
 * requested locale's language is Ukrainian.
 */
public class WizardResources_uk extends ListResourceBundle
{

	/**
	 * Base name with no locale suffix; callers pass it to getBundle, which appends the locale
	 * suffix itself.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Returns the one static array on every call. ListResourceBundle reads it to build its key
		// lookup.
		return contents_;
	}

	/**
	 * Each key constant's value is the string used for the lookup, so every locale bundle for this
	 * base name must use the same strings.
	 */
	public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";

	public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";

	public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";

	public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";

	public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";

	public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";

	public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";

	public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";

	public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";

	public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";

	public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";

	public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";

	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	/**
	 * The value here is not identical to the constant's name, so lookups work only through this
	 * constant or its exact string value.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";

	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";

	public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";

	public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";

	public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";

	/**
	 * The step list has no label key, only the FDATITLE and FDATEXT pair.
	 */
	public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";

	public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";

	/**
	 * Each row is a key and its text. ListResourceBundle requires every key and value to be
	 * non-null.
	 */
	private static final Object[][] contents_ = new Object[][]	{

			{ TEXT_BACK_BUTTON, "< Назад" },
			{ TEXT_FDATITLE_BACK_BUTTON, "Кнопка Назад" },
			{ TEXT_FDATEXT_BACK_BUTTON, "Натисніть цю кнопку для повернення до попереднього кроку. Дані, введені Вами на цьому кроці, будуть збережені." },

			{ TEXT_NEXT_BUTTON, "Далі >" },
			{ TEXT_FDATITLE_NEXT_BUTTON, "Кнопка Далі" },
			{ TEXT_FDATEXT_NEXT_BUTTON, "Натисніть цю кнопку для переходу до наступного кроку. Дані, введені Вами на цьому кроці, будуть збережені." },

			{ TEXT_FINISH_BUTTON, "Завершити" },
			{ TEXT_FDATITLE_FINISH_BUTTON, "Кнопка Завершити" },
			{ TEXT_FDATEXT_FINISH_BUTTON, "Натисніть цю кнопку для введення ізбереження даних майстра. Крім того, натиснення цієї кнопки також закриває вікно майстра." },

			{ TEXT_EXIT_BUTTON, "Вихід" },
			{ TEXT_FDATITLE_EXIT_BUTTON, "Кнопка виходу" },
			{ TEXT_FDATEXT_EXIT_BUTTON, "Вихід з майстра - Натисніть цю кнопку для виходу з майстра без введення чи збереження даних." },

			{ TEXT_OK_BUTTON, "OK" },
			{ TEXT_FDATITLE_OK_BUTTON, "Кнопка OK" },
			{ TEXT_FDATEXT_OK_BUTTON, "Натисніть цю кнопку для переходу на наступний крок. Дані, введені Вами на цьому кроці, будуть збережені." },

			{ TEXT_CANCEL_BUTTON, "Скасувати" },
			{ TEXT_FDATITLE_CANCEL_BUTTON, "Кнопка скасування" },
			{ TEXT_FDATEXT_CANCEL_BUTTON, "Натисніть цю кнопку для повернення на попередній крок. Дані, введені Вами на цьому кроці, будуть збережені." },

			{ TEXT_STEP_BUTTON, "Перейти" },
			{ TEXT_FDATITLE_STEP_BUTTON, "Кнопка переходу" },
			{ TEXT_FDATEXT_STEP_BUTTON, "Натисніть цю кнопку для переходу на крок, що вибирається із випадаючого списку." },

			{ TEXT_FDATITLE_STEP_LIST, "Список кроків" },
			{ TEXT_FDATEXT_STEP_LIST, "Виберіть крок, на який Ви хочете перейти і натисніть кнопку Перейти." },

			{ "", "" }
    };

}
