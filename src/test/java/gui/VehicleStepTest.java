/*
 * Drives the vehicle step: the main window is started with the vehicles argument, a vehicle count
 * is chosen and NEXT is pressed, and the tests then work on the tabs held in
 * VehicleFrame._vehtabref. They check tab enabling, BACK and NEXT, the error and same-position
 * dialogs, the vehicle picture and map, and that File > Exit ends a separate JVM with status 0.
 * Modal dialogs are answered from the test thread after clickLater queues the click.
 */
package gui;

import static gui.SwingTestHelper.answerOptionPane;
import static gui.SwingTestHelper.clickLater;
import static gui.SwingTestHelper.find;
import static gui.SwingTestHelper.findAll;
import static gui.SwingTestHelper.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import framework.Constant;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import main.MainFrame;

import org.junit.After;
import org.junit.Test;

public class VehicleStepTest {

	private static final String SAME_POSITION = "Start and Target positions are the same.\nDo you want to change them?";

	@After
	public void closeWindows() throws Exception {
		SwingTestHelper.disposeAllWindows();
	}

	/** Starts the vehicle step as its command does, chooses the count and presses NEXT. */
	private static TabBuilder startVehicles(int count) throws Exception {
		// Everything runs in one event-thread call, and doClick runs the NEXT handler at once, so
		// the vehicle window and its tabs exist when this returns.
		onEdt(() -> {
			MainFrame.main(new String[] { "vehicles" });
			find(MainFrame.frame, JComboBox.class, c -> true).setSelectedItem(String.valueOf(count));
			find(MainFrame.frame, JButton.class, b -> b.getText().equals("NEXT")).doClick();
			return null;
		});
		// _vehtabref is static and set by each VehicleFrame constructor, so it holds the tabs of
		// the window just opened.
		return VehicleFrame._vehtabref;
	}

	private static VehicleTab tab(TabBuilder tabs, int index) {
		return (VehicleTab) tabs.getComponentAt(index);
	}

	private static void click(VehicleTab tab, String button) throws Exception {
		onEdt(() -> {
			find(tab, JButton.class, b -> b.getText().equals(button)).doClick();
			return null;
		});
	}

	/** Chooses the customized start and target and types their fields: x, y, yaw, target x, target y. */
	private static void customize(VehicleTab tab, String... fields) throws Exception {
		onEdt(() -> {
			// Every radio button labelled Customized Position: is selected, for start and target
			// alike. The values then go into the first text fields in the tree order the tab lays
			// them out.
			for (JRadioButton b : findAll(tab, JRadioButton.class, b -> b.getText().equals("Customized Position:"))) {
				b.setSelected(true);
			}
			List<JTextField> texts = findAll(tab, JTextField.class, t -> true);
			for (int i = 0; i < fields.length; i++) {
				texts.get(i).setText(fields[i]);
			}
			return null;
		});
	}

	private static int pixel(Icon icon) {
		// Reads the pixel at (50, 50); the casts require the icon to be an ImageIcon over a
		// BufferedImage.
		return ((BufferedImage) ((ImageIcon) icon).getImage()).getRGB(50, 50);
	}

	@Test
	public void countOpensOneTabPerVehicleWithOnlyTheFirstEnabled() throws Exception {
		TabBuilder tabs = startVehicles(3);
		VehicleFrame window = VehicleChoiceNumberPanel._vehicleframe;

		assertEquals(Frame.ICONIFIED, MainFrame.frame.getState());
		assertTrue(window.isVisible());
		assertEquals("Vehicle  Preferences", window.getTitle());
		assertSame(tabs, find(window, TabBuilder.class, t -> true));
		assertEquals(3, tabs.getTabCount());
		for (int i = 0; i < 3; i++) {
			assertEquals("Vehicle" + (i + 1), tabs.getTitleAt(i));
			assertEquals(i == 0, tabs.isEnabledAt(i));
		}
		JMenuBar menu = window.getJMenuBar();
		assertEquals("File", menu.getMenu(0).getText());
		assertEquals("Edit", menu.getMenu(1).getText());
		assertEquals("Help", menu.getMenu(2).getText());
	}

	@Test
	public void pictureFollowsTheTypeAndTheMapIsShown() throws Exception {
		VehicleTab tab = tab(startVehicles(1), 0);
		BufferedImage p2at = ImageIO.read(getClass().getClassLoader().getResource("gui/picture/P2AT.jpg"));
		// The picture is found as the label whose icon is 100 pixels wide, and its pixel is kept
		// so the change can be seen.
		JLabel picture = onEdt(() -> find(tab, JLabel.class, l -> l.getIcon() != null && l.getIcon().getIconWidth() == 100));
		int p3atPixel = pixel(picture.getIcon());

		onEdt(() -> {
			find(tab, JComboBox.class, c -> "P3AT".equals(c.getItemAt(0))).setSelectedItem("P2AT");
			return null;
		});

		assertFalse(p3atPixel == pixel(picture.getIcon()));
		// The mask keeps the high four bits of each channel, so small colour shifts from scaling
		// do not fail the test: 0x7a3b19 & 0xf0f0f0 is 0x703010.
		assertEquals(p2at.getRGB(50, 50) & 0xf0f0f0, pixel(picture.getIcon()) & 0xf0f0f0);
		// The map is the right side of the tab's split pane, inside a scroll pane, and is drawn at
		// Constant's full map size.
		JScrollPane map = (JScrollPane) find(tab, JSplitPane.class, s -> true).getRightComponent();
		Icon mapIcon = find(map, JLabel.class, l -> true).getIcon();
		assertEquals(Constant.mapWidth, mapIcon.getIconWidth());
		assertEquals(Constant.mapHeight, mapIcon.getIconHeight());
	}

	@Test
	public void nextAndBackMoveBetweenTabs() throws Exception {
		TabBuilder tabs = startVehicles(3);

		// NEXT moves to the next tab, enabling it and disabling the tab it left; BACK does the
		// reverse.
		click(tab(tabs, 0), "NEXT");
		assertEquals(1, tabs.getSelectedIndex());
		assertFalse(tabs.isEnabledAt(0));
		assertTrue(tabs.isEnabledAt(1));

		click(tab(tabs, 1), "BACK");
		assertEquals(0, tabs.getSelectedIndex());
		assertTrue(tabs.isEnabledAt(0));
		assertFalse(tabs.isEnabledAt(1));
	}

	@Test
	public void backOnTheFirstTabRestoresTheMainWindow() throws Exception {
		TabBuilder tabs = startVehicles(2);

		click(tab(tabs, 0), "BACK");

		// A disposed window is no longer displayable. BACK on the first tab closes the vehicle
		// window and returns the main window to its normal state.
		assertFalse(VehicleChoiceNumberPanel._vehicleframe.isDisplayable());
		assertEquals(Frame.NORMAL, MainFrame.frame.getState());
		assertTrue(MainFrame.frame.isVisible());
	}

	@Test
	public void nextOnTheLastTabClosesBothWindows() throws Exception {
		TabBuilder tabs = startVehicles(1);

		click(tab(tabs, 0), "NEXT");

		assertFalse(VehicleChoiceNumberPanel._vehicleframe.isDisplayable());
		assertFalse(MainFrame.frame.isDisplayable());
	}

	@Test
	public void nextWithWrongCustomizedFieldsShowsTheErrorsAndStays() throws Exception {
		TabBuilder tabs = startVehicles(2);
		// The start x is not a number and the target x is empty, while y, yaw and target y are
		// valid.
		customize(tab(tabs, 0), "abc", "2", "0", "", "2");

		clickLater(find(tab(tabs, 0), JButton.class, b -> b.getText().equals("NEXT")));

		// The message lists the two faults in field order; OK closes it, and the first tab stays
		// selected.
		assertEquals("Please, fix the following errors.\n\n In 2. x is not a number\n in 3. x is empty",
				answerOptionPane(JOptionPane.OK_OPTION));
		assertEquals(0, tabs.getSelectedIndex());
	}

	@Test
	public void sameCustomizedPositionsStayOnYesAndMoveOnOnNo() throws Exception {
		TabBuilder tabs = startVehicles(2);
		customize(tab(tabs, 0), "1", "2", "0", "1", "2");
		JButton next = find(tab(tabs, 0), JButton.class, b -> b.getText().equals("NEXT"));

		// Answering Yes keeps the user on the tab to change the positions; No accepts them and
		// moves on.
		clickLater(next);
		assertEquals(SAME_POSITION, answerOptionPane(JOptionPane.YES_OPTION));
		assertEquals(0, tabs.getSelectedIndex());

		clickLater(next);
		assertEquals(SAME_POSITION, answerOptionPane(JOptionPane.NO_OPTION));
		assertEquals(1, tabs.getSelectedIndex());
	}

	@Test
	public void samePreselectedPositionsAskTheQuestion() throws Exception {
		TabBuilder tabs = startVehicles(2);
		onEdt(() -> {
			// The position lists are told apart from the type list by having more than 30 items;
			// both are set to the same entry.
			for (JComboBox<?> positions : findAll(tab(tabs, 0), JComboBox.class, c -> c.getItemCount() > 30)) {
				positions.setSelectedItem("Position 3");
			}
			return null;
		});

		clickLater(find(tab(tabs, 0), JButton.class, b -> b.getText().equals("NEXT")));

		assertEquals(SAME_POSITION, answerOptionPane(JOptionPane.YES_OPTION));
		assertEquals(0, tabs.getSelectedIndex());
	}

	@Test
	public void typeListNamesTheVehicleAndAddsItsTab() throws Exception {
		// A TabBuilder made on its own on the event thread, with no window, is enough to test
		// robotTypeList.
		TabBuilder tabs = onEdt(TabBuilder::new);

		JPanel panel = onEdt(() -> tabs.robotTypeList(2));

		assertEquals("Select the type for vehicle 2 :", find(panel, JLabel.class, l -> true).getText());
		JComboBox<?> types = find(panel, JComboBox.class, c -> true);
		assertEquals(Arrays.asList("P3AT", "ATRV", "P2AT"),
				Arrays.asList(types.getItemAt(0), types.getItemAt(1), types.getItemAt(2)));
		assertEquals(1, tabs.getTabCount());
		assertEquals("Vehicle2", tabs.getTitleAt(0));
	}

	/** Started in a JVM of its own by exitEndsTheProgram: the vehicle step, then File > Exit. */
	public static void main(String[] args) throws Exception {
		// This runs in a JVM of its own, where Exit may end the process without ending the test
		// run.
		startVehicles(1);
		onEdt(() -> {
			JMenuBar menu = VehicleChoiceNumberPanel._vehicleframe.getJMenuBar();
			find(menu.getMenu(0).getPopupMenu(), JMenuItem.class, m -> "Exit".equals(m.getText())).doClick();
			return null;
		});
	}

	@Test
	public void exitEndsTheProgram() throws Exception {
		// Starts this class's main with the same java binary and classpath; inheritIO puts the
		// child's output in the test log.
		Process program = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), VehicleStepTest.class.getName()).inheritIO().start();
		try {
			assertTrue(program.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, program.exitValue());
		} finally {
			// The child is killed in finally, so one that hangs does not outlive the test.
			program.destroyForcibly();
		}
	}
}
