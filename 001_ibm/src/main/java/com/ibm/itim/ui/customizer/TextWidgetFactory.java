/*
 * Builds text widgets from form element definitions. createWidgets walks the list in order, and
 * createWidget derives each widget's name and label and picks a text builder from the numeric
 * widget type. Small helpers read extra settings out of the element's nested inputs: login-hour
 * orientation and interval, search category, subform object class and the inner-table DN flag. The
 * session supplies the "browserLocale" attribute for labels and builders, and is handed to
 * builders that take it.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.ui.customizer.builders.text.CheckBoxTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.DNResolvingTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.DateTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.FullFormTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.InnerTableTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.ListTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.LoginHoursTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.PasswordTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.SearchFilterTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.SelectTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.SimpleTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.SubFormTextBuilder;
import com.ibm.itim.ui.customizer.builders.text.UMaskTextBuilder;
import com.ibm.itim.ui.customizer.widgets.AuditTextWidget;
import com.ibm.itim.ui.customizer.widgets.WidgetHelper;
import com.ibm.itim.ui.customizer.xmlschema.BaseType;
import com.ibm.itim.ui.customizer.xmlschema.beans.ComboItem;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.InnerTable;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.customizer.xmlschema.beans.LoginHours;
import com.ibm.itim.ui.customizer.xmlschema.beans.SearchControl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Converts form element configurations into text widgets with a matching
 * text builder for each widget type.
 */
public class TextWidgetFactory {

	private static Logger log = Logger.getLogger(TextWidgetFactory.class.getPackage().getName());

/**
	 * Creates a Map of TextWidgets without DN resolution.
	 * @param formElements
	 * @param session
	 * @return
	 */
	public static Map createWidgets(List formElements, HttpSession session) {
		// Passing false means an element of type 11 or with no widget child gets
		// SimpleTextBuilder, and inner tables never resolve DNs.
		return createWidgets(formElements, session, false);
	}
	
	/**
	 * Creates a Map of TextWidgets keyed by widget name.
	 * @param formElements
	 * @param session
	 * @param resolveDN whether DN values should be resolved
	 * @return
	 */
	public static Map createWidgets(List formElements, HttpSession session, boolean resolveDN) {
		// Insertion order follows the form; a repeated widget name replaces the earlier widget but
		// keeps its original position.
		LinkedHashMap widgets = new LinkedHashMap();
		//Iterate through all widget types
		
		for (int i=0; i < formElements.size(); i++) {
			FormElement formElement = (FormElement)formElements.get(i);
			AuditTextWidget widget = createWidget(formElement, session, resolveDN);
			widgets.put(widget.getName(), widget);
		}
		return widgets;
	}
	
	private static AuditTextWidget createWidget(FormElement formElement, HttpSession session, boolean resolveDN) {
		int widgetType;
		BaseType child;
		AuditTextWidget widget = new AuditTextWidget();

		//Set name
		String name = formElement.getName();		
		// Keeps the part after the last dot, lowercased, e.g. "data.Mail" becomes "mail"; with no
		// dot lastIndexOf gives -1, so the whole name is kept.
		name = name.substring(name.lastIndexOf('.')+1).toLowerCase();
		widget.setName(name); 
		
		//Set label
		widget.setLabel(WidgetHelper.getLabel(formElement.getLabel(), (Locale)session.getAttribute("browserLocale")));
		
		//Forms without a child element inside the widget are treated as text
		child = formElement.getWidget();
		if (child != null) {
			widgetType = child.getWidgetType();
		} else {
			// An element with no widget child takes the type-11 path below.
			widgetType = 11;
		}

		log.finer("Widget Type is :"+widgetType); //$NON-NLS-1$
		
		//Set builder for various types of widgets
		switch(widgetType) {
			case 11:
				widget.setBuilder(resolveDN ? new DNResolvingTextBuilder(session) : new SimpleTextBuilder());
				break;
			case 26:
			{
				// Only the first letter of the input type counts, case-insensitively, so "text",
				// "Password" and "checkbox" select their builders; any other letter sets no
				// builder.
				String type = ((Input)child).getType();
				switch(Character.toUpperCase(type.charAt(0))) {
					case 'T':
						widget.setBuilder(new SimpleTextBuilder());
						break;
					case 'P':
						widget.setBuilder(new PasswordTextBuilder());
						break;
					case 'C':
						widget.setBuilder(new CheckBoxTextBuilder((Locale)session.getAttribute("browserLocale")));
						break;
				}
				break;
			}
			case 20:
				widget.setBuilder(new FullFormTextBuilder((Locale)session.getAttribute("browserLocale")));
				break;
			case 53: {
				String subFormClass = getSubFormClass(formElement);
				widget.setBuilder(new SubFormTextBuilder(subFormClass, (Locale)session.getAttribute("browserLocale")));
				break;
			}
			case 12:
				widget.setBuilder(new DateTextBuilder(formElement, session));
				break;
			case 36:
				widget.setBuilder(new PasswordTextBuilder());
				break;
			case 14:
				// -1 is the same "no category" value getSearchCategory returns when nothing
				// matches.
				widget.setBuilder(new ListTextBuilder(-1, session));
				break;
			case 46:
			case 47:{
				int category = getSearchCategory(formElement);
				widget.setBuilder(new ListTextBuilder(category, session));
				break;
			}
			case 29:
			{

				// Both values come from the same lookup and are -1 when no matching input or
				// recognised value is found.
				int orientation = getLoginHourProperty(formElement, "orientation");
				int interval = getLoginHourProperty(formElement, "interval");
				widget.setBuilder(new LoginHoursTextBuilder(orientation, interval, (Locale)session.getAttribute("browserLocale")));
				
				break;
			}
			case 25:
			{
				// DN resolution needs both the caller's flag and the resolveDN attribute taken
				// from the element's inner tables.
				widget.setBuilder(new InnerTableTextBuilder(resolveDN 
						&& resolveDNForInnerTable(formElement), session));
				break;
			}
			case 49:
				widget.setBuilder(new SelectTextBuilder(formElement));
				break;
			case 56:
				widget.setBuilder(new SimpleTextBuilder());
				break;
			case 61:
				widget.setBuilder(new UMaskTextBuilder());
				break;
			case 48:
				widget.setBuilder(new SearchFilterTextBuilder(formElement, session));
				break;
			
		}
		return widget;
	}
	
		private static int getLoginHourProperty(FormElement formElement, String property) {
			// Only the first LoginHours block is read; the first input whose name ends in
			// ".property" with a recognised value decides the result, while an unrecognised value
			// lets the loop continue.
			LoginHours loginHours = formElement.getLoginHours(0);
			int iLen = loginHours.getInputCount();
			for(int i=0;i<iLen;i++) {
				Input input = loginHours.getInput(i);
				String name = input.getName();
				String value = input.getValue();
				if(name.endsWith("." + property)) {
					if(value.equalsIgnoreCase("landscape")) {
						return 1;
					} else if(value.equalsIgnoreCase("portrait")) {
						return 0;
					} else if(value.equalsIgnoreCase("midhour")) {
						return LoginHoursTextBuilder.MIDHOUR;
					} else if(value.equalsIgnoreCase("onehour")) {
						return LoginHoursTextBuilder.ONEHOUR;
					}
				}
			}
			return -1;
		}
		
		private static int getSearchCategory(FormElement formElement) {
			int category=-1;
			BaseType widget = formElement.getWidget();
			if (widget.getWidgetType() == 46 || 
					widget.getWidgetType() == 47) {
				
				// Every "category." input in every combo item is checked, and each recognised
				// value overwrites the last, so inputs "Person" then "Account" give 1. Matching is
				// case-sensitive, and unrecognised values leave the previous category in place.
				for (int j=0; j < ((SearchControl)widget).getComboItemCount(); j++) {
					ComboItem comboItem = ((SearchControl)widget).getComboItem(j);
					for (int i = 0; i < comboItem.getInputCount(); i++) {
						Input input = comboItem.getInput(i);
						String name = input.getName(); 
						log.finer("NAME IS:" + name); //$NON-NLS-1$
						if (name != null && name.startsWith("category.")) { //$NON-NLS-1$
							String value = input.getValue();
							log.finer("THE VALUE IS:" + value); //$NON-NLS-1$
							if(value != null) {
								if(value.equals("Account")) {
									category = 1;
								} else if(value.equals("Person") || value.equals("BPPerson")) {
									category = 0;
								} else if(value.equals("ITIM Group") || value.equals("SystemRole")) {
									category = 3;
								} else if (value.equals("Service")) {
									category = 2;
								} else if (value.equals("Role")) {
									category = 4;
								}
							}
						}
					}
				}
			}
			return category;
		}
		
		private static String getSubFormClass(FormElement formElement) {
			//Looks up the object class among the inputs of the first subform
			for (int i=0; i < formElement.getSubForm(0).getInputCount() ; i++) {
				Input input = formElement.getSubForm(0).getInput(i);
				String name = input.getName();
				String value = input.getValue();
				if ((name != null) && name.endsWith(".objectClass")) { //$NON-NLS-1$
					return value;
				}
			}
			return "";
		}
		
		private static boolean resolveDNForInnerTable(FormElement formElement) {
			boolean resolveDN = false;
			for (int i = 0; i < formElement.getInnerTableCount(); i++) {
				InnerTable inner = formElement.getInnerTable(i);
				// Each pass overwrites the flag, so only the last inner table decides; with no
				// inner tables the result stays false.
				resolveDN = inner.getAttributeBooleanValue("resolveDN");
			}
			return resolveDN;
		}
	
	
}
