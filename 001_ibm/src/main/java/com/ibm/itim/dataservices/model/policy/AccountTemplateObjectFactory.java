/*
 * Turns a directory search entry into an AccountTemplateEntity. Entries without the
 * erAccountTemplate class give null. The entity's name comes from erpolicyitemname, and the
 * entry's DN and attribute values are carried over.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.result.ObjectFactory;

/** Makes the account template entity of an erAccountTemplate entry (null for any other entry). */
public class AccountTemplateObjectFactory implements ObjectFactory {

    public Object createObject(LDAPObject entry) {
        // Compared without case, so "eraccounttemplate" also passes.
        if (!LdapUtil.containsIgnoreCase(entry.getObjectClasses(), "erAccountTemplate")) {
            return null;
        }
        // An entry without erpolicyitemname still yields an entity, with a null name.
        AttributeValue name = entry.getAttribute("erpolicyitemname");
        return new AccountTemplateEntity(new DirectoryObject(new DistinguishedName(entry.getDN()), "AccountTemplate",
                name == null ? null : name.getString(), entry.getAttributeValues(), null));
    }
}
