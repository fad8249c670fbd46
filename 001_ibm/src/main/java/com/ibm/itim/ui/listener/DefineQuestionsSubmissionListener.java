package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.UserChallenges;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.TimeZoneUtil;
import com.ibm.itim.ui.view.DefineQuestionsView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Listener that gets invoked when a user clicks the ok button within the Define User Challenges
 * page.
 */
public class DefineQuestionsSubmissionListener extends ITIMListener {
	/**
	 * Serialized form is pinned to this id; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 7302066729770692805L;

	private DefineQuestionsView _view;

	public DefineQuestionsSubmissionListener(DefineQuestionsView view) {
		_view = view;
	}

	/**
	 * Cancel closes the task, and on the login path also skips the challenge/response step. Any
	 * other button validates the input and saves the challenges before moving on.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {

			WComponent source = (WComponent) ce.getSource();
			AWPage page = source.getAWPage();
			HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
			HttpSession session = sessionWrapper.getSession();

			// The browser time zone is captured only on the login path, and only once per session;
			// after that the attribute is already set.
			if (_view.isFromLogin() && session != null && session.getAttribute("browserTimeZone") == null) {
				TimeZoneUtil.checkAndSetTimeZone(request);
			}

			if (source.getID().equals(_view.getCancelButtonId())) {
				super.closeTask(ce);

				if (_view.isFromLogin()) {
					//Flag the session so that the challenge/response step is bypassed
					//after the redirect to the servlet base.
					((HttpSession) ce.getTriggerContext().getSession()).setAttribute("bypass.challenge.response", Boolean.toString(Boolean.TRUE.booleanValue()));
					super.listenerHelper.redirectToServletBase(ce.getTriggerContext());
				}
			} else {
				// Retrieve Map of challenges and answers
				HashMap challengeMap = new HashMap();
				// Any validation failure throws before updateChallenges runs, so invalid input
				// never reaches the saved challenges and is shown as a page message instead.
				retrieveChallengeMap(page, challengeMap);
				UserChallenges challenges = _view.getUserChallenges();
				challenges.updateChallenges(challengeMap);

				if (_view.isFromLogin()) {
					//person has submitted the required responses for the given challenges
					handleLoginFlow(ce);
				} else {
					// Go to next jsp
					super.setForward(ce, setupSuccessPage());
				}
			}
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, ce.getTriggerContext().getLocale());
		}
	}

	/**
	 * Perform required session cleanup and redirect the user to the servlet base
	 * @throws ITIMUIException
	 */
	void handleLoginFlow(CommandEvent ce) throws ITIMUIException {
		// The session is fetched before the wrapper is destroyed and is then used for the person
		// lookup.
		HttpSession session = sessionWrapper.getSession();
		//We can remove the credentials after the challenges have been answered by the user.
		session.removeAttribute("credentials");
		session.removeAttribute("flag.is.from.login.page");
		listenerHelper.destroySessionWrapper(ce.getTriggerContext());
		Person person = modelFactory.getSystemInstance(session).getCurrentPerson();

		if (person.hasTodos()) {
			session.setAttribute("ccevent.key", "ccevent.todo");
		}

		super.listenerHelper.redirectToServletBase(ce.getTriggerContext());
	}

	/**
	 * Validates the input and fills the Map of challenges with entries of (question, answer).
	 * If the questions are admin defined, only questions with a non-empty answer input are added.
	 * If the questions are user-defined, the required number of question inputs are added.
	 * @param page
	 * @param challengeMap
	 * @throws ITIMUIException
	 */
	void retrieveChallengeMap(AWPage page, HashMap challengeMap) throws ITIMUIException {
		// User-defined questions are checked and stored only for the first numRequired inputs.
		// Admin-defined questions are checked across all numberOfQuestions rows.
		int numRequired = _view.getNumberOfChallengesRequired();
		int numberOfQuestions = _view.getNumberOfQuestions();
		if (_view.isUserDefined()) {
			// Validate no question duplication
			validateQuestionDuplication(page, numRequired);
			// Validate answers match their confirmations
			validateAnswerMatches(page, numRequired);
			buildUserDefinedChallengeMap(page, challengeMap, numRequired);
		} else {
			//validate exactly the number of required challenges was set.
			validateNumberOfAdminDefinedAnswersProvided(page, numRequired);
			//validate that all answers match confirmation answers. we check all questions.
			validateAnswerMatches(page, numberOfQuestions);
			// Create admin defined map
			buildAdminDefinedChallengeMap(page, challengeMap, numRequired);
		}
	}

	void buildAdminDefinedChallengeMap(AWPage page, Map challengeMap, int numRequired) throws ITIMUIException {
		// i must advance in step with the question iterator, because answer input i belongs to the
		// i-th question the iterator returns.
		int i = 0;
		Iterator it = _view.getQuestionIterator();
		while (it.hasNext()) {
			String question = (String) it.next();
			String answer = _view.getAnswerInput(page, i);
			//If an answer was supplied let's set it into the map.
			if ((answer == null) || answer.length() > 0) {
				challengeMap.put(question, answer);
			}
			i++;
		}
	}

	void validateNumberOfAdminDefinedAnswersProvided(AWPage page, int numRequired) throws ITIMUIException {
		// Counted the same way as the map is built: null counts as an answer and "" does not.
		// Exactly numRequired answers must be present; e.g. with 3 required, 2 or 4 answers both
		// fail.
		int answered = 0;
		int numberOfQuestions = _view.getNumberOfQuestions();
		for (int i = 0; i < numberOfQuestions; i++) {
			String answer = _view.getAnswerInput(page, i);
			if (answer == null || answer.length() > 0) {
				answered++;
			}
		}
		if (answered != numRequired) {
			throw new ITIMUIException(
					"ERROR_REQ_QUESTIONS",
					new Object[] { String.valueOf(numRequired) });
		}
	}

	void buildUserDefinedChallengeMap(AWPage page, Map challengeMap, int numRequired) throws ITIMUIException {
		// Questions are map keys, so exact duplicates would collapse into one entry;
		// validateQuestionDuplication runs first to rule that out.
		for (int i = 0; i < numRequired; i++) {
			String question = _view.getQuestionInput(page, i);
			String answer = _view.getAnswerInput(page, i);
			challengeMap.put(question, answer);
		}
	}

	void validateQuestionDuplication(AWPage page, int numRequired) throws ITIMUIException {
		// Duplicates are compared lower-cased in the session locale, so "Pet name?" and "pet
		// NAME?" are rejected together.
		Set<String> lowerCaseChallengeSet = new HashSet<String>();
		for (int i = 0; i < numRequired; i++) {
			String question = _view.getQuestionInput(page, i);
			if (lowerCaseChallengeSet.contains(question.toLowerCase(locale))) {
				throw new ITIMUIException("ERROR_DUP_QUESTIONS");
			}
			lowerCaseChallengeSet.add(question.toLowerCase(locale));
		}
	}

	void validateAnswerMatches(AWPage page, int numRequired) throws ITIMUIException {
		// When answers are displayed, no confirmation check runs at all.
		if (!_view.isChallengeAnswersDisplayed()) {
			boolean allAnswersMatch = true;

			// The loop does not stop at the first mismatch, so every mismatched pair is marked
			// before the single error is thrown. Empty answers are skipped.
			for (int i = 0; i < numRequired; i++) {
				String answer = _view.getAnswerInput(page, i);
				if (answer == null || answer.length() > 0) {
					boolean answersMatch = validateAnswerMatch(answer, page, i);
					if (!answersMatch) {
						allAnswersMatch = false;
					}
				}
			}

			if (!allAnswersMatch) {
				throw new ITIMUIException("PASSWORD_MATCH_KEY");
			}
		}
	}

	boolean validateAnswerMatch(String answer, AWPage page, int index) {
		boolean matches = true;
		String confirmationAnswer = _view.getAnswerConfirmationInput(page, index);
		// The comparison ignores case, and a null answer always counts as a match. On a mismatch,
		// both entries are flagged and cleared so the user must type the pair again.
		if (answer != null && !answer.equalsIgnoreCase(confirmationAnswer)) {
			WTextEntry answerConfirmationEntry = (WTextEntry) page.findComponentById(_view.getAnswerConfirmationEntryId(index));
			WTextEntry answerEntry = (WTextEntry) page.findComponentById(_view.getAnswerEntryId(index));
			answerConfirmationEntry.setStatus(2);
			answerEntry.setStatus(2);
			answerConfirmationEntry.setText("");
			answerEntry.setText("");
			matches = false;
		}
		return matches;
	}

	private String setupSuccessPage() {
		SuccessView successView = new SuccessView(sessionWrapper, locale, null,
				"DEFINE_USER_CHALLENGES");
		successView.setSuccessMessageKey("QUESTIONS_DEFINED");
		successView.set();
		return successView.getUrl();
	}
}
