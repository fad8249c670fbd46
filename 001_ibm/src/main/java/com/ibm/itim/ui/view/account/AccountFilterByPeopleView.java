/*
 * Builds the account search page that filters by user ID or service name. The superclass
 * constructor calls createCriteriaListModel and stores the ownership-type list on the session.
 * This constructor then adds the advanced listener, the results title and the column widths.
 * Later, the inherited doFinalSetup attaches the cells from createHyperlinkCells to the results
 * view.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.account.AccountFilterAdvancedListener;
import com.ibm.itim.ui.listener.account.NoncompliantAccountAttributInfoListener;
import com.ibm.itim.ui.listener.service.ServiceDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

public class AccountFilterByPeopleView extends AbstractAccountFilterView {

    private static final String[] TABLE_COLUMN_KEYS = {"SELECTABLE", "STATE", "USER_ID", "SERVICE_NAME", "OWNERSHIP_TYPE", "STATUS"};

    /**
     * Constructor.
     * 
     * @param wrapper the web session.
     * @param locale the current locale.
     */
    public AccountFilterByPeopleView(SessionWrapper wrapper, Locale locale) {
        super(wrapper, locale);
        //set the advanced listener
        setAdvancedListener(new AccountFilterAdvancedListener(this));
        // Runs after super, so it replaces the "RESULTS_ACCOUNT_FILTER" title key the superclass
        // constructor set on the same results view.
        _resultsView.setTitleKey("RESULTS_SERVICE_FILTER");
        
        // Russian text gets 100-wide columns at indexes 0 and 2; every other language uses 60 for
        // those two.
        if ("ru".equalsIgnoreCase(locale.getLanguage()))
        {
            // Wider columns for the Russian locale
            _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(100));
            _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(100));
        }
        else
        {
            _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(60));
            _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(60));
        }
        
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(6), new Integer(100));
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.account.AbstractAccountFilterView#createHyperlinkCells()
     */
    @Override
    protected HyperlinkTableCell[] createHyperlinkCells() {
        
        // Slot 0 stays null, so it gets no link. Slots 1 and 2 open account details and service
        // details, each titled "page title → details title" and given this view's URL.
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[3];
        linkCells[0] = null;
        linkCells[1] = new HyperlinkTableCell(new AccountDetailsLinkListener(null, NLSUtils.getArrowed(_locale, getTitle(),
                NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), getUrl()));

        linkCells[2] = new HyperlinkTableCell(new ServiceDetailsLinkListener(null, NLSUtils.getArrowed(_locale, getTitle(),
                NLSUtils.getTitle(_locale, "SERVICE_DETAILS")), getUrl()));

        return linkCells;
    }
    
    /**
     * Create the image button cell.
     */
    protected WImageButtonTableCell[] createWImageButtonTableCell() throws ITIMUIException {
        WImageButtonTableCell[] buttonCell = new WImageButtonTableCell[1];
        // The listener gets the same JSP path that getUrl returns, written out as a literal.
        buttonCell[0] = new WImageButtonTableCell(new NoncompliantAccountAttributInfoListener(null, "/jsp/account/account_filter.jsp"));
        return buttonCell;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.FilterPageView#getTableColumnKeys()
     */
    @Override
    protected String[] getTableColumnKeys() {
        // The order of these keys sets the order of the results columns.
        return TABLE_COLUMN_KEYS;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.AbstractFilterPageView#createCriteriaListModel()
     */
    @Override
    @SuppressWarnings("unchecked")
    protected DefaultExtendedListModel createCriteriaListModel() {
        // Called from the superclass constructor, so it runs before any of this class's
        // constructor body. Entry 0 is the user ID and entry 1 the service name, in the order the
        // criteria list shows them.
        DefaultExtendedListModel listModel = new DefaultExtendedListModel();
        listModel.ensureCapacity(2);
        listModel.add(0, NLSUtils.getText(_locale, "USER_ID"));
        listModel.add(1, NLSUtils.getText(_locale, "SERVICE_NAME"));
        return listModel;
    }

}
