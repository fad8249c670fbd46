// Stands in for the common-task environment's switch between the hosts a console runs in
// (the number of the host: the console servlets set 2, a web container).
package com.ibm.commontask.environment;

public class GenericEnvironment {
    private static int environment;

    public static void setEnvironment(int env) {
        environment = env;
    }
}
