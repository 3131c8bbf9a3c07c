package gui;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

/**
 * Window of the vehicle step: one tab per vehicle, built by TabBuilder.
 */
public class VehicleFrame extends JFrame {

	/**
	 * JFrame is Serializable, so the version id is fixed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The tabs of the newest VehicleFrame; VehicleTab's BACK and NEXT move through them.
	 */
	public static TabBuilder _vehtabref;

	public VehicleFrame(String title) {
		super(title);
		TabBuilder tabBuilder = new TabBuilder();
		// buildVehicleTab reads _vehtabref, so it is set first.
		_vehtabref = tabBuilder;
		tabBuilder.buildVehicleTab();
		// The menu bar is created by the TabBuilder, so it must be built before this line.
		setJMenuBar(tabBuilder.topMenu);
		add(tabBuilder);
		// The window fills the screen, so each tab's BACK/NEXT bar is on it; the map scrolls.
		setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		// The window is shown only after its bounds are set, so it opens at full size.
		setVisible(true);
	}
}
