/*
 * Shows a text area in a dialog for editing one block of text, and hands back the trimmed text on
 * OK or null on Cancel. The caller seeds the text with setValue, shows the dialog, and reads
 * getValue after the dialog hides. The OK and Cancel handlers both write the shared result field
 * before hiding the dialog. An OK on blank text shows an error and leaves the dialog open.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.CustomJDialog;
import com.ibm.itim.webclient.applet.util.CustomJTextArea;
import com.ibm.itim.webclient.applet.util.UIUtil;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

class EditorDialog extends CustomJDialog implements ActionListener
{

	private static final long serialVersionUID = -8812402573875396439L;
	private TAPane m_taPane;
	private JButton m_okButton;
	private JButton m_cancelButton;
	/**
	 * Result returned by getValue. It holds the seeded text until OK or Cancel runs, then the
	 * trimmed text after a valid OK, or null after Cancel or a blank OK.
	 */
	private String m_retVal;
	/**
	 * Kept only so getPreferredLocation can centre on it. It may be null.
	 */
	private Dialog m_parent;
	
	EditorDialog(Dialog parent)
	{
		super(parent, true);
		m_parent = parent;
		// The buttons must exist before listeners are attached and before the layout adds them, so
		// these three calls stay in this order.
		initComponents();
		addListeners();
		addComponents();
	}
	
	private void initComponents()
	{
		m_taPane = new TAPane();
		m_okButton = UIUtil.createJButton(
			AppletUtil.getI18NLabel("ok"), 
			AppletUtil.BIG_BUTTON_MARGIN);
		m_cancelButton = UIUtil.createJButton(
			AppletUtil.getI18NLabel("cancel"), 
			AppletUtil.BIG_BUTTON_MARGIN);
	}
	
	private void addListeners()
	{
		m_okButton.addActionListener(this);
		m_cancelButton.addActionListener(this);
	}
	
	private void addComponents()
	{
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		
		Container c = getContentPane();
		c.setLayout(gbl);
		
		int row = 0;
		
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		// Only the text pane gets vertical weight, so it takes all extra height when the dialog is
		// resized. The separator and buttons below keep weighty 0.
		gbc.weighty = 1.0;
		UIUtil.setInsets(gbc.insets, 5, 5, 5, 5);
		
		UIUtil.add(m_taPane, c, gbl, gbc, 0, row++, 1, 1);
		
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		UIUtil.setInsets(gbc.insets, 0, 5, 5, 5);
		
		UIUtil.add(new JSeparator(JSeparator.HORIZONTAL), c, gbl, gbc, 0, row++, 1 , 1);
		UIUtil.setInsets(gbc.insets, 0, 5, 5, 5);
		
		UIUtil.add(createButtonsPanel(), c, gbl, gbc, 0, row++, 1, 1);
	}
	
	private JPanel createButtonsPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
		// In a right-to-left locale the button order is mirrored, which keeps OK on the leading
		// side.
		if (ComponentOrientation.getOrientation(AppletUtil.getLocale()) ==
		    ComponentOrientation.LEFT_TO_RIGHT)
		{
			panel.add(m_okButton);
			panel.add(m_cancelButton);
		}
		else
		{
			panel.add(m_cancelButton);
			panel.add(m_okButton);
		}
		
		return panel;	
	}
	
	void setValue(String text)
	{
		// The raw text also becomes the result, so getValue returns it unchanged if the dialog
		// closes without OK or Cancel. A null value is shown as an empty area.
		m_retVal = text;
		m_taPane.setText(text == null ? "" : text);
	}
	
	String getValue()
	{
		return m_retVal;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		if (src == m_okButton)
		{
			doOk();
		}
		else if (src == m_cancelButton)
		{
			doCancel();	
		}
		else
		{
			// Only the two buttons register this listener, so any other source means the listener
			// was wired wrongly.
			throw new RuntimeException("ActionEvent from invalid src");		
		}
	}
	
	private void doOk()
	{
		m_retVal = m_taPane.getText().trim();
		// For example, "   " trims to "". The result becomes null, an error is shown, and the
		// dialog stays visible so the user can correct it.
		if (m_retVal.equals(""))
		{
			m_retVal = null;
			UIUtil.showErrorMsgDialog(
				this, 
				AppletUtil.getI18NErrorMessage("missingRequiredField"), 
				AppletUtil.getI18NLabel("Error"), 
				AppletUtil.getLocale());
			return;
		}
		
		this.setVisible(false);
	}
	
	private void doCancel()
	{
		m_retVal = null;
		this.setVisible(false);
	}

    /**
     * Closing the dialog by this route counts as Cancel and leaves a null result.
     */
    public void closeThisDialog(){
        doCancel();
    }
	
	public Point getPreferredLocation()
	{
		return m_parent==null ? 
			UIUtil.getCenterPointOnScreen(this) : 
			UIUtil.getCenterPointOnComponent(this, m_parent); 
	}
	
	/**
	 * Scroll pane around a 5-row, 40-column text area. Its getText already trims, and disabling it
	 * also makes the text read-only.
	 */
	private class TAPane extends JScrollPane
	{
		private static final long serialVersionUID = -3157300107413717454L;
		private JTextArea m_conditionTA;
		
		private TAPane()
		{
			super();
			m_conditionTA = new CustomJTextArea(5, 40);
			this.setViewportView(m_conditionTA);
		}
		
		public void setEnabled(boolean enable)
		{
			super.setEnabled(enable);
			m_conditionTA.setEditable(enable);
		}
		
		void setText(String text)
		{
			m_conditionTA.setText(text);
		}
		
		String getText()
		{
			return m_conditionTA.getText().trim();
		}
	
		/**
		 * A fixed 600x100 size replaces the size the rows and columns would give when the layout
		 * asks.
		 */
		public Dimension getPreferredSize()
		{
			return new Dimension(600,100);
		}
	}
}
