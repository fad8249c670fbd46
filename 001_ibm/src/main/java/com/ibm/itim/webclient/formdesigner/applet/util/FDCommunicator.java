package com.ibm.itim.webclient.formdesigner.applet.util;

import java.net.URL;

/**
 * What the form designer asks of its server: the widget set, the tree of forms and the XML
 * form templates, which it reads and saves.
 */
public interface FDCommunicator {
	String getWidgetDocument();

	String getFormTree();

	String getForm(String profileName);

	String saveForm(String profileName, String formXml);

	URL getTimeoutURL();
}
