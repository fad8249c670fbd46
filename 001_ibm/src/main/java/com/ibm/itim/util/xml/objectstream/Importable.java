package com.ibm.itim.util.xml.objectstream;

/** Marks a class whose objects may be read back from the XML object stream of an import. */
public interface Importable {
}
