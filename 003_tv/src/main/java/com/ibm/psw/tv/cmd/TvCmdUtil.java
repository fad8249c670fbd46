package com.ibm.psw.tv.cmd;

import com.ibm.psw.tv.api.TvGlobalProperties;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.wcl.TvPopup;

import java.awt.Point;

/**
 * Provides common function used by commands.
 */
public final class TvCmdUtil {


/**
 * Set return code to 0, indicating success.
 */

public static final void
setOK(TvCmdData data) {

	// Return codes use one scale: 0 success, -1 warning, -100 error. Commands may set other values
	// through setRC.
	setRC(data, 0L);
}

/**
 * Set return code to -1, indicating warning.
 */

public static final void
setWarning(TvCmdData data) {

	setRC(data, -1L);
}

/**
 * Set return code to -100, indicating error.
 */

public static final void
setError(TvCmdData data) {

	setRC(data, -100L);
}

/**
 * Set return code value.
 * @param data	The CDO.
 * @param rc	The return code value to be set.
 */

public static final void
setRC(TvCmdData data, long rc) {

	// Every return-code helper ends up here, so data must not be null.
	data.setRC(rc);
}

/**
 * Get the name of the viewer.
 * @param   data	the CDO.
 * @return	viewer name.
 */

public static final String
getViewerName(TvCmdData data) {

	// Walks the model, VIC and VIP in turn; none of them may be null.
	String name = data.getModel().getVIC().getVIP().getName();
	return(name);
}

/**
 * Get a global property as a double value.
 * @return	double value of property.
 */

public static final double
getDoubleGlobalProperty(TvCmdData data, byte field) {

	// field selects the property; the helpers below pass fixed byte keys.
	TvGlobalProperties gp = data.getGlobalSupport().getGlobalProperties();

	return(gp.getDouble(field));
}

/**
 * Get the currently defined MAXIMUM zoom level
 * supported by the application model.
 */

public static final double
getGlobalMaxZoomLevel(TvCmdData data) {

	// Reads global property key 4.
	return(getDoubleGlobalProperty(data, (byte) 4));
}

/**
 * Get the currently defined MINIMUM zoom level
 * supported by the application model.
 */

public static final double
getGlobalMinZoomLevel(TvCmdData data) {

	// Fixed value; unlike the maximum and the delta, it is not read from the global properties.
	return(1e-8);
}

/**
  * Get the currently defined zoom delta value
  * supported by the application model.
  */

public static final double
getGlobalZoomDelta(TvCmdData data) {

	// Reads global property key 3.
	return(getDoubleGlobalProperty(data, (byte) 3));
}

/**
 * Set the generic spot coordinate value.
 */

public static final void
setCoordinateValue(TvCmdData data, Point point) {

	data.putData("cd.coordinate", point);
}

/**
 * Get the generic spot coordinate value.
 */

public static final Point
getCoordinateValue(TvCmdData data) {

	// The cast throws ClassCastException if something other than a Point was stored under this
	// key.
	return((Point)data.getData("cd.coordinate"));
}

/**
 * Set the mouse coordinate value.
 */

public static final void
setMouseCoordinateValue(TvCmdData data, Point mousePoint) {

	// Kept under its own key, so it never overwrites the generic spot coordinate.
	data.putData("cd.coordinate.mouse", mousePoint);
}

/**
 * Get the mouse coordinate value.
 */

public static final Point
getMouseCoordinateValue(TvCmdData data) {

	return((Point)data.getData("cd.coordinate.mouse"));
}

/**
 * Get the viewer content object using std field name.
 */

public static final TvViewerContent
getVC(TvCmdData data) {

	// "cd.vc" is the default field of the data commands in this package, so this reads their
	// results.
	return(getVC(data, "cd.vc"));
}

/**
 * Get the viewer content object being stored under the given field name.
 * @param	data	the CDO.
 * @param	field	the field name to use.
 * @return	viewer content object, can be null.
 */

public static TvViewerContent
getVC(TvCmdData data, String field) {

	return((TvViewerContent)data.getData(field));
}

/**
 * Set the viewer content object to be saved under the std field name.
 */

public static final void
setVC(TvCmdData data, TvViewerContent vc) {

	setVC(data, vc, "cd.vc");
}

/**
 * Set the viewer content object to be saved under the given field name.
 * @param	data	the CDO.
 * @param	vc		the viewer content object.
 * @param	field	the field name to use.
 */

public static void
setVC(TvCmdData data, TvViewerContent vc, String field) {

	data.putData(field, vc);
}

/**
 * Get the popup command context.
 */

public static TvPopup.CommandContext
getPopupCommandContext(TvCmdData data) {

	return((TvPopup.CommandContext)data.getData("cd.popup.context"));
}

/**
 * Set the popup command context.
 */

public static final void
setPopupCommandContext(TvCmdData data, TvPopup.CommandContext context) {

	data.putData("cd.popup.context", context);
}


}
