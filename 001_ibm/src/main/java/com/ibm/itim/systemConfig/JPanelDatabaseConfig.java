/*
 * A Swing panel for the database connection settings: database type, JDBC driver URL, user,
 * password, and the connection pool's initial and maximum capacity. setUiDefaultData fills the
 * widgets from a SystemConfigProperty, validateEntries checks them in a fixed order, and getUiData
 * writes them back, encrypting the password when the enRole.properties flag says to. The test
 * button checks the inputs, loads the JDBC driver class for the selected type, and calls
 * DBTester.databaseConnectionTest. The key and action listeners report user edits through
 * SystemConfig.setPropertyModified. The bInvalidURL field is set by isMissingTestData and read
 * through isInvalidURL, so the test handler must call them in that order.
 */
package com.ibm.itim.systemConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public  class JPanelDatabaseConfig extends JPanel
{

	private static final long serialVersionUID = 4714167719423968851L;
	/**
	 * These strings are keys that Config.getErrorMessage or Config.getLabel resolve to the
	 * displayed text; they are not the text itself.
	 */
	private static final String DATA_REQUIRED_TEST_DB = "JPanelDatabaseConfig.DATA_REQUIRED_TEST_DB";
	private static final String DB_TYPE_NOT_CORRECT = "JPanelDatabaseConfig.DB_TYPE_NOT_CORRECT";
	private static final String DRIVER_URL_NOT_CORRECT = "JPanelDatabaseConfig.DRIVER_URL_NOT_CORRECT";
	
	/**
	 * Keys for the example URL of each database type, chosen through dbTypeMap to fill the
	 * argument of the DRIVER_URL_NOT_CORRECT message.
	 */
	private static final String DRIVER_URL_EX_ORACLE = "JPanelDatabaseConfig.DRIVER_URL_EX_ORACLE";
	private static final String DRIVER_URL_EX_DB2 = "JPanelDatabaseConfig.DRIVER_URL_EX_DB2";
	private static final String DRIVER_URL_EX_MSSQL = "JPanelDatabaseConfig.DRIVER_URL_EX_MSSQL";
	
	private static final String DB_CONNECTION_SUCCESS = "JPanelDatabaseConfig.DB_CONNECTION_SUCCESS";
	private static final String DB_CONNECTION_FAILED = "JPanelDatabaseConfig.DB_CONNECTION_FAILED";
	
	
	private static final String CANNOT_EXCEED = "JPanelDatabaseConfig.CANNOT_EXCEED";
	private static final String DATA_REQUIRED = "SystemConfigProperty.DATA_REQUIRED";
	
	private static final String MESSAGE_TITLE = "MESSAGE_TITLE";
	
	/**
	 * Key in enRole.properties whose value decides whether the database password is stored
	 * encrypted; it is read by both getUiData and setUiDefaultData.
	 */
	private static final String DATABASE_PASSWORD_ENCRYPT_FLAG = "enrole.password.database.encrypted";
	
	private static final String MALFORMED_IPV6_HOSTHAME = "JPanelDirectoryConfig.MALFORMED_IPV6_HOSTHAME";

	//JComboBox
	private final String[] strArrayDatabaseTypes = { "ORACLE", "DB2", "ZDB2", "MS SQL SERVER"};

	/**
	 * Owning configuration; it supplies the frame and the isUpgrade answer used when loading
	 * defaults.
	 */
	private SystemConfig m_sysConfig;
	/**
	 * Frame whose cursor switches to a wait cursor while a connection test runs.
	 */
	private JFrame frame;

	// JComboBox
	private JComboBox jComboBoxDatabaseType = new JComboBox(strArrayDatabaseTypes);

	// JTextField
	private JTextField jTextFieldDriverURL = new JTextField();
	private JTextField jTextFieldDatabaseUser = new JTextField();
	private JPasswordField jPasswordFieldUserPassword = new JPasswordField();
	private JTextField jTextFieldInitialCapacity = new JTextField();
	private JTextField jTextFieldMaximumCapacity = new JTextField();
	
	/**
	 * Created in createTestPanel, so it is null until the constructor has built the panels.
	 */
	private JButton jButtonTestDatabase;	
	/**
	 * The labels are kept as fields so that the setEnable* helpers can grey out each label
	 * together with its input.
	 */
	private JLabel jLabelDatabaseType;
	private JLabel jLabelDriverURL;
	private JLabel jLabelDatabaseUser;
	private JLabel jLabelUserPassword;
	
	/**
	 * Maps each combo entry to the key of its URL example. DB2 and ZDB2 share one example. A type
	 * missing from the map yields a null key.
	 */
	private static final HashMap<String, String> dbTypeMap;
	static {
		dbTypeMap = new HashMap<String, String>();
		dbTypeMap.put("ORACLE", DRIVER_URL_EX_ORACLE);
		dbTypeMap.put("MS SQL SERVER", DRIVER_URL_EX_MSSQL);
		dbTypeMap.put("DB2", DRIVER_URL_EX_DB2);
		dbTypeMap.put("ZDB2", DRIVER_URL_EX_DB2);
	}
	
	/**
	 * SymAction consumes the first action event that does not come from the test button to clear
	 * this flag, so that event never marks the configuration as modified.
	 */
	private boolean bTheFirstTime = true;
	/**
	 * Set only by isMissingTestData, and true when every field is filled but the URL fails
	 * validation.
	 */
	private boolean bInvalidURL   = false;
	
	/**
	 * A single listener instance handles all five text inputs, and SymAction handles both the
	 * combo and the button.
	 */
	private SymKey lSymKey = new SymKey();
	private SymAction lSymAction = new SymAction();
	private DBTester dBTester;

	public JPanelDatabaseConfig(SystemConfig sysConfig)
	{
		m_sysConfig = sysConfig;
		this.frame = m_sysConfig.getFrame();
		String coneHome = System.getProperty("ENROLE_HOME");
		
		// The data grid fills the centre and the test button sits below it. createTestPanel
		// attaches lSymAction to the button itself.
		setLayout(new BorderLayout());
		add(createDbDataPanel(), BorderLayout.CENTER);
		add(createTestPanel(), BorderLayout.SOUTH);
		
		// Typing in any text input marks the configuration modified, while changes to the combo go
		// through SymAction and its first-time flag.
		jComboBoxDatabaseType.addActionListener(lSymAction);
		jTextFieldDriverURL.addKeyListener(lSymKey);
		jTextFieldDatabaseUser.addKeyListener(lSymKey);
		jPasswordFieldUserPassword.addKeyListener(lSymKey);
		jTextFieldInitialCapacity.addKeyListener(lSymKey);
		jTextFieldMaximumCapacity.addKeyListener(lSymKey);
		
	}

	
	
	/**
	 * Builds a two-column grid with right-aligned labels in column 0 and inputs in column 1. Row 4
	 * holds only the pool heading label, with no input beside it. The type combo starts disabled.
	 */
	private JPanel createDbDataPanel()
	{
		JPanel panel = new JPanel();
		
		jLabelDatabaseType = new JLabel(Config.getLabel("SystemConfigDbDbType"), SwingConstants.RIGHT);
		jComboBoxDatabaseType.setEnabled(false);
				
		String strDbAlialNetServiceName = Config.getLabel("SystemConfigDriverURL");
		jLabelDriverURL = new JLabel(strDbAlialNetServiceName, SwingConstants.RIGHT);
		
		jLabelDatabaseUser = new JLabel(Config.getLabel("SystemConfigDbDbUser"), SwingConstants.RIGHT);
		jLabelUserPassword = new JLabel(Config.getLabel("SystemConfigDbUserPassword"), SwingConstants.RIGHT);
		JLabel jLabelLdapConnectionPool = new JLabel(Config.getLabel("SystemConfigDbDbPoolInfo"), SwingConstants.RIGHT);
		jLabelLdapConnectionPool.setForeground(Color.blue);
		JLabel jLabelInitialCapacity = new JLabel(Config.getLabel("SystemConfigDbInitialCapacity"), SwingConstants.RIGHT);
		JLabel jLabelMaximumCapacity = new JLabel(Config.getLabel("SystemConfigDbMaxCapacity"), SwingConstants.RIGHT);
		
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
       
		panel.setLayout(gbl);

		// One GridBagConstraints object is reused for every cell, so the insets and weights set
		// here carry over to each add call until they are changed.
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
        SystemConfigUIUtil.setInsets(gbc.insets, 5, 5, 0, 0);
       
		SystemConfigUIUtil.add(jLabelDatabaseType, panel, gbl, gbc, 0, 0, 1, 1);
		SystemConfigUIUtil.add(jLabelDriverURL, panel, gbl, gbc, 0, 1, 1, 1);
		SystemConfigUIUtil.add(jLabelDatabaseUser, panel, gbl, gbc, 0, 2, 1, 1);
		SystemConfigUIUtil.add(jLabelUserPassword, panel, gbl, gbc, 0, 3, 1, 1);
		SystemConfigUIUtil.add(jLabelLdapConnectionPool, panel, gbl, gbc, 0, 4, 1, 1);
		SystemConfigUIUtil.add(jLabelInitialCapacity, panel, gbl, gbc, 0, 5, 1, 1);
		SystemConfigUIUtil.add(jLabelMaximumCapacity, panel, gbl, gbc, 0, 6, 1, 1);

		// The input column gets a right margin and weightx 1, so it absorbs extra width while the
		// labels keep their preferred size.
		SystemConfigUIUtil.setInsets(gbc.insets, 5, 5, 0, 5);
		gbc.weightx = 1;
		SystemConfigUIUtil.add(jComboBoxDatabaseType, panel, gbl, gbc, 1, 0, 1, 1);
		SystemConfigUIUtil.add(jTextFieldDriverURL, panel, gbl, gbc, 1, 1, 1, 1);
		SystemConfigUIUtil.add(jTextFieldDatabaseUser, panel, gbl, gbc, 1, 2, 1, 1);
		SystemConfigUIUtil.add(jPasswordFieldUserPassword, panel, gbl, gbc, 1, 3, 1, 1);
		SystemConfigUIUtil.add(jTextFieldInitialCapacity, panel, gbl, gbc, 1, 5, 1, 1);
		SystemConfigUIUtil.add(jTextFieldMaximumCapacity, panel, gbl, gbc, 1, 6, 1, 1);

		return panel;	
	}
	
	private JPanel createTestPanel()
	{
		JPanel panel = new JPanel();
		
		jButtonTestDatabase = new CustomJButton("SystemConfigDbTest");
		jButtonTestDatabase.addActionListener(lSymAction);		
		panel.add(jButtonTestDatabase);
		return panel;
	}
	
	
	
	/**
	 * Only keyTyped acts. Keys that produce no character, such as arrows, do not mark the
	 * configuration modified.
	 */
	class SymKey implements KeyListener {
		public void keyPressed(KeyEvent e) {
		}

		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent event)
		{
			Object object = event.getSource();

			// Identity checks on the event source limit the effect to this panel's five inputs.
			if (object == jTextFieldDriverURL  ||
				object == jTextFieldDatabaseUser  ||
				object == jPasswordFieldUserPassword  ||
				object == jTextFieldInitialCapacity  ||
				object == jTextFieldMaximumCapacity )
			{
				SystemConfig.setPropertyModified(true);
			}

		}
	}


	class SymAction implements ActionListener
	{

		/**
		 * Button clicks always run the test. A combo event marks the configuration modified only
		 * after the first-time flag has been cleared.
		 */
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == jButtonTestDatabase)
			{
				jButtonTestDatabase_actionPerformed(event);
			}
			else if(bTheFirstTime == false && object ==  jComboBoxDatabaseType) {
				SystemConfig.setPropertyModified(true);
			}
			else if(bTheFirstTime) {
				bTheFirstTime = false;	
			}
		}
	}

	/**
	 * Runs a connection test from the current inputs. Missing or invalid data stops it with a
	 * message. Otherwise it loads the driver for the type, tries to connect, and reports the
	 * result, restoring the cursor afterwards.
	 */
	void jButtonTestDatabase_actionPerformed(ActionEvent event)
	{
		final String methodName = "jButtonTestDatabase_actionPerformed";

        String strDriverURL  = jTextFieldDriverURL.getText().trim();
        String strDbType     = ((String) jComboBoxDatabaseType.getSelectedItem()).trim();
        DBInfo dbInfo        = new DBInfo(strDriverURL, strDbType);
       
        // isMissingTestData also resets and sets bInvalidURL, so isInvalidURL must be read after
        // this call. When every field is filled but the URL is rejected, the user sees the example
        // URL for the type instead of the generic data-required message.
        if(isMissingTestData()) {
		    if(isInvalidURL()) {
		        String[] strArrayExceptionMsg = {Config.getErrorMessage(dbTypeMap.get(strDbType))};
		        
		        String strMsg = (String) Config.getErrorMessage(DRIVER_URL_NOT_CORRECT, strArrayExceptionMsg);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
		    } else {
		        String strMsg = (String) Config.getErrorMessage(DATA_REQUIRED_TEST_DB);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
		    }
		    return;
		}
		
		// The previous cursor is saved so the finally block can restore it on every path past this
		// point. The early return above happens before the wait cursor is set.
		Cursor curCursor = this.frame.getCursor();
		frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		String url=null;
		String strDbUser = jTextFieldDatabaseUser.getText().trim();
		// The password is trimmed, as it is in getUiData, so leading and trailing spaces are never
		// part of the tested password.
		String strUserPassword = new String(jPasswordFieldUserPassword.getPassword());
		strUserPassword = strUserPassword.trim();

	    try				
		{
			boolean bDbType = true;
			// An exception thrown while building the URL jumps to the catch below and is reported
			// as a connection failure.
			url =  dbInfo.getURL();
			
		  	// A failure to load the driver is shown in a dialog but does not stop the attempt,
		  	// because bDbType stays true and the connection test still runs.
		  	if (strDbType.toUpperCase().equals("ORACLE"))
		  	{
			  	try
				{
					Class.forName("oracle.jdbc.OracleDriver").newInstance();
			  	}
			  	catch (Throwable ex)
			  	{
			    	String strTitle = Config.getLabel(MESSAGE_TITLE);
					ITIMDialogs.showMessageDialog(frame, ex, strTitle, JOptionPane.INFORMATION_MESSAGE);
			  	}
		  	}
		  	else if (strDbType.toUpperCase().equals("MS SQL SERVER"))
		  	{
			  	try
				{
					Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance();
			  	}
			  	catch (Throwable ex)
			  	{
			    	String strTitle = Config.getLabel(MESSAGE_TITLE);
					ITIMDialogs.showMessageDialog(frame, ex, strTitle, JOptionPane.INFORMATION_MESSAGE);
			  	}
		  	}
		  	else if (strDbType.toUpperCase().equals("DB2") ||
		  			 strDbType.toUpperCase().equals("ZDB2")) 
		  	{
			 	try
				{
					Class.forName("com.ibm.db2.jcc.DB2Driver").newInstance();
			  	}
			  	catch (Throwable ex)
			  	{
			  		ex.printStackTrace();
			  		String strTitle = Config.getLabel(MESSAGE_TITLE);
					ITIMDialogs.showMessageDialog(frame, ex, strTitle, JOptionPane.INFORMATION_MESSAGE);
					
			  	}
		  	}
		  	else 
		  	{
		    	// Any type outside the four known ones skips the connection attempt after the
		    	// message.
		    	bDbType = false;
		    	String strMsg = (String) Config.getErrorMessage(DB_TYPE_NOT_CORRECT);
				String strTitle = Config.getLabel(MESSAGE_TITLE);
				ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
		  	}
		  	
		  	
		  	if (bDbType == true) {
		  	    verbose(methodName, "the url is --> " + url);
		  	    verbose(methodName, "user -> " + strDbUser);
			    // Only a true result produces a dialog here; a false result shows nothing from
			    // this method.
			    boolean connected =  DBTester.databaseConnectionTest(this, url, strDbType.toUpperCase(), strDbUser, strUserPassword, false);
			    if(connected) {
        		    String[] strArrayExceptionMsg = {strDbType.toUpperCase() };
        		    String strMsg = (String) Config.getErrorMessage(DB_CONNECTION_SUCCESS, strArrayExceptionMsg);
				    String strTitle = Config.getLabel(MESSAGE_TITLE);
				    ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
                }
			}	
		}
		
		catch (Exception e)
		{
		    // Any Exception from URL building or the connection test is shown with its message
		    // inserted into DB_CONNECTION_FAILED.
		    String[] strArrayExceptionMsg = {e.getMessage()};
			String strMsg = (String) Config.getErrorMessage(DB_CONNECTION_FAILED, strArrayExceptionMsg);
			String strTitle = Config.getLabel(MESSAGE_TITLE);
			ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);				
		}
		
		finally {
		    frame.setCursor(curCursor);
        }
	}

	/**
	 * Checks run in sequence, and each one is gated on bRet, so the first failure stops the later
	 * checks and its dialog is the only one shown. The method returns true only if every check
	 * passes.
	 */
	public boolean validateEntries(SystemConfigProperty propertiesData, JTabbedPane JTabbedPaneSystem, int iTabIndex)
	{

		//----------------------------------------------
		// JComboBox-JLabelDatabaseType
		//----------------------------------------------
		boolean bRet = true;
		bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex,
			Config.getLabel("SystemConfigDbDbType"), jComboBoxDatabaseType);

		// Unlike the test handler, this check does not upper-case the type, so it accepts only the
		// four exact combo strings.
		String strDatabaseType = ((String) jComboBoxDatabaseType.getSelectedItem()).trim();
		if (!strDatabaseType.equals("ORACLE") && !strDatabaseType.equals("MS SQL SERVER")
				&& !strDatabaseType.equals("DB2")
				&& !strDatabaseType.equals("ZDB2"))
		{
			bRet = false;
			String strMsg = (String) Config.getErrorMessage(DB_TYPE_NOT_CORRECT);
			String strTitle = Config.getLabel(MESSAGE_TITLE);
			ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);	
		}
		// check Database driver URL
		if(bRet) {
		    String strDbAlialNetServiceName = Config.getLabel("SystemConfigDriverURL");
		    bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex, false,
						 strDbAlialNetServiceName, jTextFieldDriverURL, -1, -1);
        
           
            if(bRet) {   
                String strDriverURL = jTextFieldDriverURL.getText().trim();  
                // validate Driver URL
                bRet  = validateStrDriverURL(strDriverURL, strDatabaseType);
                if(!bRet) {
        		    // Switches to this panel's tab before the dialog, so the user sees the field
        		    // the message refers to.
        		    JTabbedPaneSystem.setSelectedIndex(iTabIndex);
        		    String[] strArrayExceptionMsg = {Config.getErrorMessage(dbTypeMap.get(strDatabaseType))};
		            String strMsg = (String) Config.getErrorMessage(DRIVER_URL_NOT_CORRECT, strArrayExceptionMsg);
				    String strTitle = Config.getLabel("MESSAGE_TITLE");
				    ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
        	    }	
        	}
		}
		// check Database user name
		if(bRet) {
		        bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex, false,
							     Config.getLabel("SystemConfigDbDbUser"), jTextFieldDatabaseUser, -1, -1);
		}

		// check Database user password
		if(bRet) {
			bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex, false,
							     Config.getLabel("SystemConfigDbUserPassword"), jPasswordFieldUserPassword, -1, -1);
		}

		// check Initial Capacity
		if(bRet) {
			// The capacity checks pass true where the text checks pass false.
			bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex, true,
								 Config.getLabel("SystemConfigDbInitialCapacity"), jTextFieldInitialCapacity, -1, -1);
		}

		// check Maximum Capacity
		if(bRet) {
			bRet = propertiesData.validateEntry(JTabbedPaneSystem, iTabIndex, true,
							     Config.getLabel("SystemConfigDbMaxCapacity"), jTextFieldMaximumCapacity, -1, -1);

		}

		// Compares the field texts as integers, and only a strictly greater initial capacity is
		// rejected. For example, initial 10 with max 5 fails, while 5 with 5 passes.
		if (bRet &&
				(Integer.parseInt(jTextFieldInitialCapacity.getText()) > Integer.parseInt(jTextFieldMaximumCapacity.getText())))
		{
			JTabbedPaneSystem.setSelectedIndex(iTabIndex);
			String[] strArrayExceptionMsg = { Config.getLabel("SystemConfigDbInitialCapacity")
						,Config.getLabel("SystemConfigDbMaxCapacity") };
			String strMsg = (String) Config.getErrorMessage(CANNOT_EXCEED, strArrayExceptionMsg);
			String strTitle = Config.getLabel(MESSAGE_TITLE);
			ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
			// Selects the whole initial capacity text and focuses it, so the user can retype the
			// value at once.
			jTextFieldInitialCapacity.setSelectionStart(0);
			jTextFieldInitialCapacity.setSelectionEnd(jTextFieldInitialCapacity.getText().length());
			jTextFieldInitialCapacity.requestFocus();
			bRet = false;
		}


		return bRet;
	}

	/**
	 * Copies the widget values into enRoleDatabase.properties, choosing the driver class and pool
	 * test table from the type. The encryption flag read from enRole.properties decides how the
	 * password is stored.
	 */
	public void getUiData(SystemConfigProperty propertiesData)
	{
		final String methodName = "getUiData";

		// check if Db password is encrypted
		boolean isDBPwdEncrypted = false;
		String strProperty = propertiesData.getProperty("enRole.properties", DATABASE_PASSWORD_ENCRYPT_FLAG);
		if (strProperty != null && strProperty.length() > 0) {
			// Boolean's String constructor yields true only for "true" in any letter case; any
			// other non-empty value leaves the flag false.
			isDBPwdEncrypted = new Boolean(strProperty).booleanValue();
		}

		verbose(methodName, "----- is DB password encrypted: " + isDBPwdEncrypted);

		// get database type
		strProperty = ((String) jComboBoxDatabaseType.getSelectedItem()).trim();
		propertiesData.setProperty("enRoleDatabase.properties", "database.db.type", strProperty);
		String strDbType = new String(strProperty);


		// Database Driver URL
		strProperty = jTextFieldDriverURL.getText().trim();
		propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.driverUrl", strProperty);
		String strDriverURL = new String(strProperty);
		DBInfo dbInfo = new DBInfo(strDriverURL, strDbType);
		
		// set Driver and Test TableName
        if (strDbType.equals("ORACLE")) {
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.driver", "oracle.jdbc.OracleDriver");
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.testTableName", "dual");
		} else if(strDbType.equals("MS SQL SERVER")) {
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.driver", "com.microsoft.sqlserver.jdbc.SQLServerDriver");
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.testTableName", "NEXTVALUE");
		} else if(strDbType.equals("DB2") || strDbType.equals("ZDB2")) {
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.driver", strDriverURL.startsWith("jdbc:h2:") ? "org.h2.Driver" : "com.ibm.db2.jcc.DB2Driver");
			propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.testTableName", "NEXTVALUE");
		} else {
		    	// For an unknown type the driver and test table are not written, but the remaining
		    	// properties below are still stored.
		    	String strMsg = (String) Config.getErrorMessage(DB_TYPE_NOT_CORRECT );
		    	String strTitle = Config.getLabel(MESSAGE_TITLE);
		    	ITIMDialogs.showMessageDialog(this, strMsg, strTitle, JOptionPane.INFORMATION_MESSAGE);
		}

		strProperty = jTextFieldDatabaseUser.getText().trim();
		// The same user name is stored as both the database user and the owner.
		propertiesData.setProperty("enRoleDatabase.properties", "database.db.user", strProperty);
    	propertiesData.setProperty( "enRoleDatabase.properties", "database.db.owner", strProperty);

		strProperty = new String(jPasswordFieldUserPassword.getPassword());
		strProperty = strProperty.trim();

		// Encrypt password
		if (isDBPwdEncrypted) {
			// When the flag is set the stored password is the encrypted form; otherwise the
			// trimmed plain text is written.
			strProperty = Config.getEncryptionManager().encrypt(strProperty);
		}

		propertiesData.setProperty("enRoleDatabase.properties", "database.db.password", strProperty);

		// Capacities are stored as trimmed text without parsing; validateEntries is where they are
		// compared as integers.
		strProperty = jTextFieldInitialCapacity.getText().trim();
		propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.initialCapacity", strProperty);

		strProperty = jTextFieldMaximumCapacity.getText().trim();
		propertiesData.setProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.maxCapacity", strProperty);
	}

	/**
	 * Does the reverse of getUiData: it fills the widgets from the properties, decrypting the
	 * password when the flag is set, and in install mode it enables or disables fields by role.
	 */
	public void setUiDefaultData(SystemConfigProperty propertiesData)
	{
		final String methodName = "setUiDefaultData";

		// check if Db password is encrypted
		boolean isDBPwdEncrypted = false;
		String strProperty = propertiesData.getProperty("enRole.properties", DATABASE_PASSWORD_ENCRYPT_FLAG);
		if (strProperty != null && strProperty.length() > 0) {
			isDBPwdEncrypted = new Boolean(strProperty).booleanValue();
		}

		verbose(methodName, "----- is DB password encrypted: " + isDBPwdEncrypted);

		// get database type
		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.db.type");
		jComboBoxDatabaseType.setSelectedItem(strProperty);

		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.jdbc.driverUrl");
		jTextFieldDriverURL.setText(strProperty);

		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.db.user");
		jTextFieldDatabaseUser.setText(strProperty);

		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.db.password");
		// A missing or empty stored password leaves the password field as it was instead of
		// clearing it.
		if (strProperty != null && strProperty.length() > 0) {
			if(isDBPwdEncrypted) {
				jPasswordFieldUserPassword.setText(Config.getEncryptionManager().decrypt(strProperty));
			}
			else {
				jPasswordFieldUserPassword.setText(strProperty);
			}
		}

		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.initialCapacity");
		jTextFieldInitialCapacity.setText(strProperty);

		strProperty = propertiesData.getProperty("enRoleDatabase.properties", "database.jdbc.connectionPool.maxCapacity");
		jTextFieldMaximumCapacity.setText(strProperty);
		
		
		// When ENROLE_INSTALL is set, the type is locked. On an upgrade only the URL (and the test
		// button) is enabled. Otherwise the URL, user and password are all enabled only for a
		// cluster CM that is not a DM, and all three stay disabled in every other case.
		String strEnroleInstall = System.getProperty("ENROLE_INSTALL");
		if(strEnroleInstall != null) {
		    setEnableDBType(false);
		
		    boolean enableDBUser = false;
		    boolean enableDBUserPwd = false;
		    boolean enableDriverURL = false;
		
		    if(!m_sysConfig.isUpgrade()) {
		        if((SystemConfig.isCluster() && SystemConfig.isCM()) && !SystemConfig.isDM()) {
            		enableDBUser = true;
            		enableDBUserPwd = true;
           	 		enableDriverURL = true;
		        }
        	}
        	else {
            	    enableDriverURL = true;
        	}
        
        	setEnableDriverURL(enableDriverURL);
        	setEnableDBUser(enableDBUser);
        	setEnableDBUserPassword(enableDBUserPwd);           
        	
        }
	}

	private void setEnableDBType(boolean enable) {
	    jLabelDatabaseType.setEnabled(enable);
	    jComboBoxDatabaseType.setEnabled(enable);
	}
	
	private void setEnableDriverURL(boolean enable) {
	    jLabelDriverURL.setEnabled(enable);
	    jTextFieldDriverURL.setEnabled(enable);
	    // The test button follows the URL field, so locking the URL also blocks testing.
	    jButtonTestDatabase.setEnabled(enable);
	}
	
	private void setEnableDBUser(boolean enable) {
	    jLabelDatabaseUser.setEnabled(enable);
	    jTextFieldDatabaseUser.setEnabled(enable);
	}
	
	private void setEnableDBUserPassword(boolean enable) {
	    jLabelUserPassword.setEnabled(enable);
	    jPasswordFieldUserPassword.setEnabled(enable);
	}
    

	private boolean isInvalidURL() {
	    return this.bInvalidURL; 
	}
	
	/**
	 * Returns true when the test should not run. It checks type, URL, user and password in that
	 * order and focuses the first empty one. When all four are present it returns true for a
	 * rejected URL and records that in bInvalidURL.
	 */
	boolean isMissingTestData()
	{
	    boolean bRet = false;
	    // Resetting the flag first keeps a result from an earlier call from leaking into this one.
	    bInvalidURL = false;
	    
		// verify user selection of DB type, driver URL, username, and password before connecting
		String strDbType = (String) jComboBoxDatabaseType.getSelectedItem();
		// A null selection is treated as an empty type, so the combo gets the focus.
		strDbType = strDbType == null ? "" : strDbType.trim();

		String strDriverURL = jTextFieldDriverURL.getText().trim();

		String strDbUser = jTextFieldDatabaseUser.getText().trim();

		String strUserPassword = new String(jPasswordFieldUserPassword.getPassword());
		strUserPassword = strUserPassword.trim();

		if(strDbType.length() ==0 || strDriverURL.length() == 0 || strDbUser.length() ==0 || strUserPassword.length() ==0 ) {
		    if (strDbType.length() == 0) {
		        
    			jComboBoxDatabaseType.requestFocus();
    			bRet = true;
                
        	} else if (strDriverURL.length() == 0) {
	           
			    jTextFieldDriverURL.requestFocus();
			    bRet = true;
            } else if (strDbUser.length() == 0) {
		        
    			jTextFieldDatabaseUser.requestFocus();
    			bRet = true;     
        	} else if (strUserPassword.length() == 0) {
		        
    			jPasswordFieldUserPassword.requestFocus();
    			bRet = true;      
        	}
		} 
		else {
            // The URL is validated only once all four values are present; an empty field takes
            // priority over a bad URL.
            if(!validateStrDriverURL(strDriverURL, strDbType)) {
		        jTextFieldDriverURL.requestFocus();
		        bInvalidURL = true;
		        bRet = true;
            }
        }
		 
		
		return bRet;
	}
	
	/**
	 * Blank or null input is rejected without building a DBInfo; otherwise
	 * DBInfo.validateDBTypeURL decides whether the URL fits the given type.
	 */
	public boolean validateStrDriverURL(String strDriverURL, String strDbType) {
	    if(strDriverURL == null || strDriverURL.trim().length()==0) {
	        return false;
	    }
	    
	    DBInfo dbInfo = new DBInfo(strDriverURL, strDbType);
        boolean retVal = dbInfo.validateDBTypeURL();
        return retVal;
	}
	
	/**
	 * Disables every input and the test button. Unlike the setEnable* helpers, it leaves the
	 * labels enabled.
	 */
	public void disableUi()
    {
        jComboBoxDatabaseType.setEnabled(false);
        jTextFieldDriverURL.setEnabled(false);
        jTextFieldDatabaseUser.setEnabled(false);
        jPasswordFieldUserPassword.setEnabled(false);
        jTextFieldInitialCapacity.setEnabled(false);
        jTextFieldMaximumCapacity.setEnabled(false);

        jButtonTestDatabase.setEnabled(false);
    }
    
     
    /**
     * Tags each log message with this class's name and the calling method's name; the test handler
     * uses it to log the URL and user.
     */
    private void verbose(String methodName, Object message) {
        ConfigUtil.verbose("JPanelDatabaseConfig", methodName, message);
    }
}
