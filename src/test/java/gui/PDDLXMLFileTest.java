/*
 * Starts the converter as its command does and drives it as a user would. Each Open button is
 * answered through its file chooser, NEXT writes both chosen XML files as .pddl beside them, and
 * Cancel leaves a message on the window. One test also checks the window's title, fixed size and
 * place on screen by clicking with the real mouse.
 */
package gui;

import static gui.SwingTestHelper.find;
import static gui.SwingTestHelper.findAll;
import static gui.SwingTestHelper.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import main.MainFrame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDDLXMLFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		SwingTestHelper.disposeAllWindows();
	}

	/** Starts the converter as its command does; returns its two Open buttons and NEXT. */
	private static List<JButton> startConverter() throws Exception {
		// findAll walks the tree in order, so the tests take index 0 as the domain Open, index 1
		// as the problem Open and index 2 as NEXT.
		return onEdt(() -> {
			MainFrame.main(new String[0]);
			return findAll(MainFrame.frame, JButton.class,
					b -> b.getText().equals("Open") || b.getText().equals("NEXT"));
		});
	}

	/** Clicks the Open button and answers its file chooser. */
	private static void open(JButton button, File file) throws Exception {
		// The chooser is modal, so the click is queued rather than run here; running it inside
		// onEdt would block until the chooser closed.
		SwingTestHelper.clickLater(button);
		answerChooser(file);
	}

	/** Answers the open file chooser with the file, or Cancel for null. */
	private static void answerChooser(File file) throws Exception {
		JDialog dialog = SwingTestHelper.waitForWindow(JDialog.class,
				d -> !findAll(d, JFileChooser.class, c -> true).isEmpty());
		onEdt(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
			return null;
		});
		// This empty call on the event thread returns only once the click that opened the chooser
		// has finished handling the answer.
		onEdt(() -> null);
	}

	@Test
	public void converterWindowIsCentredAtItsFixedSize() throws Exception {
		JButton openDomain = startConverter().get(0);
		MainFrame frame = MainFrame.frame;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The expected size is 45% by 20% of the screen, cut to whole pixels: a 1920 x 1080 screen
		// gives 864 x 216.
		Dimension size = new Dimension((int) (screen.width * 0.45), (int) (screen.height * 0.2));
		Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

		assertEquals("PDDLXML Converter", frame.getTitle());
		assertFalse(frame.isResizable());
		assertEquals(size, frame.getSize());
		assertEquals(1, findAll(frame, PDDLXMLFile.class, p -> true).size());
		// Java may learn the window's place late from the window server, so a click where the
		// centred window shows its domain Open button must open the chooser.
		Point inFrame = onEdt(() -> SwingUtilities.convertPoint(openDomain, openDomain.getWidth() / 2,
				openDomain.getHeight() / 2, frame));
		Robot robot = new Robot();
		// The pointer goes where the domain Open button would be if the frame were centred in the
		// usable screen area. If the window is anywhere else, no chooser opens and answerChooser
		// fails after ten seconds.
		robot.mouseMove(bounds.x + (bounds.width - size.width) / 2 + inFrame.x,
				bounds.y + (bounds.height - size.height) / 2 + inFrame.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		answerChooser(null);
	}

	@Test
	public void nextWritesBothChosenFilesAsPddlBesideThem() throws Exception {
		File dir = folder.newFolder("k");
		File domain = new File(dir, "domain.xml");
		// The second dot in this name checks that only the .xml ending is replaced: the output is
		// kit.v2.pddl, and no kit.pddl appears.
		File problem = new File(dir, "kit.v2.xml");
		Files.writeString(domain.toPath(),
				"<define_domain name=\"d\"><requirements><req>typing</req></requirements></define_domain>");
		Files.writeString(problem.toPath(), "<define_problem><domain>d</domain></define_problem>");
		List<JButton> buttons = startConverter();

		open(buttons.get(0), domain);
		open(buttons.get(1), problem);
		// Pressing NEXT twice must leave the same text, so a second conversion replaces each file
		// rather than adding to it.
		for (int press = 0; press < 2; press++) {
			onEdt(() -> {
				buttons.get(2).doClick();
				return null;
			});
			assertEquals("(define (domain d)\r    (:requirements :typing)\r)",
					Files.readString(new File(dir, "domain.pddl").toPath()));
			assertEquals("(define (problem kitting-problem)\r    (:domain d)\r)",
					Files.readString(new File(dir, "kit.v2.pddl").toPath()));
		}
		assertFalse(new File(dir, "kit.pddl").exists());
	}

	@Test
	public void cancelInTheChooserIsShown() throws Exception {
		List<JButton> buttons = startConverter();

		open(buttons.get(0), null);
		open(buttons.get(1), null);

		// Each cancelled Open button leaves a message of its own, so two labels are expected.
		assertEquals(2, onEdt(() -> findAll(MainFrame.frame, JLabel.class,
				l -> l.getText().equals("You pressed cancel")).size()).intValue());
	}
}
