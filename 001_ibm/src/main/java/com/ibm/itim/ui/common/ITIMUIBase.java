package com.ibm.itim.ui.common;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIDontDisplayMeException;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.psw.wcl.components.message.IMessageConsumer;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WForm;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Base for UI objects that send messages to registered WMessageBox consumers. Destroyed boxes are
 * not removed when destroyed. They are pruned whenever a method iterates the set.
 */
public class ITIMUIBase implements IMessageProducer {

    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 "
            + "The source code for this program is not published or otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger LOGGER = Logger.getLogger(ITIMUIBase.class.getPackage().getName());

    // List of the message boxes who are consuming the Message Info object
    private Set consumers = new HashSet();

    protected ListenerHelper listenerHelper = new ListenerHelper();

    protected SessionWrapper sessionWrapper = null;

    protected Locale locale = null;

    protected ExceptionHelper exceptionHelper = null;

    protected AbstractITIMManagerFactory modelFactory = null;

    /**
     * Leaves locale and exceptionHelper null. setLocale later sets locale but never
     * exceptionHelper.
     */
    public ITIMUIBase() {
        modelFactory = AbstractITIMManagerFactory.getFactory();
    }

    public ITIMUIBase(Locale locale) {
        this.locale = locale;
        exceptionHelper = new ExceptionHelper(locale);
        modelFactory = AbstractITIMManagerFactory.getFactory();
    }

    /**
     * Add a severe message to message box based on a Message ID
     * 
     * @param request the HTTP servlet request
     * @param bundleName the name of the message bundle
     * @param key the message ID
     * @param inserts the values to replace in the message
     */
    public void addSevereError(HttpServletRequest request, String bundleName, String key, Object[] inserts) {
        MessageInfo messageInfo = null;
        // The message uses the request's locale, while its TMS id is looked up with the locale
        // field.
        messageInfo = new MessageInfo(request.getLocale(), key, bundleName, getTmsId(bundleName, key),
                1, 0, inserts, false);

        addMessageInfo(messageInfo);
    }

    /*
     * Return the TMS id of the specified Message
     * 
     * @param key The Message ID
     * 
     * @return The TMS id of the message. The empty String is returned if the key is null.
     */
    public String getTmsId(String key) {
        return getTmsId(UIMessageResources.class.getName(), key);
    }

    private String getTmsId(String bundleName, String key) {
        // A null key gives "". Otherwise the id is the first ten characters of the message from
        // the named bundle. A message shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        String tmsId = "";
        if (key != null) {
	        String message = NLSUtils.getLocalizedString(locale, bundleName, key);
	        tmsId = message.substring(0, 10);
        }
        return tmsId;
    }

    /**
     * Add a severe message to message box based on a Message ID
     * 
     * @param request the HTTP servlet request
     * @param bundleName the name of the message bundle
     * @param key the message ID
     */

    public void addSevereError(HttpServletRequest request, String bundleName, String key) {
        addSevereError(request, bundleName, key, null);
    }

    /**
     * Add a message to the MessageInfo objects held by this session.
     * 
     * @param messageInfo The message to be displayed.
     */
    public void addMessageInfo(MessageInfo messageInfo) {
        LOGGER.finer("addMessageInfo: Adding Message");

        // Destroyed boxes are removed through the iterator, because removing from the HashSet
        // directly while iterating would throw ConcurrentModificationException. Every live box
        // receives the same MessageInfo instance.
        Iterator it = consumers.iterator();
        while (it.hasNext()) {
            WMessageBox messageBox = (WMessageBox) it.next();

            if (messageBox.isDestroyed()) {
                it.remove();
            } else {
                messageBox.addMessage(messageInfo);
            }
        }

    }

    /**
     * Add a message to the MessageInfo objects held by this session.
     * 
     * @param itimException The exception containing the error message
     * @param locale The locale for this message to be displayed in
     * 
     */
    public void addMessageInfoForException(ITIMUIException itimException, Locale locale) {
        if (!(itimException instanceof ITIMUIDontDisplayMeException)) { // check if this exception should be displayed or
                                                                        // not first
            
            boolean isFinerLoggable = LOGGER.isLoggable(Level.FINER);

            ExceptionHelper helper = new ExceptionHelper(locale);

            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            // Both infos are built once and shared by every box. The cause is added after the main
            // message, and only when one exists.
            MessageInfo causeMessageInfo = helper.getCauseMessageInfo(itimException);
            // add this messageInfo object to the messageBoxes
            Iterator it = consumers.iterator();
            while (it.hasNext()) {
                WMessageBox messageBox = (WMessageBox) it.next();

                if (messageBox.isDestroyed()) {
                    it.remove();
                    if (isFinerLoggable) {
                        LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfoForException", "message box with id: " + messageBox.getID() + " is destroyed.  Unable to add message with id: " + messageInfo.getMsgID());
                    }

                } else {

                    messageBox.addMessage(messageInfo);
                    if (causeMessageInfo != null) {
                        messageBox.addMessage(causeMessageInfo);
                    }
                }
            }
        }
    }

    /**
     * Add a message to the MessageInfo objects held by this session based on a message box ID
     * 
     * @param itimException The exception containing the error message
     * @param locale The locale for this message to be displayed in
     * @param messageBoxId the message box to add the error to
     */
    public void addMessageInfoForException(ITIMUIException itimException, Locale locale, String messageBoxId) {
        if (!(itimException instanceof ITIMUIDontDisplayMeException)) { // check if this exception should be displayed or
                                                                        // not first
            
            boolean isFinerLoggable = LOGGER.isLoggable(Level.FINER);

            ExceptionHelper helper = new ExceptionHelper(locale);

            // The box id only goes to the helper. The messages still reach every registered live
            // box, not only that one.
            MessageInfo messageInfo = helper.getMessageInfo(itimException, messageBoxId);
            MessageInfo causeMessageInfo = helper.getCauseMessageInfo(itimException, messageBoxId);
            // add this messageInfo object to the messageBoxes
            Iterator it = consumers.iterator();
            while (it.hasNext()) {
                WMessageBox messageBox = (WMessageBox) it.next();

                if (messageBox.isDestroyed()) {
                    it.remove();
                    if (isFinerLoggable) {
                        LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfoForException", "message box with id: " + messageBox.getID() + " is destroyed.  Unable to add message with id: " + messageInfo.getMsgID());
                    }
                } else {
                    messageBox.addMessage(messageInfo);
                    if (causeMessageInfo != null) {
                        messageBox.addMessage(causeMessageInfo);
                    }
                }
            }
        }
    }

    /**
     * Add messageInfo and causeMessageInfo to a messageBox
     * 
     * @param messageBox
     * @param messageInfo
     * @param causeMessageInfo
     */

    private void addMessageInfo(WMessageBox messageBox, MessageInfo messageInfo, MessageInfo causeMessageInfo) {

        // The box is used as given. It is not checked for being destroyed and need not be a
        // registered consumer.
        boolean isFinerLoggable = LOGGER.isLoggable(Level.FINER);

        messageBox.addMessage(messageInfo);
        if (isFinerLoggable) {
            LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfo", "adding message with id: " + messageInfo.getMsgID() + " to message box with id: " + messageBox.getID());
        }
        if (causeMessageInfo != null) {
            messageBox.addMessage(causeMessageInfo);
            if (isFinerLoggable) {
                LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfo", "adding CAUSE message with id: " + messageInfo.getMsgID() + " to message box with id: " + messageBox.getID());
            }

        }

    }

    /**
     * Add an informational message to message box based on a Message ID
     * 
     * @param locale for creating the message
     * @param key the message ID
     * @param messageArgs the values to replace in the message
     */
    public void addInformationMessageInfo(Locale locale, String key, Object[] messageArgs) {
        addInformationMessageInfo(locale, UISuccessResources.class.getName(), key, messageArgs);
    }

    /**
     * Add an informational message to message box based on a Message ID
     * 
     * @param locale for creating the message
     * @param bundleName the message bundle for the message
     * @param key the message ID
     * @param messageArgs the values to replace in the message
     */
    public void addInformationMessageInfo(Locale locale, String bundleName, String key, Object[] messageArgs) {
        
        //escape any curly braces, backslashes, etc. 
        messageArgs = NLSUtils.escapeCharacters(messageArgs);
        // Unlike addSevereError, the arguments here are escaped before the message is built.
        MessageInfo messageInfo = new ITIMMessageInfo(locale, key, bundleName, null, 3, 0, messageArgs, false);
        addMessageInfo(messageInfo);
    }

    /**
     * Remove a message from the MessageInfo objects held by this session.
     * 
     * @param messageInfo The message to be removed.
     */
    public void removeMessageInfo(MessageInfo messageInfo) {
        
        boolean isFinerLoggable = LOGGER.isLoggable(Level.FINER);

        Iterator it = consumers.iterator();
        while (it.hasNext()) {
            WMessageBox messageBox = (WMessageBox) it.next();

            if (messageBox.isDestroyed()) {
                it.remove();
                if (isFinerLoggable) {
                    LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfoForException", "message box with id: " + messageBox.getID() + " is destroyed.  Unable to remove message with id: " + messageInfo.getMsgID());
                }
            } else {
                // Removal is by message id, so each live box drops whatever it holds under that
                // id.
                messageBox.removeMessage(messageInfo.getMsgID());
                if (isFinerLoggable) {
                    LOGGER.logp(Level.FINER, this.getClass().getName(), "addMessageInfoForException", "removing message with id: " + messageInfo.getMsgID() + " to message box with id: " + messageBox.getID());
                }
            }
        }
    }

    /**
     * Add a message list to the MessageInfo objects held by this session.
     * 
     * @param messageInfos
     *            The List of messages to be displayed.
     */
    public void addMessageInfoList(List messageInfos) {
        // Every element must be a MessageInfo or the cast throws. An empty list does nothing.
        Iterator it = messageInfos.iterator();
        while (it.hasNext()) {
            addMessageInfo((MessageInfo) it.next());
        }
    }

    @Override
    public void addConsumer(IMessageConsumer consumer) {
        // Only WMessageBox instances are kept, because every iteration casts elements to
        // WMessageBox. Other consumers are ignored, and the Set stores a repeated box once.
        if (consumer != null && consumer instanceof WMessageBox) {
            consumers.add(consumer);
        }
    }

    public void removeConsumer(IMessageConsumer consumer) {
        if (consumer != null) {
            consumers.remove(consumer);
        }
    }

    /**
     * Logs only the names of attributes and parameters, never their values, and builds the text
     * only when FINER is enabled. getSession() creates a session if the request has none.
     */
    public void writeEnvironment(HttpServletRequest req) {
        if (LOGGER.isLoggable(Level.FINER)) {
            StringBuffer buff = new StringBuffer();
            buff.append("\nSession Attributes: { ");
            Enumeration sessionAttributes = req.getSession().getAttributeNames();
            while (sessionAttributes.hasMoreElements()) {
                buff.append("{ " + (String) sessionAttributes.nextElement() + " }, ");
            }
            buff.append(" }\nRequest Attributes: { ");
            Enumeration requestAttributes = req.getAttributeNames();
            while (requestAttributes.hasMoreElements()) {
                buff.append("{ " + (String) requestAttributes.nextElement() + " }, ");
            }
            buff.append(" }\nRequest Parameters: { ");
            Enumeration requestParameters = req.getParameterNames();
            while (requestParameters.hasMoreElements()) {
                buff.append("{ " + (String) requestParameters.nextElement() + " }, ");
            }
            buff.append(" }");
            LOGGER.logp(Level.FINER, this.getClass().getName(), "writeEnvironment", buff.toString());
        }
    }

    /**
     * Returns a WMessageBox with the given id.
     * 
     * @param messageBoxID The ID of the WMessageBox to be returned.
     * 
     * @return the WMessage Box that has the id of messageBoxID. Returns null if the message box could not be found.
     */
    public WMessageBox getMessageBox(String messageBoxID) {
        // Returns the first live box with that id. Only destroyed boxes visited before the match
        // are pruned. A null id never matches.
        Iterator it = consumers.iterator();
        while (it.hasNext()) {
            WMessageBox messageBox = (WMessageBox) it.next();

            if (messageBox.isDestroyed()) {
                // need to remove the message box from the consumers
                it.remove();
            } else {
                if (messageBox.getID().equals(messageBoxID)) {
                    return messageBox;
                }
            }
        }
        return null;
    }

    /**
     * Find the message box by walking up the component hierarchy until the page is reached
     * 
     * @param component
     * @return the message box found, or null if there is none
     */
    public WMessageBox getMessageBox(WComponent component) {
        // component must be non-null. The walk stops at the page without searching it. Each
        // ancestor's whole subtree is searched, so the nearest ancestor that contains a box wins.
        AWPage awPage = component.getAWPage();

        while ((component != null) && (!component.equals(awPage))) {
            WMessageBox box = (WMessageBox) this.findMessageBox(component);
            if (box != null) {
                return box;
            } else {
                component = component.getParent();
            }
        }
        return null;

    }

    /**
     * Naive search to find a message box
     * 
     * @return the last message box that we find (should only be one per form).
     */
    protected WComponent findMessageBox(WComponent comp) {
        WComponent messageBox = null;

        // A non-container gives null. Later matches overwrite earlier ones, so the last box in
        // depth-first order is returned. A box that is itself a container is not searched inside.
        for (int i = 0; comp.isOfType(WContainer.WCONTAINER_TYPE) && i < ((WContainer) comp).getChildComponentCount(); i++) {
            WComponent child = ((WContainer) comp).getChildComponent(i);

            if ((child.isOfType(WMessageBox.WMESSAGEBOX_TYPE)) && (child instanceof WMessageBox)) {
                messageBox = child;
            } else if (child.isOfType(WContainer.WCONTAINER_TYPE)) {
                child = findMessageBox(child);
                if (child != null) {
                    messageBox = child;
                }
            }
        }
        return messageBox;
    }

    /**
     * Naive search to find a form
     * 
     * @return the last form that we find (should only be one per page).
     */
    protected WForm findForm(WComponent comp) {
        WComponent form = null;

        // Same search rules as findMessageBox: the last form found wins, and a form's own children
        // are not searched.
        for (int i = 0; comp.isOfType(WContainer.WCONTAINER_TYPE) && i < ((WContainer) comp).getChildComponentCount(); i++) {
            WComponent child = ((WContainer) comp).getChildComponent(i);

            if ((child.isOfType(WForm.WFORM_TYPE)) && (child instanceof WForm)) {
                form = child;
            } else if (child.isOfType(WContainer.WCONTAINER_TYPE)) {
                child = findForm(child);
                if (child != null) {
                    form = child;
                }
            }
        }
        return (WForm) form;
    }

    public void setModelFactory(AbstractITIMManagerFactory modelFactory) {
        this.modelFactory = modelFactory;
    }

    public void setSessionWrapper(SessionWrapper wrapper) {
        sessionWrapper = wrapper;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Unlike the other overloads, this does not skip ITIMUIDontDisplayMeException.
     */
    public void addMessageInfoForException(ITIMUIException e, WMessageBox messageBox, Locale locale) {

        ExceptionHelper helper = new ExceptionHelper(locale);

        addMessageInfo(messageBox, helper.getMessageInfo(e), helper.getCauseMessageInfo(e));

    }

    /**
     * Created on first call and cached. Later calls ignore tc unless setSessionWrapper replaces
     * the wrapper.
     */
    public SessionWrapper getSessionWrapper(TriggerContext tc) {
        if (sessionWrapper == null) {
            sessionWrapper = SessionWrapperUtils.getSessionWrapper(tc);
        }
        return sessionWrapper;
    }
}
