package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Listener used during the login process to process the forgotten password link
 * on the login screen.  The listener causes challenge questions entered to be
 * listed on the forgotten_password page.
 * 
 */
public class LoginForgotPasswordListener extends ITIMListener {
    private static final long serialVersionUID=8304921538518750655L;

	private static final String COPYRIGHT = 
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "+
        "The source code for this program is not published or otherwise divested of its trade secrets, "+
        "irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * The factory is kept in its own field because this constructor calls the no-argument super
     * constructor.
     */
    private AbstractITIMManagerFactory factory = null;

    /**
     * Constructor.
     */
    public LoginForgotPasswordListener(final AbstractITIMManagerFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Sets the forward path to the forgotten password page.
     * 
     * @param ce CommandEvent, assumed to be a forgotten password click event.
     */
    public void commandPerformed(CommandEvent ce) {
        String forward = null;
        try {
            // The base handling runs before the form is read below.
            super.commandPerformed(ce);
            WComponent source = (WComponent) ce.getSource();
            WForm form = super.listenerHelper.findParentWForm(source);
            WTextEntry useridTextEntry = (WTextEntry) form.getInputComponent("textentry_user_id");
            String userid = useridTextEntry.getText();
            HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
            Login loginObject = factory.getLoginObject(session);

            // obtain the challenges and save them on the session.
            Map challenges = loginObject.getLoginChallenges(userid);
            // The challenges for the entered user id are put on the session for
            // forgotten_password.jsp to list.
            session.setAttribute("login.challenges", challenges);

            // set up the submission listener which is used 
            // to respond to the submission on the forgotten_password.jsp
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
            // The page's submission is handled by this listener, which is looked up from the
            // session wrapper under this attribute name.
            ForgottenPwdSubmissionListener submissionListener = new ForgottenPwdSubmissionListener(factory);
            wrapper.setAttribute("listener.forgot_password.submit", submissionListener);
            // Mark the password reset page was initiated from the login page
            session.setAttribute("flag.is.from.login.page", new Object());

            // get the IP address from the TriggerContext
            TriggerContext tc = ce.getTriggerContext();
            // An address taken from the Forwarded header of a trusted proxy (enrole.ui.trustedProxies)
            // is preferred. When it yields null, the direct peer address is stored instead. The
            // session keys match those in LoginListener.
            String clientIP = ServerCallUtils.getForwardedForValues(tc.getHeader("Forwarded"), tc.getRemoteAddr());
            if (clientIP != null) {
                // Save it in the session
                session.setAttribute("login.src.address", clientIP);
            } else {
                session.setAttribute("login.src.address", tc.getRemoteAddr());
            }
            session.setAttribute("login.dst.port", Integer.toString(tc.getServerPort()));

            forward = "/jsp/common/forgotten_password.jsp";
        } catch (ITIMUIException e) {
            // The message locale comes from the request's own locale.
            Locale locale = ((HttpServletRequest) ce.getTriggerContext().getRequest()).getLocale();
            super.addMessageInfoForException(e, locale);
            // On failure the user returns to the login page with the error message.
            forward = "/jsp/common/tivoli_login.jsp";
        }
        // A forward is set on both the success path and the failure path.
        super.setForward(ce, forward);
    }
}
