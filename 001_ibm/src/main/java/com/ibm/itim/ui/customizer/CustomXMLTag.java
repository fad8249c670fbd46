/*
 * Parses an XML page description and, based on the enclosing tag, builds one or more delegate
 * tags: notebook pages under a notebook, wizard steps under a wizard, and otherwise a single form
 * or a notebook for a tabbed form. Every JSP lifecycle call, and every user action, command
 * listener and validator registration, is forwarded to those delegates in list order. The delegate
 * list is rebuilt in doStartTag and emptied in release. Registrations therefore only reach
 * delegates when made after doStartTag; before that the list is empty and they do nothing.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.ui.customizer.tags.WFormTag;
import com.ibm.itim.ui.customizer.tags.WNotebookPageTag;
import com.ibm.itim.ui.customizer.tags.WWizardStepTag;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.Page;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.Tab;
import com.ibm.itim.ui.customizer.xmlschema.beans.TabbedForm;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.IValidator;
import com.ibm.psw.wcl.tags.components.notebook.WNotebookTag;
import com.ibm.psw.wcl.tags.components.wizard.WWizardTag;
import com.ibm.psw.wcl.tags.core.AWCLTag;
import com.ibm.psw.wcl.tags.core.ICommandListenerComponentTag;
import com.ibm.psw.wcl.tags.core.IUserActionComponentTag;
import com.ibm.psw.wcl.tags.core.form.IValidatorComponentTag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * CustomXMLTag implements the custom INCL tag.
 * 
 * It processes the XML document and creates the corresponding INCL tags.
 * 
 * Supports these flows:
 * Form					(no tabs)
 * Form					(Tabs converted to notebook)
 * NotebookPage			(single tab)
 * NotebookPage			(multiple tabs, each with form elements)
 * WizardStep			(single tab)
 * WizardStep			(multiple tabs, each with form elements)
 */

public class CustomXMLTag extends AWCLTag implements
		IUserActionComponentTag, ICommandListenerComponentTag,
		IValidatorComponentTag {
	
	private static final String copyright = "IBM Confidential - " +
		"OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has been " +
		"deposited with the U.S. Copyright Office.";
	
	/**
	 * Named after the package, and used only for finer-level trace messages.
	 */
	private static Logger log = Logger.getLogger(CustomXMLTag.class.getPackage().getName());

    /**
     * Parsed by processXML during each doStartTag.
     */
    private String xml;
    /**
     * Used as a prefix for each delegate's scope id, e.g. a prefix P plus
     * "CUSTOM_WIZARD_STEP_MULTI" plus 1 gives "PCUSTOM_WIZARD_STEP_MULTI1".
     */
    private String objectScopeId;
    /**
     * Replaced on every processXML call; the branches below read its body to choose between a
     * plain form and a tabbed form.
     */
    private Page page;
    
    /** Tags created from the XML document, to which this tag delegates. */
    private List customTags = new ArrayList();

    private String title = null;
    private String description = null;
    /**
     * doStartTag sets this to the title when it is null, and the single notebook page case may
     * replace it with the last arrow-separated part of the title.
     */
    private String tabText = null;
    
    /**
     * Passed to notebook page, form and notebook delegates, but not to wizard step delegates.
     */
    private List messageInfoListScopeId = null;
    
    private boolean isReadOnly = false;
    
    /**
     * Reaches only the single-form delegate; entries build up across setAjaxUserActions calls and
     * are not cleared by release.
     */
    private Set<String> ajaxUserActionSet = new HashSet<String>();

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean b) {
        isReadOnly = b;
    }

    public String getObjectScopeId() {
        return objectScopeId;
    }

    public void setObjectScopeId(String objectScopeId) {
        this.objectScopeId = objectScopeId;
    }

    public List getMessageInfoListScopeId() {
        return messageInfoListScopeId;
    }

    public void setMessageInfoListScopeId(List messageInfoList) {
    	messageInfoListScopeId = messageInfoList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Set the form's title.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return title;
    }
    
    /**
     * Returns the XML describing the page.
     */
    public String getXml() {
        return xml;
    }

    public void setXml(String string) {
        xml = string;
    }

    public String getTabText() {
        return tabText;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    /**
     * A set of user actions to process via AJAX
     */
    public void setAjaxUserActions(String actions) {
        // Comma and space are both delimiters and empty tokens are skipped, so "save, cancel" adds
        // "save" and "cancel"; repeated names collapse in the set.
        StringTokenizer tok = new StringTokenizer(actions, ", ");
        while (tok.hasMoreTokens()){
            ajaxUserActionSet.add(tok.nextToken());
        }
    }
    
    /**
     * Processes an XML document and creates the appropriate INCL tag.
     * Called from doStartTag().
     * @param xml string representing the xml
     */
    public void processXML(String xml) {
    		// The request locale chooses the arrow separator and drives title truncation for every
    		// delegate built below.
    		Locale locale = this.pageContext.getRequest().getLocale();
        page = new PageFactory().loadDocument(xml);
        Tag parent = getParent();
        
        // The parent tag type picks the delegate kind; any other parent, or none, falls through to
        // the form branch at the end.
        if (parent instanceof WNotebookTag) {
            log.finer("Processing a NotebookPage");
            WNotebookTag notebookTag = (WNotebookTag) parent;
            Form form = page.getBody().getForm();
            // A plain Form means one delegate; when it is absent the body is read as a TabbedForm
            // with one delegate per non-empty tab.
            if(form!=null){
                // Case 1: \<NotebookPage\>\<Form\>: single tab notebook page
                log.finer("Single NotebookPage");
            		WNotebookPageTag tag = new WNotebookPageTag(notebookTag, form,this.pageContext);
            		tag.setObjectScopeId(objectScopeId+"CUSTOM_NOTEBOOK_PAGE_SINGLE");
            		tag.setReadOnly(isReadOnly);
            		if (title!=null){
            			// The arrow string is quoted with \Q...\E so it matches literally. If the
            			// title is "X", arrow, "Y", arrow, "Z", the split gives three tokens and
            			// tabText becomes "Z"; a title with no arrow gives one token and tabText
            			// keeps its value.
            			String arrow = NLSUtils.getArrow(locale);
            	    	//If there are more than one arrow we only take the last one.
            	    	String[] tokens = title.split("\\Q" + arrow + "\\E");
            	    	
            	    	//Only update tabtext if the tab text is present in the title
            	    	int titleLength = tokens.length;
            	    	if (titleLength>1)
            	    		tabText = tokens[titleLength - 1];
            		}
            		
            		//Update title
            		tag.setTitle(NLSUtils.getTruncatedTitle(locale, this.title));
                // tabText here is either the value derived above or the value doStartTag defaulted
                // from the title.
                tag.setTabText(tabText);
                tag.setDescription(this.getDescription());
                tag.setMessageInfoList(messageInfoListScopeId);
            		customTags.add(tag);
            }else{
                // Case 2: \<TabbedForm\>: multi-tab notebookPage.
                log.finer("Mutli-tab NotebookPage");
                TabbedForm tabbedForm = page.getBody().getTabbedForm();
                int count = tabbedForm.getTabCount();
                // j counts only tabs that produce a page, so page indices and id suffixes stay
                // contiguous: tabs with 3, 0 and 2 form elements yield pages 0 and 1 with suffixes
                // MULTI0 and MULTI1.
                int j = 0;
                for (int i = 0; i < count; i++){
                    Tab tab = tabbedForm.getTab(i);
                    log.finer("Processing Tab:"+tab.getTitle().getElementValue());
                    /* Test for number of children to avoid issue with WNotebookTag 
                     * which renders a div with doInitBody() which does not get closed when no contained 
                     * children. UI disappears when this happens and so we programmatically eliminate such 
                     * cases. */
                    if (tab.getChildrenList("formElement").size() > 0) {
                    	WNotebookPageTag tag = new WNotebookPageTag(notebookTag, tab, j, this.pageContext);
                    	tag.setObjectScopeId(objectScopeId+"CUSTOM_NOTEBOOK_PAGE_MULTI"+j);
                    	j++;
                    	tag.setReadOnly(isReadOnly);
                    	// The page title joins the tag title and the tab title with the locale's
                    	// arrow, then truncates the result.
                    	tag.setTitle(NLSUtils.getTruncatedTitle(locale,NLSUtils.getArrowed(locale,title, tab.getTitle().getElementValue())));
                    	tag.setTabText(tab.getTitle().getElementValue());
                    	tag.setDescription(this.getDescription());
                        tag.setMessageInfoList(messageInfoListScopeId);
                    	customTags.add(tag);
                    }
                }
            }
        } else if (parent instanceof WWizardTag) {
            log.finer("Processing a WizardStep");
            Form form = page.getBody().getForm();
            if(form!=null){
                // Case 1: \<WizardStep\>\<Form\>: single tab wizard step  
                log.finer("Single WizardStep");
                // The single wizard step passes tabText to getArrowed, so when no tab text was set
                // it receives the title that doStartTag copied in.
                WWizardStepTag tag = new WWizardStepTag(parent, form, this.pageContext);
                tag.setObjectScopeId(objectScopeId+"CUSTOM_WIZARD_STEP_SINGLE");
                tag.setReadOnly(isReadOnly);
                tag.setTitle(NLSUtils.getTruncatedTitle(locale,NLSUtils.getArrowed(locale,this.getTitle(), tabText)));
                tag.setTabText(tabText);
                tag.setDescription(this.getDescription());
                // Unlike the notebook and form cases, wizard steps receive no message info list.
                customTags.add(tag);
            }else{
                // Case 2: \<TabbedForm\>: multi-tab wizard step.
                log.finer("Multi-tab WizardStep");
                TabbedForm tabbedForm = page.getBody().getTabbedForm();
                int count = tabbedForm.getTabCount();
                int j = 0;
                for (int i = 0; i < count; i++){
                	// Empty tabs are skipped here as in the notebook case, with j keeping step
                	// indices contiguous.
                	Tab tab = tabbedForm.getTab(i);
                	/* Skip tabs with no elements */
                	if (tab.getChildrenList("formElement").size() > 0) {
                		
                		log.finer("Processing a Tab:"+tab.getTitle().getElementValue());
	                	WWizardStepTag tag = new WWizardStepTag(parent, tab, j, this.pageContext);
	                	tag.setObjectScopeId(objectScopeId+"CUSTOM_WIZARD_STEP_MULTI"+j);
	                	j++;
	            		tag.setReadOnly(isReadOnly);
	            		tag.setTitle(NLSUtils.getTruncatedTitle(locale,NLSUtils.getArrowed(locale,this.getTitle(), tab.getTitle().getElementValue())));
	            		tag.setTabText(tab.getTitle().getElementValue());
	            		tag.setDescription(this.getDescription());
	            		customTags.add(tag);
                	}	
                }
            }
        }else{
            log.finer("Processing a Form");
            if(page.getBody().getForm()!=null){
                // Case 1: Single tab form so no need to use notebook.
                log.finer("Single Form");
                // The single-form delegate receives the whole page and is the only delegate given
                // the AJAX user action set.
                WFormTag tag = new WFormTag(parent, page, this.pageContext);
                tag.setTitle(getTitle());
                tag.setReadOnly(isReadOnly);
                tag.setDescription(this.getDescription());
                tag.setObjectScopeId(objectScopeId+"CUSTOM_FORM");
                tag.setAjaxUserActions(ajaxUserActionSet);
                tag.setMessageInfoList(messageInfoListScopeId);
                customTags.add(tag);
            }else{
                log.finer("Mutli-tab Form, converting to Notebook");
                // Case 2: populate notebook with multi-tab info.
                com.ibm.itim.ui.customizer.tags.WNotebookTag tag = new com.ibm.itim.ui.customizer.tags.WNotebookTag(parent, page, this.pageContext);
                tag.setTitle(title);
                tag.setReadOnly(isReadOnly);
                tag.setDescription(this.getDescription());
                tag.setObjectScopeId(objectScopeId+"CUSTOM_NOTEBOOK");
                tag.setMessageInfoList(messageInfoListScopeId);
                customTags.add(tag);
            }
        }
    }

    
    /**
     * Runs before any delegate exists, so the tabText default set here is visible to processXML.
     */
    public int doStartTag() throws JspException {
        if(null == tabText)
            tabText = title;
        // Clearing first keeps a reused tag instance from keeping delegates from an earlier pass.
        customTags.clear();
        processXML(xml);
        int count = customTags.size();
        for (int i = 0; i < count; i++){
            // The return values of the delegates' doStartTag calls are ignored; this tag's own
            // return value decides body handling.
            Tag tag = (Tag)customTags.get(i);
            tag.doStartTag();
        }        
        // EVAL_BODY_BUFFERED
        return 2;
    }
    
    /**
     * Delegates run their body setup before the superclass does its own.
     */
    public void doInitBody() throws JspException {
        int count = customTags.size();
        for (int i = 0; i < count; i++){
            AWCLTag tag = (AWCLTag)customTags.get(i);
            tag.doInitBody();
        }  
        super.doInitBody();
    }

    /**
     * Returning SKIP_BODY evaluates the body once; delegate results are ignored.
     */
    public int doAfterBody() throws JspException {
        int count = customTags.size();
        for (int i = 0; i < count; i++){
            AWCLTag tag = (AWCLTag)customTags.get(i);
            tag.doAfterBody();
        }  
        return Tag.SKIP_BODY;
    }

    /**
     * Always continues with the rest of the page, whatever the delegates return.
     */
    public int doEndTag() throws JspException {
        int count = customTags.size();
        for (int i = 0; i < count; i++){
            AWCLTag tag = (AWCLTag)customTags.get(i);
            tag.doEndTag();
        }  
        return Tag.EVAL_PAGE;
    }
    
    /**
     * Delegates are released first and then dropped, so a later add call reaches none of them
     * until doStartTag rebuilds the list.
     */
    public void release() {
        // Call release on children
        int count = customTags.size();
        for (int i = 0; i < count; i++){
            AWCLTag tag = (AWCLTag)customTags.get(i);
            tag.release();
        }        
        customTags.clear();
        super.release();
    }
    
    /**
     * Forwarded only to delegates that implement IUserActionComponentTag; other delegates are
     * skipped without notice.
     */
    public void addUserAction(String actionName, String actionValue, ICommandListener listener, boolean doValidation) {
        log.finer("Adding User Action to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof IUserActionComponentTag){
                log.finer("Adding User Action to:"+tag);
                ((IUserActionComponentTag)tag).addUserAction(actionName,actionValue,listener,doValidation);
            }
        }    
    }

    /**
     * Same forwarding as the shorter overload, also passing the listener scope and scope id
     * through.
     */
    public void addUserAction(String actionName, String actionValue, ICommandListener listener, String listenerScope, String listenerScopeId, boolean doValidation) {
        log.finer("Adding User Action to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof IUserActionComponentTag){
                log.finer("Adding User Action to:"+tag);
                ((IUserActionComponentTag)tag).addUserAction(actionName,actionValue,listener,listenerScope,listenerScopeId,doValidation);
            }
        }
    }

    /**
     * Forwarded with its scope to each delegate that accepts command listeners; the list is read
     * live, so delegates added later get nothing.
     */
    public void addCommandListener(ICommandListener listener, String listenerScope, String listenerScopeId) {
        log.finer("Adding Command Listener to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof ICommandListenerComponentTag){
                log.finer("Adding Command Listener to:"+tag);
                ((ICommandListenerComponentTag)tag).addCommandListener(listener,listenerScope,listenerScopeId);
            }
        }
    }

    /**
     * Unscoped variant of the command listener forwarding, with the same filtering by interface.
     */
    public void addCommandListener(ICommandListener listener) {
        log.finer("Adding Command Listener to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof ICommandListenerComponentTag){
                log.finer("Adding Command Listener to:"+tag);
                ((ICommandListenerComponentTag)tag).addCommandListener(listener);
            }
        }
    }

    /**
     * Forwarded with its scope to each delegate that implements IValidatorComponentTag.
     */
    public void addValidator(IValidator validator, String validatorScope, String validatorScopeId) {
        log.finer("Adding Validator to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof IValidatorComponentTag){
                log.finer("Adding Validator to:"+tag);
                ((IValidatorComponentTag)tag).addValidator(validator,validatorScope,validatorScopeId);
            }
        }
    }

    /**
     * Unscoped validator forwarding; with no delegates yet the validator is dropped without error.
     */
    public void addValidator(IValidator validator) {
        log.finer("Adding Validator to "+customTags.size()+" custom tags");
        for (int i = 0; i < customTags.size(); i++){
            Tag tag = (Tag)customTags.get(i);
            if(tag instanceof IValidatorComponentTag){
                log.finer("Adding Validator to:"+tag);
                ((IValidatorComponentTag)tag).addValidator(validator);
            }
        }
    }
}
