/*
 * Checks an ownership type key for delimiter characters that are not escaped, and for account
 * categories also rejects commas in a second key field. isValid and getMessageInfo both read the
 * OwnershipTypeDetailsView stored in sessionWrapper under one fixed attribute name. Its
 * account-category flag decides both the extra comma check and which of two error messages is
 * returned. containInvalidCharsWithoutEscaping does the delimiter scan for isValid.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.system.OwnershipTypeDetailsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the OwnershipTypeKeyValidator validator. It performs the
 * validation to see if the ownership type key contains any invalid characters.
 * 
 */
public class OwnershipTypeKeyValidator extends ITIMValidator {
	private static final String copyright = 
		"Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(OwnershipTypeKeyValidator.class
			.getPackage().getName());

	// The list of characters that need escaping in a key.
	private static final String[] delimiters = {":", "=", " "};
	
	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = null;
        
		// The session attribute must hold an OwnershipTypeDetailsView, since both the cast and the
		// flag check below depend on it.
		OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView)sessionWrapper.getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
		// The flag picks between the account-category and the ownership-type message keys.
		if (detailsView.isAccountCategoryChecked())
		{
		    messageInfo = new CustomMessageInfo(tc.getLocale(), "ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",
																UIMessageResources.class.getName(),
																super.getTmsId("ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS"),
																1,
																0,
																null, false);
		}
		else
		{
		    messageInfo = new CustomMessageInfo(tc.getLocale(), "ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",
																UIMessageResources.class.getName(),
																super.getTmsId("ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS"),
																1,
																0,
																null, false);
		}

		WMessageBox messageBox = super.getMessageBox(comp);
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);

		return messageInfos;
	}

	@Override
	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		logger.log(Level.FINEST, ">> OwnershipTypeKeyValidator.isValid(): Comp.ID:" + component.getID());

		boolean isValid = false;

		// Only need validation when the component is enabled and visible
		// and when it allows data input (ie. implements AWInputComponent)
		if (component.isEnabled() && component.isVisible()) {
			if (component instanceof AWInputComponent) {
				OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView)sessionWrapper.getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
				// The cast needs the component to be a WTextEntry, not only an AWInputComponent.
				WTextEntry inputComponent = (WTextEntry) component;
				String value = inputComponent.getCurrentValue().toString();
				// Blank or whitespace-only keys pass here. A non-blank key passes only when every
				// delimiter in it is escaped.
				if (value != null && value.trim().length() != 0)
				{
					if (!containInvalidCharsWithoutEscaping(value))
					{
						isValid = true;
					}
				}
				else
				{
					isValid = true;
				}
				
				// Runs after the delimiter check and can only turn the result to false. When the
				// account category is checked, any comma in the field found through getKeyFieldId2
				// on the view's page fails validation, even if the key itself passed.
				if (detailsView.isAccountCategoryChecked())
				{
				    AWPage page = detailsView.getThisViewAWPage();
				    WTextEntry keyField = (WTextEntry)page.findComponentById(detailsView.getKeyFieldId2());
				    // A missing key field or null text skips the comma test.
				    if (keyField != null && keyField.getText() != null && keyField.getText().contains(","))
				    {
				        isValid = false;
				    }
				}

				logger.log(Level.FINEST, ">> OwnershipTypeKeyValidator.isValid(): Value:" + value + " Status:"
						+ inputComponent.getStatus()
						+ " (NORMAL=" + 0
						+ ",REQ=" + 1
						+ ",ERR=" + 2
						+ ")");
			}
		} else // do not need to validate if disabled or not visible
		{
			logger.log(Level.FINEST, ">> OwnershipTypeKeyValidator.isValid(): Enabled:" + component.isEnabled() +
					" Visible:" + component.isVisible());
			isValid = true;
		}

		logger.log(Level.FINEST, "<< OwnershipTypeKeyValidator.isValid: " + isValid);
		return isValid;
	}

	/**
	 * Check for delimiter characters that are not escaped with a backslash.
	 */
	private boolean containInvalidCharsWithoutEscaping(String key) {
		// Scans each delimiter in turn and every occurrence of it, and returns true at the first
		// one that is not escaped. For example, a\:b passes because the colon follows a backslash,
		// while a:b, :ab and "a b" all fail.
		for (int i = 0; i < delimiters.length; i++) {
			int index = key.indexOf(delimiters[i]);
			while (index != -1) {
				// A delimiter at position 0 has no character before it, and substring(index - 1,
				// index) needs an index of 1 or more.
				if (index == 0)
				{
					return true;
				}
				// A delimiter is allowed only when preceded by a backslash.
				String s = key.substring(index - 1, index);
				if (!s.equals("\\")) {
					return true;
				}
				// Searching from index + 1 moves past the occurrence just checked, so the loop
				// ends once indexOf returns -1.
				index = key.indexOf(delimiters[i], index + 1);
			}
		}
		return false;
	}
}
