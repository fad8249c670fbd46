package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.account.AbstractRequestAccountView;
import com.ibm.itim.ui.view.account.RequestAccountForSelfView;
import com.ibm.itim.ui.view.account.RequestAccountManagerView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener is for handling table selections on the select service page
 * when a wizard might use a drop down navigation, rather than the default next
 * and finish links. This also modifies the wizard steps when the form
 * designated as an account info page is viewable.
 */
public class RequestAccountWizardTableSelectListener implements
		IExtendedListSelectionListener {

	private final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 " //$NON-NLS-1$
			+ "The source code for this program is not published or otherwise divested of its "// $NON-NLS-1$
			+ "trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/*
	 * instance variables for keeping track of important query expressions and
	 * pages
	 */
	private AbstractRequestAccountView _view;

	private String _wizardPageName;

	private String _wizardId;

	private int _accountInfoStepIndex;

	private WWizardStep _accountInfoStep;

	private WWizardStep _passwordStep;

	private WMessageBox _messageBox;

	/**
	 * Construct the table select listener using an existing account request
	 * view.
	 * 
	 * @param view
	 *            the AbstractRequestAccountView object that encapsulates the
	 *            view objects
	 */
	public RequestAccountWizardTableSelectListener(
			AbstractRequestAccountView view) {
		_view = view;
		// The page name and wizard id come from the concrete view type. Any other view type leaves
		// both null.
		if (view instanceof RequestAccountForSelfView) {
			RequestAccountForSelfView selfView = (RequestAccountForSelfView) view;
			_wizardPageName = selfView.getSelectServicePageName();
			_wizardId = selfView.getSelectServiceWizardId();
		} else if (view instanceof RequestAccountManagerView) {
			RequestAccountManagerView managerView = (RequestAccountManagerView) view;
			_wizardPageName = managerView.getSelectServicePageName();
			_wizardId = managerView.getSelectServiceWizardId();
		}

		// set the account info step and password steps
		_accountInfoStepIndex = view.getAccountInfoStepIndex();
		// One step object of each kind is kept and reused, since containsStep compares by equals
		// against the step at the account-info index.
		_accountInfoStep = new WWizardStep(view.getAccountInfoTitle());
		_passwordStep = new WWizardStep(view.getPasswordTitle());
	}

	/**
	 * Modify wizard step when a service is selected.
	 */
	@Override
	public void valueChanged(ExtendedListSelectionEvent event) {
		Service service = null;
		AContext context = event.getContext();
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) event
				.getSource();

		// get the selected service from the table
		if (tableModel.getSelectedModelRowCount() > 0) {
			Collection selectedObjects = tableModel.getSelectedObjects();
			Iterator selectedObjectsItr = selectedObjects.iterator();
			service = (Service) selectedObjectsItr.next();
		}

		// With no context or no selected service, nothing is changed.
		if (context != null && service != null) {
			SessionWrapper wrapper = SessionWrapperUtils
					.getSessionWrapper(context);
			ICustomScope pageScope = (ICustomScope) wrapper
					.getAttribute(_wizardPageName);
			HttpServletRequest request = (HttpServletRequest) context
					.getRequest();

			// locate the wizard on the select service page
			WWizard wizard = (WWizard) pageScope.getAttribute(_wizardId);

			// if no message box is known yet, locate it; then clear it
			if (_messageBox == null) {
				// The message box is looked up once and cached for later events.
				_messageBox = (WMessageBox) pageScope
						.getAttribute("messagebox.filter");
			}
			if (_messageBox != null) {
				_messageBox.removeAllMessages();
			}

			// determine the index of the step that contains the account
			// information page
			boolean containsInfoStep = containsStep(wizard, _accountInfoStep,
					_accountInfoStepIndex);
			boolean containsPasswordStep = false;
			// The account-info slot holds at most one of the two steps, so the password step is
			// checked only when the info step is absent.
			if (!containsInfoStep) {
				containsPasswordStep = containsStep(wizard, _passwordStep,
						_accountInfoStepIndex);
			}

			try {
				// setup the form view and process password policy
				_view.setService(service);
				_view.setupCustomFormView();
				_view.loadPasswordProperties();

				// if the form view is viewable, the next page is the form view
				if (_view.isFormViewable()) {
					// The password step is removed before the info step is inserted, so the info
					// step lands at the same index.
					if (containsPasswordStep) {
						wizard.removeStepAt(_accountInfoStepIndex);
					}
					if (!containsInfoStep) {
						wizard.insertStep(_accountInfoStep,
								_accountInfoStepIndex);
					}
				} else { // not a form view, check to see if user can create a
					// password
					if (containsInfoStep) {
						// A non-form service drops the info step first, then adds or removes the
						// password step depending on password policy.
						wizard.removeStepAt(_accountInfoStepIndex);
					}
					if (_view.allowCreatePassword()) {
						// next page is the custom password page
						if (!containsPasswordStep) {
							wizard.insertStep(_passwordStep,
									_accountInfoStepIndex);
						}
					} else if (containsPasswordStep) {
						wizard.removeStepAt(_accountInfoStepIndex);
					}
				}
				
				// finally handle the buttons
				WButton nextButton = (WButton) (Object) wizard.getInputComponent("nextStep");
				WButton finishButton = (WButton) (Object) wizard.getInputComponent("finish");
				// Buttons follow the step count after the edits above. For example, with 2 steps
				// and the current index at 1, only finish is enabled.
				if (wizard.getCurrentStepIndex() == wizard.getStepCount() - 1) {
					nextButton.setEnabled(false);
					finishButton.setEnabled(true);
				} else {
					nextButton.setEnabled(true);
					finishButton.setEnabled(false);
				}

			} catch (ITIMUIException e) {
				// if we have an exception, put it in a messagebox in the wizard
				WMessageBox messageBox = (WMessageBox)wizard
						.findComponentById("messagebox.filter");
				// The locale comes from the session attribute "browserLocale"; this listener has
				// no locale of its own.
				Locale locale = (Locale) wrapper.getAttribute("browserLocale");
		     	ExceptionHelper helper = new ExceptionHelper(locale);
		     	messageBox.addMessage(helper.getMessageInfo(e));
		     	MessageInfo causeMessage = helper.getCauseMessageInfo(e);
		     	messageBox.addMessage(causeMessage);
			}
		}
	}

	/*
	 * returns true if the wizard contains the step at the index position
	 * NOTE: with table filtering, we might not have any steps traditionally
	 * declared, so check that the step count > index
	 */
	private boolean containsStep(WWizard wizard, WWizardStep step, int index) {
		boolean contains = false;

		// With table filtering the wizard may declare fewer steps than the index, so the count is
		// checked before getStepAt.
		if (wizard.getStepCount() > index) {
			contains = step.equals(wizard.getStepAt(index));
		}

		return contains;
	}
}
