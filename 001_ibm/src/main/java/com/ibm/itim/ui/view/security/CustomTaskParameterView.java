/*
 * Backs the page for creating or changing one parameter of a custom task. The two public
 * constructors pick the mode: create leaves name and value null, while change fills them in and
 * sets a different title. Both run the private constructor first, which puts the field validators
 * and the OK and Cancel listeners into the session under keys ending with this view's suffix.
 * set() puts the view itself in the session so get() can find it, and unset() takes it out again.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.security.CustomTaskParameterListener;
import com.ibm.itim.ui.validator.CustomTaskFieldValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

public class CustomTaskParameterView extends AbstractPageView {
	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final String ID = "id_custom_task_parameter_view";
	/**
	 * Scopes session keys to this view, so PARAMETER_NAME becomes
	 * "parameter.name[id_custom_task_parameter_view]".
	 */
	private static final String SUFFIX = "[" + ID + "]";
	public static final String PAGE_NAME = "page_name_custom_task_parameter";
	/**
	 * The bracketed suffix is written out here instead of using SUFFIX, so a change to ID must
	 * also be made in this string.
	 */
	public static final String MESSAGE_BOX = "message.box[id_custom_task_parameter_view]";
	public static final String URL = "/jsp/security/CustomTaskParameter.jsp";
	public static final String BUTTON_OK = "OK";
	public static final String BUTTON_OK_LISTENER = "button.ok.listener" + SUFFIX;
	public static final String BUTTON_CANCEL = "button.cancel" + SUFFIX;
	public static final String BUTTON_CANCEL_LISTENER = "button.cancel.listener" + SUFFIX;
	private static final String HELP_KEY = "customTaskParameter";
	private static final String PARAMETER_NAME = "parameter.name" + SUFFIX;
	private static final String PARAMETER_NAME_VALIDATOR = "parameter.name.validator" + SUFFIX;
	private static final String PARAMETER_VALUE = "parameter.value" + SUFFIX;
	private static final String PARAMETER_VALUE_VALIDATOR = "parameter.value.validator" + SUFFIX;

	private CustomTask customTask = null;
	private String parameterName = null;
	private String parameterValue = null;

	public static CustomTaskParameterView get(SessionWrapper wrapper) {
		// Returns null if set() has not run or unset() has since removed the view. Any other
		// object stored under ID makes the cast throw ClassCastException.
		return (CustomTaskParameterView) wrapper.getAttribute(ID);
	}
	
	/**
	 * Create mode: parameterName and parameterValue stay null, and callers can use that to tell
	 * this mode from change mode.
	 */
	public CustomTaskParameterView(SessionWrapper wrapper, Locale locale, CustomTask customTask) {
		this(wrapper, locale);
		this.customTask = customTask;
		setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", "CREATE_CUSTOM_TASK_PARAMETER");
	}
	
	/**
	 * Change mode: the given name and value become the values the getters hand back.
	 */
	public CustomTaskParameterView(SessionWrapper wrapper, Locale locale, CustomTask customTask, String parameterName,
			String parameterValue) {
		this(wrapper, locale);
		this.customTask = customTask;
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
		setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", "CHANGE_CUSTOM_TASK_PARAMETER");
	}

	public CustomTask getCustomTask() {
		return customTask;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#getHelpKey()
	 */
	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#getPageName()
	 */
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	public String getParameterName() {
		return parameterName;
	}

	public String getParameterNameId() {
		return PARAMETER_NAME;
	}
	
	public String getParameterNameLabelKey() {
		return "CUSTOM_TASK_PARAMETER_NAME";
	}

	public String getParameterNameValidatorId() {
		return PARAMETER_NAME_VALIDATOR;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public String getParameterValueId() {
		return PARAMETER_VALUE;
	}
	
	public String getParameterValueLabelKey() {
		return "CUSTOM_TASK_PARAMETER_VALUE";
	}

	public String getParameterValueValidatorId() {
		return PARAMETER_VALUE_VALIDATOR;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#getUrl()
	 */
	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public void set() {
		super.set();
		// The view is stored only after super.set() has run, and only from then on will get()
		// return it.
		_wrapper.setAttribute(ID, this);
	}

	public void unset() {
		// Only the view is removed. The validators and listeners that the constructor stored stay
		// in the session until a later instance overwrites them.
		_wrapper.removeAttribute(ID);
	}

	/**
	 * Each new instance replaces the validators and listeners stored under the same keys, so the
	 * latest view always owns them.
	 */
	private CustomTaskParameterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setInstructionKey("CREATE_OR_CHANGE_CUSTOM_TASK_PARAMETER");
		
		// The name field gets its own custom-task validator, while the value field only has to be
		// present.
		CustomTaskFieldValidator parameterNameValidator = new CustomTaskFieldValidator();
		wrapper.setAttribute(PARAMETER_NAME_VALIDATOR, parameterNameValidator);
		
		ITIMRequiredValidator parameterValueValidator = new ITIMRequiredValidator();
		wrapper.setAttribute(PARAMETER_VALUE_VALIDATOR, parameterValueValidator);

		// listener action 0: OK
		CustomTaskParameterListener okButtonListener = new CustomTaskParameterListener(0);
		wrapper.setAttribute(BUTTON_OK_LISTENER, okButtonListener);
		
		// listener action 1: cancel
		CustomTaskParameterListener cancelButtonListener = new CustomTaskParameterListener(1);
		wrapper.setAttribute(BUTTON_CANCEL_LISTENER, cancelButtonListener);
	}
}
