/*
 * Searches for access definitions a person may request and turns each result into a table row.
 * getSearchParameters reads the search text and the access type selected in the deepest list level
 * stored in the session, or in the top criteria list, and turns empty text into "*". performSearch
 * passes these to the access search, dropping a type that has no DN, and refreshes the view's
 * hyperlink cells. Each row shows the access type as a colon-separated path, with every level
 * replaced by a custom label looked up by the dotted path so far.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessSearch;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * ITIM Access Management Listener to handle find requests for
 * access definitions on the request access page.
 */
public class RequestAccessSelectAccessFindListener extends AbstractFilterFindListener {

    protected RequestAccessSelectAccessView _view;

    public RequestAccessSelectAccessFindListener(RequestAccessSelectAccessView view) {
        super(view);
        _view = view;
    }

    @Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {

        AWPage page = eventSource.getAWPage();

        WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");

        // IDs of the per-level list models stored in the session; the last ID belongs to the
        // deepest level.
        List accessTypeModels = _view.getModelListIdsinSessionObect();
        int selectedIndex = 0;
        Object selectedModel = null;
        // most recently added level
        if (null != accessTypeModels && accessTypeModels.size() > 0) {
            // The model is fetched from the view's session objects; a missing model leaves
            // selectedModel null.
            String modelId = (String) accessTypeModels.get(accessTypeModels.size() - 1);
            Map sessionObjects = _view.getSessionObjects();
            DefaultExtendedListModel model = (DefaultExtendedListModel) sessionObjects.get(modelId);
            if (null != model) {
                selectedIndex = model.getMinSelectionIndex();
                selectedModel = model.get(selectedIndex);
            }
        } else { // initial level
            selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
            selectedModel = _view.getCriteriaListModel().get(selectedIndex);
        }

        // Blank input becomes a wildcard. For example, "  " trims to "" and is sent as "*"; a
        // missing text entry does the same.
        String searchString = "";
        if (searchTextEntry != null && searchTextEntry.getText() != null) {
            searchString = searchTextEntry.getText().trim();
        }
        if (searchString.length() == 0) {
            searchString = "*";
        }

        return new Object[] {
            searchString, selectedModel
        };
    }

    @Override
    protected String getSearchString(Object[] searchParams) {
        return (String) searchParams[0];
    }

    /**
     * Builds the colon-separated access type path from the erobjectprofilename
     * components of the given DN, with the outermost component first.
     */
    private String getAccessTypeFQNFromDN(String dn) {

        // Example: "erobjectprofilename=Sub,erobjectprofilename=Top,ou=x" yields "Sub" and then
        // "Top"; each later name is prepended, giving "Top:Sub". Components not starting with the
        // attribute name are skipped.
        String returnVal = "";

        for (String accessTypeDN : splitUnescaped(dn)) {
            if (accessTypeDN.startsWith("erobjectprofilename")) {
                int attributeNameLength = "erobjectprofilename".length();
                // The extra 1 skips the "=" after the attribute name; escapes are removed only
                // after splitting.
                String accessTypeName =
                    unescapeBackslashChar(accessTypeDN.substring(attributeNameLength + 1));
                if (returnVal.equals("")) {
                    returnVal = accessTypeName;
                } else {
                    returnVal = accessTypeName + ":" + returnVal;
                }
            }
        }

        return returnVal;
    }

    /**
     * Splits the DN at commas that are not escaped by a backslash.
     */
    private List<String> splitUnescaped(String dn) {
        List<String> parts = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        // A backslash and the character after it are copied together, so an escaped comma does not
        // split. A backslash in last position is copied as a plain character.
        for (int i = 0; i < dn.length(); i++) {
            char c = dn.charAt(i);
            if (c == '\\' && i + 1 < dn.length()) {
                sb.append(c).append(dn.charAt(++i));
            } else if (c == ',') {
                parts.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        // The final segment is always added, so an empty DN yields one empty string.
        parts.add(sb.toString());
        return parts;
    }

    /**
     * 
     * @param st String that might contain escape (e.g., '\\') chars
     * @return String with escape chars stripped out
     */
    private String unescapeBackslashChar(String st) {

        if (st != null && st.indexOf('\\') >= 0) {

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < st.length(); i++) {
                char c = st.charAt(i);
                // Each backslash is dropped and the character after it kept, so "a\,b" becomes
                // "a,b".
                if (c == '\\') {
                    i++; // skip the next one and just append
                    c = st.charAt(i);
                }
                sb.append(c);
            }

            return sb.toString();
        }

        return st;
    }

    /**
     * Constructs an object array representing a row in a table that is filled with the search
     * results
     * 
     * @param data the AccessDefinition of the row
     * @return array containing selection flag, access name, service name, access type label and
     *         description
     */
    @Override
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {

        AccessDefinition access = (AccessDefinition) data;
        AccessType acctype = access.getType();
        // The short type name is used unless the type has a DN, in which case the DN path replaces
        // it.
        String accName = access.getType().getName();

        if (acctype.getDN() != null) {
            accName = getAccessTypeFQNFromDN(acctype.getDN().getAsString());
        }

        String fqnLabel = getFQNAsLabel(accName);

        // The leading Boolean.TRUE is the selection flag; a missing service shows as an empty
        // string.
        return new Object[] {
            Boolean.TRUE,
            access.getName(),
            access.getService() != null ? access.getService().getName() : "",
            fqnLabel,
            access.getDescription()
        };

    }

    private String getFQNAsLabel(String accessType) {

        String fQNLabel = null;
        // Example: "Top:Sub" looks up "Top", then "Top.Sub"; if only the first has a label L, the
        // result is "L:Sub".
        String[] levels = accessType.split(":");
        String customLabelKey = null;

        for (int i = 0; i < levels.length; i++) {

            if (fQNLabel == null) {

                customLabelKey = levels[i];
                if (getAccessTypeLabel(customLabelKey) != null) {
                    fQNLabel = getAccessTypeLabel(customLabelKey);
                } else {
                    fQNLabel = levels[i];
                }
            } else {

                customLabelKey = customLabelKey + "." + levels[i];
                if (getAccessTypeLabel(customLabelKey) != null) {
                    fQNLabel = fQNLabel + ":" + getAccessTypeLabel(customLabelKey);
                } else {
                    fQNLabel = fQNLabel + ":" + levels[i];
                }
            }
        }

        return fQNLabel;
    }

    private String getAccessTypeLabel(String key) {

        // Looks the key up in the CustomLabels bundle for the view's locale.
        String label =
            I18NMessage.getMessage(_view.getLocale(), "CustomLabels", key, null);
        // A reference comparison: null is returned only when the lookup hands back the very key
        // object passed in, and callers then use the raw level name.
        if (label == key) {
            return null;
        } else {
            return label;
        }
    }

    @Override
    public List performSearch(Object[] searchParams, TriggerContext tc)
        throws ITIMUIException {
        HttpSession session = (HttpSession) tc.getSession();

        String searchPattern = getSearchString(searchParams);
        // The second parameter is the selected list entry built by getSearchParameters.
        DisplayableValue<AccessType> dispValue = (DisplayableValue<AccessType>) searchParams[1];
        AccessType type = dispValue.getValue();

        Person person = _view.getPerson();
        AccessSearch search = modelFactory.getAccessSearch(session);

        // A type without a DN is passed to the search as null.
        if (type.getDN() == null) {
            type = null;
        }

        List<AccessDefinition> accessDefList =
            search.searchAccessesForRequest(searchPattern, type, person);

        // The view's hyperlink cells are rebuilt from the same result list that is returned.
        _view.updateHyperlinkTableCells(accessDefList);

        return accessDefList;
    }

    @Override
    protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
        // nothing.
    }

    /**
     * Keys are the types' labels in the view's locale; a later type with the same label replaces
     * an earlier one.
     */
    protected Map<String, AccessType> getAccessMap(HttpSession session) throws ITIMUIException {
        SystemSearch systemSearch = modelFactory.getSystemSearch(session);
        Map<String, AccessType> accessTypeMap = new HashMap<String, AccessType>();

        for (AccessType type : systemSearch.getAccessTypes()) {
            accessTypeMap.put(type.getLabel(_view.getLocale()), type);
        }

        return accessTypeMap;
    }

}
