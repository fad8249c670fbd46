// Stands in for the IBM JavaScript engine's execution context (com.ibm.jscript.engine.IExecutionContext).
package com.ibm.jscript.engine;

public interface IExecutionContext {
}
