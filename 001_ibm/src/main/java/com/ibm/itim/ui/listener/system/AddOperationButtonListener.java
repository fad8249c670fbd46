package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.system.AddOperationView;
import com.ibm.itim.ui.view.system.DefineOperationView;
import com.ibm.itim.ui.view.system.ManageOperationsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * 
 * Listener relating to AddOperation's Buttons "OK" and "Cancel".
 * 
 */
public class AddOperationButtonListener extends ITIMListener {

	private static final long serialVersionUID = -7582694704031770821L;

	public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * SessionWrapper
	 */
	protected SessionWrapper wrapper;

	/**
	 * Factory for the manager objects used by this listener.
	 */
	protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	/**
	 * AddOperationView
	 */
	protected AddOperationView view;

	/** Stores a reference to the page where the source element resides. */
	protected AWPage sourcePage = null;

	public AddOperationButtonListener(AddOperationView view, SessionWrapper wrapper, Locale locale) {
		this.view = view;
		this.wrapper = wrapper;
		this.locale = locale;
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// Stored for later use; the handler below reads its page from the button instead.
		this.sourcePage = AWInputComponent.findAWPage((WComponent) ce.getSource());

		EntityManager manager = factory.getEntityManager(wrapper.getSession());

		String commandName = ce.getCommandName();
		
		// The source is assumed to be a WButton; any other source fails on this cast.
		WButton button = (WButton)ce.getSource();
		AWPage page = button.getAWPage();

		// Command names must match those assigned to the buttons in AddOperationView; any other
		// command does nothing.
		if (commandName.equals("button.cancel[add.operation.view.id]")) {
			view.unSet();
			view.clearPage();
			setForward(ce, "/jsp/system/manage_operations.jsp");
		} else if (commandName.equals("OK")) {
			getMessageBox(button).removeAllMessages(); // this OK's message only
			// get the level option
			WRadioButtonGroup level = (WRadioButtonGroup) page.findComponentById("id.level.radio.buttons");

			// get the operation name
			WTextEntry operation = (WTextEntry) page.findComponentById("id.operation.name[add.operation.view.id]");
			String operationName = null;
			
			// get the level index
			int levelIndex = level.getSelectedIndex();
			
			// get the selected entity type
			ManageOperationsView operationsView = ManageOperationsView.get(wrapper);
			String entityTypeName = operationsView.getSelectedEntityType();
			
			// get the selected entity
			String entityName = operationsView.getSelectedEntity();
			
			// get the operation name from the text entry
			if (operation.getText() != null) {
				// Trimmed so that a name of only whitespace counts as empty below.
				operationName = operation.getText().trim();
			}
			
			// make sure that the operation text entry is not empty
			if (operationName == null || operationName.equals("")) {
				// The view stays on this page and shows a field-required message; nothing is
				// created.
				ITIMMessageInfo messageInfo = new ITIMMessageInfo(locale, "FIELD_REQUIRED", 
					UIMessageResources.class.getName(), null, 1, 
					0, null, false);
				
				// add the message info to the message bean
				addMessageInfo(messageInfo);
			} else {
				try {
					switch (levelIndex) {
						case 0: 
							// Level 0 replaces the selected entity type with "Global" for both the
							// duplicate check and the new definition. Other levels keep the type
							// chosen in ManageOperationsView.
							entityTypeName = "Global";
	
						default: break; // do nothing
					}
					
					// the entity type string is used to create operation workflow definition
					if (manager.isOperationExist(entityTypeName, entityName, operationName)) {
						ITIMMessageInfo messageInfo = new ITIMMessageInfo(locale, 
								"ERROR_OPERATION_DUPLICATE_NAME", 
								UIMessageResources.class.getName(), null, 
								1, 0, new String[] {operationName}, false);
						
						// add the message info to the message bean
						addMessageInfo(messageInfo);
					} else {
						OperationWorkflowDefinition def = factory.createOperationWorkflowDefinition(wrapper.getSession(), entityTypeName);
							
						// Only level 2 ties the definition to the selected entity as its profile
						// name.
						if (levelIndex == 2 && entityName != null && !entityName.equals("")) {
							def.setProfileName(entityName);
						}
						if (operationName != null && !operationName.equals("")) {
							def.setOperationName(operationName);
						}
						
						// clear the views
						view.unSet();
						// The add view is cleared only after the definition was created, so an
						// exception leaves the entered values in place.
						view.clearPage();
						
						// forward to the Define Operation view after creating
						DefineOperationView defineOperationView = new DefineOperationView(wrapper, locale, def, false);
						// The new view is set before forwarding, so its URL resolves to a prepared
						// view.
						defineOperationView.set();
						setForward(ce, defineOperationView.getUrl());							
					}						
				} catch (ITIMUIException e) {
					addMessageInfoForException(e, locale);
				}
			}
		}
	}
}
