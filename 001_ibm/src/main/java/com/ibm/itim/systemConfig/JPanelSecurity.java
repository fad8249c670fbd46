/*
 * Builds a Swing panel for editing the app-server system and EJB user names and passwords, plus
 * one checkbox that turns password encryption on or off. The values come from, and go back to, the
 * "enRole.properties" entries of a SystemConfigProperty. The owner calls setUiDefaultData to fill
 * the fields, validateEntries to check them, and getUiData to write them back.
 * getSystemUserPassword and getEjbUserPassword decrypt stored credentials or fall back to
 * defaults. appServerType is read once in the constructor and steers layout, validation, defaults
 * and whether a changed password is first pushed to the app server through changePwd.
 */
package com.ibm.itim.systemConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JPanelSecurity extends JPanel {
	private static final long serialVersionUID = 2767760756301597643L;

	// Constants
	private static final String DEFAULT_SYSTEM_USER = "system";
	/**
	 * Default credentials are returned only when the stored credential is missing or empty and the
	 * type is WEBLOGIC. changePwd also compares the user name against DEFAULT_SYSTEM_USER to
	 * decide whether to rewrite password.ini.
	 */
	private static final String DEFAULT_SYSTEM_USER_CREDENTIAL = "enrole";
	private static final String DEFAULT_EJB_USER = "rasweb";
	private static final String DEFAULT_EJB_USER_CREDENTIAL = "password";
	/**
	 * Property keys inside "enRole.properties". The credential values are stored encrypted
	 * whenever the encryption checkbox was selected at save time.
	 */
	private static final String SYSTEM_USER_CREDENTIALS = "enrole.appServer.systemUser.credentials";
	private static final String EJB_USER_CREDENTIALS = "enrole.appServer.ejbuser.credentials";
	private static final String SYSTEM_USER_PRINCIPAL = "enrole.appServer.systemUser";
	private static final String EJB_USER_PRINCIPAL = "enrole.appServer.ejbuser.principal";
	/**
	 * getUiData writes the same value from the single checkbox to all three flags. Only the
	 * app-server flag decides whether stored credentials are decrypted when read back.
	 */
	private static final String DATABASE_PASSWORD_ENCRYPTED_FLAG = "enrole.password.database.encrypted";
	private static final String LDAP_PASSWORD_ENCRYPTED_FLAG = "enrole.password.ldap.encrypted";
	private static final String APPSERVER_USER_PASSWORD_ENCRYPTED_FLAG = "enrole.password.appServer.encrypted";

	private static final String COLON = ":";
	/**
	 * Label keys resolved through Config.getLabel. validateEntries also passes the resolved text
	 * as arguments to its error messages.
	 */
	private static final String SYSTEM_USER = "SystemConfigSecSystemUser";
	private static final String SYSTEM_USER_PASSWORD = "SystemConfigSecSystemUserPassword";
	private static final String CONFIRM_SYSTEM_USER_PASSWORD = "SystemConfigSecConfirmSystemUserPassword";
	private static final String EJB_USER = "SystemConfigSecEjbUser";
	private static final String EJB_USER_PASSWORD = "SystemConfigSecEjbUserPassword";
	private static final String CONFIRM_EJB_USER_PASSWORD = "SystemConfigSecConfirmEjbUserPassword";
	private static final String CHANGE = "SystemConfigSecChange";
	private static final String CANCEL = "SystemConfigSecCancel";
	private static final String SECURITY_TAB_DESCRIPTION = "SystemConfigSecTabDesc";
	private static final String ENCRYPTION_SETTING = "SystemConfigSecEncryptionSetting";
	private static final String ENCRYPTION = "SystemConfigSecEncryption";
	private static final String ENCRYPT_PASSWORD = "SystemConfigSecEncryptPassword";
	private static final String APP_SERVER_USER_MANAGEMENT = "SystemConfigSecAppServerUserManagement";

	private JLabel JLabelEncryptSetting;
	private JLabel JLabelEncryption;
	private JTextArea jTextAreaDescription;

	private JLabel jLabelSystemUser;
	private JLabel jLabelSystemUserPassword;
	private JLabel jLabelConfirmSystemUserPassword;

	private JLabel jLabelEjbUser;
	private JLabel jLabelEjbUserPassword;
	private JLabel jLabelConfirmEjbUserPassword;

	private JLabel JLabelAppServerUserManagement;

	// UI Componentes
	private JFrame frame;
	private JCheckBox jCheckBoxEncryptPW = new JCheckBox();
	private JTextField jTextFieldSystemUser = new JTextField();
	private JPasswordField jTextFieldSystemUserPassword = new JPasswordField();
	private JPasswordField jTextFieldConfirmSystemUserPassword = new JPasswordField();

	private JTextField jTextFieldEjbUser = new JTextField();
	private JPasswordField jTextFieldEjbUserPassword = new JPasswordField();
	private JPasswordField jTextFieldConfirmEjbUserPassword = new JPasswordField();

	// Exception Message Property Key.
	private static final String IS_REQUIRED = "SystemConfigProperty.IS_REQUIRED";
	private static final String NOT_MATCH = "SystemConfigProperty.NOT_MATCH";
	private static final String PASSWORD_CHANGE_SUCCESS = "SystemConfigProperty.PASSWORD_CHANGE_SUCCESS";
	private static final String PROPERTIES_FILE_NOT_FOUND = "SystemConfigProperty.PROPERTIES_FILE_NOT_FOUND";
	private static final String PROPERTIES_FILE_IO_EXCEPTION = "SystemConfigProperty.PROPERTIES_FILE_IO_EXCEPTION";
	private static final String EXIT_APPLICATION ="JPanelSecurity.EXIT_APPLICATION";

	private static final String MESSAGE_TITLE = "MESSAGE_TITLE";
	private String enRoleDataHome;
	private SystemConfigProperty systemProperty;

	/**
	 * Overwritten in the constructor from the APP_SERVER_TYPE system property. Every comparison is
	 * case-insensitive against "WEBLOGIC", so any other value takes the non-WEBLOGIC path.
	 */
	private String appServerType = "WEBLOGIC";

	// Security Change Application Server User
	private SymKey lSymKey = new SymKey();

	/**
	 * Both enRoleDataHome and appServerType must be set before createDataPanel runs, because the
	 * layout helpers branch on appServerType.
	 */
	public JPanelSecurity(JFrame frame, SystemConfigProperty systemProperty) {
		this.frame = frame;
		this.systemProperty = systemProperty;
		enRoleDataHome = SystemConfig.getSapphireDataDir();

		appServerType = System.getProperty("APP_SERVER_TYPE");
		if (appServerType == null) {
			appServerType = "WEBLOGIC";
		}

		setLayout(new BorderLayout());
		add(createDataPanel(),BorderLayout.CENTER);
	}

	/**
	 * Lays out a two-column grid: labels go in column 0 starting at row 0, and inputs go in column
	 * 1. For WEBLOGIC the label rows are 0 encrypt setting, 1 encryption, 2 user management, 3
	 * description spanning both columns, then 4 to 9 for the six user labels. Without WEBLOGIC
	 * there is no description row, so the user labels take rows 3 to 8.
	 */
	private JPanel createDataPanel() {
		JPanel panel = new JPanel();
		jTextAreaDescription = new JTextArea(Config.getLabel(SECURITY_TAB_DESCRIPTION));
		jTextAreaDescription.setWrapStyleWord(true);
		jTextAreaDescription.setLineWrap(true);
		jTextAreaDescription.setOpaque(false);
        jTextAreaDescription.setForeground(Color.blue);
		jTextAreaDescription.setEditable(false);
		jTextAreaDescription.setForeground(Color.red);

		JLabelEncryptSetting = new JLabel(Config.getLabel(ENCRYPTION_SETTING), SwingConstants.RIGHT);
        JLabelEncryptSetting.setForeground(Color.blue);
		JLabelEncryption = new JLabel(Config.getLabel(ENCRYPTION), SwingConstants.RIGHT);
		jCheckBoxEncryptPW.setText(Config.getLabel(ENCRYPT_PASSWORD));
		JLabelAppServerUserManagement = new JLabel(Config.getLabel(APP_SERVER_USER_MANAGEMENT), SwingConstants.RIGHT);
        JLabelAppServerUserManagement.setForeground(Color.blue);
        initAppServerUserManagementLables();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		panel.setLayout(gbl);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		SystemConfigUIUtil.setInsets(gbc.insets, 7, 5, 0, 0);

		// Adding Encrypt Setting Label
		int i = 0;
		SystemConfigUIUtil.add(JLabelEncryptSetting, panel, gbl , gbc, 0, i++, 1, 1);

		// Adding Encryption Label
		SystemConfigUIUtil.add(JLabelEncryption, panel, gbl , gbc, 0, i++, 1, 1);

		// Adding App Server User Management Label
		SystemConfigUIUtil.add(JLabelAppServerUserManagement, panel, gbl , gbc, 0, i++, 1, 1);

        addAppServerSpecificLabels(panel, gbl, gbc, i);

		// These constraint changes come after every label has been added, so the wider right inset
		// and the horizontal weight affect only the field column.
		SystemConfigUIUtil.setInsets(gbc.insets, 7, 5, 0, 5);
		gbc.weightx = 1.0;
		// Field column starts on the row of the Encryption label
		i = 1;
		// The checkbox sits on row 1 beside the Encryption label. Row 2 of column 1 stays empty
		// next to the user management heading.
		SystemConfigUIUtil.add(jCheckBoxEncryptPW, panel, gbl , gbc, 1, i++, 1, 1);

		// Just for some blank space.
		i++;
		// i is 3 here. addAppServerSpecificFields adds one more row for WEBLOGIC, so the inputs
		// land on rows 4 to 9, or on rows 3 to 8 otherwise, matching the label rows.
		addAppServerSpecificFields(panel, gbl, gbc, i);

		// Adding Security Listeners
		jCheckBoxEncryptPW.addItemListener(new MyItemListener());
		jTextFieldSystemUser.addKeyListener(lSymKey);
		jTextFieldSystemUserPassword.addKeyListener(lSymKey);
		jTextFieldConfirmSystemUserPassword.addKeyListener(lSymKey);
		jTextFieldEjbUser.addKeyListener(lSymKey);
		jTextFieldEjbUserPassword.addKeyListener(lSymKey);
		jTextFieldConfirmEjbUserPassword.addKeyListener(lSymKey);
		return panel;
	}

	// Following methods are needed because we want to change some
	// Label based on different App Server for Tab 'App Server User Management'.
	private void initAppServerUserManagementLables(){
		// These labels must exist before addAppServerSpecificLabels runs, since it adds them to
		// the panel.
		jLabelSystemUser = new JLabel(Config.getLabel(SYSTEM_USER), SwingConstants.RIGHT);
		jLabelSystemUserPassword = new JLabel(Config.getLabel(SYSTEM_USER_PASSWORD), SwingConstants.RIGHT);
		jLabelConfirmSystemUserPassword = new JLabel(Config.getLabel(CONFIRM_SYSTEM_USER_PASSWORD), SwingConstants.RIGHT);

		jLabelEjbUser = new JLabel(Config.getLabel(EJB_USER), SwingConstants.RIGHT);
		jLabelEjbUserPassword = new JLabel(Config.getLabel(EJB_USER_PASSWORD), SwingConstants.RIGHT);
		jLabelConfirmEjbUserPassword = new JLabel(Config.getLabel(CONFIRM_EJB_USER_PASSWORD), SwingConstants.RIGHT);
	}

    /**
     * i is a copy of the caller's row counter, so the increments here are not visible to
     * createDataPanel, which restarts its own counter for the field column. The description area
     * spans two columns and is added only for WEBLOGIC, pushing every user label down one row.
     */
    private void addAppServerSpecificLabels(JPanel panel, GridBagLayout gbl, GridBagConstraints gbc, int i) {
		// Adding Description Label, only for WebLogic
		if (appServerType.equalsIgnoreCase("WEBLOGIC")) {
			SystemConfigUIUtil.add(jTextAreaDescription, panel, gbl , gbc, 0, i++, 2, 1);
		}

		// Adding System User Label
		SystemConfigUIUtil.add(jLabelSystemUser, panel, gbl , gbc, 0, i++, 1, 1);

		// Adding System User Password Label
		SystemConfigUIUtil.add(jLabelSystemUserPassword, panel, gbl , gbc, 0, i++, 1, 1);

		// Adding System User Confirm Password Label
		SystemConfigUIUtil.add(jLabelConfirmSystemUserPassword, panel, gbl , gbc, 0, i++, 1, 1);

		// Adding EJB  User Label
		SystemConfigUIUtil.add(jLabelEjbUser, panel, gbl , gbc, 0, i++, 1, 1);

		// Added EJB  Username Password Label
		SystemConfigUIUtil.add(jLabelEjbUserPassword, panel, gbl , gbc, 0, i++, 1, 1);

		// Added EJB Username Confirm Password Label
		SystemConfigUIUtil.add(jLabelConfirmEjbUserPassword, panel, gbl , gbc, 0, i++, 1, 1);
    }

    /**
     * The order of adds here must mirror addAppServerSpecificLabels row for row, or inputs will
     * sit beside the wrong labels.
     */
    private void addAppServerSpecificFields(JPanel panel, GridBagLayout gbl, GridBagConstraints gbc, int i) {
		// Adding text field for System User
		if (appServerType.equalsIgnoreCase("WEBLOGIC")) {
			// Skips the row taken by the two-column description so each input lines up with its
			// label.
			i++;
			SystemConfigUIUtil.add(jTextFieldSystemUser, panel, gbl , gbc, 1, i++, 1, 1);
			// For WEBLOGIC both user-name fields are read-only, so only the passwords can be
			// edited. In the other branch the names stay editable.
			jTextFieldSystemUser.setEditable(false);
			SystemConfigUIUtil.add(jTextFieldSystemUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldConfirmSystemUserPassword, panel, gbl , gbc, 1, i++, 1, 1);

			SystemConfigUIUtil.add(jTextFieldEjbUser, panel, gbl , gbc, 1, i++, 1, 1);
			jTextFieldEjbUser.setEditable(false);
			SystemConfigUIUtil.add(jTextFieldEjbUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldConfirmEjbUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
		} else {
			SystemConfigUIUtil.add(jTextFieldSystemUser, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldSystemUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldConfirmSystemUserPassword, panel, gbl , gbc, 1, i++, 1, 1);

			SystemConfigUIUtil.add(jTextFieldEjbUser, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldEjbUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
			SystemConfigUIUtil.add(jTextFieldConfirmEjbUserPassword, panel, gbl , gbc, 1, i++, 1, 1);
		}
    }


	// To get changed values and set to properites file in SystemConfigDialogSwing.
	public void getUiData(SystemConfigProperty propertiesData) {
		// The old passwords are read before the encrypted flags are overwritten below.
		// getSystemUserPassword and getEjbUserPassword decide whether to decrypt from the stored
		// app-server flag, so reading them later would use the new checkbox state instead.
		String oldSystemPwd =getSystemUserPassword(propertiesData);
		String oldEjbPwd = getEjbUserPassword(propertiesData);
		// Save enrole.password.encrypted change, whether it is weblogic or not.
		boolean isPwdEncrypted = jCheckBoxEncryptPW.isSelected();
		// The checkbox state is stored as "true" or "false" in all three flags, whichever app
		// server type is in use.
		propertiesData.setProperty("enRole.properties",
		        DATABASE_PASSWORD_ENCRYPTED_FLAG, ((Boolean)isPwdEncrypted).toString());
		propertiesData.setProperty("enRole.properties",
		        LDAP_PASSWORD_ENCRYPTED_FLAG, ((Boolean)isPwdEncrypted).toString());
		propertiesData.setProperty("enRole.properties",
		        APPSERVER_USER_PASSWORD_ENCRYPTED_FLAG, ((Boolean)isPwdEncrypted).toString());

		String strProperty = jTextFieldSystemUser.getText().trim();
		propertiesData.setProperty("enRole.properties",
			SYSTEM_USER_PRINCIPAL, strProperty);

		strProperty = jTextFieldSystemUserPassword.getText().trim();
		// The app server is asked to change the password only for WEBLOGIC and only when the typed
		// value differs from the stored one. If the change fails, the old plain password is kept
		// as the value to store. For other types the typed value is stored directly.
		if (appServerType.equalsIgnoreCase("WEBLOGIC") && !strProperty.equals(oldSystemPwd)) {
			if (!changePwd(jTextFieldSystemUser.getText().trim(), oldSystemPwd, strProperty)) {
				// Change password failed, and then reset UI value with old value.
				strProperty = oldSystemPwd;
			}
		}

		// Encrypting the password.
		if (isPwdEncrypted) {
			// Encryption happens after changePwd, so the app server and password.ini receive the
			// plain password while only the property holds the encrypted form.
			strProperty = Config.getEncryptionManager().encrypt(strProperty);
		}
		propertiesData.setProperty("enRole.properties",
			SYSTEM_USER_CREDENTIALS, strProperty);

		strProperty = jTextFieldEjbUser.getText().trim();
		propertiesData.setProperty("enRole.properties",
			EJB_USER_PRINCIPAL, strProperty);

		// The EJB password follows the same path as the system password: a server change for
		// WEBLOGIC, a fallback to the old value on failure, then optional encryption.
		strProperty = jTextFieldEjbUserPassword.getText().trim();
		if (appServerType.equalsIgnoreCase("WEBLOGIC") && !strProperty.equals(oldEjbPwd)) {

			if (!changePwd(jTextFieldEjbUser.getText().trim(), oldEjbPwd, strProperty)) {
				// Change password failed, and then reset UI value with old value.
				strProperty = oldEjbPwd;
			}
		}
		// Encrypting the password.
		if (isPwdEncrypted) {
			strProperty = Config.getEncryptionManager().encrypt(strProperty);
		}
		propertiesData.setProperty("enRole.properties",
			EJB_USER_CREDENTIALS, strProperty);
	}

	// This is for setting the loaded properties to UI.
	public void setUiDefaultData(SystemConfigProperty propertiesData) {
		// new Boolean(String) is true only for "true" in any letter case. A missing (null) or any
		// other value reads as false.
		String strProperty = propertiesData.getProperty("enRole.properties", DATABASE_PASSWORD_ENCRYPTED_FLAG);

		// Get all the encryption flag. If any one is true, then selected is true.
		boolean isDBPwdEncrypted = (new Boolean(strProperty)).booleanValue();
		strProperty = propertiesData.getProperty("enRole.properties", LDAP_PASSWORD_ENCRYPTED_FLAG);
		boolean isLdapPwdEncrypted = (new Boolean(strProperty)).booleanValue();
		strProperty = propertiesData.getProperty("enRole.properties", APPSERVER_USER_PASSWORD_ENCRYPTED_FLAG);
		boolean isAppServerPwdEncrypted = (new Boolean(strProperty)).booleanValue();
		boolean isPwdEncrypted = false;
		// The box is checked if any one of the three flags is true. For example database true,
		// ldap false and appServer false gives a checked box.
		if (isDBPwdEncrypted || isLdapPwdEncrypted || isAppServerPwdEncrypted) {
			isPwdEncrypted = true;
		}

		jCheckBoxEncryptPW.setSelected(isPwdEncrypted);

		strProperty = propertiesData.getProperty("enRole.properties",
			SYSTEM_USER_PRINCIPAL);
		jTextFieldSystemUser.setText(strProperty);

		// The password and its confirmation get the same value, so an untouched form passes the
		// match checks in validateEntries.
		String sysPwd = this.getSystemUserPassword(propertiesData);
		jTextFieldSystemUserPassword.setText(sysPwd);
		jTextFieldConfirmSystemUserPassword.setText(sysPwd);

		strProperty = propertiesData.getProperty("enRole.properties",
			EJB_USER_PRINCIPAL);
		jTextFieldEjbUser.setText(strProperty);

		String ejbUserPwd = this.getEjbUserPassword(propertiesData);
		jTextFieldEjbUserPassword.setText(ejbUserPwd);
		jTextFieldConfirmEjbUserPassword.setText(ejbUserPwd);
	}

	/**
	 * Reacts to any select or deselect of the encryption checkbox, marking the configuration as
	 * modified.
	 */
	class MyItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object src = event.getSource();
            if (src == jCheckBoxEncryptPW){
                SystemConfig.setPropertyModified(true);
			}
		}
	}

	// This listener method is to inform the user that he/she has made
    // modifications if the user moves from the security panel
    class SymKey implements KeyListener{
		public void keyPressed(KeyEvent event) {}
		public void keyReleased(KeyEvent event) {}
		/**
		 * keyTyped fires only for keys that produce a character. Because the listener sits on the
		 * six user fields, any typing there marks the configuration as modified.
		 */
		public void keyTyped(KeyEvent event) {
			Object object = event.getSource();
			if ((object == jTextFieldSystemUser) ||
				(object == jTextFieldSystemUserPassword) ||
				(object == jTextFieldConfirmSystemUserPassword) ||
				(object == jTextFieldEjbUser) ||
				(object == jTextFieldEjbUserPassword) ||
				(object == jTextFieldConfirmEjbUserPassword))
			{
				SystemConfig.setPropertyModified(true);
			}
		}
    }

	/**
	 * Stops at the first problem: it switches to tab iTabIndex, shows a message, selects the field
	 * text, focuses the field and returns false. It returns true only when every check passes.
	 * System password checks run only when the typed value differs from the stored one, with a
	 * missing stored value treated as "". For example, a stored "" and an empty field skip all
	 * three checks.
	 */
	public boolean validateEntries(SystemConfigProperty propertiesData, JTabbedPane JTabbedPaneSystem, int iTabIndex) {
		boolean bRet = true;

		String oldSystemUserPwd = getSystemUserPassword(propertiesData);
		if (oldSystemUserPwd == null) {
			oldSystemUserPwd = "";
		}
		String systemUserPwd = jTextFieldSystemUserPassword.getText().trim();
		String confirmSystemUserPwd = jTextFieldConfirmSystemUserPassword.getText().trim();
		if (!oldSystemUserPwd.equals(systemUserPwd)) {
			// The system user password is required only for weblogic.
			if (appServerType.equalsIgnoreCase("WEBLOGIC") && (systemUserPwd.length()==0)) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(SYSTEM_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(IS_REQUIRED, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				jTextFieldSystemUserPassword.setSelectionStart(0);
				jTextFieldSystemUserPassword.setSelectionEnd(systemUserPwd.length());
				jTextFieldSystemUserPassword.requestFocus();

				return false;
			}

			// A filled password with an empty confirmation gets the "required" message instead of
			// the mismatch message.
			if (confirmSystemUserPwd.length()==0 && systemUserPwd.length() > 0) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(CONFIRM_SYSTEM_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(IS_REQUIRED, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				jTextFieldConfirmSystemUserPassword.setSelectionStart(0);
				jTextFieldConfirmSystemUserPassword.setSelectionEnd(confirmSystemUserPwd.length());
				jTextFieldConfirmSystemUserPassword.requestFocus();

				return false;
			}

			// Covers every remaining difference, including an empty password with a non-empty
			// confirmation.
			if (!systemUserPwd.equals(confirmSystemUserPwd)) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(SYSTEM_USER_PASSWORD), Config.getLabel(CONFIRM_SYSTEM_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(NOT_MATCH, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				jTextFieldSystemUserPassword.setSelectionStart(0);
				jTextFieldSystemUserPassword.setSelectionEnd(systemUserPwd.length());
				jTextFieldSystemUserPassword.requestFocus();

				return false;
			}
		}

		// The EJB user name is required for every app server type and is checked before any EJB
		// password check.
		String ejbUser = jTextFieldEjbUser.getText().trim();//check ejb user field
		String oldEjbUserPwd = getEjbUserPassword(propertiesData);
		if (oldEjbUserPwd == null) {
			oldEjbUserPwd = "";
		}
		String ejbUserPwd = jTextFieldEjbUserPassword.getText().trim();
		String confirmEjbUserPwd = jTextFieldConfirmEjbUserPassword.getText().trim();
		if (ejbUser.length() ==0) {
			JTabbedPaneSystem.setSelectedIndex(iTabIndex);
			String[] strArrayExceptionMsg = {Config.getLabel(EJB_USER)};
			String strMsg = Config.getErrorMessage(IS_REQUIRED, strArrayExceptionMsg);
			String strTitle = Config.getLabel(MESSAGE_TITLE);
			ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
			//change the default selected area so that it is easier to update
			jTextFieldEjbUser.setSelectionStart(0);
			jTextFieldEjbUser.setSelectionEnd(ejbUser.length());
			jTextFieldEjbUser.requestFocus();

			return false;
		}

		// Validate the password when there is no original one or it has changed
		if (oldEjbUserPwd.equals("") || !oldEjbUserPwd.equals(ejbUserPwd)) {
			if (ejbUserPwd.length() ==0) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(EJB_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(IS_REQUIRED, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				//change the default selected area so that it is easier to update
				jTextFieldEjbUserPassword.setSelectionStart(0);
				jTextFieldEjbUserPassword.setSelectionEnd(ejbUserPwd.length());
				jTextFieldEjbUserPassword.requestFocus();

				return false;
			}

			if (confirmEjbUserPwd.length()==0 && ejbUserPwd.length() > 0) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(CONFIRM_EJB_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(IS_REQUIRED, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				//change the default selected area so that it is easier to update
				jTextFieldConfirmEjbUserPassword.setSelectionStart(0);
				jTextFieldConfirmEjbUserPassword.setSelectionEnd(confirmEjbUserPwd.length());
				jTextFieldConfirmEjbUserPassword.requestFocus();

				return false;
			}

			if (!ejbUserPwd.equals(confirmEjbUserPwd)) {
				JTabbedPaneSystem.setSelectedIndex(iTabIndex);
				String[] strArrayExceptionMsg = {Config.getLabel(EJB_USER_PASSWORD), Config.getLabel(CONFIRM_EJB_USER_PASSWORD)};
				String strMsg = Config.getErrorMessage(NOT_MATCH, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle,JOptionPane.INFORMATION_MESSAGE);
				//change the default selected area so that it is easier to update
				jTextFieldEjbUserPassword.setSelectionStart(0);
				jTextFieldEjbUserPassword.setSelectionEnd(ejbUserPwd.length());
				jTextFieldEjbUserPassword.requestFocus();

				return false;
			}
		}
		return bRet;
	}

	/**
	 * Only informs the user; it neither blocks nor changes anything. The message appears only when
	 * a non-empty stored name differs from the trimmed field value. A first-time name, stored as
	 * missing or "", is never reported.
	 */
	void checkEjbUserChanged(SystemConfigProperty propertiesData) {
		// Get the current name from property file. If not exist or is same as current one, do nothing.
		String oldEjbUser = propertiesData.getProperty("enRole.properties", EJB_USER_PRINCIPAL);
		if (oldEjbUser == null) {
			oldEjbUser = "";
		}

		String newEjbUser = jTextFieldEjbUser.getText().trim();
		// Prompt user if changing.
		if (oldEjbUser.equals("") || newEjbUser.equals(oldEjbUser)) {
			return;
		}

		String strMsg = Config.getMessage("JPanelSecurity.EJB_USER_CHANGED");
		String strTitle = Config.getLabel(MESSAGE_TITLE);
		ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
	}

	void jButtonCancel_actionPerformed(ActionEvent event) {
		// Choosing Yes ends the JVM with status 0 without saving. No, or closing the dialog,
		// returns with nothing changed.
		int iChoice = JOptionPane.showOptionDialog(this,
			Config.getMessage(EXIT_APPLICATION),
			Config.getLabel(MESSAGE_TITLE),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			new ImageIcon(),
			null,
			null);

		if (iChoice == JOptionPane.YES_OPTION) {
			System.exit(0);
		}
	}

	/**
	 * Returns the app server's answer from AppServerSecurityManager. Any exception is printed,
	 * shown in a dialog, and yields false. After a successful change for a user named exactly
	 * DEFAULT_SYSTEM_USER, an existing password.ini under the ITIM_DOMAIN_HOME directory is
	 * overwritten with the new plain password. If the file is absent, nothing is written.
	 */
	private boolean changePwd(String userName, String oldPwd, String newPwd) {
		boolean isSuccess = false;
		String domainHome = System.getProperty("ITIM_DOMAIN_HOME");

		// Get the appserver UserInfo in order to change password
		try {
            AppServerSecurityManager secManager = AppServerSecurityManager.gInstance();
			isSuccess = secManager.changePassword(userName, oldPwd, newPwd);
		} catch(Exception e) {
                        e.printStackTrace();
			String strTitle = Config.getLabel(MESSAGE_TITLE);
			ITIMDialogs.showMessageDialog(this, e, strTitle, JOptionPane.INFORMATION_MESSAGE);
		}
		// For system user, changing successfully.
		if (isSuccess && userName.equals(DEFAULT_SYSTEM_USER)) {
			String passwdIniPath = domainHome + File.separator + "password.ini";
			File passwdIni = new File(passwdIniPath);
			try {
				if (passwdIni.exists()) {
					// FileWriter truncates the file, so it ends up holding only the new password.
					// The finally block closes the writer even when write throws.
					FileWriter writer = new FileWriter(passwdIniPath);
					try {
						writer.write(newPwd);
					} finally {
						writer.close();
					}
				}
				isSuccess = true;
			} catch(Exception e) {
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, e, strTitle, JOptionPane.INFORMATION_MESSAGE);
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * Rewrites "enRole.properties" in enRoleDataHome line by line. Lines starting with "#" and
	 * lines without "=" are skipped. The key is the text before the first "=", untrimmed, compared
	 * case-insensitively. For example, "a.b=old" with propName "A.B" becomes "a.b=new", but "a.b
	 * =old" does not match. Only the first matching line is replaced, and if none matches the file
	 * is written back unchanged.
	 */
	private void saveIntoPropertyFile(String propName, String newPropValue) {
		// Save propertie to property file. File not exist should not happen already prompted to user when file is selected
		String propFile = enRoleDataHome + File.separator + "enRole.properties";
		Vector propBuffer = TextFileManipulator.readDataFile(propFile);
		Iterator ite = propBuffer.iterator();

		while (ite.hasNext()) {
			StringBuffer line = (StringBuffer)ite.next();

			boolean bIsComment = line.toString().startsWith("#");
			if (bIsComment) {
				continue;
			}

			int propEnd = line.toString().indexOf("=");
			if (propEnd < 0) {
				continue;
			}

			String currPropName = line.substring(0, propEnd);

			if (currPropName.equalsIgnoreCase(propName)) {
				// Replaces everything after the "=", so any trailing text on that line is dropped.
				line.replace(propEnd+1, line.length(), newPropValue);
				break;
			}
		}
		TextFileManipulator.writeDataFile(propFile, propBuffer);
	}

	/**
	 * Decrypts the stored credential only when the app-server encrypted flag reads true. When the
	 * credential is missing or empty, WEBLOGIC gets the default and other types get back whatever
	 * was read, null or "". That is why validateEntries maps null to "".
	 */
	private String getSystemUserPassword(SystemConfigProperty propertiesData) {
		// Set default values in case there is no credential in properties file.
		String pwdEncrypted = propertiesData.getProperty("enRole.properties",
			APPSERVER_USER_PASSWORD_ENCRYPTED_FLAG);
		boolean isPwdEncrypted = new Boolean(pwdEncrypted).booleanValue();
		String pwd = propertiesData.getProperty("enRole.properties",
			SYSTEM_USER_CREDENTIALS);
		if ((pwd != null) && (pwd.length() > 0)) {
			// Decrypting the password
			if (isPwdEncrypted) {
				pwd = Config.getEncryptionManager().decrypt(pwd);
			}
		} else { // Set default value
			// Default password is only for weblogic.
			if (appServerType.equalsIgnoreCase("WEBLOGIC")) {
				pwd = DEFAULT_SYSTEM_USER_CREDENTIAL;
			}
		}
		return pwd;
	}

	/**
	 * Same logic as getSystemUserPassword but for the EJB credential and its default. It is
	 * public, unlike the system-user variant.
	 */
	public String getEjbUserPassword(SystemConfigProperty propertiesData) {
		// Set default values in case there is no credential in properties file.
		String pwdEncrypted = propertiesData.getProperty("enRole.properties",
			APPSERVER_USER_PASSWORD_ENCRYPTED_FLAG);
		boolean isPwdEncrypted = new Boolean(pwdEncrypted).booleanValue();
		String pwd = propertiesData.getProperty("enRole.properties",
			EJB_USER_CREDENTIALS);
		if ((pwd != null) && (pwd.length()>0)) {
			// Decrypting the password
			if (isPwdEncrypted) {
				pwd = Config.getEncryptionManager().decrypt(pwd);
			}
		} else { // Set default value
			// Default password is only for weblogic.
			if (appServerType.equalsIgnoreCase("WEBLOGIC")) {
				pwd = DEFAULT_EJB_USER_CREDENTIAL;
			}
		}
		return pwd;
	}
}
