package com.ibm.itim.ui.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** The states a session wrapper pushes, swaps and pops give back the session's attributes as they were. */
class SessionWrapperTest {

    /** A session over the map; setting null removes the attribute, as a servlet session does. */
    private static HttpSession session(Map<String, Object> attributes) {
        return (HttpSession) Proxy.newProxyInstance(SessionWrapperTest.class.getClassLoader(),
                new Class<?>[] { HttpSession.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getAttribute":
                        return attributes.get(a[0]);
                    case "setAttribute":
                        return a[1] == null ? attributes.remove(a[0]) : attributes.put((String) a[0], a[1]);
                    case "removeAttribute":
                        return attributes.remove(a[0]);
                    default:
                        return null;
                    }
                });
    }

    @Test
    void popAfterASwapRevertsAnAttributeRemovedSinceThePush() {
        SessionWrapper wrapper = new SessionWrapper(session(new HashMap<String, Object>()), "1");
        wrapper.setAttribute("page", "first");
        wrapper.pushState();
        wrapper.removeAttribute("page");
        // the swap brings the saved value back; popping the swapped state removes it again
        wrapper.popAndPushState();
        assertEquals("first", wrapper.getAttribute("page"));
        wrapper.popState();
        assertNull(wrapper.getAttribute("page"));
    }
}
