/*
 * Supplies the Korean strings for a multi-step wizard. These cover the labels for the Back, Next,
 * Finish, Exit, OK, Cancel and go-to-step buttons, each with its own help title and help text,
 * plus help for the step list and alt texts for the completed-step and current-step images. As a
 * ListResourceBundle, it exposes only getContents, which returns the fixed table that the base
 * class indexes by key. Callers reach entries through the public constants, so a constant's string
 * value, not its field name, is what must match a row key. BUNDLENAME is the base name from which
 * ResourceBundle.getBundle selects this class for a Korean locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by its name, the base name plus _ko, and creates it with the
 * implicit no-argument constructor. Both the name and that constructor must stay as they are for
 * the bundle to load.
 */
public class WizardResources_ko extends ListResourceBundle
{
	/** 
	* Bundle name
	*/
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";      //$NON-NLS-1$
	
	/**
	* Resource keys
	*/
	public static final String TEXT_BACK_BUTTON                = "TEXT_BACK_BUTTON";                //$NON-NLS-1$
	/**
	 * Each button has three separate keys: the visible label, a help title and a help text.
	 * Changing one of the three leaves the other two untouched.
	 */
	public static final String TEXT_FDATITLE_BACK_BUTTON       = "TEXT_FDATITLE_BACK_BUTTON";       //$NON-NLS-1$
	public static final String TEXT_FDATEXT_BACK_BUTTON        = "TEXT_FDATEXT_BACK_BUTTON";        //$NON-NLS-1$
	
	/**
	 * The Next button's help text says that pressing it moves to the next step and that data
	 * entered on the current step is saved. The Back button's help text says the same for the
	 * previous step.
	 */
	public static final String TEXT_NEXT_BUTTON                = "TEXT_NEXT_BUTTON";                //$NON-NLS-1$
	public static final String TEXT_FDATITLE_NEXT_BUTTON       = "TEXT_FDATITLE_NEXT_BUTTON";       //$NON-NLS-1$
	public static final String TEXT_FDATEXT_NEXT_BUTTON        = "TEXT_FDATEXT_NEXT_BUTTON";        //$NON-NLS-1$
	
	/**
	 * The Finish help text says the button enters and saves the wizard's data and closes the
	 * wizard window. This distinguishes it from Next, which only moves forward a step.
	 */
	public static final String TEXT_FINISH_BUTTON              = "TEXT_FINISH_BUTTON";              //$NON-NLS-1$
	public static final String TEXT_FDATITLE_FINISH_BUTTON     = "TEXT_FDATITLE_FINISH_BUTTON";     //$NON-NLS-1$
	public static final String TEXT_FDATEXT_FINISH_BUTTON      = "TEXT_FDATEXT_FINISH_BUTTON";      //$NON-NLS-1$
	
	/**
	 * Exit and Cancel show the same word as their visible label but are distinct keys with their
	 * own help entries. The Exit help text says it leaves the wizard without entering or saving
	 * data.
	 */
	public static final String TEXT_EXIT_BUTTON                = "TEXT_EXIT_BUTTON";                //$NON-NLS-1$
	public static final String TEXT_FDATITLE_EXIT_BUTTON       = "TEXT_FDATITLE_EXIT_BUTTON";       //$NON-NLS-1$
	public static final String TEXT_FDATEXT_EXIT_BUTTON        = "TEXT_FDATEXT_EXIT_BUTTON";        //$NON-NLS-1$

	/**
	 * The OK button's help text is the same sentence as the Next button's. Editing one does not
	 * update the other, because they are stored as separate rows.
	 */
	public static final String TEXT_OK_BUTTON                  = "TEXT_OK_BUTTON";                  //$NON-NLS-1$
	public static final String TEXT_FDATITLE_OK_BUTTON         = "TEXT_FDATITLE_OK_BUTTON";         //$NON-NLS-1$
	public static final String TEXT_FDATEXT_OK_BUTTON          = "TEXT_FDATEXT_OK_BUTTON";          //$NON-NLS-1$

	public static final String TEXT_CANCEL_BUTTON              = "TEXT_CANCEL_BUTTON";              //$NON-NLS-1$
	public static final String TEXT_FDATITLE_CANCEL_BUTTON     = "TEXT_FDATITLE_BCANCEL_BUTTON";  //$NON-NLS-1$
	public static final String TEXT_FDATEXT_CANCEL_BUTTON      = "TEXT_FDATEXT_CANCEL_BUTTON";      //$NON-NLS-1$

	/**
	 * The step button and the step list work as a pair. The list's help text asks the user to pick
	 * a step and then press the Go button, whose label is stored under TEXT_STEP_BUTTON.
	 */
	public static final String TEXT_STEP_BUTTON                = "TEXT_STEP_BUTTON";                //$NON-NLS-1$
	public static final String TEXT_FDATITLE_STEP_BUTTON       = "TEXT_FDATITLE_STEP_BUTTON";       //$NON-NLS-1$
	public static final String TEXT_FDATEXT_STEP_BUTTON        = "TEXT_FDATEXT_STEP_BUTTON";        //$NON-NLS-1$

	public static final String TEXT_FDATITLE_STEP_LIST         = "TEXT_FDATITLE_STEP_LIST";         //$NON-NLS-1$
	public static final String TEXT_FDATEXT_STEP_LIST          = "TEXT_FDATEXT_STEP_LIST";          //$NON-NLS-1$
	
	/**
	 * Alt texts for the image that marks a finished step and the image that marks the step
	 * currently shown.
	 */
	public static final String ALT_TAG_IMAGE_COMPLETED_STEP    = "ALT_TAG_IMAGE_COMPLETED_STEP";    //$NON-NLS-1$
	public static final String ALT_TAG_IMAGE_CURRENT_STEP      = "ALT_TAG_IMAGE_CURRENT_STEP";      //$NON-NLS-1$


	/**
	* Provide array of Strings for resources
	*/
	private static final Object[][] contents_ =
	{
		{ TEXT_BACK_BUTTON,                "< 뒤로" },                					//$NON-NLS-1$
		{ TEXT_FDATITLE_BACK_BUTTON,       "뒤로 단추" },              			//$NON-NLS-1$
		{ TEXT_FDATEXT_BACK_BUTTON,        "이전 단계로 가려면 이 단추를 누르십시오. 이 단계에서 입력한 데이터는 저장됩니다." },
		{ TEXT_NEXT_BUTTON,                "다음 >" },                    				//$NON-NLS-1$
		{ TEXT_FDATITLE_NEXT_BUTTON,       "다음 단추" },              			//$NON-NLS-1$
		{ TEXT_FDATEXT_NEXT_BUTTON,        "다음 단계로 가려면 이 단추를 누르십시오. 이 단계에서 입력한 데이터는 저장됩니다." },
		{ TEXT_FINISH_BUTTON,              "완료" },                					//$NON-NLS-1$
		{ TEXT_FDATITLE_FINISH_BUTTON,     "완료 단추" },            			//$NON-NLS-1$
		{ TEXT_FDATEXT_FINISH_BUTTON,      "마법사의 데이터를 입력하고 저장하려면 이 단추를 누르십시오. 이 단추를 누르면 마법사 창이 닫힙니다." },
		{ TEXT_EXIT_BUTTON,       	       "취소" },            						//$NON-NLS-1$
		{ TEXT_FDATITLE_EXIT_BUTTON,       "취소 단추" },            				//$NON-NLS-1$
		{ TEXT_FDATEXT_EXIT_BUTTON,        "마법사 취소 - 데이터를 입력 또는 저장하지 않고 마법사를 종료하려면 이 단추를 누르십시오." },
		{ TEXT_OK_BUTTON,                  "확인" },                     				//$NON-NLS-1$
		{ TEXT_FDATITLE_OK_BUTTON,         "확인 단추" },            				//$NON-NLS-1$
		{ TEXT_FDATEXT_OK_BUTTON,          "다음 단계로 가려면 이 단추를 누르십시오. 이 단계에서 입력한 데이터는 저장됩니다." },
		{ TEXT_CANCEL_BUTTON,              "취소" },                  					//$NON-NLS-1$
		{ TEXT_FDATITLE_CANCEL_BUTTON,     "취소 단추" },          					//$NON-NLS-1$
		{ TEXT_FDATEXT_CANCEL_BUTTON,      "이전 단계로 가려면 이 단추를 누르십시오. 이 단계에서 입력한 데이터는 저장됩니다." },
		{ TEXT_STEP_BUTTON,                "이동" },                     				//$NON-NLS-1$
		{ TEXT_FDATITLE_STEP_BUTTON,       "이동 단추" },              			//$NON-NLS-1$
		{ TEXT_FDATEXT_STEP_BUTTON,        "드롭 다운 목록에서 선택한 단계로 가려면 이 단추를 누르십시오." },
		{ TEXT_FDATITLE_STEP_LIST,         "단계 목록" },                			//$NON-NLS-1$
		{ TEXT_FDATEXT_STEP_LIST,          "이동하려는 단계를 선택하고 이동 단추를 누르십시오." },//$NON-NLS-1$
		{ ALT_TAG_IMAGE_COMPLETED_STEP,    "완료된 단계" }, //$NON-NLS-1$
		{ ALT_TAG_IMAGE_CURRENT_STEP,      "현재 단계" }, //$NON-NLS-1$
		{ "", "" },	//$NON-NLS-1$
	};
	
	
	/**
	* @return Object[][]
	*/
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. The base class reads it when it
		// first builds its lookup table. A row with a null key or value makes that first lookup
		// throw NullPointerException, and a row whose key differs from a constant's value is never
		// reached through that constant.
		return contents_;
	}
}
