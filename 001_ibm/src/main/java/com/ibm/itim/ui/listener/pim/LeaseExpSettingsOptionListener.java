/*
 * Reacts to a change in a radio group. Index 0 shows the notify frequency container and value
 * field and sets the view's notify-violation-only flag to true; index 1 hides both and sets the
 * flag to false.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.GlobalSettingsOption;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

public class LeaseExpSettingsOptionListener extends ITIMListener {

	/**
	 * The view whose flag follows the radio selection; it is set once by the constructor.
	 */
	private GlobalSettingsOption globalOption = null;
	
    /**
	 * LeaseExpSettingsOptionListener
	 * 
	 */
    public LeaseExpSettingsOptionListener(GlobalSettingsOption view ) {
    	globalOption = view;
    }

	/**
	 * This method is called by the UI framework when the 
	 * selection of the radio button group changes
	 * @param ce A CommandEvent instance describing the event that occurred.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// The event source is cast to the radio group, and the form is found from it.
		WRadioButtonGroup radioGroup = (WRadioButtonGroup)ce.getSource();
		        
		WForm form = listenerHelper.findParentWForm(radioGroup);
		
		WContainer notifyFreqLbl = (WContainer)form.findComponentById("notify.frequency.container");
		WTextEntry notifyFrequency =  (WTextEntry) form.getInputComponent("notify.frequency.time.value");
		
		// Any index other than 0 or 1 changes neither the visibility nor the flag.
		if ( radioGroup.getSelectedIndex() == 0 ) {
			notifyFreqLbl.setVisible(true);
			notifyFrequency.setVisible(true);
			globalOption.setIsNotifyViolationOnly(true);
		} else if ( radioGroup.getSelectedIndex() == 1 ) {
			notifyFreqLbl.setVisible(false);
			notifyFrequency.setVisible(false);
			globalOption.setIsNotifyViolationOnly(false);
		}
		
	}
	
}
