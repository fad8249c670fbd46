/*
 * Backs a sub-form with a table of system-alias and user-name mappings and Add and Remove buttons.
 * setValueObject turns each string into a SAPUMDMapping through the factory and fills the table
 * through reloadTable, each row keeping its mapping object next to the display cells. setListener
 * must run before set(), because it builds the command list and hyperlink cell that set()
 * publishes. set() puts the listener, validator, table model, command listeners and link cells
 * into the session wrapper under fixed ids, and unset() clears the same keys before calling
 * super.unset().
 */
package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SAPUMDMapping;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class SAPUMDView extends SubFormView implements SimplePickerView
{
    /**
     * Loggers are looked up by name, so this one is the package-wide logger; here it only traces
     * link cells at finest level in set().
     */
    private final static Logger LOGGER = Logger.getLogger(SAPUMDView.class.getPackage().getName());

    public final static String URL = "/jsp/subform/SAPUMD.jsp";

    public final static String SESSION_ID = "subform_sapumd_session_id";

    public final static String ID_SAPUMD_PAGENAME = "id_sapumd_pagename";

    public final static String ID_SAPUMD_ADD = "id_sapumd_add";

    public final static String ID_SAPUMD_REMOVE = "id_sapumd_remove";

    public final static String ID_SAPUMD_CANCEL = "id_sapumd_cancel";

    public final static String ID_SAPUMD_OK = "id_sapumd_ok";

    public final static String ID_SAPUMD_LISTENER = "id_sapumd_listener";

    public final static String LISTENER_CLASSNAME = "com.ibm.itim.ui.customizer.listeners.SAPUMDListener";

    public final static String ID_SAPUMD_MBOX = "id_sapumd_mbox";

    public final static String ID_SAPUMD_TABLE_VALIDATOR = "id_sapumd_table_validator";

    public final static String ID_SAPUMD_TABLE_MODEL = "id_sapumd_table_model";

    public final static String ID_SAPUMD_CELL = "id_sapumd_cell";

    protected ITIMListener listener;

    protected List ccInfos = new ArrayList();

    /**
     * Holds exactly the Add and Remove commands after setListener; set() and unset() walk it to
     * publish or clear their listeners.
     */
    protected List commandInfos = new ArrayList();

    /**
     * Two display columns, system alias then user name; each row also carries its SAPUMDMapping as
     * the row object.
     */
    protected ItimExtendedTableModel tableModel = new ItimExtendedTableModel();

    protected ITIMValidator tableValidator;

    // setup information associated with table
    public SAPUMDView(SessionWrapper wrapper)
    {
        super(wrapper);
        // set up table
        tableModel.addColumn(JspUtils.getText(locale, "SYSTEM_ALIAS"));
        tableModel.addColumn(JspUtils.getText(locale, "USER_NAME"));
    }

    public SimplePickerView getSimplePickerView()
    {
        return this;
    }

    public String getPageName()
    {
        return ID_SAPUMD_PAGENAME;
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
        return "CUSTOM_FORM_SAPUMD_MAIN";
    }

    public String getShortTitleKey()
    {
        return "CUSTOM_FORM_SAPUMD_MAIN";
    }

    public String getListenerClassName()
    {
        return LISTENER_CLASSNAME;
    }

    public void setListener(ITIMListener listener)
    {
        this.listener = listener;

        // The last argument is the enable mode: isResultsTableCommandInfoEnabled maps Add's 0 to
        // "true" and Remove's 1 to "false".
        CommandInfo addButton = new CommandInfo(ID_SAPUMD_ADD, "ADD", ID_SAPUMD_LISTENER, listener, 0);
        CommandInfo removeButton = new CommandInfo(ID_SAPUMD_REMOVE, "REMOVE", ID_SAPUMD_LISTENER,
                                                   listener, 1);

        // Clearing first keeps the list at two commands even if setListener is called again.
        commandInfos.clear();
        commandInfos.add(addButton);
        commandInfos.add(removeButton);

        TableModelMultiSelectionListener tableListener = new TableModelMultiSelectionListener(getPageName(),
                                                                                              commandInfos);

        tableModel.addListSelectionListener(tableListener);

        // The link cell is built on the same listener as the buttons; set() stores it in the
        // session under ID_SAPUMD_CELL.
        ColumnCustomizerInfo ccInfo = new ColumnCustomizerInfo(ID_SAPUMD_CELL, "1", new HyperlinkTableCell(listener));
        ccInfos.add(ccInfo);
    }

    public void setValueObject(String[] vals)
    {
        // The table is emptied before the null check, so a null array leaves an empty table rather
        // than stale rows.
        tableModel.clear();
        if (vals != null)
        {
            List sapMappings = new ArrayList();
            for (int i = 0; i < vals.length; i++)
            {
                // Each string becomes one mapping, in array order, so rows appear in the order of
                // vals.
                SAPUMDMapping sapMapping = AbstractITIMManagerFactory.getFactory().createSAPUMDMapping(vals[i]);
                sapMappings.add(sapMapping);
            }
            reloadTable(sapMappings);
        }
    }

    public String getOkId()
    {
        return ID_SAPUMD_OK;
    }

    public String getOkLabelKey()
    {
        return "OK";
    }

    public String getOkListenerId()
    {
        return ID_SAPUMD_LISTENER;
    }

    public String getCancelId()
    {
        return ID_SAPUMD_CANCEL;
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
        return ID_SAPUMD_LISTENER;
    }

    public void set()
    {
        super.set();
        // These values come from setListener and the fields; calling set() before setListener
        // stores a null listener and publishes no commands or cells.
        wrapper.setAttribute(ID_SAPUMD_LISTENER, listener);
        wrapper.setAttribute(ID_SAPUMD_TABLE_VALIDATOR, tableValidator);
        wrapper.setAttribute(ID_SAPUMD_TABLE_MODEL, tableModel);

        // Both commands use ID_SAPUMD_LISTENER, so the same key is written twice with the same
        // listener.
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
        // Clears the subclass keys first and calls super.unset() last, the reverse of set(), which
        // calls super.set() first.
        wrapper.setAttribute(ID_SAPUMD_LISTENER, null);
        wrapper.setAttribute(ID_SAPUMD_TABLE_VALIDATOR, null);
        wrapper.setAttribute(ID_SAPUMD_TABLE_MODEL, null);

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
        return ID_SAPUMD_MBOX;
    }

    public String getSimpleValidatorId()
    {
        return ID_SAPUMD_TABLE_VALIDATOR;
    }

    public String getTableModelId()
    {
        return ID_SAPUMD_TABLE_MODEL;
    }

    public String isResultsTableCommandInfoEnabled(CommandInfo commandInfo)
    {
        // any "always enabled" commands should be enabled
        boolean alwaysEnabled = (commandInfo.getEnableMode() == 0);
        return String.valueOf(alwaysEnabled);
    }

    public void refreshTable()
    {
        // A copy is taken because reloadTable clears the model before it iterates over the data it
        // is given.
        Collection data = (Collection) tableModel.getAllObjects().clone();
        this.reloadTable(data);
    }

    public void reloadTable(Collection data)
    {
        // Every element must be a SAPUMDMapping or the cast fails; the row shows alias and user
        // name and keeps the mapping as its object.
        tableModel.clear();
        for (Iterator iter = data.iterator(); iter.hasNext();)
        {
            SAPUMDMapping sapMapping = (SAPUMDMapping) iter.next();

            tableModel.addRow(new Object[] {
                sapMapping.getSystemAlias(), sapMapping.getUsername()
            }, sapMapping);
        }
    }
}
