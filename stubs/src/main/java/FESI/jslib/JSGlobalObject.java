// Stands in for FESI (the free EcmaScript interpreter) FESI.jslib.JSGlobalObject: the global
// object of a script interpreter.
package FESI.jslib;

public interface JSGlobalObject extends JSObject {
}
