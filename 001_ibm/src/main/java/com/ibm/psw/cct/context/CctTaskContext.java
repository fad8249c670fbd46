package com.ibm.psw.cct.context;

import com.ibm.psw.cct.config.CctAttribute;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.wcc.context.WccContext;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

/**
 * Context that copies a task info's URLs, labels, window info and attributes under the canvas,
 * portfolio and taskbar keys.
 */
public class CctTaskContext extends WccContext implements PropertyChangeListener {

	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	public CctTaskContext() {
		super();
	}

	/** Constructor */
	public CctTaskContext(ICctTaskInfo taskInfo, Locale locale) {
		// taskInfo_ and locale_ must be set before the puts below, which read both.
		super();

		taskInfo_ = taskInfo;
		locale_ = locale;

		put("IWccCanvasProperties.CANVAS_TASK_FDA_URL", taskInfo_
				.getFieldLevelHelpURL());
		put("IWccCanvasProperties.CANVAS_TASK_UA_URL", taskInfo_.getTaskHelpURL());
		put("IWccCanvasProperties.CANVAS_TASK_URL", taskInfo_.getTaskURL());
		put("IWccCanvasProperties.CANVAS_TITLE", taskInfo_.getText(locale_));
		put("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL", taskInfo_
				.getText(locale_));
		put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", taskInfo_.getText(
				locale_));
		put( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN", new Boolean(true) );

		// CctWindowLauncher reads this key on TASK_LAUNCH_EVENT; a null value there means no
		// window is opened.
		put( ICctContextKeys.TASK_WINDOW_INFO, taskInfo_.getWindowInfo() );

		// Attributes are put after the fixed keys, so an attribute named like one of them is put
		// last.
		loadAttributes(taskInfo_);
	}

	/** Get the ICctTaskInfo object for this Context. */
	public ICctTaskInfo getTaskInfo() {
		return taskInfo_;
	}

	/** Set the ICctTaskInfo object for this Context. */
	public void setTaskInfo(ICctTaskInfo taskInfo) {
		// Uses the current locale_, so a later setLocale call is needed to change the label
		// language.
		taskInfo_ = taskInfo;
		put("IWccCanvasProperties.CANVAS_TASK_FDA_URL", taskInfo_
				.getFieldLevelHelpURL());
		put("IWccCanvasProperties.CANVAS_TASK_UA_URL", taskInfo_.getTaskHelpURL());
		put("IWccCanvasProperties.CANVAS_TASK_URL", taskInfo_.getTaskURL());
		put("IWccCanvasProperties.CANVAS_TITLE", taskInfo_.getText(locale_));
		put("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL", taskInfo_
				.getText(locale_));
		put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", taskInfo_.getText(
				locale_));
		put( "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN", new Boolean(true) );

		put( ICctContextKeys.TASK_WINDOW_INFO, taskInfo_.getWindowInfo() );

		loadAttributes(taskInfo_);
	}

	/**
	 * Listens for PropertyChangeEvents which are fired by the managed
	 * TaskInfo object. The behavior of this method depends on the value
	 * returned by evt.getPropertyName(). If it names one of the task info
	 * properties then the matching value is updated in the context.
	 * 
	 * @see java.beans.PropertyChangeEvent
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Names other than the four below are ignored.
		String propertyName = evt.getPropertyName();

		if (propertyName.equals("FDAURL_PROPERTY")) {
			put("IWccCanvasProperties.CANVAS_TASK_FDA_URL", evt
					.getNewValue());
		} else if (propertyName.equals("HELPURL_PROPERTY")) {
			put("IWccCanvasProperties.CANVAS_TASK_UA_URL", evt
					.getNewValue());
		} else if (propertyName.equals("TASKURL_PROPERTY")) {
			put("IWccCanvasProperties.CANVAS_TASK_URL", evt.getNewValue());
		} else if (propertyName.equals( "WINDOWINFO_PROPERTY")) {
			// Window info is read again from taskInfo_ instead of the event's new value.
			put(ICctContextKeys.TASK_WINDOW_INFO, taskInfo_.getWindowInfo() );
		}

		return;
	}

	/** Set the current locale for this context. */
	public void setLocale(Locale locale) {
		// The locale must not be null; an equal locale changes nothing.
		if (!(locale.equals(locale_))) {
			locale_ = locale;
			if (taskInfo_ != null) {
				// The canvas title, portfolio label and taskbar label are refreshed here.
				put("IWccTaskbarProperties.TASKBAR_ITEM_LABEL", taskInfo_.getText(
						locale_));
				put("IWccCanvasProperties.CANVAS_TITLE", taskInfo_
						.getText(locale_));
				put("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL",
						taskInfo_.getText(locale_));				
			}
		}
	}

	protected void loadAttributes(ICctTaskInfo taskInfo) {
		CctAttribute[] attrs = taskInfo.getAttributes();

		// A null attribute array loads nothing.
		for (int i = 0; attrs != null && i < attrs.length; i++) {
			put(attrs[i].getName(), attrs[i].getValue());
		}
	}
	
	private ICctTaskInfo taskInfo_ = null;

	/**
	 * The JVM default locale applies until a locale is given.
	 */
	private Locale locale_ = Locale.getDefault();	

}
