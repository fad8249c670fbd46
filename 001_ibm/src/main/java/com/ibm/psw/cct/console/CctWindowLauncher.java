/*
 * Renders a console page that opens task windows in the browser. handleEvent turns each task
 * launch event carrying window info into a window.open script line and queues it. The next
 * getOutput call then puts all queued lines into the page head as one script block and empties the
 * queue. Serviceability tracing wraps rendering through a lazily built helper, which
 * setServiceability also registers with.
 */
package com.ibm.psw.cct.console;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.cct.config.CctWindowFeature;
import com.ibm.psw.cct.config.CctWindowInfo;
import com.ibm.psw.cct.context.ICctContextKeys;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.WccEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Iterator;
import java.util.Vector;

public class CctWindowLauncher extends WPage implements IWccEventHandler,
		IUilServiceabilitySet {

	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nPS for the Web\n(C)Copyright Examplesoft 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	/** Empty constructor */
	public CctWindowLauncher() {
		this(Id.NONE);
	}

	public CctWindowLauncher(Id id) {
		super(id);
	}

	public CctWindowLauncher(String resourceName) {
		this(Id.NONE, resourceName);
	}

	public CctWindowLauncher(Id id, String resourceName) {
		super(id, resourceName);
	}

	/**
	 * Renders the page, adding the pending window.open scripts to its head.
	 */
	@Override
	public IOutput getOutput(RenderingContext context) throws RendererException {

		// Tracing is checked once, so the exit call below pairs with the entry call made here.
		boolean isServiceability = getServiceabilityHelper()
				.isServiceabilityActive(context, null);
		IUilServiceability.Context miniContext = null;

		if (isServiceability) {

			miniContext = getServiceabilityHelper()
					.findContext(2, CLASSNAME,
							"getOutput");

			getServiceabilityHelper()
					.findContext(3, CLASSNAME,
							"getOutput");

			getServiceabilityHelper().entry(miniContext, context);
		}

		IOutput out = null;
		// Only when launches are queued does the page get a script block; otherwise it renders
		// unchanged.
		if (windows_.isEmpty() == false) {
			StringBuffer sb = new StringBuffer(1024);

			sb.append("<SCRIPT LANGUAGE=\"JavaScript1.1\">\n");

			Iterator iter = windows_.iterator();
			while (iter.hasNext()) {
				sb.append((String) iter.next() + "\n");

			}

			sb.append("</SCRIPT>\n");

			WHeadMarkup headMarkup = new WHeadMarkup();
			headMarkup.setMarkup(sb.toString(), RendererInfo.HTML_ALL);
			// The markup is added for this one render and removed right after, so later renders do
			// not repeat the scripts.
			this.add(headMarkup);
			out = super.getOutput(context);
			this.remove(headMarkup);

			// Clearing after rendering means each queued window.open reaches the browser once.
			windows_.clear();
		} else {
			out = super.getOutput(context);
		}
		if (isServiceability)
			getServiceabilityHelper().exit(miniContext);
		// This runs whether or not tracing was active.
		getServiceabilityHelper().removeServiceability(context, null);

		return out;
	}

	public boolean handleEvent(WccEvent event) {
		boolean returnVal = false;

		// Events with other names, and launch events without window info in the context, return
		// false and queue nothing.
		if (event.getEventName().equals("TASK_LAUNCH_EVENT")) {
			IWccContext context = event.getContext();
			CctWindowInfo info = (CctWindowInfo) context
					.get(ICctContextKeys.TASK_WINDOW_INFO);
			if (info != null) {
				returnVal = true;
				// The page is marked for rerendering so the queued script gets sent.
				setDirty(true);
				String url = (String) context
						.get("IWccCanvasProperties.CANVAS_TASK_URL");
				String windowName = info.getWindowName();
				CctWindowFeature features[] = info.getFeatures();

				StringBuffer sb = new StringBuffer(1024);
				// For example, URL "t.jsp", name "w" and features a=1 and b=2 give
				// window.open("t.jsp", "w", "a=1,b=2");
				sb.append("window.open(\"" + url + "\"");

				if (windowName != null) {
					sb.append(", \"" + info.getWindowName() + "\"");
				} else {
					// A null window name becomes an empty string argument.
					sb.append(", \"\"");
				}

				if (features != null && features.length > 0) {
					sb.append(", \"");

					for (int i = 0; i < features.length; i++) {

						// Every feature except the last gets a trailing comma, so the pairs join
						// as "a=1,b=2".
						if (i < features.length - 1) {
							sb.append(features[i].getName() + "="
									+ features[i].getValue() + ",");
						} else {
							sb.append(features[i].getName() + "="
									+ features[i].getValue());
						}
					}

					sb.append("\");");
				} else {
					// With no features the call ends after the name, as in window.open("t.jsp",
					// "");
					sb.append(");");
				}

				windows_.add(sb.toString());
			}

		}

		return returnVal;
	}

	/**
	 * Stores the serviceability object.
	 * 
	 * @param serviceObj
	 *            com .ibm.psw.uil.ras.IUilServiceability
	 */
	public void setServiceability(IUilServiceability serviceObj) {
		// The old object is removed from the helper before the new one is stored and added.
		getServiceabilityHelper().removeServiceability(serviceObj_);
		serviceObj_ = serviceObj;
		getServiceabilityHelper().addServiceability(serviceObj_);
	}

	public CctServiceabilityHelper getServiceabilityHelper() {
		// The helper is created on first use; its instance ID joins the class name, hashCode and a
		// sequence tag.
		if (serviceHelper_ == null) {
			serviceHelper_ = new CctServiceabilityHelper();
			serviceHelper_.setInstanceID("CctWindowLauncher@"
					+ hashCode() + RuSeqNumber.nextTag());
			serviceHelper_.instanceIDEnabled(true);
		}
		return serviceHelper_;
	}

	/**
	 * Pending script lines, added by handleEvent and emitted and cleared by getOutput.
	 */
	private Vector windows_ = new Vector();
	private CctServiceabilityHelper serviceHelper_ = null;

	private static final String CLASSNAME = RuRasUtil
			.traceNameFor(CctWindowLauncher.class);

	private IUilServiceability serviceObj_ = null;

}
