/*
 * Builds and holds the state for the reconcile-now query selection page. This covers a radio group
 * with three query options, a single-selection table of existing reconciliations, a support-data
 * checkbox, a search-filter validator, a return-attribute validator and a dual list of attributes.
 * The constructor creates each model, validator and listener and stages it in sessionObjects under
 * a page id. set later builds the attribute lists from availableAttributes, copies every staged
 * entry into the session, and then stores the view itself under SESSION_ID. Because set reads
 * availableAttributes, setAvailableAttributes has to be called before set.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.service.ReconNowSetupCancelListener;
import com.ibm.itim.ui.listener.service.ReconNowSetupSelectQueryListener;
import com.ibm.itim.ui.listener.service.ReconNowSetupSubmitListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.validator.ReconQuerySearchFilterValidator;
import com.ibm.itim.ui.validator.ReconReturnAttributesValidator;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ReconNowSelectQueryView
{
    /**
     * One-shot flag, cleared by the first call to isFirstTime.
     */
    private boolean isFirstTime = true;

    /**
     * Index into radioSelectQueryModel, taken from the UI properties in the constructor. It also
     * decides whether the support-data checkbox starts visible.
     */
    private int defaultSelectedIndexForQuery = 0;

    private DefaultExtendedListModel radioSelectQueryModel = new DefaultExtendedListModel();

    private ItimExtendedTableModel tableModelTableExistingRecon = new ItimExtendedTableModel();

    private DefaultExtendedListModel reconAttrSelectedLeftListModel = new DefaultExtendedListModel();

    private DefaultExtendedListModel reconAttrExcludedRightListModel = new DefaultExtendedListModel();

    protected ReconQuerySearchFilterValidator searchFilterValidator = new ReconQuerySearchFilterValidator();

    protected ReconReturnAttributesValidator dualListValidator = new ReconReturnAttributesValidator();

    /*
     * Types for the radio buttons.
     */
    public static final int NONE = 0;

    public static final int EXISTING_SCHEDULE = 1;

    public static final int DEFINE_QUERY = 2;

    private Service service;

    protected ITIMListener reconNowCancelListener;

    protected ITIMListener reconNowSubmitListener;

    protected ITIMListener reconNowSelectQueryListener;

    /**
     * Keys are attribute names. A TreeMap iterates them in ascending key order, so the dual list
     * is ordered by attribute name, not by the shown label. The field is null until
     * setAvailableAttributes runs.
     */
    private TreeMap availableAttributes;

    protected List tableReconNowCustomizerInfos = new ArrayList();

    protected Locale locale;

    /**
     * Staging map keyed by page ids. Its contents reach the session only when set runs, and a
     * later put under the same id replaces the earlier value.
     */
    protected Map sessionObjects = new HashMap();

    protected SessionWrapper sessionWrapper;

    protected String titleTitleSetupReconTable;

    private String[] instructionArgs;

    private WContainer supportDataReconWContainer;

    private static final String MODE_SELECTION_SINGLE = "single";

    public static final String ID_PAGE_RECON_NOW_SEARCH_FILTER_VALIDATOR = "id_page_recon_now_search_filter_validator";

    public static final String ID_PAGE_RECON_NOW_ATTRIBUTES_VALIDATOR = "id_page_recon_now_attributes_validator";

    public static final String ID_PAGE_RECON_NOW_CANCEL = "id_page_recon_now_cancel";

    public static final String ID_PAGE_RECON_NOW_MESSAGE_BOX_SELECT_QUERY = "id_page_recon_now_message_box_select_query";

    public static final String ID_PAGE_RECON_NOW_MESSAGE_BOX_RECON_NOW_SUCCESS = "id_page_recon_now_message_box_recon_now_success";

    public static final String ID_PAGE_RECON_NOW_RADIO_SELECT_QUERY = "id_page_recon_now_radio_select_query";

    public static final String ID_PAGE_RECON_NOW_SELECT_QUERY_RADIO_GROUP = "id_page_recon_now_select_query_radio_group";

    public static final String ID_PAGE_RECON_NOW_RECON_NOW_CANCEL_LISTENER = "id_page_recon_now_recon_now_cancel_listener";

    public static final String ID_PAGE_RECON_NOW_RECON_NOW_SUBMIT_LISTENER = "id_page_recon_now_recon_now_submit_listener";

    public static final String ID_PAGE_RECON_NOW_TABLE_EXISTING_RECONS = "id_page_recon_now_table_existing_recons";

    public static final String ID_PAGE_RECON_NOW_EXISTING_RECONS_WTABLE = "id_page_recon_now_existing_recons_wtable";

    public static final String ID_PAGE_RECON_NOW_EXISTING_RECON_READ_ONLY_VIEW = "id_page_recon_now_existing_recon_read_only_view";

    public static final String ID_PAGE_RECON_NOW_EXISTING_RECON_CELL = "id_page_recon_now_existing_recon_cell";

    public static final String ID_PAGE_RECON_NOW_SUPPORT_DATA_CHECKBOX = "id_page_recon_now_support_data_checkbox";

    public static final String ID_PAGE_RECON_NOW_SUPPORT_DATA_WCONTAINER = "id_page_recon_now_support_data_wcontainer";

    public static final String ID_PAGE_RECON_NOW_TEXT_SEARCH_FILTER = "id_page_recon_now_text_search_filter";

    public static final String ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST = "id_page_query_return_attr_dual_list";

    public static final String ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_SELECTION_TEXT = "id_page_recon_now_return_attr_dual_list_selection_text";

    public static final String ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_LEFT_MODEL_LIST = "id_page_recon_now_return_attr_dual_list_left_model_list";

    public static final String ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_RIGHT_MODEL_LIST = "id_page_recon_now_return_attr_dual_list_right_model_list";

    public static final String ID_PAGE_RECON_NOW_SELECT_EXISTING_QUERY = "id_page_recon_now_select_existing_query";

    public static final String RECON_NOW_SUBMIT_NAME = "SUBMIT";

    public static final String ID_PAGE_RECON_NOW_SUBMIT = "id_page_recon_now_submit";

    public static final String ID_PAGE_RECON_NOW_PAGE = "id_service_page_recon_now";

    public static final String SESSION_ID = "service_page_recon_now_select_query";

    public static final String URL = "/jsp/service/recon_now_select_query.jsp";

    public ReconNowSelectQueryView(SessionWrapper sessionWrapper,
            java.util.Locale locale)
    {
        this.sessionWrapper = sessionWrapper;

        this.locale = locale;

        // The cancel and submit listeners receive this view. The select-query listener takes no
        // argument and is attached to the hyperlink cell of the existing-recon table.
        reconNowCancelListener = new ReconNowSetupCancelListener(this);

        reconNowSubmitListener = new ReconNowSetupSubmitListener(this);

        reconNowSelectQueryListener = new ReconNowSetupSelectQueryListener();

        String title1 = JspUtils.getPortfolio(locale, "MANAGE_SERVICES");

        String title2 = JspUtils.getPortfolio(locale, "RECONCILE_NOW");
        String arrowedTitle = JspUtils.getArrowed(locale, title1, title2);

        String SELECT_QUERY_TITLE = JspUtils
                .getTitle(locale, "SELECT_QUERY");

        // Same breadcrumb pattern as the title getters: the two portfolio parts are joined first,
        // and that result is then joined with the SELECT_QUERY title.
        titleTitleSetupReconTable = JspUtils.getArrowed(locale, arrowedTitle, SELECT_QUERY_TITLE);

        tableModelTableExistingRecon.addColumn(JspUtils.getText(locale, "NAME"));
        // The first column, NAME, is rendered through this hyperlink cell. The cell is tied to the
        // column by the customizer info and also staged under its own id so the page can find it.
        HyperlinkTableCell cell = new HyperlinkTableCell(
                reconNowSelectQueryListener);
        cell.setName(ID_PAGE_RECON_NOW_EXISTING_RECON_READ_ONLY_VIEW);
        tableReconNowCustomizerInfos.add(new ColumnCustomizerInfo(
                ID_PAGE_RECON_NOW_EXISTING_RECON_CELL, "1", cell,
                "145"));
        sessionObjects.put(ID_PAGE_RECON_NOW_EXISTING_RECON_CELL, cell);
        tableModelTableExistingRecon.addColumn(JspUtils.getText(locale,
                "RECON_TABLE_SCHEDULE_COLUMN"));
        tableModelTableExistingRecon.addColumn(JspUtils.getText(locale,
                "RECON_TABLE_DESCRIPTION_COLUMN"));
        tableModelTableExistingRecon.setSelectionMode(0);

        String[] keys = new String[0];
        sessionObjects.put(ID_PAGE_RECON_NOW_TABLE_EXISTING_RECONS,
                tableModelTableExistingRecon);

        sessionObjects.put(ID_PAGE_RECON_NOW_SEARCH_FILTER_VALIDATOR,
                searchFilterValidator);
        sessionObjects.put(ID_PAGE_RECON_NOW_ATTRIBUTES_VALIDATOR,
                dualListValidator);

        // The model for the radio group with the select query options.
        radioSelectQueryModel.addElement(JspUtils.getText(locale, "NONE"));
        radioSelectQueryModel.addElement(JspUtils.getText(locale,
                "USE_QUERY_FROM_EXISTING_SCHEDULE"));
        radioSelectQueryModel.addElement(JspUtils.getText(locale,
                "DEFINE_QUERY"));
        // The configured value is used as both ends of the selection interval, so exactly one
        // radio option starts selected, for example option 2 when the property returns
        // DEFINE_QUERY.
        defaultSelectedIndexForQuery = getDefaultSelectQueryOptionFromUiProperties();
        radioSelectQueryModel.setSelectionInterval(
                defaultSelectedIndexForQuery, defaultSelectedIndexForQuery,
                null);
        sessionObjects.put(ID_PAGE_RECON_NOW_RADIO_SELECT_QUERY,
                radioSelectQueryModel);

        // Must run after defaultSelectedIndexForQuery is assigned, because the checkbox visibility
        // is read from it. If this ran earlier, the field would still hold its initial 0, and the
        // checkbox would always start hidden.
        supportDataReconWContainer = createSupportDataCheckBoxContainer();
        sessionObjects.put(ID_PAGE_RECON_NOW_SUPPORT_DATA_WCONTAINER,
                supportDataReconWContainer);

        sessionObjects.put(ID_PAGE_RECON_NOW_RECON_NOW_SUBMIT_LISTENER,
                reconNowSubmitListener);

        sessionObjects.put(ID_PAGE_RECON_NOW_RECON_NOW_CANCEL_LISTENER,
                reconNowCancelListener);
    }

    /**
     * Get the default select query option from the UI properties.
     * 
     * @return the index of the default select query option
     */
    private int getDefaultSelectQueryOptionFromUiProperties()
    {
        // Reads the factory's UI properties on each call; the constructor calls it once.
        final UIProperties uiClientProperties = AbstractITIMManagerFactory
                .getFactory().getUIProperties();
        int defaultQueryType = uiClientProperties
                .getDefaultSelectQueryForReconcileNow();
        return defaultQueryType;
    }

    public boolean isFirstTime()
    {
        // Copies the flag before clearing it, so only the first call returns true and every later
        // call returns false.
        boolean firstTime = isFirstTime;
        isFirstTime = false;
        return firstTime;
    }

    public int getDefaultSelectQueryOption()
    {
        return defaultSelectedIndexForQuery;
    }

    public void setAvailableAttributes(TreeMap availableAttributes)
    {
        this.availableAttributes = availableAttributes;
    }

    public String getReturnAttributesValidatorId()
    {
        return ID_PAGE_RECON_NOW_ATTRIBUTES_VALIDATOR;
    }
    
    public String getPageName()
    {
        return ID_PAGE_RECON_NOW_PAGE;
    }

    public String getMessageBoxReconNowSuccessId()
    {
        return ID_PAGE_RECON_NOW_MESSAGE_BOX_RECON_NOW_SUCCESS;
    }

    public String getTitleSetupReconTableTitle()
    {
        return this.titleTitleSetupReconTable;
    }

    public void setInstructionArgs(String[] instructionArgs)
    {
        this.instructionArgs = instructionArgs;
    }

    public String getInstructionKey()
    {
        return "RECON_NOW_SELECT_QUERY"; //$NON-NLS-1$
    }

    public String getInstruction()
    {
        String instructions = null;
        // With arguments set, the RECON_NOW_SELECT_QUERY text from UIInstructionResources is
        // formatted with them. Otherwise the plain instruction for the same key is returned, which
        // is also the result after setInstructionArgs(null).
        if (instructionArgs != null)
        {
            instructions = NLSUtils.getLocalizedString(locale,
                    UIInstructionResources.class.getName(),
                    this.getInstructionKey(), instructionArgs);
        }
        else
        {
            instructions = NLSUtils.getInstruction(locale, this
                    .getInstructionKey());
        }
        return instructions;
    }

    public String getSearchFilterValidatorId()
    {
        return ID_PAGE_RECON_NOW_SEARCH_FILTER_VALIDATOR;
    }

    public String getMessageBoxSelectQueryId()
    {
        return ID_PAGE_RECON_NOW_MESSAGE_BOX_SELECT_QUERY;
    }

    public List getTableReconNowCustomizerInfos()
    {
        return this.tableReconNowCustomizerInfos;
    }

    public ItimExtendedTableModel getTableModelExistingReconTable()
    {
        return this.tableModelTableExistingRecon;
    }

    public String getTableModelExistingReconTableId()
    {
        return ID_PAGE_RECON_NOW_TABLE_EXISTING_RECONS;
    }

    public String getPolicyCheckingTitle()
    {
        return JspUtils.getTitle(locale, "POLICY_CHECKING");
    }

    public DefaultExtendedListModel getRadioSelectQueryModel()
    {
        return this.radioSelectQueryModel;
    }

    public String getSelectQueryRadioGroupId()
    {
        return ID_PAGE_RECON_NOW_SELECT_QUERY_RADIO_GROUP;
    }

    public String getRadioSelectQueryModelId()
    {
        return ID_PAGE_RECON_NOW_RADIO_SELECT_QUERY;
    }

    public String getRadioSelectQueryLabelKey()
    {
        return "QUERY";
    }

    public int getRadioSelectQuerySelectedIndex()
    {
        // Because the constructor selects a single index, the lowest selected index is the chosen
        // option. With a configured default of 2 this returns 2 (DEFINE_QUERY) until the selection
        // is changed.
        return radioSelectQueryModel.getMinSelectionIndex();
    }

    public String getTableModelSelectExistingQueryId()
    {
        return ID_PAGE_RECON_NOW_SELECT_EXISTING_QUERY;
    }

    public String getExistingReconWTableId()
    {
        return ID_PAGE_RECON_NOW_EXISTING_RECONS_WTABLE;
    }

    public String getExistingReconWtableSelectionMode()
    {
        return MODE_SELECTION_SINGLE;
    }

    public String getSupportDataWContainerId()
    {
        return ID_PAGE_RECON_NOW_SUPPORT_DATA_WCONTAINER;
    }

    public String getSupportDataWCheckboxId()
    {
        return ID_PAGE_RECON_NOW_SUPPORT_DATA_CHECKBOX;
    }

    public String getTextSearchFilterId()
    {
        return ID_PAGE_RECON_NOW_TEXT_SEARCH_FILTER;
    }

    public String getTextSearchFilterLabelKey()
    {
        return "RECON_SEARCH_FILTER";
    }

    public String getDualListId()
    {
        return ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST;
    }

    public String getRightListModelId()
    {
        return ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_RIGHT_MODEL_LIST;
    }

    public String getLeftListModelId()
    {
        return ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_LEFT_MODEL_LIST;
    }

    public String getSelectAttrToReconLabelTextId()
    {
        return ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_SELECTION_TEXT;
    }

    public String getSelectAttrToReconLabelText()
    {
        // Unlike the label-key getters, this resolves the localized text itself from
        // UITextResources.
        return NLSUtils.getLocalizedString(locale, UITextResources.class
                .getName(), "SELECT_ATTRIBUTES_TO_RECONCILE");
    }

    public String getRightListModelLabelKey()
    {
        return "SELECTED_RECON_ATTRIBUTES";
    }

    public String getLeftListModelLabelKey()
    {
        return "AVAILABLE_RECON_ATTRIBUTES";
    }

    public String getReconNowSubmitListenerId()
    {
        return ID_PAGE_RECON_NOW_RECON_NOW_SUBMIT_LISTENER;
    }

    public String getSUBMITId()
    {
        return ID_PAGE_RECON_NOW_SUBMIT;
    }

    public String getSUBMITLabelKey()
    {
        return RECON_NOW_SUBMIT_NAME; //$NON-NLS-1$
    }

    public String getSUBMITName()
    {
        return RECON_NOW_SUBMIT_NAME;
    }

    public String getCANCELId()
    {
        return ID_PAGE_RECON_NOW_CANCEL;
    }

    public String getReconSetupCancelListenerId()
    {
        return ID_PAGE_RECON_NOW_RECON_NOW_CANCEL_LISTENER;
    }

    public String getCANCELLabelKey()
    {
        return "CANCEL"; //$NON-NLS-1$
    }

    public String getCANCELName()
    {
        return ID_PAGE_RECON_NOW_CANCEL;
    }

    public void clearPage()
    {
        // Removes only the entry under the page name. Entries that set copied under other ids, and
        // the view stored under SESSION_ID, stay in the session.
        this.sessionWrapper.removeAttribute(this.getPageName());
    }

    /**
     * Sets the given service object within the view.
     * 
     * @param service The service instance.
     */
    public void setServiceInstance(Service service)
    {
        this.service = service;
    }

    /**
     * Returns the service.
     * 
     * @return The service.
     */
    public Service getServiceInstance()
    {
        return service;
    }

    public void set()
    {
        // The attribute lists are rebuilt first so that the current models are in sessionObjects
        // before copying. HashMap gives no iteration order, so the copied entries are written in
        // no fixed order.
        setDualistAttrSelectionData();
        Set set = sessionObjects.keySet();
        Iterator iterator = set.iterator();
        String id;
        while (iterator.hasNext())
        {
            id = (String) iterator.next();
            sessionWrapper.setAttribute(id, sessionObjects.get(id));
        }
        // The view itself is stored last, after all of its staged models are in the session.
        sessionWrapper.setAttribute(SESSION_ID, this);
    }

    private void setDualistAttrSelectionData()
    {
        // Fresh models are created on every call, so a repeated set replaces the previous lists in
        // sessionObjects. This local variable shadows the field of the same name, which is left
        // unchanged.
        DefaultExtendedListModel reconAttrSelectedLeftListModel = new DefaultExtendedListModel();
        DefaultExtendedListModel reconAttrAvailableRightListModel = new DefaultExtendedListModel();
        // Labels are looked up in the CustomLabels bundle for the view's locale. Each element
        // displays that label and carries the raw attribute name as its value.
        I18NMessage labelsProp = new I18NMessage(locale, "CustomLabels");

        Set availAttributes = availableAttributes.keySet();
        Iterator attrIterator = availAttributes.iterator();
        while (attrIterator.hasNext())
        {
            String attrName = (String) attrIterator.next();
            String attrNameLabel = labelsProp.getMessage(attrName);
            DisplayableValue element = new DisplayableValue(attrNameLabel,
                    attrName);
            reconAttrSelectedLeftListModel.addElement(element);
        }
        // The right-list id receives the populated model and the left-list id an empty one. The
        // right list's label key is SELECTED_RECON_ATTRIBUTES, so every available attribute starts
        // on that side. For example, keys cn and uid give a right list of their two labels and an
        // empty left list.
        sessionObjects.put(
                ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_LEFT_MODEL_LIST,
                reconAttrAvailableRightListModel);
        sessionObjects.put(
                ID_PAGE_RECON_NOW_RETURN_ATTR_DUAL_LIST_RIGHT_MODEL_LIST,
                reconAttrSelectedLeftListModel);
    }

    /**
     * Wraps a single checkbox in a container so the page can place it by the container id. The
     * checkbox gets its own select-query listener instance, separate from the one on the table
     * cell.
     */
    private WContainer createSupportDataCheckBoxContainer()
    {
        WContainer container = new WContainer();

        WCheckBox supportDataBox = new WCheckBox();
        supportDataBox.setID(ID_PAGE_RECON_NOW_SUPPORT_DATA_CHECKBOX);
        supportDataBox
                .addCommandListener(new ReconNowSetupSelectQueryListener());
        supportDataBox
                .setText(NLSUtils
                        .getText(
                                locale,
                                "RECON_SUPPORT_DATA_ONLY_RECONCILIATION"));
        // Visibility is fixed here from the configured default. For example, a default of 1
        // (existing schedule) hides the checkbox, and only 2 (DEFINE_QUERY) shows it.
        if (defaultSelectedIndexForQuery == DEFINE_QUERY)
            supportDataBox.setVisible(true);
        else
            supportDataBox.setVisible(false);

        container.add(supportDataBox);

        return container;
    }
}
