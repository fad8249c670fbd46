package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WSelectionBox;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validates the Result Form.  Basically, it's used to ensure that at least one 
 * attribute is selected.
 */
public class ReconReturnAttributesValidator extends ITIMValidator
{

	/**
	 * Not read anywhere in this class.
	 */
	private static final String copyright = "Example Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Example Corp. 2005 The source code for this program is "
			+ "not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger logger = Logger
			.getLogger(ReconReturnAttributesValidator.class.getPackage()
					.getName());
	
	/**
	 * Lists errors which arise from calling {@link #isValid(TriggerContext, WComponent, Object)}.
	 * 
	 * @param tc the trigger context
	 * @param comp the component that is being validated 
	 * @param newValue the value the component will take on if the validator returns true
	 * @return a list holding a single CustomMessageInfo
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp,
			Object newValue)
	{
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo;
		WMessageBox messageBox;

		// The same single message is built whatever newValue holds, because isValid fails only
		// when no attribute is selected.
		messageInfo = new CustomMessageInfo(tc.getLocale(),
				"ERROR_RECON_ATTRIBUTE_EMPTY", UIMessageResources.class
						.getName(), super
						.getTmsId("ERROR_RECON_ATTRIBUTE_EMPTY"),
				1, 0, null,
				false);
		messageBox = this.getMessageBox(comp);
		// The message carries the ID of the box from getMessageBox, so it shows in that box.
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		
		return (messageInfos);
	}
	
	/**
	 * The isValid method performs a sanity check required for
	 * reconciliation query attributes.
	 * 
	 * @param tc the trigger context
	 * @param component the component that is being validated 
	 * @param newValue the value to validate
	 */
	public boolean isValid(TriggerContext tc, WComponent component,
			Object newValue)
	{
		logger.log(Level.FINEST,
				">> ReconReturnAttributesValidator.isValid(): Comp.ID:"
						+ component.getID());
		boolean isValid = true;
		WSelectionBox rightBox;
		WContainer container;
		WDualList dualList;
		Object[] rightSelections;

		// Get the top level page container.
		container = AContext.findTopLevelContainer(component);

		// Find the Result Page's Selection Dual List.
		dualList = (WDualList)container
				.findComponentById("id_page_query_return_attr_dual_list");

		// A disabled or hidden dual list is not checked, so isValid stays true and the page
		// passes.
		if (dualList.isEnabled() && dualList.isVisible())
		{
			// Determine the selected items.
			rightSelections = dualList.getRightSelectionBoxObjects();
			// A null array and an empty one both mean no attribute was chosen.
			if (rightSelections == null || rightSelections.length == 0)
			{
				// Ohoh - nothing selected... error condition.
				isValid = false;

				// Flag this is an error.
				rightBox = dualList.getRightSelectionBox();
				rightBox.setStatus(2);
			}
			else
			{
				// All is good.
				// Remove any visual error marks.
				rightBox = dualList.getRightSelectionBox();
				// Resetting to 0 clears the status 2 left by an earlier failed check; without it
				// the mark would stay after the user fixes the selection.
				rightBox.setStatus(0);
			}

			logger.log(Level.FINEST,
					"<< ReconReturnAttributesValidator:" + isValid);
		}
		return (isValid);
	}

}
