package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomDateEntry;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Modify account defaults on a specific service.
 */
public class AccountDefaultsSelectServiceListener extends FilterCommandListener 
		implements IResourceListener {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) " +
						"COPYRIGHT IBM Corp. 2005 The source code for this program is not " +
						"published or otherwise divested of its trade secrets, irrespective " +
						"of what has been deposited with the U.S. Copyright Office.";
	
	private static final Logger LOGGER = Logger.getLogger(AccountDefaultsSelectServiceListener.class.getPackage().getName());
	
	/** Action event. */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		
		List selectedList = getSelectedResultsList(sessionWrapper);
		handleEvent(ce, selectedList);
	}
	
	public void handleEvent(final CommandEvent ce, final List resourceList) {
		final TriggerContext tc = ce.getTriggerContext(); 
    	// Only the first selected resource is edited, and any others are ignored. The list must
    	// hold a Service at index zero.
    	final Service selectedService = (Service) resourceList.get(0);
	
    	try {
    		final AccountDefaults defaults = selectedService.getAccountDefaults(true);
    		final ServiceType type = selectedService.getServiceType(true);
    		
    		// The manage page is built from the service's own defaults and its service type. The
    		// service is passed so the form XML is fetched for that instance.
    		final AccountDefaultsManageView view = setupManagePage(defaults, type, 
    						selectedService, (HttpServletRequest) tc.getRequest());
            view.setTarget(selectedService);
            
            // check for default type defaults
			if (defaults.getId() == null) {
				// no specific defaults defined yet, check for type defaults
				if (view.getTableModel().getRowCount() > 0) {
					// 3 is the informational message type
					view.getMessageBox().addMessage(PSUtils.createTMSMessage("INFO_INHERITED_TYPE_DEFAULTS", 
									3, 
									new String[] {selectedService.getName()}, locale));
				}
			}
			
            // Cancel closes the task here. The service type path instead goes back to the manage
            // service type page.
            view.setCancelListener(TaskCloseListener.getInstance());		
            view.set();
            this.setForward(ce, view.getUrl());
    	} catch (final ITIMUIException e) {
    		forwardToErrorPage(ce, e);	
    	}
	}

	/**
	 * Sets up the account defaults manage page for the given service type.
	 * @param serviceType the target service type
	 * @param request the request
	 * @return the page url
	 * @throws ITIMUIException 
	 */
	public String setupForServiceType(final ServiceType serviceType,
						final HttpServletRequest request) throws ITIMUIException {
		// setup properties
		this.sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);	// updates sessionWrapper
		// The session wrapper and locale must be set before setupManagePage, because it reads both
		// fields.
		this.locale = request.getLocale();
		
		AccountDefaults defaults = serviceType.getAccountDefaults(true);
		// A null service means the page edits the service type's defaults, not an instance's.
		AccountDefaultsManageView view = setupManagePage(defaults, serviceType, null, request);
        view.setTarget(serviceType);
        // Back returns to service type management rather than closing the task.
        view.setCancelListener(new BackListener("/jsp/system/manage_service_type.jsp"));
        view.clearPage();
        view.set();	        
		
        return view.getUrl();
	}
	
	/**
	 * Sets up the account defaults manage page for the specified account defaults.
	 * @param accountDefaults the target defaults object
	 * @param serviceType the target service type
	 * @param service the target service (null for service type defaults)
	 * @param request the current request
	 * @return the manage view for the account defaults
	 * @throws ITIMUIException 
	 */
	private AccountDefaultsManageView setupManagePage(final AccountDefaults accountDefaults, final ServiceType serviceType,
							final Service service, final HttpServletRequest request) throws ITIMUIException {
		// Only the supported attribute names get widgets. Other attributes in the form XML get
		// none.
		final String[] attributeNames = accountDefaults.getSupportedAttributeNames();
		
		// create the attribute UI widgets first
		CustomFormView formView = new CustomFormView(sessionWrapper, locale);
		formView.setFormXml(retrieveAccountXML(serviceType, service));
		Map<String, CustomWidget> widgetMap = formView.createWidgetMap(attributeNames, request);
		// Widgets are fixed up before any defaults are written into them. Read-only defaults
		// disable every widget, including ones with no default.
		correctWidgets(widgetMap, accountDefaults.isReadOnly());
		
		final Map<String, String> scriptDefaultMap = accountDefaults.getScriptDefaults();
		// Literal defaults are written into the widgets here. Script defaults are only listed and
		// are kept in the map for the view.
		final List<CustomWidget> widgetsWithDefaultsList
			= getWidgetsWithDefaults(accountDefaults.getLiteralDefaults(), scriptDefaultMap, widgetMap);
		
		final AccountDefaultsManageView view = 
					new AccountDefaultsManageView(accountDefaults, widgetMap, scriptDefaultMap, sessionWrapper, locale);
		// The attribute table only shows widgets that already have a literal or script default.
		view.appendToAttributeTable(widgetsWithDefaultsList);
        view.clearPage();
	    return view;
	}
	
	/**
	 * Correct widgets to properly display NULL/NEVER options.
	 * @param widgetMap the attribute widgets keyed by attribute name
	 * @param readOnly whether the default is read-only
	 */
	protected void correctWidgets(final Map<String, CustomWidget> widgetMap, boolean readOnly) {
		// Every created widget is processed, not just those with defaults.
		for (Map.Entry<String, CustomWidget> widgetEntry : widgetMap.entrySet()) {
			String name = widgetEntry.getKey();
			CustomWidget widget = widgetEntry.getValue();
			
			// set the widget name to the proper case name
			widget.setName(name);
			
			if (readOnly) {
				((WComponent) widget).setEnabled(false);	// disable the widgets
			}
			
			// disable NULL/NEVER options
			if (widget instanceof CustomDateEntry) {
	            CustomDateEntry dateWidget = (CustomDateEntry) widget;
	        	// A date default cannot be the NEVER value, so that choice is turned off. The time
	        	// chooser is optional and only adjusted when present.
	        	dateWidget.getDateChooser().setNever(false);
	        	if (dateWidget.getTimeChooser() != null) {
	        		dateWidget.getTimeChooser().setNever(false);
	        	}
	        }
		}
	}
	
	
	/*
	 * Returns the xml document describing the presentation of the account form widgets.  
	 * 
	 * @param serviceType the service type
	 * @param service the target service instance (or null for service type defaults)
	 * @return returns a string containing the xml document describing the form
	 * @throws ITIMUIException
	 */
	private String retrieveAccountXML(ServiceType serviceType, Service service) throws ITIMUIException{
		return modelFactory.getAccountSearch(sessionWrapper.getSession()).getAccountXML(locale, serviceType, service);
	}
	
	
	/**
	 * Returns a list of the widgets having literal or script default values.
	 *  
	 * @param literalDefaultMap literal defaults
	 * @param scriptDefaultMap script defaults
	 * @param widgetMap all of the attribute widgets keyed by attribute name
	 * @return the widgets that have defaults
	 */
	protected List<CustomWidget> getWidgetsWithDefaults(
					final Map<String, Collection<String>> literalDefaultMap, 
					final Map<String, String> scriptDefaultMap,
					final Map<String, CustomWidget> widgetMap) {
		// The list follows widgetMap iteration order.
		List<CustomWidget> widgetList = new ArrayList<CustomWidget>();
	    
		// add literal and scripted defaults
		for (Map.Entry<String, CustomWidget> widgetEntry : widgetMap.entrySet()) {			
			String name = widgetEntry.getKey();
			CustomWidget widget = widgetEntry.getValue();
			
			// When a name has both a literal and a script default, the literal one wins and the
			// script default is not considered.
			if (literalDefaultMap.containsKey(name)) {
				// set and add this widget
				Collection<String> values = literalDefaultMap.get(name);
				
				if (widget.isMultiValued()) {
					// Multi-valued widgets receive every literal value.
					widget.setValues(values.toArray(new String[values.size()]));
				} else {
					// Single-valued widgets take only the first value in iteration order. An empty
					// collection makes next() throw NoSuchElementException.
					widget.setValue(values.iterator().next());
				}
				
				widgetList.add(widget);
			} else if (scriptDefaultMap.containsKey(name)) {
				// only add this widget
				widgetList.add(widgetMap.get(name));
			}    
		}
        
		return widgetList;
	}
}
