/*
 * Builds a Swing panel that collects database connection details, tests the connection and then
 * configures or upgrades the product database through the shared DBConfig controller. The
 * constructor picks one of three modes from m_dbConfig: clean install, plain upgrade, or install
 * upgrade. In a clean install, the first button click runs doTest, which connects with the admin
 * account and may drop existing tables. It then enables only the database user fields and relabels
 * the button so the next click runs doContinue, which writes properties and creates the schema.
 * The bSystemConnected flag, set once the test succeeds, decides which fields isMissingTestData
 * checks, so the test step must come before the continue step.
 */
package com.ibm.itim.systemConfig;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Panel placed in the configuration frame; every persistent action (writing properties, dropping
 * tables, configuring, exiting) is delegated to m_dbConfig, and this class only gathers input and
 * drives the order of calls.
 */
public class JPanelRdbmsConfig extends JPanel 
{
	static final private String CONST_STRING_JAVA_HOME="JAVA_HOME";
	/**
	 * Message keys like this one are resolved through Config.getMessage, Config.getErrorMessage or
	 * Config.getLabel at the point of use, so they hold lookup keys rather than display text.
	 */
	private final String DATA_REQUIRED_TEST_DB="JPanelDatabaseConfig.DATA_REQUIRED_TEST_DB";
	private final String DB_CONNECTION_SUCCESS="JPanelRdbmsConfig.DB_CONNECTION_SUCCESS";
	/**
	 * Chosen instead of DB_CONNECTION_SUCCESS when the controller reports silent mode, so the
	 * success prompt in doTest can differ between silent and interactive runs.
	 */
	private final String DB_CONNECTION_SUCCESS_SILENT="JPanelRdbmsConfig.DB_CONNECTION_SUCCESS_SILENT";
	private static final String PROPERTIES_FILE_NOT_FOUND="SystemConfigProperty.PROPERTIES_FILE_NOT_FOUND";
	private static final String PROPERTIES_FILE_IO_EXCEPTION="SystemConfigProperty.PROPERTIES_FILE_IO_EXCEPTION";
	private static final String MALFORMED_IPV6_HOSTHAME="JPanelDirectoryConfig.MALFORMED_IPV6_HOSTHAME";

	private static final String MESSAGE_TITLE="MESSAGE_TITLE";
	private static final String DB_CONFIG_CANCELLED="JPanelRdbmsConfig.DB_CONFIG_CANCELLED";
	private static final String TABLES_DROP_CANCELLED="JPanelRdbmsConfig.TABLES_DROP_CANCELLED";	
	private static final String TABLES_DROP_SUCCESS="JPanelRdbmsConfig.TABLES_DROP_SUCCESS";
	private static final String TABLES_DROP_FAIL="JPanelRdbmsConfig.TABLES_DROP_FAIL";

	private static final String APPSERVER_USER_PASSWORD_ENCRYPT_FLAG = "enrole.password.appServer.encrypted";
	private static final String SYSTEM_USER_PROPERTY = "enrole.appServer.systemUser";
	private static final String SYSTEM_USER_PASSWORD_PROPERTY = "enrole.appServer.systemUser.credentials";
	private static final String ENROLE_PROPERTY = "enrole";

	private static final String EXIT_DB_CONFIG="JPanelRdbmsConfig.EXIT_DB_CONFIG";	
	private static final String ID_PASSWORD_REQUIRED = "JPanelRdbmsConfig.ID_PASSWORD_REQUIRED";
	private static final String DB_TABLE_EXIST="JPanelRdbmsConfig.DB_TABLE_EXIST";	
	private static final String DB_TABLE_EXIST_WITH_WARNING="JPanelRdbmsConfig.DB_TABLE_EXIST_WITH_WARNING";	
	private static final String TABLES_DROPPED_SUCCESS="JPanelRdbmsConfig.TABLES_DROPPED_SUCCESS";
	private static final String RESIDUAL_ITIM_TABLES_EXIST="JPanelRdbmsConfig.RESIDUAL_ITIM_TABLES_EXIST";
	private static final String SECURITY_EXCEPTION="SECURITY_EXCEPTION";
	private static final String IO_EXCEPTION="IO_EXCEPTION";
	private static final String EXCEPTION="EXCEPTION";
	private static final String NOT_SUPPORTED="JPanelRdbmsConfig.NOT_SUPPORTED";
	
	public static final String ERROR_SQL_MISSING_WORKITEM_ENTITY = "JPanelRdbmsConfig.ERROR_SQL_MISSING_WORKITEM_ENTITY";
	public static final String ERROR_SQL_MISSING_WI_PARTICIPANT_ENTITY = "JPanelRdbmsConfig.ERROR_SQL_MISSING_WI_PARTICIPANT_ENTITY";
	public static final String ERROR_SQL_MISSING_SCHEDULED_MESSAGE_ENTITY = "JPanelRdbmsConfig.ERROR_SQL_MISSING_SCHEDULED_MESSAGE_ENTITY";

	/**
	 * Resolved once when the class loads and used as the text of the two radio buttons, so both
	 * labels must exist in Config before this class is first touched.
	 */
	public static final String labelOracleSid = Config.getLabel("OracleConfigSID");
    public static final String labelOracleServiceName = Config.getLabel("OracleConfigServiceName");
	
	private static final int DB2_IDENTICAL_OBJECT_ERROR_CODE= -601;
	private static final int ORACLE_IDENTICAL_OBJECT_ERROR_CODE=955;
    private static final int SQLSERVER_IDENTICAL_OBJECT_ERROR_CODE=2714;
	private static final String OK = "JPanelLdapConfig.OK";
    
	private static final long serialVersionUID = 8712610820642706865L;
	
		private JLabel 	  jLabelTestDbConnection;
		private JLabel	  jLabelEnroleDbInfo;
		private JLabel 	  jLabelIpAddress;
		private JLabel     jLabelPortNumber;
		private JLabel     jLabelDbNameOrOracleFormat;
		private JLabel     jLabelOracleSidOrSvcName;
		private JLabel     jLabelAdminLogin;
		private JLabel     jLabelAdminPassword;
    	private JLabel     jLabelEnroleUserInfo;
		private JLabel     jLabelDatabaseUser;
		private JLabel     jLabelUserPassword;
	
		private JTextField       jTextFieldDatabaseIpAddress;
		private JTextField       jTextFieldPortNumber;
		private JTextField       jTextFieldDatabaseName;
		private JTextField       jTextFieldSystemAdminLogin;
		private JPasswordField   jPasswordSystemAdminPassword;
	
		private JTextField       jTextFieldDatabaseUser;
		private JPasswordField   jPasswordFieldUserPassword;
	
		private JButton jButtonContinue;
		private JButton jButtonCancel;
	
    	private JRadioButton      jRadioButtonOracleSid;
    	private JRadioButton      jRadioButtonOracleSvcName;
	
		/**
		 * False until makeEnableJustDBUserIDandPwd runs after a successful connection test;
		 * isMissingTestData checks the connection fields while it is false and only the database
		 * user ID and password once it is true.
		 */
		private boolean bSystemConnected;
		private Properties upgradeMappingProps=null;
		private final static String DB_UPGRADE_MAPPING_PREFIX = "DB";
		private static final String VERSION_PREFIX = "V";
		private static final String FP_PREFIX = "FP";	
		private String CUSTOM_FILE_EXTENSION = ".xml";   	
		
    		/**
    		 * Sent to the DBInfo constructor in getUIData; RadioAction keeps it in step with the
    		 * radio buttons, and the false default matches the SID button that is selected first.
    		 */
    		private boolean isOracleServiceName = false;

		/**
		 * Controller shared with the rest of the configuration tool; it supplies the mode flags,
		 * the frame, the logger and all database and properties operations used here.
		 */
		private DBConfig m_dbConfig;
		/***********************************************************************************************
		 * 
		 * Define the database configuration panel.
		 * 
		 * @param dbConfig the database configuration controller
		 * 
		 * The first row : Test Database Connection
		 * jLabelTestDbConnection
		 * 
		 * The second row: 
		 *  Enter Database data and test the database connection.
		 * jLabelEnroleDbInfo    jLabelIpAddress       jTextFieldIpAddress
		 * jLabelPortNumber      jTextFieldPortNumber
		 * jLabelDbNameOrOracleFormat                  jRadioButton Oracle SID or Oracle Service Name
		 * jLabelDbNameOrOracleFormat                              jTextFieldDatabaseName
		 * jLabelAdminLogin        jTextFieldSystemAdminLogin
		 * jLabelAdminPassword     jTextFieldSystemAdminPassword  
		 * 
		 * The third row:
		 *  Create enRole database and User
		 * oracle, db2, mssql
		 * jLabelEnroleUserInfo       Create enRole Database User
		 * jLabelDatabaseUser         jTextFieldDatabaseUser
		 * jLabelUserPasword          jTextFieldUserPassword
		 **********************************************************************************************/
		public JPanelRdbmsConfig(DBConfig dbConfig) 
		{
			// Passed to verbose so trace lines name the constructor.
			String methodName = "JPanelRdbmsConfig";
			m_dbConfig = dbConfig;	
						
			// The data panel must be built before any mode branch below, because those branches
			// enable, disable or hide the components it creates.
			setLayout(new BorderLayout());			
			add(createDbDataPanel(), BorderLayout.CENTER);
			add(createTestPanel(), BorderLayout.SOUTH);
		
			
			// Clean install: fill defaults, then keep the user section disabled until doTest has
			// connected, so the user is forced to test the admin connection first.
			if(!m_dbConfig.isUpgrade())
			{
				setUiDefaultData();
				
				// After default data is set, disable section "Config enRole Database" 
				{ 
					jLabelEnroleUserInfo.setEnabled(false);
					jLabelDatabaseUser.setEnabled(false);
					jLabelUserPassword.setEnabled(false);
					jTextFieldDatabaseUser.setEnabled(false);
					jPasswordFieldUserPassword.setEnabled(false);							
				}	
			}		
			else if(!m_dbConfig.isInstallUpgrade())
			{
				// Plain upgrade: the fields are filled from the stored upgrade data and then
				// everything is disabled, leaving only the button, whose text disableAllControl
				// sets to OK.
				setUiUpgradeData();
				disableAllControl();
			}
			else
			{
				verbose(methodName,"UPGRADING FROM ITIM_ON_WAS5 TO ITIM_ON_WAS6.....");
				// Install upgrade: connection data comes from the stored upgrade data and stays
				// hidden, but the admin login and password remain enabled and visible, so only
				// those are typed in.
				setUiUpgradeData();
				
				jLabelIpAddress.setEnabled(false);
				jLabelPortNumber.setEnabled(false);				
				jTextFieldDatabaseIpAddress.setEnabled(false);
				jTextFieldPortNumber.setEnabled(false);				
				jLabelDbNameOrOracleFormat.setEnabled(false);
				jTextFieldDatabaseName.setEnabled(false);
			
					jLabelIpAddress.setVisible(false);
					jLabelPortNumber.setVisible(false);				
					jTextFieldDatabaseIpAddress.setVisible(false);
					jTextFieldPortNumber.setVisible(false);				
					jLabelDbNameOrOracleFormat.setVisible(false);
					jTextFieldDatabaseName.setVisible(false);
			
				jLabelEnroleUserInfo.setEnabled(false);
				jLabelDatabaseUser.setEnabled(false);
				jLabelUserPassword.setEnabled(false);
				jTextFieldDatabaseUser.setEnabled(false);
				jPasswordFieldUserPassword.setEnabled(false);
				
				// The Oracle radio buttons and label exist only when isOracle() is true, so every
				// access to them is guarded the same way to avoid touching null fields.
				if(m_dbConfig.isOracle()){
					jRadioButtonOracleSid.setEnabled(false);
					jRadioButtonOracleSvcName.setEnabled(false);
					jLabelOracleSidOrSvcName.setEnabled(false);
				
					jRadioButtonOracleSid.setVisible(false);
					jRadioButtonOracleSvcName.setVisible(false);
					jLabelOracleSidOrSvcName.setVisible(false);
				}
						
				// For upgrade, the button shows 'Continue' but runs the test action
				verbose(methodName, "For upgrade, change button text from 'Test' to 'Continue', then reset the action command back to 'Test'.");
				// The action command is pinned after the text change so SymAction still routes the
				// click to doTest; doTest's upgrade branch then calls upgradeWithDBInfo directly.
				jButtonContinue.setText("OracleConfigContinue");
				jButtonContinue.setActionCommand("OracleConfigTest");

			}				
		}	

			
		/***********************************************************************************************
		 * 
		 * Create the first part of the panel dbDataPanel
		 * 
		 * @return dbDataPanel the panel with the database data fields, added to the center of the
		 * 						database configuration control panel.
		 * 
		 **********************************************************************************************/
		private JPanel createDbDataPanel() {
			// Creates every label, field and button-group component the rest of the class uses,
			// and lays them out on a GridBagLayout with labels in column 0 and inputs spanning
			// columns 1 and 2.
			verbose("createDbDataPanel","In createDbDataPanel()...");
						
			JPanel panel = new JPanel();
						
			jLabelTestDbConnection		= new JLabel(Config.getLabel("OracleConfigInputDbInfoAndTestConnection"));	//  Input enRole database information and Test database connection
			jLabelTestDbConnection.setForeground(Color.red);
			jLabelEnroleDbInfo	     	= new JLabel(Config.getLabel("OracleConfigEnroleDbInfo"),SwingConstants.TRAILING);				//  Input enRole database information
			jLabelEnroleDbInfo.setForeground(Color.blue);
			jLabelIpAddress				= new JLabel(Config.getLabel("OracleConfigIpAddress"),SwingConstants.TRAILING);					//  IP Address:
			jLabelPortNumber            = new JLabel(Config.getLabel("OracleConfigPortNumber"),SwingConstants.TRAILING);				//  Port Number:
			// Non-Oracle types get a plain database-name label; Oracle gets a format label plus a
			// separate label for the SID or service name row.
			String strDbNameOrOracleFormat = null;
			
			if(m_dbConfig.isOracle()){
				strDbNameOrOracleFormat = Config.getLabel("OracleConfigDbFormat");
				jLabelOracleSidOrSvcName = new JLabel(Config.getLabel("OracleConfigSidOrSvcName"),SwingConstants.TRAILING);
				
			}
			
			else {
				strDbNameOrOracleFormat = Config.getLabel("OracleConfigDbName"); 
			}
			
			jLabelDbNameOrOracleFormat 	= new JLabel(strDbNameOrOracleFormat,SwingConstants.TRAILING);   //  Database Name:
			jLabelAdminLogin		       	= new JLabel(Config.getLabel("OracleConfigAdminId"),SwingConstants.TRAILING);               //  Account ID:
			jLabelAdminPassword		    = new JLabel(Config.getLabel("OracleConfigAdminPassword"),SwingConstants.TRAILING);         //  Password:
			
			jLabelEnroleUserInfo		= new JLabel(Config.getLabel("OracleConfigEnroleUserInfo"),SwingConstants.TRAILING);		//  Create or Configure an enRole Database User
			jLabelEnroleUserInfo.setForeground(Color.blue);
			jLabelDatabaseUser      	= new JLabel(Config.getLabel("OracleConfigUserId"),SwingConstants.TRAILING);	                //  enRole User ID: 
			jLabelUserPassword		   	= new JLabel(Config.getLabel("OracleConfigUserPassword"),SwingConstants.TRAILING);          //  Password:
			

			jTextFieldDatabaseIpAddress = new JTextField();
			jTextFieldPortNumber        = new JTextField();
			jTextFieldDatabaseName      = new JTextField();
			jTextFieldSystemAdminLogin   = new JTextField();
			jPasswordSystemAdminPassword = new JPasswordField();
				
			jTextFieldDatabaseUser      = new JTextField();
			jPasswordFieldUserPassword  = new JPasswordField();
			
			// Oracle: choose between SID and service name
			if(m_dbConfig.isOracle()){
				   // The ButtonGroup makes the two choices mutually exclusive, and both buttons
				   // share one RadioAction that rewrites isOracleServiceName on every click.
				   ButtonGroup dbNameGroup = new ButtonGroup();
				   RadioAction rbAction = new RadioAction();
			                 
				   
				   jRadioButtonOracleSid = new JRadioButton(labelOracleSid);
	               dbNameGroup.add(jRadioButtonOracleSid);
	               jRadioButtonOracleSid.addActionListener(rbAction);
				   
				   jRadioButtonOracleSvcName = new JRadioButton(labelOracleServiceName);
				   dbNameGroup.add(jRadioButtonOracleSvcName);
				   jRadioButtonOracleSvcName.addActionListener(rbAction);
				   
				   // setSelected does not fire ActionListeners, so RadioAction is not run here and
				   // isOracleServiceName keeps its false default, which matches this selection.
				   jRadioButtonOracleSid.setSelected(true);
				
			}
			
			GridBagLayout	gbl = new GridBagLayout();
			GridBagConstraints	gbc	= new GridBagConstraints();

			panel.setLayout(gbl);
			gbc.anchor					= GridBagConstraints.WEST;
			gbc.fill					= GridBagConstraints.BOTH;
			
			// Label column insets leave no right margin; the input column below adds 5 on the
			// right.
			SystemConfigUIUtil.setInsets(gbc.insets, 5, 5, 0, 0); 

			SystemConfigUIUtil.add(jLabelEnroleDbInfo,				panel, gbl, gbc, 0, 1, 1, 1);
			SystemConfigUIUtil.add(jLabelIpAddress,                 panel, gbl, gbc, 0, 2, 1, 1);
			SystemConfigUIUtil.add(jLabelPortNumber, 				panel, gbl, gbc, 0, 3, 1, 1);
			SystemConfigUIUtil.add(jLabelDbNameOrOracleFormat,  	panel, gbl, gbc, 0, 4, 1, 1); 
			// Row 5 gets a label only for Oracle, because there the name field moves down to row 5
			// to make room for the radio buttons on row 4; otherwise row 5 stays empty.
			if(m_dbConfig.isOracle())
				SystemConfigUIUtil.add(jLabelOracleSidOrSvcName,  	panel, gbl, gbc, 0, 5, 1, 1); 
			
			SystemConfigUIUtil.add(jLabelAdminLogin, 				panel, gbl, gbc, 0, 6, 1, 1);  			
			SystemConfigUIUtil.add(jLabelAdminPassword, 			panel, gbl, gbc, 0, 7, 1, 1);
			
			// Row 8 holds only the section heading for the database user part, so no input is
			// placed on that row.
			SystemConfigUIUtil.add(jLabelEnroleUserInfo, 			panel, gbl, gbc, 0, 8, 1, 1);
			SystemConfigUIUtil.add(jLabelDatabaseUser,		  		panel, gbl, gbc, 0, 9, 1, 1);
			SystemConfigUIUtil.add(jLabelUserPassword, 	            panel, gbl, gbc, 0, 10, 1, 1);
			
			
			///// TEXT FIELDS AND TEXT COMPONENTS ///////	
		 
			SystemConfigUIUtil.setInsets(gbc.insets, 5, 5, 0, 5); 
			
			// weightx is set only now, after all labels are added with the constraint's default of
			// 0, so extra width goes to the input columns and not to the label column.
			gbc.weightx = 1.0; 
			SystemConfigUIUtil.add(jLabelTestDbConnection,  panel, gbl, gbc, 1, 0, 2, 1);
			SystemConfigUIUtil.add(jTextFieldDatabaseIpAddress, 	panel, gbl, gbc, 1, 2, 2, 1);
			SystemConfigUIUtil.add(jTextFieldPortNumber,  			panel, gbl, gbc, 1, 3, 2, 1);
			
			if(m_dbConfig.isOracle()) {
				// Each radio button takes one of the two input columns on row 4, while the name
				// field below spans both columns on row 5.
				SystemConfigUIUtil.add(jRadioButtonOracleSid,			panel, gbl, gbc, 1, 4, 1, 1);
				SystemConfigUIUtil.add(jRadioButtonOracleSvcName,		panel, gbl, gbc, 2, 4, 1, 1);
				
				SystemConfigUIUtil.add(jTextFieldDatabaseName,   		panel, gbl, gbc, 1, 5, 2, 1);
			}
			
			else {
				SystemConfigUIUtil.add(jTextFieldDatabaseName,   		panel, gbl, gbc, 1, 4, 2, 1);
			}
			
			// Rows 6 and 7 line up the admin inputs with their labels in the same rows; the user
			// inputs go on rows 9 and 10 under the row 8 heading.
			SystemConfigUIUtil.add(jTextFieldSystemAdminLogin, 		panel, gbl, gbc, 1, 6, 2, 1); 
			SystemConfigUIUtil.add(jPasswordSystemAdminPassword,    panel, gbl, gbc, 1, 7, 2, 1);
		
			SystemConfigUIUtil.add(jTextFieldDatabaseUser, 			panel, gbl, gbc, 1, 9, 2, 1);
			SystemConfigUIUtil.add(jPasswordFieldUserPassword,	    panel, gbl, gbc, 1, 10, 2, 1);

			return panel;
		}
		
		
		/********************************************************************************************
		 * 
		 * Create the bottom panel to contain the Test and Cancel button
		 * 
		 * @return the panel holding the buttons
		 * 
		 *******************************************************************************************/
		private JPanel createTestPanel() {
				
			// Builds the button row placed at BorderLayout.SOUTH; both buttons share one
			// SymAction, which tells them apart by event source.
			JPanel panel = new JPanel();
			  
			// The text given here doubles as the button's starting action command, which SymAction
			// compares against "OracleConfigTest".
			jButtonContinue =  new CustomJButton("OracleConfigTest");
			jButtonCancel = new CustomJButton("OracleConfigCancel");
					
			SymAction lSymAction = new SymAction();
			jButtonContinue.addActionListener(lSymAction);
			jButtonCancel.addActionListener(lSymAction);				
																			
			panel.add(jButtonContinue);
			panel.add(jButtonCancel);		
			
			return panel;
		}
		
		

		/*****************************************************************************************
		 * 
		 * Define actions in response to the user click the buttons.
		 * 
		 *******************************************************************************************/
		 class SymAction implements ActionListener
		{
			/**
			 * Continue-button clicks are routed by the button's current action command, not by
			 * which step the panel thinks it is in. When no command has been set, a JButton
			 * reports its text, so the text changes in makeEnableJustDBUserIDandPwd and
			 * disableAllControl switch the next click from doTest to doContinue.
			 */
			public void actionPerformed(java.awt.event.ActionEvent event)
			{
				String methodName="actionPerformed";
				Object object = event.getSource();
				if (object == jButtonContinue)
				{
				
					String command = jButtonContinue.getActionCommand();
					
					// Comparisons ignore case, so "oracleconfigtest" would also run the test.
					if (command.equalsIgnoreCase("OracleConfigTest") )
					{
						doTest();
					}					
					else if (command.equalsIgnoreCase("OracleConfigContinue") || command.equalsIgnoreCase(OK))
					{
						doContinue();
					}
					else
					{
						verbose(methodName, "Wrong action command from button:"+jButtonContinue.getText());
					}
				}
				else if (object == jButtonCancel)
				{
					jButtonCancel_actionPerformed(event);
				}
			}
		}

		/**
		 * Asks the user to confirm leaving; only YES logs the cancellation and exits with code 2.
		 * NO or closing the dialog returns and leaves the panel as it was.
		 */
		void jButtonCancel_actionPerformed(java.awt.event.ActionEvent event)
		{
			
			int	iChoice = JOptionPane.showOptionDialog(this, 
												Config.getMessage(EXIT_DB_CONFIG),
												Config.getLabel(MESSAGE_TITLE),
												JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE,   
												new ImageIcon(),
												null,
												null);						
			if(iChoice==JOptionPane.YES_OPTION)
			{
				String msg = Config.getMessage(DB_CONFIG_CANCELLED);
				m_dbConfig.getLogger().logNonfatalError(msg, null, null);
				m_dbConfig.goToExit(2);		
				
			}				
		} 

   		
		/**
		 * First step of a clean install, and the only step of an install upgrade. It validates the
		 * input, connects with the admin account, and either handles existing tables and enables
		 * the user fields, or hands the data to upgradeWithDBInfo. The wait cursor is restored in
		 * finally on every exit path, including the early returns after a failed connection or a
		 * failed drop.
		 */
		private void doTest()
		{		
			String methodName="doTest";
			// Database information from UI
			DBInfo dbInfo = getUIData();
			verbose(methodName,"The DB info from UI: \n"+dbInfo);

			// Before any connection attempt, the first empty enabled field gets focus and the user
			// sees the required-data error.
			if (isMissingTestData(dbInfo))
			{
				String strMsg = Config.getErrorMessage(DATA_REQUIRED_TEST_DB);
				promptMessage(methodName, strMsg,  2);
				return;
			}

			String strHostName = jTextFieldDatabaseIpAddress.getText().trim();
			// A host name containing ':' or a bracket is treated as an IPv6 literal and must be a
			// bracketed hex-and-colon form. For example, "[fe80::1]" passes, while "fe80::1" and
			// "dbhost:50000" are both rejected and focus returns to the host field.
			if(strHostName.indexOf(":")!= -1 || strHostName.indexOf("[") != -1 || strHostName.indexOf("]") != -1){
				Pattern pattern = Pattern.compile(
						"^\\[[0-9a-fA-F:]+\\]$");
				Matcher matcher = pattern.matcher(strHostName);		
				if (!matcher.matches()){
					String strMsg = Config.getErrorMessage(MALFORMED_IPV6_HOSTHAME);
					promptMessage(methodName, strMsg,  2);	
					jTextFieldDatabaseIpAddress.requestFocus();
					return;
				}
			}

			//Set  the cursor 
			Cursor curCursor = m_dbConfig.getFrame().getCursor();
			// The test runs on the event thread, so the wait cursor and the repaint below are the
			// only feedback the user gets while the connection blocks.
			m_dbConfig.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));

			jLabelTestDbConnection.setText(Config.getLabel("OracleConfigTestDbConnection"));	//  Testing database connection ...			
			// Forces the "testing" label to be drawn now; a normal repaint would wait until this
			// handler returns, after the slow work is done.
			paintImmediately(getLocation().x, getLocation().y, getSize().width,getSize().height); 

			try
			{	
				////////////  TEST DATABASE CONNECTION /////////////////////
				// Load database driver
				m_dbConfig.initJdbcDriver(m_dbConfig.getDBType());

				String url = dbInfo.getURL();
				String dbType=m_dbConfig.getDBType().toUpperCase();
				String adminID=dbInfo.getAdminID();
				String adminPassword=dbInfo.getAdminPassword();
				
				// connect to the db server
				boolean bConnected = DBTester.databaseConnectionTest(this,
					url, dbType, adminID, adminPassword,
					DBConfig.isSilent());

				// On failure the prompt label is restored and the failure is logged;
				// bSystemConnected stays false, so the user can edit the connection fields and
				// test again.
				if (!bConnected)
				{
					// Set the label
					jLabelTestDbConnection.setText(Config.getLabel("OracleConfigInputDbInfoAndTestConnection"));
					String msg = Config.getMessage("JPanelDatabaseConfig.DB_CONNECTION_FAILED");
					m_dbConfig.getLogger().logNonfatalError(msg, null, null);
					return;
				}
				verbose(methodName,"----- Connected.");

				//// Now we have a connection to database ////////////
				if (!m_dbConfig.isUpgrade() )	// For clean install
				{			
					// Check if enRole tables exist
					StringBuffer schemaNameBuffer = new StringBuffer();								 		 
					// schemaNameBuffer is an output parameter: hasTables writes into it the schema
					// name where it found existing tables.
					boolean bHasTables =DBTester.hasTables(url, dbInfo.getAdminID(), dbInfo.getAdminPassword(), schemaNameBuffer);


					if (bHasTables)					
					{		
						// Always prompting
						boolean dropTables= promptDropTables();					
						// Declining the drop logs a warning and asks the controller to exit with
						// code 3.
						if (!dropTables)
						{
							String msg = Config.getMessage(TABLES_DROP_CANCELLED);
							m_dbConfig.getLogger().logWarning(msg, null, null);
							m_dbConfig.goToExit(3);
						}
						else if (dropTables)
						{
							String schemaName = schemaNameBuffer.toString();
							boolean isDDLNeedToBeGenerated = !m_dbConfig.existDbDdlFiles();
							// If the existing tables belong to a schema other than the configured
							// owner (compared ignoring case), that schema becomes the owner and
							// user ID, and it is shown in the user field. The properties are
							// written, and the properties cache and DB owner are reloaded so later
							// connections see the new owner. The DDL is then regenerated for that
							// owner.
							if (schemaName!=null && !schemaName.equalsIgnoreCase(dbInfo.getDBOwner())) {
								// Update schema name manually created by DBA to the enRole.properties 
								dbInfo.setDBOwner(schemaName);
								dbInfo.setUserID(schemaName);
								jTextFieldDatabaseUser.setText(schemaName);
								
								//Temporary store enRole DB info to the enRole.properties
								m_dbConfig.updateEnRoleDatabaseProperties(dbInfo, null ,null);
								m_dbConfig.writeenRoleDatabaseProperties();
								// This will force the PropertyManager loading the new values again
								PropertiesManager.clear();
								// This will make the change available to DBConnectionManager									
								DBConnectionManager.refreshDBOwner();

								isDDLNeedToBeGenerated = true;
							}
							// When the owner is unchanged, DDL files are generated only if they do
							// not already exist, so existing files are reused.
							if (isDDLNeedToBeGenerated) {
								m_dbConfig.createDbFiles(dbInfo);
							}

							// The tables are dropped with the admin credentials; on failure the
							// status becomes FAILED and the method returns before enabling the
							// user fields, so the panel stays in the test step.
							boolean isSuccess = m_dbConfig.dropDatabase(url,dbInfo.getAdminID(),dbInfo.getAdminPassword());		
							if (!isSuccess)
							{			
								m_dbConfig.setDbConfigStatus("FAILED");							
								String msg = Config.getMessage(TABLES_DROP_FAIL);
								m_dbConfig.getLogger().logNonfatalError(msg, null, null);
								return;
							}
							else
							{							
								String msg = Config.getMessage(TABLES_DROP_SUCCESS);
								m_dbConfig.getLogger().logMessage(msg, null, null,null);								
							}
						}
										
						promptMessage(methodName, Config.getMessage(TABLES_DROPPED_SUCCESS),  0);
					}
					else
					{
						// No existing tables: only the success prompt is shown, with its wording
						// chosen by silent mode.
						String msgKey = m_dbConfig.isSilent()?
								DB_CONNECTION_SUCCESS_SILENT : DB_CONNECTION_SUCCESS; 
						promptMessage(methodName, Config.getMessage(msgKey),  0);									
					}
					
					// After Give choice for replacing the table or not in the data base, process the button 
					makeEnableJustDBUserIDandPwd();										
				}
				else
				// for upgrade
				{									
					// Create Schema
					m_dbConfig.upgradeWithDBInfo(dbInfo);
				}				
						
			}
			catch (Exception e)
			{
				// Any failure from the driver load, DDL generation or upgrade, and the
				// RuntimeException from promptDropTables, ends here as an error prompt with status
				// 2.
				e.printStackTrace();
				promptMessage(methodName, e,  2);
				return;
			}
			finally
			{
				//Put the cursor back in its original state
				m_dbConfig.getFrame().setCursor(curCursor);
			}	
		}
		/***********************************************************************************************************
		 * 
		 * Disable the connection fields and enable the database user ID and password fields.
		 * 
		 **********************************************************************************************************/
		private void makeEnableJustDBUserIDandPwd() {

			// Relabels the panel for the second step, freezes the connection inputs that were just
			// tested, and enables the user section. Setting bSystemConnected makes
			// isMissingTestData check the user ID and password next.
			jLabelTestDbConnection.setText(Config.getLabel("OracleConfigInputUserPwd"));	// Input ID and Password to create a database and database user 
			// The new text also becomes the action command SymAction reads, as long as no explicit
			// command was set, so the next click runs doContinue.
			jButtonContinue.setText("OracleConfigContinue");
			
			this.bSystemConnected = true;
			
			// Make Enable ID and Password for creating database and database user			
			jLabelEnroleDbInfo.setEnabled(false);
			jLabelIpAddress.setEnabled(false);
			jLabelPortNumber.setEnabled(false);
			jLabelDbNameOrOracleFormat.setEnabled(false);
			jLabelAdminLogin.setEnabled(false);
			jLabelAdminPassword.setEnabled(false);
			
			jTextFieldDatabaseIpAddress.setEnabled(false);
			jTextFieldPortNumber.setEnabled(false);
			jTextFieldDatabaseName.setEnabled(false);
			jTextFieldSystemAdminLogin.setEnabled(false);
			jPasswordSystemAdminPassword.setEnabled(false);				
			
			jLabelEnroleUserInfo.setEnabled(true);
			jLabelDatabaseUser.setEnabled(true);
			jLabelUserPassword.setEnabled(true);
			jTextFieldDatabaseUser.setEnabled(true);
			jPasswordFieldUserPassword.setEnabled(true);
			
			if(m_dbConfig.isOracle()){
				jRadioButtonOracleSid.setEnabled(false);
				jRadioButtonOracleSvcName.setEnabled(false);
				jLabelOracleSidOrSvcName.setEnabled(false);
			} 			
			
		}
		
		/** 
		 * Prompt user with a dialog for dropping tables in the database. 
		 */	
		private boolean promptDropTables() {	
			// The stronger warning text is used whenever the controller is not in install mode.
			String msgKey = DB_TABLE_EXIST;
			if(!m_dbConfig.isInstall()){
				msgKey = DB_TABLE_EXIST_WITH_WARNING;
			}
			// A YES/NO dialog can return YES, NO or CLOSED; the branches below map YES to drop,
			// and NO or a closed window to keep.
			int	iChoice = JOptionPane.showOptionDialog(this, 
							Config.getMessage(msgKey),
								Config.getLabel(MESSAGE_TITLE),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,   
								new ImageIcon(),
								null,
								null);	
			if(iChoice==JOptionPane.YES_OPTION)
			{
				return true;
			}
			else if(iChoice==JOptionPane.NO_OPTION || iChoice == JOptionPane.CLOSED_OPTION){
				return false;
			}
			else 
			{
				// Any other return value throws; doTest's catch block turns it into an error
				// prompt.
				throw new RuntimeException("IllegalChoice");
			}
			
			

		}
				// Continue 
		private void doContinue() 
		{		
			// Second step: writes the collected settings, creates the database user and tables
			// through configDatabase, then exits with 0 on success or 2 on failure. Unlike doTest,
			// the cursor is restored only on the paths shown, with no finally block.
			String methodName="doContinue";
			DBInfo dbInfo = getUIData();			
			// After a successful test only the user ID and password are checked here. In
			// plain-upgrade mode every connection field is disabled, so the check finds nothing
			// missing.
			if (isMissingTestData(dbInfo))
			{
				promptMessage(methodName, Config.getMessage(ID_PASSWORD_REQUIRED),  2);				
				return;
			}
			
			Cursor curCursor = m_dbConfig.getFrame().getCursor();
			m_dbConfig.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			if(m_dbConfig.isUpgrade()){	
									 
				   verbose(methodName, "----- Upgrading database in GUI mode");
				   // The upgrade path skips all property writing and configuration below.
				   m_dbConfig.upgradeWithDBInfo(dbInfo);					
			}
			else // for clean configuration 
			{	
				verbose(methodName, "---- Clean configuration in GUI mode");
				jLabelTestDbConnection.setText(Config.getLabel("OracleConfigConfigureEnroleDb"));   //  Configuring enRole database..."
				paintImmediately(getLocation().x, getLocation().y, getSize().width,getSize().height);

				// Update the enRole.properties file		
				m_dbConfig.updateEnRoleDatabaseProperties(dbInfo, null ,null);
				m_dbConfig.writeenRoleDatabaseProperties();

				//Add KMIp server properties
				m_dbConfig.updateAndWriteKMIPServerProperties(dbInfo, null);
				
				// Reload configuration
				PropertiesManager.clear();
				DBConnectionManager.refreshDBOwner();

				////  Create Tables, Create DB User ///////////	
				boolean isSuccess = true;
				// Output parameter: configDatabase can write "true" into it to ask for another
				// try. The parse below ignores case, and any other content counts as false.
				StringBuffer isRetry = new StringBuffer("false");
				isSuccess = m_dbConfig.configDatabase(dbInfo,dbInfo.getUserID(), isRetry);
				// A failure that asks for a retry restores the cursor and returns without exiting,
				// leaving the user fields editable for another attempt.
				if (!isSuccess && new Boolean(isRetry.toString()).booleanValue()){
					m_dbConfig.getFrame().setCursor(curCursor);
					return;
				}

				if (isSuccess)
				{					
					String msg = Config.getMessage("JPanelRdbmsConfig.RDBMS_CONFIG_COMPLETE");
					m_dbConfig.getLogger().logMessage(msg, null, null, null);
					m_dbConfig.goToExit(0);				
				}
				else
				{					
					String msg = Config.getMessage("JPanelRdbmsConfig.RDBMS_CONFIG_FAIL");
					m_dbConfig.getLogger().logNonfatalError(msg, null, null);					
					m_dbConfig.goToExit(2);
					
				}
			}  // for clean configuration	
			

			//Put the cursor back in its original state
			m_dbConfig.getFrame().setCursor(curCursor);			
		}	
		
		
		/**
		 * Always returns true, whatever the panel holds.
		 */
		public boolean validateEntries()
		{
			boolean bRet=true;
			return bRet;
		}		
		
		/**
		 * Fills the clean-install defaults: a port that depends on the database type, "localhost"
		 * only for the DB2 types, and the stored user ID and password if they are non-empty. Any
		 * exception, including one from a null stored value, is printed and shown as an error
		 * prompt with status 2 rather than stopping panel construction.
		 */
		public void setUiDefaultData()
		{
			String methodName ="setUiDefaultData";
			verbose(methodName,"----  in JPanelRdbmsConfig.setUiDefaultData ");		
			
			try 
			{
				String strDbUser = null;
				String strDbPwd = null;			
				
				if (m_dbConfig.isOracle()) 
				{
					jTextFieldPortNumber.setText("1521");
				}
				else if (m_dbConfig.isMSSql()) 
				{
					jTextFieldPortNumber.setText("1433");					
				}
				else if(m_dbConfig.isDB2() || m_dbConfig.isZDB2()) 
				{
					jTextFieldPortNumber.setText("50000");
					jTextFieldDatabaseIpAddress.setText("localhost");
				}
				
				strDbUser = m_dbConfig.getenRoleDatabaseProperty("database.db.user");
				
				// The trimmed value is shown only if something is left, so a blank stored user
				// leaves the field empty.
				strDbUser = strDbUser.trim();
				if (strDbUser.length() > 0)
				{
					jTextFieldDatabaseUser.setText(strDbUser);
				}
				
				strDbPwd = m_dbConfig.getDbPassword();			
				if (strDbPwd.length() > 0)		
				{			
					jPasswordFieldUserPassword.setText(strDbPwd);	
				}				
				
			} catch (StringIndexOutOfBoundsException e) 
			{
				e.printStackTrace();
				promptMessage(methodName, e,2);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				promptMessage(methodName, e, 2);
			
			}					
		}

		// Judge if the text fields required for connecting to the database are empty or not
		private boolean isMissingTestData(DBInfo dbInfo)
		{
			// Returns true and moves focus to the first problem field. Before the connection test
			// it checks host, port, database name, admin ID and admin password, in that order,
			// skipping disabled fields. After the test it checks only the user ID, then the user
			// password. For example, an empty enabled host with an empty port reports only the
			// host.
			boolean isMissingData = false;
			if (!bSystemConnected)
			{
				// The isEnabled guard lets modes that disable connection fields pass even when
				// those fields are empty, as the upgrade modes do.
				if (dbInfo.getHostName().length()==0 && jTextFieldDatabaseIpAddress.isEnabled())
				{
					isMissingData=true;
					jTextFieldDatabaseIpAddress.requestFocus();
				}
				else if (dbInfo.getPortNumber().length()==0 && jTextFieldPortNumber.isEnabled())
				{
					isMissingData=true;
					jTextFieldPortNumber.requestFocus();
				}
				else if (dbInfo.getDatabaseName().length()==0 && jTextFieldDatabaseName.isEnabled())
				{
					isMissingData=true;
					jTextFieldDatabaseName.requestFocus();
				}
				else if (dbInfo.getAdminID().length()==0 && jTextFieldSystemAdminLogin.isEnabled())
				{
					isMissingData=true;
					jTextFieldSystemAdminLogin.requestFocus();
				}
				else if (dbInfo.getAdminPassword().length()==0 && jPasswordSystemAdminPassword.isEnabled())
				{
					isMissingData=true;
					jPasswordSystemAdminPassword.requestFocus();
				}
			}			
			else
			{
				if(dbInfo.getUserID().length()==0)
				{
					isMissingData=true;
					jTextFieldDatabaseUser.requestFocus();
				}
				else if(dbInfo.getUserPassword().length()==0)
				{
					isMissingData=true;
					jPasswordFieldUserPassword.requestFocus();
				}
			}
			return isMissingData;
		}
		
		// This method is used for database upgrading
		private void setUiData(DBInfo dbInfo)
		{	
			// Driver type 4: host and port are shown as well
			if(dbInfo.getDriverType()==4)
			{				
				jTextFieldDatabaseIpAddress.setText(dbInfo.getHostName());
				jTextFieldPortNumber.setText(dbInfo.getPortNumber());
				jTextFieldDatabaseName.setText(dbInfo.getDatabaseName());
			}
			else
			{
				jTextFieldDatabaseName.setText(dbInfo.getDatabaseName());				
			}			
			jTextFieldDatabaseUser.setText(dbInfo.getUserID());
			jPasswordFieldUserPassword.setText(dbInfo.getUserPassword());		
		}
		private DBInfo getUIData()
		{	
			// For a clean install, every value comes from the fields, trimmed; passwords are
			// trimmed too, so leading or trailing spaces in a password are lost.
			if(!m_dbConfig.isUpgrade())
			{ 
				String dbIP = jTextFieldDatabaseIpAddress.getText().trim();
				String portNumber = jTextFieldPortNumber.getText().trim();
				String dbName = jTextFieldDatabaseName.getText().trim();
				// Carries the SID-or-service-name choice into DBInfo, which builds the connection
				// URL from it.
				DBInfo dbInfo = new DBInfo(dbIP,portNumber,dbName,isOracleServiceName);
			
				dbInfo.setDBType(m_dbConfig.getDBType());
												
				String adminID = jTextFieldSystemAdminLogin.getText().trim();
				String adminPwd = new String(jPasswordSystemAdminPassword.getPassword()).trim();			
				dbInfo.setAdminUserInfo(adminID, adminPwd);	

				String userID = jTextFieldDatabaseUser.getText().trim();
			
				String userPwd = new String(jPasswordFieldUserPassword.getPassword()).trim();			
				dbInfo.setUserInfo(userID, userPwd);			
			
				return dbInfo;
			}
			
			// For upgrades the stored upgrade data is the base, and only the admin ID and password
			// are taken from the fields, since those are the only inputs left enabled in
			// install-upgrade mode.
			DBInfo dbInfo = m_dbConfig.getUpgradeData();			
						
			String adminID = jTextFieldSystemAdminLogin.getText().trim();
			String adminPwd = new String(jPasswordSystemAdminPassword.getPassword()).trim();			
			dbInfo.setAdminUserInfo(adminID, adminPwd);			
			return dbInfo;	
		}	
		
		// ONLY for db upgrade, 
		private void setUiUpgradeData()
		{			
			// Shows the stored upgrade values in the fields; the constructor then disables or
			// hides them depending on the upgrade mode.
			DBInfo dbInfo = m_dbConfig.getUpgradeData();
			setUiData(dbInfo);
		}
		
		private void disableAllControl()
		{
			// Freezes the panel for a plain upgrade. The button text becomes the OK key, which
			// SymAction accepts as a doContinue command, and the admin inputs are hidden as well
			// as disabled.
			jLabelTestDbConnection.setText("Click OK to upgrade database schema from enRole 4.1.x to 4.2.1");
			paintImmediately(getLocation().x, getLocation().y, getSize().width,getSize().height);
			jButtonContinue.setText(OK);
			
			jLabelEnroleDbInfo.setEnabled(false);
			jLabelIpAddress.setEnabled(false);
			jLabelPortNumber.setEnabled(false);
			jLabelDbNameOrOracleFormat.setEnabled(false);
			jLabelAdminLogin.setEnabled(false);
			jLabelAdminPassword.setEnabled(false);
			
			jTextFieldDatabaseIpAddress.setEnabled(false);
			jTextFieldPortNumber.setEnabled(false);
			jTextFieldDatabaseName.setEnabled(false);
			jTextFieldSystemAdminLogin.setEnabled(false);
			jPasswordSystemAdminPassword.setEnabled(false);
			
			jTextFieldSystemAdminLogin.setVisible(false);
			jPasswordSystemAdminPassword.setVisible(false);
			jLabelAdminLogin.setVisible(false);
			jLabelAdminPassword.setVisible(false);
			
			jLabelEnroleUserInfo.setEnabled(false);
			jLabelDatabaseUser.setEnabled(false);
			jLabelUserPassword.setEnabled(false);
			jTextFieldDatabaseUser.setEnabled(false);
			jPasswordFieldUserPassword.setEnabled(false);
			
			if(m_dbConfig.isOracle()){
				jRadioButtonOracleSid.setEnabled(false);
				jRadioButtonOracleSvcName.setEnabled(false);
				jLabelOracleSidOrSvcName.setEnabled(false);
			}
			
			
		}
		
		
		// Checks whether the given file exists under <itim>/data
		private boolean existUpgradeFile(String indicatorFileName){
			
			// Builds the path from Config.getItimHome(), then "data", then the given name, using
			// the platform separator, and reports whether that path exists.
			String strFilePathName = Config.getItimHome() + File.separator+ "data" +File.separator+ indicatorFileName;				
			boolean bRet = false;
			File fileTest = new File(strFilePathName);
			if(fileTest.exists())
				bRet = true;
			else
				bRet = false;
			return bRet;
		}
		
		private void promptMessage(String methodName,Object message, int messageStatus)
		{
			// Prefixes the method name with the class name so the controller's prompt and log can
			// name the source, then passes the message and status through unchanged.
			m_dbConfig.promptMessage("JPanelRdbmsConfig."+methodName, message, messageStatus);
		}
		
		private void verbose(String methodName, Object message)
		{
			// Routes trace output through ConfigUtil with this class name attached.
			ConfigUtil.verbose("JPanelRdbmsConfig",methodName, message);
		}
			
		/**
		 * Keeps isOracleServiceName matching the selected radio button; it is registered only on
		 * the two buttons created when isOracle() is true, so it never sees null buttons.
		 */
		class RadioAction implements ActionListener {
	        public void actionPerformed(ActionEvent e) {
	            
	        	if (jRadioButtonOracleSid.isSelected()) {
	        		 isOracleServiceName = false;
	        	}
	        	
	        	else if (jRadioButtonOracleSvcName.isSelected()) {
	        		
	        		isOracleServiceName = true;
	        	}
	            
	        }
	    }
	
}
