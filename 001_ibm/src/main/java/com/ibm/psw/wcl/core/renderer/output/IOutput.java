package com.ibm.psw.wcl.core.renderer.output;

import java.io.IOException;
import java.io.Writer;

/** What a renderer produced: it takes in the output of children and is written as markup. */
public interface IOutput
{
	/** Takes the other output into this one (its head parts into the head, its content into the content). */
	public void mergeOutput(IOutput output);

	public void write(Writer writer) throws IOException;
}
