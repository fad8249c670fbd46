/*
 * Backs a preview page that lists the credentials or credential pools matched by a shared access
 * policy's entitlement criteria, in a five-column table. The constructor reads the details view's
 * current entitlement target index once and fixes whether the first column and the first
 * instruction item show a user ID or a credential pool name. getInstructions reads the criteria
 * text boxes live from the details view's criteria subview and builds an HTML list. The view, its
 * close listener, its initial message and its page are shared through the session wrapper under
 * fixed keys. The page object must be stored under the page name before getWContainerById or
 * getThisViewAWPage can return anything.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

public class SharedAccessPolicyEntitlementCriteriaPreview extends AbstractPageView {

	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT IBM Corp. 2005 "
			+ "The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	/** used in session to store current view */
	public static final String SESSION_ID = "view.sap.entitelemnts.criteria.preview";

	public static final String URL = "/jsp/pim/sa_policy_entitlement_criteria_preview.jsp";

	/** name of page presently in view */
	private static final String PAGE_NAME = "page.sap.entitlements.criteria.preview";

	public static final String ENTITLEMENT_TYPE_SELECTION_ID = "radio.entitlementtype";

	public static final String ENTITLEMENT_DEFINITION_SELECTION_ID = "radio.entitlementdef";

	protected ITIMValidator reqValidator = new ITIMRequiredValidator();

	public final static String ID_ENTITLEMENT_REQURIED_VALIDATOR = "sap.entitlement.validator";

	public final static String HELP_KEY_ENTITLEMENT_CRED_CRITERIA = "sapEntitlementsCriteriaPreview";

	public static final String ID_SAP_ENTITLEMENT_PREVIEW_ERROR_MSG_BOX = "preview.error.message.box";

	private static final String ID_CLOSE_LISTENER = "listener.filter.preview.close";

	private static final String ID_CLOSE = "filter.preview.close";
	private static final String ID_SERVICE_CELL = "credential.details.service.cell";
	private static final String ID_ACCOUNT_CELL = "credential.details.account.cell";

	private static final String ID_SAP_DETAILS_ENTITLEMENT_PREVIEW_TABLE_MODEL = "id_sap_details_entitlement_preview_model";
	private static final String ID_SAP_DETAILS_ENTITLEMENT_PREVIEW_TABLE = "id_sap_details_entitlement_preview";

	private SharedAccessPolicyEntitlementDetailsView policyDetailsView;

	/**
	 * Set by the constructor and replaceable through setBusinessUnit; only stored and returned
	 * here.
	 */
	private BusinessUnit _scopeBusinessUnit = null;
	
	/**
	 * Built once per view; its columns are added in the constructor and never changed afterwards.
	 */
	private  ItimExtendedTableModel tableModelPreview = new ItimExtendedTableModel();
	
	/**
	 * True only when the details view's target index was 0 at construction; later changes to that
	 * index do not update it.
	 */
	private boolean credentialType = true;

	private static final String ID_INITIAL_MESSAGE = "filter.preview.initialmessage";
	public static final String  ID_POLICY_ENTITLEMENT_MSGBOX =  "sap.entitlement.details.message.box";
	
	/**
	 * Only stored and returned here; callers set it through setIsPartialList.
	 */
	private boolean isPartialList = false;

	public SharedAccessPolicyEntitlementCriteriaPreview(SessionWrapper wrapper,
			Locale locale, BusinessUnit scopedBU,SharedAccessPolicyEntitlementDetailsView view) {

		super(wrapper, locale);
		_wrapper = wrapper;
		_locale = locale;
		_scopeBusinessUnit = scopedBU;

		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,
				"SHARED_ACCESS_MODULE"), NLSUtils.getPortfolio(locale,
				"MANAGE_SAP"), NLSUtils.getTitle(locale,
				"SAP_ENTITLEMENT_CRITERIA_PREVIEW")));

		// The listener goes into the session under ID_CLOSE_LISTENER, not a field, so closing
		// returns to the details JSP with this page's name.
		setCloseListener(new BackListener(
				"/jsp/pim/sa_policy_entitlement_details.jsp", getPageName()));
		
		policyDetailsView = view;
		
		// For example, index 0 keeps credentialType true and the first column reads USER_ID; index
		// 1 switches both the column and the instruction label to the pool name.
		if( policyDetailsView.getCurrentEntitlementTargetIndex() != 0){
			credentialType =false;
		}

		// The model is registered under getPreviewTableModelId() so page code can look it up by
		// that id.
		_sessionObjectsMap.put(getPreviewTableModelId(), this.tableModelPreview);
		
		// Column order is fixed: the user ID or pool name, then service name, service tag, service
		// type and business unit.
		if(credentialType) {
			tableModelPreview.addColumn(JspUtils.getText(locale, "USER_ID"));
		} else {
			tableModelPreview.addColumn(JspUtils.getText(locale, "CREDENTIAL_POOL_NAME_COL_HDR"));
		}
		tableModelPreview.addColumn(JspUtils.getText(locale, "SERVICE_NAME"));
		tableModelPreview.addColumn(JspUtils.getText(locale, "SERVICE_TAG_COL_HDR"));
		tableModelPreview.addColumn(JspUtils.getText(locale, "SERVICE_TYPE_COLUMN_HDR"));
		tableModelPreview.addColumn(JspUtils.getText(locale, "BUSINESS_UNIT_COLUMN_HDR"));

	}

	public String getPageName() {
		return PAGE_NAME;

	}

	public String getUrl() {

		return URL;
	}

	/**
	 * Builds the instructions listing the entered entitlement criteria
	 */
	public String getInstructions() {
		
			String instructionKey = "SA_POLICY_CRITERIA_PREVIEW_INFO";
			StringBuilder desc = new StringBuilder();
			desc.append("<ul>");
			desc.append("<b>");
			desc.append("<li>");
			// The same flag also decides, a few lines below, which text box supplies the value, so
			// the label and the value always match.
			if(credentialType) {
				desc.append(NLSUtils.getText(_locale, "USER_ID"));
			} else {
				desc.append(NLSUtils.getText(_locale, "CREDENTIAL_POOL_NAME"));
			}
			desc.append(": ");
			if(credentialType) {
				// User-entered text is escaped before it is placed inside the HTML list, so "a<b"
				// prints as text rather than markup.
				desc.append(escapeHtml(policyDetailsView.getEntitlementCriteriaSubView().getUserIDTextBox().getText()));
			} else {
				desc.append(escapeHtml(policyDetailsView.getEntitlementCriteriaSubView().getPoolNameTextBox().getText()));
			}
			desc.append("</li>");
			desc.append("<li>");
			desc.append(NLSUtils.getText(_locale, "SERVICE_TYPE_FIELD_LABEL"));
			desc.append(": ");
			// String.valueOf turns a null profile into the text "null" and otherwise uses the
			// profile's toString.
			desc.append(escapeHtml(String.valueOf(policyDetailsView.getEntitlementCriteriaSubView().getSelectedServiceProfile())));
			desc.append("</li>");
			desc.append("<li>");
			desc.append(NLSUtils.getText(_locale, "SERVICE_NAME_FIELD_LABEL"));
			desc.append(": ");
			desc.append(escapeHtml(policyDetailsView.getEntitlementCriteriaSubView().getServiceNameTextBox().getText()));
			desc.append("</li>");
			desc.append("<li>");
			desc.append(NLSUtils.getText(_locale, "SERVICE_GROUP_TAG"));
			desc.append(": ");
			desc.append(escapeHtml(policyDetailsView.getEntitlementCriteriaSubView().getServiceGroupTextBox().getText()));
			desc.append("</li>");
			desc.append("</b>");
			desc.append("</ul>");
			
			// The built list is passed as the argument to the SA_POLICY_CRITERIA_PREVIEW_INFO
			// message, so the localized text decides where it appears.
			return NLSUtils.getLocalizedString(_locale,
		                    UIInstructionResources.class.getName(),
		                    instructionKey,desc.toString());

	}

	/**
	 * Escapes the five HTML-significant characters, with '&' handled like the others, so "a<b & c"
	 * becomes "a&lt;b &amp; c". Null is returned unchanged, and StringBuilder.append then writes
	 * it as the text "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Adds this view to the session
	 */
	public void set() {

		// The base class's set runs first; then this view is stored under SESSION_ID so later
		// requests can retrieve it by that key.
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}

	public void setCloseListener(ICommandListener l) {

		_wrapper.setAttribute(ID_CLOSE_LISTENER, l);
	}

	public String getCloseListenerId() {

		return ID_CLOSE_LISTENER;
	}

	/**
	 * getCloseId and getCloseButtonName return the same id, so the button's id and name match.
	 */
	public String getCloseId() {

		return ID_CLOSE;
	}

	public String getCloseButtonText() {

		return NLSUtils.getText(_locale, "CLOSE");
	}

	public String getCloseButtonName() {

		return ID_CLOSE;
	}
	
	public String getPreviewTableModelId() {
		return ID_SAP_DETAILS_ENTITLEMENT_PREVIEW_TABLE_MODEL;
	}
	
	public String getPreviewTableId() {
		return ID_SAP_DETAILS_ENTITLEMENT_PREVIEW_TABLE;
	}
	
	public ItimExtendedTableModel getPreviewTable(){
		return tableModelPreview;
	}
	
	public String getAccountLinkCellId() {
        return ID_ACCOUNT_CELL;
    }

    public String getServiceLinkCellId() {
        return ID_SERVICE_CELL;
    }
    /**
     * Return help topic key for this page
     */
    public String getHelpKey() {
        return HELP_KEY_ENTITLEMENT_CRED_CRITERIA;
    }
    public void setBusinessUnit(BusinessUnit bu) {
        _scopeBusinessUnit = bu;
    }
 
    public BusinessUnit getBusinessUnit() {
        return _scopeBusinessUnit;
    }

	public WContainer getWContainerById(String id) {
		// If no page is stored under the page name, for example after clearPage, page is null and
		// the next line throws a NullPointerException; a non-container component throws
		// ClassCastException.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WContainer container = (WContainer) page.findComponentById(id);
		return container;
	}

	public void clearPage() {
		// getWContainerById and getThisViewAWPage read this same key, so after removal they see no
		// page.
		_wrapper.removeAttribute(getPageName());
	}
	
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}
	
	public String getEntitlementMsgBoxId() {
		return _wrapper.manageAttribute(ID_POLICY_ENTITLEMENT_MSGBOX);
	}
	public String getReqiredValidatorId() {
		return ID_ENTITLEMENT_REQURIED_VALIDATOR;
	}
	
	public boolean isPartialList() {
		return isPartialList;
	}
	/**
	 * Callers set this flag; nothing in this view reads it except isPartialList.
	 */
	public void setIsPartialList(boolean tf) {
		isPartialList = tf;
	}
	
	public String getInitialMessageId() {
		return ID_INITIAL_MESSAGE;
	}

	public void setInitialMessage(ITIMUIException itimException) {
		
		// The exception is turned into a locale-specific MessageInfo, stored under the same key
		// getInitialMessageId returns.
		ExceptionHelper helper = new ExceptionHelper(_locale);
		MessageInfo messageInfo = helper.getMessageInfo(itimException);
		
		_wrapper.setAttribute(ID_INITIAL_MESSAGE, messageInfo);
	}
	
}
