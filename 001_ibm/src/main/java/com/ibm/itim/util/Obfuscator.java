package com.ibm.itim.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Hides a settings file that the program writes (for example the file that holds the keystore
 * password) from a casual reader, and brings it back to plain text before it is read or updated.
 * An obfuscated file is the line MARKER followed by the Base64 form of the plain file.
 */
public class Obfuscator {

	private static final String MARKER = "#obfuscated-base64";

	private static final Obfuscator instance = new Obfuscator();

	public static Obfuscator getInstance() {
		return instance;
	}

	/** Rewrites a plain file in obfuscated form; a missing or already obfuscated file stays. */
	public synchronized void obfuscate(String path) throws IOException {
		File f = new File(path);
		if (!f.isFile() || isObfuscated(f)) {
			return;
		}
		byte[] plain = Files.readAllBytes(f.toPath());
		String text = MARKER + System.lineSeparator() + Base64.getMimeEncoder().encodeToString(plain)
				+ System.lineSeparator();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Rewrites an obfuscated file in plain form; a missing or plain file stays. */
	public synchronized void deObfuscate(String path) throws IOException {
		File f = new File(path);
		if (!f.isFile() || !isObfuscated(f)) {
			return;
		}
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
		Files.write(f.toPath(), Base64.getMimeDecoder().decode(text.substring(MARKER.length()).trim()));
	}

	private static boolean isObfuscated(File f) throws IOException {
		byte[] b = Files.readAllBytes(f.toPath());
		return new String(b, StandardCharsets.ISO_8859_1).startsWith(MARKER);
	}
}
