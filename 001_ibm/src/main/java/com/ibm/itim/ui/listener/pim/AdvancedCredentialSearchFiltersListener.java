/*
 * Shows or hides parts of the advanced credential search page as its filter combo boxes change.
 * The ID of the component that fired the event chooses the action. The account-type combo saves
 * its chosen value on the view. The owner and service combos switch which of their two sub-panels
 * is visible. The view is then rebuilt so the page reflects the change.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.AdvancedCredentialSearchView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AdvancedCredentialSearchFiltersListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	private static Logger log 
	   = Logger.getLogger(AdvancedCredentialSearchFiltersListener.class.getPackage().getName());
	
	private AdvancedCredentialSearchView view = null;
	
	/**
	 * Loaded once per listener instance from the shared factory; nothing in this class reads it.
	 */
	protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
	
	public AdvancedCredentialSearchFiltersListener(AdvancedCredentialSearchView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);
				
		try {
			safeCommandPerformed(ce);
		} 
		
		catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			// Besides logging, the exception is turned into a message on the page so the user sees
			// it.
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce)
			throws ITIMUIException {
 
		WComponent eventSource = (WComponent) ce.getSource();
		
		AWPage page = (AWPage)eventSource.getAWPage();
		
		String callerId = eventSource.getID();
		
		// IDs are matched without regard to case. An event from any other component changes
		// nothing, but the view is still rebuilt below.
		if( callerId.equalsIgnoreCase( view.getAccountTypeComboId() )) {
			WComboBox accoutTypeCombo = (WComboBox)page.findComponentById(view.getAccountTypeComboId());
			// toString of the selected object is what gets stored, so the view receives a string,
			// not the combo's item itself.
			view.setSelectedAccountType(accoutTypeCombo.getSelectedObject().toString());
		}
		else if( callerId.equalsIgnoreCase( view.getOwnerFilterComboId() ) ) {
			WComboBox ownerFilterCombo = (WComboBox)page.findComponentById( view.getOwnerFilterComboId() );
			toggleOwnerFilter( page, ownerFilterCombo.getSelectedIndex() );
		}
		else if( callerId.equalsIgnoreCase( view.getServiceFilterComboId()) ) {
			WComboBox serviceFilterCombo = (WComboBox)page.findComponentById( view.getServiceFilterComboId() );
			toggleServiceFilter( page, serviceFilterCombo.getSelectedIndex() );
		}
		
		// The view is rebuilt on every event, so changes to visibility and account type show on
		// the next render.
		view.set();	
	}
	
	/**
	 * Index 0 hides both panels, 1 shows only the first and 2 shows only the second; any other
	 * index leaves visibility as it was. For example, picking the third entry (index 2) hides the
	 * first panel and shows the second.
	 */
	private void toggleServiceFilter(AWPage page, int selectedIndex) {

		WComponent svcInfo = page.findComponentById(view.getServiceSelection1());
		WComponent bu = page.findComponentById(view.getServiceSelection2());
		
		if (selectedIndex == 0 ) {
			svcInfo.setVisible(false);
			bu.setVisible(false);
		}
		else if ( selectedIndex == 1 ) {
			
			svcInfo.setVisible(true);
			bu.setVisible(false);
		}
		else if ( selectedIndex == 2 ) {
			svcInfo.setVisible(false);
			bu.setVisible(true);
		}
	}

	/**
	 * Uses the same index-to-panel mapping as toggleServiceFilter, applied to the owner panels.
	 */
	private void toggleOwnerFilter(AWPage page, int selectedIndex) {
		WComponent ownerInfo = page.findComponentById(view.getOwnerSelection1());
		WComponent bu = page.findComponentById(view.getOwnerSelection2());
		
		if (selectedIndex == 0 ) {
			ownerInfo.setVisible(false);
			bu.setVisible(false);
		}
		else if ( selectedIndex == 1 ) {
			
			ownerInfo.setVisible(true);
			bu.setVisible(false);
		}
		else if ( selectedIndex == 2 ) {
			ownerInfo.setVisible(false);
			bu.setVisible(true);
		}
	}
}
