/*
 * Adapts group objects to a common search screen: search looks up groups matching a query within
 * the configured business unit or its parent organization, and the other methods turn each
 * returned group into a label, a value, a two-column row and fixed message keys for the title,
 * description, result table and help link. Every public method follows one pattern: build a
 * JoinPoint from a static part, run the before advice of two aspects, compute the result, then
 * hand it to each aspect's after-returning advice when that aspect's condition method returns
 * true. The static parts are filled in ajc$preClinit, which the static block runs when the class
 * initializes. The session and config used by search come from the base class through the
 * constructor.
 */
package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.struts.util.UIHelper;
import com.ibm.log.PDLogger;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search adapter for groups; callers treat each element of the list returned by search as a Group,
 * because getLabel, getRowData and getValue cast their argument to Group.
 */
public class GroupSearchAdapter extends BaseCommonSearchAdapter implements CommonSearchAdapter {

    /**
     * Column headings for the result table, in the same order as the cells getRowData returns:
     * name first, then description.
     */
    private static final String[] COLUMN_KEYS = { "global_table_name", "global_table_description" };
    /**
     * Logger reference that this class reads and writes only through the ajc$get and ajc$set
     * accessors below.
     */
    private static PDLogger __TRC;
    /**
     * One static part per advised method, describing that method's signature; each stays null
     * until ajc$preClinit assigns it, so the static block must run before any method is called.
     */
    private static JoinPoint.StaticPart getColumnKeysJp;
    private static JoinPoint.StaticPart getLabelJp;
    private static JoinPoint.StaticPart getRowDataJp;
    private static JoinPoint.StaticPart getValueJp;
    private static JoinPoint.StaticPart searchJp;
    private static JoinPoint.StaticPart getTitleKeyJp;
    private static JoinPoint.StaticPart getDescriptionKeyJp;
    private static JoinPoint.StaticPart getResultTableDescriptionKeyJp;
    private static JoinPoint.StaticPart getHelpLinkKeyJp;

    static {
        // The static parts are built first, then the aspect's field initializer for __TRC runs, so
        // both exist before any instance method builds a join point.
        ajc$preClinit();
        GroupSearchAdapterEntryExit.ajc$interFieldInit$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$com_ibm_itim_ui_struts_common_search_GroupSearchAdapter$__TRC();
    }

    /**
     * Keeps the session and search configuration in the base class, where search later reads them
     * as session and config.
     */
    public GroupSearchAdapter(HttpSession session, SearchConfig config) {
        super(session, config);
    }

    @Override
    public String[] getColumnKeys() {
        // The join point records this object as both this and target, plus any arguments, so the
        // before advice can see the call as it was made.
        JoinPoint point = Factory.makeJP(getColumnKeysJp, this, this);
        // Before advice runs in a fixed order: the group aspect first, then the base aspect.
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // Returns the shared static array itself, so any caller that writes into it changes the
        // column keys seen by every instance.
        String[] ret = COLUMN_KEYS;
        // After-returning advice runs in the opposite order to the before advice, base aspect
        // first, and receives the result together with the static part rather than the full join
        // point.
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getColumnKeysJp);
        }
        // Each aspect's advice is skipped when its own condition method returns false; the result
        // is returned either way.
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getColumnKeysJp);
        }
        return ret;
    }

    @Override
    public String getLabel(Object dataObject) {
        JoinPoint point = Factory.makeJP(getLabelJp, this, this, dataObject);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // A non-Group argument throws ClassCastException here, after the before advice and with no
        // after-returning advice; a null argument passes the cast but then fails on getName.
        Group group = (Group) dataObject;
        // The display text is the group name, while getValue supplies the group id, so a selection
        // list shows names but submits ids.
        String ret = group.getName();
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getLabelJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getLabelJp);
        }
        return ret;
    }

    @Override
    public String[] getRowData(Object rowObject) {
        JoinPoint point = Factory.makeJP(getRowDataJp, this, this, rowObject);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        Group group = (Group) rowObject;
        // A missing description becomes an empty string, so a group named Admins with no
        // description yields the row {"Admins", ""}; the name is passed through as it is, null
        // included.
        String[] ret = { group.getName(), group.getDescription() == null ? "" : group.getDescription() };
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getRowDataJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getRowDataJp);
        }
        return ret;
    }

    @Override
    public Object getValue(Object dataObject) {
        JoinPoint point = Factory.makeJP(getValueJp, this, this, dataObject);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        Group group = (Group) dataObject;
        // The id is the value a caller stores for the chosen group, unlike the name used for the
        // label.
        String ret = group.getId();
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getValueJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getValueJp);
        }
        return ret;
    }

    @Override
    public List search(String query) throws ITIMUIException {
        // The join point captures the query as given, before it is adjusted below, so the advice
        // sees the caller's original string.
        JoinPoint point = Factory.makeJP(searchJp, this, this, query);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // The query is rewritten by UIHelper before use, and the search service only ever receives
        // the adjusted form.
        query = UIHelper.getAdjustedSearchString(query);
        // A fresh group search service is obtained for the current session on every call.
        ServiceGroupSearch groupSearch = AbstractITIMManagerFactory.getFactory().getServiceGroupSearch(session);
        List results = null;
        BusinessUnit bu = config.getSearchBU();
        // Two cases: when the whole organization is to be searched and a business unit is set, the
        // search widens to that unit's parent organization; in every other case the unit itself is
        // passed, which may be null.
        if (config.isSearchEntireOrganization() && null != bu) {
            //search within the parent organization of the BU
            results = groupSearch.searchItimGroups(query, bu.getParentOrganization());
        } else {
            // Reached when isSearchEntireOrganization is false or when bu is null; with the flag
            // true but no unit, the search runs on null rather than on a parent organization.
            results = groupSearch.searchItimGroups(query, bu);
        }
        // The list from the search service is returned as is, without copying or filtering; an
        // exception from the service propagates and skips the after-returning advice.
        List ret = results;
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    searchJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    searchJp);
        }
        return ret;
    }

    @Override
    public String getTitleKey() {
        JoinPoint point = Factory.makeJP(getTitleKeyJp, this, this);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // Message key for the page title; the view resolves it into displayed text.
        String ret = "global_search_group_title";
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getTitleKeyJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getTitleKeyJp);
        }
        return ret;
    }

    @Override
    public String getDescriptionKey() {
        JoinPoint point = Factory.makeJP(getDescriptionKeyJp, this, this);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // Message key for the text describing the search page.
        String ret = "global_search_group_description";
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getDescriptionKeyJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getDescriptionKeyJp);
        }
        return ret;
    }

    @Override
    public String getResultTableDescriptionKey() {
        JoinPoint point = Factory.makeJP(getResultTableDescriptionKeyJp, this, this);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // Message key for the caption above the result table.
        String ret = "global_search_group_resulttable";
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getResultTableDescriptionKeyJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getResultTableDescriptionKeyJp);
        }
        return ret;
    }

    @Override
    public String getHelpLinkKey() {
        JoinPoint point = Factory.makeJP(getHelpLinkKeyJp, this, this);
        GroupSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$1$cd102c33(point);
        BaseCommonSearchAdapterEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(point);
        // Message key that the view resolves into the help page address for group selection.
        String ret = "global_selectgroup_help_url";
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getHelpLinkKeyJp);
        }
        if (GroupSearchAdapterEntryExit.ajc$if$f85ebd2c()) {
            GroupSearchAdapterEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_ui_struts_common_search_GroupSearchAdapterEntryExit$2$c29bdfb4(ret,
                    getHelpLinkKeyJp);
        }
        return ret;
    }

    /**
     * Read accessor for the logger field; it returns whatever was last stored, which is null until
     * something sets it.
     */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    /**
     * Write accessor that replaces the logger for every instance, since the field is static.
     */
    public static void ajc$set$__TRC(PDLogger reference) {
        __TRC = reference;
    }

    /**
     * Builds the static join-point descriptions from this class and its source file name; each
     * names the method, its declaring type, parameter types and names, declared exceptions and
     * return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupSearchAdapter.java", GroupSearchAdapter.class);
        // Parameter, exception and return descriptors are strings, so a signature change in a
        // method must be mirrored here by hand or the advice will describe the old signature.
        getColumnKeysJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getColumnKeys", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "", "", "", "[Ljava.lang.String;"), 38);
        getLabelJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "java.lang.Object", "dataObject", "", "java.lang.String"), 42);
        getRowDataJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRowData", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "java.lang.Object", "rowObject", "", "[Ljava.lang.String;"), 47);
        getValueJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "java.lang.Object", "dataObject", "", "java.lang.Object"), 52);
        // search is the only described method with a parameter named query and the only one that
        // declares ITIMUIException, matching its throws clause above.
        searchJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "java.lang.String", "query", "com.ibm.itim.ui.exception.ITIMUIException", "java.util.List"), 57);
        getTitleKeyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitleKey", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "", "", "", "java.lang.String"), 74);
        getDescriptionKeyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDescriptionKey", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "", "", "", "java.lang.String"), 81);
        getResultTableDescriptionKeyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResultTableDescriptionKey", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "", "", "", "java.lang.String"), 88);
        getHelpLinkKeyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHelpLinkKey", "com.ibm.itim.ui.struts.common.search.GroupSearchAdapter", "", "", "", "java.lang.String"), 95);
    }
}
