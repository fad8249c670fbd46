/*
 * Carries out the submits that follow the tree page's dialogs: deleting, modifying or creating the
 * BusinessUnit given at construction, or cancelling. After a successful delete, change or create
 * it collapses and re-expands a path in the session's OrgTreeMgmtView so the tree reloads, then
 * queues a success message for the tree page's message box. The box is cleared at the start of
 * every command. Every command, failed or not, ends by forwarding to the tree JSP.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.pager.CurrentPageNode;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.container.OrgContainerDetailsView;
import com.ibm.itim.ui.view.container.OrgTreeMgmtView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ManageOrgStructureSubmitListener extends ITIMListener {
    
    private static final String COPYRIGHT = 
        "IBM Confidential - OCO Source Materials" +
        " (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not" +
        " published or otherwise divested of its trade secrets, irrespective of what has been" +
        " deposited with the U.S. Copyright Office.";
    
    /**
     * These hold the unit to act on and the tree row it came from, both fixed by the constructor.
     * delete and change treat the row as the unit's own, while create treats it as the parent's
     * row.
     */
    private BusinessUnit bu = null;
    int treeIndex = -1;

    public ManageOrgStructureSubmitListener(BusinessUnit bu, int treeIndex) {
        super();
        this.bu = bu;
        this.treeIndex = treeIndex;
    }

    // handle the commands on this page
    @Override
    public void commandPerformed(final CommandEvent ce) {
        super.commandPerformed(ce);
        
        // Messages from an earlier request are removed before this command runs, so only its
        // outcome is shown.
        clearMessageBox();
          
        final String action = ce.getCommandName();
        // Command names are matched case-sensitively. "cancel" unsets the details view, while
        // "CANCEL" is the cancel button of the delete confirmation.
        try {
            if ("DELETE".equals(action)) delete(ce);
            else if ("OK_change".equals(action)) change(ce);
            else if ("OK_create".equals(action)) create(ce);
            else if ("cancel".equals(action)) cancel(ce);
            else if ("CANCEL".equals(action)) deleteCancel(ce);
            
           
        } catch (ITIMUIException e) {
            // On failure the details view, if present, is unset and its page cleared before the
            // error message is added, so the tree page shows the error instead of the form.
            final OrgContainerDetailsView detailsView = (OrgContainerDetailsView) sessionWrapper
                    .getAttribute(OrgContainerDetailsView.ID);
            if (detailsView != null) {
                detailsView.unSet();
                detailsView.clearPage();

            }
            super.addMessageInfoForException(e, locale);
        }
        // This runs after success and after a caught failure alike, so each of these commands
        // returns to the tree JSP.
        super.setForward(ce, "/jsp/container/manage_org_tree.jsp");
    }
    
    /**
     * Drops the stored details view, which must be in the session. The forward back happens in
     * commandPerformed.
     */
    public void cancel(CommandEvent ce)
    {
      final OrgContainerDetailsView view = (OrgContainerDetailsView) sessionWrapper
      .getAttribute(OrgContainerDetailsView.ID);
      
      view.unSet();
    }
    
    public void deleteCancel(CommandEvent ce) {
        super.setForward(ce, "/jsp/container/manage_org_tree.jsp");
    }

    /**
     * Deletes the unit, then reloads its parent by collapsing and expanding the parent path. If
     * the parent node is a CurrentPageNode, the refresh moves one level higher. For example, for
     * root > Org A > page node > Unit B, the refreshed path is root > Org A.
     */
    public void delete(CommandEvent ce) throws ITIMUIException {
        
        bu.delete();
        
        final OrgTreeMgmtView treeView =
            (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
        final WTree tree = treeView.getTree();
        
        final TreePath treePath = tree.getPathForIndex(treeIndex);
        TreePath parentPath = treePath.getParentPath();
        TreeNode treeNode = (TreeNode) parentPath.getLastPathComponent();
        if( treeNode instanceof CurrentPageNode )
        {   parentPath = parentPath.getParentPath();            
        }
        tree.collapsePath(parentPath, ce.getTriggerContext()); 
        tree.expandPath(parentPath, ce.getTriggerContext());   

        showInlineMessage(ce.getCommandName());
    }
    
    
    /**
     * Copies writable custom field values from the submitting form onto the unit before create(),
     * so they are saved with it. The row at treeIndex is the one the unit was created under, so
     * that row itself is collapsed and expanded to show the new child.
     */
    public void create(CommandEvent ce) throws ITIMUIException {
        
        //need to save customizable fields first before we create.
        WComponent srcComp = (WComponent)ce.getSource();
        
        Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(srcComp, false);
        Iterator it = customFieldsMap.values().iterator();
        while(it.hasNext())
        {
          bu.setAttribute( (AttributeValue) it.next());        
        }
        
        bu.create();
              
        final OrgTreeMgmtView treeView =
            (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
        
        // update the org tree
        final WTree tree = treeView.getTree();
        
        final TreePath parentPath = tree.getPathForIndex(treeIndex);
        tree.collapsePath(parentPath, ce.getTriggerContext()); 
        tree.expandPath(parentPath, ce.getTriggerContext());      
        
        // go back to the main page
        final OrgContainerDetailsView detailsView =
            (OrgContainerDetailsView) sessionWrapper.getAttribute(OrgContainerDetailsView.ID);
        detailsView.unSet();
        detailsView.clearPage();

        showInlineMessage(ce.getCommandName());
    }
    
    /**
     * Writes the custom field values onto the unit and also passes the same values to update,
     * together with the permission map the details view kept when the form was opened. The details
     * view is dropped before the tree is refreshed. As in delete, the refresh reloads the parent
     * path and steps past a CurrentPageNode.
     */
    public void change(CommandEvent ce) throws ITIMUIException {
        
        //need to save customizable fields first before we update.
        WComponent srcComp = (WComponent)ce.getSource();
        
        Map customFieldsMap = WidgetFactory.retrieveWritableCustomFields(srcComp, false);
        Iterator it = customFieldsMap.values().iterator();
        while(it.hasNext())
        {
          bu.setAttribute( (AttributeValue) it.next());        
        }
        
        final OrgContainerDetailsView detailsView =
            (OrgContainerDetailsView) sessionWrapper.getAttribute(OrgContainerDetailsView.ID);
        
        final Collection attributeValues = customFieldsMap.values();
    
        bu.update(attributeValues, detailsView.getPermissionMap());

        detailsView.unSet();
        detailsView.clearPage();
               
        final OrgTreeMgmtView treeView =
                (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
        
        // update the org tree
        final WTree tree = treeView.getTree();
        final TreePath treePath = tree.getPathForIndex(treeIndex);
        TreePath parentPath = treePath.getParentPath();
        TreeNode treeNode = (TreeNode) parentPath.getLastPathComponent();
        if( treeNode instanceof CurrentPageNode )
        {   parentPath = parentPath.getParentPath();            
        }
        tree.collapsePath(parentPath, ce.getTriggerContext()); 
        tree.expandPath(parentPath, ce.getTriggerContext());      
     
        showInlineMessage(ce.getCommandName());
    }
    
    /**
     * Chooses the success text by command: DELETE (matched ignoring case), OK_change or OK_create.
     * The arguments are the localized container type and the unit name with special characters
     * escaped. The id points the message at the same tree-page box that clearMessageBox empties.
     */
    private void showInlineMessage(String action)
    {   
       String messageKey="";
       String containerType = getContainerType(bu.getType());
       
       if("DELETE".equalsIgnoreCase(action))
       { messageKey = "DELETED_ORG_CONTAINER";               
       }
       else if ("OK_change".equals(action)) {
           messageKey = "MODIFIED_ORG_CONTAINER";
        }
        else if ("OK_create".equals(action)) {
            messageKey = "CREATED_ORG_CONTAINER";
        }
                     
      final String[] messageArgs = new String[]{containerType, NLSUtils.escapeCharacters(bu.getName())};
      final CustomMessageInfo customMessageInfo = new CustomMessageInfo(locale,
                                  messageKey,
                                  UISuccessResources.class.getName(),
                                  null,
                                  3,
                                  0,
                                  messageArgs,
                                  false);
   
       customMessageInfo.setId("id_messagebox_manage_org_tree");
       super.addMessageInfo(customMessageInfo);   
      
    }
    
    /**
     * When the tree page and its message box are in the session, old messages are removed and the
     * box is registered as consumer, so messages added in this request land there. Otherwise
     * nothing is done.
     */
    private void clearMessageBox()
    {   final AWPage orgTreePage = (AWPage) sessionWrapper.getAttribute("OrgTreeMgmt");
        if(orgTreePage != null)
        { // clear the messagebox
            final WMessageBox messageBox = (WMessageBox) orgTreePage.findComponentById("id_messagebox_manage_org_tree");
            if(messageBox != null)
            {   messageBox.removeAllMessages();
                super.addConsumer(messageBox);
            }
        }    
    }
    
        
    /**
     * Uses the same code-to-name mapping as the page listener. Codes outside 1 to 5 give an empty
     * string.
     */
    private String getContainerType(int type)
    {        
        String containerType = "";

        switch(type)
        {
        case 1:
            containerType = NLSUtils.getText(locale, "ORGANIZATION");
            break;
        case 2:
            containerType = NLSUtils.getText(locale, "ORG_UNIT");
            break;
        case 3:
            containerType = NLSUtils.getText(locale, "BUSINESS_PARTNER_UNIT");
            break;
        case 4:
            containerType = NLSUtils.getText(locale, "LOCATION");
            break;
        case 5:
            containerType = NLSUtils.getText(locale, "ADMIN_DOMAIN");
            break;
        }
     return containerType;   
    }
}
