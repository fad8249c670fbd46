package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * The console's work on the program's entities: their operations (global ones are those of the
 * category "Global", entity type ones those of the type's category, entity ones those of its
 * profile), their service profiles and the directory classes they use.
 */
public class EntityManager {

	private static final String GLOBAL = "Global";

	EntityManager() {
	}

	private static List<Operation> operations(Collection<ObjectProfileOperation> ops, int level, String holder,
			String entityType) {
		List<Operation> list = new ArrayList<Operation>();
		for (ObjectProfileOperation op : ops) {
			list.add(new Operation(op, level, holder, entityType));
		}
		return list;
	}

	/** The name of the entry (erObjectCategory) of the category of entities. */
	static String categoryDN(String category) {
		return "erType=" + javax.naming.ldap.Rdn.escapeValue(category) + ",ou=category,ou=itim,"
				+ ItimSystem.tenant().first().getAsString();
	}

	/** The operations of the category (none when it has no entry yet). */
	private static Collection<ObjectProfileOperation> categoryOperations(String category) throws ITIMUIException {
		try {
			new com.ibm.itim.dataservices.model.DirectoryObjectSearch().lookup(
					new com.ibm.itim.dataservices.model.DistinguishedName(categoryDN(category)));
		} catch (Exception e) {
			return new ArrayList<ObjectProfileOperation>();
		}
		try {
			ObjectProfileCategory c = CategoryTable.getInstance(ItimSystem.tenant().first()).retrieveCategory(category);
			return c.getOperations();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The profile as the directory holds it now (operations added since the start included), or null. */
	private static com.ibm.itim.dataservices.model.ObjectProfile profile(String profile) {
		try {
			return new ObjectProfileSearch().lookup(ItimSystem.tenant().first(), profile).getProfile();
		} catch (Exception e) {
			return null;
		}
	}

	private static Collection<ObjectProfileOperation> profileOperations(String profile) {
		com.ibm.itim.dataservices.model.ObjectProfile p = profile(profile);
		return p == null ? new ArrayList<ObjectProfileOperation>() : p.getOperations();
	}

	public List getGlobalOperations() throws ITIMUIException {
		return operations(categoryOperations(GLOBAL), 0, categoryDN(GLOBAL), GLOBAL);
	}

	public List getOperationsByCategory(String category) throws ITIMUIException {
		return operations(categoryOperations(category), 1, categoryDN(category), category);
	}

	public List getEntityLevelOperations(String profile) {
		com.ibm.itim.dataservices.model.ObjectProfile p = profile(profile);
		return p == null ? new ArrayList<Operation>()
				: operations(p.getOperations(), 2, p.getDistinguishedName().getAsString(), p.getCategory());
	}

	/** The workflow of the operation (its definition entry), to change in the designer. */
	public OperationWorkflowDefinition getOperationWorkflowDefinition(Operation operation) throws ITIMUIException {
		return new OperationWorkflowDefinition(DirectoryObject.lookup(operation.operation.getDefinitionDN().getAsString()),
				operation.entityType);
	}

	/**
	 * The workflow of the operation of the name on the entity (its profile) or, with no entity, on the
	 * entity type; null when there is no such operation, or it has no workflow.
	 */
	public OperationWorkflowDefinition getOperationWorkflowDefinition(String entityType, String entity, String name)
			throws ITIMUIException {
		for (ObjectProfileOperation op : entity == null || entity.isEmpty() ? categoryOperations(entityType)
				: profileOperations(entity)) {
			if (op.getName().equals(name) && op.getDefinitionDN() != null) {
				return getOperationWorkflowDefinition(new Operation(op, 1, null, entityType));
			}
		}
		return null;
	}

	/** Takes the operation out of its category or profile, and removes its workflow definition. */
	public void deleteOperation(Operation operation) throws ITIMUIException {
		DirectoryObject holder = new WorkflowDefinition(DirectoryObject.lookup(operation.holder));
		List<Object> values = new ArrayList<Object>();
		com.ibm.itim.common.AttributeValue av = holder.getRawAttributeValue("erxml");
		for (Object value : av == null ? new ArrayList<Object>() : av.getValues()) {
			if (!operation.getName().equals(com.ibm.itim.dataservices.model.ObjectProfileOperationFactory
					.create(String.valueOf(value)).getName())) {
				values.add(value);
			}
		}
		if (values.isEmpty()) {
			holder.removeAttribute("erxml");
		} else {
			holder.setAttribute("erxml", values);
		}
		holder.update();
		if (operation.operation.getDefinitionDN() != null) {
			new WorkflowDefinition(DirectoryObject.lookup(operation.operation.getDefinitionDN().getAsString())).remove();
		}
	}

	/** Whether the operation is defined on the entity (its profile) or, with no entity, on the entity type. */
	public boolean isOperationExist(String entityType, String entity, String name) throws ITIMUIException {
		Collection<ObjectProfileOperation> ops = entity == null || entity.isEmpty() ? categoryOperations(entityType)
				: profileOperations(entity);
		for (ObjectProfileOperation op : ops) {
			if (op.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/** The name of the service profile whose accounts have the account profile, or null. */
	public String getServiceProfileNameByAccountName(String accountProfile) throws ITIMUIException {
		try {
			for (Object o : new ObjectProfileSearch().getAllServiceProfiles(ItimSystem.tenant().first())) {
				ServiceProfile p = (ServiceProfile) ((ObjectProfileEntity) o).getProfile();
				if (accountProfile.equalsIgnoreCase(p.getAccountProfileName())) {
					return p.getName();
				}
			}
			return null;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The attributes (required and allowed) of the directory's object class, by name. */
	public Collection getAllAttributes(String objectClass) throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			Attributes def = dao.getSchema().getAttributes("ClassDefinition/" + objectClass);
			Collection<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
			for (String kind : new String[] { "MUST", "MAY" }) {
				Attribute a = def.get(kind);
				for (NamingEnumeration<?> e = a == null ? null : a.getAll(); e != null && e.hasMore();) {
					names.add(String.valueOf(e.next()));
				}
			}
			return names;
		});
	}
}
