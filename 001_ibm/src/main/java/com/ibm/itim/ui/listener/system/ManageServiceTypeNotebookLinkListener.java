/*
 * Responds to clicks in the notebook's attribute tables, and the action fixed at construction
 * picks the branch. ACCOUNT_USER_ID reads a row number from an image button's description and
 * marks that account attribute as the user id through notebookView. The two hyperlink actions
 * choose the service or account table model and its LDAP class, read the row from the link's
 * description, and work out a read-only flag. They then drop the cached attribute page from the
 * session, build a fresh ManageServiceTypeAttributeView and forward to its JSP.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.system.ManageServiceTypeAttributeView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Logger;

public class ManageServiceTypeNotebookLinkListener extends ManageServiceTypeNotebookBaseListener implements ICommandListener {
	private static final Logger LOGGER = Logger.getLogger(ManageServiceTypeNotebookLinkListener.class.getPackage().getName());
	
	public static final int SERVICE_HYPERLINK = 0;
	public static final int ACCOUNT_HYPERLINK = 1;
	public static final int ACCOUNT_USER_ID = 2;
	
	public ManageServiceTypeNotebookLinkListener(final int action) {
		super(action);
	}
	
	public void safeCommandPerformed() throws ITIMUIException {
		super.safeCommandPerformed();
		
		ItimExtendedTableModel attributeModel = null;
		
		if( ManageServiceTypeNotebookLinkListener.ACCOUNT_USER_ID == action ) {
			// Sources other than image buttons are ignored for this action.
			if( ((AWInputComponent) ce.getSource()).isOfType(WImageButton.WIMAGEBUTTON_TYPE) ) {
				WImageButton radioButton = (WImageButton) ce.getSource();
				// The row index is carried as the button's description; a non-numeric description
				// makes parseInt throw NumberFormatException.
				int rowNumber = Integer.parseInt(radioButton.getDescription());
				attributeModel = notebookView.getAccountAttributesTableModel();
				// This lookup is used only for the log message; the view receives the row number.
				SchemaAttribute userIdAttribute = (SchemaAttribute) attributeModel.get(rowNumber);
				
				LOGGER.finest("Retrieving attribute on row: " + rowNumber + 
						", which is attribute: " + userIdAttribute + 
						", and setting it as the user id and search attribute for the profile.");
				
				notebookView.setUserIdAccountAttribute(rowNumber);		
			}
		} else {
			// The type passed to the attribute view is 0 for service and 1 for account; it stays
			// -1 only when the action matches neither, and then attributeModel stays null.
			int type = -1;
			
			String ldapClass = null;
			
			if( ManageServiceTypeNotebookLinkListener.SERVICE_HYPERLINK == action ) {
				type = 0;
				attributeModel = notebookView.getServiceAttributesTableModel();
				ldapClass = getServiceLdapClass();
			} else if( ManageServiceTypeNotebookLinkListener.ACCOUNT_HYPERLINK == action ) {
				type = 1;
				attributeModel = notebookView.getAccountAttributesTableModel();
				ldapClass = getAccountLdapClass();
			}
			
			// An unrecognised action leaves the model null, so no page is built and no forward is
			// set.
			if( null != attributeModel ) {
				// If the source is not a hyperlink, the row stays 0 and the first attribute opens.
				int rowNumber = 0;
				if( ((AWInputComponent) ce.getSource()).isOfType(WHyperlink.WHYPERLINK_TYPE) ) {
					WHyperlink link = (WHyperlink) ce.getSource();
					rowNumber = Integer.parseInt(link.getDescription());
				}	
				
				SchemaAttribute attribute = (SchemaAttribute) attributeModel.get(rowNumber);
				
				// Column 0 holds a Boolean, and the page opens read-only when that cell is false
				// or the whole notebook is read-only. For example, a cell of true in an editable
				// notebook gives false | false = false, so the attribute is editable.
				boolean isReadOnly = !(Boolean)attributeModel.getValueAt(rowNumber, 0) | 
							notebookView.isReadOnly();
				
				LOGGER.finest("Retrieving attribute on row: " + rowNumber + 
						", which is attribute: " + attribute +
						", and the view is editable:" + isReadOnly);
				
				// Discard the stored attribute page so it is rebuilt
				sessionWrapper.removeAttribute("pagename.manage.service.type.attribute[manage.service.type.attribute.view]");
				ManageServiceTypeAttributeView attributeView = 
					new ManageServiceTypeAttributeView(sessionWrapper, locale, serviceType, ldapClass, attribute, type, isReadOnly, true);
				attributeView.set();
				setForward(ce, "/jsp/system/manage_service_type_attribute.jsp");
			}
		}
	}
}
