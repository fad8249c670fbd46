/*
 * Holds the post office configuration for its settings page. It registers a submit listener, an
 * enable listener and a test listener, each built on this view, along with a success message box
 * and the view itself. These go into the session objects map under keys built from ID_PREFIX. The
 * form field IDs come from the same prefix, so a listener given this view can look up each field
 * through the getters instead of repeating the strings.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.PostOfficeConfiguration;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.PostOfficeEnableListener;
import com.ibm.itim.ui.listener.system.PostOfficeSubmitListener;
import com.ibm.itim.ui.listener.system.PostOfficeTestListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;

import java.util.Locale;

/** The post office settings page: store and forward on or off, the collection interval and the template. */
public class PostOfficeConfigurationView extends AbstractPageView {

	private static final String ID_PREFIX = "id_post_office_configuration_";
	public static final String PAGE_NAME = "id_system_post_office_configuration";
	public static final String ID = "system_post_office_configuration";
	public static final String URL = "/jsp/system/post_office_configuration.jsp";
	/**
	 * For example, this gives "id_post_office_configuration_enable_listener"; the test listener's
	 * key is built the same way.
	 */
	public static final String ID_ENABLE_LISTENER = ID_PREFIX + "enable_listener";
	public static final String ID_TEST_LISTENER = ID_PREFIX + "test_listener";

	private final PostOfficeConfiguration poConfig;

	public PostOfficeConfigurationView(SessionWrapper wrapper, Locale locale, PostOfficeConfiguration poConfig) {
		super(wrapper, locale);
		this.poConfig = poConfig;
		setSubmitListener(new PostOfficeSubmitListener(this));
		_sessionObjectsMap.put(ID_ENABLE_LISTENER, new PostOfficeEnableListener(this));
		_sessionObjectsMap.put(ID_TEST_LISTENER, new PostOfficeTestListener(this));
		// The message box is keyed through the getter rather than a literal, so this entry and
		// getPostOfficeConfigurationSuccessMessageboxId always agree.
		_sessionObjectsMap.put(getPostOfficeConfigurationSuccessMessageboxId(), new WMessageBox(wrapper.getSession()));
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "POST_OFFICE_CONFIG")));
	}

	public PostOfficeConfiguration getPoConfig() {
		return poConfig;
	}

	public String getPostOfficeConfigurationId() {
		// Returns PAGE_NAME, the same value as getPageName.
		return PAGE_NAME;
	}

	public String getEnableStoreForwardingId() {
		// Each field ID is ID_PREFIX plus a suffix, for example
		// "id_post_office_configuration_collection_interval" from getCollectionIntervalId.
		return ID_PREFIX + "enable_store_forwarding";
	}

	public String getCollectionIntervalId() {
		return ID_PREFIX + "collection_interval";
	}

	public String getSubjectId() {
		return ID_PREFIX + "subject";
	}

	public String getTextBodyId() {
		return ID_PREFIX + "text_body";
	}

	public String getTextXHTMLBodyId() {
		return ID_PREFIX + "text_xhtmlbody";
	}

	public String getPostOfficePromptTestId() {
		return ID_PREFIX + "post_office_prompt_test";
	}

	public String getPostOfficeConfigurationSuccessMessageboxId() {
		return ID_PREFIX + "success_messagebox";
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
