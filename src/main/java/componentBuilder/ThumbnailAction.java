package componentBuilder;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ThumbnailAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private Icon displayPhoto;
	private String description;
	
	public ThumbnailAction(Icon photo, Icon thumb, String desc) {
	    displayPhoto = photo;
	    description = desc;
	    putValue(SHORT_DESCRIPTION, desc);
	    putValue(LARGE_ICON_KEY, thumb);
	}

	public void actionPerformed(ActionEvent e) {
	    // Each window gets its own label, so earlier windows keep their photo.
	    displayIconWindow(description,new JLabel(),displayPhoto);
	}
	
	  /**
	   * A new frame is created on every call to show the label it is given; closing the frame
	   * releases it.
	   */
	  public void displayIconWindow(String title, JLabel label, Icon icon) {
	        JFrame frame = new JFrame(title);
	        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	        label.setIcon(icon);
	        frame.getContentPane().add(label, BorderLayout.CENTER);
	        frame.setResizable(false);
	        // pack() on the next line resizes the frame to the label's preferred size plus its
	        // borders, and the center() call after it keeps that size.
	        frame.setSize(icon.getIconWidth(), icon.getIconHeight());
	        frame.pack();
	        frame.setVisible(true);
	        center(frame,icon);
	    }

	  /**
	     * centers a frame in the center of the screen. Automatically maximizes the frame if the image
	     * has exactly the size of the maximum window bounds
	     *
	     * @param frame
	     * @param icon - a icon image
	     */
	    public static void center(JFrame frame, Icon icon) {
	        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	        Point center = ge.getCenterPoint();
	        Rectangle bounds = ge.getMaximumWindowBounds();

	        int width = icon.getIconWidth();
	        int height = icon.getIconHeight();

	        // For example, a 400x300 icon on a screen centred at (960,540) is placed at (760,390).
	        // An icon larger than the screen gets negative coordinates.
	        int x = center.x - width / 2;
	        int y = center.y - height / 2;

	        frame.setLocation(x, y);

	        // The frame is maximized only when both dimensions match exactly. An icon off by one
	        // pixel stays at its own bounds.
	        if (width == bounds.width && height == bounds.height)
	            frame.setExtendedState(Frame.MAXIMIZED_BOTH);

	        frame.validate();
	    }
}
