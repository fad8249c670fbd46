package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ScheduleConfirmationPageWithInputListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Like ScheduleConfirmationView, this view confirms with a schedule fragment. It adds a
 * justification text area, an optional required-field validator, and a queue of extra confirmation
 * messages appended after the main one.
 */
public class ScheduleConfirmationWithInputView extends ConfirmationView
{
   public static final String  /* String   */  URL                     = "/jsp/common/schedule_confirm_with_input.jsp";
   public static final String  /* String   */  HELP_KEY                = "confirmWithSchedule";
   /**
    * These keys differ from ScheduleConfirmationView's "listener_back" and "listener_submit", so
    * each page must use this class's constants.
    */
   public static final String  /* String   */  ID_BACK_LISTENER        = "back_listener";
   public static final String  /* String   */  ID_SUBMIT_LISTENER      = "submit_listener";
   public static final String  /* String   */  ID_CUSTOM_LISTENER      = "listener_custom";
   public static final String  /* String   */  SUBMIT_BUTTON_ID        = "SUBMIT";
   public static final String  /* String   */  CANCEL_BUTTON_ID        = "button_cancel";
   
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
   private boolean /* boolean  */ customButtonVisibility = false;
   private boolean /* boolean  */ customButtonEnabled = true;
   
   private boolean /* boolean  */ showSchedule = true;
   
   public static final String  /* String  */  INPUT_TEXT_AREA_ID     = "input_text_area";
   public static final String  /* String  */  INPUT_VALIDATOR_ID     = "id.confirm.with.input.validator";
   /**
    * Only this one validator instance is registered, and only when set() finds justification
    * required.
    */
   private ITIMRequiredValidator reqValidator = new ITIMRequiredValidator();

   private ICommandListener scheduleConfirmationPageListener = null;
   
    /**
     * The shorter constructor leaves this null. AddListAsMessageArg creates it on first use, and
     * getConfirmationText skips it while it is null.
     */
    private List<ConfirmationData> confirmationData;

   /**
    * Constructor
    */
   public ScheduleConfirmationWithInputView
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
        
       // set() reads the keys back by position: submit, back, then custom. The keys must be
       // distinct, or a later entry replaces an earlier one and set() runs out of keys.
       LinkedHashMap m = new LinkedHashMap(2);
       
       m.put(submitButtonKey, submitListener);
       m.put(backButtonKey, backListener);
       
       this.scheduleView = new ScheduleFragmentView(wrapper, locale);
       
       this.setHelpKey( HELP_KEY );
       super.setActionMap(m);
       
       // Each view instance gets its own page listener.
       this.scheduleConfirmationPageListener = new ScheduleConfirmationPageWithInputListener();
   }
   
   /**
    * Constructor
    */
   public ScheduleConfirmationWithInputView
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
       m.put(customButtonKey, customListener);
       
       this.customButtonId = customButtonId;

       customButtonEnabled = customButonEnabled;
       
       this.scheduleView = new ScheduleFragmentView(wrapper, locale);
       
       this.setHelpKey( HELP_KEY );
       
       super.setActionMap(m);
       
       this.scheduleConfirmationPageListener = new ScheduleConfirmationPageWithInputListener();

       confirmationData = new LinkedList<ConfirmationData>();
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
           // These positional reads rely on the insertion order set in the constructors. A map
           // with fewer entries makes it.next() throw NoSuchElementException.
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
           
       _wrapper.setAttribute(ID, this);

       // The validator attribute is written only when justification is required. Otherwise this
       // method leaves INPUT_VALIDATOR_ID untouched.
       if (SystemPropertiesUtils.isJustificationRequired()) 
       {
           setPageValidator(reqValidator);
       }
       
       _wrapper.setAttribute(ID_BACK_LISTENER, backListener);
       _wrapper.setAttribute(ID_SUBMIT_LISTENER, submitListener);
       
       /*
        * Sets the custom listener attribute if it is not null
        */
       if (customListener != null) 
       {
           _wrapper.setAttribute(ID_CUSTOM_LISTENER, customListener);
       }
       
       // Here the schedule fragment publishes its attributes after this view's own, the opposite
       // order to ScheduleConfirmationView.set().
       this.scheduleView.set();
   }
   
   public Date getSelectedDate() {
       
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

        StringBuffer returnString = new StringBuffer();

        // The main message comes first. Each queued item follows in the order it was added,
        // concatenated with no separator, so any spacing must come from the resource text.
        returnString.append(NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(),
                super.getConfirmationKey(), super.getConfirmationMessageArgs()));

        if (confirmationData != null) {
            for (ConfirmationData confirmationDataItem : confirmationData) {
                String messageString = NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(),
                        confirmationDataItem.getConfirmationKey(), confirmationDataItem.getConfirmationMessageArgs());

                returnString.append(messageString);
            }
        }

        return returnString.toString();
    }

   /**
    * Gets the are you sure? message
    * 
    * @return The message
    */
   public String getAreYouSureText() {

       // The key is fixed here; unlike ScheduleConfirmationView, this class has no setConfirmKey.
       return NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(), "CONFIRM_PROCEED");
   }
   
   public String getSubmitButtonTextKey() 
   {
       return submitButtonKey;        
   }
   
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
       // Up to 10 items are shown as an escaped HTML list, and 11 or more only as a count. The
       // second argument is always empty. Every item must be a String.
       if (list.size() <= 10) 
       {
           StringBuffer buffer = new StringBuffer();
           
           buffer.append( "<br><b><ul>" );
           
           Iterator iterator = list.iterator();
           
           while (iterator.hasNext()) 
           {
               String item = (String) iterator.next();
               
               buffer.append( "<li>" );
               buffer.append( escapeHtml( item ) );
               buffer.append( "</li>" );
           }
           
           buffer.append( "</ul></b>" );
           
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
   
   /*
    * @return ID of the input text area
    */
   public String getTextAreaId()
   {
       return INPUT_TEXT_AREA_ID;
   }
   
   /**
    * @return resource key of the input text area label
    */
   public String getTextAreaLabelKey()
   {
       return "JUSTIFICATION";
   }

   /**
    * @return ID of the required field validator
    */
   public String getRequiredValidatorId()
   {
       return INPUT_VALIDATOR_ID;
   }
   
   /**
    * The validator is stored under the same id that getRequiredValidatorId returns, so the page
    * can look it up by that id.
    */
   public void setPageValidator(ITIMRequiredValidator validator)
   {
       _wrapper.setAttribute( INPUT_VALIDATOR_ID, validator );
   }
   
   public String getInput()
   {
       String input = null;
       // The page is looked up under getPageName(), while the schedule getters use
       // "page.confirmation".
       AWPage page = (AWPage)_wrapper.getAttribute( getPageName() );
       if (page != null) {
           WTextArea area = (WTextArea)page.findComponentById( INPUT_TEXT_AREA_ID );
           if (area != null) {
               // The entered text is returned trimmed. The result is null when the page or the
               // text area is not found.
               input = area.getText().trim();
           }
       }
       return input;
   }
   
   /**
    * This reads the UI properties from the factory on every call. It is a separate setting from
    * the justification-required check used in set().
    */
   public static boolean isDisplayJustification()
   {
       boolean displayJustification = false;
       
       UIProperties uiprops = AbstractITIMManagerFactory.getFactory().getUIProperties();
       displayJustification = uiprops.isDisplayJustification();
       
       return displayJustification;
   }
   
   public String getMessageBoxId()
   {
       return "messagebox";
   }
   
   public ICommandListener getScheduleConfirmationPageListener()
   {
       return this.scheduleConfirmationPageListener;
   }
   
   @Override
   public void setSessionWrapper(SessionWrapper wrapper)
   {
       // The schedule fragment must share the new wrapper. Otherwise its attribute reads would
       // still go to the old session.
       super.setSessionWrapper( wrapper );
       
       // Update the wrapper in scheduleView also
       this.scheduleView.setSessionWrapper( wrapper );
   }
   
   /**
    * This escapes <, >, &, " and ' once each. For example, O'Neil & Co becomes O&#39;Neil &amp;
    * Co. Null input returns null.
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

    /**
     * This holds the key and arguments for one extra message that getConfirmationText appends. The
     * arguments array is kept as passed, not copied.
     */
    class ConfirmationData {
        String key;
        String args[];

        public ConfirmationData(String key, String[] args) {
            this.key = key;
            this.args = args;
        }

        public String getConfirmationKey() {
            return key;
        }

        public String[] getConfirmationMessageArgs() {
            return args;
        }
    }

    /**
     * This queues one more confirmation message instead of replacing the main one. Null inset
     * arrays are treated as empty. The list must be non-null and hold only Strings.
     */
    public void AddListAsMessageArg(List list, String shortListConfirmationMessageKey,
            String longListConfirmationMessageKey, String[] insetsBeforeList, String[] insetsAfterList) {

        String m_confirmationKey = null;
        String[] m_confirmationMessageArgs = null;

        String confirmProceed = NLSUtils.getLocalizedString(_locale, UIConfirmationResources.class.getName(),
                "CONFIRM_PROCEED");

        if (insetsBeforeList == null) {
            insetsBeforeList = new String[0];
        }

        if (insetsAfterList == null) {
            insetsAfterList = new String[0];
        }

        // need to know where to insert the list into the final array of
        // messages args
        int listArgIndex = insetsBeforeList.length;
        // The layout is: the before-insets, then the list slot, then the after-insets, then the
        // confirm text. For example, 2 before and 1 after give an array of 5 entries: before at 0
        // and 1, the list at 2, after at 3, and the confirm text at 4.
        int confirmIndex = insetsBeforeList.length + insetsAfterList.length + 1;

        // contract of this method says that the list will go in between the
        // pre-list message arguments
        // and the post-list arguments
        m_confirmationMessageArgs = new String[insetsBeforeList.length + insetsAfterList.length + 2];

        System.arraycopy(insetsBeforeList, 0, m_confirmationMessageArgs, 0, insetsBeforeList.length);
        // The after-insets start one past the list slot, which leaves that slot free for the list
        // or the count.
        System.arraycopy(insetsAfterList, 0, m_confirmationMessageArgs, listArgIndex + 1, insetsAfterList.length);

        if (list.size() <= 10) {
            StringBuffer listBuffer = new StringBuffer();
            listBuffer.append("<br><b><ul>");

            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) {
                String listItem = (String) listIterator.next();

                listBuffer.append("<li>");
                listBuffer.append(escapeHtml(listItem));
                listBuffer.append("</li>");
            }

            listBuffer.append("</ul></b>");

            m_confirmationMessageArgs[listArgIndex] = listBuffer.toString();
            // Both branches put the localized CONFIRM_PROCEED text in the last slot.
            m_confirmationMessageArgs[confirmIndex] = confirmProceed;
            m_confirmationKey = shortListConfirmationMessageKey;
        }
        else {
            m_confirmationKey = longListConfirmationMessageKey;
            // Above 10 items, only the count goes into the list slot; for example, 12 items give
            // "12".
            m_confirmationMessageArgs[listArgIndex] = String.valueOf(list.size());
            m_confirmationMessageArgs[confirmIndex] = confirmProceed;
        }
        
        ConfirmationData confirmationDataItem = new ConfirmationData(m_confirmationKey, m_confirmationMessageArgs);

        // the shorter constructor does not create the list
        if (confirmationData == null) {
            confirmationData = new LinkedList<ConfirmationData>();
        }

        // Items are kept in call order, and that is the order getConfirmationText renders them.
        confirmationData.add(confirmationDataItem);
    }

}
