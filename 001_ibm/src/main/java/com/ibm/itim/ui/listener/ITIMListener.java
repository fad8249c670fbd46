/*
 * Abstract base for command listeners, used by subclasses that call its commandPerformed before
 * doing their own work. That call captures the web forward of the current request and replaces the
 * session wrapper when it is missing or destroyed. It also creates the exception helper once and
 * resets the locale on every event. The later helpers rely on that state: setForward checks the
 * captured forward against the request's current one. The forwardToErrorPage overloads build an
 * ErrorPageView on the shared session wrapper, fill it with messages and route to its URL through
 * setForward.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.ListenerHelper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ErrorPageView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * ITIMListener - This listener class should be extended by other listener classes.
 * It initiates the variables within itself to store throughout the session.
 */
public abstract class ITIMListener extends ITIMUIBase implements ICommandListener {
    public static final String COPYRIGHT =
        "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(ITIMListener.class.getPackage().getName());

    /**
     * Source of web forwards for commandPerformed, setForward and closeTask; it can be replaced
     * through setWebForwardFactory.
     */
    private WebForwardFactory webForwardFactory    = null;
    /**
     * The forward that was current when commandPerformed last ran; setForward uses it to decide
     * which forward should receive a URL.
     */
    private WebForward        webForward           = null;

    /**
     * Constructs a new ITIMListener using the default Model Management Facade
     * factory (@link AbstractITIMManagerFactory#getFactory).
     */
    public ITIMListener()
    {
        super();

        // Only the no-argument constructor looks up the default manager factory; the Locale
        // constructor does not assign modelFactory at all.
        modelFactory = AbstractITIMManagerFactory.getFactory();
        webForwardFactory = WebForwardFactory.getInstance();
    }

    /**
     * Constructs a new ITIMListener using the given locale.
     *
     * @param locale
     *            the locale to use for this listener
     */
    public ITIMListener(Locale locale)
    {
        super(locale);

        webForwardFactory = WebForwardFactory.getInstance();
    }

    /**
     * Constructs a new ITIMListener using the given model factory.
     *
     * @param modelFactory
     *            the factory for acquiring model managers
     */
    public ITIMListener(AbstractITIMManagerFactory modelFactory)
    {
        super();

        this.modelFactory = modelFactory;
        webForwardFactory = WebForwardFactory.getInstance();
    }

    public void commandPerformed(CommandEvent ce)
    {
        TriggerContext tc = ce.getTriggerContext();
        // Get the Web Forward associated with the current request.
        this.webForward = this.webForwardFactory.getCurrentWebForward(getRequest(ce));
        super.writeEnvironment(getRequest(ce));
        
        // A wrapper kept from an earlier event is reused until it reports itself destroyed, and is
        // then fetched again from the trigger context.
        if (this.sessionWrapper == null || sessionWrapper.isDestroyed())
        {
            this.sessionWrapper = SessionWrapperUtils.getSessionWrapper(tc);
        }

        // Created only once, so it keeps the locale of the first event, while the locale field
        // below is overwritten on every event.
        if (this.exceptionHelper == null)
        {
            this.exceptionHelper = new ExceptionHelper(tc.getLocale());
        }

        // Set the locale so that it can be used to format error messages from exception
        // objects.
        this.locale = tc.getLocale();
    }

    /**
     * Helper method to get the JAAS subject.
     *
     * @param tc
     *            The trigger context.
     * @return The JAAS subject.
     */
    public Subject getCurrentSubject(TriggerContext tc)
    {
        HttpSession session = (HttpSession) tc.getSession();
        // HttpSession.getAttribute returns null for an unknown name, so this yields null when no
        // subject is stored; a stored object of another type throws ClassCastException.
        Subject subject = (Subject) session.getAttribute("jaas.subject");
        return subject;
    }

    /*
     * WebForward Helper methods.
     */

    public void setForward(CommandEvent ce,  String url)
    {
        // Looked up again because the request's forward may differ from the one stored by
        // commandPerformed.
        WebForward currentWebForward = this.webForwardFactory.getCurrentWebForward(getRequest(ce));
        try
        {
            // Identity comparison. If the stored forward is still current, it receives the URL.
            // Otherwise the current forward is used only when its task path is null or equals the
            // URL; for example, a path other than url makes the call do nothing, with no error.
            if (this.webForward == currentWebForward)
            {
              this.webForward.setForward(ce, url);
            }
            else if ( (currentWebForward.getTaskUrlPath() == null) ||
               (currentWebForward.getTaskUrlPath().equals(url)) )
            {
                currentWebForward.setForward(ce, url);
            }
        }
        catch (ITIMUIException e)
        {
            // A failed forward does not propagate: the localized internal error is logged and
            // added to the request as a severe error.
            LOGGER.severe(NLSUtils.getLocalizedString(getRequest(ce), UIMessageResources.class.getName(),
                "ERROR_INTERNAL"));
            super.addSevereError(getRequest(ce), UIMessageResources.class.getName(),
                "ERROR_INTERNAL");
        }
    }
    
    public void closeTask(CommandEvent ce)
    {
        WebForward webForward = this.webForwardFactory.getCurrentWebForward(getRequest(ce));
        webForward.closeTask(ce);
    }

    /**
     * Every overload follows the same order: new view, add messages, set(), then getUrl() passed
     * to setForward, so the forward-matching rules of setForward apply to error pages too.
     */
    protected void forwardToErrorPage(CommandEvent ce, ITIMUIException e, ICommandListener closeListener)
    {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        ErrorPageView errorView = new ErrorPageView(this.sessionWrapper, locale);
        WMessageBox messageBox = errorView.getMessageBox();
        super.addMessageInfoForException(e, messageBox, locale);
        // The given listener becomes the close handler of the error page; the two-argument
        // overload sets none.
        errorView.setCloseListener(closeListener);
        errorView.set();
        setForward(ce, errorView.getUrl());
    }

    protected void forwardToErrorPage(CommandEvent ce, ITIMUIException e)
    {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        ErrorPageView errorView = new ErrorPageView(this.sessionWrapper, locale);
        WMessageBox messageBox = errorView.getMessageBox();
        super.addMessageInfoForException(e, messageBox, locale);
        errorView.set();
        setForward(ce, errorView.getUrl());
    }

    protected void forwardToErrorPage(CommandEvent ce, List exceptionList)
    {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        ErrorPageView errorView = new ErrorPageView(this.sessionWrapper, locale);
        WMessageBox messageBox = errorView.getMessageBox();
        // Each element is cast to ITIMUIException, so any other type throws ClassCastException; an
        // empty list still forwards to an error page with no messages.
        Iterator it = exceptionList.iterator();
        while (it.hasNext())
        {
            ITIMUIException e = (ITIMUIException)it.next();
            super.addMessageInfoForException(e, messageBox, locale);
        }
        errorView.set();
        setForward(ce, errorView.getUrl());
    }

    protected void forwardToErrorPage(CommandEvent ce, MessageInfo messageInfo)
    {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        ErrorPageView errorView = new ErrorPageView(this.sessionWrapper, locale);
        errorView.addMessageInfo(messageInfo);
        errorView.set();
        setForward(ce, errorView.getUrl());
    }

    protected void forwardToErrorPage(CommandEvent ce, MessageInfo messageInfo,
            String URL, String parameterName,
            boolean removeFromSession)
    {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        ErrorPageView errorView = new ErrorPageView(this.sessionWrapper, locale);
        // message type 2 is a warning
        if (messageInfo.getMsgType() == 2)
        {
            errorView.setType("WARNING");
            errorView.setCloseListener(new BackListener(URL, parameterName,
                    removeFromSession));
        }
        errorView.addMessageInfo(messageInfo);
        errorView.set();
        setForward(ce, errorView.getUrl());
    }

    protected void forwardToErrorPage(CommandEvent ce, CustomMessageInfo messageInfo)
    {
        // The cast makes the compiler pick the MessageInfo overload; without it the call would
        // resolve to this same method and recurse until the stack overflows.
        forwardToErrorPage(ce, (MessageInfo)messageInfo);
    }

    /*
     * ListenerHelper methods.
     */

    public void setListenerHelper(ListenerHelper listenerHelper)
    {
        this.listenerHelper = listenerHelper;
    }

    /**
     * Replaces the factory chosen by the constructor; commandPerformed, setForward and closeTask
     * all read forwards from whatever is set here.
     */
    public void setWebForwardFactory(WebForwardFactory factory)
    {
        this.webForwardFactory = factory;
    }

    /**
     * Helper method to get the HttpServletRequest from the CommandEvent. 
     * @param ce The CommandEvent.
     */
    public static HttpServletRequest getRequest(CommandEvent ce)
    {
        // Static so it can be used without a listener instance; the request in the trigger context
        // must be an HttpServletRequest or the cast fails.
        return (HttpServletRequest) ce.getTriggerContext().getRequest();    
    }
    
    public static HttpServletResponse getResponse(CommandEvent ce)
    {
        return (HttpServletResponse) ce.getTriggerContext().getResponse();
    }
    
}
