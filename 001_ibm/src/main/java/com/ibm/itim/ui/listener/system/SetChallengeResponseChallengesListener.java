package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ChallengeResponseNumberValidator;
import com.ibm.itim.util.InstalledLanguageCache;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * <code>SetChallengeResponseChallengesListener</code> is the listener for the 'Add' and 'Remove' buttons
 * in the Challenge Response view. It adds or removes a question to the table consistent with
 * what the administrator specified designating it as a 'Challenge Question'.
 */

public class SetChallengeResponseChallengesListener extends ITIMListener
{

	/**
	 * Copyright
	 */
	private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Inc. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";  
	
	/**
	 * Get the installed locale list.
	 */
	private Collection installedLocaleList = InstalledLanguageCache.getInstance().getInstalledLanguages();
    /**
     * Defines the maximum number of challenge questions the user can set up for each locale,
     * as provided by the challenge response number validator.
     */
    private static final int maxNumberOfChallengeQuestionsUserSetsUp = ChallengeResponseNumberValidator.getMaxNumberOfChallengeQuestionsUserSetsUp();
    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(SetChallengeResponseChallengesListener.class
                                                              .getPackage()
                                                              .getName());

    /**
     * Overriden method. Adds or removes challenge questions to the control depending on which
     * button the administrator presses.
     * 
     * @param ce
     *            command event.
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
    	super.commandPerformed(ce);
    	TriggerContext tc = ce.getTriggerContext();
        WButton button = (WButton) ce.getSource();
        AWPage page = button.getAWPage();
        WTable challengesTable = (WTable) page.findComponentById("table.challenges");
        WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.error");
        // Earlier messages are cleared on every click, so only the outcome of this action is
        // shown.
        messageBox.removeAllMessages();

        String buttonId = button.getID();
        logger.finest("Command performed, button: " + buttonId);

        if (buttonId.equals("button.add"))
        {
        	WTextEntry questionEntry = (WTextEntry) page.findComponentById("textentry.challenge");
			WComboBox languageSelected = (WComboBox) page.findComponentById("combobox.languages");
			IExtendedListModel languageListModel = languageSelected.getModel();
			Object comboBoxValue = null;
			// The element at the minimum selection index, the first selected language, is used.
			// The combo box must have a selection.
			comboBoxValue = languageListModel.getElementAt(languageListModel.getMinSelectionIndex());
			DisplayableValue displayableComboBoxValue = (DisplayableValue) comboBoxValue;
			//Check whether the new challenge question can be added or not depending upon the 
			//locale of this new challenge question. If the total number of challenge questions for this
			//challenge question's locale is already at maximum, we will not allow the user to enter
			//this new challenge question.
			boolean limitExceeded = challengeQuestionsLimit(displayableComboBoxValue);
			
			if (!limitExceeded)
			{
				addChallenge(challengesTable, questionEntry, displayableComboBoxValue, tc.getLocale());
			}
			else
			{
				// The warning uses the listener's locale field, whereas the add path passes the
				// request's locale.
				this.addMessageInfo(PSUtils.createTMSWarningMessage("TOO_MANY_CHALLENGE_QUESTIONS", locale));
			}
		} else if (buttonId.equals("button.remove"))
		{
			removeChallenges(challengesTable, tc);
			// Disable the Remove button
			button.setEnabled(false);
		}
	}

	/**
	 * This method is used to add the administrator-entered question to the
	 * table.
	 * 
	 * @param challengesTable
	 *            table containing questions
	 * @param questionEntry
	 *            administrator-entered question
	 * @param challengeLocale
	 *            the locale in which the question is being asked
	 * @param locale
	 *            the locale used for messages
	 */
	private void addChallenge(WTable challengesTable, WTextEntry questionEntry, DisplayableValue challengeLocale,
			Locale locale)
	{
		DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) challengesTable.getModel();
		// The question is trimmed, so an entry of only spaces counts as empty and stored questions
		// carry no surrounding spaces.
		String question = questionEntry.getText().trim();

		if (question.length() == 0)
		{
			this.addMessageInfo(PSUtils.createTMSErrorMessage("NO_CHALLENGE_TO_ADD", locale));
		} else
		{

			// Its equals compares case-insensitively against a String, so "Pet name?" and "pet
			// NAME?" are duplicates. It is used against the question column, index 1.
			class CaseIgnoringString
			{
				String s_;

				CaseIgnoringString(String s)
				{
					s_ = s;
				}

				@Override
				public boolean equals(Object o)
				{
					return s_.equalsIgnoreCase( (String) o);
				}
			}

			// Don't add the question if it already exists
			if (PSUtils.tableModelContains(tableModel, new CaseIgnoringString(question),1))
			{
            MessageInfo messageInfo = new MessageInfo(
            locale,
            "CHALLENGE_ALREADY_EXISTS",
            UIMessageResources.class.getName(),
            super.getTmsId("CHALLENGE_ALREADY_EXISTS"),
            2,
            0,
            new Object[] {question}, false );
            this.addMessageInfo(messageInfo);
			} else
			{
				// Rows are {locale value, question}. challengeQuestionsLimit reads column 0 as a
				// DisplayableValue, and the duplicate check searches column 1.
				tableModel.addRow(new Object[] { challengeLocale, question });
				// The entry is cleared only after a successful add, so a rejected question stays
				// for editing.
				questionEntry.setText("");
				logger.finest("Added challenge: " + question);
			}
		}

	}

	/**
	 * This method will remove the administrator-selected challenge questions
	 * from the table.
	 */
	private void removeChallenges(WTable challengesTable, TriggerContext tc)
	{
		DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) challengesTable.getModel();
		int[] selectedRows = tableModel.getSelectedModelRows();

		// Because rows are deleted after starting, the row number
		// changes as we go along, so correct that by subtracting
		// from the row number the # of rows already removed
		for (int i = 0, rowsRemoved = 0; i < selectedRows.length; i++, rowsRemoved++)
		{
			// This expects ascending indexes. For example, selected rows 2, 5 and 7 remove indexes
			// 2, 4 and 5.
			tableModel.removeRow(selectedRows[i] - rowsRemoved);
			logger.finest("Removed table row: " + selectedRows[i]);
		}
		// The selection and the select-all box are reset because the old selected indexes no
		// longer match the rows.
		tableModel.clearSelection(tc);
		challengesTable.getSelectAllBox().setChecked(false);
	}

	/**
	 * This method will check whether the total number of challenge questions for a particular challenge questions's locale
	 * has reached maximum or not. For example if locale for one challenge question is ja_JP then we check how many challenge questions
	 * have already been set up for this locale.
	 *
	 */
	private boolean challengeQuestionsLimit (DisplayableValue challengeQuestionLocale)
	{
		// Retrieves the challenge questions table model from session for processing
		DefaultExtendedTableModel challengeQuestionsTableModel = (DefaultExtendedTableModel) sessionWrapper
				.getAttribute("tablemodel.challenges");
		
		// Retrieves the locale of the new challenge question set up
		String challengeQuestionLocaleValue = String.valueOf(challengeQuestionLocale.getValue());

		// This counts rows in the session table model "tablemodel.challenges", not in the table
		// found on the page.
		boolean isLimitExceeded = false;
		
		// Counter to track total number of challenge questions set up for the locale of the new challenge question set up
		int numberOfChallengeQuestionsAsPerLocale = 0;

		// An ANY_LOCALE question counts toward every locale, so it is refused when any single
		// locale is already at the maximum.
		if ("ANY_LOCALE".equals(challengeQuestionLocaleValue))
		{
			// ANY Locale challenge question, need to go thru each locale and see if we have
			// reached the max limit.
			
			List<Locale> allAvailableLanguages = new ArrayList<Locale>();
			// There is one counter per installed language. Slots are assigned in the order locales
			// first appear in the table, not in installedLocaleList order.
			int numberOfChallengeQuestionsLocale[] = new int[installedLocaleList.size()];
			for (int cntr = 0; cntr < numberOfChallengeQuestionsLocale.length; cntr++)
            {
				numberOfChallengeQuestionsLocale[cntr] = 0;
            }
			for (int cntr = 0; cntr < challengeQuestionsTableModel.getRowCount(); cntr++)
			{
				Object localeObj = ((DisplayableValue)challengeQuestionsTableModel.getValueAt(cntr, 0)).getValue();
				// A value that is not a Locale is cast to String, and only ANY_LOCALE increments
				// the shared counter that is added to every locale.
				if (localeObj instanceof Locale)
				{
					Locale language = (Locale) localeObj;
					int index = allAvailableLanguages.indexOf(language);
					if (index == -1)
		            {
						allAvailableLanguages.add(language);
						index = allAvailableLanguages.indexOf(language);
		            }
					numberOfChallengeQuestionsLocale[index]++;
				}
				else
				{
					String localeString = (String) localeObj;
					// If ANY locale by itself then that value counts as part of every locale
					if("ANY_LOCALE".equals(localeString))
					{
						numberOfChallengeQuestionsAsPerLocale++;
					}
				}
				
			}
			for (int cntr = 0; cntr < numberOfChallengeQuestionsLocale.length; cntr++)
            {
				// >= is used because the new question would go past the maximum. Example: max 5
				// with 3 ja rows and 2 ANY_LOCALE rows gives 3 + 2 = 5, so it is refused. Unused
				// slots stay 0 and compare the ANY_LOCALE count alone.
				if (numberOfChallengeQuestionsLocale[cntr] + numberOfChallengeQuestionsAsPerLocale >= maxNumberOfChallengeQuestionsUserSetsUp)
				{
					isLimitExceeded = true;
					break;
				}
            }
		}
		else
		{
			Locale newChallengeQuestionLocale = null;
			// The value is split on "_" into a language and an optional country. "ja_JP" gives new
			// Locale("ja", "JP") and "fr" gives new Locale("fr"). Any token after the second is
			// ignored.
			StringTokenizer tokenizer = new StringTokenizer(challengeQuestionLocaleValue, "_");
			String challengeQuestionLanguage = tokenizer.nextToken();
			if (tokenizer.hasMoreTokens())
			{
				newChallengeQuestionLocale = new Locale(challengeQuestionLanguage, tokenizer.nextToken());
			}
			else
			{
				newChallengeQuestionLocale = new Locale(challengeQuestionLanguage);
			}

			Object localeObj = null;
			// Looping through the table to compare currently added challenge question's locale 
			// with the new challenge question's locale and updating the count accordingly.
			for (int cntr = 0; cntr < challengeQuestionsTableModel.getRowCount(); cntr++)
			{
				localeObj = ((DisplayableValue)challengeQuestionsTableModel.getValueAt(cntr, 0)).getValue();
				if (localeObj instanceof Locale)
				{
					Locale language = (Locale) localeObj;
					// Locale.equals compares language, country and variant, so a "ja" row does not
					// count toward "ja_JP".
					if (language.equals(newChallengeQuestionLocale))
					{
							numberOfChallengeQuestionsAsPerLocale++;
					}
					
				}
				else
				{
					String localeString = (String) localeObj;
					// If ANY locale by itself then that value counts as part of every locale
					if("ANY_LOCALE".equals(localeString))
					{
						numberOfChallengeQuestionsAsPerLocale++;
					}
				}
			}
			// Checking whether the total number of challenge questions set up for the new challenge question's locale 
			// has reached or exceeded the maximum or not.
			if (numberOfChallengeQuestionsAsPerLocale >= maxNumberOfChallengeQuestionsUserSetsUp)
			{
				isLimitExceeded = true;
			}
		}
		return isLimitExceeded;
	}
}
