/*
 * Backs the page where challenge questions and answers are defined, either by the user or by an
 * administrator for a user, driven by the UserChallenges object passed to the constructor. The
 * constructor reads the user-defined flag, the locale-specific question-to-answer map and the
 * required count once. It also registers a required-field validator (user-defined mode only) and a
 * clear-button listener in the inherited session objects map under fixed ids. Per-row components
 * are addressed by index-suffixed ids, which the input getters and clearFields rebuild to find
 * components on a page. set() stores the view in the session wrapper under ID so the static get()
 * can return it later.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.UserChallenges;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.DefineQuestionsClearListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * View that represents the Change Question Answers page. This page is used for
 * defining/modifying questions and answers. The user can define them for
 * themselves or an administrator can define them for a user.
 * 
 */
public class DefineQuestionsView extends AbstractPageView {

	public static final String ID = "view.define_questions";

	public static final String PAGENAME = "pagename.define_questions";

	/**
	 * Row ids are built by appending the row index, e.g. index 2 gives "textentry.question.2";
	 * clearFields depends on the same scheme for the clear-button prefix to recover that index.
	 */
	public static final String BASE_ID_QUESTION_ENTRY = "textentry.question.";

	public static final String BASE_ID_ANSWER_ENTRY = "textentry.answer.";

	/**
	 * Goes after the index, so row 2's confirmation field id is "textentry.answer.2_confirm".
	 */
	public static final String CONFIRMATION_APPEND = "_confirm";

	public static final String BASE_ID_CLEAR_BUTTON = "button.clear.";

	public static final String ID_VALIDATOR_REQUIRED = "validator.required.define_questions";

	public static final String ID_LISTENER_CLEAR_BUTTON = "listener.clear.define_questsions";

	private static final String HELP_KEY_USER_DEFINED = "challengeResponseUserDefined";

	private static final String HELP_KEY_ADMIN_DEFINED = "challengeResponseAdminDefined";

	/**
	 * Fixed placeholder text returned by getMaskedText.
	 */
	private static final String MASKED_TEXT = "********";

	private UserChallenges _userChallenges;

	private boolean _userDefined;

	private int _numberRequired;

	/**
	 * Keys are question texts and values are their stored answers; filled once in init from
	 * fetchChallenges with this view's locale.
	 */
	private Map _challengeMap;

	/**
	 * Read by isCancelButtonVisible together with bypassChallengeResponseQuestions.
	 */
	private boolean _fromLogin;
	
	//flag to identify if the response questions are masked on the registration page.
	private boolean isChallengeAnswersDisplayed = true;
	
	/**
	 * Kept for getTitleKey; setTitleKey also resolves it into the page title.
	 */
	private String titleKey = null;
	
	/**
	 * Defaults to true, so the cancel button is hidden only if this is cleared and the page was
	 * reached from login.
	 */
	private boolean bypassChallengeResponseQuestions = true;

	/**
	 * Construct a new <code>DefineQuestionsView</code>.
	 * 
	 * @param wrapper
	 *            the session wrapper for the current task
	 * @param locale
	 *            the current locale
	 * @param userChallenges
	 *            the <code>UserChallenges</code> object that contains the
	 *            questions and answers
	 * @throws ITIMUIException
	 *             if an error occurred during construction
	 */
	public DefineQuestionsView(SessionWrapper wrapper, Locale locale, UserChallenges userChallenges)
			throws ITIMUIException
	{
		super(wrapper, locale);
		// A null argument is rejected here, before init would dereference it.
		if (userChallenges == null) {
			throw new IllegalArgumentException();
		}
		_userChallenges = userChallenges;
		init(userChallenges);
	}

	/**
	 * Writes into the inherited _sessionObjectsMap, so it runs after the base constructor has set
	 * that map up.
	 */
	protected void init(UserChallenges userChallenges) throws ITIMUIException {
		_userDefined = userChallenges.isUserDefined();
		_challengeMap = userChallenges.fetchChallenges(_locale);
		_numberRequired = userChallenges.getNumberOfRequiredChallenges();

		// In admin mode no validator is stored, so nothing exists under getRequiredValidatorId()
		// in the session objects map.
		if (_userDefined) {
			_sessionObjectsMap.put(getRequiredValidatorId(), new ITIMRequiredValidator());
		}

		_sessionObjectsMap.put(getClearButtonListenerId(), new DefineQuestionsClearListener(this));
	}

	public String getMessageBoxId() {
		return "messagebox.questions";
	}

	public String getPageName() {
		return PAGENAME;
	}

	/**
	 * Chooses the user or admin page from the same flag that selects the help key.
	 */
	public String getUrl() {
		return _userDefined ? "/jsp/common/define_user_questions.jsp" : "/jsp/common/define_admin_questions.jsp";
	}

	/**
	 * Questions come out in the iteration order of whatever map fetchChallenges returned.
	 */
	public Iterator getQuestionIterator() {
		return _challengeMap.keySet().iterator();
	}

	public int getNumberOfQuestions() {
		return _challengeMap.size();
	}

	public boolean doesAnswerExist(String question) {
		String answer = (String) _challengeMap.get(question);
		// Null, empty or whitespace-only answers such as "  " count as absent, and a question
		// missing from the map also gives false.
		return answer == null || answer.trim().length() == 0 ? false : true;
	}

	public String getHelpKey() {
		String helpKey = isUserDefined() ? HELP_KEY_USER_DEFINED : HELP_KEY_ADMIN_DEFINED;
		return helpKey;
	}

	public String getQuestionEntryId(int index) {
		return BASE_ID_QUESTION_ENTRY + index;
	}

	public String getAnswerEntryId(int index) {
		return BASE_ID_ANSWER_ENTRY + index;
	}

	public String getAnswerConfirmationEntryId(int index) {
		return BASE_ID_ANSWER_ENTRY + index + CONFIRMATION_APPEND;
	}

	public String getClearButtonId(int index) {
		return BASE_ID_CLEAR_BUTTON + index;
	}

	public String getMaskedText() {
		return MASKED_TEXT;
	}

	public int getNumberOfChallengesRequired() {
		return _numberRequired;
	}

	public UserChallenges getUserChallenges() {

		return _userChallenges;
	}

	public boolean isUserDefined() {
		return _userDefined;
	}

	/**
	 * Returns the trimmed question text for the row, or null when no component with that id is on
	 * the page.
	 */
	public String getQuestionInput(AWPage page, int index) {
		String input = null;
		WTextEntry entry = (WTextEntry) page.findComponentById(getQuestionEntryId(index));
		if (entry != null) {
			input = entry.getText().trim();
		}
		return input;
	}

	public String getAnswerInput(AWPage page, int index) {
		String input = null;
		WTextEntry entry = (WTextEntry) page.findComponentById(getAnswerEntryId(index));
		// Disabled or read-only answer fields give null, the same result as a missing field, so
		// only editable fields supply input.
		if (entry != null && entry.isEnabled() && !entry.isReadOnly()) {
			input = entry.getText().trim();
		}
		return input;
	}

	public String getAnswerConfirmationInput(AWPage page, int index) {
		String input = null;
		WTextEntry entry = (WTextEntry) page.findComponentById(getAnswerConfirmationEntryId(index));
		if (entry != null && entry.isEnabled() && !entry.isReadOnly()) {
			input = entry.getText().trim();
		}
		return input;
	}

	public String getRequiredValidatorId() {
		return ID_VALIDATOR_REQUIRED;
	}

	public void clearFields(WButton clearButton) {
		// grab the text entries associated with the button
		String indexString = clearButton.getID().substring(BASE_ID_CLEAR_BUTTON.length());
		int index = Integer.parseInt(indexString);
		AWPage page = clearButton.getAWPage();

		// clear and enable
		WTextEntry questionEntry = (WTextEntry) page.findComponentById(getQuestionEntryId(index));
		// The question keeps its text and only becomes editable, while the answer is emptied as
		// well as unlocked.
		prepareTextEntryForEdit(questionEntry);
		WTextEntry answerEntry = (WTextEntry) page.findComponentById(getAnswerEntryId(index));
		prepareTextEntryForNewText(answerEntry);
		// The confirmation field is cleared only when answers are not displayed; otherwise it is
		// left as it is.
		if (!this.isChallengeAnswersDisplayed()) {
			WTextEntry confirmAnswerEntry = (WTextEntry) page.findComponentById(getAnswerConfirmationEntryId(index));
			prepareTextEntryForNewText(confirmAnswerEntry);
		}

	}//end clear fields()

	/**
	 * A null entry is skipped, so a component missing from the page does not make the clear fail.
	 */
	private void prepareTextEntryForEdit(WTextEntry textEntry) {
		if (textEntry != null) {
			textEntry.setReadOnly(false);
			textEntry.setEnabled(true);
		}
	}

	private void prepareTextEntryForNewText(WTextEntry textEntry) {
		if (textEntry != null) {
			textEntry.setText("");
			textEntry.setReadOnly(false);
			textEntry.setEnabled(true);
		}
	}

	public void setFromLogin(boolean fromLogin) {
		_fromLogin = fromLogin;
	}

	public boolean isFromLogin() {
		return _fromLogin;
	}

	public String getClearButtonListenerId() {
		return ID_LISTENER_CLEAR_BUTTON;
	}

	public void set() {
		super.set();
		// Stores this instance under ID after the base set, so get() returns the view most
		// recently set for the session.
		_wrapper.setAttribute(ID, this);
	}

	public static DefineQuestionsView get(SessionWrapper wrapper) {
		return (DefineQuestionsView) wrapper.getAttribute(ID);
	}

	/**
	 * Get the value of the isChallengeAnswersDisplayed
	 * @return true if response question answers are visible.
	 */
	public boolean isChallengeAnswersDisplayed() {
		return isChallengeAnswersDisplayed;
	}

	/**
	 * @param isChallengeAnswersDisplayed indicates if challenge answers must be displayed 
	 * int the Chg Q&A pop up 
	 */
	public void setChallengeAnswersDisplayed(boolean isChallengeAnswersDisplayed) {
		this.isChallengeAnswersDisplayed = isChallengeAnswersDisplayed;
	}
	

	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
		// The key is turned into localized title text through NLSUtils for this view's locale.
		super.setTitle(NLSUtils.getTitle(_locale,titleKey));

	}

	public boolean isBypassChallengeResponseQuestions() {
		return bypassChallengeResponseQuestions;
	}

	public void setBypassChallengeResponseQuestions(boolean bypassChallengeResponseQuestions) {
		this.bypassChallengeResponseQuestions = bypassChallengeResponseQuestions;
	}

	public boolean isCancelButtonVisible() {
		//hide the button on login when the questions cannot be bypassed
		if (!(isBypassChallengeResponseQuestions()) && isFromLogin()){
			return false;
		}
		return true;
	}
	public String getTitleKey(){
		return titleKey;
	}

}
