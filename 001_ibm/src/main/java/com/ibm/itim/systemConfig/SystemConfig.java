/*
 * Runs the system configuration tool in one Swing frame. main checks that the data folder exists
 * and merges the XML templates, then builds the frame on the event thread. The constructor fills
 * the panels from one SystemConfigProperty and clears the static modified flag. Apply runs each
 * panel's check, copies the panel values into the settings, saves them and clears
 * PropertiesManager. Close asks about saving only while that flag is set.
 */
package com.ibm.itim.systemConfig;

import com.ibm.itim.common.properties.PropertiesManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The system configuration tool: the database, database setup and security panels in tabs of one
 * frame. Apply checks the database and security panels and writes their changes into the settings
 * files of the data folder (ENROLE_HOME/data or ITIM_DATA). At start, XML templates in the data
 * folder are merged (SystemConfigXML). Run with -DENROLE_HOME=... ; -Dupgrade=true for an upgrade.
 */
public class SystemConfig {

    /**
     * Static, so the whole process shares one flag, set through setPropertyModified and read by
     * close.
     */
    private static boolean propertyModified;

    private final JFrame frame = new JFrame("SystemConfig");
    private final boolean upgrade;
    /**
     * Built from the data folder before the constructor body runs; the security panel and the
     * DBConfig of the setup tab get this same instance.
     */
    private final SystemConfigProperty properties = new SystemConfigProperty(getSapphireDataDir());
    private final JTabbedPane tabs = new JTabbedPane();
    private final JPanelDatabaseConfig databasePanel;
    private final JPanelSecurity securityPanel;

    public SystemConfig(boolean upgrade) {
        this.upgrade = upgrade;
        databasePanel = new JPanelDatabaseConfig(this);
        securityPanel = new JPanelSecurity(frame, properties);
        tabs.addTab(Config.getLabel("SystemConfigDatabase"), databasePanel);
        tabs.addTab(Config.getLabel("SystemConfigRdbms"), new JPanelRdbmsConfig(new DBConfig(frame, properties, upgrade)));
        tabs.addTab(Config.getLabel("SystemConfigSecurity"), securityPanel);
        // The flag is reset after these calls, so anything marked as changed while the panels load
        // is cleared.
        databasePanel.setUiDefaultData(properties);
        securityPanel.setUiDefaultData(properties);
        setPropertyModified(false);

        JButton apply = new JButton(Config.getLabel("SystemConfigApply"));
        apply.addActionListener((ActionEvent e) -> apply());
        JButton close = new JButton(Config.getLabel("SystemConfigClose"));
        close.addActionListener((ActionEvent e) -> close());
        JPanel buttons = new JPanel();
        buttons.add(apply);
        buttons.add(close);
        frame.getContentPane().add(tabs, BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        // The title-bar close goes through close(), so unsaved changes get the same prompt as the
        // Close button.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        frame.pack();
        frame.setLocation(SystemConfigUIUtil.getCenterPointOnScreen(frame));
    }

    /** Checks the panels and writes what they changed; false when a check failed. */
    boolean apply() {
        // The second check runs only when the first passes. The indexes 0 and 2 match the tab
        // positions of the database and security panels.
        if (!databasePanel.validateEntries(properties, tabs, 0) || !securityPanel.validateEntries(properties, tabs, 2)) {
            return false;
        }
        // Called before getUiData copies the fields in, so the settings still hold their previous
        // values here.
        securityPanel.checkEjbUserChanged(properties);
        databasePanel.getUiData(properties);
        securityPanel.getUiData(properties);
        properties.save();
        PropertiesManager.clear();
        // Reached only after a save; a failed check returns earlier, so the changes stay marked
        // unsaved.
        setPropertyModified(false);
        return true;
    }

    /** Ends the tool, asking first whether to write unsaved changes. */
    void close() {
        if (propertyModified) {
            int choice = SystemConfigUIUtil.showYesNoCancelConfirmMsgDialog(frame,
                    Config.getMessage("SystemConfig.SAVE_CHANGES"), Config.getLabel("MESSAGE_TITLE"), Locale.getDefault());
            // Cancel or dismissing the prompt keeps the tool open, and Yes with a failed apply
            // does too; No falls through and closes without saving.
            if (choice == javax.swing.JOptionPane.CANCEL_OPTION || choice == javax.swing.JOptionPane.CLOSED_OPTION
                    || (choice == javax.swing.JOptionPane.YES_OPTION && !apply())) {
                return;
            }
        }
        // Only disposes the frame; unlike DBConfig.goToExit, this calls no System.exit.
        frame.dispose();
    }

    public JFrame getFrame() {
        return frame;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public static void setPropertyModified(boolean modified) {
        propertyModified = modified;
    }

    /** The data folder that holds the settings files. */
    public static String getSapphireDataDir() {
        return PropertiesManager.gInstance().findDataDir();
    }

    public static boolean isCluster() {
        // Boolean.getBoolean is true only when the system property is the text "true", ignoring
        // case, as in -DIS_CLUSTER=true.
        return Boolean.getBoolean("IS_CLUSTER");
    }

    public static boolean isCM() {
        return Boolean.getBoolean("IS_CM");
    }

    public static boolean isDM() {
        return Boolean.getBoolean("IS_DM");
    }

    public static void main(String[] args) {
        String dataDir = getSapphireDataDir();
        // A null or non-folder result is a usage error with exit code 1.
        if (dataDir == null || !new File(dataDir).isDirectory()) {
            System.err.println("Usage: java -DENROLE_HOME=<installation folder> " + SystemConfig.class.getName());
            System.exit(1);
        }
        try {
            new SystemConfigXML(Config.getItimHome());
        } catch (Exception e) {
            // A failed merge is reported but the tool still starts.
            System.err.println("XML templates not merged: " + e);
        }
        // -Dupgrade=true makes an upgrade run.
        SwingUtilities.invokeLater(() -> new SystemConfig(Boolean.getBoolean("upgrade")).getFrame().setVisible(true));
    }
}
