/*
 * Applies general checks to form fields: text entries that are not password fields are trimmed in
 * place, and text areas are trimmed and checked against a maximum length from their MAXLENGTH
 * attribute, defaulting to 1024. For a checked text area, isValid also finds a message box in the
 * enclosing notebook page, wizard step or page and registers it as a consumer. getMessageInfo
 * builds the length message aimed at the area's message box. The private helpers search upward for
 * that page and then downward for a message box.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageBox;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomTextArea;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Catch all validator.
 *
 * @see com.ibm.psw.wcl.core.IValidator
 */
public class CatchAllValidator extends ITIMValidator {

    /** The copyright statement */
    public static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials (C) COPYRIGHT Examplesoft Inc. 2005 " +
                                           "The source code for this program is not published or otherwise " +
                                           "divested of its trade secrets, irrespective of what has been " +
                                           "deposited with the U.S. Copyright Office.";
 
    /** The logger for this class. */
    private static final Logger LOGGER = 
            Logger.getLogger(CatchAllValidator.class.getPackage().getName());

    /**
     * Called by the WCL framework to validate form components.
     *
     * @param tc The TriggerContext used for the request.
     * @param comp The WComponent calling this validator.
     * @param newValue The value currently reside in the component.
     *
     * @return true - The value is valid.<br>
     *         false- The value is NOT valid.
     *
     * @see com.ibm.psw.wcl.core.IValidator
     */
    public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
        // Text entries are never rejected; only a text area that is too long makes this false.
        boolean isValid = true;

        if (comp instanceof WTextEntry) {
            WTextEntry textField = (WTextEntry) comp;
            String value = (String) textField.getCurrentValue();
            // Password values are left untouched, so spaces around a password are kept.
            if (value != null && textField.isPassword() == false) {
                value = value.trim();
                textField.setText(value);
            }
        } else if (comp instanceof WTextArea) {
            WTextArea textArea = (WTextArea) comp;
            int maxLength = 1024;
            String maxLengthStr = textArea.getAttribute("MAXLENGTH");
            if (maxLengthStr != null || !(textArea instanceof CustomTextArea)){
	            //A CustomTextArea without a MAXLENGTH attribute is not validated
	            if (maxLengthStr != null) {
	                try {
	                    // An unparsable MAXLENGTH such as "abc" leaves the limit at 1024.
	                    maxLength = Integer.parseInt(maxLengthStr);
	                } catch (NumberFormatException nfe) {
	                    // Do Nothing.                	
	                }
	            }
	            String value = (String) textArea.getCurrentValue();
	            // Disabled or hidden areas, and null values, pass without trimming or a length
	            // check.
	            if (value != null && textArea.isEnabled() && textArea.isVisible()) {
	                value = value.trim();
	                // The length is measured after trimming: with MAXLENGTH "10", "  hello world
	                // " becomes "hello world", 11 characters, so it fails and the typed text is
	                // left as it was.
	                if (value.length() > maxLength) {
	                    isValid = false;
	                } else {
	                    textArea.setText(value);
	                }
	                // The search starts from the nearest notebook page, wizard step or page above
	                // the component, and the box is registered whether or not the value is valid.
	                WMessageBox messageBox = findFirstAvailableMessagebox(findParentPage(comp));
	                super.addConsumer(messageBox);
	            }
            }

        }
        return isValid;
    }
    
    @SuppressWarnings("rawtypes")
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        
        // Built for every text area, whatever isValid returned and without the CustomTextArea
        // exemption; the limit is parsed again the same way.
        List messageInfos = new ArrayList();
        
        if (comp instanceof WTextArea) {
            WTextArea textArea = (WTextArea) comp;
            int maxLength = 1024;
            String maxLengthStr = textArea.getAttribute("MAXLENGTH");
            if (maxLengthStr != null) {
                try {
                    maxLength = Integer.parseInt(maxLengthStr);
                } catch (NumberFormatException nfe) {
                    // Do Nothing                	
                }
            }
            CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
                "LENGTH_SHOULD_NOT_EXCEED", UIMessageResources.class.getName(), 
                super.getTmsId("LENGTH_SHOULD_NOT_EXCEED"), 1, 
                0, new Object[] {new Integer(maxLength)}, false);
            WMessageBox messageBox = getMessageBox(comp);
            // A CustomMessageBox is addressed by its owner ID, any other box by its own ID.
            if(messageBox instanceof CustomMessageBox){
            	messageInfo.setId(((CustomMessageBox)messageBox).getOwnerId());
            }else {
            	messageInfo.setId(messageBox.getID());
            }
            messageInfos.add(messageInfo);
        }
        return messageInfos;
    }
    
    private WContainer findParentPage(WComponent comp){
        // Starts at the direct parent, so the component itself is never returned even if it is a
        // page.
        WContainer parentPage = comp.getParent();
        while (!(parentPage instanceof WNotebookPage) && 
                !(parentPage instanceof WWizardStep) &&
                !(parentPage instanceof AWPage)) {
            parentPage = parentPage.getParent();
        }
        return parentPage;
    }
    
    private WMessageBox findFirstAvailableMessagebox(WContainer container){
        WMessageBox messageBox = null;
        // The loop body runs only when the container is of the customizer WContainer type;
        // otherwise null is returned.
        for(int i=0;container.isOfType(com.ibm.itim.ui.customizer.widgets.WContainer.WCONTAINER_TYPE) && i<container.getChildComponentCount(); i++){
            WComponent child = container.getChildComponent(i);
            if(child.isOfType(WMessageBox.WMESSAGEBOX_TYPE) && child instanceof WMessageBox){
                // Later matches replace earlier ones, so the result is the last message box found
                // among the children, not the first.
                messageBox =(WMessageBox)child;
            }else if(child.isOfType(com.ibm.itim.ui.customizer.widgets.WContainer.WCONTAINER_TYPE)){
                // Nested containers are searched with findMessageBox; a null result keeps any box
                // found so far.
                child = findMessageBox(child);
                if(child != null){
                    messageBox = (WMessageBox)child;
                }
            }
            
        }
        return messageBox;
    }
    
}
