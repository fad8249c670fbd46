/*
 * Runs the main methods of AccountLockId and PersonLockId with standard output captured, and
 * checks that each prints the same fixed markers.
 */
package com.ibm.itim.concurrency;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The AccountLockId and PersonLockId mains encode, split and find the global id. */
class LockIdMainsTest {

	/**
	 * Swaps System.out for a buffer, invokes the static main by reflection, and restores the old
	 * stream in finally even if main throws. The cast to Object passes the empty array as the
	 * single argument instead of spreading it as varargs.
	 */
	private static String run(Class<?> main) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Test
	void mainsRun() throws Exception {
		for (Class<?> c : new Class<?>[] {AccountLockId.class, PersonLockId.class}) {
			String out = run(c);
			assertTrue(out.contains("encodedtest:SSBsb3ZlIGphdmE=") && out.contains("equal?true"), out);
			assertTrue(out.contains("globalId=4282652106154476651"), out);
		}
	}
}
