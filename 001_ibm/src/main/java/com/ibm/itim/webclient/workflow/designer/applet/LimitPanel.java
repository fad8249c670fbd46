/*
 * Edits one time limit, held in milliseconds, through four text fields for days, hours, minutes
 * and seconds. setLimit splits a millisecond value across the fields. getLimit parses the fields
 * back, multiplies each by its unit and adds them up, throwing WfAppletException for the first
 * field that is wrong. setDefaultLimit remembers a value that resetLimit later restores. The
 * panel's enabled state is expressed through the fields' editability rather than the panel itself.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.UIUtil;

import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class LimitPanel extends JPanel
{
	
	private static final long serialVersionUID = -4527711817838967474L;

	// constants (in milliseconds) used to calculate actual entered limit    
    private static final long ONE_SEC = 1000l;
    /**
     * Each unit is built from the one before it: 60 seconds, 60 minutes, 24 hours.
     */
    private static final long ONE_MIN = 60000l;
    private static final long ONE_HOUR = 3600000l;
    private static final long ONE_DAY = 86400000l;
    
	/**
	 * The fields show 12 hours until setLimit or setDefaultLimit is called.
	 */
	private JTextField m_daysTF = new JTextField("0", 3);
	private JTextField m_hoursTF = new JTextField("12", 3);
	private JTextField m_minTF = new JTextField("0", 3);
	private JTextField m_secTF = new JTextField("0", 3);
    
    /**
     * Stays 0 until setDefaultLimit runs, so calling resetLimit before that sets every field to 0.
     */
    private long defaultLimit;
    
	LimitPanel()
	{
		// Numbers are aligned to the trailing edge: right for left-to-right locales, left
		// otherwise.
		m_daysTF.setHorizontalAlignment(getAlign());
		m_hoursTF.setHorizontalAlignment(getAlign());
		m_minTF.setHorizontalAlignment(getAlign());
		m_secTF.setHorizontalAlignment(getAlign());
		
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setLayout(gbl);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		UIUtil.setInsets(gbc.insets, 0, 0, 0, 5);
		
        JLabel label = null;
		
		// The fields get weight 1.0 and the labels 0.0, so extra width goes to the fields.
		gbc.weightx = 1.0;
		UIUtil.add(m_daysTF, this, gbl, gbc, 0, 0, 1, 1);

		label = new JLabel(AppletUtil.getI18NLabel("days"));
		label.setLabelFor(m_daysTF);

		gbc.weightx = 0.0;
		UIUtil.add(label, this, gbl, gbc, 1, 0, 1, 1);

		gbc.weightx = 1.0;
		UIUtil.add(m_hoursTF, this, gbl, gbc, 2, 0, 1, 1);
		
		label = new JLabel(AppletUtil.getI18NLabel("hours"));
		label.setLabelFor(m_hoursTF);

		gbc.weightx = 0.0;
		UIUtil.add(label, this, gbl, gbc, 3, 0, 1, 1);

		gbc.weightx = 1.0;
		UIUtil.add(m_minTF, this, gbl, gbc, 4, 0, 1, 1);

		label = new JLabel(AppletUtil.getI18NLabel("minutes"));
		label.setLabelFor(m_minTF);

		gbc.weightx = 0.0;
		UIUtil.add(label, this, gbl, gbc, 5, 0, 1, 1);

		gbc.weightx = 1.0;
		UIUtil.add(m_secTF, this, gbl, gbc, 6, 0, 1, 1);
		// The insets are cleared before the last label, so no gap is left after it.
		UIUtil.setInsets(gbc.insets, 0, 0, 0, 0);

		label = new JLabel(AppletUtil.getI18NLabel("seconds"));
		label.setLabelFor(m_secTF);

		gbc.weightx = 0.0;
		UIUtil.add(label, this, gbl, gbc, 7, 0, 1, 1);
	}
	
    public void setDefaultLimit(long limit)
    {
        defaultLimit = limit;
        setLimit(limit);
    }

    public void resetLimit()
    {
        setLimit(defaultLimit);
    }
	
	void setLimit(long limit)
	{
        // For example, 90061000 gives 1 day (86400000), leaving 3661000. That gives 1 hour,
        // leaving 61000, which gives 1 minute, leaving 1000, which gives 1 second. Any remainder
        // under a second is dropped.
        long days = limit / ONE_DAY;
		long theRest = limit % ONE_DAY;

        long hours = theRest / ONE_HOUR;
        theRest = theRest % ONE_HOUR;

        long minutes = theRest / ONE_MIN;
        theRest = theRest % ONE_MIN;

        long seconds = theRest / ONE_SEC;

		m_daysTF.setText(days + "");
		m_hoursTF.setText(hours + "");
		m_minTF.setText(minutes + "");
		m_secTF.setText(seconds + "");
	}
    
    public int getAlign()
    {
        int align;
        if (ComponentOrientation.getOrientation(AppletUtil.getLocale()) == 
            ComponentOrientation.LEFT_TO_RIGHT)
        {
            align = JTextField.RIGHT;
        }
        else
        {
            align = JTextField.LEFT;                
        }
        return align;    
    }
	
	/**
	 * The fields are checked in the order days, hours, minutes, seconds. A blank field counts as
	 * 0. Non-numeric or negative text throws with a key naming that field and the offending text
	 * as its parameter.
	 */
	long getLimit()
	throws WfAppletException
	{
		long limit;
		String temp = null;
		
		// default days to zero
		long days = 0l;
		long hours = 0l;
		long minutes = 0l;
		long seconds = 0l;
		
		boolean invalidValEntered = false;
		
        try
        {
            temp = m_daysTF.getText().trim();
            if (temp == null || temp.equals(""))
            {        
				days = 0l;
            }             
            else
            {
                days = Long.parseLong(temp) * ONE_DAY;
            }
            // Negative input such as "-1" is rejected, even though it parses as a number.
            if (days < 0)
            {
				invalidValEntered = true;
            }
        }         
        catch(NumberFormatException e)
        {
			invalidValEntered = true;  
        }

		// Checking after each field makes the error name the first bad field. The flag is never
		// cleared, but once it is set the method throws before reaching the next field.
		if (invalidValEntered)
		{
			String[] params = {temp};
			throw new WfAppletException("invalidNumDays", params);
		}
			        
        try
        {
            temp = m_hoursTF.getText().trim();
            if (temp == null || temp.equals(""))
            {        
				hours = 0l;
            }             
            else
            {
                hours = Long.parseLong(temp) * ONE_HOUR;
            }        		
            if (hours < 0)
            {
				invalidValEntered = true;
            }
        }         
        catch(NumberFormatException e)
        {
			invalidValEntered = true;
        }
         
		if (invalidValEntered)
		{
			String[] params = {temp};
			throw new WfAppletException("invalidNumHours", params);
		}
        
        try
        {
            temp = m_minTF.getText().trim();
            if (temp == null ||temp.equals(""))
            {        
				minutes = 0l;
            }
            else
            {
                minutes = Long.parseLong(temp) * ONE_MIN;
            }
            if (minutes < 0)
            {
				invalidValEntered = true;
            }
        }         
        catch(NumberFormatException e)
        {
			invalidValEntered = true;
        }
				
		if (invalidValEntered)
		{
			String[] params = {temp};
			throw new WfAppletException("invalidNumMinutes", params);
		}
        
        try
        {
            temp = m_secTF.getText().trim();
            if (temp == null || temp.equals(""))
            {        
				seconds = 0l;
            }             
            else
            {
                seconds = Long.parseLong(temp) * ONE_SEC;
            }
            if (seconds < 0)
            {
				invalidValEntered = true;
            }
        }         
        catch(NumberFormatException e)
        {
			invalidValEntered = true;
        }
				
		if (invalidValEntered)
		{
			String[] params = {temp};
			throw new WfAppletException("invalidNumSeconds", params);
		}

        // For example, "0", "12", "0", "0" gives 12 * 3600000 = 43200000.
        limit = days + hours + minutes + seconds;        
        
		// A total of zero, such as all fields blank or all zero, is rejected with this key.
		if (limit == 0)
		{
			throw new WfAppletException("limitLessThanZero");			
		}
		
		return limit;
	}

	/**
	 * Only the fields' editability changes, and the panel's own enabled flag is not touched.
	 * isEnabled below reads the state back from the fields.
	 */
	public void setEnabled(boolean isEnabled)
	{
		m_daysTF.setEditable(isEnabled);
		m_hoursTF.setEditable(isEnabled);
		m_minTF.setEditable(isEnabled);
		m_secTF.setEditable(isEnabled);
	}
	
	public boolean isEnabled() 
	{
		// True only when all four fields are editable.
		if(m_daysTF.isEditable() && m_hoursTF.isEditable() && m_minTF.isEditable() && m_secTF.isEditable())
			return true;
        
		return false;
	}
}
