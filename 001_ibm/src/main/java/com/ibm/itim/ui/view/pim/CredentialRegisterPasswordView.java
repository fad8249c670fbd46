/*
 * Confirmation view with a form for submitting a password. The constructor sets the help key and
 * stores a match validator, a required validator and a submit listener in the session wrapper
 * under fixed keys. The page then reads each one back through the matching id getter. set() also
 * publishes the view itself under ID.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.pim.CredentialRegisterPasswordListener;
import com.ibm.itim.ui.validator.ITIMMatchValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * View containing form to submit password
 * 
 *  
 */
public class CredentialRegisterPasswordView extends ScheduleConfirmationView {

    private static final Logger LOGGER = Logger.getLogger(CredentialRegisterPasswordView.class.getPackage().getName());

    /** unique identifier for this view */
    public static final String ID = CredentialRegisterPasswordView.class.getName();

    /** URL of the register password view */
    public static final String URL = "/jsp/pim/register_password.jsp";

    /** Help topic key */
    public final static String HELP_KEY = "registerPasswords";

    // unique session values for validations
    private static final String VALIDATOR_MATCH = "CredentialRegisterPasswordView.matchvalidatorlistener";

    /**
     * Session key for the required validator; the key values only have to stay distinct from the
     * other keys stored in the wrapper.
     */
    private static final String VALIDATOR_REQ = "CredentialRegisterPasswordView.reqvalidatorlistener";

    private static final String ID_SUBMIT = "CredentialRegisterPasswordView.submitlistener";

    /**
     * Assigned before the validator and listener setters run, because they all write through this
     * field.
     */
    private SessionWrapper wrapper = null;

    public CredentialRegisterPasswordView(SessionWrapper wrapper, Locale locale,
            String groupKey, String taskKey, String confirmationMessageKey,
            String[] confirmationMessageArgs, String submitButtonKey, ICommandListener submitListener,
            String backButtonKey, ICommandListener backListener) {
        super(wrapper, locale, groupKey, taskKey, confirmationMessageKey,
                confirmationMessageArgs, submitButtonKey, submitListener, backButtonKey, backListener);

        this.wrapper = wrapper;

        setHelpKey(HELP_KEY);

        //Set Validators
        ITIMMatchValidator matchValidator = new ITIMMatchValidator();
        setMatchValidator(matchValidator);

        ITIMRequiredValidator reqValidator = new ITIMRequiredValidator();
        setRequiredValidator(reqValidator);

        // Stores a new CredentialRegisterPasswordListener under ID_SUBMIT, whatever submitListener
        // was passed to the super constructor.
        setSubmitListener(new CredentialRegisterPasswordListener());
    }


    @Override
    public String getUrl() {
        return URL;
    }


    @Override
    public void set() {
        super.set();
        // Runs after super.set() so the view can be found in the session under ID.
        _wrapper.setAttribute(ID, this);
    }


    // Validator getters/setters
    public void setMatchValidator(ITIMMatchValidator validator) {
        wrapper.setAttribute(VALIDATOR_MATCH, validator);
    }


    public String getMatchValidatorId() {
        return VALIDATOR_MATCH;
    }

    /**
     * Returns a resource key for the button label, not translated text.
     */
    public String getSubmitButtonName() {
        return "SUBMIT";
    }

    @Override
    public void setSubmitListener(ICommandListener listener) {
        wrapper.setAttribute(ID_SUBMIT, listener);
    }

    @Override
    public String getSubmitListenerId() {
        // Returns the same key setSubmitListener writes, so the page can read back the stored
        // listener.
        return ID_SUBMIT;
    }

    public void setRequiredValidator(ITIMRequiredValidator validator) {
        wrapper.setAttribute(VALIDATOR_REQ, validator);
    }

    public String getRequiredValidatorId() {
        return VALIDATOR_REQ;
    }


}
