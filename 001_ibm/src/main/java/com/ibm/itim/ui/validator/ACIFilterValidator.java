package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a Validator class for the Access Control item Filters.
 */
public class ACIFilterValidator extends ITIMValidator {
	private final static Logger logger = Logger.getLogger(ACIFilterValidator.class.getPackage().getName());

	/**
	 * Default constructor
	 */
	public ACIFilterValidator() {
		super();
	}

	/**
	 * Implementation for validation
	 * 
	 * 
	 * @param tc
	 * @param comp
	 * @param newValue
	 * @return
	 */
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		logger.log(Level.FINEST, ">> ACIFilterValidator.isValid(): Comp.ID:" + comp.getID());

		boolean valid = false;

		// Only text areas are checked. Any other component leaves the result false.
		if (comp instanceof WTextArea) {
			WTextArea area = (WTextArea) comp;
			String filter = (String) area.getCurrentValue();
			if (filter != null) {
				// The value is trimmed so that a filter of only whitespace counts as empty and is
				// accepted below.
				filter = filter.trim();
			}
			// if read only, disabled, not visible or empty
			if (area.isReadOnly() || !area.isEnabled() || !area.isVisible() || filter == null || filter.length() == 0) {
				logger.log(Level.FINEST, ">> ACIFilterValidator.isValid(): Enabled:" + comp.isEnabled() + " Visible:"
						+ comp.isVisible()); //$NON-NLS-1$
				valid = true;
			} else {
				// This depends on an access control view stored in the session under
				// "view.accesscontrol". The filter syntax is judged by that view's AccessControl.
				AbstractAccessControlView view = (AbstractAccessControlView) sessionWrapper.getAttribute("view.accesscontrol");
				AccessControl acl = view.getAccessControl();
				valid = acl.validateFilter(filter);
				if (!valid) {
					logger.log(Level.WARNING, "INVALID_FILTER");
				}
			}
		}
		return valid;
	}

	/**
	 * List of error messages.
	 * 
	 * 
	 * @param tc
	 * @param comp
	 * @param newValue
	 * @return
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		// Create a list, containing the message to be displayed
		List messageList = new LinkedList();
		// This always reports INVALID_FILTER, which is the only failure isValid can produce.
		messageList.add(PSUtils.createTMSErrorMessage("INVALID_FILTER", tc.getLocale()));
		return messageList;
	}
}
