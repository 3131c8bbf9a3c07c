/*
 * Lets the user pick a PDDLXML domain file and a problem file, each through its own Open button
 * and file chooser, and on NEXT hands each chosen folder and extensionless file name to
 * DomainPDDLXML2PDDL or ProblemPDDLXML2PDDL. Two pairs of labels hold the state that the Open
 * listeners and the NEXT listener share: one label shows the file name and the other keeps the
 * folder. An empty folder means no file is chosen. The panel adds its own bottom bar, which holds
 * only a NEXT button, below BasicPanel's content area.
 */
package gui;

import DomainFile.DomainPDDLXML2PDDL;

import ProblemFile.ProblemPDDLXML2PDDL;

import framework.Constant;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import main.MainFrame;

import net.miginfocom.swing.MigLayout;

public class PDDLXMLFile extends BasicPanel{
	private static final long serialVersionUID = 1L;
	public static DomainFrame _domainframe;
	private MigLayout centralLayout;
	protected JComponent bottomPanel;
	protected JComboBox choiceList;

	protected ActionListener mainnextlistener ;
	protected JButton mainNButton;
	
	private JButton openDomainFileButton = new JButton("Open");
	private JButton openProblemFileButton = new JButton("Open");
	
	/**
	 * The two folder labels are never added to the panel, so the user never sees them; they only
	 * carry the chosen folder to MainNextListener.
	 */
	private JLabel domainFileName = new JLabel("");
	private JLabel problemFileName = new JLabel("");
	private JLabel domainFileDirectory =new JLabel("");
	private JLabel problemFileDirectory = new JLabel("");


	public PDDLXMLFile() {

		// The listener must exist before domainChoiceBottomPanel runs, because that method
		// attaches it to the NEXT button.
		mainnextlistener = new MainNextListener();
		centralLayout = new MigLayout("");
		_contentpanel.setLayout(centralLayout);
		// Two empty labels docked north push the file rows down from the header.
		JLabel emptyLabel = new JLabel("");
		_contentpanel.add(emptyLabel, "dock north");
		JLabel emptyLabel2 = new JLabel("");
		_contentpanel.add(emptyLabel2, "dock north");

		openDomainFileButton.addActionListener(new OpenDomainFile());
		openDomainFileButton.setBackground(Constant.nButtonColor);
		openProblemFileButton.addActionListener(new OpenProblemFile());
		openProblemFileButton.setBackground(Constant.nButtonColor);
		
		JLabel domainSelectionLabel = new JLabel("Select the PDDLXML Domain File.");
		domainSelectionLabel.setFont(Constant.arialSmallBold12);
		domainFileName.setFont(Constant.arialSmallBold12);
		
		JLabel problemSelectionLabel = new JLabel("Select the PDDLXML Problem File.");
		problemSelectionLabel.setFont(Constant.arialSmallBold12);
		problemFileName.setFont(Constant.arialSmallBold12);
		
		// In MigLayout, "gap unrelated" puts extra space before the label, "split 2" puts the Open
		// button and the following name label in one cell, and "wrap" ends the row, so each file
		// gets one row.
		this._contentpanel.add(domainSelectionLabel, "gap unrelated");
		this._contentpanel.add(openDomainFileButton, "split 2");
		this._contentpanel.add(domainFileName,"wrap");
		this._contentpanel.add(problemSelectionLabel, "gap unrelated");
		this._contentpanel.add(openProblemFileButton, "split 2");
		this._contentpanel.add(problemFileName,"wrap");

		// BasicPanel builds a bottom bar but never places it, so this panel puts its own
		// single-button bar at SOUTH.
		bottomPanel = domainChoiceBottomPanel();
		this.add(bottomPanel,BorderLayout.SOUTH);

	}

		
	class MainNextListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent event) {
			// New readers are created on each click, so no reader state carries over between
			// clicks.
			DomainPDDLXML2PDDL domainfilereader = new DomainPDDLXML2PDDL();
			ProblemPDDLXML2PDDL problemfilereader = new ProblemPDDLXML2PDDL();
			
		    // The main window is minimised before the files are read.
		    MainFrame.frame.setState(Frame.ICONIFIED);

			// strip the extension before handing the name to the reader; the directory is empty
			// until a file is chosen and again after a cancel, and then that file is skipped
			if(!domainFileDirectory.getText().isEmpty()){
				// Cuts at the last dot, so "a.b.xml" becomes "a.b"; the label keeps the chosen name.
				String head = domainFileName.getText();
				int indexdot = head.lastIndexOf('.');  
				// A name with no dot is passed unchanged, so "domain" stays "domain".
				if (indexdot>-1){
			        head = head.substring(0, indexdot);
				}
				// A missing domain file only prints a stack trace, and the problem file below is
				// still read.
				try {
					domainfilereader.readDomainFile(domainFileDirectory.getText(),head);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			// This is checked separately from the domain file, so either file can be converted on
			// its own.
			if(!problemFileDirectory.getText().isEmpty()){
				String head = problemFileName.getText();
				int indexdot = head.lastIndexOf('.'); 
				if (indexdot>-1){
			        head = head.substring(0, indexdot);
				}
				
				try {
					problemfilereader.readProblemFile(problemFileDirectory.getText(),head);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

			}
		}
	}
	
	
	/**
	 * NEXT is the only component in the bar. With weightx 1 its cell takes all the spare width,
	 * and the EAST anchor places the button at the right edge.
	 */
	protected JComponent domainChoiceBottomPanel(){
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
	

	class OpenDomainFile implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// A new chooser is made on each click, so it opens in its default folder rather than
			// the last folder used.
			JFileChooser c = new JFileChooser();
			int rVal = c.showOpenDialog(PDDLXMLFile.this);
			// ERROR_OPTION matches neither branch, so an earlier choice stays as it was.
			if (rVal == JFileChooser.APPROVE_OPTION) {
				domainFileName.setText(c.getSelectedFile().getName());
				//getSelectedFile() gives the file object not the file name
				domainFileDirectory.setText(c.getCurrentDirectory().toString());
			}
			if (rVal == JFileChooser.CANCEL_OPTION) {
				// The empty directory tells NEXT that no domain file is chosen.
				domainFileName.setText("You pressed cancel");
				domainFileDirectory.setText("");
			}
		}
	}
	

	/**
	 * Same as OpenDomainFile, but fills the problem labels.
	 */
	class OpenProblemFile implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			JFileChooser c = new JFileChooser();
			int rVal = c.showOpenDialog(PDDLXMLFile.this);
			if (rVal == JFileChooser.APPROVE_OPTION) {
				problemFileName.setText(c.getSelectedFile().getName());
				//getSelectedFile() gives the file object not the file name
				problemFileDirectory.setText(c.getCurrentDirectory().toString());
			}
			if (rVal == JFileChooser.CANCEL_OPTION) {
				// The name label now holds this message instead of a file name. Because the folder
				// is cleared, NEXT skips the problem file and never reads this text as a name.
				problemFileName.setText("You pressed cancel");
				problemFileDirectory.setText("");
			}
		}
	}
	
}
