/*
 * Searches shared access policies for a filter page and shows the matches as table rows with a
 * results count. The search text and radio choice from the view become the parameter array [info,
 * mode]. performSearch sends the text as the first query argument for mode OPTION_BUSINESS_UNIT
 * and as the second otherwise, keeping the list in _resultList. doAfterPopulate reads that list's
 * size, so it must run after performSearch; it then clears both the list and the business-unit
 * cache. With the no-argument constructor, the view is fetched from the session on the first
 * command, so commandPerformed must run before any search method that uses the view.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.api.pim.SharedAccessPolicySearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Handler for search button on SAPolicy Search Filter page.
 */
public class SAPolicyFilterFindListener extends AbstractFilterFindListener {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(SAPolicyFilterFindListener.class.getPackage().getName());

    /**
     * True when a view is passed to the constructor; false for the no-argument constructor until
     * the first commandPerformed.
     */
    private boolean _initialized = true;

    protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

    /**
     * The same list object that performSearch returns, so clearing it in doAfterPopulate empties
     * that returned list too.
     */
    private List _resultList = null;

    private SharedAccessPolicyFilterView view = null;

    /**
     * Constructor
     * 
     * @param view
     *            the shared access policy filter view
     */
    public SAPolicyFilterFindListener(SharedAccessPolicyFilterView view) {
        super(view);
        // Resets the inherited business-unit field.
        _businessUnit = null;
        this.view = view; // track locally
    }

    /**
     * Creates a listener without a view; the view is looked up from the session during the first execution of
     * commandPerformed().
     */
    public SAPolicyFilterFindListener() {
        _initialized = false;
        _businessUnit = null;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        if (!_initialized) {
            // Get session wrapper from the client specific event trigger context
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
            // The view comes from the session wrapper of the event's trigger context, and this
            // lookup runs only once per instance.
            view = SharedAccessPolicyFilterView.get(wrapper);
            _initialized = true;
            // The inherited _view must also be set, because doAfterPopulate reads this._view and
            // this constructor gave no view to super.
            this._view = view;
        }
        super.commandPerformed(ce);
    }

    @Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {

        WTextEntry searchInfoEntry = view.getSearchInfoTextEntry();
        WRadioButtonGroup radioGroup = view.getSearchByRadioButton();
        String searchInfo = "";
        String serviceProfileName = null;
        // A missing entry or null text gives an empty search; otherwise surrounding blanks are
        // trimmed, so "  Sales " becomes "Sales".
        if (searchInfoEntry != null && searchInfoEntry.getText() != null) {
            searchInfo = searchInfoEntry.getText().trim();
        }

        // The radio group needs a selection whose object is a DisplayableValue; its value becomes
        // the search mode.
        String searchBy = (String) ((DisplayableValue) radioGroup.getSelectedObject()).getValue();

        logger.finest("Searching for '" + searchInfo);

        return new Object[] { searchInfo, searchBy };

    }

    @Override
    protected String getSearchString(Object[] searchParams) {
        // When no text was entered, the localized text for the mode key is shown instead, using
        // the inherited locale.
        String searchString = (String) searchParams[0];
        if (searchString == null || searchString.length() == 0) {
            searchString = NLSUtils.getText(locale, (String) searchParams[1]); // the search mode's words, not its id
        }
        return searchString;
    }

    @Override
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
        SharedAccessPolicy policy = (SharedAccessPolicy) data;

        String name = "";
        String desc = "";
        String status = "";
        String buName = "";

        // A null policy gives empty strings for the text columns.
        if (policy != null) {
            name = policy.getName();
            desc = policy.getDescription();
            status = policy.getPolicyStatusText(locale);
            buName = policy.getContainer().getName();
        }

        // Columns are the selectable flag, the name paired with the policy object, description,
        // status and business unit name.
        return new Object[] { isSelectable(policy), new DisplayableValue<>(name, policy, true), desc, status, buName };
    }

    @Override
    public List<SharedAccessPolicy> performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
        SharedAccessPolicySearch search = modelFactory.getSharedAccessPolicySearch((HttpSession) tc.getSession());
        List<SharedAccessPolicy> pList = new LinkedList<SharedAccessPolicy>();
        String searchInfo = (String) searchParams[0];
        String searchBy = (String) searchParams[1];
        // The comparison is exact, so a null mode or any other mode takes the else branch.
        if (searchBy != null && searchBy.equals("OPTION_BUSINESS_UNIT")) {
            pList = search.searchPolicies(searchInfo, null);
        }
        else {
            pList = search.searchPolicies(null, searchInfo);
        }

        _resultList = pList;
        return pList;
    }

    @Override
    protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
    }

    @Override
    protected void doAfterPopulate() throws ITIMUIException {
        UIProperties uiProperties = modelFactory.getUIProperties();
        int maxSearchLimit = uiProperties.getMaxSearchResults();
        int resultSize = _resultList.size();
        // When the result count reaches the limit, the shown count drops by one; for example, with
        // a limit of 100, 100 results display as 99.
        if (resultSize >= maxSearchLimit) {
            resultSize--;
        }
        String resultsFoundText = NLSUtils.getLocalizedString(this._view.getLocale(), UITextResources.class.getName(), "RESULTS_FOUND", String.valueOf(resultSize));
        // The text is stored on the results view and is also pushed into the page already in the
        // session, if that page and its "text.results" component exist.
        this._view.getResultsView().setInitialResultsText(resultsFoundText);

        // Update the results text on the current page
        AWPage page = (AWPage) this._view.getSessionWrapper().getAttribute(this._view.getPageName());
        if (page != null) {
            WTextComponent resultsText = (WTextComponent) page.findComponentById("text.results");
            if (resultsText != null) {
                resultsText.setText(resultsFoundText);
            }
        }

        // The cache and the last results are cleared after each population, so the next search
        // starts empty.
        _businessUnitCache.clear();
        if (_resultList != null) {
            _resultList.clear();
        }

    }
}
