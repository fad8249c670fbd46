package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;

/**
 * Finds the form template of a search context: the erFormTemplate entry named (erformname) the
 * base context's class followed by the values of the contexts before it, innermost last. Unless the
 * context asks for an exact match, the form of the base class serves when no narrower one exists.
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

    private FormTemplateEntity read(DistinguishedName base, String name) throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName dn = new DistinguishedName(FormTemplate.FORM_TEMPLATE_ATTR_NAME + "="
                + javax.naming.ldap.Rdn.escapeValue(name) + "," + base.getAsString());
        return (FormTemplateEntity) read(dn, entry -> new FormTemplateEntity(new DirectoryObject(new DistinguishedName(
                entry.getDN()), FormTemplate.PROFILE_NAME, name, entry.getAttributeValues(), null)));
    }
}
