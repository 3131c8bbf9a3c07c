package gui;

import framework.Constant;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

/**
 * BasicPanel is the parent class to all frame related panels 
 *
 */


public class BasicPanel extends JPanel{
	/****************************************
	 *                attributes            *
	 ****************************************/
	
	/** 
	 * toppanel will be the container for the 
	 * headtxt and subHeadTxt that are 
	 * displayed in BOLD to direct the user.
	 *
	 */
	protected JPanel toppanel; 
	
	
	/**
	 * contentpanel will be the main container for
	 * what is being displayed
	 * 
	 */
	
	protected JPanel _contentpanel;
	
	
	/**
	 * botpanel will hold all the buttons
	 * and serves as a nav to the user
	 */
	
	protected JComponent _botp; 
	
	/***************************************
	 *               TextAreas             *
	 **************************************/
	
	/**
	 * These JTextAreas are contained in toppanel;
	 * headtxt/subtxt is set in BasicPanel by default and
	 * can be overwritten in the child class
	 */
	
	protected JTextArea _headtxt;	
	protected JTextArea _subheadtxt;
	
	/***************************************
	 *                Buttons              *
	 **************************************/
	protected JButton bbutton;
	protected JButton cbutton;
	protected JButton nbutton;
	protected JButton ubutton;
	
    /* DefaultFonts */
    protected DefaultFonts thefonts;

    
    /** ArrayList and HashMap to keep track of the nodes chosen **/
  	protected HashMap<String, JComponent> hashContents;
  	protected ArrayList<String> holdSelected;
  	
  	/** Action Listeners that will be attached to the buttons **/
  	protected ActionListener backListener;
  	protected ActionListener clrListener;
  	protected ActionListener uclrListener;
  	protected ActionListener nextListener;
  	
  	/**
	 * will hold a reference to TabBuilder 
	 * 
	 */
	public TabBuilder _tabref;

	
		

	
	/***************************************
	 *              constructor            *
	 * *************************************/
	
	public BasicPanel(){
		// setupPanels runs before _tabref is assigned, so nothing it builds may use _tabref during
		// construction.
		setupPanels();
		// The no-argument form gets its own empty TabBuilder, so BACK and NEXT here move nothing
		// visible unless tabs are added to it.
		_tabref = new TabBuilder();
	}
	
	public BasicPanel(TabBuilder t){
		setupPanels();
		_tabref = t;
	}
	
	
	/**
	 * setuppanels serves as the main master 
	 * initializer to all BasicPanel containers
	 */
	private void setupPanels(){
		
		// The collections and listeners must exist before makeBottomPanel, which attaches the
		// listeners to the buttons.
		hashContents = new HashMap<String, JComponent>();
		holdSelected = new ArrayList<String>(); 
		backListener = new BackListener();
		clrListener = new ClearListener();
		uclrListener = new UnClearListener();
		nextListener = new NextListener();
		
		setLayout(new BorderLayout());
		_headtxt = makeHeadPanel();
		/** attaches the default subheadtxtarea **/
		_subheadtxt = makeSubHeadPanel();
		toppanel = makeTop();
		toppanel.add(_headtxt, BorderLayout.NORTH);
		toppanel.add(_subheadtxt, BorderLayout.SOUTH);
	
		_contentpanel = makeContentPanel();
		
    	
    	// Buttons are created before makeBottomPanel because it configures and places these same
    	// instances.
    	bbutton = new JButton("BACK");
    	cbutton = new JButton("CLEAR ALL");
    	ubutton =  new JButton("UNDO CLEAR ALL");
    	nbutton = new JButton("NEXT");

		// The bottom panel is built but not added here; subclasses choose whether and where to add
		// it.
		_botp = makeBottomPanel();
		
		add(toppanel, BorderLayout.NORTH);
		add(_contentpanel,BorderLayout.CENTER);
	}
	

	protected JPanel makeTop(){
		JPanel thetop = new JPanel();
		thetop.setLayout(new BorderLayout());
		return thetop;
	}
	
	protected JTextArea makeHeadPanel(){
		JTextArea theHead = new JTextArea();
		theHead.setForeground(Constant.headerForegroundColor);
		theHead.setFont(DefaultFonts.HeadFont);
		theHead.setAlignmentX(Component.CENTER_ALIGNMENT);
		theHead.setEditable(false);
		theHead.setLineWrap(true);
		theHead.setWrapStyleWord(true);
		theHead.setBackground(Constant.headerBackgroundColor);
		return theHead;
	}
	
	//makes the subhead panel, can be overwritten in the child class
	protected JTextArea makeSubHeadPanel(){	
		JTextArea theSubHead = new JTextArea();
		theSubHead.setForeground(Constant.subheaderForegroundColor);
		theSubHead.setFont(DefaultFonts.SubHeadFont);
		theSubHead.setAlignmentX(Component.CENTER_ALIGNMENT);
		theSubHead.setEditable(false);
		theSubHead.setLineWrap(true);
		theSubHead.setWrapStyleWord(true);
		theSubHead.setBackground(Constant.subheaderBackgroundColor);
		return theSubHead;
		
	}
	
	protected JPanel makeContentPanel(){
		JPanel theContent = new JPanel();
		theContent.setBackground(Constant.backgroundColor);
		theContent.setForeground(Constant.backgroundColor);
		theContent.setFont(DefaultFonts.ContentFont);
		return theContent;
	}
	
	
	
	protected JComponent makeBottomPanel(){
		JPanel theBottom = new JPanel();
		theBottom.setLayout(new GridBagLayout());
		theBottom.setBackground(Constant.bottomPanelBackgroundColor);
		theBottom.setForeground(Constant.bottomPanelForegroundColor);		
		
		GridBagConstraints c1 = new GridBagConstraints();
		c1.anchor = GridBagConstraints.WEST;
		c1.weightx = 1.0;
		c1.gridy = 0;
		c1.gridx = 0;
		bbutton.setMnemonic(KeyEvent.VK_B);
		bbutton.setBackground(Constant.bButtonColor);
		theBottom.add(bbutton, c1);
		bbutton.addActionListener(backListener);
			
		
		// the clear and undo clear buttons are set up but not added to the panel
		GridBagConstraints c2 = new GridBagConstraints();
		c2.anchor = GridBagConstraints.EAST;
		c2.weightx = 0;
		c2.gridy = 0;
		c2.gridx = 1;
		// Pads the clear button 36 pixels wider, though it only matters if the button is placed in
		// the panel.
		c2.ipadx = 36;
		cbutton.setMnemonic(KeyEvent.VK_C);
		cbutton.addActionListener(clrListener);
		
		GridBagConstraints c3 = new GridBagConstraints();
		c3.anchor = GridBagConstraints.WEST;
		c3.weightx = 0;
		c3.gridy = 0;
		c3.gridx = 2;
		ubutton.setMnemonic(KeyEvent.VK_U);
		ubutton.addActionListener(uclrListener);
		
			
		GridBagConstraints c4 = new GridBagConstraints();
		c4.anchor = GridBagConstraints.EAST;
		c4.weightx = 1.0;
		c4.gridy = 0;
		c4.gridx = 3;
		nbutton.setMnemonic(KeyEvent.VK_N);
		nbutton.setBackground(Constant.nButtonColor);
		theBottom.add(nbutton, c4);
		nbutton.addActionListener(nextListener);
		
		return theBottom;
	}  // End of makeBottomPanel

	
	/** Action Listener for the back button **/
	private class BackListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Moves one tab back; on the first tab this asks for index -1, which JTabbedPane
			// accepts only while it holds no tabs.
			int currentTab = _tabref.getSelectedIndex();
			int prevTab = currentTab - 1;
			_tabref.setSelectedIndex(prevTab);
		}
	}
	
	/** Action Listener for the next button **/
	private class NextListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Moves one tab forward; on the last tab the index passes the end and setSelectedIndex
			// rejects it.
			int currentTab = _tabref.getSelectedIndex();
			int nextTab = currentTab + 1;
			_tabref.setSelectedIndex(nextTab);
		}
	}
		
	
	protected class ClearListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent e){
			// Only this clear's selection is remembered for UNDO CLEAR ALL.
			holdSelected.clear();
			// Every value in hashContents must be a JToggleButton, or the casts below throw
			// ClassCastException.
			for (String index : hashContents.keySet()) {
				if ((((JToggleButton) hashContents.get(index)).isSelected())) {
					holdSelected.add(index);
				}
				((JToggleButton) hashContents.get(index)).setSelected(false);
			}
		} 
	}
	
	protected class UnClearListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent e){
			for (String index : hashContents.keySet()) {
				// Reselects every remembered entry once per key, so the result is the same as a
				// single pass when the map is non-empty and nothing happens when it is empty.
				for (String i: holdSelected){
					((JToggleButton) hashContents.get(i)).setSelected(true);
				}
			}
		}
	}
}
