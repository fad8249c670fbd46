/*
 * Extends the service filter search so results can be narrowed by service status and shown with
 * status icons and access columns. getSearchParameters reads the status drop-down and stores the
 * chosen status in a field. performSearch later reads that field, so getSearchParameters must run
 * first for the filter to take effect. performSearch either delegates to the parent search or
 * queries the service manager with a one-element status collection. It then fetches current
 * statuses for every result and writes them into each service, which getTableRow and getImage use
 * when building rows and icons.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.apps.ejb.service.ServiceStatusResult;
import com.ibm.itim.apps.provisioning.ServiceStatus;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceManager;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ServiceFilterWithStatusFindListener extends
            ServiceFilterFindListener
{
    static private final String COPYRIGHT = 
        "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2012 " + 
        "The source code for this program is not published or otherwise divested " +
        "of its trade secrets, irrespective of what has been deposited with the " +
        "U.S. Copyright Office.";
    

    private static final long serialVersionUID = -2436618819742405427L;

    /**
     * Status filter chosen in the drop-down; null means no status filter and makes performSearch
     * use the parent search. It persists between searches and is only reset when the combo box is
     * found.
     */
    private ServiceStatus _selectedServiceStatusOption = null;
    
    /**
     * Localized labels for the access status column. Both stay null when the no-argument
     * constructor is used, so getTableRow then puts null in that column for services that are not
     * HR feeds.
     */
    private String enableAccessStatus=null;
	private String disableAccess=null;
    
    /**
     * Creates a new ServiceFilterWithStatusFindListener.
     */
    public ServiceFilterWithStatusFindListener()
    {
    	
    }
    /**
     * Resolves both access labels once for the given locale so every table row reuses them.
     */
    public ServiceFilterWithStatusFindListener(Locale locale)
    {
    	enableAccessStatus = NLSUtils.getText(locale,"ACCESS_ENABLED");
		disableAccess = NLSUtils.getText(locale,"ACCESS_DISABLED");
    }

    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc)
    {
        AWPage page = eventSource.getAWPage();
        
        // Look up the status drop down box of the service filter page by its id.
        WComboBox comboBox = (WComboBox)page.findComponentById("combobox.search.status.option");
        // When the page has no status combo box, the field keeps whatever the previous search left
        // in it.
        if (comboBox != null) {
            String selectedOption = (String)((DisplayableValue)comboBox.getSelectedObject()).getValue();
            // Maps each option key to one status; for example OPTION_SEARCH_LOCKED_ONLY becomes
            // LOCKED_RECON_IN_PROGRESS. OPTION_SEARCH_ALL, null and any unrecognized key all clear
            // the filter.
            if (selectedOption != null && !selectedOption.equals("OPTION_SEARCH_ALL")) {
                // Figure the status the user wants to search for
                if (selectedOption.equals("OPTION_SEARCH_ALIVE_ONLY")) {
                    _selectedServiceStatusOption = ServiceStatus.ALIVE;
                } else if (selectedOption.equals("OPTION_SEARCH_FAILED_ONLY")) {
                    _selectedServiceStatusOption = ServiceStatus.FAILED;
                } else if (selectedOption.equals("OPTION_SEARCH_LOCKED_ONLY")) {
                    _selectedServiceStatusOption = ServiceStatus.LOCKED_RECON_IN_PROGRESS;
                } else if (selectedOption.equals("OPTION_SEARCH_RETRYING_ONLY")) {
                    _selectedServiceStatusOption = ServiceStatus.ATTEMPTING_RECOVERY;
                } else if (selectedOption.equals("OPTION_SEARCH_UNKNOWN_ONLY")) {
                    _selectedServiceStatusOption = ServiceStatus.UNKNOWN;
                } else {
                    // Unknown state
                    _selectedServiceStatusOption = null;
                }
            } else {
                // Treat "null" as "all"
                _selectedServiceStatusOption = null;
            }
        }
        
        // Collect the regular search parameters
        return super.getSearchParameters(eventSource, tc);
    }
    
	/**
	 * should return an array of values appropriate for the findView's
	 * ResultsView
	 * 
	 * @param data
	 *            the service
	 * @return the row values for the service
	 */
    public Object[] getTableRow(Object data, Locale locale)
            throws ITIMUIException {
        // The same object is cast to both Service and AccessDecorator, so every row object passed
        // in must implement both.
        Service service = (Service) data;
		AccessDecorator serviceAccess = (AccessDecorator) data;
		 String accessStatus = "";
        // HR feed services leave the access status column empty; others show the disabled label
        // unless isAccess is true.
        if(!service.isHRFeed()) {
            accessStatus=disableAccess;
            if(serviceAccess.isAccess()){
                accessStatus=enableAccessStatus;
            }
        }

        String accessTypeLabel = "";
        
        // The access type label stays empty when no access type is set.
        if (serviceAccess.getAccessType()!=null)
        	accessTypeLabel =  serviceAccess.getAccessType().getFullName(locale);
        
        // Values in column order: selection flag, status image, name, description, type name,
        // business unit, access name, access status, access type.
        return new Object[] { isSelectable(service), getImage(service),
                new DisplayableValue<String>(service.getName(), service
                        .getName(), true), service.getDescription(),
                        service.getServiceTypeName(locale),
						_businessUnitCache.resolveBusinessUnitName(service),
						serviceAccess.getAccessName(),
						accessStatus,
						accessTypeLabel
        };
	}

    public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
 
        HttpSession session = (HttpSession)tc.getSession();
        List<Service> serviceResults = new ArrayList<Service>();
        ServiceManager serviceManager = modelFactory.getServiceManager(session);
        // Requests one more result than the configured maximum number of search results.
        int maxResults = modelFactory.getUIProperties(session).getMaxSearchResults() + 1;

        
        // Without a status filter the parent search runs unchanged; statuses are still fetched
        // below for its results.
        if (_selectedServiceStatusOption == null) {
            serviceResults = super.performSearch(searchParams, tc);
        } else {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);

            // Search parameters are positional: index 0 is the search text, 1 the search-by
            // option, 2 the service type label.
            String searchString = (String) searchParams[0];
            String searchBy = (String) searchParams[1];
            String typeLabel = (String) searchParams[2];
            Map labelToServiceTypeMap = (Map)wrapper.getAttribute("map.label_to_service_type");
            ServiceType serviceType = null;
            String serviceTypeName = null;
            // With a label map, a label missing from it yields a null type name. Without one, the
            // label itself is used as the type name unless it equals the localized
            // WF_SERVICETYPE_ANY text, which also yields null.
            if (labelToServiceTypeMap != null) {
                serviceType = (ServiceType) labelToServiceTypeMap.get(typeLabel);
                if (serviceType != null) {
                    serviceTypeName = serviceType.getName();
                }
            } else {
                // No custom map: use the label as the type name unless it is
                // the "any service type" label, which maps to null.
                if (!typeLabel.equals(JspUtils.getText((HttpServletRequest)tc.getRequest(), "WF_SERVICETYPE_ANY"))) {
                    serviceTypeName = typeLabel;
                }
            }
            
            // Whether it's one status or multiple statuses, we
            // pass in a collection of ServiceStatus objects.
            Collection<ServiceStatus> statusCollection = new Vector<ServiceStatus>();
            // The single selected status goes into a collection because both service manager
            // lookups take a collection of statuses.
            statusCollection.add(_selectedServiceStatusOption);
            
            // Pass in status collection.
            if(searchBy.equals("OPTION_BUSINESS_UNIT")) {
                // Business-unit searches use the four-argument lookup; any other search-by value
                // uses the six-argument lookup with a null first argument and true.
                serviceResults = serviceManager.getServices(serviceTypeName, searchString, statusCollection, maxResults);
            } else {
                serviceResults = serviceManager.getServices(null, serviceTypeName, searchString, statusCollection, true, maxResults);
            }
        }
        
        // Fetch the current status of the found services.
        Collection<ServiceStatusResult> serviceStatuses = serviceManager.getServiceStatus(serviceResults);
        
        // Walk thru both collections and put status into service objects.
        Map<DistinguishedName,ServiceStatusResult> resultMap = new HashMap<DistinguishedName, ServiceStatusResult>();
        // Indexes status results by service DN; if two results share a DN, the later one wins.
        for (ServiceStatusResult result : serviceStatuses) {
            resultMap.put(result.getServiceDN(), result);
        }
        for (Service s : serviceResults) {
            // Every found service needs a status result under its DN, since the looked-up result
            // is dereferenced without a check.
            s.setStatus(resultMap.get(s.getDN()).getServiceStatus());
        }
        
        return serviceResults;
    }
	
    /**
     * may be implemented in a subclass. supplies service data to an after search
     * listener
     * 
     * @param resultList -
     *            the result list
     * @param tc -
     *            the TriggerContext
     */
    protected void doAfterSearch(List resultList, TriggerContext tc)
            throws ITIMUIException {
        // Hands the search results to the listener of the second hyperlink cell, which must be a
        // ServiceDetailsLinkListener. The array therefore needs at least two cells whenever it is
        // not null.
        HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
        if (linkCells !=null) {
            ServiceDetailsLinkListener listenerImpl 
                = (ServiceDetailsLinkListener)linkCells[1].getListener();
            listenerImpl.setServiceList(resultList);
        }
    }
    
    /**
     * Returns a status image button for the service, or null if no status is shown.
     */
    protected Object getImage(Service service)
    {
        // See if we should display it. If not, get out of here.
        if (!shouldDisplayStatus(service)) {
            return null;
        }
        
        // Only FAILED, ATTEMPTING_RECOVERY, LOCKED_RECON_IN_PROGRESS and UNKNOWN get an icon; any
        // other status, such as ALIVE, falls to the default and shows nothing.
        ServiceStatus status = service.getServiceStatus();
        switch (status) {
            case FAILED: {
                // Each case builds the same clickable button, differing only in image and message
                // key. It is named with the DN, given an ID of name plus DN, uses the message as
                // both description and alt text, and opens status details through
                // ServiceStatusInfoListener, which receives the service filter page path.
                WImageButton imageButton = new WImageButton("button" + service.getDN(), new PathResource("html/images/critical.gif"), true);
                imageButton.setDescription(NLSUtils.getText(locale, "SERVICE_STATUS_FAILED"));
                imageButton.setAltText(NLSUtils.getText(locale, "SERVICE_STATUS_FAILED"));
                imageButton.addCommandListener(new ServiceStatusInfoListener(service, "/jsp/service/service_filter.jsp"));
                imageButton.setID("button" + service.getName() + service.getDN());
                return imageButton;
            }
            case ATTEMPTING_RECOVERY: {
                WImageButton imageButton = new WImageButton("button" + service.getDN(), new PathResource("html/images/progress.gif"), true);
                imageButton.setDescription(NLSUtils.getText(locale, "SERVICE_STATUS_ATTEMPTING_RECOVERY"));
                imageButton.setAltText(NLSUtils.getText(locale, "SERVICE_STATUS_ATTEMPTING_RECOVERY"));
                imageButton.addCommandListener(new ServiceStatusInfoListener(service, "/jsp/service/service_filter.jsp"));
                imageButton.setID("button" + service.getName() + service.getDN());
                return imageButton;
            }
            case LOCKED_RECON_IN_PROGRESS: {
                WImageButton imageButton = new WImageButton("button" + service.getDN(), new PathResource("html/images/info.gif"), true);
                imageButton.setDescription(NLSUtils.getText(locale, "SERVICE_STATUS_LOCKED_RECON_IN_PROGRESS"));
                imageButton.setAltText(NLSUtils.getText(locale, "SERVICE_STATUS_LOCKED_RECON_IN_PROGRESS"));
                imageButton.addCommandListener(new ServiceStatusInfoListener(service, "/jsp/service/service_filter.jsp"));
                imageButton.setID("button" + service.getName() + service.getDN());
                return imageButton;
            }
            case UNKNOWN: {
                WImageButton imageButton = new WImageButton("button" + service.getDN(), new PathResource("html/images/unknown.gif"), true);
                imageButton.setDescription(NLSUtils.getText(locale, "SERVICE_STATUS_UNKNOWN"));
                imageButton.setAltText(NLSUtils.getText(locale, "SERVICE_STATUS_UNKNOWN"));
                imageButton.addCommandListener(new ServiceStatusInfoListener(service, "/jsp/service/service_filter.jsp"));
                imageButton.setID("button" + service.getName() + service.getDN());
                return imageButton;
            }
            default:
                return null;
        }
    }
    
    /**
     * Services that are HR feeds, ManualService instances, manually connected, or for which
     * isEnrole or isHostedEnrole is true never get a status icon.
     */
    private boolean shouldDisplayStatus(Service service) {
        boolean shouldDisplay = true;
        if (service.isHRFeed() ||
            service.isEnrole() ||
            service.isHostedEnrole() ||
            service instanceof ManualService ||
            service.isManualConnected()) {
            // Don't display it.
            shouldDisplay = false;
        }
        return shouldDisplay;
    }
    
}
