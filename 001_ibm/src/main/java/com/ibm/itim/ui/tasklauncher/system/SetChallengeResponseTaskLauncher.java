/*
 * Prepares the session state for the challenge-and-response settings page and returns that page's
 * JSP path. processLaunchTask reads the settings object from the session's system instance and
 * stores it under a fixed session key. It also stores three single-select list models whose
 * preselected entry follows the stored mode values, a two-column table of the existing challenge
 * questions, and a list of installed locales. getLocales must run before the settings receive the
 * locale list, because it is what fills availableLocaleList_. Locale labels come from
 * getLocaleLabel, which consults a label bundle when the rendering language is Arabic or Hebrew.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.ChallengeResponseSettings;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.validator.ITIMIntValidator;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.InstalledLanguageCache;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetChallengeResponseTaskLauncher extends ITIMTaskLauncher {

    private final static String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger
	    .getLogger(SetChallengeResponseTaskLauncher.class.getPackage()
		    .getName());

    /**
     * Resource keys for the challenge table's column headers, in column order: the question's
     * language first, then the question text.
     */
    private final static String[] TABLE_COLUMN_KEYS_CHALLENGES = {
	    "QUESTION_LANGUAGE", "QUESTION" };

    /**
     * Holds the locales parsed by getLocales on each launch; it stays null until the first call
     * and is then handed to the settings object.
     */
    private Collection availableLocaleList_;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public String processLaunchTask(HttpServletRequest request,
	    HttpServletResponse response) throws Exception {

	// Validator built with the bounds 1 and 5 and stored under a session key for the page; what it
	// checks is decided by ITIMIntValidator.
	ITIMIntValidator intvalidator = new ITIMIntValidator(1, 5);
	sessionWrapper.setAttribute("id_int_validator_challenge_response",
		intvalidator);

	ChallengeResponseSettings settings = modelFactory.getSystemInstance(
		request.getSession()).getChallengeResponseSettings();
	sessionWrapper.setAttribute("challenge_response_settings", settings);

	sessionWrapper.setAttribute("listmodel.modes",
		createModeListModel(settings));

	sessionWrapper.setAttribute("listmodel.response.modes",
		createResponseModeListModel(settings));

	sessionWrapper.setAttribute("tablemodel.challenges",
		createChallengesTableModel(settings));

	sessionWrapper.setAttribute("listmodel.loging.behavior",
		createLoginBehaviorListModel(settings));

	DefaultExtendedListModel resultListModel = new DefaultExtendedListModel();
	// getLocales must run before the next line because it assigns availableLocaleList_; in the
	// other order the settings would get null on the first launch or the previous launch's list
	// afterwards.
	Collection resultModel = getLocales();
	settings.setLocalesList(availableLocaleList_);

	// The language list starts with an any-locale entry whose value is the string ANY_LOCALE, not
	// a Locale; the installed locales follow in the order getLocales returned them.
	resultListModel.addElement(new DisplayableValue(NLSUtils.getText(
		locale, "ANY_LOCALE"), "ANY_LOCALE"));

	for (Iterator iter = resultModel.iterator(); iter.hasNext();) {
	    // This loop variable shadows the inherited locale field, so the user's rendering locale
	    // has to be reached as this.locale on the next line.
	    Locale locale = (Locale) iter.next();
	    String localeDisplayName = getLocaleLabel(this.locale, locale);
	    resultListModel.addElement(new DisplayableValue(localeDisplayName,
		    locale));
	}
	sessionWrapper.setAttribute("tablemodel.languages", resultListModel);

	return "/jsp/system/set_challenge_response.jsp";
    }

    private DefaultExtendedListModel createLoginBehaviorListModel(
	    ChallengeResponseSettings settings) {
	DefaultExtendedListModel behaviorListModel = new DefaultExtendedListModel();
	behaviorListModel
		.addElement(NLSUtils.getText(locale, "ALLOW_LOGIN_TO_SYSTEM"));

	behaviorListModel.addElement(NLSUtils.getText(locale,
		"EMAIL_RESET_PASSWORD"));

	behaviorListModel.addElement(NLSUtils.getText(locale,
		"EMAIL_LINK_TO_CHANGE_PASSWORD"));

	// Values 2 and 1 select the entry at the same index, so 2 preselects the change-password link
	// entry; 0 or any other value falls back to index 0, allowing login.
	int loginBehavior = settings.getForgotPasswordLoginBehavior();

	// set the default
	if (loginBehavior == 2) {
	    behaviorListModel.setSelectionInterval(2, 2, null);
	} else if (loginBehavior == 1) {
	    behaviorListModel.setSelectionInterval(1, 1, null);
	} else {
	    behaviorListModel.setSelectionInterval(0, 0, null);
	}

	return behaviorListModel;
    }

    private DefaultExtendedListModel createResponseModeListModel(
	    ChallengeResponseSettings settings) {
	DefaultExtendedListModel modesListModel = new DefaultExtendedListModel();
	modesListModel.addElement(NLSUtils.getText(locale, "PRE_DEFINED_MODE"));
	modesListModel
		.addElement(NLSUtils.getText(locale, "USER_SELECTED_MODE"));
	modesListModel.addElement(NLSUtils.getText(locale,
		"RANDOM_DEFINED_MODE"));

	// set default
	if (settings.getResponseMode() == 0) {
	    modesListModel.setSelectionInterval(0, 0, null);
	} else if (settings.getResponseMode() == 1) {
	    modesListModel.setSelectionInterval(1, 1, null);
	} else {
	    modesListModel.setSelectionInterval(2, 2, null);
	}

	return modesListModel;
    }

    private DefaultExtendedListModel createModeListModel(
	    ChallengeResponseSettings settings) {

	DefaultExtendedListModel modesListModel = new DefaultExtendedListModel();
	modesListModel.addElement(NLSUtils.getText(locale, "USER_DEFINED"));
	modesListModel.addElement(NLSUtils.getText(locale, "ADMIN_DEFINED"));

	// set default
	if (settings.getChallengeMode() == 1) {
	    modesListModel.setSelectionInterval(0, 0, null);
	    LOGGER.finest("Set challenge response mode: user defined.");
	} else {
	    modesListModel.setSelectionInterval(1, 1, null);
	    LOGGER.finest("Set challenge response mode: admin defined.");
	}

	return modesListModel;
    }

    /**
     * 
     * @param settings
     * @return
     */
    private DefaultExtendedTableModel createChallengesTableModel(
	    ChallengeResponseSettings settings) {
	String[] columnLabels = new String[TABLE_COLUMN_KEYS_CHALLENGES.length];
	for (int i = 0; i < columnLabels.length; i++) {
	    columnLabels[i] = NLSUtils.getText(locale,
		    TABLE_COLUMN_KEYS_CHALLENGES[i]);
	}
	// The table starts with zero rows; one row is added per challenge question below.
	DefaultExtendedTableModel challengesTableModel = new DefaultExtendedTableModel(
		columnLabels, 0);

	// Questions and their locales are parallel lists paired by position, and the loop takes one
	// locale per pass, so the locale list needs an entry for each question or next() throws
	// NoSuchElementException.
	List questionList = settings.getChallengeQuestions();
	List languageList = settings.getChallengeQuestionLocales();

	Iterator it = questionList.iterator();
	Iterator itLocale = languageList.iterator();

	while (it.hasNext()) {
	    Object localeObj = itLocale.next();
	    // A Locale entry shows its display name and keeps the Locale as its value; the string
	    // Default shows the ANY_LOCALE text with ANY_LOCALE as its value, matching the first entry
	    // of the language list.
	    if (localeObj instanceof Locale) {
		String displayLocale = getLocaleLabel(locale, (Locale) localeObj);
		challengesTableModel.addRow(new Object[] {
			new DisplayableValue(displayLocale, localeObj),
			it.next() });
	    } else if ("Default".equals(localeObj)) {
		String anyLocaleString = NLSUtils.getText(locale, "ANY_LOCALE");
		challengesTableModel.addRow(new Object[] {
			new DisplayableValue(anyLocaleString, "ANY_LOCALE"),
			it.next() });
	    }
	}

	// The listener is given this page's name and the remove button key; what it does on selection
	// is decided by TableModelSelectionListener.
	challengesTableModel.addListSelectionListener(new TableModelSelectionListener(
		"pagename.set_challenge_response", new String[] { "button.remove" }));
	return challengesTableModel;
    }

    /**
     * Get the display label of the locale.
     * 
     * @param locale
     *            The locale used to render the display name of the specified
     *            locale.
     * @param displayLocale
     *            The locale need to display itself primary, i.e. the locale
     *            itself.
     * @return the locale's display language name to display in the UI.
     */
    private String getLocaleLabel(Locale locale, Locale displayLocale) {
	// Only an Arabic or Hebrew rendering locale uses the Labels bundle; every other language gets
	// the JDK display name directly.
	if ("ar".equalsIgnoreCase(locale.getLanguage())
		|| "iw".equalsIgnoreCase(locale.getLanguage())) {
	    String lookupLocale = "locale." + displayLocale.toString();
	    String label = new I18NMessage(locale, "Labels")
		    .getMessage(lookupLocale);
	    // A result equal to the key is treated as a missed lookup. For example, display locale
	    // fr_CA looks up locale.fr_CA and, when no label exists for it, falls back to its JDK
	    // display name in the rendering locale.
	    if (label.equals(lookupLocale)) {
		label = displayLocale.getDisplayName(locale);
	    }
	    return label;
	} else {
	    return displayLocale.getDisplayName(locale);
	}
    }

    /**
     * 
     * @return Collection of available locales
     */
    private Collection getLocales() {
	Collection listOfLanguages = InstalledLanguageCache.getInstance()
		.getInstalledLanguages();

	java.util.Locale locale = null;
	String localeCode = "";
	String lang = "";
	String cnt = "";
	Collection<Locale> availableLocales = new ArrayList<Locale>();

	Iterator itr = listOfLanguages.iterator();

	while (itr.hasNext()) {
	    locale = null;

	    // Each code is split on underscores: pt_BR becomes Locale(pt, BR) and en becomes
	    // Locale(en). Tokens after the second are ignored, and an empty code makes nextToken throw
	    // NoSuchElementException.
	    localeCode = String.valueOf(itr.next());
	    StringTokenizer tok = new StringTokenizer(localeCode, "_");
	    lang = tok.nextToken();
	    if (tok.hasMoreTokens()) {
		cnt = tok.nextToken();
		locale = new java.util.Locale(lang, cnt);
	    } else {
		locale = new java.util.Locale(lang);
	    }
	    availableLocales.add(locale);
	}

	// Side effect relied on by processLaunchTask, which passes this field to the settings right
	// after the call.
	availableLocaleList_ = availableLocales;
	return availableLocales;

    }

}
