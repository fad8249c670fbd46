/*
 * Decides, cell by cell, whether the Credentials table shows a hyperlink, based on the credential
 * in that row. renderCell fetches the filter view from the session on first use, records the
 * current cell's info and then hands off to the parent renderer. areLinksEnabled reads that
 * recorded info, so its answer applies to the cell most recently passed to renderCell.
 */
package com.ibm.itim.ui.renderer.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/**
 * Table cell renderer for the Credentials table. Disables hyperlinks on the table for the following cases:
 * 1 Disables hyperlinks if the credential is not linked with an account.
 * 2 Disables the hyperlink in the account column if the credential carries service information.
 */
public class CredentialHyperlinkTableCellRenderer extends HyperlinkTableCellRenderer {

    /**
     * Looked up once and then reused for every later cell this renderer draws.
     */
    private CredentialFilterView _view;
    
    private TableCellInfo tableInfo;

    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException {

        if (_view == null) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(rc);
            _view = (CredentialFilterView) CredentialFilterView.get(wrapper);
        }
        
        this.tableInfo = (TableCellInfo) info;
        return super.renderCell(rc, cell, info);
    }

    protected boolean areLinksEnabled(WTable table) {
        
        ItimExtendedTableModel tableModel = _view.getResultsView().getTableModel();
        
        int row = tableInfo.getRow();
        int modelRowIndex = table.getModelRowIndex(row);
        
        Object obj = tableModel.get(modelRowIndex);
        boolean belongsToAccount = true;
        boolean isServiceInfo = false;
        
        // Rows that are not credentials keep the defaults: they count as linked to an account and
        // as having no service information.
        if (obj instanceof Credential) {
            Credential cred = (Credential)obj;
            // If hasAccount throws, both defaults stay; if only isWithServiceInfo throws, the
            // account flag already fetched is kept.
            try {
                belongsToAccount = cred.hasAccount();
                isServiceInfo = cred.isWithServiceInfo();
            } catch (Exception swallow) {}
        }
        
        int col = this.tableInfo.getColumn();
        
        boolean isLinkEnabled = false;
        
        boolean isTableEnabled = table.isEnabled();
        
        
        // Only columns 4 and 5 can be links, and any other column returns false. Example: in an
        // enabled table, a linked credential with service information gives true in column 4 and
        // false in column 5.
        if (col == 4){  
            isLinkEnabled = isTableEnabled && belongsToAccount;
        }
        else if (col == 5){
            isLinkEnabled = isTableEnabled && belongsToAccount && !isServiceInfo;            
        }
        
        return isLinkEnabled;
    }
}
