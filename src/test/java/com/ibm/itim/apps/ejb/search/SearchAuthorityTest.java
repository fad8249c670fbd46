/*
 * Checks that the search bean runs its searches through the strategy class that
 * enrole.search.strategy names in a temporary enRole.properties. The test points ITIM_DATA at that
 * folder, clears the cached settings and starts the stores. For each request it then looks up the
 * bean's home through EJBFactory and searches as the signed admin. The first global search must
 * pass through CountingSearch exactly once; later searches by category and globally check the
 * names given to people, services, groups and ou containers. The finally block stops the stores
 * and undoes the property and the settings, so that later tests read their own.
 */
package com.ibm.itim.apps.ejb.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.EJBFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The search bean runs a global search, and one of people, with the strategy that enrole.search.strategy names. */
class SearchAuthorityTest {

	/** A strategy that counts the searches it runs. */
	public static class CountingSearch extends EnumeratedSearch {
		private static final long serialVersionUID = 1L;
		/**
		 * Static because the bean builds its own strategy instance from the class name, so the
		 * test holds no instance to read; it is never reset, so it counts every search in this
		 * JVM.
		 */
		static int searches;

		/**
		 * Counts first, then delegates, so the results are those of the inherited search.
		 */
		public void search(DistinguishedName userDN, SearchRequest searchRequest) throws com.ibm.itim.apps.ApplicationException {
			searches++;
			super.search(userDN, searchRequest);
		}
	}

	@Test
	void settingChoosesTheStrategy() throws Exception {
		Path data = Files.createTempDirectory("itim").resolve("data");
		Files.createDirectories(data);
		Files.writeString(data.resolve("enRole.properties"), "enrole.search.strategy=" + CountingSearch.class.getName() + "\n");
		System.setProperty("ITIM_DATA", data.toString());
		// Clearing after the property is set makes the next settings read use this data folder.
		PropertiesManager.clear();
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			Map<String, Object> who = new HashMap<String, Object>();
			// The map to be signed carries only the user's DN, under user_dn.
			who.put("user_dn", new DistinguishedName("eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com"));
			AuthenticationObject auth = new PlatformSigner().sign(who);
			SearchRequest request = new SearchRequest("global", new CompoundDN(new DistinguishedName("ou=org,dc=com")),
					"(objectclass=erSystemUser)", SearchParameters.SUBTREE_SCOPE);
			// A fresh bean is created from the home for every request.
			Collection found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, request);
			// Exactly one call, because only the first global search has run at this point.
			assertEquals(1, CountingSearch.searches);
			// The message argument prints the whole result when no entry's DN starts with the
			// admin's naming value.
			assertTrue(found.stream().anyMatch(e -> ((DirectoryObject) e).getDistinguishedName().getAsString()
					.startsWith("eruid=admin,")), String.valueOf(found));
			// a category's search object (people: PersonSearch) fetches through the strategy too
			found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, new SearchRequest("Person", new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(uid=admin)",
							SearchParameters.SUBTREE_SCOPE));
			// The uid filter matches a single person, whose name must be the display name.
			assertEquals(1, found.size(), String.valueOf(found));
			assertEquals("System Administrator", ((DirectoryObject) found.iterator().next()).getName());
			// every category's search object declares fetch (services only), and a global search over
			// ou containers (no profile) names each by its naming value
			com.ibm.itim.dataservices.model.ProfileLocator.create();
			found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, new SearchRequest("Service", new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(objectclass=*)",
							SearchParameters.SUBTREE_SCOPE));
			// Exactly one service lies under the org subtree, and its name must be the expected
			// one.
			assertEquals(1, found.size(), String.valueOf(found));
			assertEquals("ITIM Service", ((DirectoryObject) found.iterator().next()).getName());
			// the system role Administrators is a group, named by its errolename
			found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, new SearchRequest("Group", new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(objectclass=erSystemRole)",
							SearchParameters.SUBTREE_SCOPE));
			assertEquals("Administrators", ((DirectoryObject) found.iterator().next()).getName(), String.valueOf(found));
			// and the global search names it so too (its profile, ManualGroup's, names a group by ergroupname)
			found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, new SearchRequest("global", new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(objectclass=erSystemRole)",
							SearchParameters.SUBTREE_SCOPE));
			Object role = found.iterator().next();
			// A global search may hand back either an entity wrapping a directory object or the
			// directory object itself, so both forms are unwrapped before the name is read.
			assertEquals("Administrators", (role instanceof DirectoryObjectEntity ? ((DirectoryObjectEntity) role).getDirectoryObject() : (DirectoryObject) role).getName());
			found = ((SearchAuthorityHome) EJBFactory.getHome("enroleejb.SearchAuthorityHome", SearchAuthorityHome.class)).create()
					.search(auth, new SearchRequest("global", new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(ou=people)",
							SearchParameters.SUBTREE_SCOPE));
			Object ou = found.iterator().next();
			// The container has no profile, so its name must be its ou value.
			assertEquals("people", (ou instanceof DirectoryObjectEntity ? ((DirectoryObjectEntity) ou).getDirectoryObject() : (DirectoryObject) ou).getName());
		} finally {
			// Runs even when an assertion fails, so the stores never stay up and ITIM_DATA never
			// stays set for later tests.
			stores.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}
}
