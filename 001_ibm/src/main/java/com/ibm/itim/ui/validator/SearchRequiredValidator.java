package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a missing search query and hides the search layout.
 *
 */
public class SearchRequiredValidator extends ITIMRequiredValidator
{

    private static final String copyright =
        "Example Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2005 The source code for this program is "
            + "not published or otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * ID of the layout hidden when the search query is missing.
     */
    public static final String ID_LAYOUT_SEARCH = "layout.search";

    /**
     * Lists errors which arise from calling {@link #isValid(TriggerContext, WComponent, Object)}.
     *
     * @param tc the trigger context
     * @param comp Message was triggered for this component.
     * @param newValue new value of the component (not used)
     * @return a list holding a single MessageInfo
     */
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue)
    {
        // Hiding the layout is a side effect of building the messages, so it happens every time
        // they are requested.
        hideSearchLayout(comp);
        
        List messageInfos = new ArrayList();
        MessageInfo messageInfo;

        messageInfo = new MessageInfo(tc.getLocale(), "SEARCH_QUERY_REQUIRED",
            UIMessageResources.class.getName(), super.getTmsId("SEARCH_QUERY_REQUIRED"),
            1, 0, null, false);
        messageInfos.add(messageInfo);

        return (messageInfos);
    }
    
    /**
     * Looks up the search layout in the enclosing form and hides it. If no such layout exists,
     * nothing is changed.
     */
    private void hideSearchLayout(WComponent component)
    {
    	WForm form = AWInputComponent.findParentWForm(component);
    	
    	WComponent searchLayout = form.findComponentById(ID_LAYOUT_SEARCH);
    	
    	if (searchLayout != null)
    		searchLayout.setVisible(false);
    }
}
