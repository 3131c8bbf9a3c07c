/*
 * Runs the problem converter on a small XML file in a temporary folder and compares the .pddl
 * written beside it with the expected text.
 */
package ProblemFile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProblemPDDLXML2PDDLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void problemIsWrittenAsPddlBesideItsXml() throws Exception {
		File dir = folder.getRoot();
		// The onto# prefixes on an object, a predicate name and a parameter are expected to be
		// dropped up to the '#'.
		Files.writeString(new File(dir, "kit.xml").toPath(),
				"<?xml version=\"1.0\"?>\n"
				+ "<define_problem>\n"
				+ "  <domain>kitting-domain</domain>\n"
				+ "  <objects>\n"
				+ "    <object type=\"Robot\">onto#robot_1</object>\n"
				+ "    <object type=\"Part\">part_a</object>\n"
				+ "  </objects>\n"
				+ "  <init><and>\n"
				+ "    <pred name=\"onto#robot-empty\"><param>robot_1</param></pred>\n"
				+ "    <pred name=\"on\"><param>part_a</param><param>onto#table</param></pred>\n"
				+ "  </and></init>\n"
				+ "  <goal><and>\n"
				+ "    <pred name=\"holding\"><param>robot_1</param><param>part_a</param></pred>\n"
				+ "  </and></goal>\n"
				+ "</define_problem>\n");

		new ProblemPDDLXML2PDDL().readProblemFile(dir.getPath(), "kit");

		// The expected text names the problem kitting-problem though the XML gives no name, opens
		// init and goal after a bare \r, and writes the and only under goal.
		assertEquals("(define (problem kitting-problem)\r"
				+ "    (:domain kitting-domain)\r"
				+ "    (:objects\r"
				+ "      robot_1 - Robot\r"
				+ "      part_a - Part\r"
				+ "    )\r"
				+ "\r    (:init\r"
				+ "    (robot-empty robot_1)\r"
				+ "    (on part_a table)\r"
				+ "    )\r"
				+ "\r    (:goal\r"
				+ "    (and\r"
				+ "    (holding robot_1 part_a)\r"
				+ "    )\r"
				+ "    )\r"
				+ ")", Files.readString(new File(dir, "kit.pddl").toPath()));
	}
}
