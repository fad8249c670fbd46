/*
 * Checks the fields of a custom form against their attached constraints and collects one message
 * for each violated constraint. isValid takes the first component whose ID starts with
 * "CUSTOM_FORM_LAYOUT" and walks its direct children, looking one level into layouts. For each
 * enabled CustomWidget that is not a read-only text entry, it runs evaluateConstraints on the
 * widget's value or values. Messages go into an instance list that isValid clears on each call and
 * getMessageInfo returns, so they reflect only the latest isValid call. Constraint codes are
 * turned into message IDs through a static map built once from
 * CustomizerConstants.CONSTRAINT_CODES.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.common.formModel.constraints.ConstraintType;
import com.ibm.itim.ui.constants.CustomizerConstants;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.MultiCustomWidget;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.AWLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

public class CustomFormValidator extends ITIMValidator

{

	/* Class Constants*/
	private static final Logger log = Logger.getLogger(CustomFormValidator.class.getPackage().getName());
	//log levels: SEVERE   Warning   INFO   CONFIG   FINE   FINER   FINEST

	private static HashMap constraintCodesMap=new HashMap(CustomizerConstants.CONSTRAINT_CODES.length);
	/**
	 * Passed as the last CustomMessageInfo argument for every constraint message.
	 */
	private static final boolean PREFORMATTED=false;

	static{
		// Each CONSTRAINT_CODES row is a pair: column 0 is the constraint's message code and
		// column 1 the message ID; for a repeated code, the last row wins.
		for(int i=0;i<CustomizerConstants.CONSTRAINT_CODES.length;i++){
			String key=CustomizerConstants.CONSTRAINT_CODES[i][0];
			String value=CustomizerConstants.CONSTRAINT_CODES[i][1];
			constraintCodesMap.put(key, value);
		}
	}
/* ==========================================================================================
 *
 * Instance Methods
 *-------------------------------------------------------------------------------------------
 * ========================================================================================== */
	List errorMessages=new ArrayList();
	
	
	/*
	 * Iterate over the custom form components validating the arguments with respect to the attached policies.
	 * Return True if no policy violations, false otherwise. 
	 */	 
	public boolean isValid(TriggerContext tc, WComponent comp, java.lang.Object newValue) {
		
		boolean result=true;
		// Clearing first keeps messages from an earlier call out of this result.
		errorMessages.clear();
		if (comp instanceof WContainer){
			// Only the first match is used, in the depth-first order that findComponentByIdPattern
			// produces.
			List container=findComponentByIdPattern((WContainer)comp, "CUSTOM_FORM_LAYOUT");
			if (!container.isEmpty()){
				WContainer customFormLayout=(WContainer)container.get(0);
				int count= customFormLayout.getChildComponentCount();
				for(int i=0;i<count; i++){
					WComponent child=customFormLayout.getChildComponent(i);
					// A layout wrapper is replaced by its first child, so a widget one level
					// inside a layout is still checked; deeper nesting and later layout children
					// are not examined.
					if (((Object) child) instanceof AWLayout){
						if (((AWLayout) (Object) (child)).getChildComponentCount()>0){
							child=((AWLayout) (Object) (child)).getChildComponent(0);
						}
					}
					if ((child instanceof CustomWidget) && (child.isEnabled()==true )){
						log.finer("Validating Custom Form component:("+((CustomWidget)child).getName()+")"+ ((Object) child).getClass().getName());
						List constraints=((CustomWidget)child).getConstraints();
						log.finer("The Custom Form component has :"+constraints.size()+" constraints.");
						List errors=new ArrayList();
						if (((CustomWidget)child).isMultiValued()){
							// MultiCustomWidget children add no errors and so always pass.
							if (((CustomWidget)child) instanceof MultiCustomWidget){
								//no validation can be imposed on a MultiCustomWidget
								log.finer("MultiCustomWidget can't be evaluated!");
							} else{
								String[] values=((CustomWidget)child).getValues();
								// Each value is checked separately, so a constraint broken by two
								// values yields two messages.
								if (values!=null && values.length>0){
									for (int j=0;j<values.length; j++){
										String value=values[j];
										log.finer("The Value of the Custom Form component is:"+value);
										// Read-only text entries skip evaluation and so produce no
										// errors.
										boolean isReadOnly=(child instanceof WTextEntry) ? ((WTextEntry)child).isReadOnly() : false;
										if (!isReadOnly){
											errors.addAll(evaluateConstraints(tc, value, constraints, customFormLayout.getID()));
										}
									}
								}else{
									// With no values the constraints still run once against null,
									// so a constraint can reject an empty field.
									String value=null;
									log.finer("The Value of the Custom Form component is:"+value);
									boolean isReadOnly=(child instanceof WTextEntry) ? ((WTextEntry)child).isReadOnly() : false;
									if (!isReadOnly){
										errors.addAll(evaluateConstraints(tc, value, constraints, customFormLayout.getID()));
									}
								} 
							}
						}else {
							String value=((CustomWidget)child).getValue();
							log.finer("The Value of the Custom Form component is:"+value);
							boolean isReadOnly=(child instanceof WTextEntry) ? ((WTextEntry)child).isReadOnly() : false;
							if (!isReadOnly){
								errors.addAll(evaluateConstraints(tc, value, constraints, customFormLayout.getID()));
							}
						}
						log.finer("Number of Validation Errors encountered:"+errors.size());
						// The child's status flag 2 is turned on when this widget had errors and
						// off when it had none.
						if (errors.isEmpty()){
							((AWInputComponent)child).setStatus(2, false);
						}else{
							((AWInputComponent)child).setStatus(2, true);
						}
						errorMessages.addAll(errors);
						// Once any widget has added an error the list stays non-empty, so result
						// stays false, but later widgets are still checked and marked.
						result&=errorMessages.isEmpty();
					}
				}
			}
		}
		
		return result;
}

	/*
	 * For each constraint, evaluate the data against it and return the list of error messages
	 * for the constraints that are violated.
	 */	  
	public List evaluateConstraints(TriggerContext tc, String data, List constraints, String ownerId){
		log.finer("Evaluating Constraints");
		List errorMessageList=new ArrayList();
		for (int i=0; i<constraints.size(); i++){
			ConstraintType constraint=(ConstraintType)constraints.get(i);
			boolean result=false;
			// A constraint with no parameter receives the string "true" as its argument.
			if (constraint.getParameter()!=null){
				result=constraint.isValid(data, constraint.getParameter().toString());
			}else{
				result=constraint.isValid(data, String.valueOf(true));
			}
			if (result==false){
				// A message code not found in CONSTRAINT_CODES yields a null message ID.
				String itimMsgId= (String)CustomFormValidator.constraintCodesMap.get(constraint.getMessageCode());
				CustomMessageInfo messageInfo= new CustomMessageInfo(tc.getLocale(), itimMsgId, UIMessageResources.class.getName(), super.getTmsId(itimMsgId), 1, 0, constraint.getValues(), PREFORMATTED);
				// Every message carries the form layout's ID, not the failing widget's.
				messageInfo.setId(ownerId);
				errorMessageList.add(messageInfo);
			}
		}
		return errorMessageList;
	}

	/**
	 * Returns the live list, which the next isValid call clears and refills.
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue){
		return errorMessages;	
	}
	/*
	 * Finds all components whose ID starts with the given search pattern.
	 * First, the method will iterate the current container and evaluate whether its children match the search pattern.
	 * Then it will recursively proceed with the search. 
	 */	 
	public List findComponentByIdPattern(WContainer container, String id){
		List matches= new ArrayList();
		for (int i=0; i<container.getChildComponentCount(); i++){
			WComponent child=container.getChildComponent(i);
			// The prefix test calls getID on every child, so each child needs a non-null ID.
			if (container.getChildComponent(i).getID().startsWith(id)){
				matches.add(child);
			}
			// Matching children that are containers are still searched, so a match and its
			// matching descendants both appear, parent first.
			if (child.isOfType(WContainer.WCONTAINER_TYPE)){
				matches.addAll(findComponentByIdPattern(((WContainer)child), id));
			}
		}
		return matches;
	}
	
	
}
