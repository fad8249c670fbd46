package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.OwnershipTypeDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Switches which of two key fields is shown, based on the account category checkbox.
 */
public class OwnershipTypeIsAccountCategoryListener extends ITIMListener
{
	private static Logger log = Logger.getLogger(OwnershipTypeIsAccountCategoryListener.class.getPackage().getName());
	private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private OwnershipTypeDetailsView view;

	/**
	 * constructor; keeps the ownership type details view whose fields are toggled.
	 */
	public OwnershipTypeIsAccountCategoryListener(OwnershipTypeDetailsView view)
	{
		this.view = view;
	}

	/**
	 * Processes the command and reports errors.
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		try
		{
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e)
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}

	}

	/**
	 * Performs actions when the checkbox is pressed. If it is unchecked, then hide the accounts category field and display the account operation field. If checked then the account category field is
	 * opened.
	 * 
	 * @param ce
	 *            the command event to process
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
	{
		WCheckBox isEnabledCheckBox = (WCheckBox) ce.getSource();
		isEnabledCheckBox.getAWPage();

		WTextEntry tb1;
		WTextEntry tb2;

		// Both fields are looked up inside the checkbox's enclosing form by the ids the view
		// supplies. Both must exist there as WTextEntry components.
		WForm form = listenerHelper.findParentWForm(isEnabledCheckBox);
		tb1 = (WTextEntry) form.findComponentById(view.getKeyFieldId());
		tb2 = (WTextEntry) form.findComponentById(view.getKeyFieldId2());

		// based on the checkbox the category field is either viewd or hidden.
		if (!isEnabledCheckBox.isChecked())
		{
			// The view's flag is kept in step with the visible field. Exactly one field is shown:
			// the first when unchecked, the second when checked.
			view.setIsAccountCategory(false);
			tb1.setVisible(true);
			tb2.setVisible(false);
		}
		else
		{
			view.setIsAccountCategory(true);
			tb1.setVisible(false);
			tb2.setVisible(true);
		}
	}
}
