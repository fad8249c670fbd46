/*
 * Shows only the inputs that fit the frequency picked in the reconcile radio group. The
 * day-of-week box appears for weekly, the day-of-month box for monthly, and the time chooser for
 * every choice except no schedule. The error message box is cleared only when the selection
 * differs from the one seen on the previous event, which is kept in _previousIndex.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.logging.Logger;

public class ReconcileFrequencyListener extends ITIMListener
{
    // Initialize the logger.
    private static final Logger logger = Logger.getLogger(ReconcileFrequencyListener.class.getPackage().getName());

    /**
     * Starts at -1, which matches no radio button, so the first event with a selection clears the
     * error messages.
     */
    private int _previousIndex = -1;
    
	public void commandPerformed(CommandEvent ce)
	{		
		super.commandPerformed(ce);
		
		WRadioButtonGroup radioGroup = (WRadioButtonGroup)ce.getSource();		
		
		AWPage page = radioGroup.getAWPage();
		
        // Choosing the same frequency again keeps any errors that are already shown.
        if ( radioGroup.getSelectedIndex() != _previousIndex )
        {
            WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.reconcile.error");
            messageBox.removeAllMessages();
        }
        
		WComponent daysOfWeekBox  = page.findComponentById("combobox.days_of_week");
		WComponent daysOfMonthBox = page.findComponentById("combobox.days_of_month");
		WComponent timeChooser    = page.findComponentById("timechooser");
		
		// Show only the inputs that apply to the selected frequency
		int index = radioGroup.getSelectedIndex();
		switch(index)
		{
			case 0: // daily
				daysOfWeekBox.setVisible(false);
				daysOfMonthBox.setVisible(false);
				timeChooser.setVisible(true);
				break;
			case 1: // weekly
				daysOfWeekBox.setVisible(true);
				daysOfMonthBox.setVisible(false);
				timeChooser.setVisible(true);
				break;
			case 2: // monthly
				daysOfWeekBox.setVisible(false);
				daysOfMonthBox.setVisible(true);
				timeChooser.setVisible(true);
				break;
			case 3: // no schedule
				daysOfWeekBox.setVisible(false);
				daysOfMonthBox.setVisible(false);
				timeChooser.setVisible(false);
				break;			
		}

		// Stored after the switch so that the next event compares against this selection.
		_previousIndex = radioGroup.getSelectedIndex();
	}
	

}
