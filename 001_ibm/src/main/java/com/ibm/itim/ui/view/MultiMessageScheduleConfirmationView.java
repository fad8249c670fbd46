package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A mulitple message view preparater for schedule for later confirmation pages.
 * 
 */
public class MultiMessageScheduleConfirmationView extends ScheduleConfirmationView 
{
    /**
     * Class to store message details before ConfirmationView is created.
     */
    class ConfirmationData 
    {
        
        /**
         * Key and args are kept as passed in. The array reference is stored, not copied.
         */
        String key;

        String[] args;

        public ConfirmationData(String key, String[] args) 
        {
            this.key = key;
            this.args = args;
        }
        
        public String getConfirmationKey()
        {
            return key;
        }
        
        public String[] getConfirmationMessageArgs()
        {
            return args;
        }
        
    }

    /**
     * Store list of confirmation data items
     */
    private List<ConfirmationData> confirmationData;

    /**
     * Override for ConfirmationView.getConfirmationText, overrides method and
     * returns text for all confirmationData details passed in to this class.
     */
    @Override
    public String getConfirmationText() 
    {
        // The base confirmation message comes first. Each added item follows in the order
        // AddListAsMessageArg stored it, concatenated with no separator.
        StringBuffer returnString = new StringBuffer();

        //Add the super class details and the confirmation data
        returnString.append(NLSUtils.getLocalizedString(
                                            _locale,
                                            UIConfirmationResources.class.getName(), 
                                            super.getConfirmationKey(), 
                                            super.getConfirmationMessageArgs()));

        for (ConfirmationData confirmationDataItem : confirmationData) 
        {
            String messageString = NLSUtils.getLocalizedString(_locale,
                    UIConfirmationResources.class.getName(), confirmationDataItem
                            .getConfirmationKey(), confirmationDataItem
                            .getConfirmationMessageArgs());
            returnString.append(messageString);
        }

        return returnString.toString();
    }
    
    /**
     * Class constructor, basicaly identical to 
     * the ScheduleConfirmationView superclass consturctor.  
     * Initializes confirmationData object.
     * @param wrapper
     * @param locale
     * @param groupKey
     * @param taskKey
     * @param confirmationMessageKey
     * @param confirmationMessageArgs
     * @param submitButtonKey
     * @param submitListener
     * @param backButtonKey
     * @param backListener
     * @param customButtonKey
     * @param customListener
     * @param customButtonId
     * @param customButonEnabled
     */
    public MultiMessageScheduleConfirmationView(SessionWrapper wrapper, Locale locale, 
            String groupKey, String taskKey, 
            String confirmationMessageKey, String[] confirmationMessageArgs, 
            String submitButtonKey, ICommandListener submitListener, 
            String backButtonKey, ICommandListener backListener,
            String customButtonKey, ICommandListener customListener,
            String customButtonId, boolean customButonEnabled)
    {
        super(wrapper, locale, groupKey, taskKey, confirmationMessageKey, 
                confirmationMessageArgs, submitButtonKey, submitListener, 
                backButtonKey, backListener, customButtonKey, customListener,
                customButtonId, customButonEnabled);
       confirmationData = new LinkedList<ConfirmationData>();
    }
    
    /**
     * Method to store a list as a message argument.  Uses long and short message
     * keys depending on the size of the list.  Also inserts strings before
     * and after the list, followed by the confirm message.
     * 
     * @param list
     * @param shortListConfirmationMessageKey
     * @param longListConfirmationMessageKey
     * @param insetsBeforeList
     * @param insetsAfterList
     */
    public void AddListAsMessageArg(List list, String shortListConfirmationMessageKey,
            String longListConfirmationMessageKey, String[] insetsBeforeList,
            String[] insetsAfterList) 
    {

        // Init our parameters
        String m_confirmationKey = null;
        String[] m_confirmationMessageArgs = null;
        String confirmProceed = NLSUtils.getLocalizedString(_locale,
                UIConfirmationResources.class.getName(), "CONFIRM_PROCEED");

        // A null inserts array is treated as empty.
        if (insetsBeforeList == null) 
        {
            insetsBeforeList = new String[0];
        }
        if (insetsAfterList == null) 
        {
            insetsAfterList = new String[0];
        }

        //The list argument follows the inserts before the list,
        //and the confirm message follows the inserts after it
        int listArgIndex = insetsBeforeList.length;
        // Argument layout: inserts before, then the list, then inserts after, then the confirm
        // text. With 2 inserts before and 1 after, the array has 5 slots: inserts at 0 and 1, the
        // list at 2, the insert after at 3, and the confirm text at 4.
        int confirmIndex = insetsBeforeList.length + insetsAfterList.length + 1;

        m_confirmationMessageArgs = new String[insetsBeforeList.length
                + insetsAfterList.length + 2];

        // Copy over any arguments if there are any
        System.arraycopy(insetsBeforeList, 0, m_confirmationMessageArgs, 0,
                insetsBeforeList.length);
        System.arraycopy(insetsAfterList, 0, m_confirmationMessageArgs,
                listArgIndex + 1, insetsAfterList.length);

        // Up to 10 items are shown as a bulleted list, and 11 or more are shown only as a count.
        // An empty list gives an empty <ul>. The list must not be null and must contain only
        // Strings.
        if (list.size() <= 10) 
        {
            // Short list, limit at 10 services
            StringBuffer listBuffer = new StringBuffer();

            listBuffer.append("<br><b><ul>");
            Iterator listIterator = list.iterator();
            while (listIterator.hasNext()) 
            {
                String listItem = (String) listIterator.next();
                listBuffer.append("<li>");
                // Each item is escaped before it is placed inside the markup.
                listBuffer.append(escapeHtml(listItem));
                listBuffer.append("</li>");
            }
            listBuffer.append("</ul></b>");

            // Put the list in the message text
            m_confirmationMessageArgs[listArgIndex] = listBuffer.toString();

            m_confirmationMessageArgs[confirmIndex] = confirmProceed;

            // Set the key for short list
            m_confirmationKey = shortListConfirmationMessageKey;
        } 
        else 
        {
            // Long List
            // Set the key for long list
            m_confirmationKey = longListConfirmationMessageKey;

            // Put the number of selected services in the message text
            m_confirmationMessageArgs[listArgIndex] = String.valueOf(list.size());

            m_confirmationMessageArgs[confirmIndex] = confirmProceed;
        }

        ConfirmationData confirmationDataItem = new ConfirmationData(m_confirmationKey, m_confirmationMessageArgs);
        confirmationData.add(confirmationDataItem);

    }

    /**
     * Encodes text for display inside HTML markup.
     */
    private static String escapeHtml(String text)
    {
        // A null item makes this return null, and StringBuffer.append then writes the text "null".
        if (text == null)
        {
            return null;
        }
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Each input character is examined once, so text that is already escaped is escaped
            // again: "&lt;" becomes "&amp;lt;".
            switch (c)
            {
            case '&': escaped.append("&amp;"); break;
            case '<': escaped.append("&lt;"); break;
            case '>': escaped.append("&gt;"); break;
            case '"': escaped.append("&quot;"); break;
            case '\'': escaped.append("&#39;"); break;
            default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
