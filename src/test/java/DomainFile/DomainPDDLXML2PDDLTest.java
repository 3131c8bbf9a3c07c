/*
 * Writes a small domain XML into a temporary folder, runs the converter on it and compares the
 * .pddl written beside it with the whole expected text. That text covers requirements, types with
 * and without a super type, predicates, action parameters, and, and not. A second test checks that
 * an output file that cannot be created is thrown to the caller.
 */
package DomainFile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DomainPDDLXML2PDDLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void domainIsWrittenAsPddlBesideItsXml() throws Exception {
		File dir = folder.getRoot();
		// The onto# prefixes on a super type, a type, a predicate name and a parameter type check
		// that only the text after '#' is written. The newlines between elements never reach the
		// output, because text is kept only inside req, t and param.
		Files.writeString(new File(dir, "kitting.xml").toPath(),
				"<?xml version=\"1.0\"?>\n"
				+ "<define_domain name=\"kitting-domain\">\n"
				+ "  <requirements><req>typing</req><req>negative-preconditions</req></requirements>\n"
				+ "  <types>\n"
				+ "    <type super=\"onto#object\"><t>onto#Robot</t></type>\n"
				+ "    <type><t>Part</t></type>\n"
				+ "  </types>\n"
				+ "  <predicates>\n"
				+ "    <pred name=\"robot-empty\"><param type=\"Robot\">?r</param></pred>\n"
				+ "    <pred name=\"onto#on\"><param type=\"onto#Part\">?p</param></pred>\n"
				+ "  </predicates>\n"
				+ "  <actions>\n"
				+ "    <action name=\"take-part\">\n"
				+ "      <parameters><param type=\"Robot\">?r</param><param type=\"Part\">?p</param></parameters>\n"
				+ "      <precondition><and><pred name=\"robot-empty\"><param>?r</param></pred>"
				+ "<not><pred name=\"on\"><param>?p</param></pred></not></and></precondition>\n"
				+ "      <effect><and><not><pred name=\"robot-empty\"><param>?r</param></pred></not>"
				+ "<pred name=\"on\"><param>?p</param></pred></and></effect>\n"
				+ "    </action>\n"
				+ "  </actions>\n"
				+ "</define_domain>\n");

		new DomainPDDLXML2PDDL().readDomainFile(dir.getPath(), "kitting");

		// Worked example: the first type writes five spaces, then " Robot" when its t closes and "
		// - object\r" when the type closes, giving six spaces before Robot. A pred inside not
		// writes "(on" with no indent and ")" with no line end, so the not's own ")\r" completes "
		// (not (on ?p))".
		assertEquals("(define (domain kitting-domain)\r"
				+ "    (:requirements :typing :negative-preconditions)\r"
				+ "    (:types\r"
				+ "      Robot - object\r"
				+ "      Part\r"
				+ "    )\r"
				+ "    (:predicates\r"
				+ "    (robot-empty ?r - Robot)\r"
				+ "    (on ?p - Part)\r"
				+ "    )\r"
				+ "    (:action take-part\r"
				+ "    :parameters (?r - Robot ?p - Part)\r"
				+ "    :precondition (and\r"
				+ "    (robot-empty ?r)\r"
				+ "    (not (on ?p))\r"
				+ "    )\r"
				+ "    :effect (and\r"
				+ "    (not (robot-empty ?r))\r"
				+ "    (on ?p)\r"
				+ "    )\r"
				+ "    )\r"
				+ ")", Files.readString(new File(dir, "kitting.pddl").toPath()));
	}

	/**
	 * The folder does not exist, so opening the .pddl output fails before any parsing starts.
	 */
	@Test(expected = FileNotFoundException.class)
	public void outputThatCannotBeOpenedIsThrown() throws Exception {
		new DomainPDDLXML2PDDL().readDomainFile(new File(folder.getRoot(), "missing").getPath(), "kitting");
	}
}
