/*
 * Creates a list through the list adapter session bean, makes a directory group the holder of one
 * of its roles, and reads the list's size and modification time back. The JNDI factory, an
 * in-memory H2 data source bound under the bean's data source name and the current user are all
 * set before the home is looked up, because the bean reaches them when it is created and used.
 * Each step is checked against the list repository that ListProjectUtility returns, not only
 * against what the bean answers.
 */
package com.ibm.workplace.listadapter.service;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.itim.util.EJBFactory;
import com.ibm.wkplc.listadapter.ListProjectUtility;
import com.ibm.workplace.interfaces.value.CreateCriteriaVo;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.interfaces.value.RoleVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;
import javax.naming.InitialContext;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

/** The list adapter session bean, deployed with the others, through its generated home and remote wrappers. */
class ListAdapterServiceTest {

    @Test
    void createsAListAddsAMemberAndReadsTheSensors() throws Exception {
        // The initial context factory has to be set before the first InitialContext is built, or
        // the rebind below goes to another naming provider.
        System.setProperty("java.naming.factory.initial", "com.ibm.ws.naming.util.WsnInitCtxFactory");
        JdbcDataSource content = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so tables made by one bean call are still there for the next.
        content.setURL("jdbc:h2:mem:wpcp;MODE=DB2;DB_CLOSE_DELAY=-1");
        new InitialContext().rebind("jdbc/wpcpdfds", content);
        SecurityContext.setUser("alice");

        ListAdapterService lists = ((ListAdapterServiceHome) EJBFactory.getHome(
                "ejb/com/ibm/workplace/listadapter/service/ListAdapterServiceHome", ListAdapterServiceHome.class)).create();

        // One second is taken off so that a modification time stored at a coarser precision than
        // milliseconds still counts as not earlier than the start.
        long before = System.currentTimeMillis() - 1000;
        DomainObjectIdentifierVo list = lists.createDomainObject(new CreateCriteriaVo("team", null));
        assertTrue(ListProjectUtility.getListRepository().listExists(list.getPath()));

        lists.addMembers(list, new MemberRoleVo[] {new MemberRoleVo(
                MemberIdentifierFactory.getInstance("cn=team,o=default", null), new RoleVo[] {new RoleVo("2")})});
        // The role given as the string "2" is read back from the role-group map under the Integer
        // key 2.
        assertEquals("cn=team,o=default", ListProjectUtility.getListRepository().getListRoleGroup(list.getPath()).get(Integer.valueOf(2)));

        SensorValueVo sensors = lists.getSensorValue(list);
        assertTrue(sensors.getSize() > 0);
        assertTrue(sensors.getModified().getTime() >= before);
    }
}
