/*
 * Adapts account lookups to a generic search screen by supplying column header keys, per-row cell
 * text, a label and a value for each result, and message keys for the screen's title, description,
 * result table and help link. The search method turns a query into a list of Account objects
 * through the account search service, and the other methods then read fields from each Account.
 * The HTTP session and search configuration passed to the constructor are kept by the base class,
 * and the session supplies the browser locale for the status column. Every public method reports
 * its entry and normal return to two tracing aspects, and the static join-point parts those
 * reports need are built once in the static initializer.
 */
package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.struts.util.UIHelper;
import com.ibm.log.PDLogger;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AccountSearchAdapter extends BaseCommonSearchAdapter implements CommonSearchAdapter
{

    /**
     * Four message keys for the result table headers. Their order must match the cell order built
     * in getRowData: service name, user id, status, description. Adding a column means changing
     * both places together.
     */
    private final static String COLUMN_KEYS[];
    /**
     * Trace logger. The static initializer sets it through the tracing aspect, and the aspect can
     * reach it through the accessors further down.
     */
    private static PDLogger __TRC;

    static
    {
        // Fills the nine static join-point parts. Each public method passes one of them to
        // Factory.makeJP and to its after-returning advice.
        ajc$preClinit();
        // Lets the account tracing aspect set the __TRC logger before any method of this class
        // runs.
        AccountSearchAdapterEntryExit.ajc$interFieldInit$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$com_ibm_itim_ui_struts_common_search_AccountSearchAdapter$__TRC();
        COLUMN_KEYS = (new String[] {
            "global_table_accounttype", "global_table_userid", "global_table_status", "global_table_description"
        });
    }

    /**
     * The session and config are stored by the base class. search uses both, and getRowData uses
     * the session to look up the browser locale.
     */
    public AccountSearchAdapter(HttpSession httpsession, SearchConfig searchconfig)
    {
        super(httpsession, searchconfig);
    }

    // Every public method below carries the entry/exit tracing advice woven in by AspectJ.
    @Override
    public String[] getColumnKeys() {
        // Each method follows the same pattern. It builds a join point from this object and its
        // arguments, then calls the before advice of the account aspect and then the base aspect.
        // After the result is computed, it calls the after-returning advice of the base aspect and
        // then the account aspect, each only when that aspect's guard method returns true.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String[] result = null;

        String[] result2 = null;
        // Returns the shared static array itself, not a copy, so a caller that changes an element
        // changes the headers for every instance.
        result2 = COLUMN_KEYS;
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_0);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_0);
        }
        // result2 and result hold the same reference, so the advice sees exactly the value that is
        // returned.
        return result2;
    }

    @Override
    public String getLabel(final Object dataObject) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, dataObject);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String result = null;

        String result2 = null;
        // The label shown for a selection is the account's user id. An argument that is not an
        // Account throws ClassCastException before any after-returning advice runs.
        result2 = ((Account)dataObject).getUserId();
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_1);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_1);
        }
        return result2;
    }

    @Override
    public String[] getRowData(final Object rowObject)
        throws ITIMUIException {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, rowObject);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String[] ajc$result = null;
        // The cell order follows COLUMN_KEYS. Status becomes the "Active" or "In Active" key,
        // localized from the SelfServiceScreenText bundle for the session's browserLocale
        // attribute. A null service description becomes an empty cell. For example, an inactive
        // account whose service has no description yields {service name, user id, localized "In
        // Active" text, ""}.
        ajc$result = new String[] {
            ((Account)rowObject).getServiceName(),
            ((Account)rowObject).getUserId(),
            NLSUtils.getLocalizedString((Locale)session.getAttribute("browserLocale"), "SelfServiceScreenText", (((Account)rowObject).isActive() ? "Active" : "In Active")),
            ((Account)rowObject).getService().getDescription() == null ? "" : ((Account)rowObject).getService().getDescription()
        };
        // The after-returning advice is reached only on normal completion. If getService() or the
        // localization throws, the exception propagates and no return is traced.
        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(ajc$result, ajc$tjp_2);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(ajc$result, ajc$tjp_2);
        }
        return ajc$result;
    }

    @Override
    public Object getValue(final Object dataObject) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, dataObject);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        Object result = null;

        Object result2 = null;
        // The submitted value is the account id rather than the user id shown as the label, so a
        // selection identifies one account even if several share a user id.
        result2 = ((Account)dataObject).getId();
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_3);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_3);
        }
        return result2;
    }

    @Override
    public List search(final String query) throws ITIMUIException
    {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, query);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        List result = null;

        // The raw query is first adjusted by UIHelper into the form the account search expects.
        String adjustedQuery = UIHelper.getAdjustedSearchString(query);

        // The AccountSearch is obtained from the factory on each call, scoped to this adapter's
        // session.
        AccountSearch accountSearch = AbstractITIMManagerFactory.getFactory().getAccountSearch(session);

        // Matches accounts by user id within the profile named in the search config. The list is
        // raw, and its elements are later cast to Account by getLabel, getValue and getRowData.
        result = accountSearch.searchAccountsByUserId(adjustedQuery, config.getProfile());

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_4);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_4);
        }
        return result;
    }

    @Override
    public String getTitleKey() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String result = null;

        String result2 = null;
        // Message key for the search screen's title. Every account search adapter instance returns
        // the same key.
        result2 = "global_search_account_title";
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_5);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_5);
        }
        return result2;
    }

    @Override
    public String getDescriptionKey() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String result = null;

        String result2 = null;
        // Message key for the explanatory text shown on the search screen.
        result2 = "global_search_account_description";
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_6);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_6);
        }
        return result2;
    }

    @Override
    public String getResultTableDescriptionKey() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String result = null;

        String result2 = null;
        // Message key for the text that describes the result table.
        result2 = "global_search_account_resulttable";
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_7);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_7);
        }
        return result2;
    }

    @Override
    public String getHelpLinkKey() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        AccountSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        BaseCommonSearchAdapterEntryExit.aspectOf().ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(thisJoinPoint);
        String result = null;

        String result2 = null;
        // Message key that resolves to the help link for this search.
        result2 = "global_search_account_help_url";
        result = result2;

        if (BaseCommonSearchAdapterEntryExit.ajc$if$c1bf8a39()) {
            BaseCommonSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_8);
        }
        if (AccountSearchAdapterEntryExit.ajc$if$9d6f73da()) {
            AccountSearchAdapterEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(result, ajc$tjp_8);
        }
        return result2;
    }

    /**
     * Static accessor pair for __TRC, so the tracing aspect can read and replace the logger from
     * outside the class.
     */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /**
     * One static part per public method, numbered in the order the methods appear: 0 for
     * getColumnKeys through 8 for getHelpLinkKey. A new traced method needs its own part here and
     * in ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_4;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_7;

    private static JoinPoint.StaticPart ajc$tjp_8;

    /**
     * The Factory is tied to this class and its source file name. Each makeSJP call records a
     * method-execution static part whose signature gives the modifiers, method name, declaring
     * type, parameter types, parameter names, declared exceptions and return type. These must stay
     * in step with the actual method declarations so that traces name the right method.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountSearchAdapter.java", AccountSearchAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getColumnKeys", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "", "", "", "[Ljava.lang.String;"), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLabel", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "java.lang.Object", "dataObject", "", "java.lang.String"), 49);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRowData", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "java.lang.Object", "rowObject", "com.ibm.itim.ui.exception.ITIMUIException", "[Ljava.lang.String;"), 53);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "java.lang.Object", "dataObject", "", "java.lang.Object"), 63);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "java.lang.String", "query", "com.ibm.itim.ui.exception.ITIMUIException", "java.util.List"), 67);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitleKey", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "", "", "", "java.lang.String"), 78);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDescriptionKey", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "", "", "", "java.lang.String"), 85);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResultTableDescriptionKey", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "", "", "", "java.lang.String"), 92);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHelpLinkKey", "com.ibm.itim.ui.struts.common.search.AccountSearchAdapter", "", "", "", "java.lang.String"), 99);
    }
}
