package com.ibm.itim.role;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.DynamicRoleSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A RoleAuthority provides services to calculate the members of dynamic roles
 * based on their definition. The RoleAuthority can also evaluate individual
 * persons to identify the dynamic roles in which that person qualifies for
 * membership and should be added.
 *
 * @see com.ibm.itim.dataservices.model.domain.Role
 * @see com.ibm.itim.dataservices.model.domain.DynamicRole
 *
 */
public class RoleAuthority {
  /**
   * Entry and exit are traced at DEBUG_MAX; search bases, filters and parameters are traced at
   * DEBUG_MID.
   */
  private static final PDLogger trace = JLogUtil.getTraceLogger(RoleAuthority.class);
   // User Types
  private ArrayList dynamicRoleObjectClasses = new ArrayList();

  /*
  * Basic constructor
  */
  public RoleAuthority() {
    // The calculate methods pass only persons of these object classes through their client-side
    // filter. identifyRoleMembers does not apply it.
    dynamicRoleObjectClasses.add("erPersonItem");
    dynamicRoleObjectClasses.add("erBPPersonItem");
  }

  /**
   * This method will return the list of persons who qualify for a given dynamic
   * role.
   *
   * It will search the tenant the role is associated with to find persons that
   * fulfill the given dynamic role. It does not simply check nested roles to see
   * if this membership is already taken care of.
   *
   * @param roleEntity a newly created dynamic role
   * @return search result set of new members
   * @exception RoleAuthorityException indicates a communication exception
   */
  public SearchResults calculateAddSet(DynamicRoleEntity roleEntity)
    throws RoleAuthorityException {

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.entry(Level.DEBUG_MAX, this, "calculateAddSet", roleEntity);
    }

    SearchResults people = null;
    boolean success = false;

    try {

      DynamicRole role = (DynamicRole) roleEntity.getDirectoryObject();
      int scope = role.getScope();
      String filter = role.getDefinition();

      // look for everyone in the tenant if parent is tenant
      PersonSearch perSearch = new PersonSearch();

      DistinguishedName parentDN = roleEntity.getParent().getDistinguishedName();

      DistinguishedName roleDN = roleEntity.getDistinguishedName();

      DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(roleDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(roleDN);

      // The search base is tenant, then organization, then the role's parent. Scope 1 searches
      // only persons directly under the parent; any other scope value searches the whole subtree.
      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);
      searchContext.append(parentDN);

      SearchParameters params = new SearchParameters();

      // raw search
      params.setRawSearch(true);
      // Only erglobalid and objectclass are requested, so returned entries carry just these two
      // attributes.
      params.setLazySearch(true);

      // set attributes to return
      ArrayList attributeList = new ArrayList();
      attributeList.add("erglobalid");
      attributeList.add("objectclass");
      params.setAttributes(attributeList);

      // all people who match filter in scope will be members
      if (scope == 1) {
        //one level search, only consider people in parent dn
        params.setScope(SearchParameters.ONELEVEL_SCOPE);

        // The client-side filter keeps only entries whose object classes are listed in
        // dynamicRoleObjectClasses.
        people = perSearch.searchByFilter(searchContext, filter, params,
            LDAPSchemaHelper.getObjectClassClientSideFilter(dynamicRoleObjectClasses));
      } else {
        // subtree search
        params.setScope(SearchParameters.SUBTREE_SCOPE);

        people = perSearch.searchByFilter(searchContext, filter, params,
            LDAPSchemaHelper.getObjectClassClientSideFilter(dynamicRoleObjectClasses));
      }

      success = true;
    }
    catch (ModelCommunicationException mce) {
      throw RoleAuthorityException.wrapException(mce);
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      // On success the open result set is handed to the caller, who must close it. It is closed
      // here only when the search did not complete.
      if (people != null && !success) {
        people.close();
      }
    }

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.exit(Level.DEBUG_MAX, this, "calculateAddSet", people);
    }

    return people;
  }

  /**
   * Calculates who should be removed from the role when it is deleted.
   *
   * It will simply return a list of all persons that are currently in the
   * role and should be removed with the role.
   *
   * @param roleEntity role to be deleted
   * @return person iterator of persons who should be removed from role
   * @throws RoleAuthorityException wrapped communication exception
   */
  public SearchResults calculateRemoveSet(DynamicRoleEntity roleEntity)
      throws RoleAuthorityException {

    SearchResults members = null;

    try {

      DistinguishedName roleDN = roleEntity.getDistinguishedName();

      PersonSearch personSearch = new PersonSearch();

      SearchParameters params = new SearchParameters();

      // raw search
      params.setRawSearch(true);
      params.setLazySearch(true);

      // set attributes to return
      ArrayList attributeList = new ArrayList();
      attributeList.add("erglobalid");
      attributeList.add("objectclass");
      params.setAttributes(attributeList);

      //get everyone that has this role, exactly
      members = personSearch.searchByRole(roleDN, params);
    }
    catch (ModelCommunicationException mce) {
      throw RoleAuthorityException.wrapException(mce);
    }
    catch (ObjectNotFoundException onfe) {
      throw RoleAuthorityException.wrapException(onfe);
    }

    // Nothing is closed here. The returned result set is open and the caller must close it.
    return members;
  }

  /**
   * Finds persons within the new role's scope who meet the new definition and do not already hold
   * the role. The caller must close the returned result set.
   */
  public SearchResults calculateAddSet(DynamicRole oldRole, DynamicRoleEntity newRoleEntity)
    throws RoleAuthorityException {

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.entry(Level.DEBUG_MAX, this, "calculateAddSet", oldRole, newRoleEntity);
    }

    SearchResults people = null;
    boolean success = false;

    try {

      DynamicRole newRole = (DynamicRole) newRoleEntity.getDirectoryObject();
      int newScope = newRole.getScope();
      String newDefinition = newRole.getDefinition();

      // look for everyone in the tenant if parent is tenant
      DistinguishedName parentDN = newRoleEntity.getParent().getDistinguishedName();

      DistinguishedName roleDN = newRoleEntity.getDistinguishedName();

      DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(roleDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(roleDN);

      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);
      searchContext.append(parentDN);

      // build search filter (scope not considered)
      StringBuffer filterBuffer = new StringBuffer("(&");

      // exclude the current role DN from the search to discount previous role membership
      filterBuffer.append("(!");
      filterBuffer.append("(erroles=");
      filterBuffer.append(roleDN.toString());
      filterBuffer.append("))");

      // append the dynamic role search filter
      filterBuffer.append(newDefinition);
      filterBuffer.append(")");

      // With role DN cn=R and definition (title=mgr) this gives (&(!(erroles=cn=R))(title=mgr)).
      // Persons already holding the role are left out. The definition is appended as is, so it
      // must itself be a complete parenthesized filter.
      String filter = filterBuffer.toString();

      SearchParameters params = new SearchParameters();

      // raw search
      params.setRawSearch(true);
      params.setLazySearch(true);

      // set attributes to return
      ArrayList attributeList = new ArrayList();
      attributeList.add("erglobalid");
      attributeList.add("objectclass");
      params.setAttributes(attributeList);

      // set scope
      if (newScope == 1) {
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
      }
      else {
        params.setScope(SearchParameters.SUBTREE_SCOPE);
      }

      if (trace.isLoggable(Level.DEBUG_MID)) {
        trace.text(Level.DEBUG_MID, this, "calculateAddSet", "searchContext " + searchContext);
        trace.text(Level.DEBUG_MID, this, "calculateAddSet", "filter " + filter);
        trace.text(Level.DEBUG_MID, this, "calculateAddSet", "params " + params);
      }

      PersonSearch personSearch = new PersonSearch();
      people = personSearch.searchByFilter(searchContext, filter, params,
          LDAPSchemaHelper.getObjectClassClientSideFilter(dynamicRoleObjectClasses));

      success = true;
    }
    catch (ModelCommunicationException mce) {
      throw RoleAuthorityException.wrapException(mce);
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      // Same ownership rule: a completed search leaves the result set open for the caller to
      // close.
      if (people != null && !success) {
        people.close();
      }
    }

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.exit(Level.DEBUG_MAX, this, "calculateAddSet", people);
    }

    return people;
  }

  /**
   * Calculates who should be removed from the dynamic role when it has been
   * modified.
   *
   * It is basically looking for persons currently in the old dynamic role who
   * do not qualify under the new definition. It does not consider persons
   * who currently are not in the role, who would have qualified under old
   * definition but do not qualify under the new definition.
   *
   * @param oldRole old dynamic role
   * @param newRoleEntity new dynamic role
   * @return person search result set of persons who should be removed from role
   * @exception RoleAuthorityException indicates a communication exception
   */
  public SearchResults calculateRemoveSet(DynamicRole oldRole, DynamicRoleEntity newRoleEntity)
    throws RoleAuthorityException {

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.entry(Level.DEBUG_MAX, this, "calculateRemoveSet", oldRole, newRoleEntity);
    }

    SearchResults people = null;
    boolean success = false;

    try {

      DynamicRole newRole = (DynamicRole) newRoleEntity.getDirectoryObject();
      int newScope = newRole.getScope();
      String newDefinition = newRole.getDefinition();

      DistinguishedName parentDN = newRoleEntity.getParent().getDistinguishedName();

      DistinguishedName roleDN = newRoleEntity.getDistinguishedName();

       DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(roleDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(roleDN);

      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);
      searchContext.append(parentDN);

      // now, build filter to search in: WHERE PERSON HAS THE ROLE, BUT
      // DOESN'T MEET THE CRITERIA
      String filter = "";

      if (newScope == 1) {

        // do a one-level search where the person has the role, but
        // isn't under the correct parent
        StringBuffer filterBuffer = new StringBuffer("(&");
        filterBuffer.append(
            "(erroles=");
        filterBuffer.append(roleDN.toString());
        filterBuffer.append(")");

        // person doesn't meet the criteria or is not directly under the parent
        filterBuffer.append("(|");

        // check all person pertinent attributes
        filterBuffer.append(
            "(!" + newDefinition + ")");

        // exclude the parent dn from the search to discount one level members
        filterBuffer.append("(!(");
        filterBuffer.append("erparent");
        filterBuffer.append("=");
        // searchContext.last() is the parentDN appended last above. With role DN cn=R and
        // definition (title=mgr) the result is (&(erroles=cn=R)(|(!(title=mgr))(!(erparent=<parent
        // DN>)))), i.e. holders of the role who fail the definition or sit outside the parent.
        filterBuffer.append("" + searchContext.last());
        filterBuffer.append("))");

        filterBuffer.append(")");

        // end filter
        filterBuffer.append(")");

        filter = filterBuffer.toString();
      }
      else {
        // do a subtree search where the person has the role, but
        // doesn't meet the criteria
        StringBuffer filterBuffer = new StringBuffer("(&");

        // must possess the role
        filterBuffer.append(
            "(erroles=");
        filterBuffer.append(roleDN.toString());
        filterBuffer.append(")");

        // person doesn't meet the criteria
        filterBuffer.append(
            "(!" + newDefinition + ")");

        filterBuffer.append(")");

        // With role DN cn=R and definition (title=mgr) this gives (&(erroles=cn=R)(!(title=mgr))).
        filter = filterBuffer.toString();
      }

      SearchParameters params = new SearchParameters();
      // Subtree scope is used even for one-level roles because a current member may sit anywhere
      // below the parent. For those roles the erparent clause picks out members not directly under
      // it.
      params.setScope(SearchParameters.SUBTREE_SCOPE);

      // raw search
      params.setRawSearch(true);
      params.setLazySearch(true);

      // set attributes to return
      ArrayList attributeList = new ArrayList();
      attributeList.add("erglobalid");
      attributeList.add("objectclass");
      params.setAttributes(attributeList);

      if (trace.isLoggable(Level.DEBUG_MID)) {
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "searchContext " + searchContext);
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "filter " + filter);
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "params " + params);
      }

      PersonSearch personSearch = new PersonSearch();
      people = personSearch.searchByFilter(searchContext, filter, params,
          LDAPSchemaHelper.getObjectClassClientSideFilter(dynamicRoleObjectClasses));

      success = true;
    }
    catch (ModelCommunicationException mce) {
      throw RoleAuthorityException.wrapException(mce);
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      // Same ownership rule: a completed search leaves the result set open for the caller to
      // close.
      if (people != null && !success) {
        people.close();
      }
    }

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.exit(Level.DEBUG_MAX, this, "calculateRemoveSet", people);
    }

    return people;
  }

  /**
   * Calculates who should be removed from the dynamic role when it has been
   * modified.
   *
   * It is basically looking for persons currently in the old dynamic role who
   * do not qualify under the new definition. It does not consider persons
   * who currently are not in the role, who would have qualified under old
   * definition but do not qualify under the new definition.
   *
   * It considers persons who aren't directly in the parent but belong to a
   * subordinate, when parent of role for people removal in case of org movement
   * operation.
   *
   * @param oldRole old dynamic role
   * @param newRoleEntity new dynamic role
   * @return person search result set of persons who should be removed from role
   * @exception RoleAuthorityException indicates a communication exception
   */
  public SearchResults calculateRemoveSetForOrgMovement(DynamicRole oldRole, DynamicRoleEntity newRoleEntity)
    throws RoleAuthorityException {

    if (trace.isLoggable(Level.DEBUG_MAX)) {
      trace.entry(Level.DEBUG_MAX, this, "calculateRemoveSetForOrgMovement", oldRole, newRoleEntity);
    }

    SearchResults people = null;
    boolean success = false;

    try {

      DynamicRole newRole = (DynamicRole) newRoleEntity.getDirectoryObject();
      int newScope = newRole.getScope();
      newRole.getDefinition();

      String oldRoleDN = oldRole.getDistinguishedName().toString();

      DistinguishedName parentDN = newRoleEntity.getParent().getDistinguishedName();

      DistinguishedName roleDN = newRoleEntity.getDistinguishedName();

      DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(roleDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(roleDN);

      // Only tenant and organization form the base here, not the role's parent. Members who now
      // sit outside the parent are still reached by the subtree search.
      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);

      // now, build filter to search in: WHERE PERSON HAS THE ROLE, BUT
      // DOESN'T MEET THE CRITERIA
      String filter = "";

      if (newScope == 1) {

        // do a one-level search where the person has the role, but
        // isn't under the correct parent
        StringBuffer filterBuffer = new StringBuffer("(&");
        filterBuffer.append(
            "(erroles=");
        filterBuffer.append(roleDN.toString());
        filterBuffer.append(")");

        filterBuffer.append("(!(");
        filterBuffer.append("erparent=" + parentDN);
        filterBuffer.append("))");

        // end filter
        filterBuffer.append(")");

        // With role DN cn=R this gives (&(erroles=cn=R)(!(erparent=<parent DN>))).
        filter = filterBuffer.toString();
      }
      else {

        OrganizationalContainerSearch search = new OrganizationalContainerSearch();

        OrganizationalContainerEntity orgCont = search.lookup(parentDN);

        // all containers below the role's parent
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // An empty filter with subtree scope returns every container below the role's parent. Each
        // one becomes one erparent term below.
        SearchResults results = search.searchByFilter(orgCont, "", params);

        StringBuffer filterOrgs = new StringBuffer();
        try {
          Collection orgCol = results.toCollection();
          filterOrgs.append("(erparent=");
          filterOrgs.append(parentDN);
          filterOrgs.append(")");
          Iterator iter = orgCol.iterator();

          while (iter.hasNext()) {
            DirectoryObjectEntity dirObj = (DirectoryObjectEntity) iter.next();
            filterOrgs.append("(erparent=");
            filterOrgs.append(dirObj.getDistinguishedName().getAsString());
            filterOrgs.append(")");
          }
        }

        catch (PartialResultsException e) {
          throw RoleAuthorityException.wrapException(e);
        }
        finally {
          results.close();
        }
        // do a subtree search where the person has the role, but
        // is not under any of these containers
        StringBuffer filterBuffer = new StringBuffer("(&");

        filterBuffer.append("(");
        filterBuffer.append("erroles=");
        filterBuffer.append(roleDN.toString());
        filterBuffer.append(")");

        filterBuffer.append("(!(|");
        // With parent P and containers C1 and C2 below it this gives
        // (&(erroles=cn=R)(!(|(erparent=P)(erparent=C1)(erparent=C2)))). It matches holders of the
        // role whose parent is none of these containers.
        filterBuffer.append(filterOrgs);
        filterBuffer.append("))");
        // end filter
        filterBuffer.append(")");

        filter = filterBuffer.toString();
      }

      SearchParameters params = new SearchParameters();
      params.setScope(SearchParameters.SUBTREE_SCOPE);

      // raw search
      params.setRawSearch(true);
      params.setLazySearch(true);

      // set attributes to return
      ArrayList attributeList = new ArrayList();
      attributeList.add("erglobalid");
      attributeList.add("objectclass");
      params.setAttributes(attributeList);

      if (trace.isLoggable(Level.DEBUG_MID)) {
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "searchContext " + searchContext);
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "filter " + filter);
        trace.text(Level.DEBUG_MID, this, "calculateRemoveSet", "params " + params);
      }

      PersonSearch personSearch = new PersonSearch();
      people = personSearch.searchByFilter(searchContext, filter, params, LDAPSchemaHelper.getObjectClassClientSideFilter(dynamicRoleObjectClasses));

      success = true;
    }
    catch (ModelCommunicationException mce) {
      throw RoleAuthorityException.wrapException(mce);
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      if (people != null && !success) {
        people.close();
      }
    }

    return people;
  }

  /**
   * Calculate the members of a dynamic role.
   *
   * @param roleEntity role
   * @exception ModelCommunicationException general LDAP error
   * @exception RoleAuthorityException authority error
   */
  public Collection identifyRoleMembers(DynamicRoleEntity roleEntity)
    throws ModelCommunicationException, RoleAuthorityException {

    SearchResults people = null;

    try {

      Collection roleMembers = new ArrayList();

      DynamicRole role = (DynamicRole) roleEntity.getDirectoryObject();
      int scope = role.getScope();
      String filter = role.getDefinition();

      // look for everyone in the tenant if parent is tenant
      PersonSearch perSearch = new PersonSearch();

      DistinguishedName parentDN = roleEntity.getParent().getDistinguishedName();

      DistinguishedName roleDN = roleEntity.getDistinguishedName();

     DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(roleDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(roleDN);

      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);
      searchContext.append(parentDN);

      SearchParameters params = new SearchParameters();

      // all people who match filter in scope will be members
      if (scope == 1) {
        //one level search, only consider people in parent dn
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        // Unlike the calculate methods, this search has no client-side object-class filter and no
        // attribute restriction. The results are copied into a collection before the finally block
        // closes them.
        people = perSearch.searchByFilter(searchContext, filter, params);

        roleMembers.addAll(people.toCollection());
      }
      else {
        // subtree search
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        people = perSearch.searchByFilter(searchContext, filter, params);
        roleMembers.addAll(people.toCollection());
      }
      return roleMembers;
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
    catch (PartialResultsException pe) {
       throw RoleAuthorityException.wrapException(pe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      if (people != null)
        people.close();
    }
  }

  /**
   * Calculate the current members of a dynamic role contrasted with the
   * Calculated members by the definition of the role.  Any discrepancies are
   * returned in a collection of RoleMembershipChanges. These represent
   * membership which should be added and removed.
   *
   * @param roleEntity role
   * @return Collection - collection of RoleMembershipChanges.
   * @exception RoleAuthorityException authority error
   */
  public Collection calculateRoleMembershipChanges(DynamicRoleEntity roleEntity)
    throws ModelCommunicationException, RoleAuthorityException {

    Collection roleMemberChanges = new Vector();
    // Old and new members are matched by DN. Vector.contains is a linear scan, so cost grows with
    // the product of the old and new member counts. Change code 1 marks a removal and 0 an
    // addition.
    Collection newPersons = identifyRoleMembers(roleEntity);
    Collection oldPersons = getPersonByRole(roleEntity);
    Collection newDNs = getDNs(newPersons);
    Collection oldDNs = getDNs(oldPersons);

    Iterator it = oldPersons.iterator();
    while (it.hasNext()) {
      PersonEntity entity = (PersonEntity) it.next();
      DistinguishedName dn = entity.getDistinguishedName();
      if (!newDNs.contains(dn)) {
        //removed
        roleMemberChanges.add(new RoleMembershipChange(entity, 1));
      }
    }
    it = newPersons.iterator();
    while (it.hasNext()) {
      PersonEntity entity = (PersonEntity) it.next();
      DistinguishedName dn = entity.getDistinguishedName();
      if (!oldDNs.contains(dn)) {
        //added
        roleMemberChanges.add(new RoleMembershipChange(entity, 0));
      }
    }
    return roleMemberChanges;
  }

  /**
   * Calculate the current dynamic roles of the Person.
   *
   * @param personEntity entity of the Person
   * @exception ModelCommunicationException indicates a communication exception
   * @exception RoleAuthorityException authority error
   * @return Collection of RoleEntity - roles; RoleError - error(s)
   *
   */
  public Collection identifyPersonMemberships(PersonEntity personEntity)
      throws ModelCommunicationException, RoleAuthorityException {
    Collection errors = new Vector();
    Collection roles = getRoleByPerson(personEntity, errors);
    // Errors are appended after the roles, so the collection mixes RoleEntity and RoleError and
    // callers must check each element's type.
    if (!errors.isEmpty()) {
      roles.addAll(errors);
    }
    return roles;
  }

  /**
   * Calculate the current dynamic roles of a person contrasted with the
   * dynamic roles the person qualifies for by their definitions.  Any
   * discrepancies are returned in a collection of PersonMembershipChanges.
   * These represent role memberships which should be added and removed.
   *
   * @param personEntity the updated person entity for calculation
   * @exception RoleAuthorityException authority error
   * @return Collection of PersonMembershipChange - changes needed in membership;
   *         RoleError - error(s)
   *
   */
  public Collection calculatePersonMembershipChanges(PersonEntity personEntity)
      throws ModelCommunicationException, RoleAuthorityException {
    try {
      Collection errors = new Vector();
      Collection newRoles = getRoleByPerson(personEntity, errors);
      Collection personMembershipChanges = new Vector();
      // Only dynamic roles the person already holds are compared, so static roles are never
      // proposed for removal.
      Collection oldRoles = this.getDynamicRoles(personEntity.getRoles());
      Collection newDNs = getDNs(newRoles);
      Collection oldDNs = getDNs(oldRoles);

      //delete old roles
      Iterator it = oldRoles.iterator();
      while (it.hasNext()) {
        DynamicRoleEntity entity = (DynamicRoleEntity) it.next();
        DistinguishedName dn = entity.getDistinguishedName();
        if (!newDNs.contains(dn)) {
          personMembershipChanges.add(new PersonMembershipChange(entity, 1));
        }
      }

      //add new roles
      it = newRoles.iterator();
      while (it.hasNext()) {
        DynamicRoleEntity entity = (DynamicRoleEntity) it.next();
        DistinguishedName dn = entity.getDistinguishedName();
        if (!oldDNs.contains(dn)) {
          personMembershipChanges.add(new PersonMembershipChange(entity, 0));
        }
      }

      // Errors are appended after the changes, so the collection mixes PersonMembershipChange and
      // RoleError and callers must check each element's type.
      if (!errors.isEmpty()) {
        personMembershipChanges.addAll(errors);
      }
      return personMembershipChanges;
    }
    catch (ModelIntegrityException nef) {
      throw RoleAuthorityException.wrapException(nef);
    }
  }

  /**
   * Method to get all of the dynamic roles that a person qualifies for.
   * Method does not return non-dynamic roles.
   *
   * @param personEntity entity
   * @param errors collects a RoleError for each role that could not be evaluated
   * @return Collection dynamic roles
   */
  private Collection getRoleByPerson(PersonEntity personEntity, Collection errors)
       throws ModelCommunicationException, RoleAuthorityException {

    SearchResults roles = null;
    try {
      DistinguishedName personDN = personEntity.getDistinguishedName();
      DistinguishedName parentDN = null;
      Collection newMembers = new Vector();
      //need to search all the way to the tenant
      DirectoryObjectEntity parentEntity = personEntity.getParent();
      parentDN = parentEntity.getDistinguishedName();

     DITLayout layout = DITLayoutManager.getInstance().getLayout();
      DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(personDN);
      DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(personDN);

      CompoundDN searchContext = new CompoundDN(tenantDN);
      searchContext.append(orgDN);
      searchContext.append(parentDN);
      SearchParameters params = new SearchParameters();

      params.setScope(SearchParameters.ONELEVEL_SCOPE);

      DynamicRoleSearch roleSearch = new DynamicRoleSearch();
      boolean first = true;
      //loop until the search base is the same as the tenant
      //the person's own container matches any scope,
      //ancestor containers only match roles with subtree scope.
      while (parentDN != null) {
         // The walk stops before the tenant itself is searched, so roles held directly by the
         // tenant entry are not evaluated here. Each pass moves one container up toward the
         // tenant.
         if(parentDN.equals(tenantDN))
            break;

          // Index 2 is the parent slot that was appended after the tenant and organization. Each
          // pass therefore searches one level directly under the current ancestor container,
          // starting with the person's own container.
          searchContext.replace(2,parentDN);
          // This filter matches any role entry that has an erscope value.
          String scopeFilter = "(erscope=*)";

          roles = roleSearch.searchByFilter(searchContext, scopeFilter, params);

          SearchResultsIterator it = roles.iterator();

          while (it.hasNext()) {
            DynamicRoleEntity roleEntity = (DynamicRoleEntity) it.next();
            DynamicRole dynRole = (DynamicRole) roleEntity.getDirectoryObject();
            DistinguishedName roleDN = roleEntity.getDistinguishedName();
            try {
              // In the person's own container a role matches whatever its scope. In ancestor
              // containers only subtree roles (scope 2) can reach the person, so
              // equalsSubtreeScope is used there.
              if(first) {
                //first time through need to match ignoring scope
                if(equalsIgnoreScope(personEntity, dynRole)) {
                  newMembers.add(roleEntity);
                }
              }
              else {
                if (equalsSubtreeScope(personEntity, dynRole)) {
                  newMembers.add(roleEntity);
                }
              }
            }
            catch (RoleAuthorityException rex) {
              // A failure on one role is recorded as a RoleError and the loop goes on. One bad
              // definition does not stop the other roles from being evaluated.
              errors.add(new RoleError(roleDN, rex));
            }
          }
          // Each pass's results are closed before moving up. The finally block also closes the
          // last set if an exception leaves the loop.
          roles.close();
          first = false;
          parentEntity = parentEntity.getParent();
          parentDN = parentEntity.getDistinguishedName();
      }
      return newMembers;
    }
    catch (ObjectNotFoundException nfe) {
      throw RoleAuthorityException.wrapException(nfe);
    }
    catch (PartialResultsException pe) {
       throw RoleAuthorityException.wrapException(pe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      if (roles != null)
        roles.close();
    }
  }

  /**
   * Method to determine whether person match a Dynamic Role ignoring scope
   * attribute.
   *
   * @param perEntity person
   * @param dynRole dynamic role
   * @return boolean match
   */
  private boolean equalsIgnoreScope(PersonEntity perEntity, DynamicRole dynRole)
                    throws ModelCommunicationException, ModelIntegrityException, RoleAuthorityException {
    String def = "";
    try {
      def = dynRole.getDefinition();
      return perEntity.isComparableTo(def);
    }
    catch (ObjectNotFoundException nef) {
      // Only the plain not-found message id becomes a RoleAuthorityException, which
      // getRoleByPerson records per role. Any other id becomes a ModelIntegrityException, which
      // ends the whole person evaluation.
      if (nef.getMessageId().equals("com.ibm.itim.dataservices.OBJECT_NOT_FOUND"))
        throw RoleAuthorityException.wrapException(nef);
       else throw new ModelIntegrityException(nef.getMessage());
    }
  }

  /**
   * Method to determine whether person matches a Dynamic Role that has
   * subtree scope.
   *
   * @param perEntity person
   * @param dynRole dynamic role
   * @return boolean - whether person matches role
   */
  private boolean equalsSubtreeScope(PersonEntity perEntity, DynamicRole dynRole)
                    throws ModelCommunicationException, RoleAuthorityException, ModelIntegrityException {
    String def = "";
    try {
      def = dynRole.getDefinition();
      int scope = dynRole.getScope();
      // Scope 2 is subtree. Any other scope returns false without evaluating the definition, since
      // this check is only made for containers above the person's own.
      if (scope == 2) {
        return perEntity.isComparableTo(def);
      }
      else {
        return false;
      }
    }
    catch (ObjectNotFoundException nef) {
      if (nef.getMessageId().equals("com.ibm.itim.dataservices.OBJECT_NOT_FOUND"))
        throw RoleAuthorityException.wrapException(nef);
       else throw new ModelIntegrityException(nef.getMessage());
    }
  }

  /**
   * Method to get all of the dynamic roles that a person is in.
   * Method does not return non-dynamic roles.
   *
   * @param roleEntities person's roles
   * @return Collection dynamic roles
   */
  private Collection getDynamicRoles(Collection roleEntities) {
    // Input order is kept and every entry that is not a DynamicRoleEntity is dropped. An empty
    // input gives an empty Vector.
    Collection v = new Vector(roleEntities.size());
    Iterator it = roleEntities.iterator();
    while (it.hasNext()) {
      DirectoryObjectEntity dirEnt = (DirectoryObjectEntity) it.next();
      if (dirEnt instanceof DynamicRoleEntity) {
        v.add(dirEnt);
      }
    }
    return v;
  }

  /**
   * Calculate the people who are members of a role.
   * Method returns only members, does not resolve any groups
   *
   * @param roleEntity role entity
   * @return Collection of Person
   * @exception ModelCommunicationException indicates a communication exception
   * @exception RoleAuthorityException authority error
   */
  private Collection getPersonByRole(RoleEntity roleEntity) throws ModelCommunicationException, RoleAuthorityException {
    SearchResults results = null;

    try {
      roleEntity.getDirectoryObject().getTenantDN();
      roleEntity.getOrganization().getDistinguishedName();
      roleEntity.getParent().getDistinguishedName();
      DistinguishedName roleDN = roleEntity.getDistinguishedName();

      SearchParameters params = new SearchParameters();

      PersonSearch perSearch = new PersonSearch();
      results = perSearch.searchByRole(roleDN, params);

      // The results are copied into a collection before the finally block closes them, so the
      // returned collection stays readable.
      return results.toCollection();
    }
    catch (ObjectNotFoundException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    catch (PartialResultsException pe) {
       throw RoleAuthorityException.wrapException(pe);
    }
     catch (ModelIntegrityException nfe) {
       throw RoleAuthorityException.wrapException(nfe);
    }
    finally {
      if (results != null)
         results.close();
    }
  }

  /**
   * Method get the DistinguishedNames for a collection of DirectoryObjectEntities
   * @param entities Collection of DirectoryObjectEntity
   * @return Collection of DistinguishedName
   */
  private Collection getDNs(Collection entities) {
    // Input order is kept and duplicate DNs are not removed.
    Collection rtnCol = new Vector(entities.size());
    Iterator it = entities.iterator();
    while (it.hasNext()) {
      DirectoryObjectEntity entity = (DirectoryObjectEntity) it.next();
      rtnCol.add(entity.getDistinguishedName());
    }
    return rtnCol;
  }

}/*RoleAuthority*/
