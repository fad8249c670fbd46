/*
 * Reads the vault default settings from the submitted form; wherever a control is absent, the
 * value kept in the settings view in the session is used. The settings are stored through the
 * manager, the two notice templates saved, then the view is cleared and a success page shown. On
 * ITIMUIException the error is logged and shown, and the settings page comes again with the view
 * still set.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * OK of the vault's default settings page: stores the access mode chosen (with its checkout
 * duration, password and search options and checkout operation), the lease expiration handling
 * (notify only or notify and check in, to whom, how often) and the two lease expiration templates.
 */
public class ConfigureGlobalSettingsSubmitListener extends ITIMListener {

	private static final Logger log = Logger.getLogger(ConfigureGlobalSettingsSubmitListener.class.getName());

	/**
	 * Indexed by the radio button's position: 0 exclusive, 1 non-exclusive, 2 non-shared.
	 */
	private static final Credential.AccessMode[] MODES = { Credential.AccessMode.EXCLUSIVE,
			Credential.AccessMode.NONEXCLUSIVE, Credential.AccessMode.NONSHARED };

	public ConfigureGlobalSettingsSubmitListener(SessionWrapper wrapper) {
		setSessionWrapper(wrapper);
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		ConfigureGlobalDefaultSettingsView view = (ConfigureGlobalDefaultSettingsView) sessionWrapper
				.getAttribute(ConfigureGlobalDefaultSettingsView.SESSION_ID);
		WForm form = listenerHelper.findParentWForm((WComponent) ce.getSource());
		try {
			WRadioButtonGroup radio = (WRadioButtonGroup) form.findComponentById(view.getGlobalSettingOptionId());
			int option = radio == null ? -1 : radio.getSelectedIndex();
			// E.g. no radio group gives -1 and the view's current index; selected index 1 gives
			// NONEXCLUSIVE.
			Credential.AccessMode mode = MODES[option < 0 ? view.get_currentVaultSettingIndex() : option];
			WCheckBox viewable = (WCheckBox) form.findComponentById(view.getPasswordOptionId());
			WCheckBox search = (WCheckBox) form.findComponentById(view.getSearchOptionId());
			// Reset password, checkout duration and checkout operation always come from the view;
			// search and password viewing come from their checkboxes when present.
			GlobalCredentialSetting settings = new GlobalCredentialSetting(mode, view.is_resetPassword(),
					view.get_credCheckoutDuration(), search == null ? view.is_sharedAccountsSearchable() : search.isChecked(),
					viewable == null ? view.is_passwordViewable() : viewable.isChecked(), view.get_checkoutOperation());
			// The notify-violation choice means notify only; otherwise the lease expiration also
			// checks in.
			settings.setNotifyOnly(view.isNotifyViolation()
					? GlobalCredentialSetting.LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_ONLY
					: GlobalCredentialSetting.LEASE_EXPIRATION_NOTIFICATION_MODE.NOTIFY_AND_CHECKIN);
			settings.setScheduleFrequency(minutes(form, "schedule.frequency.time.value", view.getScheduleTimeUnitListModelID(),
					ConfigureGlobalDefaultSettingsView._scheduleFrequency));
			settings.setNotifyFrequency(minutes(form, "notify.frequency.time.value", view.getNotifyTimeUnitListModelID(),
					ConfigureGlobalDefaultSettingsView._notifyFrequency));
			GlobalCredentialSettingManager manager = modelFactory.getGlobalCredentialSettingManager(sessionWrapper.getSession());
			// The participant from the picker is resolved to its stored form before the update.
			settings.setParticipant(manager.getStoredParticipant(view.getParticipantPickerView().getLeaseParticipant()));
			manager.updateGlobalCredentialSettings(sessionWrapper.getSession(), settings);
			// A null template is skipped; only templates present are saved.
			for (NoticeTemplate template : new NoticeTemplate[] { view.getNotifyTemplate(), view.getCheckinTemplate() }) {
				if (template != null) {
					template.save();
				}
			}
			// Reached only after the store and both saves succeed, so a failure keeps the view for
			// the return.
			view.unSet();
			SuccessView success = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
					"CONFIGURE_GLOBAL_DEFAULT_SETTINGS");
			success.setSuccessMessageKey("CONFIGURE_GLOBAL_DEFAULT_SETTINGS");
			success.set();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
			setForward(ce, view.getUrl());
		}
	}

	/** The frequency typed, in minutes after the unit chosen beside it (minutes, hours, days); else the stored one. */
	private long minutes(WForm form, String id, String unitModelId, long stored) {
		// A missing or blank entry keeps the stored value. Otherwise the unit is the first
		// selected element of the list model stored in the session under the given id. E.g. "2"
		// with "day" gives 2880 and "3" with "hour" gives 180; any other unit counts as minutes. A
		// non-numeric entry throws NumberFormatException.
		WTextEntry entry = (WTextEntry) form.findComponentById(id);
		if (entry == null || entry.getText() == null || entry.getText().trim().length() == 0) {
			return stored;
		}
		DefaultExtendedListModel units = (DefaultExtendedListModel) sessionWrapper.getAttribute(unitModelId);
		String unit = (String) ((DisplayableValue) units.getElementAt(units.getMinSelectionIndex())).getValue();
		long value = Long.parseLong(entry.getText().trim());
		return "day".equals(unit) ? value * 24 * 60 : "hour".equals(unit) ? value * 60 : value;
	}
}
