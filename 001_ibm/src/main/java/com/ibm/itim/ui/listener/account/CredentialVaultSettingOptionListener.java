/*
 * Shows and hides sections of a credential vault settings form when the vault setting radio group
 * changes. The VaultSettingOption given to the constructor supplies the IDs of most sections. The
 * selected index picks the visible group: 0 is default, 1 is enable, 2 is disable and 3 is
 * nonshared. For enable and disable on a CredentialDetailsView, it also sets the password-option
 * check box from the access mode and the password-viewable flag.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredentialDetailsView;
import com.ibm.itim.ui.view.pim.VaultSettingOption;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

/**
 * Handles event triggered when vaultsetting option is changed
 * 
 * 
 */
public class CredentialVaultSettingOptionListener extends ITIMListener
{
	private static final String COPYRIGHT = 
		"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " + 
		"The source code for this program is not published or otherwise divested "+
		"of its trade secrets, irrespective of what has been deposited with the " +
		"U.S. Copyright Office.";
	
	/**
	 * Supplies the section IDs and, for credential details, the access mode; it is set only by the
	 * constructor.
	 */
	private VaultSettingOption vaultOption = null;
	
	public CredentialVaultSettingOptionListener(VaultSettingOption view)
	{
		this.vaultOption = view;
	}
	
	/**
	 * @param ce event information
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed(ce);
		// The event source is cast to a radio group, so this listener must be attached only to a
		// WRadioButtonGroup.
		WRadioButtonGroup rbg = (WRadioButtonGroup) ce.getSource();
		WForm form = listenerHelper.findParentWForm(rbg);
		
		// Sections are looked up in the form on every event using IDs from the option object, so
		// one listener class can serve any view that implements VaultSettingOption.
		WContainer defaultSetting = (WContainer) form.findComponentById(vaultOption.getVaultSettingOptionDefaultID());
		WContainer enableSetting = (WContainer) form.findComponentById(vaultOption.getVaultSettingOptionEnableID());
		WContainer disableSetting = (WContainer) form.findComponentById(vaultOption.getVaultSettingOptionDisableID());
		WContainer searchOption = (WContainer) form.findComponentById(vaultOption.getCheckOutSearchOptionSectionID());
		WContainer passwordOption = (WContainer) form.findComponentById(vaultOption.getPasswordOptionSectionID());
		WContainer nonsharedOption = (WContainer) form.findComponentById(vaultOption.getVaultSettingOptionNonsharedID());
		// The duration entry and the check box use fixed IDs rather than IDs from the option
		// object.
		WTextEntry checkoutDuration = (WTextEntry) form.getInputComponent("option.enable.duration.value");
		
		WCheckBox passwordOptionCheckBox = (WCheckBox) form.findComponentById("cb.passwordoption");
 			
		// Each branch sets all seven components explicitly, so no section keeps its visibility
		// from an earlier choice. An index outside 0 to 3 changes nothing.
		if(rbg.getSelectedIndex() == 0) //default
		{
			defaultSetting.setVisible(true);
			enableSetting.setVisible(false);
			disableSetting.setVisible(false);
			searchOption.setVisible(false);
			passwordOption.setVisible(false);
			nonsharedOption.setVisible(false);
			checkoutDuration.setVisible(false);
		}
		else if(rbg.getSelectedIndex() == 1) //Enable
		{
			defaultSetting.setVisible(false);
			enableSetting.setVisible(true);
			disableSetting.setVisible(false);
			// Enable is the only choice that shows the checkout search options and the duration
			// entry.
			searchOption.setVisible(true);
			passwordOption.setVisible(true);
			nonsharedOption.setVisible(false);
			checkoutDuration.setVisible(true);
			if(vaultOption instanceof CredentialDetailsView)
			{
				// Example: with index 1 and access mode "exclusive" in any case, the box follows
				// isPasswordViewable(); with any other mode, such as "NONEXCLUSIVE", it is forced
				// on.
				if( !( vaultOption.getAccessMode()).equalsIgnoreCase("EXCLUSIVE") )
				{
					passwordOptionCheckBox.setChecked(true);
				}
				else
				{
					passwordOptionCheckBox.setChecked( ((CredentialDetailsView) vaultOption).isPasswordViewable() );
				}
			}
		}
		else if(rbg.getSelectedIndex() == 2) //Disable
		{
			defaultSetting.setVisible(false);
			enableSetting.setVisible(false);
			disableSetting.setVisible(true);
			searchOption.setVisible(false);
			// Disable shows the password option section but hides the search options and the
			// duration.
			passwordOption.setVisible(true);
			nonsharedOption.setVisible(false);
			checkoutDuration.setVisible(false);
			
			if(vaultOption instanceof CredentialDetailsView)
			{
				// This mirrors the enable case: only the "NONEXCLUSIVE" mode keeps the view's
				// isPasswordViewable() value, and every other mode checks the box.
				if( !( vaultOption.getAccessMode()).equalsIgnoreCase("NONEXCLUSIVE") )
				{
					passwordOptionCheckBox.setChecked(true);
				}
				else
				{
					passwordOptionCheckBox.setChecked( ((CredentialDetailsView) vaultOption).isPasswordViewable() );
				}
			}
		}
		else if (rbg.getSelectedIndex() == 3 ) //Nonshared
		{
			// Nonshared hides every section except its own, including the password option.
			defaultSetting.setVisible(false);
			enableSetting.setVisible(false);
			disableSetting.setVisible(false);
			searchOption.setVisible(false);
			passwordOption.setVisible(false);
			nonsharedOption.setVisible(true);
			checkoutDuration.setVisible(false);
		}
	}
}
