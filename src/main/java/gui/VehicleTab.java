package gui;

import componentBuilder.PanelComponent;

import framework.Constant;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import main.MainFrame;

import net.miginfocom.swing.MigLayout;

import tool.ImageManipulation;

/**
 * JPanel used for configuring the vehicle parameters in the GUI. It allows the
 * users to choose the type of the vehicle, position in the map and the target.
 * 
 */
public class VehicleTab extends BasicPanel implements ActionListener {

	/***********************Variables**************/
	
	private static final long serialVersionUID = 1L;
	
	private JRadioButton selectedPositionButton;//start position, values={preSelectedPositionButton,manualPositionButton}
	private JRadioButton selectedTargetButton;//target position, values={preSelectedTargetButton,manualTargetButton}
	
	private int vehNumber;
	
	/**
	 *Holds the image of the robot.
	 */
	private JLabel picture;
	
	private boolean samePosition;
	
	private Image img;
	
	private ButtonGroup targetGroup, positionGroup;
	/**
	 * RadioButton: select a preselected position of the target of the vehicle.
	 */
	private JRadioButton preSelectedTargetButton, manualTargetButton;
	/**
	 * RadioButton: select a preselected position of the start position of the
	 * vehicle.
	 */
	private JRadioButton preSelectedPositionButton, manualPositionButton;

	/**
	 * Textfields for entering the coordinates of the target and the start
	 * position.
	 */
	private JTextField xTargetTextField, yTargetTextField, xTextField,
			yTextField, yawTextField;

	private String type, text;
	/**
	 * List for selection of a preselected position of the target.
	 */
	private JComboBox targetPositionList,
	/**
	 * List for selection of a preselected position of the start.
	 */
	vehiclePositionList,
	/**
	 * List for selection of the vehicle type.
	 */
	vehicleTypeList;
	
	private ArrayList<Object> paramList=new ArrayList<Object>();

	
	
	private ArrayList<Object> finalList=new ArrayList<Object>();
	
	/***************Consturctors**************/
	
	/**
	 * Creates a VehicleTab instance. Each instance corresponds to the vehicle
	 * configuration screen of a Tab in the JTabbedPane of the VehicleFrame.
	 * 
	 * @param tabBuilder
	 *            The tab builder passed on to the basic panel.
	 */
	
	public VehicleTab(TabBuilder tabBuilder) {
		super(tabBuilder);
		
		// The vehicle count is read once, when the tab is built; NEXT uses it to find the last
		// tab.
		vehNumber=VehicleChoiceNumberPanel._vehicleInfo.getNumberOfVehicles();
	}


	/*******************Methods********************/
	
	/**
	 * Updates the image of the selected robot.
	 * @param name
	 */
	protected void updateLabel(String name) {
		ImageManipulation imgManip = new ImageManipulation();
		ImageIcon firstIcon = imgManip.createImageIcon(Constant.imagePath
				+ name + ".jpg");

		// Resize the icon and display it in the picture label
		ImageIcon finalIcon = new ImageIcon(PanelComponent.getScaledImage(
				firstIcon.getImage(), 100, 100));
		picture.setIcon(finalIcon);
		if (finalIcon != null) {
			picture.setText(null);
		} else {
			picture.setText("Image not found");
		}
	}

	/**
	 * Initializes and Returns the map panel.
	 * 
	 * @return The scroll pane holding the map of the VehicleTab.
	 */
	public JScrollPane mapScroll() {

		ImageManipulation imgManip = new ImageManipulation();
		JPanel p_map = new JPanel();
		JLabel l_map = new JLabel();

		// resize the image
		ImageIcon icon = imgManip.createImageIcon(Constant.mapPath);
		ImageIcon mapIcon = new ImageIcon(PanelComponent.getScaledImage(
				icon.getImage(), Constant.mapWidth, Constant.mapHeight));

		l_map.setIcon(mapIcon);

		p_map.add(l_map);

		JScrollPane scroll = new JScrollPane(p_map,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		return scroll;
	}

	/**
	 * Initializes the vehicle parameter configuration panel
	 * 
	 * @param vehID
	 *            The identifier of the vehicle.
	 * @return VehicleParameter JPanel, which allows the user to configure the
	 *         initial position of the vehicle.
	 * 
	 */
	public JPanel buildVehicleParameter(int vehID) {

		// New button groups are made on every build, so radio buttons from an earlier build are
		// never grouped with the new ones.
		targetGroup = new ButtonGroup();

		positionGroup = new ButtonGroup();

		MigLayout lm = new MigLayout("");

		JPanel vehiclePanel = new JPanel(lm);
		
		// The header and bottom panel are added to this panel, not to the returned vehiclePanel.
		displayHeaderPanel();
		
		displayBottomPanel();

		// vehicleTypeStrings contains 2 different robot types: P2AT and P3AT.
		String[] vehicleTypeStrings = { "P3AT", "P2AT" };

		// Create the combo box
		vehicleTypeList = new JComboBox(vehicleTypeStrings);
		vehicleTypeList.setFont(Constant.arialSmallBoldComboBox);
		this.picture = new JLabel();
		this.picture.setFont(picture.getFont().deriveFont(Font.ITALIC));
		this.picture.setHorizontalAlignment(SwingConstants.CENTER);
		// Called before the listener is added, so the first picture is set directly, using the
		// item at the selected index, index 0 being "P3AT".
		updateLabel(vehicleTypeStrings[vehicleTypeList.getSelectedIndex()]);
		this.picture.setBorder(BorderFactory
				.createEmptyBorder(10, 0, 0, 0));
		this.picture.setPreferredSize(new Dimension(20, 20));
		this.picture.setMaximumSize(new Dimension(100, 100));
		// ----------------------------------------------------------------------

		// Configure Start Position selection
		vehiclePanel.setBackground(Constant.backgroundColor);

		vehicleTypeList.setBackground(Color.WHITE);
		// Set before addActionListener, so this selection does not fire actionPerformed.
		vehicleTypeList.setSelectedIndex(0);
		vehicleTypeList.addActionListener(this);
		// ----------------------------------------------------------------------

		JLabel lSelection = new JLabel("1. Select the type of vehicle for vehicle "+vehID+" :");
		lSelection.setFont(Constant.fontPanel);
		lSelection.setForeground(Constant.panelTextColor);

		JLabel lVehPosition = new JLabel("2. Select the Start Position.");
		lVehPosition.setFont(Constant.fontPanel);
		lVehPosition.setForeground(Constant.panelTextColor);

		JLabel lVehPosition2 = new JLabel(
				"Either use the preselected positions (red dots on the map).");
		lVehPosition2.setFont(Constant.fontPanel);

		JLabel lVehPosition3 = new JLabel(
				"or enter the parameters manually.");
		lVehPosition3.setFont(Constant.fontPanel);

		JLabel lPreselectedPosition = new JLabel("Preselected Position:");
		lPreselectedPosition.setFont(Constant.fontPanel);
		JLabel lManualPosition = new JLabel("Customized Position:");
		lManualPosition.setFont(Constant.fontPanel);

		// The preselected buttons start selected, so a fresh tab uses Position 1 as the start and
		// "None" as the target until the user changes them.
		preSelectedPositionButton = new JRadioButton(
				lPreselectedPosition.getText(), true);

		manualPositionButton = new JRadioButton(lManualPosition.getText(),
				false);
		preSelectedPositionButton.setBackground(Color.white);
		manualPositionButton.setBackground(Color.white);

		positionGroup.add(preSelectedPositionButton);

		positionGroup.add(manualPositionButton);

		JLabel lx = new JLabel("x:");
		lx.setFont(Constant.fontPanel);

		xTextField = new JTextField(6);
		xTextField.setFont(Constant.jtextfieldfont);
		xTextField.setForeground(Constant.jTextFieldColor);
		xTextField.setFont(Constant.jtextfieldfont);
		xTextField.setForeground(Constant.jTextFieldColor);
		xTextField.setText("0.0");

		JLabel ly = new JLabel("y:");
		ly.setFont(Constant.fontPanel);
		yTextField = new JTextField(6);
		yTextField.setFont(Constant.jtextfieldfont);
		yTextField.setForeground(Constant.jTextFieldColor);

		yTextField.setFont(Constant.jtextfieldfont);
		yTextField.setForeground(Constant.jTextFieldColor);
		yTextField.setText("0.0");

		JLabel lyaw = new JLabel("yaw:");
		lyaw.setFont(Constant.fontPanel);
		yawTextField = new JTextField(6);
		yawTextField.setFont(Constant.jtextfieldfont);
		yawTextField.setForeground(Constant.jTextFieldColor);

		yawTextField.setFont(Constant.jtextfieldfont);
		yawTextField.setForeground(Constant.jTextFieldColor);
		yawTextField.setText("0.0");

		String[] vehiclePositionStrings = { "Position 1", "Position 2",
				"Position 3", "Position 4", "Position 5", "Position 6",
				"Position 7", "Position 8", "Position 9", "Position 10",
				"Position 11", "Position 12", "Position 13", "Position 14",
				"Position 15", "Position 16", "Position 17", "Position 18",
				"Position 19", "Position 20", "Position 21", "Position 22",
				"Position 23", "Position 24", "Position 25", "Position 26",
				"Position 27", "Position 28", "Position 29", "Position 30",
				"Position 31", "Position 32", "Position 33", "Position 34",
				"Position 35", "Position 36", "Position 37", "Position 38",
				"Position 39", };

		// Create a combo box
		vehiclePositionList = new JComboBox(vehiclePositionStrings);
		vehiclePositionList.setMaximumRowCount(5);
		vehiclePositionList.setFont(Constant.arialSmallBoldComboBox);
		vehiclePositionList.setBackground(Color.WHITE);
		vehiclePositionList.setSelectedIndex(0);
		// ---------------------------------------------------------------------

		JLabel lTargetPosition = new JLabel("3. Select the Target Position.");
		JLabel lTargetPosition2 = new JLabel(
				"Either use the preselected positions (red dots on the map).");
		JLabel lTargetPosition3 = new JLabel(
				"or enter the parameters manually.");

		lTargetPosition.setFont(Constant.fontPanel);
		lTargetPosition.setForeground(Constant.panelTextColor);

		lTargetPosition2.setFont(Constant.fontPanel);
		lTargetPosition3.setFont(Constant.fontPanel);

		JLabel lPreselectedPositionTarget = new JLabel("Preselected Position:");
		lPreselectedPositionTarget.setFont(Constant.fontPanel);
		JLabel lmanualPositionTarget = new JLabel("Customized Position:");
		lmanualPositionTarget.setFont(Constant.fontPanel);

		preSelectedTargetButton = new JRadioButton(
				lPreselectedPositionTarget.getText(), true);
		preSelectedTargetButton.setBackground(Color.white);
		manualTargetButton = new JRadioButton(lmanualPositionTarget.getText(),
				false);
		manualTargetButton.setBackground(Color.white);

		targetGroup.add(preSelectedTargetButton);
		targetGroup.add(manualTargetButton);

		JLabel lxTarget = new JLabel("x:");
		lxTarget.setFont(Constant.fontPanel);
		xTargetTextField = new JTextField(6);
		xTargetTextField.setFont(Constant.jtextfieldfont);
		xTargetTextField.setForeground(Constant.jTextFieldColor);
		xTargetTextField.setText("0.0");

		JLabel lyTarget = new JLabel("y:");
		lyTarget.setFont(Constant.fontPanel);

		yTargetTextField = new JTextField(6);
		yTargetTextField.setFont(Constant.jtextfieldfont);
		yTargetTextField.setForeground(Constant.jTextFieldColor);
		yTargetTextField.setText("0.0");

		// "None" at index 0 shifts every target position one place from the matching start index;
		// "Position 1" is index 0 in the start list and index 1 here.
		String[] targetPositionStrings = { "None", "Position 1", "Position 2",
				"Position 3", "Position 4", "Position 5", "Position 6",
				"Position 7", "Position 8", "Position 9", "Position 10",
				"Position 11", "Position 12", "Position 13", "Position 14",
				"Position 15", "Position 16", "Position 17", "Position 18",
				"Position 19", "Position 20", "Position 21", "Position 22",
				"Position 23", "Position 24", "Position 25", "Position 26",
				"Position 27", "Position 28", "Position 29", "Position 30",
				"Position 31", "Position 32", "Position 33", "Position 34",
				"Position 35", "Position 36", "Position 37", "Position 38",
				"Position 39", };

		// Create a combo box
		targetPositionList = new JComboBox(targetPositionStrings);
		targetPositionList.setMaximumRowCount(5);

		targetPositionList.setFont(Constant.arialSmallBoldComboBox);
		targetPositionList.setBackground(Color.WHITE);
		targetPositionList.setSelectedIndex(0);
		// ---------------------------------------------------------------------

		vehiclePanel.add(lSelection, "split 2");

		vehiclePanel.add(vehicleTypeList, "wrap");

		vehiclePanel.add(picture, "wrap 30px");

		vehiclePanel.add(lVehPosition, "wrap");

		vehiclePanel.add(lVehPosition2, "wrap");

		vehiclePanel.add(lVehPosition3, "wrap 2");

		vehiclePanel.add(preSelectedPositionButton, "split 2");

		vehiclePanel.add(vehiclePositionList, "wrap ");

		vehiclePanel.add(manualPositionButton, "wrap ");

		// "split 6" puts the x, y and yaw labels and fields on a single row.
		vehiclePanel.add(lx, "split 6");

		vehiclePanel.add(xTextField);

		vehiclePanel.add(ly);

		vehiclePanel.add(yTextField);

		vehiclePanel.add(lyaw);

		vehiclePanel.add(yawTextField, "wrap 30px");

		vehiclePanel.add(lTargetPosition, "wrap");

		vehiclePanel.add(lTargetPosition2, "wrap");

		vehiclePanel.add(lTargetPosition3, "wrap");

		vehiclePanel.add(preSelectedTargetButton, "split 2");

		vehiclePanel.add(targetPositionList, "wrap");

		vehiclePanel.add(manualTargetButton, "wrap");

		vehiclePanel.add(lxTarget, "split 4");

		vehiclePanel.add(xTargetTextField);

		vehiclePanel.add(lyTarget);

		vehiclePanel.add(yTargetTextField, "wrap");

		return vehiclePanel;

	}

	/**
	 * Returns which RadioButton is selected in the given button group.
	 * 
	 * @param group
	 *            Specifies the button group: allows only one option to be
	 *            activated.
	 * @return The selected radio button, or null if none is selected.
	 */
	public static JRadioButton getSelection(ButtonGroup group) {

		// Goes through the buttons in the order they were added and returns the first one that
		// matches.
		for (Enumeration<AbstractButton> e = group.getElements(); e
				.hasMoreElements();) {
			JRadioButton b = (JRadioButton) e.nextElement();

			if (b.getModel() == group.getSelection()) {

				return b;
			}
		}
		return null;
	}

	public void displayHeaderPanel(){
		
		_headtxt.setText("Customize your vehicle and then click the NEXT button.");
		
		_subheadtxt.setText("NEXT: customize the next vehicle|start PRIDE.\n"
										+"BACK: customize the previous vehicle|change the number of vehicles.");
		
		_headtxt.setBackground(Constant.headerBackgroundColor);
		
		_subheadtxt.setBackground(Constant.subheaderBackgroundColor);
	}
	
	
	public void displayBottomPanel() {

		JComponent bottomPanel = makeBottomPanel();

		add(bottomPanel, BorderLayout.SOUTH);
	}
	
	protected JComponent makeBottomPanel() {

		 ActionListener backActionListener = new BackActionListener();
		 ActionListener nextActionListener = new NextActionListener();

		JButton backbutton = new JButton("BACK");

		JButton nextbutton = new JButton("NEXT");

		JPanel theBottom = new JPanel();

		theBottom.setLayout(new GridBagLayout());

		theBottom.setBackground(Constant.bottomPanelBackgroundColor);

		theBottom.setForeground(Constant.bottomPanelForegroundColor);

		GridBagConstraints cons = new GridBagConstraints();

		cons.anchor = GridBagConstraints.WEST;
		// Equal weights with the buttons at gridx 0 and 3 push BACK to the left edge and NEXT to
		// the right edge.
		cons.weightx = 1;
		cons.gridy = 0;
		cons.gridx = 0;

		// Alt+B and Alt+N trigger BACK and NEXT from the keyboard.
		backbutton.setMnemonic(KeyEvent.VK_B);
		backbutton.setBackground(Constant.bButtonColor);

		theBottom.add(backbutton, cons);

		backbutton.addActionListener(backActionListener);

		cons = new GridBagConstraints();

		cons.anchor = GridBagConstraints.EAST;

		cons.weightx = 1;
		cons.gridy = 0;
		cons.gridx = 3;

		nextbutton.setMnemonic(KeyEvent.VK_N);
		nextbutton.setBackground(Constant.nButtonColor);

		theBottom.add(nextbutton, cons);

		nextbutton.addActionListener(nextActionListener);

		return theBottom;

	}
	
	
	//back button
	private class BackActionListener implements ActionListener{
		 
        public void actionPerformed(ActionEvent event) {
     
        // On the first tab (index 0) BACK closes the vehicle frame and restores the main frame
        // from its minimized state; on any later tab it re-enables and selects the tab before.
        int currentTab=VehicleFrame._vehtabref.getSelectedIndex();
		
		int prevTab=currentTab-1;
        
        if(currentTab==0){
        	VehicleChoiceNumberPanel._vehicleframe.dispose();
        	MainFrame.frame.setState(Frame.NORMAL);
        }
        else{
        		
    		VehicleFrame._vehtabref.setEnabledAt(currentTab, false);
    		
    		VehicleFrame._vehtabref.setEnabledAt(prevTab, true);
    		
    		VehicleFrame._vehtabref.setSelectedIndex(prevTab);
    		
    		_contentpanel.repaint();
		
        	
        }
        
        
        }
    }
	
	
	
	//next button
	private class NextActionListener implements ActionListener{
		 
        public void actionPerformed(ActionEvent event) {
     
    int currentTab=VehicleFrame._vehtabref.getSelectedIndex();
		int nextTab=currentTab+1;
		
		// The preselected check runs only when the customized check lets NEXT go on, so errors
		// or a YES there keep the current tab.
		checkCustomizedPositions();
		if(!samePosition){
			checkPreselectedPositions();
		}
		
		// Moving on happens only when samePosition ends up false; when the user answers YES in
		// samePositionDialog it stays true and the current tab stays selected so the positions can
		// be edited.
		if(!samePosition){
			
			// The parameters are gathered on every move forward, before the current tab is
			// disabled.
			buildParamList(currentTab);
			
			// Tab indexes start at 0, so with three vehicles the last tab is index 2 and NEXT
			// there closes both the vehicle frame and the main frame instead of moving to another
			// tab.
			if(currentTab==vehNumber-1){
				
				VehicleChoiceNumberPanel._vehicleframe.dispose();
				MainFrame.frame.dispose();
			}
			else{
				
				// Only one tab is enabled at a time; the current one is disabled before the next
				// is enabled and selected, so the user moves through vehicles strictly in order.
				VehicleFrame._vehtabref.setEnabledAt(currentTab, false);
				
				VehicleFrame._vehtabref.setEnabledAt(nextTab, true);
				
				VehicleFrame._vehtabref.setSelectedIndex(nextTab);
				
				_contentpanel.repaint();
				
			}
		}
        
        }
    }
	
	public void buildParamList(int currentTab){
		// Emptied first, so a NEXT after a BACK holds only this vehicle's latest choice.
		paramList.clear();
		String vehicleType=this.vehicleTypeList.getSelectedItem().toString();
		
		// selectedPositionButton is set by checkCustomizedStartPosition, so this holds the current
		// choice only after NEXT has run the checks; here it is compared by reference with the two
		// buttons.
		if(selectedPositionButton==this.manualPositionButton){
			
			String xStart=this.xTextField.getText();
			
			String yStart=this.yTextField.getText();
			
			String yawStart=this.yawTextField.getText();
			
			// A manual start adds three strings (x, y, yaw) and a preselected start adds one, so
			// the number of entries in this tab's paramList depends on the choice.
			paramList.add(xStart);
			paramList.add(yStart);
			paramList.add(yawStart);
			
		}
		else if(selectedPositionButton==this.preSelectedPositionButton){
			
			String startPosition=this.vehiclePositionList.getSelectedItem().toString();
			
			paramList.add(startPosition);
			
			
		}
		
		if(selectedTargetButton==this.manualTargetButton){
			
			String targetX=this.xTargetTextField.getText();
			String targetY=this.yTargetTextField.getText();
			
			
		}
		else{
			
			String targetPosition=this.targetPositionList.getSelectedItem().toString();
		}
		
		}
	
	
	/**
	 * Checks whether the parameters configured for the target and the start
	 * position of the vehicle are the same.
	 * 
	 */
	public void checkCustomizedPositions() {
		
		// Set to true first so that a dialog answer or a later branch decides the final value;
		// every path without errors sets it again.
		samePosition = true;


		// Error messages from both field checks are appended to text; an empty text after the
		// checks means every needed field holds a number.
		text = new String("");

		type = new String("Errors");

		checkCustomizedStartPosition();

		checkCustomizedTargetPosition();

		// When there are errors they are shown and samePosition stays true, so NEXT does not move
		// on from here.
		if (!text.equals("")) {

			text = "Please, fix the following errors.\n" + text;

			showMessageDialog(text, type);

		} else {

			// The same-position question is asked only when both start and target are entered by
			// hand; any mix with a preselected position counts as different.
			if (selectedPositionButton == manualPositionButton) {

				if (selectedTargetButton == manualTargetButton) {

					if (sameStartTargetPosition()) {

						if (samePosition) {

							samePositionDialog();
						}
					} else {

						samePosition = false;
					}

				} else {
					// selectedTargetButton==preSelectedTargetButton

					samePosition = false;

				}
			} else {
				// selectedPositionButton==preSelectedPositionButton

				samePosition = false;
			}
		}

	}

	/**
	 * If the start and target positions configured by the user are the same,
	 * this method is called to ask the user whether he/she wants to keep the
	 * same position.
	 * 
	 */
	public void samePositionDialog() {

		final JFrame frame = new JFrame();
		final JOptionPane optionPane = new JOptionPane(
				"Start and Target positions are the same.\nDo you want to change them?",
				JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

		// JDialog is needed in order to force the user to make a choice
		// (dialog.setVisible(false)).
		final JDialog dialog = new JDialog(frame, "Make a choice", true);

		dialog.setContentPane(optionPane);

		// Closing the window does nothing, so the user has to pick YES or NO and getValue()
		// returns an Integer rather than the uninitialized value.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {

			}
		});

		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {

				String prop = e.getPropertyName();

				// VALUE_PROPERTY changes when a button is pressed; checking isVisible keeps the
				// handler from acting after the dialog has already been hidden.
				if (dialog.isVisible()
						&& e.getSource() == optionPane
						&& prop.equals(JOptionPane.VALUE_PROPERTY)) {

					// Hide the dialog when a choice has been made.
					dialog.setVisible(false);
				}
			}
		});

		dialog.pack();

		dialog.setVisible(true);

		// The answer stays in optionPane; the hidden frame and its dialog are released.
		frame.dispose();

		// YES means the user wants to change the positions, so samePosition stays true and the tab
		// does not advance; NO accepts them and lets NEXT go on.
		int value = ((Integer) optionPane.getValue()).intValue();

		if (value == JOptionPane.YES_OPTION) {

			samePosition = true;

		} else if (value == JOptionPane.NO_OPTION) {

			samePosition = false;
		}

	}

	/**
	 * Checks whether the preselected positions selected for the start position
	 * and the target position are the same.
	 * 
	 * @return True if the positions are the same.
	 */
	public boolean samePreSelectedPosition() {

		String targetPosition = this.targetPositionList.getSelectedItem()
				.toString();

		String startPosition = this.vehiclePositionList.getSelectedItem()
				.toString();

		// Item labels are compared, not indexes. The target list starts with "None" at index 0, so
		// the same index in the two lists names a different position, and "None" never equals any
		// start item.
		if (targetPosition.equals(startPosition)) {

			return true;
		} else {

			return false;
		}
	}

	/**
	 * Checks whether the parameters of the start and target position
	 * configuration are the same.
	 * 
	 * @return True if the start and target are the same.
	 */
	public boolean sameStartTargetPosition() {

		// The texts are compared exactly, not as numbers, so "1" and "1.0" count as different
		// positions even though they mean the same value.
		if (this.xTextField.getText().equals(this.xTargetTextField.getText())
				&& this.yTextField.getText().equals(
						this.yTargetTextField.getText())) {

			return true;

		} else {

			return false;
		}
	}

	/**
	 * Only vehicleTypeList registers this listener, so the source is always that combo box and the
	 * selected item is a vehicle type name used to pick the image.
	 */
	public void actionPerformed(ActionEvent e) {

		JComboBox cb = (JComboBox) e.getSource();

		String robotName = (String) cb.getSelectedItem();


		this.updateLabel(robotName);

	}

	/**
	 * Checks whether preselected positions have been selected for the start
	 * position and the target position.
	 * 
	 */
	public void checkPreselectedPositions() {
		
		samePosition = true;

		if (selectedPositionButton == preSelectedPositionButton) {

			if (selectedTargetButton == preSelectedTargetButton) {

				if (samePreSelectedPosition()) {

					if (samePosition) {

						samePositionDialog();
					}
				} else {

					samePosition = false;
				}
			} else {
				// selectedTargetButton==manualTargetButton

				samePosition = false;
			}

		} else {
			// selectedPositionButton==manualPositionButton

			samePosition = false;

		}

	}

	public void checkCustomizedStartPosition() {
		
		// Reading the selection here also sets selectedPositionButton, which the checks and
		// buildParamList use later.
		selectedPositionButton = getSelection(positionGroup);
		

		// The fields are checked only when the preselected button is not the selection; each empty
		// or non-numeric field adds one line to text.
		if (selectedPositionButton != preSelectedPositionButton) {
			

			if (!this.xTextField.getText().equals("")) {
				

				if (!isNum(xTextField.getText())) {

					text += "\n " + "In 2. x is not a number";
				}

			} else {

				text += "\n " + "In 2. x is empty";
			}

			if (!this.yTextField.getText().equals("")) {

				if (!isNum(yTextField.getText())) {

					text += "\n " + "In 2. y is not a number";

				}

			} else {

				text += "\n " + "In 2. y is empty";
			}

			if (!this.yawTextField.getText().equals("")) {

				if (!isNum(yawTextField.getText())) {

					text += "\n " + "In 2. yaw is not a number";
				}
			} else {

				text += "\n " + "In 2. yaw is empty";
			}
		}
	}

	public void checkCustomizedTargetPosition() {
		
		// This also sets selectedTargetButton for the later comparisons.
		selectedTargetButton = getSelection(targetGroup);

		if (selectedTargetButton != preSelectedTargetButton) {
			

			if (!this.xTargetTextField.getText().equals("")) {

				if (!isNum(xTargetTextField.getText())){
					
					text += "\n " + "In 3. x is not a number";
				}

			} else {

				text += "\n " + "in 3. x is empty";
			}

			if (!this.yTargetTextField.getText().equals("")) {

				if (!isNum(yTargetTextField.getText())) {


					text += "\n " + "In 3. y is not a number";
				}

			} else {

				text += "\n " + "in 3. y is empty";
			}

		}
	}

	/**
	 * Accepts anything Double.parseDouble takes, including surrounding spaces, a sign, exponent
	 * forms such as "1e3", and "NaN" or "Infinity".
	 */
	public boolean isNum(String s) {

		try {

			Double.parseDouble(s);

			return true;

		} catch (NumberFormatException nfe) {

			return false;
		}

	}

	public void showMessageDialog(String text, String type) {
		JOptionPane.showMessageDialog(this, text, type,
				JOptionPane.ERROR_MESSAGE);
	}
	
	
	
public void display(String s){
		
		System.out.println(s);
	}

	public void display(int i) {

		System.out.println(i);
	}

}
