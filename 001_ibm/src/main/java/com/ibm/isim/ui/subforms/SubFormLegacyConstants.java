/*
 * Holds the shared names used by the subform filters: session attribute keys, JSP paths, the
 * encoding, and the legacy and incoming parameter names with some of their values. Three
 * collections are filled when the class loads. iscToLegacyParameters maps the names targetUrl,
 * containerUrl, searchBase, fieldName and action to legacy names. subformContextParameters lists
 * the legacy names in a fixed order, and dnValueParameters marks the legacy names whose values are
 * DNs.
 */
package com.ibm.isim.ui.subforms;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Subform Legacy Constants.
 */
public class SubFormLegacyConstants {
	/** Constant for storing the legacy subform session. */
	public static final String SUBFORM_LEGACY="SUBFORM_LEGACY";
	/** Constant for storing the legacy subform ID. */
	public static final String SUBFORM_LEGACY_ID = "SUBFORM_LEGACY_ID";
	/** Constant for storing the legacy subform attribute ID. */
	public static final String SUBFORM_LEGACY_ATTRID = "SUBFORM_LEGACY_ATTRID";
	/** Constant for storing the task ID. */
	public static final String SUBFORM_LEGACY_TASKID = "SUBFORM_LEGACY_TASKID";
	public static final String SUBFORM_LEGACY_AJAX = "SUBFORM_LEGACY_AJAX";
	public static final String SUBFORM_LEGACY_INSTANCEID = "SUBFORM_LEGACY_INSTANCEID";
	/*
	 * This instance id is to be used when the sub form is a legacy sub form embedded into ISC.
	 */
	public static final String SUBFORM_INSTANCEID = "instanceId";

	public static final String	ERROR_PAGE="jsp/error.jsp";
	public static final String	VALUE_PAGE="subforms/subformdata.jsp";
	
	public static final String	ENCODING = "UTF-8";
	
	public static final String legacyParam_targetDn = "target_dn";
	public static final String legacyParam_containerDn = "container_dn";
	public static final String legacyParam_searchBase = "search_base";
	public static final String legacyParam_fieldName = "fieldname";
    public static final String legacyParam_customServletURI = "customServletURI";	
	/**
	 * fixOperationParameterValue checks this value and replaces it with the legacy operation name.
	 */
	public static final String legacyParam_operation = "operation"; 
	public static final String legacyParam_operation_value_add = "add"; 
	/**
	 * Read by populatePermissionData from the request to choose the context action.
	 */
	public static final String iscParam_action = "action";
	/**
	 * Marker parameter that provideLegacyParameters drops instead of converting.
	 */
	public static final String iscParam_iscAction = "iscAction";
	public static final String iscParam_iscAction_value_set = "setValue";
	public static final String iscParam_iscAction_value_get = "getValue"; //Used when let the attribute value code drive
	public static final String iscParam_iscAction_value_launch = "launchSubform"; //Used when let the subform drive
	
	public static final String legacy_subform_attribute_name = "subFormAttrValue";
	public static final String isc_subform_attribute_name = "ISC_subFormAttrValue";
	public static final String legacy_subform_temp_attribute_name = "subFormValue";
	public static final String legacy_subform_temp_saved_attribute_name = "subFormLastSavedValues";
	
	/**
	 * A TreeMap, so iteration runs in key order; package-private, so classes in this package can
	 * read it.
	 */
	static Map<String, String> iscToLegacyParameters = new TreeMap<String, String>();
	/**
	 * A LinkedHashSet keeps insertion order: fieldname, target_dn, container_dn, search_base,
	 * operation.
	 */
	static Set<String> subformContextParameters;
        static {
        	iscToLegacyParameters.put("targetUrl", SubFormLegacyConstants.legacyParam_targetDn);
        	iscToLegacyParameters.put("containerUrl", SubFormLegacyConstants.legacyParam_containerDn);
        	iscToLegacyParameters.put("searchBase", SubFormLegacyConstants.legacyParam_searchBase);
        	iscToLegacyParameters.put("fieldName", SubFormLegacyConstants.legacyParam_fieldName);
        	// The incoming action parameter maps to the legacy operation name.
        	iscToLegacyParameters.put("action", SubFormLegacyConstants.legacyParam_operation);
        }

        static {
            subformContextParameters = new LinkedHashSet<String>();
        	subformContextParameters.add(SubFormLegacyConstants.legacyParam_fieldName);
        	subformContextParameters.add(SubFormLegacyConstants.legacyParam_targetDn);
        	subformContextParameters.add(SubFormLegacyConstants.legacyParam_containerDn);
        	subformContextParameters.add(SubFormLegacyConstants.legacyParam_searchBase);
        	subformContextParameters.add(SubFormLegacyConstants.legacyParam_operation);
        }

	/**
	 * Holds exactly target_dn, container_dn and search_base; as a HashSet it has no defined order.
	 */
	public static final Set<String> dnValueParameters;

        static {
        dnValueParameters = new HashSet<String>();
        dnValueParameters.add(SubFormLegacyConstants.legacyParam_targetDn);
        dnValueParameters.add(SubFormLegacyConstants.legacyParam_containerDn);
        dnValueParameters.add(SubFormLegacyConstants.legacyParam_searchBase);
    }
        public static final String	OOTB_RACF_SERVLET_MAPPING="racfconnectgroupservlet";
        public static final String	SAP_ROLE_SERVLET_MAPPING="saproleservlet";
}
