package com.ibm.psw.wcl.components.menu;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.trigger.ITrigger;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.Iterator;
import org.w3c.dom.html.HTMLElement;

/**
 * A menu that the browser shows on demand. Choosing an entry follows the menu's trigger
 * {@link #MENU_TRIGGER} with the entry's command in the request parameter of that name; the menu
 * then sends the command to its listeners.
 */
public class WPopupMenu extends WComponent implements ICommandSource, ITriggerCallback
{
	/** The name of the menu's trigger, and of the request parameter that carries the command. */
	public static final String MENU_TRIGGER = "wclMenuCmd";

	private final DefaultMenuModel model_;
	private final CommandSupport commands_ = new CommandSupport(this);
	private AWInputComponent input_;
	private boolean popupOnMouseOver_;
	private String description_;

	/** A menu with no entries yet (its root has no text). */
	public WPopupMenu()
	{
		this(new MenuInfo());
	}

	public WPopupMenu(MenuInfo root)
	{
		super(Id.NONE);
		model_ = new DefaultMenuModel(root);
		setTriggerCallback(MENU_TRIGGER, this);
	}

	public DefaultMenuModel getModel()
	{
		return model_;
	}

	public void addCommandListener(ICommandListener listener) { commands_.addCommandListener(listener); }
	public void removeCommandListener(ICommandListener listener) { commands_.removeCommandListener(listener); }
	public boolean hasListeners() { return commands_.hasListeners(); }

	/** The text that describes the menu (the title of its button), or null. */
	public String getDescription()
	{
		return description_;
	}

	public void setDescription(String description)
	{
		description_ = description;
		setDirty(true);
	}

	/** Whether the menu opens when the pointer moves over its button (else when it is clicked). */
	public boolean isPopupOnMouseOver()
	{
		return popupOnMouseOver_;
	}

	public void setPopupOnMouseOver(boolean popupOnMouseOver)
	{
		popupOnMouseOver_ = popupOnMouseOver;
		setDirty(true);
	}

	/** The form the menu is in, or null. */
	public WForm getForm()
	{
		return AWInputComponent.findWForm(this);
	}

	public ITrigger getTrigger(ITriggerFactory factory, String name)
	{
		return getTrigger(factory, name, true);
	}

	/** Sends the chosen command (the request parameter {@link #MENU_TRIGGER}) to the listeners. */
	public void handleTrigger(WComponent component, TriggerContext context)
	{
		CommandEvent event = new CommandEvent(this, context, context.getParameter(MENU_TRIGGER));
		for (Iterator it = commands_.getListeners(); it.hasNext();)
			((ICommandListener) it.next()).commandPerformed(event);
	}

	/** The hidden field ("wclSaveCmd" and the menu's ID) that the menu's script fills when the menu is in a form. */
	public AWInputComponent getInputComponent()
	{
		if (input_ == null)
			input_ = new CommandField("wclSaveCmd" + getID());
		return input_;
	}

	/** A hidden field, written as an INPUT element with no value. */
	static class CommandField extends AWInputComponent
	{
		CommandField(String name)
		{
			super(Id.NONE);
			setName(name);
		}

		public IOutput getOutput(RenderingContext context)
		{
			HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
			HTMLElement input = w.createElement("INPUT");
			input.setAttribute("type", "hidden");
			input.setAttribute("name", context.encodeName(getName()));
			input.setAttribute("value", "");
			w.appendToContentFragment(input);
			return w.createOutput(context);
		}
	}
}
