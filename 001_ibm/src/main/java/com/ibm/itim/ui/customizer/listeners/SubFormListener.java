package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomSubForm;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.subform.SubFormView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This is the listener for SubForm widgets.
 */

public class SubFormListener extends ITIMListener {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger log = Logger.getLogger(SubFormListener.class.getPackage().getName());

    private SubFormView view;
    private CustomSubForm widget;
    private String url;

    /**
     * Class Constructor
     * 
     * @param widget
     *            SubForm widget whose events we're listening to.
     * @param url
     *            initial back URL
     */
    public SubFormListener(CustomSubForm widget, String url) {
        this.widget = widget;
        this.url = url;
    }

    /**
     * Notifies the listener that a command has been performed.
     * 
     * @param ce
     */
    public void commandPerformed(CommandEvent ce) {
        // Any ITIMUIException from the real work is logged and turned into a user message for the
        // current locale instead of being thrown.
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "SubFormListener internal error", e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Notifies the listener that a command has been performed.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        super.commandPerformed(ce);

        // The back URL given to the constructor is replaced on every command by the URL of the
        // current request. The subform returns to the page it was opened from.
        url = PSUtils.getCurrentUrl((HttpServletRequest) ce.getTriggerContext().getRequest());
        String viewClassName = widget.getViewClass();

        try {
            // The view class must be a SubFormView with a public constructor taking a
            // SessionWrapper. The listener class it names must have a public constructor taking
            // CustomSubForm and SubFormView.
            Class viewClass = Class.forName(viewClassName);

            // Standard subform view constructor.
            Constructor constructor = viewClass.getConstructor(new Class[] { SessionWrapper.class });

            // Instantiate the subform view.
            view = (SubFormView) constructor.newInstance(new Object[] { sessionWrapper });

            // Pass in the environment the subform is executing.
            view.setReadOnly(widget.isReadOnly());
            // Read-only and back URL are set before the listener is created. A listener
            // constructor, such as SAPUMDListener's, takes the view as it stands and reads from
            // it.
            view.setBackURL(url);

            // Create the listener named by the view so that
            // the view has a reference to it.

            Class listenerClass = Class.forName(view.getListenerClassName());
            // Standard subform listener constructor.
            Constructor listenerConstructor = listenerClass.getConstructor(new Class[] { CustomSubForm.class,
                    SubFormView.class });
            ITIMListener listener = (ITIMListener) listenerConstructor.newInstance(new Object[] { widget, view });
            // The view keeps the listener so that commands from the subform page reach a listener
            // bound to this widget and view.
            view.setListener(listener);

            String title = PSUtils.getTaskTitle((HttpServletRequest) ce.getTriggerContext().getRequest());
            view.setTitle(null, title);
            view.setValueObject(widget.getValues());
            view.setSearchRequest(widget.getSearchRequest());

            // set() comes last, after the title, value, search request and listener are in place.
            view.set();

            // Change the page to that of the subform.

            setForward(ce, view.getUrl());
            return;
        } catch (Throwable t) {
            // Any failure, including a missing class, a missing constructor, a bad cast or an
            // exception in set(), is logged with the view class name. It is then rethrown as a
            // fatal ERROR_INTERNAL, which the outer handler reports.
            log.log(Level.SEVERE, "SUBFORM_VIEW_LOAD", new Object[] { viewClassName });
            throw new ITIMUIFatalException("ERROR_INTERNAL", t);
        }
    }
}
