/*
 * Sets up the account filter view that lists accounts by service. The constructor attaches an
 * advanced filter listener bound to this view, sets the results title key and sets preferred
 * column widths by the locale's language. The overridden methods then supply the fixed column
 * keys, the hyperlink cells for the account and owner columns, and the two search criteria, User
 * ID and Owner. A further method builds one image button cell.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.account.AccountFilterAdvancedListener;
import com.ibm.itim.ui.listener.account.NoncompliantAccountAttributInfoListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * ItimWeb Account Service Filter View.
 * <p>
 */
public class AccountFilterByServiceView extends AbstractAccountFilterView {

    /**
     * column keys for the columns
     */
    private static final String[] TABLE_COLUMN_KEYS = new String[]{
            "SELECTABLE",
            "STATE",
            "USER_ID",
            "OWNER",
            "OWNERSHIP_TYPE",
            "STATUS"};

    /**
     * Creates a new instance.
     * 
     * @param wrapper The session wrapper
     * @param locale The current locale
     */
    public AccountFilterByServiceView(SessionWrapper wrapper, Locale locale) {
        super(wrapper, locale);

        // The listener receives this view, so advanced filtering acts on this instance rather than
        // on a shared one.
        setAdvancedListener(new AccountFilterAdvancedListener(this));
        // provide service-specific title
        _resultsView.setTitleKey("RESULTS_SERVICE_FILTER");

        // The column preferred widths depend on the language
        String language = locale.getLanguage();
        // Language codes are compared without regard to case, so "EN" and "en" both match; for
        // example, an English locale gives columns 0 and 2 a width of 60, while a Spanish locale
        // gives them 100.
        if ("en".equalsIgnoreCase(language) //$NON-NLS-1$
                || "ar".equalsIgnoreCase(language) //$NON-NLS-1$
                || "iw".equalsIgnoreCase(language) //$NON-NLS-1$
                || "zh".equalsIgnoreCase(language)) //$NON-NLS-1$
        {
            _resultsView.addColumnPreferredWidth(new Integer(
                    0), new Integer(60));
            _resultsView.addColumnPreferredWidth(new Integer(
                    2), new Integer(60));
        }
        else {
            _resultsView.addColumnPreferredWidth(new Integer(
                    0), new Integer(100));
            _resultsView.addColumnPreferredWidth(new Integer(
                    2), new Integer(100));
        }

        // Columns 3, 4 and 5 get 200 in every language; only columns 0, 2 and 6 change with the
        // language.
        _resultsView.addColumnPreferredWidth(
                new Integer(3), new Integer(200));

        _resultsView.addColumnPreferredWidth(
                new Integer(4), new Integer(200));

        _resultsView.addColumnPreferredWidth(
                new Integer(5), new Integer(200));

        // Column 6 width depends on the language: "ru" gets 360, "hu" 220, "de", "el" and "fr"
        // 130, and any other language, including the ones above, gets 100.
        if ("ru".equalsIgnoreCase(language)) //$NON-NLS-1$
            _resultsView.addColumnPreferredWidth(new Integer(
                    6), new Integer(360));
        else if ("hu".equalsIgnoreCase(language)) //$NON-NLS-1$
            _resultsView.addColumnPreferredWidth(new Integer(
                    6), new Integer(220));
        else if ("de".equalsIgnoreCase(language) //$NON-NLS-1$
                || "el".equalsIgnoreCase(language) //$NON-NLS-1$
                || "fr".equalsIgnoreCase(language)) //$NON-NLS-1$
            _resultsView.addColumnPreferredWidth(new Integer(
                    6), new Integer(130));
        else
            _resultsView.addColumnPreferredWidth(new Integer(
                    6), new Integer(100));
    }

    @Override
    protected HyperlinkTableCell[] createHyperlinkCells() {

        // Array slots line up with table positions, so slot 0 is left null for the checkbox
        // column.
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[3];

        // There are no hyperlinks on the select checkbox column
        linkCells[0] = null;

        // The link label joins the current view title with the account details title through
        // NLSUtils.getArrowed, and the link targets this view's URL.
        linkCells[1] = new HyperlinkTableCell(new AccountDetailsLinkListener(
                null, NLSUtils.getArrowed(_locale, getTitle(), NLSUtils
                        .getTitle(_locale, "ACCOUNT_DETAILS")), getUrl()));

        // Same construction as slot 1, but it opens the person details page for the account's
        // owner.
        linkCells[2] = new HyperlinkTableCell(new PersonDetailsLinkListener(
                null, NLSUtils.getArrowed(_locale, getTitle(), NLSUtils
                        .getTitle(_locale, "PERSON_DETAILS")), getUrl()));

        return linkCells;
    }

    protected WImageButtonTableCell[] createWImageButtonTableCell()
            throws ITIMUIException {
        WImageButtonTableCell[] buttonCell = new WImageButtonTableCell[1];
        // The button's listener is given the account filter JSP path, so its action is tied to
        // this page.
        buttonCell[0] = new WImageButtonTableCell(
                new NoncompliantAccountAttributInfoListener(null,
                        "/jsp/account/account_filter.jsp"));//$NON-NLS-N$

        return buttonCell;
    }

    @Override
    protected String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS;
    }

    /**
     * populate the criteria list. - User ID - Owner.
     * 
     * @return List model
     */
    @Override
    protected DefaultExtendedListModel createCriteriaListModel() {

        DefaultExtendedListModel listModel = new DefaultExtendedListModel();

        // Entries are added at fixed indexes, so User ID is always at position 0 and Owner at
        // position 1.
        listModel.ensureCapacity(2);
        listModel.add(0, NLSUtils.getText(_locale, "USER_ID"));//$NON-NLS-N$
        listModel.add(1, NLSUtils.getText(_locale, "OWNER"));//$NON-NLS-N$
        return listModel;
    }
}
