// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the signed-in user.
package org.apache.jetspeed.portlet;

public interface User {
    String getID();
}
