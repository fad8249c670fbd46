package com.ibm.itim.systemConfig;

import javax.swing.JButton;

/**
 * A button named by a label key: it shows the label and, until an action command is set, reports
 * the key as its action command.
 */
public class CustomJButton extends JButton {

    private static final long serialVersionUID = 1L;

    private String key;
    private String command;

    public CustomJButton(String key) {
        setText(key);
    }

    public void setText(String key) {
        this.key = key;
        super.setText(Config.getLabel(key));
    }

    public void setActionCommand(String command) {
        this.command = command;
    }

    public String getActionCommand() {
        return command != null ? command : key;
    }
}
