package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * This view can be used by any JSP page that wishes to display
 * a confirmation panel with a schedule fragment. 
 */
public class ScheduleConfirmationView extends ConfirmationView
{
    public static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Company 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    public static final String /* String   */ URL                     = "/jsp/common/schedule_confirm.jsp";
    public static final String /* String   */ HELP_KEY                = "confirmWithSchedule";
    /**
     * These session keys differ from the ones ScheduleConfirmationWithInputView uses for its back
     * and submit listeners. A page must read the constants of the view class that stored them.
     */
    public static final String /* String   */ ID_BACK_LISTENER        = "listener_back";
    public static final String /* String   */ ID_SUBMIT_LISTENER      = "listener_submit";
    public static final String /* String   */ ID_CUSTOM_LISTENER      = "listener_custom";
    public static final String /* String   */ SUBMIT_BUTTON_ID        = "button_submit";
    public static final String /* String   */ CANCEL_BUTTON_ID        = "button_cancel";
    
    /**
     * This is created in both constructors. Every schedule getter below delegates to it.
     */
    private ScheduleFragmentView   scheduleView          = null;
    
    /**
     * Listeners
     */
    private ICommandListener       backListener          = null;
    private ICommandListener       submitListener        = null;
    private ICommandListener       customListener        = null;
    
    /**
     * Buttons and their settings
     */
    private String  /* String   */ submitButtonKey       = null;
    private String  /* String   */ backButtonKey         = null;
    private String  /* String   */ customButtonKey       = null;
    private String  /* String   */ customButtonId        = null;
    /**
     * This becomes true only in set(), and only when a custom button id was passed to the
     * constructor. Before set() runs it reads false.
     */
    private boolean /* boolean  */ customButtonVisibility = false;
    private boolean /* boolean  */ customButtonEnabled = true;
    
    private boolean /* boolean  */ showSchedule = true;
    
    /**
     * This is the default key for getAreYouSureText. Callers can replace it through setConfirmKey.
     */
    private String /* String  */ confirmKey="CONFIRM_PROCEED";
    
    public String getConfirmKey() 
    {
        return confirmKey;
    }
    public void setConfirmKey(String confirmKey) 
    {
        this.confirmKey = confirmKey;
    }    
    
    /**
     * Constructor
     */
    public ScheduleConfirmationView
    (
                    SessionWrapper                  wrapper, 
                    Locale                          locale,
        
                    String                          group, 
                    String                          task, 
                    
                    String                          confirmMessage,
                    String[]                        confirmArgs,
                                        
                    String                          submitButtonKey,
                    ICommandListener                submitListener,
                    String                          backButtonKey,                    
                    ICommandListener                backListener
    )
    {        
        super(wrapper, locale, group, task, confirmMessage, confirmArgs, null);                
        
        // Insertion order matters because set() reads the keys back by position: submit first,
        // then back. The keys must be distinct. A repeated key replaces the earlier entry, and
        // set() then runs out of keys.
        LinkedHashMap m = new LinkedHashMap(2);
        
        m.put(submitButtonKey, submitListener);
        m.put(backButtonKey, backListener);
        
        this.scheduleView = new ScheduleFragmentView(wrapper, locale);
        
        this.setHelpKey( HELP_KEY );
        super.setActionMap(m);
    }
    
    /**
     * Constructor
     */
    public ScheduleConfirmationView
    (
                    SessionWrapper                  wrapper, 
                    Locale                          locale,
        
                    String                          group, 
                    String                          task, 
                    
                    String                          confirmMessage,
                    String[]                        confirmArgs,
                                        
                    String                          submitButtonKey,
                    ICommandListener                submitListener,
                    String                          backButtonKey,                    
                    ICommandListener                backListener,
                    String                          customButtonKey,
                    ICommandListener                customListener,
                    String                          customButtonId,
                    boolean                         customButonEnabled
                    
    )
    {        
        super(wrapper, locale, group, task, confirmMessage, confirmArgs, null);
        LinkedHashMap m = new LinkedHashMap(2);
        
        m.put(submitButtonKey, submitListener);
        m.put(backButtonKey, backListener);
        // The custom entry goes third. set() reads a third key only when customButtonId is
        // non-null, so a null id keeps the custom button hidden even when a key and listener are
        // given.
        m.put(customButtonKey, customListener);
        
        this.customButtonId = customButtonId;
        
        customButtonEnabled = customButonEnabled;
        
        this.scheduleView = new ScheduleFragmentView(wrapper, locale);

        this.setHelpKey( HELP_KEY );
        
        super.setActionMap(m);
    }
    
    /**
     * Sets the backing view attributes into the session wrapper.
     */
    @Override
    public void set() {
        
        LinkedHashMap m = super.getActionMap();
        Iterator it = m.keySet().iterator();
        
        /*
         * Retrieves the buttons and corresponding listeners in the action map
         */
        if (m != null) {
            // These positional reads depend on the LinkedHashMap order the constructors use. Any
            // map passed through setActionMap must keep that order and hold enough entries, or
            // it.next() throws NoSuchElementException.
            submitButtonKey = (String) it.next();
            
            submitListener = (ICommandListener) m.get(submitButtonKey);
            
            backButtonKey = (String) it.next();
            backListener = (ICommandListener) m.get(backButtonKey);
            /*
             * Set the listener if the custom button is enabled in the view
             * component
             */
            if (customButtonId != null) {
                customButtonKey = (String) it.next();
                customListener = (ICommandListener) m.get(customButtonKey);
                customButtonVisibility = true;
            }
        }    
            
        this.scheduleView.set();
        
        // This publishes the view and its listeners as session attributes so the page at URL can
        // reach them.
        _wrapper.setAttribute(ID, this);
        _wrapper.setAttribute(ID_BACK_LISTENER, backListener);
        _wrapper.setAttribute(ID_SUBMIT_LISTENER, submitListener);
        
        /*
         * Sets the custom listener attribute if it is not null
         */
        if (customListener != null) 
        {
            _wrapper.setAttribute(ID_CUSTOM_LISTENER, customListener);
        }
    }
    
    public Date getSelectedDate() {
        
        // The schedule choice is read from the page object stored in the session under
        // "page.confirmation".
        return this.scheduleView.getScheduleDate( (AWPage) _wrapper.getAttribute( "page.confirmation" ) );
    }
    
    /**
     * Converts the date to a String using the schedule fragment
     */
    public String getSelectedDateString(Date date) {
        
        return this.scheduleView.getScheduleDateString(date);
    }
    
    /**
     * Gets the URL of the JSP to be included
     * 
     * @return The URL of the JSP to be included
     */
    @Override
    public String getUrl() {

        return URL;
    }
    
    /**
     * Gets the confirmation message
     * 
     * @return The confirmation message
     */
    public String getConfirmationText() {

        return NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(),
            super.getConfirmationKey(), super.getConfirmationMessageArgs());
    }

    /**
     * Gets the are you sure? message
     * 
     * @return The message
     */
    public String getAreYouSureText() {

        return NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(),
            this.confirmKey);
    }
    
    /*
     * Gets the resource key of submit button text
     * 
     * @return The resource key of submit button text                                         
     */
    public String getSubmitButtonTextKey() 
    {
        return submitButtonKey;        
    }
    
    /*
     * Gets the ID of submit button text
     * 
     * @see com.ibm.itim.ui.view.ConfirmationView#getSubmitButtonId()
     * @return The ID of submit button text     
     */
    @Override
    public String getSubmitButtonId() 
    {
        return SUBMIT_BUTTON_ID;
    }
    
    /**
     * Gets the key for the resource key of the back button text
     * 
     * @return The resource key for the back button text
     */
    public String getBackButtonTextKey() {

        return backButtonKey;
    }
    
    /**
     * Gets the ID of the back button text
     * 
     * @return The ID of the back button text                     
     */
    public String getBackButtonId() {
        
        return CANCEL_BUTTON_ID;
    }
    
    /*
     * Return the custom button's id 
     * @return The custom button ID 
     */
    public String getCustomButonId() {
        return customButtonId;
    }
    
    /*
     * Returns true if the custom button 
     * should be displayed in the view component
     * 
     * @return True if the custom button should be displayed
     * in the view component
     */    
    public boolean getCustomButtonVisibility() {
        return customButtonVisibility;
    }
    
    /*
     * Return the resource key for the custom button's text
     * @return The resource key for the custom button's text
     */
    public String getCustomButtonTextKey() {
        return customButtonKey;
    }
    
    /*
     * Return true if the custom button is enabled
     * 
     * @return True if the custom button is enabled
     */
    public boolean getCustomButtonEnabled() 
    {
        return customButtonEnabled;
    }
    
    public void setShowSchedulePage(boolean showSchedule) 
    {
        this.showSchedule = showSchedule;
    }
    
    public boolean showSchedulePage() 
    {
        return this.showSchedule;
    }
    
    /**
     * Gets the schedule option selected on the confirmation page
     */
    public int getScheduleOption()
    {
        return this.scheduleView.getScheduleOption( (AWPage) _wrapper.getAttribute( "page.confirmation" ) );
    }
    
    /**
     * set confirmation message key & args
     */
    @Override
    public void setListAsMessageArg(List list, 
                                    String shortListConfirmationMessageKey,
                                    String longListConfirmationMessageKey  )
    {              
        // Lists of up to 10 items are shown inline as an HTML list. From 11 items on, only the
        // count is passed; for example, 25 items give the arguments {"25", ""}. An empty list
        // gives an empty ul element. Every item must be a String, or the cast throws
        // ClassCastException.
        if (list.size() <= 10) 
        {
            StringBuffer buffer = new StringBuffer();
            
            buffer.append( "<br><b><ul>" );
            
            Iterator iterator = list.iterator();
            
            while (iterator.hasNext()) 
            {
                String item = (String) iterator.next();
                
                buffer.append( "<li>" );
                // Each item is escaped because it is embedded in HTML markup. A null item comes
                // back null, and StringBuffer then appends the text "null".
                buffer.append( escapeHtml( item ) );
                buffer.append( "</li>" );
            }
            
            buffer.append( "</ul></b>" );
            
            // The arguments array always has two entries, and the second is always empty.
            super.setConfirmationMessageArgs( new String[] 
            { buffer.toString(), ""
            } );

            super.setConfirmationKey( shortListConfirmationMessageKey );
        }
        else 
        {
            super.setConfirmationKey( longListConfirmationMessageKey );

            super.setConfirmationMessageArgs( new String[] 
            { String.valueOf( list.size() ), ""
            } );
        }
    }
    
    // return true if process immediately
    // return false if schedule for later
    public boolean isScheduleImmediate()
    {
        return this.scheduleView.isScheduleImmediate( (AWPage) _wrapper.getAttribute( "page.confirmation" ) );
    }
    
    /**
     * This replaces the five HTML-special characters with entities. For example, a<b & "c" becomes
     * a&lt;b &amp; &quot;c&quot;. Each input character is visited once, so the '&' in an inserted
     * entity is never escaped again. Null input returns null.
     */
    private static String escapeHtml(String text)
    {
        if (text == null) 
        {
            return null;
        }
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) 
        {
            char c = text.charAt(i);
            switch (c) 
            {
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
