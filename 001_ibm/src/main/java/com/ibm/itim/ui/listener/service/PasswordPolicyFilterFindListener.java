/*
 * Runs the password policy search for the filter page and turns each found policy into a results
 * table row. getSearchParameters reads the criteria text and the radio choice into a two-element
 * array. getSearchString and performSearch read that array back by position, and performSearch
 * picks the PolicySearch method that matches the mode. getTableRow formats each policy and
 * resolves its business unit name through a cache that doAfterPopulate empties.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceProfile;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.PasswordPolicyFilterView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Searches password policies by policy name, service or business unit and
 * builds the rows of the results table.
 * 
 *
 */
public class PasswordPolicyFilterFindListener extends AbstractFilterFindListener {

  private static final String copyright = "Example Confidential - OCO Source Materials "
      + "(C) COPYRIGHT Example Corp. 2005 "
      + "The source code for this program is not published or otherwise "
      + "divested of its trade secrets, irrespective of what has been "
      + "deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(PasswordPolicyFilterFindListener.class
      .getPackage().getName());

  // Constants
  private static final int MODE_SEARCH_BY_POLICY = 0;
  /**
   * Mode values match the radio group indices 0, 1 and 2 in getSearchParameters; the first two
   * values also serve as positions in the search parameter array.
   */
  private static final int MODE_SEARCH_BY_SERVICE = 1;
  private static final int MODE_SEARCH_BY_BUSINESS_UNIT = 2;
  /**
   * Created once per listener in the constructor and used by every getTableRow call on this
   * instance until doAfterPopulate clears it.
   */
  protected BusinessUnitNameResolution _businessUnitCache;
  
  /**
   * Constructor
   * 
   * @param view
   *                a PasswordPolicyFilterView
   */
  public PasswordPolicyFilterFindListener(PasswordPolicyFilterView view) {
    super(view);
    _businessUnitCache = new BusinessUnitNameResolution();
  
  }

  @Override
  @SuppressWarnings( { "unchecked", "boxing" })
  protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
    // Text typed in search box
    WForm form = AWInputComponent.findParentWForm(eventSource);
    WTextEntry nameEntry = (WTextEntry) form.findComponentById("textentry.criteria");
    // An empty or whitespace-only entry becomes "*"; for example "  " trims to "" and is replaced.
    String searchString = nameEntry.getText().trim();
    if (searchString.length() == 0) {
      searchString = "*";
    }
    // Determine which radio button type was chosen to pass on to controller
    // (policy name, service or business unit)
    Integer searchMode;
    WRadioButtonGroup criteriaRadioGroup = (WRadioButtonGroup) form
        .findComponentById("radiogroup.criteria");
    // Index 0 means policy name and 1 means service; any other index falls through to business
    // unit.
    if (criteriaRadioGroup.getSelectedIndex() == 0) {
      searchMode = MODE_SEARCH_BY_POLICY;
      logger.finest("Searching by policy: " + searchString);
    } else if (criteriaRadioGroup.getSelectedIndex() == 1) {
      searchMode = MODE_SEARCH_BY_SERVICE;
      logger.finest("Searching by service: " + searchString);
    } else {
      searchMode = MODE_SEARCH_BY_BUSINESS_UNIT;
      logger.finest("Searching by business unit: " + searchString);
    }
    
    // Element 0 is the search string and element 1 is the boxed mode; getSearchString and
    // performSearch depend on this order.
    return new Object[] { searchString, searchMode };
  }

  @Override
  protected String getSearchString(Object[] searchParams) {
    // MODE_SEARCH_BY_POLICY is 0, so this reads element 0, the search string.
    return (String) searchParams[MODE_SEARCH_BY_POLICY];
  }

  @Override
  public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
    PasswordPolicy policy = (PasswordPolicy) data;
    StringBuffer serviceNameBuf = new StringBuffer();
    List serviceList = policy.getTargets();
    // set service name(s) where policy is enforced, including whether global
    if (policy.isGlobalPolicy()) {
      serviceNameBuf.append(NLSUtils.getText(locale, "ALL_SERVICE_TYPES"));
    } else {
      Iterator it = serviceList.iterator();
      // Targets are joined with ", ", so a service s1 and a service type t1 give "s1, t1", and a
      // service profile is prefixed with the SPLAT text. A target of any other type adds no name,
      // but the separator still follows if more targets come.
      while (it.hasNext()) {
        Object target = it.next();
        if (target instanceof Service) {
          serviceNameBuf.append(((Service) target).getName());
        } else if (target instanceof ServiceType) {
          serviceNameBuf.append(((ServiceType) target).getName());
        } else if (target instanceof ServiceProfile) {
          serviceNameBuf.append(NLSUtils.getText(locale, "SPLAT"));
          serviceNameBuf.append(((ServiceProfile)target).getName());
        }
        if (it.hasNext()) {
          serviceNameBuf.append(", ");
        }
      }
    }
    String status = NLSUtils.getText(locale, "DISABLED");
    if (policy.isEnabled()) {
      status = NLSUtils.getText(locale, "ENABLED");
    }
    
    String serviceNames = serviceNameBuf.toString();

    // The columns are, in order: Boolean.TRUE, name, description, enabled status text, target
    // names and business unit name.
    return new Object[] { Boolean.TRUE, policy.getName(), policy.getDescription(), status,
        serviceNames, _businessUnitCache.resolveBusinessUnitName(policy) };
  }

  @Override
  @SuppressWarnings( { "unchecked", "boxing" })
  public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
    String searchString = (String) searchParams[MODE_SEARCH_BY_POLICY];
    // Element 1 holds the mode; MODE_SEARCH_BY_SERVICE is 1, so it serves here as that position.
    int searchMode = (Integer) searchParams[MODE_SEARCH_BY_SERVICE];
    PolicySearch search = modelFactory.getPolicySearch((HttpSession) tc
        .getSession());
    List policyList = null;
    // getSearchParameters only yields modes 0 to 2; any other value would leave policyList null,
    // and null would be returned.
    if (searchMode == MODE_SEARCH_BY_POLICY) {
      policyList = search.searchPasswordPolicies(searchString);
    } else if (searchMode == MODE_SEARCH_BY_SERVICE) {
      policyList = search.searchPasswordPoliciesByServiceName(searchString, false);
    } else if (searchMode == MODE_SEARCH_BY_BUSINESS_UNIT) {
      policyList = search.searchPasswordPoliciesByBusinessUnit(searchString); 
    }
    return policyList;
  }

  @Override
  protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException  {
	  return;
  }

  @Override
  protected void doAfterPopulate() throws ITIMUIException {
      // Empties the business unit cache that getTableRow uses, so the next search starts without
      // earlier entries.
      _businessUnitCache.clear();
  }

}
