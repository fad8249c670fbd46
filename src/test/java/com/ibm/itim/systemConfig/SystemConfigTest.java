/*
 * Drives the SystemConfig Swing frame in each test. The test seeds a temporary ENROLE_HOME with
 * the bundled database settings and an enRole.properties, calls main, finds the visible frame
 * titled SystemConfig and works its controls on the event thread. One test edits fields, presses
 * Apply and reloads both files to check what was written. The other types into a field, presses
 * Close and polls for a dialog owned by the frame. Controls are found by type and current text
 * through a depth-first search, so component order decides which match is taken.
 */
package com.ibm.itim.systemConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The system configuration frame opens (under Xvfb) and writes a changed database setting back (the shipped H2 one). */
class SystemConfigTest {

	@TempDir
	Path home;

	/**
	 * Searches the tree depth-first and returns the first component of the type that passes the
	 * predicate, testing a child before its descendants. It returns null when nothing matches, so
	 * a call chained on the result then throws NullPointerException.
	 */
	private static <T extends Component> T find(Container c, Class<T> type, java.util.function.Predicate<T> p) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && p.test(type.cast(child)))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, p);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	@Timeout(60)
	void changedDatabaseSettingIsWrittenBack() throws Exception {
		Path data = Files.createDirectories(home.resolve("data"));
		// the shipped database settings
		try (InputStream in = SystemConfigTest.class.getResourceAsStream("/enRoleDatabase.properties")) {
			Files.copy(in, data.resolve("enRoleDatabase.properties"));
		}
		Files.writeString(data.resolve("enRole.properties"), "enrole.password.database.encrypted=false\n"
				+ "enrole.appServer.ejbuser.principal=rasweb\nenrole.appServer.ejbuser.credentials=password\n");
		// The home is handed over as a system property and stays set until the checks below clear
		// it.
		System.setProperty("ENROLE_HOME", home.toString());

		SystemConfig.main(new String[0]);
		// A one-element array lets the lambda hand the found frame out, since a captured local
		// must be effectively final.
		Frame[] frame = new Frame[1];
		// Everything touching components runs inside invokeAndWait, on the event thread, and the
		// test thread waits until it has finished.
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isVisible() && "SystemConfig".equals(f.getTitle()))
					frame[0] = f;
			JTabbedPane tabs = find(frame[0], JTabbedPane.class, t -> true);
			// The checks on tab count and the Security title guard the searches below against a
			// frame laid out differently.
			assertEquals(3, tabs.getTabCount());
			assertEquals("Security", tabs.getTitleAt(2));
			// The field reading 50 is the pool size that must come back as maxCapacity 60; if
			// several fields read 50, the first in component order is taken.
			find(frame[0], JTextField.class, t -> "50".equals(t.getText())).setText("60");
			// the database password, which the database tab requires
			find(frame[0], javax.swing.JPasswordField.class, t -> true).setText("secret");
			// the EJB user's password and its confirmation, typed on the security tab
			find(frame[0], JTextField.class, t -> "password".equals(t.getText())).setText("n3wpass");
			// The same predicate again: the first field reading 'password' now reads n3wpass, so
			// this call reaches the next one, the confirmation field.
			find(frame[0], JTextField.class, t -> "password".equals(t.getText())).setText("n3wpass");
			// The checks after invokeAndWait rely on Apply having written both files by the time
			// doClick returns.
			find(frame[0], AbstractButton.class, b -> "Apply".equals(b.getText())).doClick();
			frame[0].dispose();
		});

		// Cleared before the assertions so a failing check does not leave it set for other tests.
		System.clearProperty("ENROLE_HOME");
		Properties written = new Properties();
		try (InputStream in = Files.newInputStream(data.resolve("enRoleDatabase.properties"))) {
			written.load(in);
		}
		assertEquals("60", written.getProperty("database.jdbc.connectionPool.maxCapacity"));
		assertEquals("org.h2.Driver", written.getProperty("database.jdbc.driver"));
		// the user is written as the owner too: still the schema that itim_schema.sql makes, so the next start finds its tables
		assertEquals("ITIMUSER", written.getProperty("database.db.owner"));
		// The rewritten file still begins with the '# Settings' header comment.
		assertTrue(Files.readString(data.resolve("enRoleDatabase.properties")).startsWith("# Settings"));
		// Loading into the same Properties adds the enRole keys beside the database keys already
		// read; the key checked next exists only in enRole.properties.
		try (InputStream in = Files.newInputStream(data.resolve("enRole.properties"))) {
			written.load(in);
		}
		assertEquals("n3wpass", written.getProperty("enrole.appServer.ejbuser.credentials"));
	}

	@Test
	@Timeout(60)
	void typedEjbPasswordIsAskedAboutOnClose() throws Exception {
		Path data = Files.createDirectories(home.resolve("data"));
		try (InputStream in = SystemConfigTest.class.getResourceAsStream("/enRoleDatabase.properties")) {
			Files.copy(in, data.resolve("enRoleDatabase.properties"));
		}
		Files.writeString(data.resolve("enRole.properties"),
				"enrole.appServer.ejbuser.principal=rasweb\nenrole.appServer.ejbuser.credentials=password\n");
		System.setProperty("ENROLE_HOME", home.toString());

		SystemConfig.main(new String[0]);
		Frame[] frame = new Frame[1];
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isVisible() && "SystemConfig".equals(f.getTitle()))
					frame[0] = f;
			// a key typed in the EJB user's password field (security tab), then Close
			JTextField ejbPassword = find(frame[0], JTextField.class, t -> "password".equals(t.getText()));
			// The typed character is redispatched to the field as a real keystroke would be, so
			// whatever watches typing sees an edit.
			KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(ejbPassword,
					new KeyEvent(ejbPassword, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
			// Close is queued with invokeLater so that this invokeAndWait can return; the dialog
			// that Close opens is then looked for from the test thread.
			SwingUtilities.invokeLater(() -> find(frame[0], AbstractButton.class, b -> "Close".equals(b.getText())).doClick());
		});
		JDialog[] ask = new JDialog[1];
		// Polls every 100 ms for at most 100 rounds, about ten seconds, for a visible JDialog
		// owned by the frame; the loop stops at the first one found.
		for (int i = 0; i < 100 && ask[0] == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isVisible() && w.getOwner() == frame[0])
					ask[0] = (JDialog) w;
		}
		System.clearProperty("ENROLE_HOME");
		assertNotNull(ask[0], "Close asks whether to save the changes");
		// Answering No dismisses the dialog, so no modal window is left open after the test.
		SwingUtilities.invokeAndWait(() -> find(ask[0], AbstractButton.class, b -> "No".equals(b.getText())).doClick());
	}
}
