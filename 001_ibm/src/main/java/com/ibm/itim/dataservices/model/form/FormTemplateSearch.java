package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;

import java.util.Collection;

/**
 * Finds the form template of a search context: the erFormTemplate entry named (erformname) the
 * base context's class followed by the values of the contexts before it, innermost last. Unless the
 * context asks for an exact match, the form of the base class serves when no narrower one exists.
 * A context cut from its base (as the form designer's save looks up a service's form) finds the
 * template that holds its contexts' values among its erproperties, as that save stores them.
 */
public class FormTemplateSearch extends DirectoryObjectSearch {

    public FormTemplateEntity searchByName(CompoundDN context, FormSearchContext fsc)
            throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(context, "FormTemplate");
        StringBuilder name = new StringBuilder();
        FormSearchContext c = fsc;
        for (; c.hasParent(); c = c.getParent()) {
            name.insert(0, c.getPropertyValue());
        }
        if (!(c instanceof BaseSearchContext)) {
            return searchByProperties(base, fsc);
        }
        name.insert(0, c.getPropertyValue());
        try {
            return read(base, name.toString());
        } catch (ObjectNotFoundException e) {
            if (fsc.isExactMatch() || c == fsc) {
                throw e;
            }
            return read(base, c.getPropertyValue());
        }
    }

    private FormTemplateEntity searchByProperties(DistinguishedName base, FormSearchContext fsc)
            throws ModelCommunicationException, ObjectNotFoundException {
        StringBuilder filter = new StringBuilder("(&(objectclass=erFormTemplate)");
        for (FormSearchContext c = fsc; c != null; c = c.getParent()) {
            filter.append("(").append(FormTemplate.ERPROPERTIES).append("=").append(c.getPropertyValue().replace("\\", "\\5c")
                    .replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29")).append(")");
        }
        Collection found = search(base, filter.append(")").toString(), new SearchParameters(),
                entry -> new FormTemplateEntity(new DirectoryObject(new DistinguishedName(entry.getDN()),
                        FormTemplate.PROFILE_NAME, entry.getAttribute(FormTemplate.FORM_TEMPLATE_ATTR_NAME).getString(),
                        entry.getAttributeValues(), null)));
        if (found.isEmpty()) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { filter });
        }
        return (FormTemplateEntity) found.iterator().next();
    }

    private FormTemplateEntity read(DistinguishedName base, String name) throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName dn = new DistinguishedName(FormTemplate.FORM_TEMPLATE_ATTR_NAME + "="
                + javax.naming.ldap.Rdn.escapeValue(name) + "," + base.getAsString());
        return (FormTemplateEntity) read(dn, entry -> new FormTemplateEntity(new DirectoryObject(new DistinguishedName(
                entry.getDN()), FormTemplate.PROFILE_NAME, name, entry.getAttributeValues(), null)));
    }
}
