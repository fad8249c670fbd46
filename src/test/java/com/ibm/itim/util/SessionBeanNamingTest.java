package com.ibm.itim.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.itim.apps.ejb.migration.MigrationStatusManagerHome;
import com.ibm.itim.apps.impl.PlatformContextImpl;
import com.ibm.itim.webclient.util.ITIMPlatformContext;

import javax.naming.Context;

import org.junit.jupiter.api.Test;

/**
 * The beans' homes are deployed and found in the program's name space, where the platform context (EJBCache)
 * looks, whatever naming the host makes the default (a web container's own jndi.properties).
 */
class SessionBeanNamingTest {

	@Test
	void homesAreFoundWhateverTheHostsDefaultNaming() throws Exception {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.example.HostNamingFactory");
		try {
			String name = "wf_ejb.enroleejb.MigrationStatusManagerHome";
			Object home = EJBFactory.getHome(name, MigrationStatusManagerHome.class);
			assertSame(home, ((PlatformContextImpl) ITIMPlatformContext.getInstance()).getEJBCache()
					.getHome(name, MigrationStatusManagerHome.class));
		} finally {
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}
}
