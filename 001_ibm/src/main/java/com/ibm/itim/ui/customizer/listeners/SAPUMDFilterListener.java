/*
 * Handles the commands of a filter page for system-alias mappings in the same way as the role
 * filter listener. A search ANDs an alias wildcard clause onto a clone of the main view's request
 * and refills the results table. OK merges the selected mappings into the main view's table, and
 * both OK and close unset the filter view and forward back to the mapping subform page. Exceptions
 * of the UI type raised while handling a command are logged and shown as a page message.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.SAPUMDMapping;
import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.subform.SAPUMDFilterView;
import com.ibm.itim.ui.view.subform.SAPUMDView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SAPUMDFilterListener extends ITIMListener
{
    private static Logger log = Logger.getLogger( SAPUMDFilterListener.class.getPackage().getName() );
    
    private SessionWrapper wrapper;
    private SAPUMDFilterView view;
    
    public SAPUMDFilterListener( SessionWrapper wrapper, SAPUMDFilterView view ) {
        this.wrapper = wrapper;
        this.view = view;
    }

    public void commandPerformed( CommandEvent ce )
    {
        super.commandPerformed( ce );
        try {
            safeCommandPerformed( ce );
        }
        catch ( ITIMUIException e ) {
            log.log( Level.SEVERE, "SAPFilterListener internal error", e );
            addMessageInfoForException( e, locale );
        }
    }

    public void safeCommandPerformed( CommandEvent ce ) throws ITIMUIException
    {
        final String action = ce.getCommandName();
        if (action.equals("id_filter_ok")) {
            ItimExtendedTableModel model = (ItimExtendedTableModel)wrapper.getAttribute(view.getFilterResultsTableModelId());
            Collection sapRoles = model.getSelectedObjects();
            
            SAPUMDView sapView = (SAPUMDView)wrapper.getAttribute("subform_sapumd_session_id");
            model = (ItimExtendedTableModel)wrapper.getAttribute(sapView.getTableModelId());
            // The LinkedHashSet keeps existing mappings first and in order, appends new selections
            // and drops any selection equal to one already listed.
            LinkedHashSet set = new LinkedHashSet((List)model.getAllObjects().clone());
            set.addAll(sapRoles);
            sapView.reloadTable(set);
            
            view.unset();
            this.setForward(ce, "/jsp/subform/SAPUMD.jsp");
        } else if (action.equals("id_filter_close")) {
            view.unset();
            this.setForward(ce, "/jsp/subform/SAPUMD.jsp");
        } else if (action.equals("OK_id_request_filter_target_search_name")) {
            SAPUMDView sapView = (SAPUMDView)wrapper.getAttribute("subform_sapumd_session_id");
            SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession());
            // Cloned so that the added alias clause leaves the main view's stored request
            // untouched.
            SearchRequest searchRequest = (SearchRequest)sapView.getSearchRequest().clone();
            
            // Unlike the role filter, the text is neither collapsed nor special-cased when empty;
            // it is only escaped and then wrapped in wildcards, so "ab(" yields "*ab\28*".
            String searchInfo = escapeFilterValue(view.getSearchInfo());
            
            searchRequest.setSearchFilter("(&"+searchRequest.getSearchFilter() + "(erep6umdsystemalias=*"+searchInfo+"*))");
            List directoryObjects = search.searchDirectory(searchRequest);

            final ItimExtendedTableModel model = (ItimExtendedTableModel)wrapper.getAttribute(view.getFilterResultsTableModelId());
            model.clear();
            for (int i=0; i<directoryObjects.size(); i++){
                final DirectoryObject directoryObject = (DirectoryObject) directoryObjects.get( i );   
                // Only the sort-attribute value is read. The mapping built from it supplies the
                // single displayed column, its system alias, and is kept as the row object.
                final String formattedRole = directoryObject.getAttributeValue( searchRequest.getSortAttribute() );   
                final SAPUMDMapping sapMapping = AbstractITIMManagerFactory.getFactory().createSAPUMDMapping( formattedRole );                
                model.addRow( new Object[] { 
                        sapMapping.getSystemAlias()
                }, sapMapping );
            }

        }
    }

    // Escapes LDAP filter special characters; '*' is kept so it still works as a wildcard
    private String escapeFilterValue( String value )
    {
        // Backslashes, parentheses and NUL become a backslash plus two hex digits, e.g. "x)y"
        // becomes "x\29y", while '*' passes through unchanged.
        if ( value == null ) {
            return null;
        }
        StringBuilder escaped = new StringBuilder( value.length() );
        for ( int i = 0; i < value.length(); i++ ) {
            char c = value.charAt( i );
            switch ( c ) {
                case '\\':
                    escaped.append( "\\5c" );
                    break;
                case '(':
                    escaped.append( "\\28" );
                    break;
                case ')':
                    escaped.append( "\\29" );
                    break;
                case '\0':
                    escaped.append( "\\00" );
                    break;
                default:
                    escaped.append( c );
                    break;
            }
        }
        return escaped.toString();
    }
}
