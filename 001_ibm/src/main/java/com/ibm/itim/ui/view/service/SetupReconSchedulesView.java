/*
 * Backs the page where a service's reconciliation schedules are listed, created, changed and
 * deleted, and where a yes/no policy-checking option is chosen before submit or cancel. The
 * constructor builds five listeners bound to this view, the schedule table with its columns and
 * selection commands, and the radio model, and records each under its element id in
 * sessionObjects. set() copies those entries and the view itself into the session, and clearPage()
 * removes them again. setServiceInstance() must be called before the instruction getters, since
 * getInstructionKey() reads the service.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.service.ReconScheduleChangeListener;
import com.ibm.itim.ui.listener.service.ReconScheduleCreateListener;
import com.ibm.itim.ui.listener.service.ReconScheduleDeleteListener;
import com.ibm.itim.ui.listener.service.ReconSetupCancelListener;
import com.ibm.itim.ui.listener.service.ReconSetupSubmitListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The view bean for setup recon schedules page.
 *
 */
public class SetupReconSchedulesView
{
    /**
     * Holds two entries, yes at index 0 and no at index 1; the constructor selects yes.
     */
    private DefaultExtendedListModel radioCheckPolicyModel = new DefaultExtendedListModel();
    /**
     * Gets three columns: name, schedule and description. Change links are attached through a
     * column customizer.
     */
    private ItimExtendedTableModel tableModelTableSetupRecon = new ItimExtendedTableModel();
    private Service service; //the {@link Service} that this page is running for.

    //Event handlers
    protected ITIMListener reconScheduleChangeListener;
    protected ITIMListener reconScheduleCreateListener;
    protected ITIMListener reconScheduleDeleteListener;
    protected ITIMListener reconSetupCancelListener;
    protected ITIMListener reconSetupSubmitListener;
    /**
     * Column customizations for the table; the constructor adds one for the change-link cell.
     */
    protected List tableTableSetupReconCustomizerInfos = new ArrayList();
    private ArrayList reconUnitList = new ArrayList();
    protected Locale locale;
    /**
     * Maps element id to session object. It is filled only in the constructor and read by set()
     * and clearPage(), so an object missing here is never put into or taken out of the session by
     * them.
     */
    protected Map sessionObjects = new HashMap();
    protected SessionWrapper sessionWrapper;
    /**
     * Built once in the constructor for the view's locale.
     */
    protected String titleTitleSetupReconTable;
    /**
     * Null until setInstructionArgs() is called; getInstruction() chooses its lookup by whether
     * this is null.
     */
    private String[] instructionArgs;

    public static final String ID_PAGE_SETUP_RECON_CANCEL = "id_page_setup_recon_cancel";
    public static final String ID_PAGE_SETUP_RECON_CHANGE = "id_page_setup_recon_change";
    public static final String ID_PAGE_SETUP_RECON_CHANGE_CELL = "id_page_setup_recon_change_cell";
    public static final String ID_PAGE_SETUP_RECON_CREATE = "id_page_setup_recon_create";
    public static final String ID_PAGE_SETUP_RECON_DELETE = "id_page_setup_recon_delete";
    public static final String ID_PAGE_SETUP_RECON_MESSAGE_BOX_RECON_SCHEDULE = "id_page_setup_recon_message_box_recon_schedule";
    public static final String ID_PAGE_SETUP_RECON_MESSAGE_BOX_SCHEDULE_SUCCESS = "id_page_setup_recon_message_box_schedule_success";
    public static final String ID_PAGE_SETUP_RECON_RADIO_CHECK_POLICY = "id_page_setup_recon_radio_check_policy";
    public static final String ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CHANGE_LISTENER = "id_page_setup_recon_recon_schedule_change_listener";
    public static final String ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CREATE_LISTENER = "id_page_setup_recon_recon_schedule_create_listener";
    public static final String ID_PAGE_SETUP_RECON_RECON_SCHEDULE_DELETE_LISTENER = "id_page_setup_recon_recon_schedule_delete_listener";
    public static final String ID_PAGE_SETUP_RECON_RECON_SETUP_CANCEL_LISTENER = "id_page_setup_recon_recon_setup_cancel_listener";
    public static final String ID_PAGE_SETUP_RECON_RECON_SETUP_SUBMIT_LISTENER = "id_page_setup_recon_recon_setup_submit_listener";
    public static final String ID_PAGE_SETUP_RECON_SUBMIT = "id_page_setup_recon_submit";
    public static final String ID_PAGE_SETUP_RECON_TABLE_SETUP_RECON = "id_page_setup_recon_table_setup_recon";
    /**
     * Returned by getPageName() and passed to the table's selection listener.
     */
    public static final String ID_PAGE_SETUP_RECON_PAGE = "id_service_page_setup_recon";

    /**
     * This key is not the page name; set() stores the view under it and clearPage() removes it.
     */
    public static final String SESSION_ID = "service_page_setup_recon";
    public static final String URL = "/jsp/service/setup_recon_schedules.jsp";

    /**
     * Construct instance.
     * @param wrapper session wrapper.
     * @param locale locale for this;
     */
    public SetupReconSchedulesView(SessionWrapper wrapper, Locale locale)
    {
        sessionWrapper = wrapper;
        this.locale = locale;
        // Each listener receives this view, so all of them act on the same models and service that
        // the page shows.
        reconSetupCancelListener = new ReconSetupCancelListener(this);
        reconSetupSubmitListener = new ReconSetupSubmitListener(this);
        reconScheduleDeleteListener = new ReconScheduleDeleteListener(this);
        reconScheduleChangeListener = new ReconScheduleChangeListener(this);
        reconScheduleCreateListener = new ReconScheduleCreateListener(this);

        final String titleTitleSetupReconTable1 = JspUtils.getPortfolio(locale, "MANAGE_SERVICES");
        final String titleTitleSetupReconTable2 = JspUtils.getPortfolio(locale, "SETUP_RECON");
        // The title is built from nested arrow joins: the manage-services portfolio text, then
        // setup-recon, then the setup-recon-table title.
        final String titleTitleSetupReconTable3 = JspUtils.getArrowed(locale, titleTitleSetupReconTable1, titleTitleSetupReconTable2);
        titleTitleSetupReconTable = JspUtils.getArrowed(locale, titleTitleSetupReconTable3, JspUtils.getTitle(locale, "SETUP_RECON_TABLE"));
        // The table model is stored under the table id so that set() places it in the session for
        // the page.
        sessionObjects.put(ID_PAGE_SETUP_RECON_TABLE_SETUP_RECON, tableModelTableSetupRecon);
        tableModelTableSetupRecon.addColumn(JspUtils.getText(locale, "NAME"));
        // The change cell links to the change listener. It is registered both as a column
        // customization and as a session object under its cell id.
        HyperlinkTableCell cellCHANGE = new HyperlinkTableCell(reconScheduleChangeListener);
        cellCHANGE.setName(ID_PAGE_SETUP_RECON_CHANGE);
        tableTableSetupReconCustomizerInfos.add(new ColumnCustomizerInfo(ID_PAGE_SETUP_RECON_CHANGE_CELL, "1", cellCHANGE, "145"));
        sessionObjects.put(ID_PAGE_SETUP_RECON_CHANGE_CELL, cellCHANGE);
        tableModelTableSetupRecon.addColumn(JspUtils.getText(locale, "RECON_TABLE_SCHEDULE_COLUMN"));
        tableModelTableSetupRecon.addColumn(JspUtils.getText(locale, "RECON_TABLE_DESCRIPTION_COLUMN"));
        // The create, change and delete commands go to a multi-selection listener keyed by this
        // page's name, which is attached to the table's selection events; the integer arguments
        // are passed through as written.
        CommandInfo[] commandInfosTableSetupRecon = new CommandInfo[3];
        commandInfosTableSetupRecon[0] = new CommandInfo(ID_PAGE_SETUP_RECON_CREATE, null, null, 0);
        commandInfosTableSetupRecon[1] = new CommandInfo(ID_PAGE_SETUP_RECON_CHANGE, null, null, 2);
        commandInfosTableSetupRecon[2] = new CommandInfo(ID_PAGE_SETUP_RECON_DELETE, null, null, 1);
        TableModelMultiSelectionListener modelSelectionListener = new TableModelMultiSelectionListener(getPageName(), commandInfosTableSetupRecon);
        tableModelTableSetupRecon.addListSelectionListener(modelSelectionListener);

        radioCheckPolicyModel.addElement(JspUtils.getText(locale, "YES"));
        radioCheckPolicyModel.addElement(JspUtils.getText(locale, "NO"));
        // Selecting index 0 makes yes the default policy-check choice.
        radioCheckPolicyModel.setSelectionInterval(0, 0, null);
        sessionObjects.put(ID_PAGE_SETUP_RECON_RADIO_CHECK_POLICY, radioCheckPolicyModel);
        // Each listener is stored under its own id so the page can reach it once set() has run.
        sessionObjects.put(ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CREATE_LISTENER, reconScheduleCreateListener);
        sessionObjects.put(ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CHANGE_LISTENER, reconScheduleChangeListener);
        sessionObjects.put(ID_PAGE_SETUP_RECON_RECON_SCHEDULE_DELETE_LISTENER, reconScheduleDeleteListener);
        sessionObjects.put(ID_PAGE_SETUP_RECON_RECON_SETUP_SUBMIT_LISTENER, reconSetupSubmitListener);
        sessionObjects.put(ID_PAGE_SETUP_RECON_RECON_SETUP_CANCEL_LISTENER, reconSetupCancelListener);
    }

    public String getPageName()
    {
        return ID_PAGE_SETUP_RECON_PAGE;
    }

    public String getMessageBoxScheduleSuccessId()
    {
        return ID_PAGE_SETUP_RECON_MESSAGE_BOX_SCHEDULE_SUCCESS;
    }

    public String getTitleSetupReconTableTitle()
    {
        return titleTitleSetupReconTable;
    }

    /**
     * Set the arguments to be used while formatting the instruction
     * @param args the arguments
     */
    public void setInstructionArgs(String[] args)
    {
        instructionArgs = args;
    }

    public String getInstructionKey()
    {
        // A null service here throws a NullPointerException, so setServiceInstance() must run
        // before this or getInstruction(). A manually connected service gets its own instruction
        // key.
        if (service.isManualConnected())
        {
            return "SETUP_RECON_MANUAL_CONNECTED_SERVICE";
        }

        return "SETUP_RECON_TABLE";
    }

    public String getInstruction()
    {
        String instructions = null;
        if (instructionArgs != null)
        {
            // With arguments, the key is formatted against the UIInstructionResources bundle;
            // otherwise the plain instruction for the key is looked up.
            instructions = NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(), getInstructionKey(), instructionArgs);
        }
        else
        {
            instructions = NLSUtils.getInstruction(locale, getInstructionKey());
        }
        return instructions;
    }

    /**
     * Returns the resource key, not localized text.
     */
    public String getPolicyCheckInstruction()
    {
        return "POLICY_CHECKING";
    }

    public String getMessageBoxReconScheduleId()
    {
        return ID_PAGE_SETUP_RECON_MESSAGE_BOX_RECON_SCHEDULE;
    }

    public List getTableTableSetupReconCustomizerInfos()
    {
        return tableTableSetupReconCustomizerInfos;
    }

    public ArrayList getReconUnitList()
    {
        return reconUnitList;
    }

    /**
     * Replaces the list reference; getReconUnitList() returns that same reference.
     */
    public void setReconUnitList(ArrayList list)
    {
        this.reconUnitList = list;
    }

    public ItimExtendedTableModel getTableModelTableSetupRecon()
    {
        return tableModelTableSetupRecon;
    }

    public String getTableModelTableSetupReconId()
    {
        return ID_PAGE_SETUP_RECON_TABLE_SETUP_RECON;
    }

    /**
     * The create button's id and its name are the same string.
     */
    public String getCREATEId()
    {
        return ID_PAGE_SETUP_RECON_CREATE;
    }
    public String getReconScheduleCreateListenerId()
    {
        return ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CREATE_LISTENER;
    }

    public String getCREATELabelKey()
    {
        return "CREATE";
    }

    public String getCREATEName()
    {
        return ID_PAGE_SETUP_RECON_CREATE;
    }


    public String getCHANGEId()
    {
        return ID_PAGE_SETUP_RECON_CHANGE;
    }
    public String getReconScheduleChangeListenerId()
    {
        return ID_PAGE_SETUP_RECON_RECON_SCHEDULE_CHANGE_LISTENER;
    }

    public String getCHANGELabelKey()
    {
        return "CHANGE";
    }

    public String getCHANGEName()
    {
        return ID_PAGE_SETUP_RECON_CHANGE;
    }

    public String getDELETEId()
    {
        return ID_PAGE_SETUP_RECON_DELETE;
    }
    public String getReconScheduleDeleteListenerId()
    {
        return ID_PAGE_SETUP_RECON_RECON_SCHEDULE_DELETE_LISTENER;
    }

    public String getDELETELabelKey()
    {
        return "DELETE";
    }

    public String getDELETEName()
    {
        return ID_PAGE_SETUP_RECON_DELETE;
    }

    public String getPolicyCheckingTitle()
    {
        return JspUtils.getTitle(locale, "POLICY_CHECKING");
    }

    public DefaultExtendedListModel getRadioCheckPolicyModel()
    {
        return radioCheckPolicyModel;
    }

    /**
     * true selects yes (index 0) and false selects no (index 1). The model is then written
     * straight into the session under its id, so no further set() is needed for the change to
     * reach the page.
     */
    public void setReconCheckPolicyOption(boolean policyCheck)
    {
        DefaultExtendedListModel listModel = getRadioCheckPolicyModel();
        if (policyCheck)
        {
            listModel.setSelectionInterval(0, 0, null);
        }
        else
        {
            listModel.setSelectionInterval(1, 1, null);
        }
        sessionWrapper.setAttribute(ID_PAGE_SETUP_RECON_RADIO_CHECK_POLICY, listModel);
    }

    public String getRadioCheckPolicyModelId()
    {
        return ID_PAGE_SETUP_RECON_RADIO_CHECK_POLICY;
    }

    public String getRadioCheckPolicyLabelKey()
    {
        return "RECON_CHECK_POLICY";
    }

    public int getRadioCheckPolicySelectedIndex()
    {
        // With the single-index selections made in this class, 0 means yes and 1 means no.
        return radioCheckPolicyModel.getMinSelectionIndex();
    }

    public String getSUBMITId()
    {
        return ID_PAGE_SETUP_RECON_SUBMIT;
    }
    public String getReconSetupSubmitListenerId()
    {
        return ID_PAGE_SETUP_RECON_RECON_SETUP_SUBMIT_LISTENER;
    }

    public String getSUBMITLabelKey()
    {
        return "OK";
    }

    public String getSUBMITName()
    {
        return ID_PAGE_SETUP_RECON_SUBMIT;
    }

    public String getCANCELId()
    {
        return ID_PAGE_SETUP_RECON_CANCEL;
    }
    public String getReconSetupCancelListenerId()
    {
        return ID_PAGE_SETUP_RECON_RECON_SETUP_CANCEL_LISTENER;
    }

    public String getCANCELLabelKey()
    {
        return "CANCEL";
    }

    public String getCANCELName()
    {
        return ID_PAGE_SETUP_RECON_CANCEL;
    }

    /**
     * Clear this page from the session
     */
    public void clearPage()
    {
        // This removes the entry under the page name, and the entries written by set() under
        // SESSION_ID and the element ids.
        sessionWrapper.removeAttribute(getPageName());
        sessionWrapper.removeAttribute(SESSION_ID);
        for (Iterator it = sessionObjects.keySet().iterator(); it.hasNext();)
        {
            // Every id collected in sessionObjects is removed as well, matching what set() added.
            sessionWrapper.removeAttribute((String)it.next());
        }
    }

    /**
     * Set the {@link Service} object to be used in this page.
     * @param service {@link Service} instance to be used in this page.
     */
    public void setServiceInstance(Service service)
    {
        // Required before getInstructionKey() or getInstruction() is called.
        this.service = service;
    }

    /**
     * The {@link Service} object that this page is responsible for.
     * @return {@link Service} instance.
     */
    public Service getServiceInstance()
    {
        return service;
    }

    /**
     * Set this instance in the session wrapper.
     */
    public void set()
    {
        // Copies each collected model, cell and listener into the session under its id; calling
        // this again overwrites the same keys.
        for (Iterator it = sessionObjects.keySet().iterator(); it.hasNext();)
        {
            final String id = (String)it.next();
            sessionWrapper.setAttribute(id, sessionObjects.get(id));
        }
        // The view itself goes under SESSION_ID, which differs from the page name returned by
        // getPageName().
        sessionWrapper.setAttribute(SESSION_ID, this);
    }
}
