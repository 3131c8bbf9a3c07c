/*
 * A tabbed pane that gets one tab per vehicle. buildVehicleTab reads the count from the static
 * VehicleInfo in VehicleChoiceNumberPanel, which must be set first; a count of 0 adds no tabs.
 * Each tab is a VehicleTab given a reference back to this pane. It holds a split pane with that
 * vehicle's parameters on the left and a scrollable map on the right. Only the first vehicle tab
 * starts enabled. The static fields are shared by every TabBuilder.
 */
package gui;

import componentBuilder.PanelComponent;

import framework.Constant;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class TabBuilder extends JTabbedPane {
	
	/**
	 * Holds the most recently built VehicleTab; robotTypeList adds whichever tab is here at the
	 * time.
	 */
	static VehicleTab _vehicle_tab;
	
	public static JTabbedPane absPane;
	
	public static JScrollPane _vehicleInfoPanel;
	
	public static JSplitPane _splitPaneVehicle;	
	
	JMenuBar topMenu;
	
	
	public TabBuilder(){
		/** 
		 * tab components will be added by addTab
		 */
		this.topMenu = makeMenu();
		this.setBackground(Color.white);
		this.setForeground(Color.black);
	}
	
	
	/**
	 * 
	 * @param index
	 * refresh tab reverts tab to the specified index
	 * 
	 */
	
	public void refreshTab(int index){
		this.setSelectedIndex(index);
	}
	
	public JPanel robotTypeList(int i){
		JPanel vehiclePanel = new JPanel(); //use FlowLayout
		String vehicleTypeStrings[]={"P3AT","ATRV","P2AT"};
		JComboBox vehicleTypeList =new JComboBox(vehicleTypeStrings);
		vehicleTypeList.setBackground(Color.WHITE);
		//Indicate which is default selection
		vehicleTypeList.setSelectedIndex(0); 
		
		// Besides returning the selector panel, this adds a tab named "Vehicle" + i to the pane.
		String t = "Vehicle" + i;
		this.addTab(t, _vehicle_tab);
		
		JLabel lab = new JLabel("Select the type for vehicle "+ i + " :");
				
		vehiclePanel.add(lab);
	    vehiclePanel.add(vehicleTypeList);
	    return vehiclePanel;
	}

	public void buildVehicleTab(){
		int vehNumber = VehicleChoiceNumberPanel._vehicleInfo.getNumberOfVehicles();
		for (int i = 1; i <= vehNumber; i++) {
			// Each vehicle gets a new VehicleTab, and the static field ends up holding the last
			// one.
			_vehicle_tab = new VehicleTab(this);
			String t = "Vehicle" + i;
			this.addTab(t, _vehicle_tab);
			JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _vehicle_tab.buildVehicleParameter(i),
					_vehicle_tab.mapScroll());
			PanelComponent.setSplitPaneDividerColor(splitPane, Constant.splitPaneBorderColor);
			splitPane.setOneTouchExpandable(false);
			_vehicle_tab.add(splitPane);
			// By default, every tab after the first is disabled
			if (i != 1) {
				// Tab indexes start at 0 while i starts at 1. With 3 vehicles, indexes 1 and 2 are
				// disabled and only "Vehicle1" can be selected.
				this.setEnabledAt(i - 1, false);
			}
			// This needs VehicleFrame._vehtabref to be set before the loop runs.
			int currentTab = VehicleFrame._vehtabref.getSelectedIndex();
			System.out.println("cuurentTab" + currentTab);
		}	
	}
		
	
	public static JMenuBar makeMenu(){
		JMenuBar theMenuBar = new JMenuBar();

		JMenu menuFile = new JMenu("File");
		JMenu menuEdit = new JMenu("Edit");
		JMenu menuHelp = new JMenu("Help");
		theMenuBar.add(menuFile);
		theMenuBar.add(menuEdit);
		theMenuBar.add(menuHelp);

		menuFile.add(new JMenuItem("Save This Search"));
		menuFile.addSeparator();
		menuFile.add(new JMenuItem("Open Previous Search"));
		menuFile.addSeparator();
		menuFile.addSeparator();
		JMenuItem exBtn = new JMenuItem("Exit");
		menuFile.add(exBtn);
		// Exit is the only menu item with a listener; it ends the JVM with status 0.
		exBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				System.exit(0);
			}
		});

		menuHelp.add(new JMenuItem("Welcome"));
		menuHelp.addSeparator();
		menuHelp.add(new JMenuItem("About"));
		
		return theMenuBar;
	}

	
}
