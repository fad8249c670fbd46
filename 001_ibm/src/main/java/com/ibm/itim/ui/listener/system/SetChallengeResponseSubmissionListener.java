package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.ChallengeResponseSettings;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.validator.ChallengeResponseNumberValidator;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.util.InstalledLanguageCache;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Handles the pressed submit button: saves the challenge/response settings
 * from the form and forwards the user to the success view.
 */
public class SetChallengeResponseSubmissionListener extends ITIMListener {
	/**
	 * Set from the table row count when the feature is enabled, and read back by
	 * getSettingsDescription. It stays empty otherwise.
	 */
	private String numberOfQuestion = "";
	/**
	 * Marks that the challenge count is not typed in but taken from the questions table in
	 * saveChallenges.
	 */
	private static final int NUMBER_OF_CHALLENGES_PRE_DEFINED_MODE = -1;

	private static final int SUCCESS = 0;
	/**
	 * Codes that saveChallenges returns in place of a count. saveSettings turns each into an error
	 * message and drops the settings.
	 */
	private static final int LESS_CHALLENGES = 1000;
	private static final int MORE_CHALLENGES = 1001;
	private static final int NOT_SAME_NUMBER_OF_CHALLENGES_FOR_EACH_LOCALE = 999;
	/**
	 * Upper limit of questions per locale, also shown as the argument of
	 * TOO_MANY_CHALLENGES_DEFINED.
	 */
	private static final int MAX_NO_OF_CHALLENGES = ChallengeResponseNumberValidator.getMaxNumberOfChallengeQuestionsUserSetsUp();
	/**
	 * Read once per listener instance. The per-locale counters in saveChallenges follow this
	 * collection's iteration order.
	 */
	private Collection installedLocaleList = InstalledLanguageCache.getInstance().getInstalledLanguages();
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 " + "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been deposited " + "with the U.S. Copyright Office.";

	private static final Logger LOGGER = Logger.getLogger(SetChallengeResponseSubmissionListener.class.getPackage().getName());

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// get the form
		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
		// get the components from the form
		WCheckBox enabledBox = (WCheckBox) form.findComponentById("checkbox.enabled");
		WRadioButtonGroup radioButtonGroup = (WRadioButtonGroup) form.findComponentById("radiogroup.mode");
		WRadioButtonGroup responseModeRadioButtonGroup = (WRadioButtonGroup) form.findComponentById("radiogroupresponse.mode");
		WTable questionTable = (WTable) form.findComponentById("table.challenges");

		// check if the challenge/response is enabled or not
		boolean enabled = enabledBox.isChecked();
		WTextEntry textEntry = (WTextEntry) form.findComponentById("textentry.num_challenges");
		WTextEntry responseEntry = (WTextEntry) form.findComponentById("textentry.num.responsechallenges");
		WTextEntry suspendMessage = (WTextEntry) form.findComponentById("textbox.suspend.message");
		WTextEntry suspendedMail = (WTextEntry) form.findComponentById("textbox.suspended.response.email");

		WTextEntry minResponseLengthEntry = (WTextEntry) form.findComponentById("textentry.num.min.length.response");
		WTextEntry maxRepeatedCharacterEntry = (WTextEntry) form.findComponentById("textentry.num.max.repeat.char");

		WCheckBox isUserIdDisallowedBox = (WCheckBox) form.findComponentById("textentry.response.user.id");
		WCheckBox uniqueAnswerBox = (WCheckBox) form.findComponentById("textentry.num.unique.response");
		WCheckBox answerMatchQuestionBox = (WCheckBox) form.findComponentById("textentry.response.answer.question");

		// -1 stands for a blank field or a disabled feature and is stored as is.
		int minResponseLength = -1;
		int maxRepeatedCharacter = -1;
		boolean isUserIdDisallowed = false;
		boolean uniqueAnswer = false;
		boolean answerMatchQuestion = false;

		// login behavior for a forgotten password
		WRadioButtonGroup loginBehavior = (WRadioButtonGroup) form.findComponentById("radiogroup.loginBehavior");
		int loginBehaviorValue = 0;

		String strSuspendMessage = "";
		String strsuspendedMail = "";

		int numChallenges = 0;
		int numResponses = 0;

		// if user enables the challenge/response feature
		if (enabled) {
			// Blank fields keep -1. Text that is not an integer makes Integer.parseInt throw
			// NumberFormatException.
			if (!minResponseLengthEntry.getText().trim().equalsIgnoreCase("")) {
				minResponseLength = Integer.parseInt(minResponseLengthEntry.getText().trim());
			}
			if (!maxRepeatedCharacterEntry.getText().trim().equalsIgnoreCase("")) {
				maxRepeatedCharacter = Integer.parseInt(maxRepeatedCharacterEntry.getText().trim());
			}

			isUserIdDisallowed = isUserIdDisallowedBox.isChecked();
			uniqueAnswer = uniqueAnswerBox.isChecked();
			answerMatchQuestion = answerMatchQuestionBox.isChecked();

			strSuspendMessage = suspendMessage.getText();
			strsuspendedMail = suspendedMail.getText();

			numberOfQuestion = String.valueOf(questionTable.getRowCount());
			loginBehaviorValue = loginBehavior.getSelectedIndex();

			// now get the parameters string from the form
			if (radioButtonGroup.getSelectedIndex() == 0) {
				// Fixed mode: both counts come straight from their own text fields.
				numChallenges = Integer.parseInt(textEntry.getText().trim());

				numResponses = Integer.parseInt(responseEntry.getText().trim());

			} else if (radioButtonGroup.getSelectedIndex() == 1 && responseModeRadioButtonGroup.getSelectedIndex() == 0) {
				// user set the value for the user defined modes and select option 0 which means
				// the user must have to
				// answer all the challenge while login to system
				numChallenges = NUMBER_OF_CHALLENGES_PRE_DEFINED_MODE;
				// Both counts become -1, and saveChallenges replaces them with the first locale's
				// question count.
				numResponses = numChallenges;
			} else if (radioButtonGroup.getSelectedIndex() == 1 && responseModeRadioButtonGroup.getSelectedIndex() == 1) {
				// now user select the user defined modes and select option 1 which means
				// the user have to just select the subset of questions to answer
				WTextEntry numberOfQuestionUserMustSelect = (WTextEntry) form.findComponentById("textbox.numberOfChallenges");
				numChallenges = Integer.parseInt(numberOfQuestionUserMustSelect.getText().trim());
				// Subset mode asks for as many answers as questions chosen.
				numResponses = numChallenges;
			} else if (radioButtonGroup.getSelectedIndex() == 1 && responseModeRadioButtonGroup.getSelectedIndex() == 2) {
				// user select the random mode to choose
				// so he have to select the questiors that will be shown to him randomly
				// user set the value in 2 textbox
				// we need value for textbox.numberOfChallenges
				WTextEntry numberOfQuestionUserMustSelect = (WTextEntry) form.findComponentById("textbox.numberOfChallenges");
				numChallenges = Integer.parseInt(numberOfQuestionUserMustSelect.getText().trim());
				// we need value for textbox.randomNumberOfChallenges
				WTextEntry numberOfAnswereRequired = (WTextEntry) form.findComponentById("textbox.randomNumberOfChallenges");
				// Random mode: for example, 5 questions set up and 3 of them asked gives 5
				// challenges and 3 responses. Other index pairs leave both counts at 0.
				numResponses = Integer.parseInt(numberOfAnswereRequired.getText().trim());
			}
		}// end of if

		ChallengeResponseSettings settings = null;
		try {
			// persist the values from the form
			settings = saveSettings(enabledBox.isChecked(), numChallenges, numResponses, strSuspendMessage, strsuspendedMail, loginBehaviorValue,
					minResponseLength, maxRepeatedCharacter, isUserIdDisallowed, uniqueAnswer, answerMatchQuestion);
		} catch (ITIMUIException e) {
			// An exception sends the user to the error page, and settings stays null so no success
			// forward is set.
			forwardToErrorPage(ce, e);
		}

		// A null here also covers failed validation, whose messages saveSettings already added.
		if (settings != null) {
			String successUrl = setupSuccessPage(settings);
			setForward(ce, successUrl);
		}
	}

	/**
	 * Saves the settings to the back end. Updates the settings object,
	 * which is stored in the wrapper, to reflect the current view.
	 * 
	 * @return the updated settings, or null if the challenges are not valid
	 */
	private ChallengeResponseSettings saveSettings(boolean enabled, int numChallenges, int numResponses, String suspendMessage, String suspendedMail,
			int loginBehaviorValue, int minResponseLength, int maxRepeatedCharacter, boolean isUserIdDisallowed, boolean uniqueAnswer,
			boolean answerMatchQuestion) throws ITIMUIException {
		// The setters change the session object itself; update() below runs only when every check
		// passes.
		ChallengeResponseSettings settings = (ChallengeResponseSettings) sessionWrapper.getAttribute("challenge_response_settings");
		// update settings
		settings.setEnabled(enabled);

		// When disabled, only the enabled flag changes and all other fields keep their earlier
		// values.
		if (enabled) {
			settings.setForgotPasswordLoginBehavior(loginBehaviorValue);
			settings.setNumberOfChallenges(numChallenges);
			settings.setNumberOfResponses(numResponses);
			settings.setSuspendMessage(suspendMessage);
			settings.setChallengeResponseEmail(suspendedMail);

			settings.setMinResponseLength(minResponseLength);
			settings.setMaxRepeatChar(maxRepeatedCharacter);
			settings.setUserIDDisallowed(isUserIdDisallowed);
			settings.setResponseUnique(uniqueAnswer);
			settings.setAnswerMatchQuestion(answerMatchQuestion);

			// use the listmodel
			DefaultExtendedListModel modesListModel = (DefaultExtendedListModel) sessionWrapper.getAttribute("listmodel.modes");
			// The mode is read from the session list model. Index 0 gives challenge mode 1 with no
			// question check; any other index gives challenge mode 0 and validates the questions.
			int mode = modesListModel.getMinSelectionIndex();

			if (mode == 0) {
				settings.setChallengeMode(1);
				settings.setResponseMode(0);
			} else {
				settings.setChallengeMode(0);
				modesListModel = (DefaultExtendedListModel) sessionWrapper.getAttribute("listmodel.response.modes");
				mode = modesListModel.getMinSelectionIndex();
				// Response list indexes 0 and 1 map to themselves, and every other index maps to
				// 2.
				if (mode == 0) {
					settings.setResponseMode(0);
				} else if (mode == 1) {
					settings.setResponseMode(1);
				} else {
					settings.setResponseMode(2);
				}
				// only in case of admin defined mode
				int returnedValue = saveChallenges(settings, numChallenges);
				// Any value other than the three codes counts as success.
				if (returnedValue == LESS_CHALLENGES) { // not enough challenge specified by the user
					addMessageInfo(PSUtils.createTMSErrorMessage("TOO_FEW_CHALLENGES_DEFINED", locale));
					settings = null;
				} else if (returnedValue == MORE_CHALLENGES) {
					addMessageInfoForException(new ITIMUIException("TOO_MANY_CHALLENGES_DEFINED", new String[] { MAX_NO_OF_CHALLENGES + "" }),
							locale);

					settings = null;
				} else if (returnedValue == NOT_SAME_NUMBER_OF_CHALLENGES_FOR_EACH_LOCALE) {
					addMessageInfo(PSUtils.createTMSErrorMessage("ERROR_UPDATING_CHALLENGES", locale));
					settings = null;
				}
			}
		}
		// in case of success
		if (settings != null) {
			settings.update();
		}

		return settings;
	}

	/**
	 * Sets the user challenges in the settings object, which will be updated
	 * on the back end separately.
	 * 
	 * @param settings
	 *            the current settings object, not yet updated
	 * @param numChallenges
	 *            the number of challenges, or -1 for the pre-defined mode
	 * @return the number of challenges, or one of the error codes
	 *         LESS_CHALLENGES, MORE_CHALLENGES and
	 *         NOT_SAME_NUMBER_OF_CHALLENGES_FOR_EACH_LOCALE
	 */
	private int saveChallenges(ChallengeResponseSettings settings, int numChallenges) {
		boolean challengesSaved = false;
		boolean PRE_DEFINED_MODE = false;
		// get the dynamic table's TABLE MODEL
		DefaultExtendedTableModel challengesTableModel = (DefaultExtendedTableModel) sessionWrapper.getAttribute("tablemodel.challenges");

		// questionList gets one entry per row, but localeList only gets one for rows whose locale
		// is a Locale or ANY_LOCALE. A row with any other string leaves the two lists different in
		// length.
		List<Object> questionList = new ArrayList<Object>();// contain the question for each different locale
		List<Locale> localeList = new ArrayList<Locale>(); // contain the Locale for each different question for different locale

		// the call requires to return int value. So we can check whther the appropiate number of question provided by the user or not
		// according to the value retured by this function
		List<String> availableLanguages = new ArrayList<String>();
		Iterator itr = installedLocaleList.iterator();

		// create the availableLanguages in the form used in the code ex fr_FR or fr etc.
		while (itr.hasNext()) {
			// bring the local in the form fr_FR or en_US
			String localeCode = String.valueOf(itr.next());
			Locale locale = null;
			// Splits on underscore: "fr_FR" becomes Locale("fr", "FR") and "fr" becomes
			// Locale("fr"). toString gives the same text back, and anything after a second
			// underscore is dropped.
			StringTokenizer tok = new StringTokenizer(localeCode, "_");
			String lang = tok.nextToken();
			if (tok.hasMoreTokens()) {
				locale = new Locale(lang, tok.nextToken());
			} else {
				locale = new Locale(lang);
			}
			availableLanguages.add(locale.toString());

		}

		int[] numberOfChallengesLocale = new int[installedLocaleList.size()]; // contain the number of each questions for each available locale
		for (int cntr = 0; cntr < installedLocaleList.size(); cntr++) {
			numberOfChallengesLocale[cntr] = 0;
		}
		// loop for each question from user
		// got the list of questions with its locales
		for (int cntr = 0; cntr < challengesTableModel.getRowCount(); cntr++) {
			// Column 1 holds the question text; column 0 holds a DisplayableValue whose value is a
			// Locale or a String.
			questionList.add(challengesTableModel.getValueAt(cntr, 1));
			Object localeObj = ((DisplayableValue) challengesTableModel.getValueAt(cntr, 0)).getValue();
			// if user want to select the all like an ANY then add the question for all available locales
			if (!(localeObj instanceof Locale)) {
				String localeString = (String) localeObj;
				if ("ANY_LOCALE".equals(localeString)) {
					// An ANY_LOCALE row counts once for every installed language and is stored
					// with a null locale. With en and fr installed, two such rows plus one fr row
					// give [2, 3].
					for (int cntr_inner = 0; cntr_inner < installedLocaleList.size(); cntr_inner++)
						numberOfChallengesLocale[cntr_inner]++;
					localeList.add(null);
				}
			} else {
				Locale language = (Locale) localeObj;
				int index = availableLanguages.indexOf(language.toString());
				// The row's locale must be an installed language; otherwise indexOf returns -1 and
				// the array access throws.
				numberOfChallengesLocale[index]++;
				localeList.add(language);
			}
		}// end of for loop

		// checking the first installed locale
		// without the pre-defined mode, a missing question for the first locale raises the error
		if (numChallenges != NUMBER_OF_CHALLENGES_PRE_DEFINED_MODE) {

			// Only the first installed language is checked here; the per-language minimum is
			// checked further down.
			if (numberOfChallengesLocale[0] == 0) // no question for the first locale - raise an error
				return LESS_CHALLENGES;

		}// end of if
		else { // pre-defined mode

			int totalChallenges = 0;
			int numchallengeValue = 0;
			// question is provided with at least one locale
			for (int cntr = 0; cntr < numberOfChallengesLocale.length; cntr++) {

				// totalChallenges counts languages without any question. If that is all of them,
				// the result is LESS_CHALLENGES.
				if (numberOfChallengesLocale[cntr] == 0) {
					totalChallenges++;
				}
				if (numberOfChallengesLocale[cntr] > MAX_NO_OF_CHALLENGES) // too many challenges for a locale
					return MORE_CHALLENGES;

				if (cntr == 0) {
					numchallengeValue = numberOfChallengesLocale[cntr];
				} else {
					// number of questions for all the locale must be same
					if (numchallengeValue != numberOfChallengesLocale[cntr]) {
						// Every language needs the same count as the first one, so [3, 3, 2] gives
						// this code.
						return NOT_SAME_NUMBER_OF_CHALLENGES_FOR_EACH_LOCALE;
					}
				}
			}

			// if user doesn't provide any questions for any locale at all
			if (numberOfChallengesLocale.length == totalChallenges)
				return LESS_CHALLENGES;

			if (numberOfChallengesLocale[0] > MAX_NO_OF_CHALLENGES) // too many challenges for a locale
				return MORE_CHALLENGES;

			// the number of questions of the first locale is used for all locales
			numChallenges = numberOfChallengesLocale[0];
			// With equal counts such as [4, 4], 4 becomes the number of challenges and responses.
			PRE_DEFINED_MODE = true;

		}

		if (PRE_DEFINED_MODE) {
			// check for available locale and number of challenges provided for that locale
			for (int i = 0; i < installedLocaleList.size(); i++) {
				if (numberOfChallengesLocale[i] != numChallenges) {
					return MORE_CHALLENGES;
				}
			}
			// to specify the number of challenges and number of responses the user requires at the login time
			settings.setNumberOfChallenges(numChallenges);
			settings.setNumberOfResponses(numChallenges);

		} else { // fixed number of challenges
			for (int i = 0; i < installedLocaleList.size(); i++) {
				// Each installed language needs at least numChallenges questions: 3 asked with
				// counts [5, 2] gives LESS_CHALLENGES.
				if (numberOfChallengesLocale[i] < numChallenges) // too few challenges for a locale
					return LESS_CHALLENGES;
			}
		}

		// The question lists are stored only after every check has passed.
		settings.setChallengeQuestions(questionList);
		settings.setChallengeQuestionLocales(localeList);

		return numChallenges;
	}

	private String setupSuccessPage(ChallengeResponseSettings settings) {
		SuccessView view = new SuccessView(sessionWrapper, locale, "SET_SYSTEM_SECURITY", "SET_CHALLENGE_RESPONSE");
		view.setSuccessMessageKey("SET_CHALLENGE_RESPONSE");
		view.setSuccessMessageArgs(new String[] { getSettingsDescription(settings) });
		view.set();
		return view.getUrl();
	}

	/**
	 * Returns a standard description for the security settings.
	 */
	private String getSettingsDescription(ChallengeResponseSettings settings) {
		// Builds an HTML list with one item per setting. The counts appear only when the feature
		// is enabled.
		StringBuffer settingsBuf = new StringBuffer();

		settingsBuf.append("<br><ul><li>");
		settingsBuf.append(NLSUtils.getText(locale, settings.isEnabled() ? "CHALLENGE_RESPONSE_ENABLED" : "CHALLENGE_RESPONSE_DISABLED"));
		settingsBuf.append("</li>");
		if (settings.isEnabled()) {
			String modeText = null;
			if (settings.getChallengeMode() == 0) {
				modeText = NLSUtils.getText(locale, "ADMIN_DEFINED");
			} else {
				modeText = NLSUtils.getText(locale, "USER_DEFINED");
			}
			settingsBuf.append("<li>");
			settingsBuf.append(NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "MODE_COLON", modeText));
			// The question table row count is listed only for challenge mode 0.
			if (settings.getChallengeMode() == 0) {
				settingsBuf.append("</li><li>");
				settingsBuf.append(NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "NUMBER_OF_CHALLENGES_COLON", numberOfQuestion));
			}

			settingsBuf.append("</li><li>");
			settingsBuf.append(NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "NUMBER_OF_QUESTION_USER_CONFIGURE_COLON", String
					.valueOf(settings.getNumberOfChallenges())));
			settingsBuf.append("</li><li>");
			settingsBuf.append(NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "NUMBER_OF_RANDOMLY_RESPONSE_COLON", String
					.valueOf(settings.getNumberOfResponses())));
			settingsBuf.append("</li>");
		}
		settingsBuf.append("</ul>");
		return settingsBuf.toString();
	}
}
