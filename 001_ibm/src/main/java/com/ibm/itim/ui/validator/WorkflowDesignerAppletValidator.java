package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates validity entirely to the WorkflowDesignerApplet given at construction; the component
 * and new value passed to isValid are ignored. A missing applet makes validation fail.
 * getMessageInfo returns one fixed, parameterless message for invalid designer contents, bound to
 * the component's message box.
 */
public class WorkflowDesignerAppletValidator extends ITIMValidator{

	private static final long serialVersionUID = -2860739310699650921L;
	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Holds the applet passed in; it may be null, and isValid checks for that case.
     */
    private WorkflowDesignerApplet workflowDesignerApplet = null;
    
    /**
     * Constructs an object of this class
     * 
     */
    public WorkflowDesignerAppletValidator (WorkflowDesignerApplet workflowDesignerApplet){
   	 this.workflowDesignerApplet = workflowDesignerApplet;
    }

    @Override
    public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
        boolean isValid = false;
        // With no applet the result stays false, so validation fails rather than passing.
        if (workflowDesignerApplet != null)
        	isValid = workflowDesignerApplet.isValid();
        return isValid;
    }

    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        List messageInfos = new ArrayList();
        
        // The invalid-contents message takes no parameters.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
        															"WORKFLOW_DESIGNER_INVALID_CONTENTS",
        															UIMessageResources.class.getName(), 
        															super.getTmsId("WORKFLOW_DESIGNER_INVALID_CONTENTS"), 
        															1, 
        															0, 
        															null, 
        															false);
        WMessageBox messageBox = getMessageBox(comp);
        // The message is tied to the message box ID of the component being validated.
        messageInfo.setId(messageBox.getID());
        
        messageInfos.add(messageInfo);
        
        return messageInfos;
    }
    


}
