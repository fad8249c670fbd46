/*
 * Wraps the base date chooser so that it renders through HTMLDateChooserRenderer and carries a
 * companion "Never" checkbox. It acts as its own form-update callback: getFormUpdateCallback saves
 * the base callback and returns this object. formUpdated, setCurrentValue and validate then
 * forward to that saved callback and to the checkbox's callback, so getFormUpdateCallback must run
 * before them. setCurrentValue also takes the browser time zone from the session, which
 * setSelectedServerDate uses to map a date onto the server's midnight. getTime pins the chosen day
 * to noon GMT.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.renderers.HTMLDateChooserRenderer;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;

import java.awt.ComponentOrientation;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class WDateChooser
		extends com.ibm.psw.wcl.core.form.WDateChooser
		implements IFormUpdateCallback, ITriggerCallback {
	
	private static final String copyright = 
		"IBM Confidential - OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2006 The source code for this program is not " +
		"published or otherwise divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private Locale locale;
	/**
	 * The base class's callback, captured in getFormUpdateCallback; it stays null until that
	 * method runs.
	 */
	private IFormUpdateCallback callback;
	private TimeZone timeZone;
	
	private WCheckBox neverBox = null;
	
	/**
	 * showNever and neverCapable are separate flags: isNever reports only neverCapable, and only
	 * neverCapable affects validate.
	 */
	private boolean showNever = false;
	private boolean neverCapable = false;
	
	/**
	 * The -1 values mean unset; this class only stores and returns these year and range settings.
	 */
	private int mustHaveYear = -1;
	private int startRange = -1;
	private int endRange = -1;
	private int firstYear = -1;
	private int lastYear = -1;
	
	public WDateChooser(Locale locale) {
		this(Id.NONE, locale);
	}

	public WDateChooser(Id id, Locale locale) {
		super(id);
		this.locale = locale;
		setInForm(true);
		
		// Create the "Never" checkbox
		neverBox = createNeverCheckBox();
	}
	
	public IOutput getOutput(RenderingContext rc) throws RendererException {
		IRendererFactory drf = rc.getRendererFactory();
		// The renderer is registered on every render call, before the base output is built, so the
		// custom HTML renderer is the one used.
		drf.registerRenderer(this, HTMLDateChooserRenderer.class, RendererInfo.HTML_ALL);
		return super.getOutput(rc);
	}
	
	public IFormUpdateCallback getFormUpdateCallback() {
		callback = super.getFormUpdateCallback();
		return this;
	}
	
	public void formUpdated(TriggerContext tc) {
		callback.formUpdated(tc);
		((IFormUpdateCallback)neverBox.getFormUpdateCallback()).formUpdated(tc);
	}
	
	public void setCurrentValue(TriggerContext tc) {
		// add the hidden value to request
		if ("######".equals(tc.getParameter(this.getName()))
				&& tc.getParameter(this.getName()+"_VALUE_HIDDEN")!=null) { 
			// When the submitted value equals the marker string and a hidden companion parameter
			// exists, the hidden value is put into the request's parameter map under the chooser's
			// own name. This must happen before the base callback reads the parameter below.
			Map map = ((HttpServletRequest)tc.getRequest()).getParameterMap();
			map.put(this.getName(), new String[]{tc.getParameter(this.getName()+"_VALUE_HIDDEN")});
		}
		callback.setCurrentValue(tc);
		((IFormUpdateCallback)neverBox.getFormUpdateCallback()).setCurrentValue(tc);
		// The session time zone is read only while the field is null, so a zone already given
		// through setTimeZone is kept.
		if (timeZone == null)
			timeZone = (TimeZone)((HttpSession)tc.getSession()).getAttribute("browserTimeZone");
	}
	
	public boolean validate(TriggerContext tc, AWInputComponent comp) {
		// A date chooser passes at once when never mode is on and the checkbox is ticked, skipping
		// date validation. Any other component, such as the checkbox, is validated by the
		// checkbox's own callback.
		if (comp.isOfType(WDATECHOOSER_TYPE))
			return (neverCapable && ((Boolean)neverBox.getCurrentValue()).booleanValue()) ||
				callback.validate(tc, comp);
		else
			return ((IFormUpdateCallback)neverBox.getFormUpdateCallback()).validate(tc, comp);
	}
	
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}
	
	/**
	 * Set the time to 1200 HRS GMT on the date of the date chooser, so that when
	 * it is adjusted to the server's timezone it stays on that date
	 */
	public long getTime() {
		// The day is read in the server's default zone and rebuilt at 12:00 GMT. A day picked as 5
		// March yields 5 March 12:00 GMT, which stays 5 March in any zone within 12 hours of GMT.
		Calendar cal = Calendar.getInstance();
		cal.setTime(super.getCurrentDate());
		Calendar ret = Calendar.getInstance(TimeZone.getTimeZone("GMT"), locale);
		ret.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		ret.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		ret.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
		ret.set(Calendar.HOUR_OF_DAY, 12);
		ret.set(Calendar.MINUTE, 0);
		ret.set(Calendar.SECOND, 0);
		ret.set(Calendar.MILLISECOND, 0);
		return ret.getTimeInMillis();
	}
	
	/* this method sets the date object to 0000 hrs of the server's timezone */
	public void setSelectedServerDate(Date date){
		if (date != null) {
			// The year, month and day are read in the stored browser zone and set at 00:00 in the
			// server's default zone. The passed Date object itself is changed, so the caller sees
			// the new time.
			Calendar cal = Calendar.getInstance(timeZone, locale);
			cal.setTime(date);
			Calendar ret = Calendar.getInstance();
			ret.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			ret.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			ret.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			ret.set(Calendar.HOUR_OF_DAY, 0);
			ret.set(Calendar.MINUTE, 0);
			ret.set(Calendar.SECOND, 0);
			ret.set(Calendar.MILLISECOND, 0);
			date.setTime(ret.getTimeInMillis());
		}
		super.setSelectedDate(date);
	}
	
	public WCheckBox getNeverCheckBox() {
		return neverBox;
	}
	
	public boolean isNever() {
		return neverCapable;
	}
	
	public void setNever(boolean b) {
		this.neverCapable = b;
	}
	
	public void setNeverLabel(String neverLabel)
	{
		neverBox.setText(neverLabel);
	}
	
	private WCheckBox createNeverCheckBox() {		
		WCheckBox box = new WCheckBox();
		box.setInForm(true);
		// A placeholder label, replaced through setNeverLabel.
		box.setText("$Never");
		return box;
	}

	public void setComponentOrientation(ComponentOrientation orient)
	{
		// Orientation and enabled state are passed to the checkbox as well, so the two controls
		// stay in step.
		neverBox.setComponentOrientation(orient);
		super.setComponentOrientation(orient);
	}

	public void setEnabled(boolean enabled)
	{
		neverBox.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	public boolean isShowNever()
	{
		return showNever;
	}

	public void setShowNever(boolean b)
	{
		showNever = b;
	}
	
	public void handleTrigger(WComponent comp, TriggerContext tc) {
		if (comp.isOfType(WCheckBox.WCHECKBOX_TYPE)) {
		}
	}

	public int getEndRange() {
		return endRange;
	}

	public void setEndRange(int endRange) {
		this.endRange = endRange;
	}

	public int getFirstYear() {
		return firstYear;
	}

	public void setFirstYear(int firstYear) {
		this.firstYear = firstYear;
	}

	public int getLastYear() {
		return lastYear;
	}

	public void setLastYear(int lastYear) {
		this.lastYear = lastYear;
	}

	public int getStartRange() {
		return startRange;
	}

	public void setStartRange(int startRange) {
		this.startRange = startRange;
	}

	public int getMustHaveYear() {
		return mustHaveYear;
	}

	public void setMustHaveYear(int mustHaveYear) {
		this.mustHaveYear = mustHaveYear;
	}
}
