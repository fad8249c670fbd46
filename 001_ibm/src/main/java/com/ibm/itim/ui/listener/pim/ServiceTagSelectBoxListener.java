/*
 * Handles commands from a service-tag editing panel in three ways: one command adds the trimmed
 * text of a text entry to the view's service tag list model, another removes the selected entries,
 * and any other command enables the delete button. Every path finds its components on the page
 * that raised the event, using ids supplied by the view. The add and delete paths hand the model
 * back to the view, and only the add path calls set() on the view afterward.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.ServiceInfoDetailView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

/*
 * Listener associated with Add or Remove button in ServiceInfo View.
 */
public class ServiceTagSelectBoxListener extends ITIMListener {

	/*
	 * associated view
	 */
	private ServiceInfoDetailView _view = null;

	
	/**
	 * Construct 
	 * 
	 * @param view the associated service info view
	 */
	public ServiceTagSelectBoxListener(ServiceInfoDetailView view) {
		_view = view;
	}

	/**
	 * Event handler method
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		String commandName = ce.getCommandName();
		
		_view.getSSOMappingModel();
		DefaultExtendedListModel serviceTagModel = _view.getServiceTagModel();
		// The event source must be a WComponent, and its page is used for every component lookup
		// below.
		WComponent comp = (WComponent)ce.getSource();
		AWPage page = comp.getAWPage();
		// Command names are matched exactly and case-sensitively, so any other command, such as a
		// selection in the tag list, takes the enable-button path.
		if("ServiceInfoDetailView.servicetagaddbuton".equals(commandName)) {
			processAddServiceTag(page, serviceTagModel);
		}
		else if("ServiceInfoDetailView.servicetagdeletebutoon".equals(commandName)) {
			processDeleteServiceTag(page, serviceTagModel);
		}
		else 
			processServiceTagSelectionBox(page);
		
	}

	private void processAddServiceTag(AWPage page,
			DefaultExtendedListModel listModel) {
		String serviceTag = getText(page, _view.getServiceTagTextEntryId());
		WTextEntry ssoMappingValue = (WTextEntry) page.findComponentById(_view.getServiceTagTextEntryId());
		// Blank input, after trimming, is ignored, and so is a tag already in the list; the text
		// entry is cleared only when a tag is really added, so a duplicate stays in the entry.
		if(!serviceTag.equals("")) {
			if(!listModel.contains(serviceTag)) {
					listModel.addElement(serviceTag);
					ssoMappingValue.setText("");
				}
		}
		_view.setServiceTagListModel(listModel);
		_view.set();
	}
	
	private void processDeleteServiceTag(AWPage page,
			DefaultExtendedListModel listModel) {
	    int size = listModel.getSize();
        // Walks from the end so that removing an entry never shifts an index not yet visited; with
        // three entries and indices 0 and 2 selected, 2 is removed first and 0 is still at 0.
        for (int i = size-1; i >= 0; i--)
        {
            if (listModel.isSelectedIndex(i))
            {
            	listModel.remove(i);
            }         
        }
        // The button is disabled only here, when the list becomes empty; it is enabled again by
        // the selection path.
        if (listModel.isEmpty())
        {
            WButton removeButton = (WButton)page.findComponentById(_view.getServiceTagDeleteButtonId());
            removeButton.setEnabled(false);
        }
        _view.setServiceTagListModel(listModel);
	}
	/*
	 * process select box to enable Remove button
	 */
	private void processServiceTagSelectionBox(AWPage page) {
		WButton removeServiceTagButton = (WButton)page.findComponentById(_view.getServiceTagDeleteButtonId());
        if (!removeServiceTagButton.isEnabled())
        {
        	removeServiceTagButton.setEnabled(true);
        }
	}
	
    /*
     * helper method to get the trimmed text of an input component in page
     */
    private String getText(AWPage page, String componentId) {
        WComponent inputComp = page.findComponentById(componentId);
        // Returns "" when the component is absent, is neither a text entry nor a text area, or
        // holds null text.
        if (inputComp == null)  return "";
        
        String text = "";
        if (inputComp instanceof WTextEntry)
        	text = ((WTextEntry)inputComp).getText();
        else
        	if (inputComp instanceof WTextArea)
        		text = ((WTextArea)inputComp).getText();
        if (text == null) text = "";
        return text.trim();
    }
    
}
