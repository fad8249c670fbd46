/*
 * Backs a sub-form listing roles with their start and end dates, plus Add and Remove buttons.
 * setValueObject turns each string into a SAPRole through the factory and loads the table through
 * reloadTable. reloadTable fills in defaultEndDate for any role without an end date and formats
 * both dates in the long style of the view's locale. setListener builds the commands and hyperlink
 * cell, set() publishes them with the listener, validator and table model into the session
 * wrapper, and unset() clears the same keys before super.unset().
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class SAPView extends SubFormView implements SimplePickerView
{
    private final static Logger LOGGER = Logger.getLogger(SAPView.class.getPackage().getName());

    public final static String URL = "/jsp/subform/SAP.jsp";

    public final static String SESSION_ID = "subform_sap_session_id";

    public final static String ID_SAP_PAGENAME = "id_sap_pagename";

    public final static String ID_SAP_ADD = "id_sap_add";

    public final static String ID_SAP_REMOVE = "id_sap_remove";

    public final static String ID_SAP_CANCEL = "id_sap_cancel";

    public final static String ID_SAP_OK = "id_sap_ok";

    public final static String ID_SAP_LISTENER = "id_sap_listener";

    public final static String LISTENER_CLASSNAME = "com.ibm.itim.ui.customizer.listeners.SAPListener";

    public final static String ID_SAP_MBOX = "id_sap_mbox";

    public final static String ID_SAP_TABLE_VALIDATOR = "id_sap_table_validator";

    public final static String ID_SAP_TABLE_MODEL = "id_sap_table_model";

    public final static String ID_SAP_CELL = "id_sap_cell";

    protected ITIMListener listener;

    protected List ccInfos = new ArrayList();

    protected List commandInfos = new ArrayList();

    protected ItimExtendedTableModel tableModel = new ItimExtendedTableModel();

    protected ITIMValidator tableValidator;

    /**
     * reloadTable writes this into every role whose end date is null, so the default becomes part
     * of the role object, not just the shown text.
     */
    protected Date defaultEndDate;

    /**
     * Field initializers run after super(wrapper) returns, so locale here is the value left by the
     * superclass constructor; the formatter is built once per view.
     */
    protected DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, locale);

    // setup information associated with table
    public SAPView(SessionWrapper wrapper)
    {
        // Three columns: role name, start date, end date; the two date cells hold formatted text,
        // not Date objects.
        super(wrapper);
        // set up table
        tableModel.addColumn(JspUtils.getText(locale, "ROLE_NAME"));
        tableModel.addColumn(JspUtils.getText(locale, "START_DATE"));
        tableModel.addColumn(JspUtils.getText(locale, "END_DATE"));
    }

    public SimplePickerView getSimplePickerView()
    {
        return this;
    }

    public Date getDefaultEndDate()
    {
        return defaultEndDate;
    }

    public void setDefaultEndDate(Date defaultEndDate)
    {
        this.defaultEndDate = defaultEndDate;
    }

    public String getPageName()
    {
        return ID_SAP_PAGENAME;
    }

    public String getSessionId()
    {
        return SESSION_ID;
    }

    public String getUrl()
    {
        return URL;
    }

    public String getInstructionKey()
    {
        return "CUSTOM_FORM_SAP_MAIN";
    }

    public String getShortTitleKey()
    {
        return "CUSTOM_FORM_SAP_MAIN";
    }

    public String getListenerClassName()
    {
        return LISTENER_CLASSNAME;
    }

    public void setListener(ITIMListener listener)
    {
        this.listener = listener;

        // Add gets enable mode 0 and Remove 1; isResultsTableCommandInfoEnabled reports only mode
        // 0 as enabled.
        CommandInfo addButton = new CommandInfo(ID_SAP_ADD, "ADD", ID_SAP_LISTENER, listener, 0);
        CommandInfo removeButton = new CommandInfo(ID_SAP_REMOVE, "REMOVE", ID_SAP_LISTENER, listener,
                                                   1);

        // Clearing keeps exactly two commands if setListener runs more than once.
        commandInfos.clear();
        commandInfos.add(addButton);
        commandInfos.add(removeButton);

        TableModelMultiSelectionListener tableListener = new TableModelMultiSelectionListener(getPageName(),
                                                                                              commandInfos);

        tableModel.addListSelectionListener(tableListener);

        // The role-name link cell uses the same listener as the buttons and is published under
        // ID_SAP_CELL by set().
        ColumnCustomizerInfo ccInfo = new ColumnCustomizerInfo(ID_SAP_CELL, "1", new HyperlinkTableCell(listener));
        ccInfos.add(ccInfo);
    }

    public void setValueObject(String[] vals)
    {
        // Clearing before the null check means a null array leaves an empty table.
        tableModel.clear();
        if (vals != null)
        {
            List sapRoles = new ArrayList();
            for (int i = 0; i < vals.length; i++)
            {
                // Roles are created in array order, so the table rows follow the order of vals.
                SAPRole sapRole = AbstractITIMManagerFactory.getFactory().createSAPRole(vals[i]);
                sapRoles.add(sapRole);
            }
            reloadTable(sapRoles);
        }
    }

    public String getOkId()
    {
        return ID_SAP_OK;
    }

    public String getOkLabelKey()
    {
        return "OK";
    }

    public String getOkListenerId()
    {
        return ID_SAP_LISTENER;
    }

    public String getCancelId()
    {
        return ID_SAP_CANCEL;
    }

    public String getBackLabelKey()
    {
        return "BACK";
    }

    public String getCancelLabelKey()
    {
        return "CANCEL";
    }

    public String getCancelListenerId()
    {
        return ID_SAP_LISTENER;
    }

    public void set()
    {
        super.set();
        // setListener must have run first, or a null listener is stored and the command and cell
        // loops publish nothing.
        wrapper.setAttribute(ID_SAP_LISTENER, listener);
        wrapper.setAttribute(ID_SAP_TABLE_VALIDATOR, tableValidator);
        wrapper.setAttribute(ID_SAP_TABLE_MODEL, tableModel);

        // Both commands share ID_SAP_LISTENER, so this loop stores the same listener under one key
        // twice.
        List commandInfos = getCommandInfos();
        for (int i = 0; i < commandInfos.size(); i++)
        {
            CommandInfo commandInfo = (CommandInfo) commandInfos.get(i);
            wrapper.setAttribute(commandInfo.getCommandListenerId(), commandInfo.getCommandListener());
        }
        List ccInfos = getColumnCustomizerInfos();
        for (int i = 0; i < ccInfos.size(); i++)
        {
            ColumnCustomizerInfo ccInfo = (ColumnCustomizerInfo) ccInfos.get(i);
            LOGGER.finest("SETTING " + ccInfo.getCellScopeId() + " to " + ccInfo.getLinkCell());
            wrapper.setAttribute(ccInfo.getCellScopeId(), ccInfo.getLinkCell());
        }
    }

    public void unset()
    {
        // Subclass keys are cleared before super.unset(), mirroring set(), which calls super.set()
        // first.
        wrapper.setAttribute(ID_SAP_LISTENER, null);
        wrapper.setAttribute(ID_SAP_TABLE_VALIDATOR, null);
        wrapper.setAttribute(ID_SAP_TABLE_MODEL, null);

        List commandInfos = getCommandInfos();
        for (int i = 0; i < commandInfos.size(); i++)
        {
            CommandInfo commandInfo = (CommandInfo) commandInfos.get(i);
            wrapper.setAttribute(commandInfo.getCommandListenerId(), null);
        }
        List ccInfos = getColumnCustomizerInfos();
        for (int i = 0; i < ccInfos.size(); i++)
        {
            ColumnCustomizerInfo ccInfo = (ColumnCustomizerInfo) ccInfos.get(i);
            wrapper.setAttribute(ccInfo.getCellScopeId(), null);
        }
        super.unset();
    }

    public int getTableModelSelection()
    {
        return 2;
    }

    public List getColumnCustomizerInfos()
    {
        return ccInfos;
    }

    public List getCommandInfos()
    {
        return commandInfos;
    }

    public String getDescriptionArgsId()
    {
        return "empty";
    }

    public String getDescriptionKey()
    {
        return getInstructionKey();
    }

    public String getErrorMessageKey()
    {
        return null;
    }

    public String getMessageBoxId()
    {
        return ID_SAP_MBOX;
    }

    public String getSimpleValidatorId()
    {
        return ID_SAP_TABLE_VALIDATOR;
    }

    public String getTableModelId()
    {
        return ID_SAP_TABLE_MODEL;
    }

    public String isResultsTableCommandInfoEnabled(CommandInfo commandInfo)
    {
        // any "always enabled" commands should be enabled
        boolean alwaysEnabled = (commandInfo.getEnableMode() == 0);
        return String.valueOf(alwaysEnabled);
    }

    public void refreshTable()
    {
        // The copy is needed because reloadTable clears the model before walking the collection.
        Collection data = (Collection) tableModel.getAllObjects().clone();
        this.reloadTable(data);
    }

    public void reloadTable(Collection data)
    {
        tableModel.clear();
        for (Iterator iter = data.iterator(); iter.hasNext();)
        {
            SAPRole sapRole = (SAPRole) iter.next();

            // if the end date is not set, use the default end date
            if (sapRole.getEndDate() == null)
            {
                // Because the role itself is changed, a later refreshTable after setDefaultEndDate
                // keeps the old filled-in value; only roles still without an end date pick up a
                // new default.
                sapRole.setEndDate(defaultEndDate);
            }

            // Each element must be a SAPRole; both dates go through formatDate, and the role is
            // kept as the row object.
            tableModel.addRow(new Object[] {
                sapRole.getName(), formatDate(sapRole.getStartDate()), formatDate(sapRole.getEndDate())
            }, sapRole);
        }
    }

    private String formatDate(Date date)
    {
        // Uses the one shared formatter made at construction, so every date in the table has the
        // same style and locale.
        return dateFormatter.format(date);
    }
}
