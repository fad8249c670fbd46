/*
 * Writes small template and target files in a temporary directory, runs the merge tools on them,
 * and reads back the name attributes of the merged elements in document order. The first two tests
 * go through XMLParserExt's command-line entry. Its arguments are the root tag, the element tag,
 * the template and then the target file it rewrites. The third test calls XMLParser's merge
 * directly with the same kinds of input.
 */
package com.ibm.itim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.NodeList;

/** XMLParserExt MODEL CLASS template target, and XMLParser's merge without duplicates. */
class XMLParserTest {

	/**
	 * JUnit gives each test its own empty directory, so files written under the same names don't
	 * carry over between tests.
	 */
	@TempDir
	Path dir;

	/**
	 * Collects each matching element's name attribute in document order, joined by single spaces,
	 * for example Person Account.
	 */
	private static String names(Path file, String tag) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getElementsByTagName(tag);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nodes.getLength(); i++)
			sb.append(nodes.item(i).getAttributes().getNamedItem("name").getNodeValue()).append(' ');
		return sb.toString().trim();
	}

	@Test
	void xmlParserExtMergesModelTemplateIntoTarget() throws Exception {
		Path template = dir.resolve("enRoleModel.xml.template"), target = dir.resolve("enRoleModel.xml");
		Files.writeString(template, "<MODEL><CLASS name=\"Person\" class=\"com.ibm.itim.Person\"/><CLASS name=\"Account\" class=\"com.ibm.itim.Account\"/></MODEL>");
		Files.writeString(target, "<MODEL><CLASS name=\"Person\" class=\"com.ibm.itim.Person\"/></MODEL>");
		XMLParserExt.main(new String[] {"MODEL", "CLASS", template.toString(), target.toString()});
		// The template's Account is added after the target's Person.
		assertEquals("Person Account", names(target, "CLASS"));
		// a customer class that matches no template class is added, the template's kept
		Files.writeString(target, "<MODEL><CLASS name=\"Person\" class=\"com.ibm.itim.Person\"/><CLASS name=\"Widget\" class=\"com.example.Widget\"/></MODEL>");
		XMLParserExt.main(new String[] {"MODEL", "CLASS", template.toString(), target.toString()});
		// The target's own class that no template class matches follows the template's classes.
		assertEquals("Person Account Widget", names(target, "CLASS"));
	}

	@Test
	void xmlParserExtMergesTargetClassWithComment() throws Exception {
		Path template = dir.resolve("enRoleModel.xml.template"), target = dir.resolve("enRoleModel.xml");
		Files.writeString(template, "<MODEL><CLASS name=\"Person\"><IMPL class=\"com.ibm.itim.Person\"/></CLASS><CLASS name=\"Account\"/></MODEL>");
		Files.writeString(target, "<MODEL><CLASS name=\"Person\"><!-- ours --><IMPL class=\"com.example.Person\"/></CLASS></MODEL>");
		XMLParserExt.main(new String[] {"MODEL", "CLASS", template.toString(), target.toString()});
		// the customer's Person replaces the template's, its comment skipped in the comparison
		assertEquals("Person Account", names(target, "CLASS"));
		// The single IMPL left is the target's, so the template's Person did not overwrite it.
		assertEquals("com.example.Person", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(target.toFile())
				.getElementsByTagName("IMPL").item(0).getAttributes().getNamedItem("class").getNodeValue());
	}

	@Test
	void xmlParserAddsOnlyMissingElements() throws Exception {
		Path template = dir.resolve("workflowextensions.xml.template"), target = dir.resolve("workflowextensions.xml");
		Files.writeString(template, "<WORKFLOWEXTENSIONS><ACTIVITY name=\"a\"/><ACTIVITY name=\"b\"/></WORKFLOWEXTENSIONS>");
		Files.writeString(target, "<WORKFLOWEXTENSIONS><ACTIVITY name=\"b\"/><ACTIVITY name=\"c\"/></WORKFLOWEXTENSIONS>");
		XMLParser.mergeXMLWithoutDup("WORKFLOWEXTENSIONS", "ACTIVITY", new File(template.toString()), new File(target.toString()));
		// b is in both files yet appears once; a comes from the template and c stays from the
		// target.
		assertEquals("a b c", names(target, "ACTIVITY"));
	}
}
