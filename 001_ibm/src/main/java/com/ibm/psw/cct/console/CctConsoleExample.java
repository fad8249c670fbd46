package com.ibm.psw.cct.console;

import com.ibm.psw.cct.config.CctConsoleConfigImpl;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Example of the console shell: builds a console from a console configuration file for a user
 * holding the roles given, renders it, prints the tasks its portfolio offers and the task its canvas
 * shows, then launches each task named with -launch as a click in the portfolio does.
 * Usage: CctConsoleExample &lt;config.xml&gt; &lt;role&gt;... [-launch &lt;task text&gt;]...
 */
public class CctConsoleExample {

	public static void main(String[] args) throws Exception {
		CctConsoleConfigImpl config = new CctConsoleConfigImpl();
		try (Reader in = new FileReader(args[0])) {
			config.addConsoleXML(in);
		}
		List<String> rest = Arrays.asList(args).subList(1, args.length);
		int launch = rest.indexOf("-launch");
		List<String> roles = launch < 0 ? rest : rest.subList(0, launch);
		TriggerManager triggers = new TriggerManager("/console");
		Skin skin = new Skin("base");
		RenderingContext rc = new RenderingContext(Locale.getDefault(), null, skin, triggers, null);
		CctConsole console = new CctConsole(null, rc, config, roles::contains, true, false, false);
		String canvasArea = frame(console.getOutput(rc).toString(), "portfolio_canvas_area", triggers, rc);
		String portfolio = frame(canvasArea, "portfolio_area", triggers, rc);
		frame(canvasArea, "canvas_area", triggers, rc);
		console.getConsolePortfolio().expandAllPaths(false);
		String entries = frame(portfolio, "taskEntriesFrame", triggers, rc);
		System.out.println("Portfolio:");
		for (Matcher m = Pattern.compile(">([^<]+)</a>").matcher(entries); m.find();)
			System.out.println("  " + m.group(1));
		System.out.println("Canvas: " + console.getConsoleCanvas().getTaskURL());
		for (int i = launch + 1; launch >= 0 && i < rest.size(); i++) {
			if (rest.get(i).equals("-launch"))
				continue;
			Matcher link = Pattern.compile("href=\"[^\"]*wt=(\\d+)\"[^>]*>" + Pattern.quote(rest.get(i)) + "</a>").matcher(entries);
			if (link.find())
				triggers.handleTrigger(new TriggerContext(Locale.getDefault(), Map.of("wt", link.group(1)), skin, triggers));
			System.out.println("Launched " + rest.get(i) + ": " + console.getConsoleCanvas().getTaskURL() + " ("
					+ console.getConsoleTaskbar().getTaskbarButtonCount() + " tasks on the taskbar)");
		}
	}

	/** The rendered page of the frame with the name, found by the trigger in its source URL. */
	private static String frame(String html, String name, TriggerManager triggers, RenderingContext rc) throws Exception {
		Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*>").matcher(html);
		Matcher src = Pattern.compile("src=\"[^\"]*wt=(\\d+)\"").matcher(m.find() ? m.group() : "");
		if (!src.find())
			throw new IllegalStateException("No frame " + name);
		WComponent page = triggers.getTargetComponent(new TriggerContext(Locale.getDefault(), Map.of("wt", src.group(1)), null, triggers));
		return page.getOutput(rc).toString();
	}
}
