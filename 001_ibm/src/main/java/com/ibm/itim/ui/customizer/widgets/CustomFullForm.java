/*
 * Embeds an external page in an inline frame and carries its attribute values to and from the
 * server in a hidden multi-entry component (hme). The constructor scans the inputs of the form
 * element's first full-form definition by name suffix. From them it takes the context, target,
 * organization, tenant and token values, the servlet URI, and the attribute names flagged with
 * ".custom_form_attr_". It loads these, with a permission letter per attribute, into hme, then
 * adds hme, a script block and the frame as children in that order. Form update, validation and
 * current-value calls are all forwarded to hme's callback, and the per-attribute accessors read
 * and write hme.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.FullFormValidator;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SimpleBuilder;
import com.ibm.itim.ui.customizer.listeners.SubFormListener;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.FullForm;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.CatchAllValidator;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.frame.WInternalFrame;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * A multi-valued widget whose plain single-value getters throw; per-attribute values are reached
 * only through the MultiCustomWidget methods, which all work on hme.
 */
public class CustomFullForm extends AWInputComponent implements CustomWidget, IFormUpdateCallback,MultiCustomWidget
{
	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2009 " +
	  "The source code for this program is not published or otherwise divested of its trade secrets, " +
	  "irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final long serialVersionUID = 2990578007117594056L;
	public FormElement formElement = null;
	SimpleBuilder builder = null;
	List constraints = null;
	WButton button;
	WRequiredLabel label;
	IFormUpdateCallback buttonCallback;
	IFormUpdateCallback labelCallback;
	/**
	 * Starts as the form element's values and is replaced wholesale by setValues(String[]);
	 * nothing in this class reads it back.
	 */
	String[] valueObject;
	SubFormListener listener;
	/**
	 * Set in the constructor when any of three read-only conditions holds; nothing in this class
	 * resets it to false.
	 */
	boolean isReadOnly = false;
	Locale locale;
	String url;
	private String name;
	private String contextDN;
	private String targetDN;
	private String orgDN;
	private String tenantDN;
	private String token;
	/**
	 * Single store behind getValues(attr), setValues(attr, values), the multi-value accessors and
	 * every form callback. It holds each attribute's value list, an "attr_ACI" permission entry
	 * per attribute, and the five context entries.
	 */
	private WHiddenMultiEntries hme;
 
	
	
	/**
	 * formElement must be assigned before any findAttr* helper runs, because they all read
	 * formElement.getFullForm(0), and hme must exist before the first setSingle or setMulti call.
	 */
	public CustomFullForm(FormElement formElement, HttpServletRequest request)
	{
		addValidator(new FullFormValidator());
		addValidator(new CatchAllValidator());
		url = WebForwardFactory.getInstance().getCurrentWebForward(request).getTaskUrlPath();
		locale = request.getLocale();
		this.formElement = formElement;	
		valueObject = formElement.getValues();	
		constraints = WidgetHelper.createConstraints(formElement);
		name = formElement.getName();
		FullForm fullForm = (FullForm)formElement.getWidget();
		// The frame size falls back to 600 by 400 when WidgetHelper.getInt cannot take a number
		// from the definition's width and height.
		int width = WidgetHelper.getInt(fullForm.getWidth(),600);	
		int height = WidgetHelper.getInt(fullForm.getHeight(), 400);
		
		setComponentOrientation(NLSUtils.getComponentOrientation(request));
		String labelText = WidgetHelper.getLabel(formElement.getLabel(), request);
		
		label = createLabel(labelText,request.getLocale());
		
		hme = new WHiddenMultiEntries(name);
		contextDN = findAttrValue("contextdn");
		targetDN = findAttrValue("targetdn");
		orgDN = findAttrValue("orgdn");
		tenantDN = findAttrValue("tenantdn");
		token = findAttrValue("token");
		
		// Dots become underscores so the name can sit inside element IDs and script variable
		// names: "data.form" gives frame ID "iframe_data_form" and variable "fullForm_data_form".
		String variableExt = name.replace(".", "_");
		WInternalFrame customFormIFrame = new WInternalFrame();
		customFormIFrame.setName("iframe_"+variableExt);
		customFormIFrame.setID("iframe_"+variableExt);
		
		//URL to call dynamic content out.  Basically, a jsp handler.
		String jspURI = findAttrValue("customServletURI").trim();
		// A relative URI gets a leading slash, so "forms/x.jsp" becomes "/forms/x.jsp" and the
		// frame loads "/forms/x.jsp?id=fullForm_data_form".
		if (jspURI.charAt(0) != '/')
        {
			jspURI = '/' + jspURI;
        }
		customFormIFrame
				.setURL(jspURI+"?id=fullForm_"+variableExt);
		customFormIFrame.setHeight(height);
		customFormIFrame.setWidth(width);
		customFormIFrame.setBorderShown(false);
		
		WContentMarkup script = new WContentMarkup();
		
		// The script reuses the client-side object that FullForm_getInstance returns for this id,
		// or creates one and pushes it onto fullForms. It then points both submit hooks at
		// prepareFullFormObjects and loads the object.
		String scripttag = "<script type=\"text/javascript\">";
		scripttag = scripttag + "var fullForm_"+variableExt+" = FullForm_getInstance('fullForm_"+variableExt+"',self);";
		scripttag = scripttag + "if(typeof fullForm_"+variableExt+" == 'undefined' || fullForm_"+variableExt+" == null){";
		scripttag = scripttag + "   fullForm_"+variableExt+"=new FullForm('"+name+"');";
		scripttag = scripttag + "   fullForms.push(fullForm_"+variableExt+");";
		scripttag = scripttag + "}";
		scripttag = scripttag + "prepForSubmit = prepareFullFormObjects;";
		scripttag = scripttag + "prepForAjaxSubmit = prepareFullFormObjects;";
		scripttag = scripttag + "loadFullFormObject(fullForm_"+variableExt+");";
		scripttag = scripttag + "</script>";
		script.setMarkup(scripttag,new RendererInfo());
		
		setComponentOrientation(NLSUtils.getComponentOrientation(request));
		
		// Keys are attribute names taken from input values. An input "x.custom_form_attr_1" whose
		// value is "mail" makes findAttrValues("mail") collect every input ending in ".mail" into
		// hme's list for "mail", and stores "w" or "r" under "mail_ACI".
		Map<String, String> attrs = findContainedAttrsAndAcis();
		for (String attr : attrs.keySet()) {
			ArrayList<String> values = findAttrValues(attr);
			hme.setMulti(attr, values);
			hme.setSingle(attr + "_ACI", attrs.get(attr));
		}
		
		// A context entry is stored as null when no input name ends with the matching suffix.
		hme.setSingle("_CONTEXTDN__", contextDN);
		hme.setSingle("_TARGETDN__", targetDN);
		hme.setSingle("_ORGDN__", orgDN);
		hme.setSingle("_TENANTDN__", tenantDN);
		hme.setSingle("_TOKEN__", token);
		
		add(hme);
		add(script);
		add(customFormIFrame);
		// The modify rule applies only while the operation is "modify", whereas the
		// always-read-only flag or a "permission" attribute of "r" makes the widget read-only in
		// every operation.
		if(isReadOnlyOnModify() && formElement.getOperation().equals("modify"))
			isReadOnly = true;
	    
		if(isReadOnlyAlways()) {
			isReadOnly = true;
		}
		
		String permission = formElement.getAttributeValue("permission");
		if ((permission != null) && permission.equals("r")) {
			isReadOnly = true;
		}
		
		// The builder is created last, once every field it might read from this widget is set.
		builder = new SimpleBuilder(this,request);
		setName(name);
	}
	
	/**
	 * True only when the flag text equals "true" ignoring case; null or any other text gives
	 * false.
	 */
	public boolean isReadOnlyOnModify()
	{
		return(formElement.getIsReadOnlyOnModify() != null 
	    		  && formElement.getIsReadOnlyOnModify().equalsIgnoreCase(String.valueOf(true)));
	}
	
	public boolean isReadOnlyAlways()
	{
		return(formElement.getIsReadOnlyAlways() != null 
	    		  && formElement.getIsReadOnlyAlways().equalsIgnoreCase(String.valueOf(true)));
	}
	
	/**
	 * Returns the value of the first input whose name ends with "." plus attrName, so "a.b.token"
	 * matches "token" but a bare "token" does not; null when nothing matches.
	 */
	protected String findAttrValue(String attrName){
		
		for (int i=0;i<formElement.getFullForm(0).getInputCount();i++){
			Input input = formElement.getFullForm(0).getInput(i);
			String name = input.getName();
			String value = input.getValue();
			if (name != null){
				if(name.endsWith("." + attrName)){
					return value;
				}
			}
		}
		
		return null;
	}

	
	/**
	 * When two flagged inputs name the same attribute, the later input's permission overwrites the
	 * earlier one. An input counts as read-only if it has any "readonly" attribute, whatever its
	 * value.
	 */
	protected Map<String, String> findContainedAttrsAndAcis() {
		Map<String, String> attrs = new HashMap<String, String>();
		
		for (int i=0;i<formElement.getFullForm(0).getInputCount();i++){
			Input input = formElement.getFullForm(0).getInput(i);
			String name = input.getName();
			String value = input.getValue();
			if (name != null && name.indexOf(".custom_form_attr_")!=-1) {
				String permission = "w";
				if (input.getAttributeValue("readonly")!=null) {
					permission = "r";
				}
				
				attrs.put(value, permission);
			}
		}
		
		return attrs;		
	}
	
	/**
	 * Gathers the values in input order, keeping duplicates; the list is empty when no name
	 * matches.
	 */
	protected ArrayList<String> findAttrValues(String attr){
		ArrayList<String> attrs = new ArrayList<String>();
		
		for (int i=0;i<formElement.getFullForm(0).getInputCount();i++){
			Input input = formElement.getFullForm(0).getInput(i);
			String name = input.getName();
			String value = input.getValue();
			if(name != null && name.endsWith("."+attr)){
				attrs.add(value);
			}
		}
		
		return attrs;
	}
	
	/**
	 * Maps every named input to its value; for a repeated name the last input's value is kept.
	 */
	protected HashMap<String, String> findAllCustomAttr(){
		HashMap<String, String> attributes = new HashMap<String, String>();
		
		for (int i=0;i<formElement.getFullForm(0).getInputCount();i++){
			Input input = formElement.getFullForm(0).getInput(i);
			String name = input.getName();
			String value = input.getValue();
			if (name != null){
				attributes.put(name, value);
			}
		}
		
		return(attributes);
	}
	
	@Override
	public String[] getValues(String attrName) {
		// Copies hme's current list for the attribute into a new array.
		return hme.getCurrentMulti(attrName).toArray(new String[]{});
	}

	@Override
	public Set<String> getMultiAttributes(){
		return(hme.getMultiProps());
	}

	
	
	@Override
	public void setValues(String attrName, String[] values) {
		// The values are copied into a fresh list before hme stores them; a null array fails in
		// Arrays.asList.
		ArrayList<String> vals = new ArrayList<String>();
		vals.addAll(Arrays.asList(values));
		hme.setMulti(attrName, vals);
	}
	
	@Override
	public String getLabel(String attrName) {
		// Looks up the localized text for key "$" + attrName; if the lookup hands back the key
		// itself, the bare name is used, so "mail" falls back to "mail".
		String attrLabel = WidgetHelper.getLabel("$"+attrName, locale);
		attrLabel = (attrLabel.equals("$"+attrName))? attrName : attrLabel; 
	    return(attrLabel);
	}
	
	@Override
	public void setMultiValue(Object obj) {
		// obj must be a WHiddenMultiEntries, or the cast throws ClassCastException.
		hme.replaceAll((WHiddenMultiEntries)obj);
	}

	@Override
	public Object getMultiValue() {
		return(hme);
	}
	
	public CustomBuilder getBuilder()
	{
		return builder;
	}
	
	public List getConstraints()
	{
		return constraints;
	}
	
	/**
	 * Shows the localized "DEFAULTS_PROVIDED" text instead of any attribute value.
	 */
	public String getDisplayValue() throws UnsupportedOperationException{
		String value = NLSUtils.getText(locale,"DEFAULTS_PROVIDED"); 
		return(value);
	}
	
	/**
	 * Wraps the display text in a one-element array, or returns null when the text lookup yields
	 * null.
	 */
	public String[] getDisplayValues() throws UnsupportedOperationException{
		String[] displayValues = null;
		String displayValue = getDisplayValue();
		if (displayValue!=null) {
			displayValues = new String[]{displayValue};
		}
		return(displayValues);
		
	}	
	
	public String getLabel()
	{
		return label.getLabel();
	}

	
	/**
	 * Single-value access is not offered because values are kept per attribute; use
	 * getValues(attrName) instead.
	 */
	public String getValue(){
		throw new UnsupportedOperationException();
	}
	
	public String[] getValues() {
		throw new UnsupportedOperationException();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#isMultiValued()
	 */
	public boolean isMultiValued()
	{
		return true;
	}
	
	public boolean isRequired() {
		return (formElement.getRequired() != null && formElement.getRequired()
				.equalsIgnoreCase(String.valueOf(true)));
	}
	
	protected WRequiredLabel createLabel(String labelText, Locale locale)
	{
		WRequiredLabel labelTemp;
		labelTemp = new WRequiredLabel();
		labelTemp.setLabel(labelText);
		labelTemp.setComponentOrientation(NLSUtils.getComponentOrientation(locale));
		return (labelTemp);
	}
	
	public void setValue(String value){/* NOT NEEDED */}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#setValues(java.lang.String[])
	 */
	public void setValues(String[] values)
	{
		valueObject = values;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#getName()
	 */
	public String getName()
	{
		return name;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#setName(java.lang.String)
	 */
	public void setName(String name)
	{
		this.name = name;
	}

//********************************************************************************
//FORM CALLBACK METHODS
//********************************************************************************	

	public void formUpdated(TriggerContext tc)
	{
		hme.getFormUpdateCallback().formUpdated(tc);
	}

	public void setCurrentValue(TriggerContext tc)
	{
		hme.getFormUpdateCallback().setCurrentValue(tc);
	}

	/**
	 * hme's callback decides validity. On failure, status flag 2 is set on this widget. On
	 * success, getStatus is called while the validated flag is briefly true, and then flag 2 is
	 * cleared.
	 */
	public boolean validate(TriggerContext tc, AWInputComponent comp) {
		    
		boolean valid = true;
		
		valid &= hme.getFormUpdateCallback().validate(tc, comp);
		
        if ( !valid ){
        	setStatus(2, true);
        }
		else
		{
			setValidated(true);
			getStatus();
			setValidated(false);
			setStatus(2, false);
		}
    	return valid;
	}

	public Object getCurrentValue()
	{
		return hme.getCurrentValue();
	}

	/**
	 * Returning itself routes the framework's form callbacks through the delegating methods above
	 * to hme.
	 */
	public IFormUpdateCallback getFormUpdateCallback()
	{
		return this;
	}

}
