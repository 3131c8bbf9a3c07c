/*
 * Clicks a button built on a ThumbnailAction and checks that a window titled with the description
 * opens, showing the same icon, with the photo drawn centred on the screen.
 */
package componentBuilder;

import static gui.SwingTestHelper.find;
import static gui.SwingTestHelper.onEdt;
import static gui.SwingTestHelper.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gui.SwingTestHelper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class ThumbnailActionTest {

	@After
	public void closeWindows() throws Exception {
		SwingTestHelper.disposeAllWindows();
	}

	@Test
	public void clickOpensThePhotoCentredUnderItsDescription() throws Exception {
		// A solid red 200 x 100 photo makes every pixel it covers easy to tell from its
		// surroundings.
		BufferedImage red = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = red.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 200, 100);
		ImageIcon photo = new ImageIcon(red);
		JButton button = onEdt(() -> new JButton(new ThumbnailAction(photo, null, "Plant photo")));

		onEdt(() -> {
			button.doClick();
			return null;
		});

		JFrame window = waitForWindow(JFrame.class, f -> "Plant photo".equals(f.getTitle()));
		assertSame(photo, onEdt(() -> find(window, JLabel.class, l -> true).getIcon()));
		// Java may learn the window's place late from the window server, so the screen is read.
		Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		// The capture is one pixel larger on each side than the photo. Centred on the screen's
		// centre point, the photo should cover columns 1 to 200 and rows 1 to 100 of it, leaving
		// only the outer ring not red.
		Rectangle around = new Rectangle(center.x - 101, center.y - 51, 202, 102);
		Robot robot = new Robot();
		// Polls the centre pixel up to 100 times, 50 ms apart (five seconds in all), until the
		// photo is drawn.
		for (int i = 0; i < 100 && robot.getPixelColor(center.x, center.y).getRGB() != Color.RED.getRGB(); i++) {
			robot.delay(50);
		}
		robot.waitForIdle();
		BufferedImage shown = robot.createScreenCapture(around);
		for (int x = 0; x < 202; x++) {
			for (int y = 0; y < 102; y++) {
				boolean inside = x > 0 && x < 201 && y > 0 && y < 101;
				assertEquals(inside, shown.getRGB(x, y) == Color.RED.getRGB());
			}
		}
	}
}
