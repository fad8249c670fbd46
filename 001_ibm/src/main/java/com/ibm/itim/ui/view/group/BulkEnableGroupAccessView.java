package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.AccessTypeContainerSearch;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.group.BulkEnableGroupAccessSelectionListener;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.viewmodel.access.AccessTypeTreePagerExtendedTreeModel;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The BulkEnableGroupAccessView represents a view to bulk enable group access.
 */
public class BulkEnableGroupAccessView extends FilterResultsPageView {

    private static final Logger LOGGER = Logger.getLogger(BulkEnableGroupAccessView.class.getPackage().getName());
    private static final String _url = "/jsp/group/bulk_enable_group_access.jsp";
    public final static String ID = "view.bulk_enable_group_access";
    private final static String PAGENAME = "pagename.bulk_enable_group_access";
    private final static String HELP_KEY = "groupBulkAccessEnable";
    // IDs
    public final static String ID_MESSAGE_PRODUCER = "bulk.enable.group.access.message.producer";
    public static final String ID_MESSAGEBOX = "messagebox";
    public final static String ID_BULK_ENABLE_ACCESS_COPY_DESCRIPTION = "id_bulk_enable_group_access_copy_description";
    public final static String ID_BULK_ENABLE_GROUP_ACCESS_LISTENER = "id_bulk_enable_group_access_listener";
    public final static String ID_BULK_ENABLE_ACCESS_ENABLE_AS_COMMON = "id_bulk_enable_group_access_enable_as_common";
    public final static String ID_BULK_ENABLE_ACCESS_TYPES_LIST_MODEL = "id_bulk_enable_group_access_types_list_model";
    public final static String ID_BULK_ENABLE_ACCESS_TYPES_TREE_MODEL = "id_bulk_enable_group_access_types_tree_model";
    public final static String ID_BULK_ENABLE_ACCESS_TYPES_TREE = "id_bulk_enable_group_access_types_tree";
    public final static String ID_BULK_ENABLE_GROUP_ACCESS_TYPES_LABEL = "id_bulk_enable_group_access_types_label"; // Group Access Type

    private String _groupKey;
    private String _taskKey;
    private final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "GROUP_NAME", "DESCRIPTION", "ACCESS_TYPE" };
    private List _selectedTargets;
    private boolean isCopyDescription = false;
    private boolean isCopyDescriptionIncluded = false;
    private boolean isEnabledAsCommon = false;
    private boolean isEnabledAsCommonIncluded = false;
    private ITIMListener bulkEnableGroupAccessListener;
    private IExtendedTreeSelectionListener accessInformationTreeListener;

    private AccessType accessType = null;
    private PagerExtendedTreeModel treeModel = null;
    protected WTree accessTypeTree = null;
    private DefaultExtendedListModel accessTypesModel = new DefaultExtendedListModel();
    private String treeId = null;
    private final String defaultAccessType = "Application";

    /**
     * Creates a new view using the specified session wrapper, locale, keys and selected targets
     * 
     * @param wrapper
     * @param locale
     * @param groupKey
     * @param taskKey
     * @param selectedTargets
     * @param isCopyDescriptionIncluded
     * @param isEnabledAsCommonIncluded
     * @throws ITIMUIException
     */
    public BulkEnableGroupAccessView(SessionWrapper wrapper, Locale locale,
            String groupKey, String taskKey, List selectedTargets, boolean isCopyDescriptionIncluded,
            boolean isEnabledAsCommonIncluded) throws ITIMUIException {
        super(wrapper, locale, ID);

        _groupKey = groupKey;
        _taskKey = taskKey;
        _selectedTargets = selectedTargets;
        this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
        this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;
        // The tree built in createAccessTypeTree uses this listener, so it is created first.
        bulkEnableGroupAccessListener = new BulkEnableGroupAccessSelectionListener(this);
        // At this point the access type is still null, because setDefaultAccessType runs on the
        // next line.
        setAccessTypes(getAccessTypes());
        setDefaultAccessType();
        // This must follow setDefaultAccessType, which supplies the access type the new tree
        // preselects.
        createAccessTypeTree();
        setInstructionKey("BULK_ENABLE_ACCESS_GROUP");

        _resultsView.addColumnPreferredWidth(new Integer(1), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(150));

        _resultsView.setTableModel(_resultsView.createTableModel(getTableColumnKeys()));
        // Row selection is turned off, so the rows of selected targets are shown for display only.
        _resultsView.setSelectionMode("no");
        populateResultsTable(_selectedTargets);
    }

    public String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS;
    }

    /**
     * Method used by views to do any additional work once the common work of constructing a view is finished.
     */
    public void doFinalSetup() throws ITIMUIException {
        // A multi-selection listener is added only for each set of command infos that exists.
        // Without any, the table gets no such listener.
        if (_resultsView.getCommandInfos() != null)
            _resultsView.addTableModelListener(
                    new TableModelMultiSelectionListener(
                            getPageName(),
                            _resultsView.getCommandInfos()));

        if (getPageCommandInfos() != null)
            _resultsView.addTableModelListener(
                    new TableModelMultiSelectionListener(
                            getPageName(),
                            getPageCommandInfos()));
    }

    /**
     * Attribute name of the find listener
     */
    public String getFindListenerId() {
        return "listener.find";
    }

    /**
     * @return findListener the listener which listens to find actions
     */
    public ICommandListener getFindListener() {
        return (ICommandListener) _sessionObjectsMap.get(getFindListenerId());
    }

    /**
     * Set the listener which listens to find actions
     */
    public void setFindListener(ICommandListener listener) {
        _sessionObjectsMap.put(getFindListenerId(), listener);
    }

    /**
     * @return String the attribute name of the message box for filter values
     */
    public String getMessageBoxId() {
        return "messagebox.filter";
    }

    /**
     * Returns the url of the JSP for this view
     */
    public String getUrl() {
        return _url;
    }

    /**
     * Populate the table with the information from the input list. Each object in the list corresponds to a row in the table.
     * 
     * @param resultList
     *            a List of objects to populate the table
     * @throws ITIMUIException
     *             if an error occurs creating the table
     */
    public void populateResultsTable(List resultList) throws ITIMUIException {
        ItimExtendedTableModel tableModel = getResultsView().getTableModel();

        // Each entity must be a Group, because getTableRow casts it. The entity is kept with its
        // row.
        for (Object entity : resultList) {

            Object[] row = getTableRow(entity, _locale);
            tableModel.addRow(row, entity);
        }
        doAfterPopulateResultsTable(resultList);
    }

    /**
     * Allows subclasses to do some additional work after the table has been populated
     */
    protected void doAfterPopulateResultsTable(List resultList) {
    }

    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
        Group group = (Group) data;

        String accessTypeLabel = "";

        // The row shows an empty label when the group's access definition has no type. The access
        // definition itself is read without a null check.
        if (group.getAccessDefinition().getType() != null)
            accessTypeLabel = group.getAccessDefinition().getType().getFullName(locale);

        // The first column starts unchecked. The group name is used both as the value and as the
        // displayed text.
        Object[] row = new Object[] { Boolean.FALSE,
                new DisplayableValue<String>(group.getName(), group.getName(), true),
                group.getDescription(), accessTypeLabel };

        return row;
    }

    @Override
    public void set() {
        super.set();
        // These attributes are the ones unSet removes. The same keys must be kept in both methods.
        _wrapper.setAttribute(ID, this);
        _wrapper.setAttribute(ID_BULK_ENABLE_GROUP_ACCESS_LISTENER, bulkEnableGroupAccessListener);
        _wrapper.setAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE, accessTypeTree);
    }

    @Override
    public void unSet() {
        super.unSet();
        _wrapper.removeAttribute(ID);
        _wrapper.removeAttribute(ID_BULK_ENABLE_GROUP_ACCESS_LISTENER);
        _wrapper.removeAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);
    }

    /**
     * Gets view from scope
     * 
     * @param wrapper
     *            Session wrapper to get view from
     * @return view from scope
     */
    public static BulkEnableGroupAccessView get(SessionWrapper wrapper) {
        // This returns null when set has not stored the view in the session, or unSet has since
        // removed it.
        return (BulkEnableGroupAccessView) wrapper.getAttribute(ID);
    }

    public String getPageName() {
        return PAGENAME;
    }

    public String getGroupKey() {
        return _groupKey;
    }

    public String getTaskKey() {
        return _taskKey;
    }

    public void setTaskKey(String taskKey) {
        _taskKey = taskKey;
    }

    @Override
    public String getTitle() {
        String title = super.getTitle();
        // Used only when the superclass has no title. With a group key the title is the group
        // portfolio name, then an arrow, then the task name. Without a group key it is the task
        // name alone.
        if (title == null) {
            if (_groupKey != null) {
                title = NLSUtils.getArrowed(_locale,
                        NLSUtils.getPortfolio(_locale, _groupKey),
                        NLSUtils.getPortfolio(_locale, _taskKey));
            } else {
                title = NLSUtils.getPortfolio(_locale, _taskKey);
            }
        }
        return title;
    }

    // CopyDescription
    public void setCopyDescription(boolean isCopyDescription) {
        this.isCopyDescription = isCopyDescription;
    }

    public boolean isCopyDescription() {
        return this.isCopyDescription;
    }

    // Copy Description Included
    public void setCopyDescriptionIncluded(boolean isCopyDescriptionIncluded) {
        this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
    }

    public boolean isCopyDescriptionIncluded() {
        return this.isCopyDescriptionIncluded;
    }

    // Enable As Common
    public void setEnabledAsCommon(boolean isEnabledAsCommon) {
        this.isEnabledAsCommon = isEnabledAsCommon;
    }

    public boolean isEnabledAsCommon() {
        return this.isEnabledAsCommon;
    }

    // Enable As Common Included
    public void setEnabledAsCommonIncluded(boolean isEnabledAsCommonIncluded) {
        this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;
    }

    public boolean isEnabledAsCommonIncluded() {
        return this.isEnabledAsCommonIncluded;
    }

    /**
     * @return the attribute name of the bulk enable group access listener
     */
    public String getBulkEnableGroupAccessListenerId() {
        return ID_BULK_ENABLE_GROUP_ACCESS_LISTENER;
    }

    /**
     * Default implementation to create a tree.
     */
    protected void createAccessTypeTree() throws ITIMUIException
    {
        // get the root node of the access type tree
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        AccessTypeContainerSearch accessTypeContainerSearch = factory.getAccessTypeContainerSearch(_wrapper.getSession());
        AccessType accessType = accessTypeContainerSearch.getRootAccessType();
        PagerInfo apagerInfo = accessTypeContainerSearch.getAccessTypeContainerPagerInfo();

        AccessTypeVO accessTypeVO = new AccessTypeVO(accessType, apagerInfo);
        PagerExtendedTreeModel atreeModel = new AccessTypeTreePagerExtendedTreeModel(accessTypeVO, true, _wrapper);

        // The managed attribute name is kept so the page can refer to the tree by this ID.
        this.treeId = _wrapper.manageAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);

        treeModel = atreeModel;
        // single tree selection
        treeModel.setSelectionMode(1);

        // The cast needs the listener from the constructor to implement
        // IExtendedTreeSelectionListener. It must be created before this method runs.
        this.accessInformationTreeListener = (IExtendedTreeSelectionListener) bulkEnableGroupAccessListener;

        // The overridden destroy detaches the selection listener, so the destroyed tree keeps no
        // reference to the listener or, through it, to this view.
        accessTypeTree = new WTree(treeModel, 2)
        {
            public void destroy()
            {
                if (accessInformationTreeListener != null)
                    this.removeTreeSelectionListener(accessInformationTreeListener);
                super.destroy();
            }
        };

        AccessType groupAccessType = this.accessType;
        if (groupAccessType != null)
        {
            // Preselection only happens when every level of the DN was matched. Otherwise the tree
            // is left fully collapsed.
            TreePath path = getTreePathForAccessType(accessTypeTree, groupAccessType);
            if (path != null)
                accessTypeTree.setSelectionPath(path);
            else
                accessTypeTree.collapseAllPaths();
        }
        else
            accessTypeTree.collapseAllPaths();

        // The listener is added only after the preselection above.
        accessTypeTree.addTreeSelectionListener(accessInformationTreeListener);

    }

    private TreePath getTreePathForAccessType(WTree tree, AccessType groupAccessType)
    {
        if (tree == null)
            return null;
        if (groupAccessType == null)
            return null;

        // Row 0 is the root. It is expanded first so that its children exist before they are
        // scanned.
        TreePath treePath = tree.getPathForIndex(0);
        tree.expandPath(treePath);
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();

        // get the DN of searched object, some of childrens of this node will have the needed access type
        String dn = groupAccessType.getDN().getAsString();
        // Parse a DN into rdns
        StringTokenizer st = new StringTokenizer(dn, ",");

        // Storage for rdns
        ArrayList<String> list = new ArrayList<String>();

        while (st.hasMoreTokens())
        {
            String rdn = st.nextToken();
            // Parsing stops at the first RDN without this attribute, so only the leading chain of
            // profile-name RDNs is kept. The list runs from the searched type itself up to its
            // topmost named parent.
            int indexofattribute = rdn.indexOf("erobjectprofilename");
            if (indexofattribute == -1)
                break;
            // The offset 20 is the length of "erobjectprofilename" plus one for the "=", so
            // "erobjectprofilename=Application" yields "Application".
            String accessTypeName = rdn.substring(indexofattribute + 20);
            list.add(accessTypeName);
        }

        // the first element in the list has the name of access type we are looking for, the last one its topmost parent
        // iterate from the top to get children and compare them with the next rdn in the list
        for (int i = list.size() - 1; i >= 0; i--)
        {
            String accessTypeName = list.get(i);
            boolean found = false;
            for (int j = 0; j < node.getChildCount(); j++)
            {
                DefaultMutableTreeNode childnode = (DefaultMutableTreeNode) node.getChildAt(j);
                int count = 0;
                // A pager label node stands for one page of grouped children. The access type
                // nodes sit one level below it, so its children are searched instead of the label
                // itself.
                if (childnode.getUserObject().getClass().getName().equals("com.ibm.itim.ui.pager.PagerNodeLabelImpl"))
                {
                    do
                    {
                        for (int k = 0; k < childnode.getChildCount(); k++)
                        {

                            DefaultMutableTreeNode groupedchildnode = (DefaultMutableTreeNode) childnode.getChildAt(k);

                            // get the name of access type at this level
                            AccessTypeVO vo = (AccessTypeVO) groupedchildnode.getUserObject();
                            AccessType aType = vo.getAccessType();
                            if (aType.getName().equals(accessTypeName))
                            {
                                node = groupedchildnode;
                                // Each matched level is expanded so that the next level's children
                                // are present for the next pass.
                                TreePath tp = new TreePath(groupedchildnode.getPath());
                                tree.expandPath(tp);
                                found = true;
                                break;
                            }
                        }
                        // When the name is not on this page, this moves to the next sibling page
                        // and expands it. The child is then re-read from the model at position
                        // count, so expanding can load the page before its children are scanned. A
                        // SetNode sibling resets count to 1.
                        if (!found)
                        {
                            count++;
                            TreeNode parentNode = childnode.getParent();
                            childnode = childnode.getNextSibling();

                            if (childnode != null && childnode.getClass().getName().equals("com.ibm.itim.ui.pager.SetNode"))
                                count = 1;

                            if (childnode != null)
                            {
                                TreePath tp = new TreePath(childnode.getPath());
                                tree.expandPath(tp);
                                childnode = (DefaultMutableTreeNode) tree.getModel().getChild(parentNode, count);
                            }

                        }
                        else
                            break;
                    }
                    while (childnode != null);

                    // A paged level that held no match ends the scan of this level. The check
                    // after the loop then returns null.
                    if (!found)
                        break;
                }
                else
                {
                    // get the name of access type at this level
                    AccessTypeVO vo = (AccessTypeVO) childnode.getUserObject();
                    AccessType aType = vo.getAccessType();
                    if (aType.getName().equals(accessTypeName))
                    {
                        node = childnode;
                        TreePath tp = new TreePath(childnode.getPath());
                        tree.expandPath(tp);
                        found = true;
                        break;
                    }
                }

            }

            // the access type expected is not found
            if (found == false)
                return null;

        }

        // the access type is found.
        TreePath tp = new TreePath(node.getPath());
        return tp;
    }

    /**
     * Returns selected access type.
     * <p>
     * If nothing is selected and "needDefault" is true then default access type will be returned.
     * 
     * @return selected access type.
     */
    public AccessType getSelectedAccessType(boolean needDefault) throws ITIMUIException {
        return getSelectedAccessType(accessTypeTree, needDefault);
    }

    protected AccessType getSelectedAccessType(WTree tree, boolean needDefault) throws ITIMUIException {
        int treeIndex = tree.getSelectionIndex();

        // default selection
        if (treeIndex == -1) {
            if (!needDefault) {
                return null;
            }
            if (this.accessType != null) {
                return this.accessType;
            }
            // default access type is a node with access type information VO
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // depthFirstEnumeration visits nodes in postorder, so the first AccessTypeVO found is
            // the deepest leftmost one, not the root.
            for (Enumeration enumeration = rootNode.depthFirstEnumeration(); enumeration.hasMoreElements();) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
                if ((node.getUserObject() != null) && (node.getUserObject() instanceof AccessTypeVO)) {
                    treeIndex = tree.getIndexForPath(new TreePath(node.getPath()));
                    break;
                }
            }
        }

        // get tree path for index
        TreePath treePath = tree.getPathForIndex(treeIndex);
        // get tree node
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        // get userobject which must be AccessTypeVO
        if (treeNode.getUserObject() != null) {
            AccessTypeVO accessTypeVO = (AccessTypeVO) treeNode.getUserObject();
            // A selected node whose access type has no DN is reported as no selection.
            if (accessTypeVO.getAccessType().getDN() == null)
                return null;
            else
                return accessTypeVO.getAccessType();
        }
        return null;
    }

    public String getAccessTypeFQN() {
        if (accessType != null) {
            return accessType.getFullName(_locale);
        } else {
            return "";
        }
    }

    public WTree getTree() {
        return accessTypeTree;
    }

    public String getTreeId() {
        return this.treeId;
    }

    public PagerExtendedTreeModel getTreeModel() {
        return this.treeModel;
    }

    public AccessType getAccessType() {
        return this.accessType;
    }

    /**
     * @param accessType
     *            The accessType to set.
     */
    public void setAccessType(AccessType accessType) {
        this.accessType = accessType;
    }

    /**
     * Get a list of all access types defined on the system.
     * 
     * @throws ITIMUIException
     */
    @SuppressWarnings("unchecked")
    private List<AccessType> getAccessTypes() throws ITIMUIException {
        List<AccessType> accessTypes = null;
        SystemSearch systemSearch = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
        accessTypes = systemSearch.getAccessTypes();
        return accessTypes;
    }

    /**
     * Set access types in the list model
     * 
     * @param accessTypes
     *            A list of AccessType objects.
     */
    @SuppressWarnings("unchecked")
    public void setAccessTypes(List accessTypes) {
        int i = 0, selectedIndex = 0;

        DisplayableValue<AccessType> dval = null;
        for (Iterator it = accessTypes.iterator(); it.hasNext();) {
            AccessType accessType = (AccessType) it.next();
            dval = new DisplayableValue<AccessType>(accessType.getLabel(_locale), accessType);
            accessTypesModel.addElement(dval);

            // If this access type matches the default access type name, set it
            // as the one that's selected.
            if ((this.accessType != null) &&
                    (this.accessType.getName() != null) &&
                    (this.accessType.getName().equalsIgnoreCase(accessType.getName()))) {
                selectedIndex = i;
            }
            i++;
        }
        // This selects exactly one element, because start and end are the same index.
        accessTypesModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }

    /**
     * Find and set the default access type.
     * 
     * @throws ITIMUIException
     *             If an error occurs.
     */
    private void setDefaultAccessType() throws ITIMUIException {
        // This runs a second system search, separate from the one whose result fills the list
        // model.
        List<AccessType> alist = getAccessTypes();

        for (Iterator it = alist.iterator(); it.hasNext();) {
            AccessType atype = (AccessType) it.next();
            // No break, so when several names match case-insensitively, the last one wins.
            if (defaultAccessType.equalsIgnoreCase(atype.getName())) {
                this.accessType = atype;
            }
        }

        // If we don't find default access type, set the first one in the list as the default.
        if ((this.accessType == null) && (!alist.isEmpty())) {
            this.accessType = alist.get(0);
        }
    }

    /**
     * Set the message producer to the passed in message producer
     */
    public void setMessageProducer(IMessageProducer producer) {
        WMessageBox messageBox = (WMessageBox) _wrapper.getAttribute(ID_MESSAGEBOX);
        if (messageBox == null) {
            messageBox = new WMessageBox(_wrapper.getSession());
        }
        // An existing message box from the session is reused, so several producers can feed the
        // same box across calls.
        producer.addConsumer(messageBox);

        _wrapper.setAttribute(ID_MESSAGE_PRODUCER, producer);
        _wrapper.setAttribute(ID_MESSAGEBOX, messageBox);
    }

    /**
     * Get the current message producer
     */
    public IMessageProducer getMessageProducer() {
        return (IMessageProducer) _wrapper.getAttribute(ID_MESSAGE_PRODUCER);
    }

    public WMessageBox getMessageBox() {
        return (WMessageBox) _wrapper.getAttribute(ID_MESSAGEBOX);
    }

    /**
     * Check if any warnings exist
     */
    public boolean hasWarnings() {
        // This is true as soon as any producer is stored, even if it holds no messages.
        return (getMessageProducer() != null);
    }

    /**
     * Returns the List of selected targets
     */
    public List getSelectedTargets() {
        return this._selectedTargets;
    }

    /**
     * Returns the attribute name of copy description
     * 
     * @return copy description ID
     */
    public String getCopyDescriptionID() {
        return ID_BULK_ENABLE_ACCESS_COPY_DESCRIPTION;
    }

    /**
     * Returns the attribute name of enable as common
     * 
     * @return enabled as common ID
     */
    public String getEnableAsCommonID() {
        return ID_BULK_ENABLE_ACCESS_ENABLE_AS_COMMON;
    }

    /**
     * Returns the attribute name of the access type label
     * 
     * @return access type label ID
     */
    public String getAccessTypeLabelID() {
        return ID_BULK_ENABLE_GROUP_ACCESS_TYPES_LABEL;
    }

    public String getHelpKey() {
        return HELP_KEY;
    }
}
