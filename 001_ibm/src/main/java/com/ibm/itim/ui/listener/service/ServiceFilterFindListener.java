/*
 * Runs the service search for the service filter page and shapes its results. getSearchParameters
 * reads the search text, the search-by option and the chosen type label from the page.
 * performSearch turns them into a service search call, optionally limited to a business unit and
 * its sub-units. Results can then be filtered for the active report. After a search, the result
 * list is handed to the details link listener, so a link's row index can select from it. A
 * business-unit name cache fills table rows and is cleared after each table population.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.group.GroupMgmtServiceSearchView;
import com.ibm.itim.ui.view.pim.CredentialPoolServiceFilterView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ServiceFilterFindListener extends AbstractFilterFindListener {

  private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) "
      + "COPYRIGHT Example Ltd. 2005 The source code for this program is not published or otherwise "
      + "divested of its trade secrets, irrespective of what has been deposited with the "
      + "U.S. Copyright Office.";

  private static final long serialVersionUID = 3872028856253218688L;

  private static final Logger logger = Logger
      .getLogger(ServiceFilterFindListener.class.getPackage().getName());

  /**
   * set to false so we can use a lazy init in order to set the view
   */
  private boolean _initialized = false;

  /**
   * Passed to every name and business-unit search; the profile search branch always passes true
   * instead.
   */
  protected boolean _includeSubUnits;

  /**
   * Used only when the search-by option is neither the service nor the business-unit option.
   */
  protected String _profile = null;

  /**
   * Resolves each row's business-unit name in getTableRow; doAfterPopulate clears it so each
   * population starts fresh.
   */
  protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();

  /**
   * Construct listener passing view object.
   */
  public ServiceFilterFindListener(ServiceFilterView view) {
    super(view);
    _initialized = true;
    _businessUnit = null;
    _includeSubUnits = true;
  }

  public ServiceFilterFindListener(ServiceFilterView view, String profile,
      BusinessUnit bu) {
    super(view);
    _initialized = true;
    _businessUnit = bu;
    _includeSubUnits = true;
    _profile = profile;
  }

  /**
   * Default constructor. View is resolved in commandPerformed() after the
   * command context has been established
   */
  public ServiceFilterFindListener() {
    super();
    _initialized = false;
    _businessUnit = null;
    _includeSubUnits = true;
  }

  /** As the default constructor; the service search applies the same access either way. */
  public ServiceFilterFindListener(boolean checkACIs) {
    this();
  }

  /**
   * Constructor with bu parameter
   */
  public ServiceFilterFindListener(BusinessUnit businessUnit, boolean includeSubUnits) {
    super();
    _initialized = false;
    _businessUnit = businessUnit;
    _includeSubUnits = includeSubUnits;
  }

  @Override
  public void commandPerformed(CommandEvent ce) {
    // Without a view from the constructor, the view is taken from the session on the first
    // command, once the trigger context can supply the session wrapper.
    if (!_initialized) {
      SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
          .getTriggerContext());
      _view = (ServiceFilterView) ServiceFilterView.get(wrapper);
      _initialized = true;
    }
    super.commandPerformed(ce);
  }

  @Override
  protected Object[] getSearchParameters(WComponent eventSource,
      com.ibm.psw.wcl.core.TriggerContext tc) {
    AWPage page = eventSource.getAWPage();
    WTextEntry serviceInfoEntry = (WTextEntry) page
        .findComponentById("textentry.service_info");
    WRadioButtonGroup radioGroup = (WRadioButtonGroup) page
        .findComponentById("id_service_search_by");
    WComboBox serviceTypesBox = (WComboBox) page
        .findComponentById("combobox.service_types");
    String searchString = null;
    // A missing text field or null text is treated as empty input.
    if (serviceInfoEntry != null && serviceInfoEntry.getText() != null) {
      searchString = serviceInfoEntry.getText().trim();
    } else {
      searchString = "";
    }

    // An empty search matches every service through the "*" wildcard.
    if (searchString.length() == 0) {
      searchString = "*"; // Search all services
    }

    String searchBy = (String) ((DisplayableValue) radioGroup
        .getSelectedObject()).getValue();

    Object comboBoxValue = null; // DisplayableValue
    IExtendedListModel typesListModel = serviceTypesBox.getModel();
    // A negative minimum selection index means nothing is selected, so the label falls back to the
    // localized "ALL" text.
    if (typesListModel.getMinSelectionIndex() >= 0)
      comboBoxValue = typesListModel.getElementAt(typesListModel
          .getMinSelectionIndex());

    String typeLabel = "";
    if (comboBoxValue instanceof String)
      typeLabel = (String) comboBoxValue;
    else if (comboBoxValue instanceof DisplayableValue)
      typeLabel = ((DisplayableValue) comboBoxValue).toString();
    else
      typeLabel = NLSUtils.getText(locale, "ALL");
    logger.finest("Searching for '" + searchString + "' in: " + typeLabel); //$NON-NLS-1$
    // The order is fixed: performSearch reads index 0 as the search text, 1 as the search-by
    // option and 2 as the type label.
    return new String[] { searchString, searchBy, typeLabel };
  }

  @Override
  protected String getSearchString(Object[] searchParams) {
    return (String) searchParams[0];
  }

  @Override
  public Object[] getTableRow(Object data, Locale locale)
      throws ITIMUIException {
    Service service = (Service) data;

    // row: selection flag, name, description, type and business unit
    return new Object[] {
        isSelectable(service),
        new DisplayableValue<>(service.getName(), service.getName(),
            true), service.getDescription(),
        service.getServiceTypeName(locale),
        _businessUnitCache.resolveBusinessUnitName(service) };
  }

  @Override
  public List performSearch(Object[] searchParams, TriggerContext tc)
      throws ITIMUIException {

    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
    ServiceSearch search = getServiceSearch((HttpSession) tc.getSession());
    List serviceList = new LinkedList();

    String searchBy = (String) searchParams[1];

    // Both the service option and the business-unit option follow the same type resolution; the
    // searchBy value only picks which search method runs.
    if ("OPTION_SERVICE".equals(searchBy)
        || "OPTION_BUSINESS_UNIT".equals(searchBy)) { // Service
      // Search

      // service name (contains)
      String searchString = (String) searchParams[0];
      String typeLabel = (String) searchParams[2];
      Map labelToServiceTypeMap = (Map) wrapper
          .getAttribute("map.label_to_service_type");
      ServiceType serviceType = null;
      String serviceTypeName = null;

      // Versioned search
      if (labelToServiceTypeMap != null) {
        serviceType = (ServiceType) labelToServiceTypeMap.get(typeLabel);
        if (serviceType != null) {
          serviceTypeName = serviceType.getName();
        }
      }
      // Unversioned search
      else {
        // Without a map, the label itself is the type name, unless it equals the localized "any"
        // text, which means no type filter.
        if (!typeLabel.equals(JspUtils.getText((HttpServletRequest) tc
            .getRequest(), "WF_SERVICETYPE_ANY")))
          serviceTypeName = typeLabel;
      }

      // service type may still be null here

      DefaultExtendedListModel serviceTypesListModel = (DefaultExtendedListModel) wrapper
          .getAttribute("listmodel.service_types");

      ArrayList<String> types = new ArrayList<String>();

      // These two views search by each type's profile custom class rather than by type name.
      if ((_view instanceof GroupMgmtServiceSearchView)
          || (_view instanceof CredentialPoolServiceFilterView)) {
        // Support a search for the ANY (i.e. all) service types
        // For this case, need to convert each type in map to
        // fully qualified class format.
        if (serviceTypesListModel.isSelectedIndex(0)) { // The 'ANY' item is
          // selected (always first
          // in list)

          Collection serviceTypes = labelToServiceTypeMap.values();
          Iterator typeIterator = serviceTypes.iterator();
          while (typeIterator.hasNext()) {
            ServiceType sType = (ServiceType) typeIterator.next();
            types.add(sType.getServiceProfile().getCustomClass());
          }
        }
        // A specific service type has been chosen
        else if (serviceType != null) {
          types.add(serviceType.getServiceProfile().getCustomClass());
        }
        if (searchBy.equals("OPTION_SERVICE"))
          serviceList = search.searchServices(searchString, types,
              _businessUnit, _includeSubUnits);
        else
          serviceList = search.searchServicesByBusinessUnit(searchString, types,
              _businessUnit, _includeSubUnits);

      } else {
        // No resolved type becomes the empty string, which these search calls receive as the type
        // filter.
        if (serviceTypeName == null) {
          serviceTypeName = "";
        }

        if (searchBy.equals("OPTION_SERVICE"))
          serviceList = search.searchServices(searchString, serviceTypeName,
              _businessUnit, _includeSubUnits);
        else
          serviceList = search.searchServicesByBusinessUnit(searchString,
              serviceTypeName, _businessUnit, _includeSubUnits);
      }
    } else {
      // any other option searches by the type label within the profile
      return search.searchServices((String) searchParams[2], _profile,
          _businessUnit, true);
    }
    // Get the report page id
    ServiceFilterView serviceFilterView = (ServiceFilterView) ServiceFilterView
        .get(wrapper);

    int reportID = serviceFilterView.getReportID();
    // A report ID of -1 leaves the results unfiltered.
    if (reportID != -1)
      serviceList = processServiceSearchResultForReports(serviceList, reportID);
    return serviceList;
  }

  /**
   * The first hyperlink cell's listener is cast to ServiceDetailsLinkListener and receives the
   * whole result list. Rows link by their index into this list.
   */
  @Override
  protected void doAfterSearch(List resultList, TriggerContext tc)
      throws ITIMUIException {
    // pass the new results to the link listener, which caches the service list
    HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
    if (linkCells != null) {
      ((ServiceDetailsLinkListener) linkCells[0].getListener())
          .setServiceList(resultList);
    }

  }

  /**
   * Removes services from the list in place, using an explicit iterator. Enrole services, HR-feed
   * or DSML-profile services, and hosted services are each dropped when the report ID is in that
   * group's set; the same list is returned.
   */
  private List processServiceSearchResultForReports(List serviceList,
      int reportID) {
    Iterator i = serviceList.iterator();
    while (i.hasNext()) {
      Service tempService = (Service) i.next();

      String serviceProfileName = tempService.getServiceProfileName();

      if (tempService.isEnrole()
          && ((reportID == 20)
              || (reportID == 22)
              || (reportID == 23)
              || (reportID == 49)
              || (reportID == 50)
              || (reportID == 44) || (reportID == 45))) {
        i.remove();
      }

      if ((tempService.isHRFeed()
          || "DSMLInfo".equals(serviceProfileName) || "DSML2Service"
          .equals(serviceProfileName))
          && ((reportID == 8)
              || (reportID == 6)
              || (reportID == 7)
              || (reportID == 8)
              || (reportID == 3)
              || (reportID == 9)
              || (reportID == 10)
              || (reportID == 18)
              || (reportID == 19)
              || (reportID == 22)
              || (reportID == 23)
              || (reportID == 48)
              || (reportID == 46)
              || (reportID == 47)
              || (reportID == 49)
              || (reportID == 50)
              || (reportID == 28)
              || (reportID == 33)
              || (reportID == 34)
              || (reportID == 35)
              || (reportID == 42)
              || (reportID == 43)
              || (reportID == 44) || (reportID == 45))) {
        i.remove();
      }

      if ("HostedService".equals(serviceProfileName)
          && ((reportID == 20)
              || (reportID == 49) || (reportID == 50))) {
        i.remove();
      }
    }
    return serviceList;
  }

  /**
   * @see com.ibm.itim.ui.listener.AbstractFilterFindListener#doAfterPopulate()
   */
  @Override
  protected void doAfterPopulate() throws ITIMUIException {
    // Clear the cache, to get ready for resultView.populateTable to call
    // getTableRow() for each result.
    _businessUnitCache.clear();
  }

  /**
   * Builds the search through the model factory for the given session.
   */
  protected ServiceSearch getServiceSearch(HttpSession s) {
    return modelFactory.getServiceSearch(s);
  }

}
