package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.itim.ui.customizer.widgets.WTimeChooser;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This listener is responsible for handling events on the GUI components that
 * are related to setting the more filter. It will set the various text fields
 * and changing the status of the components.
 */
public class RFMoreFilterListener extends ITIMListener {

    //event types for all the possible actions on the components.
    //these are used to know which action is captured by this one class.
    public static final int TIME_INTERVAL = 0;
    /**
     * Each listener instance handles the one action it was built with. SUBMITFOR_CLEAR and
     * SUBMITBY_CLEAR share a handler that tells them apart by this value.
     */
    public static final int USER_TYPE = 1;
    public static final int SERVICES_TYPE = 2;
    public static final int SUBMITFOR_CLEAR = 3;
    public static final int SUBMITBY_CLEAR = 4;
    public static final int SERVICESMORE_CLEAR = 5;
    private static Logger log = Logger.getLogger(RFMoreFilterListener.class.getPackage().getName());
    private RequestFilterView view_;
    private int action_;

    /**
     * The action is fixed at construction. The view only supplies component ids and holds the
     * found targets.
     */
    public RFMoreFilterListener(RequestFilterView view, int action) {
        this.view_ = view;
        this.action_ = action;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "RFMoreFilterListener internal error", e);
            addMessageInfo(exceptionHelper.getMessageInfo(e));
        }
    }

    //this checks which action is needed and calls the appropriate method to process.
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // get a reference to the page on which the event is triggered on
        AWPage page = AWPage.findAWPage((WComponent) ce.getSource());

        // An unknown action is ignored and changes no component.
        switch (this.action_) {
            case RFMoreFilterListener.TIME_INTERVAL:
                handleTimeIntervalChange(page);
                break;
            case RFMoreFilterListener.USER_TYPE:
                handleUserTypeChange(page);
                break;
            case RFMoreFilterListener.SERVICES_TYPE:
                handleServicesTypeChange(page);
                break;
            case RFMoreFilterListener.SUBMITFOR_CLEAR:    
            case RFMoreFilterListener.SUBMITBY_CLEAR:
                clearUserEntry(page);
                break;
            case RFMoreFilterListener.SERVICESMORE_CLEAR:
            	clearServicesEntry(page);
	    		break;
		default:
                break;
        }
    }

    private void clearUserEntry(AWPage page) {
        WTextEntry userTextField;
        WButton clearButton;
        // Any action other than SUBMITFOR_CLEAR is treated as submitted-by. Only the values 3 and
        // 4 reach here.
        if(this.action_ == SUBMITFOR_CLEAR) {
    		userTextField = (WTextEntry)page.findComponentById(view_.getSubmitForTextId());
    		clearButton = (WButton)page.findComponentById(view_.getSubmitForClearId());
    		
    		//clear the last found values
        view_.setMoreSubmitForTarget(null);
        view_.setMoreSubmitForTargetName("");
            
    		}
    		else {
    			userTextField = (WTextEntry)page.findComponentById(view_.getSubmitByTextId());
        		clearButton = (WButton)page.findComponentById(view_.getSubmitByClearId());
        		
        		//clear the last found values
    			view_.setMoreSubmitByTarget(null);
    			view_.setMoreSubmitByTargetName("");
    			
    		}
    		// Both the text and the stored target are cleared, so the clear button is disabled
    		// because nothing is left to clear.
    		userTextField.setText("");
    		clearButton.setEnabled(false);
	}
	
	
	private void clearServicesEntry(AWPage page){
		WTextEntry servicesTextField = (WTextEntry)page.findComponentById(view_.getServicesTextId());
		WButton clearButton = (WButton)page.findComponentById(view_.getMoreServicesClearId());
		
		//clear the input and found values
		servicesTextField.setText("");
		// The found service and its name are dropped together with the text so the search no
		// longer uses them.
		view_.setMoreServiceTarget(null);
		view_.setMoreServiceTargetName("");
		clearButton.setEnabled(false);
		
	}

	private void handleServicesTypeChange(AWPage page)
	{
		WTextEntry serviceTextField = (WTextEntry)page.findComponentById(view_.getServicesTextId());
		WButton serviceButton = (WButton)page.findComponentById(view_.getServicesFindId());
		WButton clearButton = (WButton)page.findComponentById(view_.getMoreServicesClearId());
	
		int selection = view_.getServicesTypeSelectedIndex();
		// Only index 1 shows the service entry; every other index hides and disables all three
		// components. Hiding does not clear the text, so showing it again restores the clear
		// button to match.
		if(selection == 1 ) {
			serviceTextField.setEnabled(true);
			serviceTextField.setVisible(true);
			//activate the field status only when enabled
			serviceTextField.setStatus(1);
			
			serviceButton.setEnabled(true);
			serviceButton.setVisible(true);
			//if service is empty then clear button disabled else enabled
			if ("".equals(serviceTextField.getText()))
				clearButton.setEnabled(false);
			else
				clearButton.setEnabled(true);
			clearButton.setVisible(true);
			
		}
		else {
			serviceTextField.setEnabled(false);
			serviceTextField.setVisible(false);
			//deactivate the field status when not enabled
			serviceTextField.setStatus(0);

			serviceButton.setEnabled(false);
			serviceButton.setVisible(false);
			clearButton.setEnabled(false);
			clearButton.setVisible(false);
		}

	}

    private void handleUserTypeChange(AWPage page) {
    	//Get the selected value for the submitType
    	int selection = view_.getSubmitTypeSelectedIndex();

    	//Found the updated selection of the submitType entry so we update the properties of 
		//the components that must be enabled/disabled based on the value selected
    	
    	//Now show/hide the labels and textfields for the user entries
    	//based on whether the selection made is for "Submitted for" and 
    	//"Submitted by".  Enable and visible properties for the entries
    	//should be set to true if either of the selections are made else
    	//they should be set to false.
    	if (selection == 3) {
    		//Now show the textfield and button for submitted for
    		WGridLayout submitForGridLayout = (WGridLayout)page.findComponentById("grid_submit_for");
    		submitForGridLayout.setVisible(true);
    		//Now hide the textfield and button for submitted by
    		WGridLayout submitByGridLayout = (WGridLayout)page.findComponentById("grid_submit_by");
    		submitByGridLayout.setVisible(false);
    		
    		//get the components for Submitted for 
    		WTextEntry userTextField = (WTextEntry)page.findComponentById(view_.getSubmitForTextId());
    		WButton userButton = (WButton)page.findComponentById(view_.getSubmitForFindId());
    		WButton clearButton = (WButton)page.findComponentById(view_.getSubmitForClearId());

    		// Entered text is kept across type changes. The clear button state below is derived
    		// from that text.
    		userTextField.setEnabled(true);
    		userTextField.setVisible(true);
    		userTextField.setStatus(1);

    		userButton.setEnabled(true);
    		userButton.setVisible(true);
    		//check to see if the textfield was empty to disable
    		//the clear button, else enable it
    		if ("".equals(userTextField.getText()))
    			clearButton.setEnabled(false);
    		else
    			clearButton.setEnabled(true);
    		
    		clearButton.setVisible(true);
    		
    	}
    	else if(selection==2) {
    		//Now show the textfield and button for submitted by
    		WGridLayout submitByGridLayout = (WGridLayout)page.findComponentById("grid_submit_by");
    		submitByGridLayout.setVisible(true);
    		
    		//Now hide the textfield and button for submitted for
    		WGridLayout submitForGridLayout = (WGridLayout)page.findComponentById("grid_submit_for");
    		submitForGridLayout.setVisible(false);
    		
    		//now work with the components for submitted by
    		WTextEntry userTextField = (WTextEntry)page.findComponentById(view_.getSubmitByTextId());
    		WButton userButton = (WButton)page.findComponentById(view_.getSubmitByFindId());
    		WButton clearButton = (WButton)page.findComponentById(view_.getSubmitByClearId());
            
    		userTextField.setEnabled(true);
    		userTextField.setVisible(true);
    		userTextField.setStatus(1);

    		userButton.setEnabled(true);
    		userButton.setVisible(true);
    		//check to see if the textfield was empty to disable
    		//the clear button, else enable it
    		if ("".equals(userTextField.getText()))
    			clearButton.setEnabled(false);
    		else
    			clearButton.setEnabled(true);
    		
    		clearButton.setVisible(true);
    	}
    	else {
    		WTextEntry submitForTextField = (WTextEntry)page.findComponentById(view_.getSubmitForTextId());
    		WButton submitForButton = (WButton)page.findComponentById(view_.getSubmitForFindId());
    		WTextEntry submitByTextField = (WTextEntry)page.findComponentById(view_.getSubmitByTextId());
    		WButton submitByButton = (WButton)page.findComponentById(view_.getSubmitByFindId());
    		WButton submitForClearButton = (WButton)page.findComponentById(view_.getSubmitForClearId());
    		WButton submitByClearButton = (WButton)page.findComponentById(view_.getSubmitByClearId());
            
    		submitForTextField.setEnabled(false);
    		submitForTextField.setVisible(false);
    		submitForTextField.setStatus(0);

    		submitForButton.setEnabled(false);
    		submitForButton.setVisible(false);
    		
    		submitByTextField.setEnabled(false);
    		submitByTextField.setVisible(false);
    		submitByTextField.setStatus(0);
    		
    		submitByButton.setEnabled(false);
    		submitByButton.setVisible(false);
    		submitForClearButton.setEnabled(false);
    		submitForClearButton.setVisible(false);
    		
    		submitByClearButton.setEnabled(false);
    		submitByClearButton.setVisible(false);
    		
    	}    	
		
    }

    private void handleTimeIntervalChange(AWPage page) {
        WDateChooser startDateChooser = (WDateChooser) page.findComponentById(view_.getStartDateId());
        WDateChooser endDateChooser = (WDateChooser) page.findComponentById(view_.getEndDateId());
        WTimeChooser startTimeChooser = (WTimeChooser) page.findComponentById(view_.getStartTimeId());
        WTimeChooser endTimeChooser = (WTimeChooser) page.findComponentById(view_.getEndTimeId());
        

        // The time is taken once so the start and end dates get the same day.
        Date currentDate = Calendar.getInstance().getTime();

        //The view keeps the selected index 0 based, so shift it
        //to match the case values below
        int selection = view_.getTimeIntervalSelectedIndex()+1;

        switch (selection) {
            case 1:
            case 2:
            case 3:
                //the default state must be set.
                startDateChooser.setEnabled(false);
                startDateChooser.setVisible(false);
                startDateChooser.setStatus(0);

                startTimeChooser.setEnabled(false);
                startTimeChooser.setVisible(false);
                startTimeChooser.setStatus(0);

                endDateChooser.setEnabled(false);
                endDateChooser.setVisible(false);
                endDateChooser.setStatus(0);

                endTimeChooser.setEnabled(false);
                endTimeChooser.setVisible(false);
                endTimeChooser.setStatus(0);
                break;
            case 4:
            	//the date container needs to be set visible to render
            	WContainer timeGridLayout = (WContainer)page.findComponentById("container_date_request_find");
            	timeGridLayout.setVisible(true);
                // Each time the custom range is chosen, both dates are reset to server midday of
                // today. The time choosers keep their values.
                startDateChooser.setSelectedDate(JspUtils.getDateServerMidDay(currentDate, sessionWrapper.getSession()));
                endDateChooser.setSelectedDate(JspUtils.getDateServerMidDay(currentDate, sessionWrapper.getSession()));

                startDateChooser.setEnabled(true);
                startDateChooser.setVisible(true);
                startDateChooser.setStatus(1);

                startTimeChooser.setEnabled(true);
                startTimeChooser.setVisible(true);
                startTimeChooser.setStatus(1);

                endDateChooser.setEnabled(true);
                endDateChooser.setVisible(true);
                endDateChooser.setStatus(1);

                endTimeChooser.setEnabled(true);
                endTimeChooser.setVisible(true);
                endTimeChooser.setStatus(1);
                break;

        }
    }
}
