package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shared Access Policy Member Validators 
 */
public class SAPolicyMemberValidator extends ITIMValidator 
{
	private static final Logger logger = Logger
			.getLogger(SAPolicyMemberValidator.class.getPackage().getName());

	/**
	 * Lists errors which arise from calling
	 * {@link #isValid(TriggerContext, WComponent, Object)}.
	 * 
	 * @param tc the trigger context
	 * @param comp component that is being validated
	 * @param newValue the value to validate
	 * @return List
	 */
	@Override
	public List<CustomMessageInfo> getMessageInfo(TriggerContext tc, WComponent comp,
			Object newValue) {
		List<CustomMessageInfo> messageInfos = new ArrayList<CustomMessageInfo>();
		CustomMessageInfo messageInfo;
		WMessageBox messageBox;

		// A single message is built whatever newValue holds; the only failure is an empty role
		// table.
		messageInfo = new CustomMessageInfo(tc.getLocale(),
				"ERROR_POLICY_MEMBERSHIP_EMPTY", UIMessageResources.class
						.getName(), super
						.getTmsId("ERROR_POLICY_MEMBERSHIP_EMPTY"),
				1, 0, null, false);
		messageBox = this.getMessageBox(comp);
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		return messageInfos;
	}
	
	/**
	 * The isValid method performs a check. When role membership is selected,
	 * at least one role must have been added to the role member table.
	 * 
	 * @param tc the trigger context
	 * @param component the component that is being validated
	 * @param newValue the value to validate
	 * @return boolean 
	 */
	@Override
	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		logger.log(Level.FINEST, ">> SAPolicyMemberValidator.isValid(): Comp.ID:"
						+ component.getID());
		boolean isValid = true;
		IExtendedListModel model;
		WContainer container;
		WTable table;
		ItimExtendedTableModel roleModel;
		WRadioButtonGroup memberTypeRadio;
		Collection objs;		
		int index;

		// The container is used only when the role option is chosen.
		container = AContext.findTopLevelContainer(component);
		// The validator must be attached to a WRadioButtonGroup; any other component throws
		// ClassCastException.
		memberTypeRadio = (WRadioButtonGroup) component;
		// A disabled or hidden group is not checked and passes.
		if (memberTypeRadio.isEnabled() && memberTypeRadio.isVisible())
		{
			model = memberTypeRadio.getModel();
			// The lowest selected index is used. 0 is the user option, and any other value goes to
			// the role check.
			index =  model.getMinSelectionIndex();
			
			if ( index == 0 )
			{						
				//user is selected. 
				isValid =true;
			}
			else
			{
				//role membership is selected. Check to find role as input
				table = (WTable) container
				.findComponentById("id_shared_access_policy_details_role_member_table");
				// The table model must be an ItimExtendedTableModel or the cast throws.
				roleModel = (ItimExtendedTableModel) table.getModel();
				objs = roleModel.getAllObjects();
				// A null collection and an empty one both fail.
				if (objs == null || objs.isEmpty()) 
				{
					isValid = false;
				}
			}
			
			logger.log(Level.FINEST, "<< SAPolicyMemberValidator:" + isValid);
		}		

		return (isValid);
	}

}
