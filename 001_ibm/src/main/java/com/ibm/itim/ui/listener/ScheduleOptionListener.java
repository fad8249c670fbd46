/*
 * Makes the schedule date and time choosers read-only when the immediate option is chosen in the
 * schedule option group, and editable for any other option.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WDateChooser;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTimeChooser;

/**
 * This class is the listener of the schedule option group.
 */
public class ScheduleOptionListener extends ITIMListener {

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		WRadioButtonGroup group = (WRadioButtonGroup)ce.getSource();

		AWPage page = group.getAWPage();
		WDateChooser widget_date_option = (WDateChooser)page.findChildComponent("date_schedule");
		WTimeChooser widget_time_option = (WTimeChooser)page.findChildComponent("time_schedule");

		// Calling equals on the constant means a null current value counts as not immediate, so
		// both choosers become editable.
		String currentScheduleOption  = (String)group.getCurrentValue();
		if(ScheduleFragmentView.OPTION_IMMEDIATE.equals(currentScheduleOption)){
			widget_date_option.setReadOnly(true);
			widget_time_option.setReadOnly(true);
		}
		else{
			widget_date_option.setReadOnly(false);
			widget_time_option.setReadOnly(false);
		}
	}
}
