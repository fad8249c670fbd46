/*
 * Writes each object of a change summary into the directory as a role, created objects first and
 * then the kept replacing ones, below the root container of the target graph. For each object, the
 * first role of that name below the root gets its description replaced. Otherwise a new role of
 * the object's type is added in the unit the file names as its container, else in the root's first
 * organization, else in the root itself. After each object a progress event lets the listener stop
 * the run quietly or with an exception, and roles already written stay written.
 */
package com.ibm.itim.sdo.store;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.migration.enforcement.ImportException;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.impl.MutableChangeSummary;
import com.ibm.itim.sdo.store.itim.model.roots.ITIMOrganizationContainer;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes an import's objects (the summary's created ones and the replacing ones it keeps) into the
 * directory, below the root container of the directory's graph. The directory model of the
 * migration store holds organizational roles: a role of the same name is changed, else one is added, in the unit
 * the file names as its container when the directory holds it.
 */
public class UpdateOperation {

	private final StoreEventListener listener;

	public UpdateOperation(StoreEventListener listener) {
		this.listener = listener;
	}

	/**
	 * Set by update and returned by getChangeSummary; null until update has run, and kept as given
	 * even when a run stops early.
	 */
	private MutableChangeSummary summary;

	/** The summary of the last update: the objects it wrote. */
	public MutableChangeSummary getChangeSummary() {
		return summary;
	}

	public void update(MutableChangeSummary summary, DataGraph graph) throws SDOException {
		this.summary = summary;
		// The empty path gives the object the root wraps; the cast throws ClassCastException
		// unless that object is an organization container, as in a graph read from the directory
		// store.
		ITIMOrganizationContainer root = (ITIMOrganizationContainer) graph.getRootObject().get("");
		// Copying into a new list leaves the summary's lists unchanged and fixes the order:
		// created objects first, then replacing ones.
		List objects = new ArrayList(summary.getCreated());
		objects.addAll(summary.getDeleted());
		StoreProgressEvent event = new StoreProgressEvent();
		for (Iterator it = objects.iterator(); it.hasNext();) {
			write((DataObject) it.next(), root);
			// The step counts objects written so far: with 2 created and 3 replacing objects, the
			// events carry steps 1 to 5.
			event.setCurrentStep(event.getCurrentStep() + 1);
			StoreEventAction action = listener != null ? listener.handleEvent(event) : null;
			// A silent abort returns normally and leaves the remaining objects unwritten. An
			// exception abort throws the event's exception, the generic abort one, since nothing
			// here sets another.
			if (action == StoreEventAction.ABORT_SILENT) {
				return;
			}
			if (action == StoreEventAction.ABORT_EXCEPTION) {
				throw event.getException();
			}
		}
	}

	private void write(DataObject obj, ITIMOrganizationContainer root) throws ImportException {
		String name = obj.getString("name");
		try {
			// The backslash is escaped first so that the escapes added for star and parentheses
			// are not escaped again: a(b)* becomes a\28b\29\2a. The object must have a name.
			SearchResults found = new RoleSearch().searchByFilter(new CompoundDN(root.containerDN()),
					"(errolename=" + name.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29") + ")", new SearchParameters());
			try {
				// Only the first match is changed, and only its description: its type and
				// container stay as they are.
				if (!found.isEmpty()) {
					RoleEntity role = (RoleEntity) found.iterator().next();
					role.getDirectoryObject().setAttribute(new AttributeValue("description", obj.getString("description")));
					role.update();
					return;
				}
			} finally {
				// Closed in finally so that the results are released on the early return too.
				found.close();
			}
			Role role = new Role(obj.getString("type"));
			role.setAttribute(new AttributeValue(Role.ROLE_ATTR_NAME, name));
			if (obj.getString("description") != null) {
				role.setAttribute(new AttributeValue("description", obj.getString("description")));
			}
			// When no unit matches, the role goes to the root's organization or, failing that, to
			// the root container.
			DistinguishedName unit = unit(obj.getDataObject("container"), root);
			new RoleEntity(role).add(unit != null ? unit : organization(root.containerDN()));
		} catch (ModelCommunicationException | ObjectNotFoundException | PartialResultsException | ModelCreationException e) {
			// These four model failures become an import failure that carries the object's name;
			// other exceptions pass through unchanged.
			throw new ImportException("com.ibm.itim.migration.IMPORT_FAILED", new Object[] { name }, e);
		}
	}

	/** The unit below the root that the file names as an object's container (its name and those above it), null when none is. */
	private static DistinguishedName unit(DataObject named, ITIMOrganizationContainer root) throws ModelCommunicationException,
			ObjectNotFoundException, PartialResultsException {
		// A container without a name cannot be matched, so the caller falls back to the
		// organization.
		if (named == null || named.getString("name") == null) {
			return null;
		}
		SearchResults found = new OrganizationalContainerSearch().searchByFilter(new CompoundDN(root.containerDN()), "(objectclass=*)",
				new SearchParameters());
		try {
			for (SearchResultsIterator it = found.iterator(); it.hasNext();) {
				OrganizationalContainerEntity unit = (OrganizationalContainerEntity) it.next();
				// Each unit is wrapped as the directory store wraps containers, so it can be
				// compared with the file's data object.
				DataObject candidate = new BasicDataObject(new ITIMOrganizationContainer((OrganizationalContainer) unit.getDirectoryObject()));
				ObjectComparator comparator = new ObjectComparator();
				// Both comparisons must report EQUALS, and the first unit that passes wins.
				if (comparator.compare(candidate, named) == ObjectComparator.EQUALS
						&& comparator.compareWithContainerSize(candidate, named) == ObjectComparator.EQUALS) {
					return unit.getDistinguishedName();
				}
			}
		} finally {
			found.close();
		}
		return null;
	}

	/** Where new objects go: the organization right below the container (a tenant's root organization), else the container. */
	private static DistinguishedName organization(DistinguishedName container) throws ModelCommunicationException, ObjectNotFoundException,
			PartialResultsException {
		SearchParameters one = new SearchParameters();
		// One level only: organizations nested deeper are not candidates.
		one.setScope(SearchParameters.ONELEVEL_SCOPE);
		SearchResults orgs = new DirectoryObjectSearch().fetch(container, "(objectclass=erOrganizationItem)", one);
		try {
			SearchResultsIterator it = orgs.iterator();
			// With several organizations, the first one the search returns is used.
			return it.hasNext() ? ((DirectoryObjectEntity) it.next()).getDistinguishedName() : container;
		} finally {
			orgs.close();
		}
	}
}
