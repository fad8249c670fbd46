/*
 * Backs the page for editing one manual notification template. It holds the chosen template and
 * its index, exposes the template's subject, plain body and XHTML body, and supplies the fixed
 * widget IDs the page uses. The constructor puts a submit listener, built around this view, and a
 * required-field validator into the session under this view's IDs. The instruction text comes from
 * mapping the template's name to a label key through the operation table in
 * ManualNotificationMessagesView. set() stores the view itself under ID, and clearPage() removes
 * only the entry named by the page name.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.system.ManualNotificationMessageSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.validator.ITIMValidator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class defines the view (MVC) for the Manual Notification Message Change Details page.
 * It contains the UI widgets that are rendered when the administrator has chosen
 * to modify a manual service notification template.
 * 
 */
@SuppressWarnings("unused")
public class ManualNotificationMessageDetailView  
{
	protected SessionWrapper sessionWrapper;
	protected Locale locale;
	
	private NoticeTemplate selectedTemplate;
	/**
	 * Position of the template as given by the caller; this view only stores it and returns it.
	 */
	private int selectedIndex;
	private ITIMValidator requiredValidator;
	private ITIMListener templateSubmitListener;
	
	/* Operation => Label Key map */
	private Map<String, String> templateNameLabelMap;
	
	/* IDs for this view */
	private static final String ID_MSG_DETAIL_MSG_BOX = "id_msg_detail_msg_box";
	private static final String ID_MSG_DETAIL_SUBJECT_FIELD = "id_msg_detail_subject_field";
	private static final String ID_MSG_DETAIL_BODY_FIELD = "id_msg_detail_body_field";
	private static final String ID_MSG_DETAIL_XHTML_FIELD = "id_msg_detail_xhtml_field";
	private static final String ID_MSG_DETAIL_REQUIRED_VALIDATOR = "id_msg_detail_required_validator";
	private static final String ID_MSG_DETAIL_SUBMIT_LISTENER = "id_msg_detail_submit_listener";
	private static final String ID_MSG_DETAIL_BUTTON_CANCEL = "id_msg_detail_button_cancel";
	private static final String ID_MSG_DETAIL_BUTTON_SUBMIT = "id_msg_detail_button_submit";
	
	/**
	 * Session key that clearPage() removes. It differs from ID, which set() uses, so clearing the
	 * page leaves the view, listener and validator in the session.
	 */
	public static final String ID_PAGE_MANUAL_NOTIFICATION_MESSAGE_DETAIL = "id_page_configure_system_manual_notification_message_detail";
	public static final String ID = "id_view_configure_system_manual_notification_message_detail";
	public static final String HELP_KEY = "serviceChangeMessage";
	public static final String URL = "/jsp/system/manual_notification_message_change.jsp";

	public ManualNotificationMessageDetailView(	SessionWrapper sessionWrapper, 
												Locale locale,
												NoticeTemplate selectedTemplate,
												int selectedTemplateIndex) 
	{
		super();
		this.sessionWrapper = sessionWrapper;
		this.locale = locale;
		this.selectedTemplate = selectedTemplate;
		this.selectedIndex = selectedTemplateIndex;
		// The listener is given this view and goes into the session at once, under the ID that
		// getSubmitListenerId() returns to the page, not later through set().
		this.templateSubmitListener = new ManualNotificationMessageSubmitListener(this);
		sessionWrapper.setAttribute(getSubmitListenerId(), this.templateSubmitListener);
		
		this.requiredValidator = new ITIMRequiredValidator();
		sessionWrapper.setAttribute(getRequiredValidatorId(), this.requiredValidator);

		// Filled per instance from the shared operation table; getInstruction() reads it and needs
		// it to be in place.
		templateNameLabelMap = getTemplateNameLabelMap();
	}
	
	public NoticeTemplate getSelectedTemplate() {
		return this.selectedTemplate;
	}

	public int getSelectedTemplateIndex() {
		return this.selectedIndex;
	}
	
	public String getTemplateSubject() {
		// These three getters each dereference selectedTemplate, so a null template passed to the
		// constructor fails here, not at construction.
		return this.selectedTemplate.getSubject();
	}
	
	public String getTemplateBody() {
		return this.selectedTemplate.getBody();
	}
	
	public String getTemplateXhtml() {
		return this.selectedTemplate.getXHTMLBody();
	}
	
	public String getRequiredValidatorId() {
		return ID_MSG_DETAIL_REQUIRED_VALIDATOR;
	}
	
	public String getSubmitListenerId() {
		return ID_MSG_DETAIL_SUBMIT_LISTENER;
	}

	public String getSubmitButtonId() {
		return ID_MSG_DETAIL_BUTTON_SUBMIT;
	}
	
	public String getCancelButtonId() {
		return ID_MSG_DETAIL_BUTTON_CANCEL;
	}
	
	public String getPageMessageBoxId() {
		return ID_MSG_DETAIL_MSG_BOX;
	}
	
	public String getSubjectFieldId() {
		return ID_MSG_DETAIL_SUBJECT_FIELD;
	}
	
	public String getBodyFieldId() {
		return ID_MSG_DETAIL_BODY_FIELD;
	}
	
	public String getXhtmlFieldId() {
		return ID_MSG_DETAIL_XHTML_FIELD;
	}
	
	public String getTitle()
	{
		String topLevelPortfolioTitle = JspUtils.getPortfolio( locale, "CONFIGURE_SYSTEM" );
		String portfolioSubTitle = JspUtils.getPortfolio(locale, "CONFIGURE_MANUAL_NOTIFICATION_MESSAGES");
		// The title is built from three localized parts in order: the CONFIGURE_SYSTEM portfolio,
		// the CONFIGURE_MANUAL_NOTIFICATION_MESSAGES portfolio, then the CHANGE_DEFAULT_MESSAGE
		// title.
		return JspUtils.getArrowed( locale, topLevelPortfolioTitle, portfolioSubTitle,  JspUtils.getTitle(locale, "CHANGE_DEFAULT_MESSAGE") );
	}
	
	public String getInstruction() {
		
		// Example: a template named manual_service_suspend maps to the key SUSPEND, and that key's
		// localized text is inserted into the MANUAL_NOTIFICATION_MESSAGE_CHANGE instruction. A
		// name missing from the table gives a null key, which is passed on to NLSUtils.getText
		// unchanged.
		String operationLabel = NLSUtils.getText(locale, this.templateNameLabelMap.get(this.selectedTemplate.getName()));
		return NLSUtils.getInstruction(locale, "MANUAL_NOTIFICATION_MESSAGE_CHANGE", operationLabel);
	}
	
	public String getHelpKey()
	{
		return HELP_KEY;
	}
	
	public String getURL()
	{
		return URL;
	}
	
	public String getPageName()
	{
		return ID_PAGE_MANUAL_NOTIFICATION_MESSAGE_DETAIL;
	}

	public void clearPage()
	{
		sessionWrapper.removeAttribute(getPageName());
	}

	public void set()
	{
        // Only the view goes in here. The listener and validator were already stored by the
        // constructor.
        sessionWrapper.setAttribute(ID, this);
    }

	private Map<String, String> getTemplateNameLabelMap() {

		Map<String, String> nameLabelMap = new HashMap<String, String>();
		// In each row, column 0 is the operation name and column 1 is its label key. If an
		// operation name repeated, the later row's key would replace the earlier one.
		String[][] operationLabels = ManualNotificationMessagesView.OPERATIONS_WITH_TEXT_KEYS;
		for (int i=0; i < operationLabels.length;i++) {

			String operationName = operationLabels[i][0];
			String textKey = operationLabels[i][1];
			nameLabelMap.put(operationName, textKey);
		}
		return nameLabelMap;
	}
}
