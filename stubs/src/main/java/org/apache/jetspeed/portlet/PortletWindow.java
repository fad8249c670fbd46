// Stand-in for the legacy portlet API (org.apache.jetspeed.portlet): the portlet's window and its states.
package org.apache.jetspeed.portlet;

public interface PortletWindow {
    final class State {
        public static final State NORMAL = new State("normal");
        public static final State MAXIMIZED = new State("maximized");
        public static final State MINIMIZED = new State("minimized");
        private final String name;

        private State(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
