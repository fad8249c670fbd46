/*
 * Opens the detail page of one credential pool chosen from the pool search results. The pool can
 * come from a row's popup menu, from a hyperlink in a table cell or from the current selection.
 * commandPerformed turns the event source into a list of pools and passes it to handleEvent.
 * handleEvent uses only the first pool, reads its attribute access rights and builds a change
 * view, or a read-only view when the filter view says the page was opened from the entitlement
 * page. For hyperlinks the pool comes from the list set through setCredentialPoolList when that
 * list is non-empty, and otherwise from the table that holds the clicked cell.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolAttributeAccess;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.pim.CredentialPoolChangeView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolReadOnlyView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class CredentialPoolDetailsLinkListener extends FilterCommandListener implements IResourceListener {

    private static final Logger logger = Logger.getLogger(CredentialPoolDetailsLinkListener.class.getPackage().getName());

    /**
     * Optional pool list indexed by the hyperlink description; when it is null or empty, hyperlink
     * clicks fall back to searching the table instead.
     */
    private List<CredentialPool> _credentialPoolList;

    /**
     * Set when a hyperlink click is handled; this class sets it but never clears it.
     */
    private boolean _isHyperLinkClicked = false;

    /**
     * URL handed to the BackListener of each detail view, so that view's back action returns
     * there.
     */
    private String backUrl_;

    public CredentialPoolDetailsLinkListener(String filterTitleKey, String url) {
    	this._credentialPoolList = null;
        this.backUrl_ = url;        
    }

    @Override
    public void commandPerformed(CommandEvent ce) {

        super.commandPerformed(ce);
        Object source = ce.getSource();
        List<CredentialPool> selectedPools = new LinkedList<CredentialPool>();
                 
        if (source instanceof WPopupMenu) {
            // this request comes from the menu
            WPopupMenu menu = (WPopupMenu) ce.getSource();
            // the row of the requestee is stored here
            int requestIndex = Integer.parseInt(menu.getDescription());
            // The menu's description holds the row index as text, e.g. "2" picks the third entry
            // of the results table model; text that is not a number throws NumberFormatException.
            CredentialPool credentialPool =
                (CredentialPool) super.getResultsTableModel().get(requestIndex);
            selectedPools.add(credentialPool);

        } else {

            //Check for event for hyper link click.
            if (source instanceof WHyperlink) {
                _isHyperLinkClicked = true;
                WHyperlink link = (WHyperlink) ce.getSource();
                // The hyperlink description is likewise a row index, used either against the
                // supplied list or against the table row.
                int credentialIndex = Integer.parseInt(link.getDescription());
                CredentialPool pool =null;
                if ((_credentialPoolList != null) && (!_credentialPoolList.isEmpty()))
                        pool = _credentialPoolList.get(credentialIndex);
                else
                    pool =getCredentialPool(link, credentialIndex);
                logger.finest("Loading details for service: " + pool.getName());
                selectedPools.add(pool);
            } else {
                // With neither a menu nor a hyperlink as source, the pools checked in the results
                // table for this session are used.
                selectedPools = super.getSelectedResultsList(sessionWrapper);
            }
        }
        handleEvent(ce, selectedPools);
    }

    @Override
    public void handleEvent(CommandEvent ce, List resourceList) {

        // Only the first pool is shown, so an empty list throws here and callers must pass at
        // least one pool; a null first entry makes the method do nothing.
        CredentialPool credentialPool = (CredentialPool) resourceList.get(0);
        HttpServletRequest request = getRequest(ce);
        
        if (credentialPool != null) {

            try {
                // The filter view must be stored in the session under this key, since its
                // entitlement flag chooses between the editable and the read-only detail page.
                CredentialPoolFilterView filterView = (CredentialPoolFilterView) sessionWrapper.getAttribute("view.cred_pool_filter");
                boolean isModify = true;
                boolean isEntitlement = filterView.isFromEntitlementPage();
                
                if (isModify || _isHyperLinkClicked) {                    
                    
                    CredentialPoolAttributeAccess accessRights = null;
                    
                    if (isModify) {
                        // getAttributeAccess may throw ITIMUIException, which the catch below
                        // turns into a forward to the error page.
                        accessRights = getAttributeAccessRights(credentialPool, request);                    	
                    }
                    
                    CredentialPoolChangeView view = null;
                    
                    // Outside the entitlement case the pool opens in the editable
                    // CredentialPoolChangeView. From the entitlement page it opens in
                    // CredentialPoolReadOnlyView instead, whose title is two portfolio strings
                    // joined with an arrow.
                    if (!isEntitlement) {
                        view = new CredentialPoolChangeView(sessionWrapper, locale, credentialPool,
                            new BackListener(backUrl_), accessRights);
                    } else {
                        view = new CredentialPoolReadOnlyView(sessionWrapper, locale, credentialPool, new BackListener(
                            backUrl_), accessRights);
                        
                        String title =
                             NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"), NLSUtils.getPortfolio(
                                locale, "MANAGE_SAP"));
                        view.setTitle(title);
                                                 
                    }
                    
                    // The page is cleared and the view set before its URL is used for the forward,
                    // so the detail page shows this pool's data.
                    view.clearPage();
                    view.set();
                    setForward(ce, view.getUrl());
                    logger.finest("Forwarding to details page.");                    
                    
                } else {                	
                    WMessageBox msgBox = filterView.getMessageBox();
                    msgBox.removeAllMessages();
                    String inset = "<b>" + credentialPool.getName() + "</b>";
                    String msgKey = "ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED";
                    MessageInfo unauthorizedMessage =
                        new MessageInfo(locale, msgKey, UIMessageResources.class.getName(), getTmsId(msgKey),
                            1, 0, new String[] { inset }, false);
                    
                    msgBox.addMessage(unauthorizedMessage);
                    super.setForward(ce, filterView.getUrl());
                }

            } catch (ITIMUIException e) {
                // A failed access-right lookup goes to the error page instead of the detail page.
                forwardToErrorPage(ce, e);
                return;
            }
        }
    }

    /**
     * Runs only the superclass handling of the event, without this class's pool lookup and view
     * setup.
     */
    protected void superCommandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
    }

    /**
     * Get the Credential pool resource associated with the table row that which is being explored.
     * 
     * @return credential pool
     */
    protected CredentialPool getCredentialPool(WHyperlink link, int row) {
        // Assumes the hyperlink sits in a HyperlinkTableCell whose great-grandparent is the
        // WTable; any other nesting fails the casts.
        HyperlinkTableCell cell = (HyperlinkTableCell) link.getParent();
        WTable table = (WTable) cell.getParent().getParent().getParent();

        // See if we can find the column in the table
        int column = 0;
        int maxCols = table.getColumnCount();

        // Scans the given row column by column for the clicked cell, skipping cells that are null
        // or throw on access; if nothing matches, column ends equal to maxCols.
        for (; column < maxCols; column++) {
            AWCell compareCell = null;

            try {
                compareCell = table.getCell(row, column);
                if (compareCell == null)
                    continue;
            } catch (Exception e) {
                continue;
            }

            if (compareCell.equals(cell)) {
                break;
            }
        }

        // If we found the column in the table, check to see if the value of the
        // cell is a credential pool.
        if (column < maxCols) {
            // Note that if selection is being used, column is past the column we
            // want...
            // need to compensate by 1.
            if (table.getModel().getSelectionMode() != -1) {
                // For example, a match in table column 2 reads model column 1.
                column--;
            }

            // The cell value counts only when it is a DisplayableValue that wraps a
            // CredentialPool.
            Object dv = table.getModel().getValueAt(row, column);
            if (dv instanceof DisplayableValue) {
                Object credential = ((DisplayableValue) dv).getValue();
                if (credential instanceof CredentialPool) {
                    return (CredentialPool) credential;
                }
            }
        }

        // Otherwise fall back to the row object of the table model.
        Object o = table.getModel();
        // The fallback works only for an ItimExtendedTableModel, whose row object is used
        // directly.
        if (o instanceof ItimExtendedTableModel) {
            Object credential = ((ItimExtendedTableModel) o).get(row);
            if (credential instanceof CredentialPool) {
                return (CredentialPool) credential;
            }
        }

        // Null when neither the cell value nor the row object is a pool.
        return null;
    }
    
    public void setCredentialPoolList(List<CredentialPool> credentialList) {
    	this._credentialPoolList = credentialList;
    }

    /**
     * Returns the access rights reported by the pool itself; any ITIMUIException from the pool
     * propagates to handleEvent.
     */
    private CredentialPoolAttributeAccess getAttributeAccessRights(CredentialPool credentialPool, HttpServletRequest request) throws ITIMUIException{

        CredentialPoolAttributeAccess accessRights = null;
        accessRights = credentialPool.getAttributeAccess();
        return accessRights;
    }
}
