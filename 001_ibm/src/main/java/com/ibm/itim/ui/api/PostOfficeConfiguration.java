package com.ibm.itim.ui.api;

import com.ibm.itim.mail.MailManager;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.Collections;

/**
 * The post office settings of the tenant (store and forward on or off, the collection interval in
 * minutes and the template of the gathered mail), kept in the tenant's erproperties values.
 */
public class PostOfficeConfiguration implements Serializable {

	private final SystemProperties props;

	PostOfficeConfiguration(SystemProperties props) {
		this.props = props;
	}

	public boolean isEnabled() {
		return Boolean.parseBoolean(props.getProperty("postOfficeEnabled"));
	}

	public void setEnabled(boolean enabled) {
		props.setProperty("postOfficeEnabled", enabled);
	}

	public int getCollectionInterval() {
		return props.intValue(props.getProperty("postOfficeInterval"), 0);
	}

	public void setCollectionInterval(int minutes) {
		props.setProperty("postOfficeInterval", minutes);
	}

	private String text(String name) {
		String v = props.getProperty(name);
		return v == null ? "" : v;
	}

	public String getAggregationTemplateSubject() {
		return text("postOfficeSubject");
	}

	public void setAggregationTemplateSubject(String subject) {
		props.setProperty("postOfficeSubject", subject);
	}

	public String getAggregationTemplateBody() {
		return text("postOfficeBody");
	}

	public void setAggregationTemplateBody(String body) {
		props.setProperty("postOfficeBody", body);
	}

	public String getAggregationTemplateXHTMLBody() {
		return text("postOfficeXHTMLBody");
	}

	public void setAggregationTemplateXHTMLBody(String body) {
		props.setProperty("postOfficeXHTMLBody", body);
	}

	/** Writes the settings to the tenant's entry. */
	public void save() throws ITIMUIException {
		props.update();
	}

	/** Mails the template, as it stands now, to the address. */
	public void testAggregationTemplate(String emailAddress) throws ITIMUIException {
		MailManager.notify(new NotificationMessage(Collections.singletonList(emailAddress),
				getAggregationTemplateSubject(), getAggregationTemplateBody(), getAggregationTemplateXHTMLBody()));
	}
}
