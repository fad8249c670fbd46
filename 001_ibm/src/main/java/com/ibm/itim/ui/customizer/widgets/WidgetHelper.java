package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.common.formModel.constraints.ConstraintFactory;
import com.ibm.itim.common.formModel.constraints.ConstraintType;
import com.ibm.itim.ui.customizer.xmlschema.beans.Constraint;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.util.I18NMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides some static helper methods for the Widgets
 */
public class WidgetHelper {

	//~ Static variable(s) -------------------------------------------------------------

	static private final String copyright = "Confidential - Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	//~ Methods ------------------------------------------------------------------------

	/** Get the integer value from a string 
	 * @param intString(String) The string representing the integer 
	 * @param intDefault(int) The default value if the IntString is invalid
	 * @return The int value of IntString
	 */
	static public int getInt(String intString, int intDefault) {

		// Set to the default
		int value = intDefault;

		// Null or empty?
		if (intString != null && intString.length() != 0) {

			// Parse
			try {
				// Surrounding spaces, decimals and values outside the int range all throw, so the
				// default is kept. For example, " 5", "5.0" and "2147483648" return intDefault. A
				// leading "+" or "-" parses.
				value = Integer.parseInt(intString);
			} catch (NumberFormatException nfe) {
			}
		}

		// Return the value
		return value;
	} // getInt

	//~ --------------------------------------------------------------------------------

	/** Get the BOOLEAN value from a string 
	 * @param boolString(String) The string representing the BOOLEAN
	 * @param boolDefault(boolean) The default value of the BOOLEAN if boolString is invalid
	 * @return The BOOLEAN value of boolString
	 */
	static public boolean getBoolean(String boolString, boolean boolDefault) {

		// Set to the default
		boolean value = boolDefault;

		// Non null or non empty?
		if (boolString != null && boolString.length() != 0) {

			// Parse
			try {
				// Only "true", in any letter case, gives true. Any other non-empty string, such as
				// "yes" or "1", gives false rather than the default. Only null or an empty string
				// keeps boolDefault.
				value = Boolean.parseBoolean(boolString);
			} catch (NumberFormatException nfe) {
			}
		}

		// Return the value
		return value;
	} // getBoolean

	//~ --------------------------------------------------------------------------------

	/**
	 * Gets the label for a form element element.
	 *  
	 * @param label(String) The label key
	 * @param request(HttpServletRequest) HttpServletRequest is needed for locale
	 * @return Returns the label for the given label key or label, if the label key is not found
	 */
	static public String getLabel(String label, HttpServletRequest request) {

		// Get the locale
		Locale locale = request.getLocale();

		// Get the label
		return getLabel(label, locale);
	} // getLabel

	//~ --------------------------------------------------------------------------------

	/**
	 * Gets the label for a form element element.
	 *  
	 * @param label(String) The label key
	 * @param locale(Locale) The form locale
	 * @return Returns the label for the given label key or label, if the label key is not found
	 */
	static public String getLabel(String label, Locale locale) {

		// Message to return
		String translatedMessage = label;

		// Get the locale specific messages
		I18NMessage messages = new I18NMessage(locale, "CustomLabels");

		// Key required
		if (label != null && label.startsWith("$") && label.length() > 1) {

			// Get the message associated with the key
			translatedMessage = messages.getMessage(label.substring(1));
		}

		// Spit it out
		return translatedMessage;
	} // getLabel

	//~ --------------------------------------------------------------------------------

	/** Creates a list of the constraints for the element
	 * @param fe(FormElement) The form element to construct the list of the constraints
	 * @return List the list of the constraints
	 */
	public static List createConstraints(FormElement fe) {

		// list to be returned
		List contraintList = new ArrayList();

		// is there any contraints
		int cnt = fe.getConstraintCount();

		// The list keeps the element's constraint order and any duplicates. With no constraints it
		// is empty, never null. fe must not be null.
		for (int i = 0; i < cnt; i++) {

			// get constraint from the form element
			Constraint c = fe.getConstraint(i);

			// Find contrain type code
			int conCode = ConstraintFactory.getTypeCode(c.getType());

			// create constraint type
			ConstraintType constraintType = ConstraintFactory.create(conCode);

			// set parameters of the constraint type
			if (c.getParameterCount() > 0) {
				// All of the element's parameters are passed in one call. This is skipped when
				// there are none, so the constraint keeps whatever create() set.
				constraintType.setParameter(c.getParameter());
			}

			// add in the list
			contraintList.add(constraintType);
		}

		return contraintList;

	} // createConstraints

	/** Checks whether the List contains the ConstraintType with the specified ConstraintCode
	 * @param constraintList the list of contrain type objects
	 * @param constraintCode the code of the contrain type to be found
	 * @return true -- contains, otherwise -- false
	 */
	public static boolean checkConstraintCode(List constraintList, int constraintCode) {
		for (int i = 0; i < constraintList.size(); i++) {

			// Every entry must be a ConstraintType, such as a list from createConstraints, or this
			// cast throws ClassCastException.
			ConstraintType constraint = (ConstraintType) constraintList.get(i);
			if (constraint.getTypeCode() == constraintCode) {
				// The first match ends the scan, so duplicate codes do not change the result.
				return true;
			}
		}

		// An empty list always gives false.
		return false;
	}

} // WidgetHelper
