package com.ibm.itim.ui.validator;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountComplianceHelper;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.account.IAccountFormView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Checks an account form against compliance rules. The rules run at most once per trigger context.
 * Their result is kept in fields and reused for every component validated under the same trigger.
 */
public class AccountComplianceValidator extends ITIMValidator {

	private IAccountFormView _view;
	private AccountComplianceHelper _helper;
	private List<MessageInfo> _messageList;
	private List<ITIMUIException> _complianceExceptionList;
	private TriggerContext _lastTriggerContext = null;
	private boolean _lastComplianceValid = true;

	public AccountComplianceValidator(IAccountFormView view) {
		_view = view;
		_helper = null;
		_messageList = new LinkedList<MessageInfo>();
		_complianceExceptionList = new LinkedList<ITIMUIException>();
		_lastTriggerContext = null;
	}

	@SuppressWarnings("rawtypes")
	public List getMessageInfo(TriggerContext tc, WComponent comp,
			Object newValue) {
		return _messageList;
	}

	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		boolean valid = true;

		// The helper is built on the first call, because it needs the request from the trigger
		// context. It is then reused for the life of this validator.
		if (_helper == null) {
			CustomFormView formView = _view.getCustomFormView();
			_helper = new AccountComplianceHelper(formView.createWidgetMap(null,
					(HttpServletRequest) tc.getRequest()), formView
					.createTextWidgetMap(), formView.getPermissionMap(), locale);
		}

		// if the trigger context is different than we haven't processed
		// compliance
		if (!tc.equals(_lastTriggerContext)) {
			// The context is recorded before processing, so later components validated in the same
			// trigger skip processCompliance and reuse its outcome.
			_lastTriggerContext = tc;
			_lastComplianceValid = processCompliance();
		}
		valid = _lastComplianceValid;

		// The component must be a WContainer, since it is cast both here and in the lookup below.
		if (_helper.containsComplianceMessages((WContainer) comp)) {
			valid = false;

			// error result fields
			_helper.errorAllNonCompliantComponents();
			// When messages already exist, both lists are cleared instead. That call returns
			// nothing, and a later call in the same trigger finds an empty list and rebuilds the
			// messages from the exception list.
			if (_messageList.isEmpty()) {
				// add all exceptions to the generic dialog
				List matches = findComponentByIdPattern((WContainer) comp,
						"CUSTOM_FORM_LAYOUT");

				// At least one "CUSTOM_FORM_LAYOUT" component must exist, or get(0) throws. All
				// compliance messages are tied to the first match.
				String id = ((WComponent) matches.get(0)).getID();

				for (ITIMUIException e : _complianceExceptionList) {
					CustomMessageInfo messageInfo = PSUtils
							.createCustomMessageInfo(exceptionHelper
									.getMessageInfo(e), locale);
					messageInfo.setId(id);
					_messageList.add(messageInfo);
				}
			} else {
				_messageList.clear();
				_complianceExceptionList.clear();
			}

		}

		return valid;
	}

	/**
	 * Returns false only when the helper throws. In that case the exception list keeps its
	 * previous contents, and the helper's error and cause messages go into the message list.
	 */
	private boolean processCompliance() {
		boolean valid = true;
		// process the compliance data only on the last trigger
		_messageList.clear();

		AWPage page = (AWPage) sessionWrapper.getAttribute(_view
				.getCustomFormView().getPageName());
		Map<String, AttributeValue> formValuesMap = WidgetFactory
				.retrieveCustomFields(page, true, true);

		/* If the account is new, the UserId may not have been assigned yet.
		 * Hence, never assume UserId is present.
		 */
		Account account = _view.getAccount();
		// This must run before the helper is called, so the helper always sees an "eruid" entry,
		// even for a new account.
		ensureUserIdIsPresent(formValuesMap, account);
		
		try {
			_complianceExceptionList = _helper.processCompliance(
					account, _view.getPerson(),
					_view.getService(), _view.getOwnershipType(),
					formValuesMap, page);
		} catch (ITIMUIException e) {
			valid = false;
			_messageList.add(exceptionHelper.getMessageInfo(e));
			MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);
			if (causeMessage != null) {
				_messageList.add(causeMessage);
			}
		}

		return valid;
	}

	/**
	 * This method checks if the formValuesMap contains a EnRole Custom User ID
	 * or not. If this attribute Is Not present in the formValuesMap, adds this
	 * attribute to the formValuesMap.
	 * 
	 * @param formValuesMap
	 * @param account
	 */
	private void ensureUserIdIsPresent(Map<String, AttributeValue> formValuesMap, Account account){
		// An existing entry is kept as is. Only a missing key is filled, and the account's user ID
		// may itself be null for a new account.
		AttributeValue value = formValuesMap.get("eruid");
		if(value == null) {
			String userId = account.getUserId();
			formValuesMap.put("eruid", 
					new AttributeValue("eruid", userId));
		}
	}
	

	public AccountComplianceHelper getHelper() {
		return _helper;
	}

	// this will save all components whose id starts with the given prefix,
	// searching nested containers recursively
	@SuppressWarnings("unchecked")
	public List findComponentByIdPattern(WContainer container, String id) {

		List matches = new ArrayList();
		for (int i = 0; i < container.getChildComponentCount(); i++) {
			WComponent child = container.getChildComponent(i);
			if (container.getChildComponent(i).getID().startsWith(id)) {
				matches.add(child);
			}
			if (child.isOfType(WContainer.WCONTAINER_TYPE)) {
				matches
						.addAll(findComponentByIdPattern((WContainer) child, id));
			}
		}
		return matches;
	}

}
