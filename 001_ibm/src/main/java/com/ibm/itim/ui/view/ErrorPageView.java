/*
 * Backs an error page that gathers messages into a message box and ends the task through a command
 * listener. The constructor creates the box with its close link hidden, installs a
 * TaskCloseListener by default, and stores the box in the session wrapper at once. set() later
 * publishes the view itself, again as message producer, and the close listener held at that
 * moment. Exceptions passed to addITIMUIExceptions become message entries through ExceptionHelper.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class ErrorPageView extends AbstractPageView {
    public static final String COPYRIGHT 
    = "Sample Vendor Confidential - OCO Source Materials (C) COPYRIGHT Sample Vendor Ltd. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
        
	private final static Logger LOGGER = Logger.getLogger(ErrorPageView.class.getPackage().getName());
		
    public ErrorPageView(SessionWrapper wrapper, Locale locale){
        super(wrapper, locale);
        // A new box per view, registered under ID_MESSAGEBOX right away, before set() is called.
        messageBox = new WMessageBox(wrapper.getSession());
        messageBox.setCloseLinkVisible(false);
        closeListener = new TaskCloseListener();
        wrapper.setAttribute(ID_MESSAGEBOX,messageBox);
        
    }
    
    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public WMessageBox getMessageBox() {
        return messageBox;
    }
        
    public String getPageName(){
        return PAGE_NAME;
    }
    public String getUrl(){
        return URL;
    }
    
    public String getSubmitListenerId(){
        return ID_SUBMIT_LISTENER;
    }
    
    public String getCloseListenerId(){
        return ID_CLOSE_LISTENER;
    }
    
    /**
     * Replaces the default listener; it reaches the session only if this is called before set().
     */
    public void setCloseListener(ICommandListener closeListener){
        this.closeListener = closeListener;        
    }
    
    public ICommandListener getCloseListener(){
        return closeListener;
    }
    
    
    public void set(){
        super.set();        
        _wrapper.setAttribute(ID,this);
        _wrapper.setAttribute(ID_MESSAGE_PRODUCER, this);
        // Stores whichever listener is held now; a later setCloseListener does not update the
        // session until set() runs again.
        _wrapper.setAttribute(ID_CLOSE_LISTENER, closeListener);
        
    }    
    
    public void addMessageInfo(MessageInfo messageInfo){
        messageBox.addMessage(messageInfo);
    }

    /**
     * Every element must be an ITIMUIException or the cast fails; each exception adds its own
     * message, then its cause message directly after when the helper returns one.
     */
    public void addITIMUIExceptions(List exceptionList){
        MessageInfo causeMessageInfo;
        ITIMUIException e;
        
        ExceptionHelper helper = new ExceptionHelper(_locale);
        
        for(Iterator it = exceptionList.iterator(); it.hasNext();){
            e = (ITIMUIException)it.next();
            causeMessageInfo = helper.getCauseMessageInfo(e);
            this.addMessageInfo(helper.getMessageInfo(e));
            if (causeMessageInfo!=null){
                this.addMessageInfo(causeMessageInfo);
            }
        }
        
    }
    
    public String getMessageBoxId(){
        // Delegates to the wrapper's manageAttribute with the same key the constructor used to
        // store the box.
        return _wrapper.manageAttribute(ID_MESSAGEBOX);
    }
    
    public static final String URL = "/jsp/common/error.jsp";
    public static final String ID = ErrorPageView.class.getName();    
    /**
     * getPageName returns this key unchanged.
     */
    private static final String PAGE_NAME = "pagename.error.";
    private static final String ID_SUBMIT_LISTENER = "listener.submit";
    private static final String ID_MESSAGE_PRODUCER = "message.producer";
    private static final String ID_MESSAGEBOX = "messagebox.error";
    private static final String ID_CLOSE_LISTENER = "listener.close";
    
    private WMessageBox messageBox=null;
    private ICommandListener closeListener=null;    
    private String type;

}
