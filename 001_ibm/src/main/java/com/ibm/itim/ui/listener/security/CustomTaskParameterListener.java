package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.security.CreateOrChangeCustomTaskView;
import com.ibm.itim.ui.view.security.CustomTaskParameterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles OK and Cancel on the single custom task parameter page and returns to the create or
 * change custom task page.
 */
public class CustomTaskParameterListener 
    extends AbstractSafeActionListener
    implements ICommandListener
{
    private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) "
            + "COPYRIGHT Example Corp. 2013 The source code for this program is not "
            + "published or otherwise divested of its trade secrets, irrespective of what "
            + "has been deposited with the U.S. Copyright Office.";
	
    private static final long serialVersionUID = 1091773992345428221L;
    //actions
    public static final int OK = 0;
    public static final int CANCEL = 1;
    
    /**
     * Create or change custom task parameter granting item listener constructor.
     */
    public CustomTaskParameterListener(final int action)
    {
        super(action);
    }
   
    /**
     * Create or change custom task parameter granting item listener command.
     */
    @Override
    public void safeCommandPerformed()
        throws ITIMUIException
    {
    	CustomTaskParameterView view = CustomTaskParameterView.get(sessionWrapper);

        if (action == OK)
        {
            handleOK(view);
        }  
        else if (action == CANCEL)
        {
            handleCancel(view);
	    }  
    } // end safeCommandPerformed
    
    /**
     * Handle the cancel custom task parameter granting item listener.
     * @param view custom task parameter view.
     */
    private void handleCancel(CustomTaskParameterView view)
    {
        view.unset();
        sessionWrapper.removeAttribute("page_name_custom_task_parameter");
        setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");
    }  
    
    /**
     * Handle the ok custom task parameter granting item listener.
     * @param view custom task parameter view.
     */
    private void handleOK(CustomTaskParameterView view)
    {
        CustomTask customTask = view.getCustomTask();
        Map<String, String> parameters = customTask.getParameters();
        // A task without parameters gets a new map, which setParameters later stores on the task.
        if (parameters == null)
        {
            parameters = new HashMap<String, String>();
        }

        String pageName = view.getPageName();
        // The parameter page is kept in the session under the view's page name; the field ids
        // below are looked up on it.
        AWPage page = (AWPage) sessionWrapper.getAttribute(pageName);

        //get a reference to the name text field
        String valueId = view.getParameterNameId();
        WTextEntry parameterNameTextEntry = (WTextEntry) page
                .findComponentById(valueId);
        String parameterName = parameterNameTextEntry.getText();
        if (parameterName != null)
        {
            // Leading and trailing spaces are dropped, so " a " and "a" name the same parameter.
            parameterName = parameterName.trim();
        }

        //final check to see if we are overwriting
        String originalParameterName = view.getParameterName();
        // A duplicate name is rejected unless it is the name being edited. With a null original
        // name, any existing key is rejected.
        if (!parameterName.equals(originalParameterName) && parameters.containsKey(parameterName))   
        {
            WMessageBox messageBox = (WMessageBox) page.findComponentById("message.box[id_custom_task_parameter_view]");
            MessageInfo messageInfo = new MessageInfo(
                    locale,
                    "ERROR_CUSTOM_TASK_PARAMETER_ALREADY_EXISTS",
                    UIMessageResources.class.getName(),
                    getTmsId("ERROR_CUSTOM_TASK_PARAMETER_ALREADY_EXISTS"),
                    1,
                    0,
                    new Object[] {parameterName},
                    false);
            // On a duplicate, the view is not unset and no forward is set.
            messageBox.addMessage(messageInfo);     
        }
        else
        {
            if (originalParameterName != null)
            {
                // The old key is removed first, so a rename leaves no stale entry; keeping the
                // same name removes and re-adds it.
                parameters.remove(originalParameterName);
            }

            //get value from text entry
            String parameterValueId = view.getParameterValueId();
            WTextEntry parameterValueTextEntry = (WTextEntry) page
                    .findComponentById(parameterValueId);
            String parameterValue = parameterValueTextEntry.getText();
            if (parameterName != null)
            {
                parameterName = parameterName.trim();
            }

            //put value and add update custom task
            parameters.put(parameterName, parameterValue);
            customTask.setParameters(parameters);
            
            // notify user if trying to edit params of existing custom task
            // that further work must be done to actually save changes
            CreateOrChangeCustomTaskView createOrChangeCustomTaskView = CreateOrChangeCustomTaskView.get(sessionWrapper);
            // For an existing task the edit is held only in memory until the task's own OK, so
            // that page gets an info message.
            if (!createOrChangeCustomTaskView.isNewTask())
            {
                // grab reference to create/change custom task view
                String createOrChangeCustomTaskPageName = createOrChangeCustomTaskView.getPageName();
                AWPage createOrChangeCustomTaskPage = (AWPage) sessionWrapper.getAttribute(createOrChangeCustomTaskPageName);

                // add an info message indicating more work is needed to save custom task parameters
                WMessageBox messageBox = (WMessageBox) createOrChangeCustomTaskPage.findComponentById("message.box[id_create_or_change_custom_task_view]");
                MessageInfo messageInfo = new MessageInfo(
                        locale,
                        "INFO_CUSTOM_TASK_PARAMETERS_TO_BE_SAVED",
                        UIMessageResources.class.getName(),
                        getTmsId("INFO_CUSTOM_TASK_PARAMETERS_TO_BE_SAVED"),
                        3,
                        0,
                        null,
                        false);
                messageBox.addMessage(messageInfo);     
            }
            
            // update the task's parameters table model
            createOrChangeCustomTaskView.refreshParametersTableModel();
            
            view.unset();
            sessionWrapper.removeAttribute("page_name_custom_task_parameter");
            setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");
        }
    }  
    
} // end class CustomTaskParameterListener
