/*
 * Handles the commands fired from the organization tree management page. Most commands read the
 * clicked tree row from the source component's description and resolve it through the session's
 * OrgTreeMgmtView to a BusinessUnit. They then check form visibility and authorization, build the
 * next view (details form, delete confirmation, or a business unit search for searching or
 * moving), store it with set() and forward to its URL. Follow-up submits go to
 * ManageOrgStructureSubmitListener, MoveOrgUnitListener or the filter find listeners. An
 * ITIMUIException from a handler becomes a message in the tree page's message box, except in the
 * move flow, which forwards to an error page.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.FormUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.container.BusinessUnitSearchFilterView;
import com.ibm.itim.ui.view.container.OrgContainerDetailsView;
import com.ibm.itim.ui.view.container.OrgTreeMgmtView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ManageOrgStructureListener extends ITIMListener {
    
    private static final String COPYRIGHT = 
        "IBM Confidential - OCO Source Materials" +
        " (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not" +
        " published or otherwise divested of its trade secrets, irrespective of what has been" +
        " deposited with the U.S. Copyright Office.";

    public ManageOrgStructureListener() {
        super();
    }

    // handle the commands on this page
    @Override
    public void commandPerformed(final CommandEvent ce) {
        super.commandPerformed(ce);
        
        // The tree view is read once before dispatch, and every handler except the search calls
        // getTree() on it, so those handlers need it present in the session.
        final OrgTreeMgmtView view = (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
            
        final String action = ce.getCommandName();
        try {
            
            // A "search" button opens the business unit search. This check stands apart from the
            // chain below, so after it the command still goes through the hyperlink test and the
            // name chain.
            if(ce.getSource() instanceof WButton)
            {    
                if ( "search".equals(action) )
                {
                    final String forwardUrl = setupBusinessUnitFilter();
                    setForward(ce, forwardUrl);
                }
            }
            
            // A hyperlink source always takes the hyperlink path, and the name chain is skipped.
            // The create codes match getContainerType: for example, loadCreateLocation passes 4,
            // which is shown as LOCATION.
            if(ce.getSource() instanceof WHyperlink)
            {    loadChangeForHyperLink(ce, view); 
            }
            else if ("loadCreateAdminDomain".equals(action)) loadCreate(ce, view, 5);
            else if ("loadCreateBpUnit".equals(action)) loadCreate(ce, view, 3);
            else if ("loadCreateLocation".equals(action)) loadCreate(ce, view, 4);
            else if ("loadCreateOrg".equals(action)) loadCreate(ce, view, 1);      
            else if ("loadCreateOrgUnit".equals(action)) loadCreate(ce, view, 2); 
            else if ("loadChange".equals(action)) loadChange(ce, view);
            else if ("loadDelete".equals(action)) loadDelete(ce, view);
            else if ("moveOrg".equals(action)) loadMoveOrg(ce, view);
          
          // catch any Exceptions that occur and display messages on the JSP
        } catch (ITIMUIException e) {
            // Only ITIMUIException is caught here. The tree page and its box are looked up by
            // fixed ids and are emptied and registered as consumer when found, so the error
            // becomes the only message in the box. If either is absent, the message is still
            // added.
            AWPage orgTreePage = (AWPage) sessionWrapper.getAttribute("OrgTreeMgmt");
            if(orgTreePage != null)
            { // clear the messagebox
                WMessageBox messageBox = (WMessageBox) orgTreePage.findComponentById("id_messagebox_manage_org_tree");
                if(messageBox != null)
                {   messageBox.removeAllMessages();
                    super.addConsumer(messageBox);
                }
            }    
           super.addMessageInfoForException(e, ce.getTriggerContext().getLocale());
        }
    }
    
    /**
     * Opens a business unit search used to choose a new place for the selected unit. The find
     * listener gets the unit's parent organization and the unit itself. OK runs a
     * MoveOrgUnitListener that already holds the unit, then a BackListener to the tree view's URL,
     * and Cancel goes back to the tree JSP. An ITIMUIException here goes to the error page rather
     * than to the tree's message box.
     */
    private void loadMoveOrg(CommandEvent ce, OrgTreeMgmtView view) {
        
        final int treeIndex = getSelectedTreeIndex((WComponent)ce.getSource(), view.getTree());
        final BusinessUnit bu = getSelectedBusinessUnit(treeIndex, view.getTree());
        final OrgTreeMgmtView vieworg = (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
        final MoveOrgUnitListener submitListener = new MoveOrgUnitListener(sessionWrapper, locale);
        submitListener.setBu(bu);
        
       
        try {
            
            final BusinessUnit orgUnitToMove = bu;
            final BusinessUnit parentOrg  = orgUnitToMove.getParentOrganization();
            
            //create and define the filter view
            final BusinessUnitFilterView buView = new BusinessUnitFilterView(sessionWrapper, locale);
            final BusinessUnitFilterFindListener findListener = new BusinessUnitFilterFindListenerForOrg(buView);
            findListener.setBusinessUnit(parentOrg);
            findListener.setSelectedBU(bu);
            buView.setFindListener(findListener);   
           
            final String title = NLSUtils.getArrowed(locale,
                    NLSUtils.getPortfolio(locale, "MANAGE_ORG_STRUCTURE"),
                    NLSUtils.getPortfolio(locale, "MOVE_ORGUNIT"), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));     
            buView.setTitle(title);    
               
            buView.setInstructionKey("MOVE_ORGUNIT");
            buView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
          
            buView.getResultsView().setInstructionKey("MOVE_ORGUNIT_SEARCH_RESULTS");
            
            // fill out the couple helper listeners
            buView.setCancelListener(new BackListener("/jsp/container/manage_org_tree.jsp"));  
            buView.setOkCommandInfos(submitListener, new BackListener(vieworg.getUrl())); 
            
            buView.doFinalSetup();
            
            buView.set();
            
            super.setForward(ce, buView.getUrl());                
            
            // catch any Exceptions that are raised and forward to error page
           } catch (ITIMUIException e) {
               super.forwardToErrorPage(ce, e);
           }
        
        
        
    }
    
    /**
     * Asks for confirmation before removing the selected unit. authorize("remove") is checked
     * before the dialog is built, so if it throws ITIMUIException, commandPerformed shows the
     * message on the tree page instead. Both buttons share one ManageOrgStructureSubmitListener
     * holding the unit and its row, and that listener tells them apart by command name. The
     * LinkedHashMap keeps DELETE ahead of CANCEL.
     */
    private void loadDelete(CommandEvent ce, OrgTreeMgmtView view) throws ITIMUIException {
        final int treeIndex = getSelectedTreeIndex((WComponent)ce.getSource(), view.getTree());
        final BusinessUnit bu = getSelectedBusinessUnit(treeIndex, view.getTree());
        bu.authorize("remove");
        
        LinkedHashMap buttons = new LinkedHashMap(2);
        ManageOrgStructureSubmitListener submitListener =  new ManageOrgStructureSubmitListener(bu,treeIndex);
        buttons.put("DELETE", submitListener); 
        buttons.put("CANCEL", submitListener);
      
        // The three message arguments are the localized container type, the unit's name and the
        // localized confirm-to-proceed text.
        ConfirmationView confirmView = new ConfirmationView(sessionWrapper, locale, null, "MANAGE_ORG_STRUCTURE",
                "DELETE_CONTAINER", new String[]{
                       view.getContainerType(bu.getType()),
                       bu.getName(),
                       NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(), "CONFIRM_PROCEED")
                }, buttons);
        confirmView.clearPage(); // clear the page before setting any widgets
        confirmView.set();
        super.setForward(ce, confirmView.getUrl());
    }
    
    /**
     * Opens the modify form for the selected unit. getFormXML fills permissionMap, which is stored
     * on the details view so the later change submit can pass it to update. A form that is not
     * viewable is rejected before authorize("modify") runs, with arguments such as the
     * CONTAINER_MODIFY text and ORG_UNIT for type 2. A read-only form still opens, and the view is
     * told it is read-only.
     */
    private void loadChange(CommandEvent ce, OrgTreeMgmtView view) throws ITIMUIException {
        final int treeIndex = getSelectedTreeIndex((WComponent)ce.getSource(), view.getTree());
        final BusinessUnit bu = getSelectedBusinessUnit(treeIndex, view.getTree());
        
        final Map permissionMap = new HashMap();
        final String formXml = bu.getFormXML(permissionMap); // include permission map 
        
        if(!FormUtils.isFormViewable(formXml))
        {
            throw new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER",
                    new String[]{
                        NLSUtils.getText(locale, "CONTAINER_MODIFY"),getContainerType(bu.getType())
                       });
         
        }
        
        bu.authorize("modify");
        
        
  
        final OrgContainerDetailsView detailView = new OrgContainerDetailsView(sessionWrapper, locale, bu, formXml, treeIndex, 
                "OK_change", FormUtils.isFormReadOnly(formXml));
        detailView.setPermissionMap(permissionMap); // include permission map 
        // Labels of invalid attributes left in the HTTP session are shown as one warning with a
        // bullet list and then removed, so the warning appears only once. A null or empty
        // collection shows nothing.
        final Collection invalidAttributeLabels = (Collection) sessionWrapper.getSession().getAttribute("invalid_attribute.labels");
        if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0) {
            final String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
            final String[] messageArgs = new String[] { JspUtils.createBulletListHTML((Vector) invalidAttributeLabels) };
            final MessageInfo invalidAttributeMessageInfo = new MessageInfo(locale, messageKey, UIMessageResources.class
                    .getName(), getTmsId(messageKey), 2, 0, messageArgs, false);
            final List messageInfoList = new ArrayList();
            messageInfoList.add(invalidAttributeMessageInfo);
            detailView.setMessageInfoList(messageInfoList);
            sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
        }
        detailView.unSet();
        detailView.set();
        super.setForward(ce, detailView.getUrl());
    }
    
        
    /**
     * Opens the same details form as loadChange, but the row comes from the hyperlink's
     * description through Integer.valueOf, so a description of "12" selects row 12. A form that is
     * not viewable raises a view/modify error whose only argument is the container type.
     */
    private void loadChangeForHyperLink(CommandEvent ce, OrgTreeMgmtView view) throws ITIMUIException {
       final WHyperlink hyperlink = (WHyperlink)ce.getSource();
       final int treeIndex = Integer.valueOf(hyperlink.getDescription()).intValue();
       final BusinessUnit bu = getSelectedBusinessUnit(treeIndex, view.getTree());
               
       final Map permissionMap = new HashMap();
       final String formXml = bu.getFormXML(permissionMap); // include permission map 
      
     
       if(!FormUtils.isFormViewable(formXml))
          {
            throw new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER_MODIFY_VIEW",
                    new String[]{getContainerType(bu.getType())});
                         
         }
     
      final OrgContainerDetailsView detailView = new OrgContainerDetailsView(sessionWrapper, locale, bu, formXml, treeIndex, 
            "OK_change", FormUtils.isFormReadOnly(formXml));
        detailView.setPermissionMap(permissionMap); // include permission map 
        final Collection invalidAttributeLabels = (Collection) sessionWrapper.getSession().getAttribute("invalid_attribute.labels");
        if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0) {
            final String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
            final String[] messageArgs = new String[] { JspUtils.createBulletListHTML((Vector) invalidAttributeLabels) };
            final MessageInfo invalidAttributeMessageInfo = new MessageInfo(locale, messageKey, UIMessageResources.class
                    .getName(), getTmsId(messageKey), 2, 0, messageArgs, false);
            final List messageInfoList = new ArrayList();
            messageInfoList.add(invalidAttributeMessageInfo);
            detailView.setMessageInfoList(messageInfoList);
            sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
        }
        detailView.unSet();
        detailView.set();
        super.setForward(ce, detailView.getUrl());
        
      }
     
    /**
     * Builds a new, unsaved unit of type buType under the selected row, which becomes its parent.
     * Creation is refused when the form is not viewable or is read-only. For loadCreateOrgUnit,
     * the error arguments are the CONTAINER_ADD text and the ORG_UNIT text. Only then is
     * authorize("add") checked. The details view gets the parent's row index, because the new unit
     * has no row yet, along with the OK_create command and an editable form.
     */
    private void loadCreate(CommandEvent ce, OrgTreeMgmtView view, int buType) throws ITIMUIException {
        final int treeIndex = getSelectedTreeIndex((WComponent)ce.getSource(), view.getTree());
        
        final BusinessUnit parent = getSelectedBusinessUnit(treeIndex, view.getTree());
        
        final BusinessUnit bu = AbstractITIMManagerFactory.getFactory()
                .createBusinessUnit(parent, buType, sessionWrapper.getSession());
        
        final Map permissionMap = new HashMap();
        final String formXml = bu.getFormXML(permissionMap); // include permission map
        if(!FormUtils.isFormViewable(formXml) || FormUtils.isFormReadOnly(formXml))
        {  throw new ITIMUIException("ERROR_AUTHORIZATION_ORG_CONTAINER",
                    new String[]{
                      NLSUtils.getText(locale, "CONTAINER_ADD"),
                      getContainerType(buType)                        
                 });       
            
        }
    
        bu.authorize("add");
       
        final OrgContainerDetailsView detailView = new OrgContainerDetailsView(sessionWrapper, locale, bu, formXml, treeIndex, 
                "OK_create", false );
        detailView.unSet();
        detailView.set();
        super.setForward(ce, detailView.getUrl());
    }
    
    /**
     * Maps a visible row index to its tree path and returns the business unit of the last node's
     * user object. That user object must be a ContainerVO, or the cast throws ClassCastException.
     */
    private BusinessUnit getSelectedBusinessUnit(int treeIndex, WTree tree) {
        final TreePath treePath = tree.getPathForIndex(treeIndex);
        final DefaultMutableTreeNode treeNode =
            (DefaultMutableTreeNode) treePath.getLastPathComponent();
        final ContainerVO container = (ContainerVO) treeNode.getUserObject();
        return container.getBusinessUnit();
    }
    
    /**
     * The component's description holds the row index as decimal text, so "3" gives 3. A null or
     * non-numeric description throws NumberFormatException, which commandPerformed does not catch.
     */
    private int getSelectedTreeIndex(WComponent comp, WTree tree) {
         String treeIndexStr = comp.getDescription();
        
         return Integer.parseInt(treeIndexStr);         
    }

    /**
     * Gives the localized name for the type codes 1 to 5 used by loadCreate. Any other code yields
     * an empty string.
     */
    private String getContainerType(int type)
    {
      String containerType = "";
      switch (type)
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
         
/**
 * Builds the business unit search opened by the search button and returns its URL for the caller
 * to forward to. Selecting a result calls back into this listener and then returns through a
 * BackListener to the tree view's URL. The find listener is bound to this same search view.
 */
private String setupBusinessUnitFilter() throws ITIMUIException {

    // push the current state (ensure we return to this page)
    sessionWrapper.pushState();
  
    final OrgTreeMgmtView vieworg = (OrgTreeMgmtView) sessionWrapper.getAttribute(OrgTreeMgmtView.ID);

    // initialize the search filter
    final BusinessUnitSearchFilterView view = new BusinessUnitSearchFilterView(sessionWrapper, locale);

    // set the titles and filter selection listeners
    
    view.setTitle(NLSUtils.getPortfolio(locale, "MANAGE_ORG_STRUCTURE"));
    view.setInstructionKey("ADVANCED_PERSON_SEARCH_BU_FIND");
    view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
    view.setSelectCommandInfos(this, new BackListener(vieworg.getUrl(), 1));
    view.setFindListener(new BusinessUnitFilterFindListener(view));

    view.doFinalSetup();
    view.clearPage();

    view.set();
    
    return view.getUrl();
   }
}
