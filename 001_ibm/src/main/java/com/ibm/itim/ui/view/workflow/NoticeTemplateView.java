package com.ibm.itim.ui.view.workflow;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * 
 * The View Object for a NoticeTemplate.
 */
public class NoticeTemplateView {
	//Constants

	/**
	 * Denotes that a template is a draft.
	 */
	public static final int DRAFT = 0;
	/**
	 * Denotes that a template is live.
	 */
	public static final int LIVE = 1;
	/**
	 * The url to viewing notice template.
	 */
	public static final String URL = "/jsp/workflow/notice_template.jsp";
	/**
	 * The session attribute under which this view is stored.
	 */
	public static final String SESSION_ID = "view_notice_template_session_id";
	/**
	 * The id for the page name.
	 */
	public static final String ID_NOTICE_TEMPLATE_PAGENAME = "id_notice_template_pagename";
	/**
	 * The id for the mbox.
	 */
	public static final String ID_NOTICE_TEMPLATE_MBOX = "id_notice_template_mbox";
	/**
	 * The id for the name entry.
	 */
	public static final String ID_NOTICE_TEMPLATE_NAME = "id_notice_template_name";
	/**
	 * The id for the name entry validator.
	 */
	public static final String ID_NOTICE_TEMPLATE_NAME_VALIDATOR = "id_notice_template_name_validator";
	/**
	 * The id for the Subject entry.
	 */
	public static final String ID_NOTICE_TEMPLATE_SUBJECT = "id_notice_template_subject";
	/**
	 * The id for the Body entry.
	 */
	public static final String ID_NOTICE_TEMPLATE_BODY = "id_notice_template_body";
	/**
	 * The id for the XHTML Body entry.
	 */
	public static final String ID_NOTICE_TEMPLATE_XHTML_BODY = "id_notice_template_xhtml_body";
	/**
	 * The id for the ok button.
	 */
	public static final String ID_NOTICE_TEMPLATE_OK = "OK_id_notice_template_ok";
	/**
	 * The id for the ok button listener.
	 */
	public static final String ID_NOTICE_TEMPLATE_OK_LISTENER = "id_notice_template_ok_listener";
	/**
	 * The id for the cancel button.
	 */
	public static final String ID_NOTICE_TEMPLATE_CANCEL = "id_notice_template_cancel";
	/**
	 * The id for the cancel button listener.
	 */
	public static final String ID_NOTICE_TEMPLATE_CANCEL_LISTENER = "id_notice_template_cancel_listener";
	/**
	 * The id for the reset button.
	 */
	public static final String ID_NOTICE_TEMPLATE_RESET = "id_notice_template_reset";
	/**
	 * The id for the reset button listener.
	 */
	public static final String ID_NOTICE_TEMPLATE_RESET_LISTENER = "id_notice_template_reset_listener";
	/**
	 * The maximum length of template subject
	 */
	public static final String NOTICE_TEMPLATE_SUBJECT_MAXLENGTH = "500";
	/**
	 * The maximum length of template body
	 */
	public static final String NOTICE_TEMPLATE_BODY_MAXLENGTH = "4000";
	/**
	 * The maximum length of template XHTML body
	 */
	public static final String NOTICE_TEMPLATE_XHTML_BODY_MAXLENGTH = "50000";

	//Implementation
	/**
	 * The session wrapper to use.
	 */
	protected SessionWrapper wrapper;
	/**
	 * The users browser locale.
	 */
	protected Locale locale;
	/**
	 * The status of this view.
	 */
	protected int status = LIVE;
	/**
	 * The title of this view.
	 */
	protected String title;

	/**
	 * The helpKey for this view.
	 */
	protected String helpKey;

	/**
	 * The descriptionKey for this view.
	 */
	protected String descriptionKey;

	/**
	 * The notice template details.
	 */
	protected NoticeTemplate noticeTemplate;

	/**
	 * The Listener for this detail views actions.
	 */
	protected ITIMListener actionsListener;

	/**
	 * The required field validator for the name entry.
	 */
	protected ITIMRequiredValidator reqValidator = new ITIMRequiredValidator();

	private boolean resetAvailable = false;
	/**
	 * Set by reset() and cleared only by the next getNoticeTemplate() call that finds a stored
	 * page. While it is set, that call writes template values into the controls instead of reading
	 * them.
	 */
	private boolean isReset = false;

	/**
	 * Create a new instance of the view passing in the wrapper.
	 * 
	 * @param wrapper
	 *            The users wrapper.
	 */
	public NoticeTemplateView(SessionWrapper wrapper) {

		this.wrapper = wrapper;
		// Read once here, so a later change to the session's browserLocale attribute does not
		// reach setTitle().
		this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");

	}

	/**
	 * Set the title of this view.
	 * 
	 * @param portfolioKey1
	 *            The first portfolio key
	 * @param portfolioKey2
	 *            The second portfolio key
	 * @param titleKey
	 *            The title key
	 */
	public void setTitle(String portfolioKey1, String portfolioKey2, String titleKey) {

		// Example: keys A, B and T give getArrowed(getArrowed(A', B'), T'), with every part
		// resolved in this view's locale.
		String title1 = JspUtils.getPortfolio(this.locale, portfolioKey1);
		String title2 = JspUtils.getPortfolio(this.locale, portfolioKey2);
		String title3 = JspUtils.getArrowed(this.locale, title1, title2);
		this.title = JspUtils.getArrowed(this.locale, title3, JspUtils.getTitle(this.locale, titleKey));
	}

	/**
	 * Sets the help key for this detail page
	 * 
	 * @param helpKey
	 *            The help key
	 */
	public void setHelpKey(String helpKey) {

		this.helpKey = helpKey;
	}

	/**
	 * Sets the actions listener for the view.
	 * 
	 * @param actionsListener
	 *            The new listener
	 */
	public void setListener(ITIMListener actionsListener) {

		this.actionsListener = actionsListener;
	}

	/**
	 * @return the Notice Template
	 * 
	 */
	public NoticeTemplate getNoticeTemplate() {
		/*
		 * If the page exists and the template is not the system default,
		 * either copy the entered values into the notice template or,
		 * after a reset, copy the template values back into the page.
		 */
		AWPage page = (AWPage) this.wrapper.getAttribute(getPageName());

		// With no page stored under getPageName(), or for the system default template, the
		// template is returned untouched. setNoticeTemplate() must have been called before a page
		// is stored, because this check reads the template as soon as a page exists.
		if (page != null && !this.noticeTemplate.isSystemDefault()) {
			// In this direction the page wins: each call copies the current control values over
			// the template's fields, so calling the getter has side effects.
			if (!this.isReset) {
				/*
				 * Only allow editing of the name for a draft template.
				 */
				WTextEntry nameTextEntry = (WTextEntry) page.findComponentById(getNameId());
				// For a live template the name typed into the control is dropped, and the template
				// keeps its stored name.
				if(noticeTemplate.isDraft()){
				this.noticeTemplate.setName(nameTextEntry.getText());
				}

				// Each control is found by the id its getter returns. The page must register a
				// control of exactly this type under that id for the cast and the getText() call
				// to work.
				WTextEntry subjectTextEntry = (WTextEntry) page.findComponentById(getSubjectId());
				this.noticeTemplate.setSubject(subjectTextEntry.getText());

				WTextArea bodyTextArea = (WTextArea) page.findComponentById(getBodyId());
				this.noticeTemplate.setBody(bodyTextArea.getText());

				WTextArea xhtmlBodyTextArea = (WTextArea) page.findComponentById(getXHTMLBodyId());
				this.noticeTemplate.setXHTMLBody(xhtmlBodyTextArea.getText());
			} else {
				/*
				 * Reset the value of all fields.
				 */
				WTextEntry nameTextEntry = (WTextEntry) page.findComponentById(getNameId());
				// Unlike the read branch, the name is written back for live templates too, so the
				// control always shows the stored name.
				nameTextEntry.setText(this.noticeTemplate.getName());
				WTextEntry subjectTextEntry = (WTextEntry) page.findComponentById(getSubjectId());
				subjectTextEntry.setText(this.noticeTemplate.getSubject());

				WTextArea bodyTextArea = (WTextArea) page.findComponentById(getBodyId());
				bodyTextArea.setText(this.noticeTemplate.getBody());

				WTextArea xhtmlBodyTextArea = (WTextArea) page.findComponentById(getXHTMLBodyId());
				xhtmlBodyTextArea.setText(this.noticeTemplate.getXHTMLBody());
				// A reset requested while no page is stored, or for the system default template,
				// stays pending until a later call reaches this branch.
				this.isReset = false;
			} /* if */
		}

		return this.noticeTemplate;
	}

	/**
	 * Set the given notice template for the view
	 * 
	 * @param noticeTemplate
	 *            The new notice template.
	 */
	public void setNoticeTemplate(NoticeTemplate noticeTemplate) {

		// status starts as LIVE and is only ever changed to DRAFT. A later call with a non-draft
		// template leaves an earlier DRAFT in place. A null argument fails here.
		this.noticeTemplate = noticeTemplate;
		if (this.noticeTemplate.isDraft()) {
			this.status = DRAFT;
		}

	}

	// ---------------------------------------------------------------------------------
	// -------------------------------------------------------------get methods for arb.

	/**
	 * @return The name of the compiled form for view work this view.
	 */
	public String getPageName() {

		return ID_NOTICE_TEMPLATE_PAGENAME;
	}

	/**
	 * @return the id for the mbox for this page.
	 */
	public String getMBoxId() {

		return ID_NOTICE_TEMPLATE_MBOX;
	}

	/**
	 * Put the description key for this detail control.
	 * 
	 * @param descriptionKey
	 *            the value to set.
	 */
	public void setDescriptionKey(String descriptionKey) {

		this.descriptionKey = descriptionKey;
	}

	/**
	 * @return the description key for this detail control.
	 */
	public String getDescriptionKey() {

		return this.descriptionKey;
	}

	/**
	 * @return the title for this view.
	 */
	public String getTitle() {

		return this.title;
	}

	/**
	 * @return the key for the help file.
	 */
	public String getHelpKey() {

		return this.helpKey;
	}

	/**
	 * @return the status for this view.
	 */
	public int getStatus() {

		return this.status;
	}

	// *****************************
	// *****************************

	/**
	 * @return the id for the name text entry
	 */
	public String getNameId() {

		return ID_NOTICE_TEMPLATE_NAME;
	}

	/**
	 * @return the label key for the name text entry
	 */
	public String getNameLabelKey() {

		return "WFL_WO_TEMPLATE_NAME";
	}

	/**
	 * @return the id for the validator for the name entry.
	 */
	public String getNameValidatorId() {

		return ID_NOTICE_TEMPLATE_NAME_VALIDATOR;
	}

	// *****************************
	// *****************************

	/**
	 * @return the id for the subject text entry
	 */
	public String getSubjectId() {

		return ID_NOTICE_TEMPLATE_SUBJECT;
	}

	/**
	 * @return the label key for the subject text entry
	 */
	public String getSubjectLabelKey() {

		return "SUBJECT";
	}

	// *****************************
	// *****************************

	/**
	 * @return the id for the body text entry
	 */
	public String getBodyId() {

		return ID_NOTICE_TEMPLATE_BODY;
	}

	/**
	 * @return the id for the XHTML body text entry
	 */
	public String getXHTMLBodyId() {

		return ID_NOTICE_TEMPLATE_XHTML_BODY;
	}

	/**
	 * @return the label key for the body text entry
	 */
	public String getBodyLabelKey() {

		return "TEMPLATE_BODY";
	}

	/**
	 * @return the label key for the XHTML body text entry
	 */
	public String getXHTMLBodyLabelKey() {

		return "TEMPLATE_XHTML_BODY";
	}

	// *****************************
	// *****************************

	/**
	 * @return the id for the ok button.
	 */
	public String getOkId() {

		return ID_NOTICE_TEMPLATE_OK;
	}

	/**
	 * @return the label key for the ok button.
	 */
	public String getOkLabelKey() {

		return "OK";
	}

	/**
	 * @return the id for the listener on the ok button.
	 */
	public String getOkListenerId() {

		return ID_NOTICE_TEMPLATE_OK_LISTENER;
	}

	/**
	 * @return the id for the cancel button.
	 */
	public String getCancelId() {

		return ID_NOTICE_TEMPLATE_CANCEL;
	}

	/**
	 * @return the label key for the cancel button.
	 */
	public String getCancelLabelKey() {

		return "CANCEL";
	}

	/**
	 * @return the id for the listener on the cancel button.
	 */
	public String getCancelListenerId() {

		return ID_NOTICE_TEMPLATE_CANCEL_LISTENER;
	}

	/**
	 * @return the id for the reset button.
	 */
	public String getResetId() {

		return ID_NOTICE_TEMPLATE_RESET;
	}

	/**
	 * @return the label key for the Reset button.
	 */
	public String getResetLabelKey() {

		return "RESET";
	}

	/**
	 * @return the id for the listener on the reset button.
	 */
	public String getResetListenerId() {

		return ID_NOTICE_TEMPLATE_RESET_LISTENER;
	}

	// ----------------------------------------------------------------------------------------- END
	// get methods for arb.

	/**
	 * @return Returns the label key for the close button.
	 */
	public String getCloseLabelKey() {

		return "CLOSE";
	}

	/**
	 * Set what is necessary on the wrapper.
	 */
	public void set() {

		// One listener instance is registered under all three button ids.
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_CANCEL_LISTENER, this.actionsListener);
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_OK_LISTENER, this.actionsListener);
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_RESET_LISTENER, this.actionsListener );
		
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_NAME_VALIDATOR, this.reqValidator);
		// The view puts itself in the session under SESSION_ID so later requests can find it.
		// unset() removes it again.
		this.wrapper.setAttribute(SESSION_ID, this);
	}

	/**
	 * Unset what is necessary on the wrapper.
	 */
	public void unset() {

		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_CANCEL_LISTENER, null);
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_OK_LISTENER, null);
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_RESET_LISTENER, null);
		this.wrapper.setAttribute(ID_NOTICE_TEMPLATE_NAME_VALIDATOR, null);

		// Dropping the compiled page means the next getNoticeTemplate() finds no page and returns
		// the template without syncing.
		this.wrapper.removeAttribute(ID_NOTICE_TEMPLATE_PAGENAME);
		this.wrapper.removeAttribute(SESSION_ID);
	}

	/**
	 * Reset the template for the controls.
	 */
	public void reset() {

		// Only marks the request. The controls are rewritten by the next getNoticeTemplate() call
		// that finds a stored page.
		this.isReset = true;
	}
	
	/**
	 * Independent of the isReset flag: reset() and getNoticeTemplate() behave the same whether or
	 * not this is set.
	 */
	public void setResetAvailable(boolean flag){
		resetAvailable = flag;
	}
	
	public boolean isResetAvailable() {
		return resetAvailable;
	}

}
