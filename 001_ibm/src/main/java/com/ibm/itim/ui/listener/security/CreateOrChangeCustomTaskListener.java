package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.security.CreateOrChangeCustomTaskView;
import com.ibm.itim.ui.view.security.CustomTaskParameterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the create and change custom task page: parameter create, change and delete, and final
 * OK or Cancel. The action fixed at construction picks the handler.
 */
public class CreateOrChangeCustomTaskListener
extends AbstractSafeActionListener
implements ICommandListener
{
    private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) "
        + "COPYRIGHT Example Corp. 2013 The source code for this program is not "
        + "published or otherwise divested of its trade secrets, irrespective of what "
        + "has been deposited with the U.S. Copyright Office.";

    private static final long serialVersionUID = 2634350232309834657L;

    /**
     * Custom Task Parameter names
     */
    public static final String PARAMETER_NAMES = "PARAMETER_NAMES";

    //usage statuses
    public static final int CREATE = 0;
    public static final int CHANGE = 1;
    public static final int DELETE = 2;
    public static final int OK = 3;
    public static final int CANCEL = 4;
    public static final int HYPERLINK = 5;

    /**
     * Other tasks definition for the success view.
     */
    private static final String[][] SUCCESS_OTHER_TASKS=
    {
        {
            "SET_SYSTEM_SECURITY-MANAGE_CUSTOM_TASKS",
            "CONTINUE_MANAGING_CUSTOM_TASKS"
        },
        {
            "SET_SYSTEM_SECURITY-DEFINE_VIEWS",
            "ADD_CUSTOM_TASK_TO_VIEWS"
        }
    };

    /**
     * Supplies the success view's messages and receives errors when saving the task fails.
     */
    private ManageCustomTasksListener manageCustomTasksListener;

    /**
     * Create or change custom task listener constructor.
     */
    public CreateOrChangeCustomTaskListener(ManageCustomTasksListener manageCustomTasksListener,
            final int action)
    {
        super(action);
        this.manageCustomTasksListener = manageCustomTasksListener;
    }

    /**
     * Create or change custom task listener command.
     */
    @Override
    public void safeCommandPerformed()
    throws ITIMUIException
    {
        CreateOrChangeCustomTaskView view = CreateOrChangeCustomTaskView.get(sessionWrapper);

        // CHANGE and HYPERLINK share one handler. An action outside CREATE to HYPERLINK does
        // nothing and sets no forward.
        if (action == CREATE)
        {
            handleCreate(view);
        }
        else if ((action == CHANGE) || (action == HYPERLINK))
        {
            handleChange(view);
        }
        else if (action == DELETE)
        {
            handleDelete(view);
        }
        else if (action == OK)
        {
            handleOK(view);
        }
        else if (action == CANCEL)
        {
            handleCancel(view);
        }
    } // end safeCommandPerformed

    /**
     * Finds the selected parameter name for the change operation.
     * @param source the hyperlink or table from where operation is performed
     * @param tableModel the table model
     * @return the selected parameter name or null if none selected.
     */
    private String getSelectedParameterName(WComponent source,
            ItimExtendedTableModel tableModel)
    {
        String selectedParameterName = null;
        if (source instanceof WHyperlink)
        {
            // it is called from hyperlink; hence row number is stored as description of hyperlink
            String description = ((WHyperlink) source).getDescription();
            // The description must hold a decimal row index; anything else makes parseInt throw
            // NumberFormatException.
            int hyperlinkRowNumber = Integer.parseInt(description);           
            selectedParameterName = (String)tableModel.get(hyperlinkRowNumber);
        }
        else
        {
            int[] selectedModelRows = tableModel.getSelectedModelRows();
            if (selectedModelRows != null && selectedModelRows.length > 0)
            {
                // Only the first selected row is changed even when several are selected.
                int selectedParameterNameIndex = selectedModelRows[0];
                selectedParameterName = (String)tableModel.get(selectedParameterNameIndex);
            }
        }
        return selectedParameterName;
    }

    /**
     * Finds the list of selected parameter names for the  
     * delete operation.
     * @param source the hyperlink or table from where operation is performed
     * @param tableModel the table model
     * @return the list of selected parameter names, empty if none selected.
     */
    private List<String> getSelectedParameterNames(WComponent source,
            ItimExtendedTableModel tableModel)
    {
        // Never returns null; with no selected rows the list is empty and handleDelete shows no
        // confirmation.
        List<String> selectedParameterNames = new ArrayList<String>();
        int[] selectedModelRows = tableModel.getSelectedModelRows();
        if (selectedModelRows != null)
        {
            for (int i = 0; i < selectedModelRows.length; i++)
            {
                int selectedParameterNameIndex = selectedModelRows[i];
                String selectedParameterName = (String)tableModel.get(selectedParameterNameIndex);
                selectedParameterNames.add(selectedParameterName);
            }
        }
        return selectedParameterNames;
    }

    /**
     * Handle the change custom task parameter listener.
     * @param view create or change custom task view.
     */
    private void handleChange(CreateOrChangeCustomTaskView view)
    {
        WComponent source = (WComponent)ce.getSource();
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel)view.getTableModel();
        String selectedParameterName = getSelectedParameterName(source, tableModel);

        // With no row selected and no hyperlink, no forward is set.
        if (selectedParameterName != null)
        {
            CustomTask customTask = view.getCustomTask();

            String selectedParameterValue = null;
            Map<String,String> parameters = customTask.getParameters();
            // A task without parameters yields a null value, so the parameter view opens with no
            // value.
            if (parameters != null)
            {
                selectedParameterValue = parameters.get(selectedParameterName);
            }

            //show custom task parameter view in change mode
            CustomTaskParameterView customTaskParameterView = 
                new CustomTaskParameterView(sessionWrapper, locale, customTask, selectedParameterName, selectedParameterValue);             
            customTaskParameterView.set();
            setForward(ce, "/jsp/security/CustomTaskParameter.jsp");
        }
    }

    /**
     * Handle the ok custom task parameter listener.
     * @param view create or change custom task view.
     */
    private void handleOK(CreateOrChangeCustomTaskView view)
    {
        CustomTask customTask = view.getCustomTask(sessionWrapper);
        try
        {
            if (view.isNewTask())
            {
                customTask.create();
            }
            else
            {
                customTask.change();
            }
            // isNewTask is read again after create() or change(), and chooses the create or change
            // success message.
            setupSuccessView(view.isNewTask(), customTask.getId());

            setForward(ce, "/jsp/common/success.jsp");
        }
        catch (ITIMUIException e)
        {
            // A failed save is reported on the manage page through the manage listener's message
            // box.
            manageCustomTasksListener.addMessageInfoForException(e, locale);
            setForward(ce, "/jsp/security/ManageCustomTasks.jsp");
        }

        // The page attribute and the view are cleared on both the success and the failure path.
        sessionWrapper.removeAttribute("page_name_create_or_change_custom_tasks");
        view.unset();
    }

    /**
     * Set up the success view.
     * @param isNewTask whether the custom task was newly created
     * @param taskIdentifier custom task identifier
     */
    private void setupSuccessView(boolean isNewTask, String taskIdentifier)
    {
        SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_VIEWS", 
                "MANAGE_CUSTOM_TASKS");

        successView.setMessageProducer(manageCustomTasksListener);
        // The task id is the only message argument, e.g. a task with id "t1" yields the create or
        // change message filled with "t1".
        successView.setSuccessMessageKey(isNewTask ? 	"CREATE_CUSTOM_TASK" : "CHANGE_CUSTOM_TASK");
        successView.setSuccessMessageArgs(new String[]
                                                     {
            taskIdentifier
                                                     });
        successView.addOtherTasks(SUCCESS_OTHER_TASKS);
        successView.set();
    }

    /**
     * Handle the cancel custom task parameter listener.
     * @param view create or change custom task view.
     */
    private void handleCancel(CreateOrChangeCustomTaskView view)
    {
        view.unset();
        sessionWrapper.removeAttribute("page_name_create_or_change_custom_tasks");
        setForward(ce, "/jsp/security/ManageCustomTasks.jsp");
    }

    /**
     * Handle the create custom task parameter listener.
     * @param view create or change custom task view.
     */
    private void handleCreate(CreateOrChangeCustomTaskView view)
    {
        CustomTask customTask = view.getCustomTask();

        //show custom task parameter view in create mode
        CustomTaskParameterView customTaskParameterView = new CustomTaskParameterView(sessionWrapper, locale, customTask);

        customTaskParameterView.set();
        setForward(ce, "/jsp/security/CustomTaskParameter.jsp");
    }

    /**
     * Handle the delete custom task parameter listener.
     * @param view create or change custom task view.
     */
    private void handleDelete(CreateOrChangeCustomTaskView view)
    {
        WComponent source = (WComponent)ce.getSource();
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel)view.getTableModel();
        List<String> selectedParameterNames = getSelectedParameterNames(source, tableModel);

        //show confirmation view if any of the parameters is selected
        if ((selectedParameterNames != null) && (!selectedParameterNames.isEmpty()))
        {
            // The selected names are left in the session under PARAMETER_NAMES for the delete
            // confirmation to read.
            sessionWrapper.setAttribute(PARAMETER_NAMES, selectedParameterNames);

            // LinkedHashMap keeps insertion order, so DELETE is put before CANCEL.
            LinkedHashMap<String, CustomTaskParametersDeleteListener> confirmationButtons = new LinkedHashMap<String, CustomTaskParametersDeleteListener>();
            CustomTaskParametersDeleteListener deleteListener = new CustomTaskParametersDeleteListener(0);
            confirmationButtons.put("DELETE", deleteListener);
            CustomTaskParametersDeleteListener cancelListener = new CustomTaskParametersDeleteListener(1);
            confirmationButtons.put("CANCEL", cancelListener);

            ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale, "MANAGE_VIEWS", 
                    "MANAGE_CUSTOM_TASKS", confirmationButtons);

            confirmationView.clearPage();
            // The first key labels the listed names and the second key labels their count.
            confirmationView.setListAsMessageArg(selectedParameterNames, "DELETE_CUSTOM_TASK_PARAMETERS_ITEMS", "DELETE_CUSTOM_TASK_PARAMETERS_NUMBER");
            confirmationView.set();
            setForward(ce, "/jsp/common/confirmation.jsp");
        }
    }
}
