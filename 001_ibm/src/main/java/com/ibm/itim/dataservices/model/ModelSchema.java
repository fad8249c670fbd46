package com.ibm.itim.dataservices.model;

import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.schema.DirectoryObjectSchema;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;

import java.util.ArrayList;
import java.util.Collection;

/** The schema of the program's data model: the classes of its categories and the attributes of its profiles. */
public class ModelSchema {

    /** The object class every entry of the category carries (erPersonItem for Person, ...). */
    public String getModelClass(String category) {
        return LDAPSchemaHelper.getEnroleClassByCategory(category);
    }

    /** The attributes the object class of the profile (and the classes above it) allow. */
    public Collection<SchemaAttribute> getObjectSchemaAttributes(DistinguishedName tenantDN, String profileName)
            throws SchemaException {
        ObjectProfile profile = ProfileLocator.getProfileByName(tenantDN, profileName);
        if (profile == null) {
            throw new SchemaException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { profileName }, null);
        }
        LDAPSchema schema = new LDAPSchema();
        Collection<SchemaAttribute> result = new ArrayList<SchemaAttribute>();
        for (String name : schema.getClassSchemaAttributes(profile.getCustomClass())) {
            result.add(schema.getAttributeSchema(name));
        }
        return result;
    }

    /** The schema of the entries of the profile: the attributes its object class allows. */
    public DirectoryObjectSchema getObjectProfileSchema(DistinguishedName tenantDN, String profileName)
            throws SchemaException {
        ObjectProfile profile = ProfileLocator.getProfileByName(tenantDN, profileName);
        if (profile == null) {
            throw new SchemaException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { profileName }, null);
        }
        DirectoryObjectSchema schema = new DirectoryObjectSchema();
        schema.setClassDef(new LDAPSchema().getClassSchema(profile.getCustomClass()));
        return schema;
    }
}
