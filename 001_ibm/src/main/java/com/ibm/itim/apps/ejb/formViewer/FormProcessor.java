package com.ibm.itim.apps.ejb.formViewer;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.formModel.Body;
import com.ibm.itim.common.formModel.FormContent;
import com.ibm.itim.common.formModel.FormElement;
import com.ibm.itim.common.formModel.FormInterface;
import com.ibm.itim.common.formModel.IFilter;
import com.ibm.itim.common.formModel.Page;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.I18NMessage;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Parses a form template into a Page, fills it with attribute values and access rights, and
 * serializes it for a locale. The fields form and invalidAttributeLabels are overwritten on every
 * call, so one instance must not serve concurrent requests.
 */
public class FormProcessor implements FormConstants {
    
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(FormProcessor.class.getName());
    public static final String SOURCE_XML = "sourceXML";
    public static final String VALIDATION_RESULT = "validationResult";
    public static final String VALIDATION_ERRORS = "errors";
    public static final String FORM_ACTION = "action";
    public static final String GENERIC_FORM_CUE = "genericFormCue";
    public static final String GENERIC_FORM_CUE_READ_ONLY = "genericFormCueReadOnly";
    public static final String BROWSER_DATE = "browserDate";
    private FormInterface form;
    private Collection invalidAttributeLabels;
    private DistinguishedName tenantDN;
    
    
    /**
     * The tenant DN given here is passed to each FormPopulator this class creates. The no-argument
     * constructor leaves it null.
     */
    public FormProcessor (DistinguishedName tenantDN) {
    	this.tenantDN = tenantDN;
    	loadMembers();
    }
    
    public FormProcessor() {
    	
    }
    
    
    void loadMembers() {
    	
    }
    
    
    /**
     * After populateForm is called this method returns to the caller a Collection
     * of String objects that are the labels of the name-value pairs that were
     * considered invalid by the FormPopulator, e.g. in the case where the XML name for the
     * service/account attribute was not found in the incoming attribute map.
     */
    public Collection getInvalidAttributeLabels() {
        // Returns null until a populateForm call completes successfully. validateForm,
        // switchFormTab and getTabXMLList never update this value.
        return invalidAttributeLabels;
    }
    
    /**
     * @param formTemplate
     * @param attributeValues map containing attribute name-values
     * @param accessRights empty map if all attributes are editable
     * @param locale format error message per this Locale
     * @param objectProfile
     * @param serviceProfile
     * @param attributeMapping
     * @return
     * @throws AppProcessingException
     * @throws IOException
     */
    public String populateForm(String formTemplate,  Map attributeValues, Map accessRights, Locale locale, String objectProfile, String serviceProfile, Map attributeMapping) 
    throws AppProcessingException, IOException
    {
        // In this overload, cue, target type and paths are read from attributeValues. The other
        // overloads read them from formRequest or inputFields.
        String cue = getParam("cue",attributeValues);
        String category = getParam("target_type",attributeValues);
        String path = getParam("path",attributeValues);
        String pathFinal = getParam("finalPath",attributeValues);
        Date clientTime = null;
        if(attributeValues!=null)
        	clientTime = (Date)attributeValues.get(BROWSER_DATE);
        try
        {   
            
            FormParser        formParser   = new FormParser();
            FormPopulator     formPopulator= new FormPopulator(locale,serviceProfile);
            formPopulator.setTenantDN(tenantDN);
            Page page = formParser.parseTemplate(formTemplate);
            formParser    = null;
            //Collect the form fields
            page.setObjectProfile(objectProfile);
            page.setCue(getCue(cue,category,locale,accessRights));
            page.setLanguageDirection(I18NMessage.getLanguageDirection(locale));
            page.setPath(path);
            page.setPathFinal(pathFinal);
            Body body = page.getBody();
            form = body.getForm();
            if(clientTime!=null)form.setClientTime(clientTime);
            formPopulator.setTabTitles(form);
            formPopulator.populateForm(page, form, attributeValues, accessRights,attributeMapping);
            invalidAttributeLabels = formPopulator.getInvalidLabels();
            formPopulator = null;
            //Return the xml structure as String.
            if(traceLogger.isLoggable(Level.DEBUG_MAX))
        		traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.populateForm calling page.toString for locale: " + locale + "; formTemplate: " + formTemplate) ;
            return page.toString(locale);
        }
        catch(Exception e){
        	traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Exception: ") ;
            return null;
        }
    }
    

    /**
     * @param formTemplate populate labels in this template
     * @param formRequest (labels + form names, e.g., action)
     * @param locale localization for labels
     * @param serviceProfileName
     * @return template with label names replaced by label/property values
     * @throws AppProcessingException
     */
    public String populateFormLabels(String formTemplate, Map formRequest, Locale locale,String  serviceProfileName) 
    throws AppProcessingException
	{
    	FormParser 	  formParser   = new FormParser();
    	Page page = null;
        // Unlike the other methods, this one has no catch block, so parse and populate exceptions
        // propagate to the caller.
        page = formParser.parseTemplate(formTemplate);
        FormPopulator formPopulator= new FormPopulator(locale, formRequest,serviceProfileName);
        formPopulator.populateFormLabels(page);
        return page.toString(locale);
    }

    
    /**
     * Used for single tab forms
     * @param formTemplate
     * @param attributeValues
     * @param accessRights
     * @param formRequest
     * @param locale
     * @param objectProfile
     * @param serviceProfile
     * @param attributeMapping
     * @return populated and securely displayed form xml string
     * @throws AppProcessingException
     * @throws IOException
     */
    public String populateForm(String formTemplate, Map attributeValues, Map accessRights, Map formRequest,Locale locale,String objectProfile,String serviceProfile,Map attributeMapping) throws AppProcessingException, IOException {
    	// Delegates with skipReadOnlyConstraint set to false, so the read-only constraint is
    	// applied.
    	return populateForm(formTemplate, attributeValues, accessRights, formRequest, locale, objectProfile, serviceProfile, attributeMapping, false);
    }
    
    
    
    /**
     * Populates, Applies Security, and Returns the xml string with names that end with labelSuffx replaced by label values.
     * This method was create to handle forms with mulitple tabs.
     * populateForm method can be used to display single tabs forms
     * @param formTemplate
     * @param attributeValues
     * @param accessRights
     * @param formRequest
     * @param locale
     * @param objectProfile
     * @param serviceProfile
     * @param attributeMapping
     * @param skipReadOnlyConstraint
     * @return populated and secure form xml
     * @throws AppProcessingException
     * @throws IOException
     */    
    public String populateForm(String formTemplate, Map attributeValues, Map accessRights, Map formRequest,Locale locale,String objectProfile,String serviceProfile,Map attributeMapping, boolean skipReadOnlyConstraint ) throws AppProcessingException, IOException {
        
    	// In this overload, cue, target type, paths, date, operation and action all come from
    	// formRequest. attributeValues only supplies field values.
    	try {
			String cue = getParam("cue",formRequest);
			String category = getParam("target_type",formRequest);
			String path = getParam("path",formRequest);
			String pathFinal = getParam("finalPath",formRequest);
			Date clientTime = null;
			if(formRequest!=null)
				clientTime = (Date)formRequest.get(BROWSER_DATE);
			boolean isAdd = false;
			if(formRequest!=null){
				// String.valueOf turns a missing operation into the text "null", so isAdd stays
				// false. The match on "add" ignores case.
				String operation = String.valueOf(formRequest.get("operation"));
				if("add".equalsIgnoreCase(operation))
					isAdd = true;
			} 
			String action = null;
			if(formRequest!=null)
				action = (String) formRequest.get(FORM_ACTION);

			// The parser and populator come from package-private factory methods, so a subclass in
			// this package can substitute them.
			FormParser        formParser   = createFormParser();
			Page page = formParser.parseTemplate(formTemplate);
			page.setObjectProfile(objectProfile);
			page.setCue(getCue(cue,category,locale,accessRights));
			page.setLanguageDirection(getLanguageDirection(locale));
			page.setPath(path);
			page.setPathFinal(pathFinal);
			Body body = page.getBody();
			form = body.getForm();
			// The action is set on both the body and the form, so each of them carries it.
			if(action!=null){
				body.setAction(action);
				form.setAction(action);
			}
			if(clientTime!=null)form.setClientTime(clientTime);
			FormPopulator formPopulator = createFormPopulator(locale, formRequest, serviceProfile, isAdd);
			formPopulator.setTabTitles(form);
			formPopulator.populateForm(page, form, attributeValues, accessRights,attributeMapping, skipReadOnlyConstraint);
			invalidAttributeLabels = formPopulator.getInvalidLabels();
			formPopulator = null;
			//Return the xml structure as String.
			if(traceLogger.isLoggable(Level.DEBUG_MAX))
				traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.populateForm calling page.toString for locale: " + locale) ;
			return page.toString(locale);
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Exception: ") ;
            return null;
		}
    }

    /**
     * @param locale
     * @param formRequest
     * @param serviceProfile
     * @param isAdd
     * @return
     */
    FormPopulator createFormPopulator(Locale locale, Map formRequest,
			String serviceProfile, boolean isAdd) {

    	FormPopulator fPop = new FormPopulator(locale, formRequest,serviceProfile, isAdd);
        fPop.setTenantDN(tenantDN);
        return fPop;
	}

    /**
     * @return
     */
    FormParser createFormParser() {
		
		return new FormParser();
	}

	/**
	 * @param locale
	 * @return String indicating is locale direction is left/right oriented
	 */
    String getLanguageDirection(Locale locale) {
		return I18NMessage.getLanguageDirection(locale);
	}

    /**
     * Validates and returns the form validity status, and errors in response Map
     * @param inputFields incoming form fields
     * @param attributePermissions indicates if field is readOnly or not
     * @param formTemplate form template to be used
     * @param locale
     * @param objectProfile
     * @param serviceProfile
     * @param attributeMapping
     * @throws AppProcessingException
     * @throws IOException
     */
    public Map validateForm(Map inputFields, Map attributePermissions ,String formTemplate, Locale locale,String objectProfile,String serviceProfile,Map attributeMapping) throws AppProcessingException, IOException {
    
        Map<Object, Object> result = new HashMap<Object, Object>();
        String cue = getParam("cue",inputFields);
        String category = getParam("target_type",inputFields);
        String path = getParam("path",inputFields);
        String pathFinal = getParam("finalPath",inputFields);
        // inputFields must be non-null. This read happens before the try block, so a null map
        // throws NullPointerException to the caller instead of returning null. The null check on
        // action below does not protect this line. A BROWSER_DATE entry that is not a Date throws
        // ClassCastException here as well.
        Date clientTime = (Date)inputFields.get(BROWSER_DATE);
        try
        {
            FormValidator    validator = new FormValidator(locale);
            
            String action = null;
            if(inputFields != null)
                action = (String) inputFields.get(FORM_ACTION);
            
            //First populate the form, then it will be easy to validate the form.
            FormPopulator     formPopulator = new FormPopulator(locale,inputFields,serviceProfile);
            formPopulator.setTenantDN(tenantDN);
            Page page = FormParser.parse(formTemplate);
            page.setObjectProfile(objectProfile);
            page.setCue(getCue(cue,category,locale,attributePermissions));
            page.setLanguageDirection(I18NMessage.getLanguageDirection(locale));
            page.setPath(path);
            page.setPathFinal(pathFinal);
            Body body = page.getBody();
            form = body.getForm();
            if(action!=null)
            {
                body.setAction(action);
                form.setAction(action);
            }
            if(clientTime != null)
                form.setClientTime(clientTime);
            formPopulator.setTabTitles(form);
            // A null attributePermissions is replaced by an empty map, which the populate contract
            // treats as every attribute being editable.
            if(attributePermissions==null)
                formPopulator.populateForm(page, form, inputFields, new HashMap(), attributeMapping);
            else
                formPopulator.populateForm(page, form, inputFields, attributePermissions, attributeMapping);
            formPopulator = null;
            
            // The original attributePermissions is passed to the validator even when it is null.
            // Only the populate call above gets an empty map in its place.
            if(!validator.validateForm(form,attributePermissions))
            {
                // When validation fails with no summary message, result stays empty and
                // neither SOURCE_XML nor VALIDATION_RESULT is set. Callers must handle an empty
                // map.
                Vector messages = validator.getValidationSummary();
                //Failure details are only reported when there is at least one summary message
                if(messages.size()>0)
                {
                    form.setValidationSummary(messages);
                    if(traceLogger.isLoggable(Level.DEBUG_MAX))
                        traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.validateForm calling page.toString for locale: " + locale) ;
                    result.put(SOURCE_XML,page.toString(locale));
                    result.put(VALIDATION_RESULT,new Boolean(false));
                    result.put(VALIDATION_ERRORS, validator.getValidationErrors());
                }
            }
            else {
                //Return the xml structure as String.
                if(traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.validateForm calling page.toString for locale: " + locale) ;
                result.put(SOURCE_XML,page.toString(locale));
                result.put(VALIDATION_RESULT,new Boolean(true));
            }
            
            validator = null;
        }
        catch(Exception e){
        	traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Exception: ") ;
            return null;
        }
        return result;
    }
    

    /**
     * @param formTemplate
     * @param inputFields
     * @param attributePermissions
     * @param tabIndex
     * @param locale
     * @param serviceProfile
     * @param attributeMapping
     * @return switches form tabs
     * 
     */
    public String switchFormTab(String formTemplate, Map inputFields, Map attributePermissions, int tabIndex, Locale locale, String serviceProfile,Map attributeMapping) throws AppProcessingException, IOException {
    
        String cue = getParam("cue",inputFields);
        String category = getParam("target_type",inputFields);
        String path = getParam("path",inputFields);
        String pathFinal = getParam("finalPath",inputFields);
        // Same precondition as validateForm: a null inputFields fails here, outside the try block.
        Date clientTime = (Date)inputFields.get(BROWSER_DATE);
        String objectProfile = getParam("object_profile", inputFields);
        try{
        	FormPopulator     formPopulator = new FormPopulator(locale,inputFields,serviceProfile);
        	formPopulator.setTenantDN(tenantDN);
        	String action = null;
        	if(inputFields != null)
        		action = (String) inputFields.get(FORM_ACTION);
        	Page page = FormParser.parse(formTemplate);
        	page.setObjectProfile(objectProfile);
        	page.setCue(getCue(cue,category,locale,attributePermissions));
        	page.setLanguageDirection(I18NMessage.getLanguageDirection(locale));
        	page.setPath(path);
        	page.setPathFinal(pathFinal);
        	Body body = page.getBody();
        	form = body.getForm();
        	if(action!=null){
        		body.setAction(action);
        		form.setAction(action);
        	}
        	if(clientTime != null)
        		form.setClientTime(clientTime);

        	formPopulator.setTabTitles(form);
        	formPopulator.populateForm(page, form, inputFields, attributePermissions,attributeMapping);
        	formPopulator = null;
        	// switchTabTo is applied to the form that the page holds after population.
        	form = page.getBody().getForm();
        	form.switchTabTo(tabIndex);
        	if(traceLogger.isLoggable(Level.DEBUG_MAX))
        		traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.switchFormTab calling page.toString for locale: " + locale) ;
        	return page.toString(locale);
        } catch(Exception e){
        	traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Exception: ") ;
            return null;
        } 
    }
    
    /**
     * Get a list of tab xml
     * 
     * @param formTemplate
     * @param inputFields
     * @param attributePermissions
     * @param tabCount
     * @param locale
     * @param serviceProfile
     * @param attributeMapping
     * @return list of tab xml
     * @throws AppProcessingException
     * @throws IOException
     */
    public List getTabXMLList(String formTemplate, Map inputFields, Map attributePermissions, int tabCount, Locale locale, String serviceProfile,Map attributeMapping, boolean skipReadOnlyConstraint) throws AppProcessingException, IOException {
    
        String cue = getParam("cue",inputFields);
        String category = getParam("target_type",inputFields);
        String path = getParam("path",inputFields);
        String pathFinal = getParam("finalPath",inputFields);
        // Same precondition: inputFields must be non-null, because this read is outside the try
        // block.
        Date clientTime = (Date)inputFields.get(BROWSER_DATE);
        String objectProfile = getParam("object_profile", inputFields);
        List tabXML = new ArrayList();
        try
        {
            FormPopulator     formPopulator = new FormPopulator(locale,inputFields,serviceProfile);
            formPopulator.setTenantDN(tenantDN);
            String action = null;
            if(inputFields != null)
                action = (String) inputFields.get(FORM_ACTION);
            Page page = FormParser.parse(formTemplate);
            page.setObjectProfile(objectProfile);
            page.setCue(getCue(cue,category,locale,attributePermissions));
            page.setLanguageDirection(I18NMessage.getLanguageDirection(locale));
            page.setPath(path);
            page.setPathFinal(pathFinal);
            Body body = page.getBody();
            form = body.getForm();
            if(action!=null)
            {
                body.setAction(action);
                form.setAction(action);
            }
            if(clientTime != null)
                form.setClientTime(clientTime);
            formPopulator.setTabTitles(form);
            formPopulator.populateForm(page, form, inputFields, attributePermissions,attributeMapping, skipReadOnlyConstraint);

            //Return the xml structure, by switching between tabs.
            if(traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "", "Formprocessor.getTabXMLList calling page.toString for locale: " + locale) ;
            // One fully serialized page is produced per tab, and list index i holds the page with
            // tab i active. The form is populated only once, before the loop. A tabCount of zero
            // or less returns an empty list.
            for(int tabIndex=0; tabIndex < tabCount ; tabIndex++){
                form = page.getBody().getForm();
                form.switchTabTo(tabIndex);
                tabXML.add(page.toString(locale));
            }
            return tabXML;
        } catch(Exception e){
        	traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Exception: ") ;
            return null;
        } 
    }
        
    /**
     * Never returns null. A missing source map, a missing key or a value that is not a String all
     * yield "". A non-String value is handled by catching the ClassCastException.
     */
    private String getParam(String paramName,Map source)
    {
        String param = "";
        if(source != null) 
        {
            try{
                param = (String) source.get(paramName);
                if(param==null) param = "";
            }
            catch(Exception e){ param = "";}
        }
        return param;
    }
    
    
    /**
     * Precedence: an explicit cue wins, then a category-specific message, then the generic
     * message. The read-only variants are chosen when every attribute is read-only. Example: cat
     * "account" looks up "customForm.cue.account", or "customForm.cue.readOnly.account" when all
     * attributes are read-only.
     */
    public String getCue(String cue,String cat,Locale locale,Map attributePermissions)
    {
        String genericCue="";
        
        if(cue != null && !cue.equals(""))
            genericCue = cue;
        else if(cat != null && !cat.equals("")){
            if(FormSecurityHelper.allAttributesAreReadOnly(attributePermissions)) {
                //Display a Read Only CUE
                String cueROKey = "customForm.cue.readOnly." + cat;
                genericCue = getMessage(cueROKey, locale);
            } else {
                String cueKey = "customForm.cue." + cat;
                genericCue = getMessage(cueKey, locale);
            }
            
        } else {
            if(FormSecurityHelper.allAttributesAreReadOnly(attributePermissions))
                genericCue = getMessage(GENERIC_FORM_CUE_READ_ONLY, locale);
            else
                genericCue = getMessage(GENERIC_FORM_CUE, locale);
        }
        
        return genericCue;
    }
    
    
    /**
     * Falls back to the key itself when either the bundle or the key is missing, because getBundle
     * also throws MissingResourceException. A null locale is not caught: getBundle throws
     * NullPointerException.
     */
    public String getMessage(String messageKey,Locale locale)
    {
        String message = messageKey;
        try
        {
            ResourceBundle messages = getMessageBundle(locale);
            message = messages.getString(messageKey);
        } catch (MissingResourceException mre) {}
        return message;
    }
    
    
    /**
     * Same fallback as getMessage: the key itself is returned when the label is not found.
     */
    public String getLabel(String labelKey,Locale locale)
    {
        String label = labelKey;
        try
        {
            ResourceBundle labels = getLabelsBundle(locale);
            label = labels.getString(labelKey);
        } catch (MissingResourceException mre) {}
        return label;
    }
    
    
    public ResourceBundle getMessageBundle(Locale locale)
    {
        // "Messages" is resolved as a base name on the classpath, using the standard locale
        // fallback chain.
        ResourceBundle messages = ResourceBundle.getBundle("Messages", locale);
        return messages;
    }
    
    public ResourceBundle getLabelsBundle(Locale locale)
    {
        // "CustomLabels" is resolved as a base name on the classpath, using the standard locale
        // fallback chain.
        ResourceBundle labels = ResourceBundle.getBundle("CustomLabels", locale);
        return labels;
    }   
    
    
    /**
     * For each filter form element whose attribute is present in attributeValues, runs the
     * element's search filter and replaces the attribute's value with the looked up display value.
     *
     * @param attributeValues
     *            the attribute values; key=attribute name, value=attribute value
     * @param formTemplate
     *            xml that sets up the form to be rendered
     * @param tenantDN
     *            the distinguished name of the tenant
     * @param serviceDN
     *            the distinguished name of the service
     * @param requesteeDN
     *            the distinguished name of the requestee
     */
    public void replaceSourceAttrWithDisplaAttr(AttributeValues attributeValues, String formTemplate, String tenantDN,String serviceDN, String requesteeDN)
            throws AppProcessingException {
        Page page = FormParser.parse(formTemplate);
        List formElements = new FormParser().getFormElementsFromPage(page);
        Iterator it = formElements.iterator();
        while (it.hasNext()) {
            FormElement fe = (FormElement)it.next();
            String name = fe.getName();
            int dotIndex = name.indexOf(".");
            // Strips everything up to and including the first dot, so "data.cn" becomes "cn". A
            // name without a dot is kept whole, because indexOf returns -1 and substring(0) is the
            // full string.
            name = name.substring(dotIndex +1);
            FormContent fc = fe.getFormContent();                
            // Only filter-backed elements whose stripped name is present in attributeValues are
            // rewritten. All other elements are left unchanged.
            if(fc instanceof IFilter && attributeValues.containsKey(name))
            {
                IFilter sf = (IFilter)fc;
                //First replace the selected value:
                AttributeValue defaultAttribute = (AttributeValue)attributeValues.getMap().get(name);
                Map sourceToDisplayValue = new HashMap();
                // The filter content is reset to hold only the current value, with an empty
                // display string, before the search filter runs.
                sourceToDisplayValue.put(defaultAttribute.getSingleValue(), "");
                fc.setValues(sourceToDisplayValue);
                Map displayValue = SearchFilterHelper.executeSearchFilter(sf,tenantDN,requesteeDN,"Account",requesteeDN,serviceDN,true,false);
    
                //Finally, replace it
                Object attrValue = defaultAttribute.getSingleValue();
                // The display value is looked up by the lower-cased string form of the stored
                // value, so the keys returned by the search filter must be lower-case to match. If
                // no key matches, Map.get yields null for a standard map, and that null becomes
                // the attribute's new value. Example: stored "CN=Smith" is looked up as
                // "cn=smith".
                defaultAttribute.replaceSingleValue(displayValue.get(attrValue.toString().toLowerCase()));
            }
        }
    }
    
}
