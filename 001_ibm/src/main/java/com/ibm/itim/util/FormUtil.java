package com.ibm.itim.util;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LdapMapping;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.dataservices.model.form.FormTemplate;
import com.ibm.itim.dataservices.model.form.FormTemplateEntity;
import com.ibm.itim.dataservices.model.form.FormTemplateSearch;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaException;

/**
 * Form templates of the directory: found by search context (a class, narrowed to a service), and
 * the class a profile's forms are kept under.
 */
public class FormUtil {

	/** The custom (directory) class of the tenant's profile of that name; null without such profile. */
	public static String getCustomClassName(String tenantDN, String profileName) {
		ObjectProfile profile = ProfileLocator.getProfileByName(new DistinguishedName(tenantDN), profileName);
		return profile == null ? null : profile.getCustomClass();
	}

	/** The custom class of the service's profile. */
	public static String getCustomClassName(ServiceEntity service) {
		Service s = (Service) service.getDirectoryObject();
		return getCustomClassName(s.getTenantDN().getAsString(), s.getServiceProfileName());
	}

	/** The class context at the base of the chain; null when there is none. */
	public static BaseSearchContext getBaseSearchContextFromSearchContext(FormSearchContext fsc) {
		for (FormSearchContext c = fsc; c != null; c = c.getParent()) {
			if (c instanceof BaseSearchContext) {
				return (BaseSearchContext) c;
			}
		}
		return null;
	}

	/** The tenant's templates for the context (none, or the one it names). */
	public static Collection<FormTemplateEntity> findTemplatesByContext(String tenantDN, FormSearchContext fsc)
			throws AppProcessingException {
		Collection<FormTemplateEntity> found = new ArrayList<FormTemplateEntity>();
		try {
			found.add(new FormTemplateSearch().searchByName(new CompoundDN(new DistinguishedName(tenantDN)), fsc));
		} catch (ObjectNotFoundException e) {
			// none for this context
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
		}
		return found;
	}

	/** The XML of the tenant's template for the context; null when there is none. */
	public static String getFormTemplate(DistinguishedName tenantDN, FormSearchContext fsc, Locale locale)
			throws RemoteException, AppProcessingException {
		Collection<FormTemplateEntity> found = findTemplatesByContext(tenantDN.getAsString(), fsc);
		return found.isEmpty() ? null : ((FormTemplate) found.iterator().next().getDirectoryObject()).getXML();
	}

	/**
	 * A new template for the context, which has none yet: the default form of its class, written to
	 * the tenant's form templates under the context's name (its class, then the narrower contexts' values).
	 */
	public static String createNewFormTemplate(String tenantDN, FormSearchContext fsc, Locale locale)
			throws AppProcessingException {
		String xml = generateDefaultFormTemplate(tenantDN, fsc, locale);
		StringBuilder name = new StringBuilder();
		for (FormSearchContext c = fsc; c != null; c = c.getParent()) {
			name.insert(0, c.getPropertyValue());
		}
		Collection<AttributeValue> attributes = new ArrayList<AttributeValue>();
		AttributeValue objectClasses = new AttributeValue("objectclass", "top");
		objectClasses.addValue("erFormTemplate");
		attributes.add(objectClasses);
		attributes.add(new AttributeValue("erformname", name.toString()));
		attributes.add(new AttributeValue("erglobalid", Long.toString(GUIDGenerator.gInstance().guid())));
		attributes.add(new AttributeValue("erparent", tenantDN));
		attributes.add(new AttributeValue("erxml", xml));
		try {
			Dao dao = Dao.getInstance();
			try {
				dao.insert("erformname=" + javax.naming.ldap.Rdn.escapeValue(name.toString()) + ",ou=formTemplates,"
						+ LdapMapping.ENROLE_ROOT + "," + tenantDN, attributes);
			} finally {
				dao.close();
			}
		} catch (Exception e) {
			throw new AppProcessingException(e.getMessage(), e);
		}
		return xml;
	}

	/**
	 * The default form of the context's class: one tab with a text field for each attribute of the
	 * class's schema (labels are the attributes' message keys).
	 */
	public static String generateDefaultFormTemplate(String tenantDN, FormSearchContext fsc, Locale locale)
			throws AppProcessingException {
		BaseSearchContext bsc = getBaseSearchContextFromSearchContext(fsc);
		if (bsc == null) {
			throw new AppProcessingException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { fsc });
		}
		StringBuilder xml = new StringBuilder("<page><body><tabbedForm><tab><title>General</title>");
		try {
			for (String name : new LDAPSchema().getClassSchemaAttributes(bsc.getFormClass())) {
				if (!name.equalsIgnoreCase("objectclass")) {
					xml.append("<formElement name=\"data.").append(name).append("\" label=\"$").append(name)
							.append("\"><input type=\"text\"/></formElement>");
				}
			}
		} catch (SchemaException e) {
			throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
		}
		return xml.append("</tab></tabbedForm></body></page>").toString();
	}
}
