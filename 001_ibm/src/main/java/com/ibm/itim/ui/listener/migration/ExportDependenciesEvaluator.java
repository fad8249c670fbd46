/*
 * Builds and edits the dependency tree of one ExportItem for the migration export. It fetches an
 * SDO DataGraph of dependencies from the session's MigrationExportManager and walks it
 * recursively. The add walk turns each named data object it reaches into a dependent ExportItem,
 * adds it to the caller's items collection if no equal item is there, and links it under a parent
 * item. The remove walk follows the same path, takes matching items out of the collection and
 * returns them. For a dependent item, removal instead unlinks it from its parents and flags
 * descendants that only it reaches as helpers. The graph methods store the root's container on the
 * item, and the container path of removal reads it back.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

public class ExportDependenciesEvaluator 
{
	public static final String SERVICE="service";
	public static final String ORG_ROLE="role";
	public static final String SYSTEM_ROLE="systemrole";
	public static final String PROVISIONING_POLICY="provisioningpolicy";
	public static final String WORKFLOW_DESIGN="workflowdesign";
	public static final String OWNER_DISCOVERY_SCRIPTS="ownerdiscoveryscripts";
	public static final String SERVICE_SELECTION_POLICY="serviceselectionpolicy";
	public static final String PASSWORD_POLICY="passwordpolicy";
	public static final String IDENTITY_POLICY="identitypolicy";
	public static final String ENTITIES="entities";
	public static final String PROFILE="profile";
	public static final String LIFECYCLE_OPERATION="lifecycleoperation";
	public static final String LIFECYCLE_RULE="lifecyclerule";
	public static final String FORMTEMPLATE="formtemplate";
	public static final String XTTLTEMPLATES="xttltemplates";
	public static final String ACI="aci";
	/**
	 * Name of the SDO property that holds an object's container; the walks read it for each new
	 * item and never follow it as a single-valued property.
	 */
	public static final String CONTAINER="container";

	/**
	 * Item whose dependencies this evaluator reads or edits; the graph methods overwrite its
	 * container.
	 */
	private ExportItem item;
	/**
	 * Lowercase property names that getItemType maps to the "service" type; the static blocks
	 * below fill this and the next two lists.
	 */
	private static ArrayList servicePropertyMapper = new ArrayList();
	/**
	 * Lowercase property names mapped to the "role" type; getItemType checks this list before the
	 * other two.
	 */
	private static ArrayList rolePropertyMapper;
	/**
	 * Lowercase property names mapped to the "profile" type.
	 */
	private static ArrayList profilePropertyMapper;
	static {
		servicePropertyMapper.add("servicetarget");
	}
	static {
		rolePropertyMapper = new ArrayList();
		rolePropertyMapper.add("roleparticipant");
		rolePropertyMapper.add("dynamicrole");
	}
	static {
		profilePropertyMapper = new ArrayList();
		profilePropertyMapper.add("serviceprofile");
		profilePropertyMapper.add("userprofile");
		profilePropertyMapper.add("serviceprofiletarget");	
		profilePropertyMapper.add("objectprofile");
	}
	
	/**
	 * This constructor takes the item as argument.
	 * @param item
	 */
	public ExportDependenciesEvaluator(ExportItem item){
		this.item=item;
	}
	/**
	 * This method finds the dependencies of a directory object and will return the dataGraph(SDO)
	 * @param parent
	 * @param session
	 * @return DataGraph
	 * @throws ITIMUIException
	 */
	public DataGraph getDependencies(DirectoryObject parent, HttpSession session) throws ITIMUIException
	{
		// Nothing is cached: each call looks up the factory and the session's export manager
		// again.
		AbstractITIMManagerFactory modelFactory = AbstractITIMManagerFactory.getFactory();
		MigrationExportManager migrationExportManager = modelFactory.getMigrationExportManager(session);

		return migrationExportManager.getDependencies(parent);
	}
	/**
	 * This method finds the dependencies of a data object and will return the dataGraph(SDO)
	 * @param parent
	 * @param session
	 * @return DataGraph
	 * @throws ITIMUIException
	 */
	public DataGraph getDependencies(DataObject parent, HttpSession session) throws ITIMUIException
	{
		// Overload for a DataObject; removeChildren passes it the item's container.
		AbstractITIMManagerFactory modelFactory = AbstractITIMManagerFactory.getFactory();
		MigrationExportManager migrationExportManager = modelFactory.getMigrationExportManager(session);

		return migrationExportManager.getDependencies(parent);
	}
	
	private static PDLogger traceLogger =JLogUtil.getTraceLogger(ExportDependenciesEvaluator.class);
    
	
	/**
	 * This method removes the item and its dependencies from the given items.
	 * @param items
	 * @param session
	 * @return Collection
	 */
	public Collection removeDependencies(Collection items, HttpSession session)
	{
		// Any exception is logged at DEBUG_MIN and an empty list returned, so the caller sees the
		// same result as when nothing was removed.
		try{
			// if the item itself is a dependent, then remove the item from other objects.
			if (item.isDepdendent()){
				// A dependent item leaves the collection as it is; only links and helper flags
				// change, so nothing is reported as removed.
				removeDependenciesFromParent(items);
				return new ArrayList(0);
			}
			return removeChildren(items, session);

		}
		catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "removeDependencies", e, e.getMessage());
			return new ArrayList(0);
		}
	}
	/**
	 * This removes the reference of the item from all its parents and marks its
	 * dependents that no other non-dependent item needs as helpers.
	 * @param items
	 */
	private void removeDependenciesFromParent(Collection items) {
		
		// First unlink the item from every export item for which isParent(item) holds.
		Iterator itr = items.iterator();
		while (itr.hasNext()){
			ExportItem exportItem = (ExportItem)itr.next();
			if (exportItem.isParent(item))
				exportItem.removeDependent(item);
		}
		// All descendants of the item, gathered depth-first; a node reachable by two paths appears
		// once per path.
		ArrayList childs = new ArrayList();
		findChildren(childs, item);
		Iterator itrExportList = items.iterator();
		// Any descendant that another non-dependent item also reaches is dropped, so dependents
		// shared with other roots keep their normal status.
		while (itrExportList.hasNext()){
			ExportItem exportItem = (ExportItem)itrExportList.next();
			if ( (exportItem.isDepdendent()==false)
					&& (exportItem .equals(item)==false)){
					ArrayList childrens = new ArrayList();
					findChildren(childrens, exportItem);
				for (int i=0;i<childrens.size();i++) {
					ExportItem obj = (ExportItem) childrens.get(i);
					if (childs.contains(obj)){
						childs.remove(obj);
					}
				}
				
			}
		}
		// What remains is reached only through this item; for example, if the item has dependents
		// B and C and another root also has C, only B is flagged as a helper.
		for (int i=0;i<childs.size();i++) {
			ExportItem obj = (ExportItem) childs.get(i);
			obj.setIsHelper(true);
		}
	}
	/**
	 * This method find all the dependents(childs) of the current object.
	 * @param itemToRemove
	 * @param parent
	 */
	private void findChildren(List itemToRemove, ExportItem parent) {
		// Depth-first: each child is added before its own descendants, and a null dependents list
		// ends that branch.
		List dependents = parent.getDependents();
		if(dependents!=null){
		for(int i=0;i<dependents.size();i++){
			ExportItem child =(ExportItem)dependents.get(i);
			itemToRemove.add(child);
			findChildren(itemToRemove,child);
		}
		}
	}
	/**
	 * This method removes the dependencies of the item, found through its container,
	 * from the given items.
	 * @param items
	 * @param session 
	 * @return childs
	 * @throws ITIMUIException
	 */
	private Collection removeChildren(Collection items, HttpSession session) throws ITIMUIException {
	
			// The graph is fetched through the container stored on the item, so a graph method
			// must have set it before this runs.
			ArrayList childs = new ArrayList();
			DataGraph graph = getDependencies(item.getContainer(),session);
			// Removes the matched dependents, and the item itself, from items and keeps the
			// removed objects.
			childs.addAll(removeDependencies(graph, items));
			Iterator itr = items.iterator();
			while (itr.hasNext()){
				ExportItem exportItem = (ExportItem)itr.next();
				if ( (exportItem .isDepdendent()==false) && (exportItem .equals(item)==false)){
					ArrayList childrens = new ArrayList();
					for (int i=0;i<childrens.size();i++) {
						ExportItem obj = (ExportItem) childrens.get(i);
						if (childs.contains(obj)){
							childs.remove(obj);
						}
					}
				
				}
			}
			// removeAll drops every element equal to a removed object, not only the first match
			// that the walk's single remove took out.
			items.removeAll(childs);
			return childs;
		}
	
	/**
	 * A null graph is ignored and any exception is only logged, so the caller gets no signal that
	 * the tree may be partly built.
	 */
	public void addDependencies(DataGraph graph, Collection items) {
		try{
			if (graph!=null){
				   DataObject root = graph.getRootObject();   
				   DataObject container = root.getDataObject(CONTAINER);
				   // The container is stored on the item before the walk, and the item is the
				   // parent of the top-level dependents.
				   item.setContainer(container);
                   addDependencies(root,items,item);
			}
		}
		catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "addDependencies", e, e.getMessage());
		}
		
	}
	
	/**
	 * Returns the items actually taken out of the collection; after an exception it returns those
	 * collected up to that point.
	 */
	public Collection removeDependencies(DataGraph graph, Collection items) {
		Collection removedObjects=new ArrayList();
		try{
			if (graph!=null){
				   DataObject root = graph.getRootObject();   
				   DataObject container = root.getDataObject(CONTAINER);
				   item.setContainer(container);
                   removeDependencies(root,items,item,removedObjects);
					// The item itself is removed from the collection but not added to the returned
					// list.
					items.remove(item);
			}
		}
		catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "addDependencies", e, e.getMessage());
		}
		return removedObjects;
	}

	
	/**
	 * First walks whatever DataObject obj.get("") returns, with the same parent, then visits each
	 * property declared by obj's type.
	 */
	private void addDependencies(DataObject obj,Collection items , ExportItem parent) {
			if (obj.get("") instanceof DataObject)
				addDependencies((DataObject)obj.get(""), items,parent);
			Type type = obj.getType();
			List properties = type.getProperties();
			for (int i=0;i<properties.size();i++){
				Property prop = (Property)properties.get(i);
				// Elements of a many-valued property are linked directly under the current parent,
				// and their subtrees are walked with that same parent, so such chains end up flat
				// under it.
				if (prop.isMany()){
					List objects = obj.getList(prop);
					for (int j=0;j<objects.size();j++){
						DataObject dependent=(DataObject)objects.get(j);
						if (dependent.get("") instanceof DataObject)
						{
							dependent =(DataObject)dependent.get("");
						}
						ExportItem exportItem=null;
						// Only objects with a name become export items; unnamed ones are still
						// walked so named objects below them are found.
						if (dependent.getString("name")!=null){
							   String name =dependent.getString("name");
							   String description=dependent.getString("description");
							   String guid="";
							   // The property through which the object was reached, not the object
							   // itself, decides the item's type.
							   String itemType=getItemType(prop.getName());
							   DataObject container =dependent.getDataObject(CONTAINER);
							   exportItem = new ExportItem(guid, name, itemType, description, container, true);
							   if (!items.contains(exportItem))
								   items.add(exportItem);
							   parent.addDependent(exportItem);
						
						}
						addDependencies(dependent, items, parent);
						
					}
				}else{
					// The container reference is skipped so the walk never climbs from an object
					// into its container.
					if (!prop.getName().equals(CONTAINER)){
						Object object = obj.get(prop);
						if (object instanceof DataObject) {
							   DataObject dependent = (DataObject)object;
							   ExportItem exportItem=null;
								if (dependent.getString("name")!=null){
								   String name =dependent.getString("name");
								   String description=dependent.getString("description");
								   String guid="";
								   String itemType=getItemType(prop.getName());
								   DataObject container =dependent.getDataObject(CONTAINER);
								   exportItem = new ExportItem(guid, name, itemType, description, container, true);
								   if (!items.contains(exportItem))
									   items.add(exportItem);
								   parent.addDependent(exportItem);
								}
								// A named single-valued object becomes the parent of its own
								// subtree, so nesting follows single-valued references; an unnamed
								// one passes the current parent down.
								if (exportItem!=null)
									addDependencies((DataObject)object, items,exportItem);	
								else
									addDependencies((DataObject)object, items,parent);
							}
					}
				}
			}
	}
	
	
	
	/**
	 * Mirrors the add walk over the same graph shape, but the original parent is passed down at
	 * every level, including under single-valued objects.
	 */
	private void removeDependencies(DataObject obj,Collection items , ExportItem parent,Collection removedItems) {
		if (obj.get("") instanceof DataObject)
			removeDependencies((DataObject)obj.get(""), items,parent,removedItems);
		Type type = obj.getType();
		List properties = type.getProperties();
		for (int i=0;i<properties.size();i++){
			Property prop = (Property)properties.get(i);
			if (prop.isMany()){
				List objects = obj.getList(prop);
				for (int j=0;j<objects.size();j++){
					DataObject dependent=(DataObject)objects.get(j);
					if (dependent.get("") instanceof DataObject)
					{
						dependent =(DataObject)dependent.get("");
					}
					ExportItem exportItem=null;
					if (dependent.getString("name")!=null){
						   String name =dependent.getString("name");
						   String description=dependent.getString("description");
						   String guid="";
						   String itemType=getItemType(prop.getName());
						   DataObject container =dependent.getDataObject(CONTAINER);
						   // Lifecycle operations are matched by their actualName value instead of
						   // name, so the built item carries that value when compared with the
						   // collection.
						   if (itemType.equalsIgnoreCase("lifecycleoperation"))
						   {
							  name = dependent.getString("actualName");
						   }
						   exportItem = new ExportItem(guid, name, itemType, description, container, true);
						
						   // Only items present in the collection are recorded as removed, while
						   // the link from the parent is dropped either way.
						   if (items.contains(exportItem))
						   {
							   items.remove(exportItem);
							   removedItems.add(exportItem);
						   }
						   parent.removeDependent(exportItem);
					
					}
					removeDependencies(dependent, items, parent,removedItems);
					
				}
			}else{
				if (!prop.getName().equals(CONTAINER)){
					Object object = obj.get(prop);
					if (object instanceof DataObject) {
						   DataObject dependent = (DataObject)object;
						   ExportItem exportItem=null;
							if (dependent.getString("name")!=null){
							   String name =dependent.getString("name");
							   String description=dependent.getString("description");
							   String guid="";
							   String itemType=getItemType(prop.getName());
							   DataObject container =dependent.getDataObject(CONTAINER);
							   if (itemType.equalsIgnoreCase("lifecycleoperation"))
							   {
								  name = dependent.getString ("actualName");
							   }
							   exportItem = new ExportItem(guid, name, itemType, description, container, true);
							   
							   if (items.contains(exportItem))
							   {
								   items.remove(exportItem);
								   removedItems.add(exportItem);
							   }
							   parent.removeDependent(exportItem);
							}
							removeDependencies(dependent, items,parent,removedItems);	
						}
				}
			}
		}
	}
	
	private void otherObjectDependent(Collection itemsNotRemoved) {
		
	  for (Object o : itemsNotRemoved) {
		
	  }
	  
		
	}
	/**
	 * Maps an SDO property name to the type of the export item.
	 * @param typeProp
	 */
	private String getItemType(String typeProp) {
		// Matching is case-insensitive through lowercasing: "RoleParticipant" gives "role",
		// "ServiceTarget" gives "service", and an unmapped name such as "workflowdesign" is
		// returned unchanged.
		String itemType="";
		if (rolePropertyMapper.contains(typeProp.toLowerCase())){
			itemType="role";
		}
		else if (servicePropertyMapper.contains(typeProp.toLowerCase())){
			itemType="service";
		}
		else if (profilePropertyMapper.contains(typeProp.toLowerCase())){
			itemType="profile";
		}
		else
			itemType=typeProp;
		return itemType;
	}
}
