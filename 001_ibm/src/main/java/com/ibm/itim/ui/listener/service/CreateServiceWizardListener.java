package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.DateFunctions;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.xmlschema.beans.Page;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.TabbedForm;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.itim.ui.validator.IntRangeValidator;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.ScheduleFrequencyView;
import com.ibm.itim.ui.view.service.CreateServiceConfigPolicyView;
import com.ibm.itim.ui.view.service.CreateServiceSelectTypeView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Listener of the CreateService wizard. Prepares the wizard for the selected
 * service type and business unit, and handles cancellation of the wizard.
 * Involved pages/tasks: select service type
 */
public class CreateServiceWizardListener extends ITIMListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Acme Ltd. 2007 The source code for this "
			+ "program is not published or otherwise divested of its "
			+ "trade secrets, irrespective of what has been deposited "
			+ "with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(CreateServiceWizardListener.class.getPackage().getName()); //$NON-NLS-1$

	// contains keys as shown above each table column
	private static final String[] TABLECOLUMN_KEYS_MESSAGES = { "OPERATION",
			"SUBJECT" };

	// keys for operations and their text keys
	private static final String[][] OPERATIONS_WITH_TEXT_KEYS = {
			{ "manual_service_add", "CREATE" },
			{ "manual_service_delete", "DELETE" },
			{ "manual_service_modify", "CHANGE" },
			{ "manual_service_change_password", "CHANGE_PASSWORD" },
			{ "manual_service_suspend", "SUSPEND" },
			{ "manual_service_restore", "RESTORE" } };

	//**************************************************************
	// wizard commands
	//**************************************************************

	/**
	 * Handles the wizard step change and cancel commands.
	 */
	public void commandPerformed(CommandEvent ce) {
		// The base handling runs before this listener reads the wizard and command name.
		super.commandPerformed(ce);

		WWizard wizard = (WWizard) ce.getSource();
		String commandName = ce.getCommandName();

		logger.finest("Command event: " + commandName); //$NON-NLS-1$

		// Every step change rebuilds from step 0, so the wizard always restarts at its first page
		// after the type has been chosen.
		if (commandName.equals("wizardStepChanged")) { //$NON-NLS-1$
			try {
				
				//Initialize the wizard back to the first step index
				wizard.setCurrentStepIndex(0);
				
				String wizardUrl = prepareCreateServiceWizard();
				super.setForward(ce, wizardUrl);
				logger.finest("Forwarding to Create wizard."); //$NON-NLS-1$
			} catch (ITIMUIException e) {
				
				super.forwardToErrorPage(ce, e);
			}
		} else if (commandName.equals("wizardCanceled")) { //$NON-NLS-1$
			logger.finest("Task cancelled; closing."); //$NON-NLS-1$
			
			/*
			 * Check steps and return to previous page
			 */
			if(wizard.getCurrentStepIndex() == 0 ){
			
			// Cancel on the first step closes the whole task; on any later step it returns to the
			// start page instead.
			PSUtils.closeCurrentTask(ce);
			  
			}else{
				String wizardUrl = "/jsp/service/create_service.jsp";
				super.setForward(ce, wizardUrl);
			}

		}

	}	// end ======== commandPerformed ========

	//**************************************************************
	// step preparation
	//**************************************************************

	/**
	 * Invoked when service type is determined
	 */
	private String prepareCreateServiceWizard() throws ITIMUIException {

		// find out the service type
		ItimExtendedTableModel typeTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.service_type");
		// Only the first selected row is used; with no selection the empty index array makes this
		// throw.
		ServiceType serviceType = (ServiceType) typeTableModel.get(typeTableModel.getSelectedModelRows()[0]);
		String serviceTypeName = serviceType.getName();

		// get the current service and the selected business unit
		Service service = (Service) sessionWrapper.getAttribute("service");
		CreateServiceSelectTypeView selectTypeView = CreateServiceSelectTypeView.get(sessionWrapper);
		BusinessUnit bu = selectTypeView.getSelectedBusinessUnit();

		// This is the auto page name unless the manual branch replaces it; it is used to drop the
		// cached page state below.
		String wizardPageName = "pagename.create_service_auto";

		// prepare step 1 and step0 iff current service isn't set,
		//  or type/bu changed by going back.
		if (service == null
				|| !service.getServiceTypeName().equals(serviceTypeName)
				|| !service.getBusinessUnit().equals(bu)) {

			// A new service is built only when none exists or the type or business unit changed.
			// Going back and forward with the same choices keeps the user's edits.
			logger.finer("Creating service of type:" + serviceTypeName); //$NON-NLS-1$

			// first create the service
			service = modelFactory.createService(sessionWrapper.getSession(), serviceType);
			service.setBusinessUnit(bu);
			// The default messages must be set before preparing the wizard, because
			// setupMessagePage reads each operation's subject and bodies from this service.
			service.setOperationMessagesToDefaults(locale);
			sessionWrapper.setAttribute("service", service);

			if (serviceType.isManual()) {
				logger.finest("Preparing manual service wizard."); //$NON-NLS-1$
				prepareManualWizard(service, serviceType, bu);
				wizardPageName = "pagename.create_service_manual";
			} else {
				logger.finest("Preparing automatic service wizard."); //$NON-NLS-1$
				
				prepareAutoWizard(serviceType, service, bu);
			}
			// Drops session state stored under the prepared wizard's page name, so the rebuilt
			// wizard does not reuse values from the previous type or business unit.
			sessionWrapper.removeAttribute(wizardPageName);

		}

		String wizardUrl = null;

		CreateServiceConfigPolicyView configPolicyView = null;

		// The config policy view is rebuilt on every step change, even when the existing service
		// is kept.
		if (serviceType.isManual()) {
				
			configPolicyView = new CreateServiceConfigPolicyView(sessionWrapper, locale, service);		
			configPolicyView.set();			
			wizardUrl = "/jsp/service/create_service_manual.jsp";
	
			
		} else {
			
			boolean isHrFeed = serviceType.isHrFeed();
			sessionWrapper.setAttribute("IS_NEW_SERVICE_HR", isHrFeed);
			
			configPolicyView = new CreateServiceConfigPolicyView(sessionWrapper, locale, service);			
			
			// count the non-empty tabs of the service form, if there is one
			String customFormXml = (String) sessionWrapper.getAttribute("xml");
			
			if (customFormXml != null) {				
				Page page;
				page = new PageFactory().loadDocument(customFormXml);
				TabbedForm tabbedForm = page.getBody().getTabbedForm();				
				if (tabbedForm != null) {
					// The tab count is set only when the form has a tabbed form; otherwise the
					// view keeps its own value.
					configPolicyView.setNumberOfTabOnServiceForm(tabbedForm.getNoneEmptyTabCount());
				}
			}

			configPolicyView.setHrFeed(isHrFeed);
			configPolicyView.set();
	
			wizardUrl = "/jsp/service/create_service_auto.jsp";
			
		}

		return wizardUrl;
	}

	/**
	 * Prepare the auto provisioning service wizard
	 */
	private void prepareAutoWizard(ServiceType serviceType, Service service, BusinessUnit bu)
			throws ITIMUIException {
		ServiceSearch search = modelFactory.getServiceSearch(sessionWrapper.getSession());
		Map permissionMap = new HashMap();
		// The empty map is filled by the search as an out-parameter, then stored for the form
		// pages.
		String xml = search.getServiceXML(locale, serviceType, bu, permissionMap);
		sessionWrapper.setAttribute("xml", xml);
		sessionWrapper.setAttribute("map.permissions", permissionMap);

		CreateServiceAutoWizardListener createAutoListener =
			new CreateServiceAutoWizardListener();

		setupMessagePage(service, "pagename.create_service_auto",
						 "/jsp/service/create_service_auto.jsp", createAutoListener);
		// This call writes "listener.submission" and "listener.upload_file" again after
		// setupMessagePage, so its values are the ones left in the session.
		setupParticipantsPage(service, createAutoListener, "pagename.create_service_auto",
							  "/jsp/service/create_service_auto.jsp");
		setupReconcilePage();
	}

	/**
	 * Unlike the auto path, this path does not store the form XML under "xml";
	 * createCustomFormView fetches it directly.
	 */
	private void prepareManualWizard(Service service, ServiceType serviceType, BusinessUnit bu)
			throws ITIMUIException {

		CreateServiceManualWizardListener manualWizardListener =
			new CreateServiceManualWizardListener();
		setupMessagePage(service, "pagename.create_service_manual",
						 "/jsp/service/create_service_manual.jsp", manualWizardListener);
		setupParticipantsPage(service, manualWizardListener, "pagename.create_service_manual",
							  "/jsp/service/create_service_manual.jsp");

		CustomFormView customFormView = createCustomFormView(serviceType, bu);
		customFormView.setInstructionKey("CREATE_SERVICE_MANUAL_INFO"); //$NON-NLS-1$
		customFormView.set();
	}

	/**
	 * Creates a form view for a fixed title and the tab title "general information"
	 * and initializes it with the service form definition and permissions from the server.
	 */
	private CustomFormView createCustomFormView(ServiceType serviceType, BusinessUnit bu) throws ITIMUIException {
		// create the form view
		CustomFormView customFormView = new CustomFormView(sessionWrapper, locale);
		customFormView.setTitle("MANAGE_SERVICES", "CREATE_SERVICE",
								"GENERAL_INFORMATION");
		customFormView.setTabTextKey("GENERAL_INFORMATION");

		ServiceSearch search = modelFactory.getServiceSearch(sessionWrapper.getSession());
		Map permissionMap = new HashMap();
		String xml = search.getServiceXML(locale, serviceType, bu, permissionMap);

		customFormView.setFormXml(xml);
		customFormView.setPermissionMap(permissionMap);
		// Overwrites any permission map left in the session from an earlier run.
		sessionWrapper.setAttribute("map.permissions", permissionMap);

		return customFormView;
	}

	/**
	 * Setup File upload, table model and cell, change selected, upload file listeners
	 * needed by the message pages.
	 *
	 * @param pageName name of this page. Used to compute option menu index.
	 * @param pageURL  url of this page for back link
	 */
	private void setupMessagePage(Service service, String pageName, String pageURL,
								  ManualServiceBaseListener submitListener) {

		// ***** prepare table model; create table model
		String[] columnLabels = new String[TABLECOLUMN_KEYS_MESSAGES.length];
		for (int i=0; i < columnLabels.length; i++) {
			columnLabels[i] = NLSUtils.getText(locale, TABLECOLUMN_KEYS_MESSAGES[i]);
		}

		// The table starts with no rows and gets one per operation below, six in all, in the order
		// of OPERATIONS_WITH_TEXT_KEYS.
		DefaultExtendedTableModel messagesTableModel = new DefaultExtendedTableModel(columnLabels, 0);
		Map<String,String> messageSubjectMap = new HashMap<String,String>();
		Map<String,String> messageBodyMap = new HashMap<String,String>();
		Map<String,String> messageBodyXhtmlMap = new HashMap<String,String>();

		for (int i=0; i < OPERATIONS_WITH_TEXT_KEYS.length; i++) {
			String operation = OPERATIONS_WITH_TEXT_KEYS[i][0];
			String subject =  service.getOperationMessageSubject(operation);
			String body = service.getOperationMessageBody(operation);
			String xhtmlBody = service.getOperationMessageXhtmlBody(operation);
			
			// Each row holds the localized operation label and the current subject.
			messagesTableModel.addRow(new String[] {
								  		NLSUtils.getText(locale, OPERATIONS_WITH_TEXT_KEYS[i][1]),
								  		subject
								  });

			// The maps are keyed by the operation key, such as "manual_service_add", not by the
			// localized label.
			messageSubjectMap.put(operation, subject);
			messageBodyMap.put(operation, body);
			messageBodyXhtmlMap.put(operation, xhtmlBody);
		}

		sessionWrapper.setAttribute("tablemodel.messages", messagesTableModel);
		sessionWrapper.setAttribute("map.message_subjects", messageSubjectMap);
		sessionWrapper.setAttribute("map.message_bodies", messageBodyMap);
		sessionWrapper.setAttribute("map.message_xhtml_bodies", messageBodyXhtmlMap);

		// ***** setup listeners related to this page
		sessionWrapper.setAttribute("listener.submission", submitListener);

		sessionWrapper.setAttribute("listener.upload_file",
									new ManualServiceFileUploadListener(submitListener, pageName));

		sessionWrapper.setAttribute("listener.change.manual.message",
									new ManualServiceChangeMessageSubmissionListener(pageURL));

		// establish hyperlink in table cell for change message
		sessionWrapper.setAttribute("tablecell.change",
									new HyperlinkTableCell(new ManualServiceMessageChangeSelectedListener()));
	}

	/**
	 * Setup participants page and any related objects, including listeners.
	 * @param wizardListener a listener to be notified when Finish button is pressed
	 *   on the participants page
	 * @param pageName name of the page. Used to construct back and cancel page indexes and
	 *   urls.
	 * @param pageURL eg "/jsp/service/create_service_manual.jsp" or
	 *   "/jsp/service/create_service_auto.jsp". Used to set back and cancel
	 *   urls.
	 */
	private void setupParticipantsPage(Service service, ITIMListener wizardListener,
			String pageName, String pageURL) throws ITIMUIException {

		//***** setup ParticipantsView
		ServiceLaunchUtils.setupParticipantsPage(sessionWrapper, service,
			JspUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
				NLSUtils.getTitle(locale, "CREATE_SERVICE"),
				NLSUtils.getTitle(locale, "PARTICIPANTS")),
			pageURL, locale);

		//***** setup listeners related to participants page
		// begin with the listener for "submit" in the participants page. This is
		// same as the wizard listener.
		sessionWrapper.setAttribute("listener.submission", wizardListener);

		// now the listener to handle form upload button commands
		sessionWrapper.setAttribute("listener.upload_file",
			new ManualServiceFileUploadListener((ManualServiceBaseListener)wizardListener, pageName));

		// restrict the range of the escalation period
		sessionWrapper.setAttribute("validator.escalate_time",
									new IntRangeValidator(0 , 999));
		
		// now set escalation period to indicate no escalation
		service.setEscalationPeriod(-1L);
	}

	/**
	 * Setup frequency and related objects
	 */
	private void setupReconcilePage() {

		//***** create and put list models
		DefaultExtendedListModel frequencyListModel =
			ReconcileLaunchUtils.createFrequencyListModel(locale, true);		
		sessionWrapper.setAttribute("listmodel.frequency", frequencyListModel);
		frequencyListModel.setSelectionInterval(3, 3, null);
		

		DefaultExtendedListModel daysOfWeekListModel =
			ReconcileLaunchUtils.createDaysOfWeekListModel(locale);
		sessionWrapper.setAttribute("listmodel.days_of_week", daysOfWeekListModel);

		DefaultExtendedListModel daysOfMonthListModel =
			ReconcileLaunchUtils.createDaysOfMonthListModel();
		sessionWrapper.setAttribute("listmodel.days_of_month", daysOfMonthListModel);
		
		/* Honor locale for time format */
		try {
			// The literal is parsed with Locale.US because it is written in US short time format.
			// It is then shown in the user's time-chooser format. If parsing fails,
			// "timestring.reconcile" stays unset.
			final Date scheduleDate = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US).parse("12:00 AM");
			sessionWrapper.setAttribute("timestring.reconcile", PSUtils.getTimeChooserFormat(locale).format(scheduleDate));
		} catch (ParseException e) {
		} // ignore

		// Stores the default time zone's display name in the user's locale for the reconcile
		// instructions.
		final String timezoneStr = DateFunctions.getDefaultTimeZoneDisplayName(locale);
		sessionWrapper.setAttribute("param.instruct.recon", timezoneStr);		
		// the schedule part of the wizard's reconciliation step, which the wizard's Finish reads
		new ScheduleFrequencyView(sessionWrapper, locale).set();
	}	
	
}
