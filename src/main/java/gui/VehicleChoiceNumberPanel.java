/*
 * Asks the user how many vehicles to use, 1 to 3, through a combo box. NEXT minimises the main
 * window, stores the count in the static _vehicleInfo and opens a new VehicleFrame.
 * TabBuilder.buildVehicleTab later reads _vehicleInfo to decide how many vehicle tabs to build.
 * Like the file panel, this panel adds its own bottom bar, which holds only NEXT.
 */
package gui;

import framework.Constant;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import main.MainFrame;

import net.miginfocom.swing.MigLayout;

public class VehicleChoiceNumberPanel extends BasicPanel {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Each NEXT click creates a new frame and replaces this reference.
	 */
	public static VehicleFrame _vehicleframe;
	/**
	 * Created when the class loads and shared through the static field; each NEXT click overwrites
	 * its count.
	 */
	public static VehicleInfo _vehicleInfo = new VehicleInfo();
	private MigLayout centralLayout;
	protected JComponent bottomPanel;
	protected JComboBox choiceList;
	protected ActionListener mainnextlistener;
	protected JButton mainNButton;
	
	public VehicleChoiceNumberPanel() {
		// The listener must be built before vehicleChoiceBottomPanel attaches it to NEXT.
		mainnextlistener = new MainNextListener();
		centralLayout = new MigLayout("");
		_contentpanel.setLayout(centralLayout);
		JLabel emptyLabel = new JLabel(" ");
		_contentpanel.add(emptyLabel, "dock north");
		// The choices are strings so MainNextListener can parse them; a combo box is not editable
		// by default, so the selection is always one of these three.
		String choiceStrings[] = { "1", "2", "3" };
		choiceList = new JComboBox(choiceStrings);
		choiceList.setFont(Constant.arialSmallBoldComboBox);
		choiceList.setBackground(Color.WHITE);
		// Indicate which is default
		choiceList.setSelectedIndex(0);
		JLabel selectionLabel = new JLabel("Select the number of vehicles you want to use.");
		selectionLabel.setFont(Constant.arialSmallBold10);
		this._contentpanel.add(selectionLabel, "wrap");
		this._contentpanel.add(choiceList, "split 2");
		
		bottomPanel = vehicleChoiceBottomPanel();
		this.add(bottomPanel, BorderLayout.SOUTH);

	}

	class MainNextListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
		    // Minimises the main window before opening the vehicle window.
		    MainFrame.frame.setState(Frame.ICONIFIED);
			// The selected string is parsed to an int, so "2" gives 2.
			int numberVehicle = Integer.parseInt((String) choiceList.getSelectedItem());
			_vehicleInfo.setNumberOfVehicles(numberVehicle);
			// The count is stored before the frame is created, so any code that reads _vehicleInfo
			// while the frame is built sees the new value.
			_vehicleframe = new VehicleFrame("Vehicle  Preferences");	
		}
	}
	
	
	/**
	 * NEXT is the only component. Weightx 1 with an EAST anchor places it at the right edge.
	 */
	protected JComponent vehicleChoiceBottomPanel() {
		JPanel theBottom = new JPanel();
		theBottom.setLayout(new GridBagLayout());

		mainNButton = new JButton("NEXT");
		GridBagConstraints c4 = new GridBagConstraints();
		c4.anchor = GridBagConstraints.EAST;
		c4.weightx = 1.0;
		c4.gridy = 0;
		c4.gridx = 3;
		mainNButton.setMnemonic(KeyEvent.VK_N);
		mainNButton.setBackground(Constant.nButtonColor);
		theBottom.add(mainNButton, c4);
		theBottom.setBackground(Color.black);
		mainNButton.addActionListener(mainnextlistener);

		return theBottom;
	}
}
