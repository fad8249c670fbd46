/*
 * Renders a table cell as a link with a popup menu of organization actions for business unit rows.
 * init must run first. It looks up the session's search filter view, builds one
 * ManageBusinessUnitListener around it, stores the locale and clears the inherited uninitialized
 * flag. That one listener then handles both the popup menu commands and the link clicks, and the
 * stored locale supplies every menu label. createPopupMenu builds a new menu tree on each call.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ManageBusinessUnitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitSearchFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

public class ManageBusinessUnitCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
    /**
     * Search filter view for the session; it is looked up in init and only passed into the
     * listener.
     */
    private BusinessUnitSearchFilterView view = null;

    /**
     * The single listener shared by the menu and the link; it stays null until init runs.
     */
    private ManageBusinessUnitListener listener = null;
    
    private Locale locale = null;
    /*
     * @see com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer#createPopupMenu(java.lang.Object)
     */
    public WPopupMenu createPopupMenu( final Object entity ) throws ITIMUIException {
        
        // A value that is not a BusinessUnit gets no menu, and the method returns null instead of
        // throwing.
        if (!(entity instanceof BusinessUnit)){
            return null;
        }
        
        // Each item pairs a fixed command name with a label looked up for the stored locale. The
        // seven items show in the order they are added below.
        MenuInfo menuInfo = new MenuInfo();
        MenuItemInfo loadCreateAdminDomain = new MenuItemInfo( "loadCreateAdminDomain", NLSUtils.getText( locale, "CREATE_ADMIN_DOMAIN" ) );
        MenuItemInfo loadCreateBpUnit = new MenuItemInfo( "loadCreateBpUnit", NLSUtils.getText( locale, "CREATE_BP_UNIT" ) );
        MenuItemInfo loadCreateLocation = new MenuItemInfo( "loadCreateLocation", NLSUtils.getText( locale, "CREATE_LOCATION" ) );
        MenuItemInfo loadCreateOrgUnit = new MenuItemInfo( "loadCreateOrgUnit", NLSUtils.getText( locale, "CREATE_ORG_UNIT" ) );
        MenuItemInfo loadChange = new MenuItemInfo( "loadChange", NLSUtils.getText( locale, "CHANGE" ) );
        MenuItemInfo loadDelete = new MenuItemInfo( "loadDelete", NLSUtils.getText( locale, "DELETE" ) );
        MenuItemInfo moveOrg = new MenuItemInfo( "moveOrg", NLSUtils.getText( locale, "TRANSFER" ) );

        menuInfo.addChild( loadCreateAdminDomain );
        menuInfo.addChild( loadCreateBpUnit );
        menuInfo.addChild( loadCreateLocation );
        menuInfo.addChild( loadCreateOrgUnit );
        menuInfo.addChild( loadChange );
        menuInfo.addChild( loadDelete );
        menuInfo.addChild( moveOrg );
        WPopupMenu popupMenu = new WPopupMenu( menuInfo );
        // Registers the same listener instance that getLinkListener returns, so menu commands and
        // link clicks reach one object.
        popupMenu.addCommandListener( listener );
        return popupMenu;
    }

    /*
     * @see com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer#useDefaultLinkListener()
     */
    protected boolean useDefaultLinkListener() {
        return true; 
    }

    /*
     * @see com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer#getLinkListener(com.ibm.itim.ui.renderer.HyperlinkTableCell)
     */
    public ICommandListener getLinkListener( HyperlinkTableCell linkCell ) {
        // Link clicks go to the listener built in init, not to a new one for each cell.
        return listener;
    }

    protected void init( SessionWrapper session, Locale locale ) throws RendererException {
        view = (BusinessUnitSearchFilterView) BusinessUnitSearchFilterView.get( session );
        listener = new ManageBusinessUnitListener( view );
        
        this.locale = locale;
        // Set only after the listener and locale are stored, so the base class sees the renderer
        // as ready once both fields are filled.
        super._uninitialized = false;
    }

}
