/*
 * Switches the adoption rule details page between a simple attribute view (index 0) and an
 * advanced script view (index 1) when the radio group changes. It toggles which components are
 * visible and records the mode on the session's ARDetailsView. When moving to advanced, it backs
 * up the rule's account and person attributes once per edit, copies the current selections into
 * the rule, and loads the rule script into the text area.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ARDetailsAdvSimpleListener extends ITIMListener {
	private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	//package logger
	private static final Logger logger = Logger.getLogger(ARDetailsAdvSimpleListener.class.getPackage().getName());

	private int _previousIndex=-1;
    
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        ARDetailsView view = (ARDetailsView)wrapper.getAttribute("ardetails.sessionid");
		// The event source must be the radio group; the three components are looked up on its page
		// by fixed IDs and used without null checks.
		WRadioButtonGroup radioGroup = (WRadioButtonGroup )ce.getSource();
		AWPage page = radioGroup.getAWPage();
		WComponent simpleComponent = page.findComponentById("container.more_fields.id.adopt.rule.detail.page");
		WComponent simpleURL = page.findComponentById("link.add");
		WTextArea advanceComponent = (WTextArea)page.findComponentById("id.adopt.rule.detail.script.text");

        // Indices other than 0 and 1 change nothing.
        int index = radioGroup.getSelectedIndex();
        switch (index) {
	        case 0 :
	        	simpleComponent.setVisible (true);
	        	simpleURL.setVisible (true);
	        	advanceComponent.setVisible (false);
	        	view.setIsSimple(true);
	        	// "{}" is how processAdoptionRuleChanges stores a blank script, so here it is
	        	// shown as an empty text area.
	        	if (advanceComponent.getText().equals("{}"))
	        		advanceComponent.setText("");
	       	break;
	        case 1 :
	        	simpleComponent.setVisible (false);
	        	simpleURL.setVisible (false);
	        	advanceComponent.setVisible (true);
	        	
	        	//store the attribute list selected by user in simple view to accessed back.
	        	List[] AttrLists = view.getAttributeValuesForMoreFields();
	        	//if view is changed from the simple to advance, then update the backup values for cancel
	        	if(!view.isRuleMoreFieldsChanged())
	        	{
	        		//backup the values
	         	   view.setSavedSelectedAcctAttribute(view.getAdoptionRule().getSelectedAcctAttribute());
	        	   view.setSavedSelectedPersonAttribute(view.getAdoptionRule().getSelectedPersonAttribute());   
	 		   	   view.setIsRuleMoreFieldsChanged(true);
	        	}
	        	// The selections are copied into the rule after the backups were taken, so Cancel
	        	// in ARDetailsActionsListener can put the originals back.
	        	view.getAdoptionRule().setSelectedAcctAttribute(AttrLists[0]);   
	        	view.getAdoptionRule().setSelectedPersonAttribute(AttrLists[1]);	        	
	        	view.setIsSimple(false);
	        	
	        	try
	        	{
	        		// If reading the script fails, a warning is logged and the text area keeps the
	        		// text it already had.
	        		if (!view.getAdoptionRule().getAdoptionRuleScript().equals("{}"))
	        			advanceComponent.setText(view.getAdoptionRule().getAdoptionRuleScript());
	        		else
	        			advanceComponent.setText("");
	        	}
	        	catch(ITIMUIException ex)
	        	{
	        		logger.log(Level.WARNING, ex.getMessage(), ex);
	        	}
	        	break;
	       	default :
	       		break;
        }

        _previousIndex=radioGroup.getSelectedIndex();

    }
    
    
}
