package componentBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Helpers shared by the panels that build split panes and pictures.
 */
public class PanelComponent {

	/**
	 * Paints the whole divider of the split pane in the given colour.
	 */
	public static void setSplitPaneDividerColor(JSplitPane splitPane, final Color color) {
		// The divider is a plain container, so its border is what fills it.
		((BasicSplitPaneUI) splitPane.getUI()).getDivider().setBorder(new Border() {
			public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
				g.setColor(color);
				// The whole area is filled, so the divider shows as one solid bar.
				g.fillRect(x, y, width, height);
			}

			public Insets getBorderInsets(Component c) {
				// Zero insets leave the divider's size and layout unchanged.
				return new Insets(0, 0, 0, 0);
			}

			public boolean isBorderOpaque() {
				// Opaque tells Swing that this border paints every pixel of its area.
				return true;
			}
		});
	}

	/**
	 * Returns the image drawn at w x h.
	 */
	public static Image getScaledImage(Image image, int w, int h) {
		// ARGB keeps the source's transparency. w and h must be positive, or BufferedImage throws.
		BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = scaled.createGraphics();
		// Bilinear interpolation smooths the picture when it is shrunk or enlarged.
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(image, 0, 0, w, h, null);
		// The graphics are released once the single drawImage call is done.
		g2.dispose();
		return scaled;
	}
}
