/*
 * Checks that the adoption rule being edited does not collide with rules already bound to the
 * selected service type or to listed services. isValid reads the ARDetailsView from the session
 * attribute "ardetails.sessionid", plus two table models stored in the session under the IDs given
 * to the constructor. When the target type selection is 1 and a service type is selected, only
 * that type's rule decides the result. Otherwise every service in the services model is scanned,
 * and the names of conflicting services are collected in serviceNames. getMessageInfo renders that
 * list as HTML, so it relies on isValid having just run on the same instance.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceWithAdoptionRulesValidator extends ITIMValidator {

	private static final Logger LOGGER = Logger.getLogger(ServiceWithAdoptionRulesValidator.class.getPackage().getName());
	
	/**
	 * Session attribute key of the table model holding the services; all its objects are scanned,
	 * not only the selected ones.
	 */
	private String tableModelId;
	/**
	 * Session attribute key of the table model for service types; only its selected objects are
	 * read.
	 */
	private String tableModelId2;
	/**
	 * Filled by each isValid call and read later by getMessageInfo, so this state is shared
	 * between the two calls.
	 */
	private List serviceNames;
	
	public ServiceWithAdoptionRulesValidator(String servicesTableModelId, String svcTypeTableModelId) {
		tableModelId = servicesTableModelId;
		tableModelId2 = svcTypeTableModelId;
	}
	
	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		
		ARDetailsView detailView = (ARDetailsView) SessionWrapperUtils.getSessionWrapper(tc).getAttribute("ardetails.sessionid");
		AdoptionRule currentAdoptRule = detailView.getAdoptionRule();
		// Reset on every call so that names from an earlier validation do not carry over into the
		// next message.
		serviceNames = new ArrayList();
		
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		
		ItimExtendedTableModel model = (ItimExtendedTableModel)wrapper.getAttribute(tableModelId);
		
		List services = model.getAllObjects();
		
		ItimExtendedTableModel serviceTypeModel = (ItimExtendedTableModel)wrapper.getAttribute(tableModelId2);
		Collection serviceTypes = serviceTypeModel.getSelectedObjects();
		// If no type is selected, the first selected object is null, or a lookup fails, the code
		// falls through to the service scan below.
		if (detailView.getTargetTypeSelection() == 1){
			try {
				if (serviceTypes!=null && serviceTypes.size()!=0){
					// When the type choice has changed, the rule tab is rebuilt and the rule is
					// bound to the first selected type. The flag is then cleared so this happens
					// once per change.
					if (detailView.isServiceTypeChanged()){
						detailView.reformatRuleTab();
						detailView.getAdoptionRule().setServiceType((ServiceType)serviceTypes.toArray()[0]);
						detailView.setServiceTypeChanged(false);
					}
					
					// Both toArray()[0] and iterator().next() follow the collection's iteration
					// order, so this is the same type that was just bound above.
					ServiceType checkSvcType = (ServiceType)serviceTypes.iterator().next();
					if (checkSvcType != null){
						// Fails only when the type already has a rule other than the one edited.
						AdoptionRule tempAdopt = checkSvcType.getAdoptionRule();
						if ( tempAdopt != null && !tempAdopt.equals(currentAdoptRule)){
							return false;
						}
						else {
							return true;
						}
					}
				}
			}
			catch ( ITIMUIException e ){
				// A failure while reading the type's rule is logged, and the service scan then
				// decides the result.
				LOGGER.log(Level.SEVERE, "ERROR_COMMUNICATION", e);
			}
		}
		
		// Example: service A has no rule, B has a rule with the current DN, and C has a rule with
		// another DN. Then serviceNames is [C] and the result is false.
		for ( int i=0; i<services.size(); i++ ) {
			Service service = (Service)services.get(i);
			try {
				AdoptionRule tempAdopt = service.getAdoptionRule();
				// A service is a conflict only if it has a rule with a different DN (a new rule has
				// none yet). Services without a rule, or bound to the current rule, pass.
				if (tempAdopt!=null && !tempAdopt.getDN().equals(currentAdoptRule.getDN())) {
					serviceNames.add(service.getName());
				}
			}
			catch ( ITIMUIException e ) {
				LOGGER.log(Level.SEVERE, "ERROR_COMMUNICATION", e);
				// A service whose rule cannot be read is listed as a conflict, so a lookup failure
				// makes validation fail.
				serviceNames.add(service.getName());
			}
			
		}
		// The result is valid only when no service was collected.
		return serviceNames.isEmpty();
	}

	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		String errorKey = "";
		ARDetailsView detailView = (ARDetailsView) SessionWrapperUtils.getSessionWrapper(tc).getAttribute("ardetails.sessionid");
		// Scope 0 selects the service-type message key; any other scope selects the per-service
		// key.
		if (detailView.getScope()==0)
			errorKey = "SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE";
		else
		    errorKey = "SERVICE_ALREADY_HAS_ADOPTION_RULE";
		// The single message parameter is the HTML list built from serviceNames as left by the
		// last isValid call.
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), errorKey, UIMessageResources.class.getName(), super.getTmsId(errorKey), 1, 0, new Object[]{convertToHtml(serviceNames)}, false);
		WMessageBox messageBox = getMessageBox(comp);
		LOGGER.finest("MESSAGE BOX ID:"+messageBox.getID());
		// The message is tied to the component's message box ID so it is shown in that box.
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		return messageInfos;
	}
	
	/**
	 * Example: ["a<b", "c"] becomes "<UL><LI>a&lt;b</LI><LI>c</LI></UL>"; an empty list gives
	 * "<UL></UL>".
	 */
	public String convertToHtml (List serviceNames) {
		StringBuffer buff = new StringBuffer();
		buff.append("<UL>");
		for (int i=0; i<serviceNames.size(); i++) {
			buff.append("<LI>"+escapeHtml((String)serviceNames.get(i))+"</LI>");
		}
		buff.append("</UL>");
		return buff.toString();
	}
	
	// Service names are shown inside HTML markup, so markup characters are escaped.
	private static String escapeHtml(String text) {
		// String.valueOf turns a null name into the text "null" instead of throwing.
		String value = String.valueOf(text);
		StringBuffer escaped = new StringBuffer();
		for (int i=0; i<value.length(); i++) {
			char c = value.charAt(i);
			// Example: R&D "x" becomes R&amp;D &quot;x&quot;; every other character is copied
			// unchanged.
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
}
