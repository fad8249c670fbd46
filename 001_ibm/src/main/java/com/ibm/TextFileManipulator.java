package com.ibm;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads, edits and writes whole text files for the installer actions. A read or write failure is
 * printed, and a failed read gives an empty string.
 */
public class TextFileManipulator
{
	public static String readDataFileIntoString(String path)
	{
		try {
			return new String(Files.readAllBytes(Paths.get(path)), Charset.defaultCharset());
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Replaces every occurrence of target by replacement, ignoring letter case when asked. */
	public static String replace(String data, String target, String replacement, boolean ignoreCase)
	{
		Pattern p = Pattern.compile(Pattern.quote(target), ignoreCase ? Pattern.CASE_INSENSITIVE : 0);
		return p.matcher(data).replaceAll(Matcher.quoteReplacement(replacement));
	}

	public static void write(String path, String data)
	{
		try {
			Files.write(Paths.get(path), data.getBytes(Charset.defaultCharset()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
