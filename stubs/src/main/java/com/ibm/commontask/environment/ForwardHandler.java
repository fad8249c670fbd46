// Stands in for the common-task environment's base of the page forwarders (the console's forward
// handlers extend it); the forwarders here do their work themselves.
package com.ibm.commontask.environment;

public abstract class ForwardHandler {
}
