/*
 * Handles the commands of the provisioning policy entitlement parameter pages. Each event is
 * mapped to a handler that edits view state held in the session and returns the JSP to forward to.
 * Loading parameters takes the selected entitlement from the details view's entitlement table and
 * fills a fresh parameter list view with schema-labelled parameters and custom widgets built from
 * the entitlement's form template. Create, change and delete requests work on that list view,
 * which the handlers read from the session under policy_provisioning_policy_entitlement_params.
 * Continue folds the list rows back into the entitlement's parameter map and replaces the
 * entitlement's row in the details table.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.api.ProvisioningServiceAttrParameter;
import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamSelectView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This class listens to the view components of Policy Entitlements parameters
 */
public class ProvisioningPolicyEntitlementParamsListener extends ITIMListener {

	/**
	 * Details view that both feeds the load step (its selected entitlement) and receives the
	 * rebuilt entitlement row when continue is pressed.
	 */
	private ProvisioningPolicyDetailsView view;

	/**
	 * Logger named after the package; failures from the handlers are logged here at SEVERE.
	 */
	private static Logger log = Logger.getLogger(ProvisioningPolicyEntitlementParamsListener.class
			.getPackage().getName());

	/**
	 * This is the constructor.
	 */
	public ProvisioningPolicyEntitlementParamsListener(ProvisioningPolicyDetailsView view) {
		super();
		this.view = view;
	}

	/**
	 * This method handles user events such as button and menu clicks on a view.
	 *
	 * @param ce the command event to be handled.
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// Base handling runs first; an ITIMUIException from any handler is logged with its message
		// key and turned into a page message instead of propagating.
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Unrecognised actions leave forwardUrl null, so nothing is forwarded and no state changes.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;

		// A hyperlink inside a table cell takes its action from the enclosing HyperlinkTableCell's
		// name, so every link in a column shares one command; buttons and menus use the event's
		// command name.
		String action = (ce.getSource() instanceof WHyperlink) ? ((HyperlinkTableCell) ((WHyperlink) ce.getSource()).getParent())
				.getName()
				: ce.getCommandName();

		if ("id_provisioning_policy_details_load_parameters".equals(action)) {
			forwardUrl = processLoadParametersRequest(ce);
		} else if ("id_provisioning_policy_entitlement_params_continue".equals(action)) {
			forwardUrl = processUpdateParamListRequest(ce);

		} else if ("id_provisioning_policy_entitlement_params_cancel".equals(action)) {
			// Cancel only clears the list view's page; the entitlement keeps its previous
			// parameter map because nothing is written back.
			ProvisioningPolicyEntitlementParamsView paramsView = getParametersListView(false);
			paramsView.clearPage();
			forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";

		} else if ("id_provisioning_policy_entitlement_params_load_change".equals(action)) {
			forwardUrl = processLoadParameterChangeRequest(ce);

		} else if ("id_provisioning_policy_entitlement_params_load_create".equals(action)) {
			forwardUrl = processLoadParameterCreateRequest();

		} else if ("id_provisioning_policy_entitlement_params_load_change".equals(action)) {
			forwardUrl = processLoadParameterChangeRequest(ce);
		} else if ("id_provisioning_policy_entitlement_params_load_delete".equals(action)) {
			forwardUrl = processCommitParameterDeleteRequest(ce);

		}

		// Forward only when a handler picked a page.
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Removes every selected row from the parameter table, then notifies the table's
	 * multi-selection listeners. The entitlement itself is not touched until continue rebuilds its
	 * map from the remaining rows.
	 */
	private String processCommitParameterDeleteRequest(CommandEvent ce) throws ITIMUIException {
		ProvisioningPolicyEntitlementParamsView paramsView = getParametersListView(false);
		ItimExtendedTableModel paramsTableModel = (ItimExtendedTableModel) paramsView
				.getTableModelEntitlementParams();
		paramsTableModel.removeSelectedModelRows();
		paramsTableModel.invokeMultiSelectionListeners(ce.getTriggerContext());
		return "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
	}

	/**
	 * Rebuilds the entitlement's parameter map from all rows now in the list table and stores it
	 * on the entitlement held by the list view. It then swaps that entitlement's row in the
	 * details table at the index saved during loading. The row cells follow the entitlement
	 * table's column order: name, target type, provisioning option, ownership type, service tags.
	 */
	private String processUpdateParamListRequest(CommandEvent ce) throws ITIMUIException {
		ProvisioningPolicyEntitlementParamsView paramsView = getParametersListView(false);

		ItimExtendedTableModel paramsTableModel = (ItimExtendedTableModel) paramsView
				.getTableModelEntitlementParams();
		Map updatedParamsMap = getUpdatedParametersMap(paramsTableModel.getAllObjects());

		// modify the entitlement map
		int entitlementIndex = paramsView.getSelectedEntitlementIndex();
		ProvisioningPolicyEntitlement modEntitlement = (ProvisioningPolicyEntitlement) paramsView
				.getProvisioningPolicyEntitlement();
		modEntitlement.setProvisioningParametersMap(updatedParamsMap);

		// build row array
		String entName = modEntitlement.getEntitlementName(locale);
		String targetType = getTargetTypeLabel(modEntitlement.getTargetType());
		String provisionOption = modEntitlement.getProvisioningTypeText(locale);
		String ownershipType = modEntitlement.getOwnershipType().getLabel(locale);
		String serviceTagsLabel = view.getServiceTagsLabel(modEntitlement.getServiceTags());

		Object[] row = { entName, targetType, provisionOption, ownershipType, serviceTagsLabel };

		ItimExtendedTableModel entitlementModel = (ItimExtendedTableModel) view
				.getTableModelEntitlements();
		// Removing and then inserting at the same index keeps the entitlement's position in the
		// table while refreshing both the cells and the backing object.
		entitlementModel.removeRow(entitlementIndex);
		entitlementModel.insertRow(entitlementIndex, row, modEntitlement);
		entitlementModel.invokeMultiSelectionListeners(ce.getTriggerContext());

		paramsView.clearPage();
		return "/jsp/policy/ProvisioningPolicyDetails.jsp";

	}

	/**
	 * Any value other than the three checked constants falls through to the specific-services
	 * label.
	 */
	private String getTargetTypeLabel(int targetType) {
		String ret;
		if (ProvisioningPolicyEntitlement.TARGET_TYPE_ALL_SERVICES == targetType) {
			ret = JspUtils.getText(locale, "TARGET_TYPE_ALL_SERVICES");

		} else if (ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE_TYPE == targetType) {
			ret = JspUtils.getText(locale, "TARGET_TYPE_SERVICE_TYPE");

		} else if (ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE_SELECTION_POLICY == targetType) {
			ret = JspUtils.getText(locale, "TARGET_TYPE_SERVICE_SELECTION_POLICY");

		} else {
			ret = JspUtils.getText(locale, "TARGET_TYPE_SPECIFIC_SERVICES");
		}
		return ret;
	}

	/**
	 * Opens the attribute selection page listing only attributes that may still take a parameter.
	 * For example, if single-valued attribute cn already has a row, cn is left out, while a
	 * multi-valued attribute stays listed however many rows it has.
	 */
	private String processLoadParameterCreateRequest() throws ITIMUIException {
		ProvisioningPolicyEntitlementParamsView paramsView = getParametersListView(false);
		ProvisioningPolicyEntitlementParamSelectView nextPageView = new ProvisioningPolicyEntitlementParamSelectView(
				sessionWrapper, locale);
		nextPageView.clearPage();
		ItimExtendedTableModel paramTable = paramsView.getTableModelEntitlementParams();
		Collection existingParams = paramTable.getAllObjects();

		List allAvailableAttrs = paramsView.getAvailableAcctAttribute();

		// remove single-valued attributes that already have a parameter
		List allowedAttrToAdd = getAllowedAcctAttributeSelection(allAvailableAttrs,
				existingParams);

		nextPageView.setAccountAttributes(allowedAttrToAdd);

		nextPageView.set();
		return "/jsp/policy/ProvisioningPolicyEntitlementParamSelect.jsp";
	}

	/**
	 * Finds the parameter to edit in one of two ways. For a link, its description holds the row
	 * index as a decimal string, so "2" selects the third row. For a button, the lowest selected
	 * index is paired with the first selected object. A details view built for the parameter's UI
	 * expression type then gets the password attribute name, the parameter with its index, and the
	 * custom widget registered under the parameter's name.
	 */
	private String processLoadParameterChangeRequest(CommandEvent ce) {
		ProvisioningPolicyEntitlementParamsView paramsView = (ProvisioningPolicyEntitlementParamsView) sessionWrapper
				.getAttribute("policy_provisioning_policy_entitlement_params");

		Object source = ce.getSource();

		ItimExtendedTableModel paramsTable = (ItimExtendedTableModel) paramsView
				.getTableModelEntitlementParams();

		ProvisioningServiceAttrParameter parameter = null;
		int selectedIndex = -1;

		if (source instanceof WHyperlink) {
			WHyperlink link = (WHyperlink) source;
			selectedIndex = Integer.parseInt(link.getDescription());
			parameter = (ProvisioningServiceAttrParameter) paramsTable.get(selectedIndex);
		} else if (source instanceof WButton) {
			selectedIndex = paramsTable.getMinSelectionIndex();
			Collection selectedObjs = paramsTable.getSelectedObjects();
			parameter = (ProvisioningServiceAttrParameter) selectedObjs.iterator().next();
		}

		int expType = parameter.getUIExpressionType();
		ProvisioningPolicyEntitlementParamDetailsView detailsView = new ProvisioningPolicyEntitlementParamDetailsView(
				sessionWrapper, locale, expType);
		detailsView.clearPage();
		detailsView.setPwdAttrName(paramsView.getPwdAttrName());
		detailsView.setProvisioningParameter(parameter, selectedIndex);

		// set custom widget to the value expression view
		Map widgetMap = paramsView.getCustomWidgetMap();
		// The widget is enabled only when the details view's attribute access does not mark
		// entitlements read-only.
		CustomWidget widget = (CustomWidget) widgetMap.get(parameter.getParameterName());
		((WComponent) widget).setEnabled(!detailsView.getAttributeAccess().isEntitlementsReadOnly());
		detailsView.setCustomWidget(widget);

		detailsView.set();
		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	/**
	 * Works on the first selected entitlement in the details table and remembers its row index so
	 * continue can replace that row later.
	 */
	private String processLoadParametersRequest(CommandEvent ce) throws ITIMUIException {
		Object source = ce.getSource();

		ItimExtendedTableModel entitlementModel = (ItimExtendedTableModel) this.view
				.getTableModelEntitlements();

		Collection selectedObjs = entitlementModel.getSelectedObjects();

		ProvisioningPolicyEntitlement entitlement = (ProvisioningPolicyEntitlement) selectedObjs
				.iterator().next();
		int entitlementIndex = entitlementModel.indexOf(entitlement);

		// Parameters cannot be set for an all-services entitlement. An error is added to the
		// message box whose id is the entitlements id, and the user stays on the details page.
		if (ProvisioningPolicyEntitlement.TARGET_TYPE_ALL_SERVICES == entitlement.getTargetType()) {
			AWPage page = (AWPage) this.view.getThisViewAWPage();
			WMessageBox msgBox = (WMessageBox) page.findComponentById(this.view.getEntitlementsId());
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext()
					.getLocale(),
					"ERROR_POLICY_ENTITLEMENT_PARAMETERS_NOT_ALLOWED_FOR_ALL_SERVICES_TYPE",
					UIMessageResources.class.getName(), null, 1,
					0, null, false);
			messageInfo.setId(this.view.getEntitlementsId());
			msgBox.addMessage(messageInfo);
			return "/jsp/policy/ProvisioningPolicyDetails.jsp";
		}

		// With no target service the DN is null, and the service type is queried without a
		// specific service.
		String serviceDN = (entitlement.getTargetService() == null) ? null : entitlement
				.getTargetService().getDN().toString();
		ServiceType serviceType = entitlement.getServiceType();
		String pwdAttrName = entitlement.getPasswordAttribute();

		serviceType.load();

		List acctAttrs = serviceType.getAvailableEntitlementAttributes(serviceDN, ce
				.getTriggerContext().getLocale());
		// loop this attributes and get the custom widget list
		Map widgetMap = getCustomWidgetMap(ce, entitlement, acctAttrs);
		Map parameterMap = entitlement.getProvisioningParametersMap();

		// Gives each stored parameter the schema label of the attribute it is keyed under. Keys
		// are matched exactly through the map, null entries are skipped, and parameters whose key
		// matches no available attribute keep their current label.
		if (parameterMap != null) {

			for (Iterator it = acctAttrs.iterator(); it.hasNext();) {
				SchemaAttribute schemaAttr = (SchemaAttribute) it.next();
				String name = schemaAttr.getName();
				List sameParams = (List) parameterMap.get(name);
				if (sameParams != null && sameParams.size() > 0) {
					for (Iterator iter = sameParams.iterator(); iter.hasNext();) {
						ProvisioningServiceAttrParameter param = (ProvisioningServiceAttrParameter) iter
								.next();
						if (param != null) {
							param.setParameterLabel(schemaAttr.getLabel());
						}
					}
				}
			}
		}

		// Passing true forces a new list view, so rows or widgets from an entitlement loaded
		// earlier are not carried over.
		ProvisioningPolicyEntitlementParamsView nextPageView = getParametersListView(true);
		nextPageView.clearPage();
		nextPageView.setCustomWidgetMap(widgetMap);
		nextPageView.setProvisioningPolicyEntitlement(entitlement, entitlementIndex);
		nextPageView.setAvailableAcctAttribute(acctAttrs);
		nextPageView.setPwdAttrName(pwdAttrName);
		nextPageView.set();
		return "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
	}

	private List getAllowedAcctAttributeSelection(List allAttrs, Collection existingParams) {

		// Works on a copy so the list held by the list view keeps every available attribute.
		List allowedAttrs = new ArrayList(allAttrs);
		for (Iterator it = allowedAttrs.iterator(); it.hasNext();) {
			SchemaAttribute attr = (SchemaAttribute) it.next();
			// Multi-valued attributes are always kept; single-valued ones are dropped once any
			// existing parameter has the same name, compared ignoring case.
			if (attr.isSingleValue()) {
				if (attrAlreadyExist(existingParams, attr.getName())) {
					it.remove();
					continue;
				}
			}
		}

		return allowedAttrs;

	}

	/**
	 * Returns true when any parameter's name equals attrName ignoring case, so "Mail" matches
	 * "mail"; a null or empty collection gives false.
	 */
	private boolean attrAlreadyExist(Collection existingParams, String attrName) {
		if (existingParams != null && !existingParams.isEmpty()) {
			for (Iterator it = existingParams.iterator(); it.hasNext();) {
				ProvisioningServiceAttrParameter param = (ProvisioningServiceAttrParameter) it
						.next();
				String paramName = param.getParameterName();
				if (paramName.equalsIgnoreCase(attrName)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Groups parameters by name, keeping row order within each list. Rows p1(mail), p2(cn),
	 * p3(mail) give {mail:[p1,p3], cn:[p2]}. A null or empty table gives an empty map, which
	 * clears the entitlement's parameters on continue.
	 */
	private Map getUpdatedParametersMap(Collection params) {
		Map map = new HashMap();

		if (params == null || params.isEmpty()) {
			return map;
		} else {
			for (Iterator it = params.iterator(); it.hasNext();) {
				ProvisioningServiceAttrParameter param = (ProvisioningServiceAttrParameter) it
						.next();
				String key = param.getParameterName();
				List values = (List) map.get(key);
				if (values == null) {
					values = new ArrayList();
					values.add(param);
				} else {
					values.add(param);
				}
				// Putting an existing list back under its own key has no effect, so this is needed
				// only for a new key.
				map.put(key, values);
			}
			return map;
		}

	}

	/**
	 * Method getCustomWidgetMap.  Creates the custom widgets for the given account
	 * attributes from the entitlement's parameters form template.
	 *
	 * @return Map
	 */
	private Map getCustomWidgetMap(CommandEvent ce, ProvisioningPolicyEntitlement entitlement,
			List availableAcctAttrs) throws ITIMUIException {

		// The current request is passed to widget creation along with the attribute names.
		HttpServletRequest request = (HttpServletRequest) (ce
				.getTriggerContext().getRequest());

		// The entitlement's localized parameters form template supplies the widget definitions.
		String formXML = entitlement.getParametersFormTemplate(locale);

		CustomFormView customFormView = new CustomFormView(sessionWrapper, locale);
		customFormView.setFormXml(formXML);
		// Attribute names in the same order as the available attribute list; the widget map is
		// built for these names.
		String[] acctAttrs = new String[availableAcctAttrs.size()];
		for (int i = 0; i < availableAcctAttrs.size(); i++) {
			SchemaAttribute schemaAttr = (SchemaAttribute) availableAcctAttrs.get(i);
			acctAttrs[i] = schemaAttr.getName();
		}

		Map widgetMap = customFormView.createWidgetMap(acctAttrs, request);
		correctWidgetNames(widgetMap);
		return widgetMap;

	}

	/**
	 * Sets each widget's name to its map key. The change handler looks widgets up by parameter
	 * name, so key and widget name must agree.
	 */
	private void correctWidgetNames(Map widgetMap) {

		for (Iterator it = widgetMap.keySet().iterator(); it.hasNext();) {
			String name = it.next().toString();
			CustomWidget widget = (CustomWidget) widgetMap.get(name);
			widget.setName(name);

		}

	}

	/**
	 * Method getParametersListView.
	 *
	 * @return ProvisioningPolicyEntitlementParamsView
	 */
	private ProvisioningPolicyEntitlementParamsView getParametersListView(boolean createNew) {
		// Returns the list view stored in the session, or a new one when none is stored or
		// createNew is true.
		ProvisioningPolicyEntitlementParamsView paramsView = (ProvisioningPolicyEntitlementParamsView) sessionWrapper
				.getAttribute("policy_provisioning_policy_entitlement_params");
		if (paramsView == null || createNew) {
			paramsView = new ProvisioningPolicyEntitlementParamsView(sessionWrapper, locale);
		}

		return paramsView;
	}

	/**
	 * Converts a list of provisioning parameter objects to their localized label names,
	 * for display in the view.
	 *
	 * @param objects  a list of provisioning parameter objects
	 * @return a list of Strings
	 */
	private List convertToStrings(List objects) {
		// Builds one localized label per parameter, in the list's iteration order.
		ArrayList names = new ArrayList();
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			String name = ((ProvisioningServiceAttrParameter) iter.next())
					.getParameterLabelName(locale);
			names.add(name);
		}
		return names;
	}

}
