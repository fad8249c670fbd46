package com.ibm.itim.ui.tasklauncher;

import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.UserChallenges;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.DefineQuestionsSubmissionListener;
import com.ibm.itim.ui.view.DefineQuestionsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launches the page where challenge questions are defined. The view is kept in a field so getView
 * returns the one built by the last launch.
 */
public class DefineQuestionsTaskLauncher extends ITIMTaskLauncher {

    private static final long serialVersionUID = -1941653347909867472L;

    private DefineQuestionsView view;

    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception
    {
        UserChallenges challenges = modelFactory.getChallenges(req.getSession());
        view = new DefineQuestionsView(sessionWrapper, locale, challenges);

        // All flags and texts are set before view.set() renders the page. setupPageText reads
        // isUserDefined and the required count from the view, which takes them from the challenges
        // passed to its constructor.
        setupChallengeAnswerVisibility();
        setBypassChallengeResponseQuestionsFlag();
        setupPageText();
        setupListeners();

        view.set();
        return view.getUrl();
    }

    /**
     * Creates and adds the submit and cancel listeners to the view.
     * submitListener will be invoked when the view is submitted with the
     * submit button. cancelListener will be invoked when the view is submitted
     * with the cancel button.
     */
    private void setupListeners()
    {
        view.setSubmitListener(new DefineQuestionsSubmissionListener(view));
        // Submit and cancel each get a separate instance of the same listener class, both bound to
        // this view.
        view.setCancelListener(new DefineQuestionsSubmissionListener(view));
    }

    /**
     * Sets up the page title and instruction keys.
     */
    private void setupPageText()
    {
        view.setTitleKey("DEFINE_USER_CHALLENGES");

        if (view.isUserDefined()) {
            view.setInstructionKey("DEFINE_USER_CHALLENGES");
        }
        else {
            view.setInstructionKey("DEFINE_ADMIN_CHALLENGES");
            // Only the admin-defined case states how many answers are required; the count is
            // passed as a single string argument.
            view.setInstructionArgs(new String[] { String.valueOf(view.getNumberOfChallengesRequired()) });
        }
    }

    /**
     * Sets up whether existing challenge answers should be displayed to the
     * user.
     *
     * @throws ITIMUIException
     */
    protected void setupChallengeAnswerVisibility() throws ITIMUIException
    {
        UIProperties properties = modelFactory.getUIProperties();

        //-- If showing challenge answers is enabled then display
        //   user challenge answers, otherwise - hide them.
        boolean isChallengeAnswersDisplayed = properties.isShowChallengeAnswersEnabled();
        view.setChallengeAnswersDisplayed(isChallengeAnswersDisplayed);
    }

    /**
     * Sets whether the challenge response questions may be bypassed.
     *
     * @throws ITIMUIException if an error occurs in checking the
     *             bypass challenge response property.
     */
    protected void setBypassChallengeResponseQuestionsFlag() throws ITIMUIException
    {
        UIProperties properties = modelFactory.getUIProperties();
        boolean bypassChallengeResponse = properties.isBypassChallengeResponseEnabled();
        view.setBypassChallengeResponseQuestions(bypassChallengeResponse);
    }

    /**
     * @return The web view containing the manage challenge answers page.
     */
    public DefineQuestionsView getView()
    {
        // Null until processLaunchTask has run at least once on this launcher.
        return view;
    }
}
