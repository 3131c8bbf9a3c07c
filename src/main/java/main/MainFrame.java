/*
 * Builds and shows the converter window: main creates one frame holding a PDDLXMLFile panel, may
 * swap in a vehicle panel, then packs, locks, centers and displays it.
 */
package main;

import gui.PDDLXMLFile;
import gui.VehicleChoiceNumberPanel;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

import org.jfree.ui.RefineryUtilities;

public class MainFrame extends JFrame
{
    private static final long serialVersionUID = 1L;

    private static final Dimension SCREEN = Toolkit.getDefaultToolkit().getScreenSize();
    /**
     * Fractions of the screen size, e.g. 1920x1080 gives 864x216.
     */
    private static final Dimension SIZE = new Dimension((int) (SCREEN.width * 0.45), (int) (SCREEN.height * 0.2));

    /**
     * Assigned only in main, so null before it runs.
     */
    public static MainFrame frame;

    public MainFrame(String appTitle) 
    {
        super(appTitle);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setPreferredSize(SIZE);
        PDDLXMLFile converterPanel = new PDDLXMLFile();
        add(converterPanel);
    }

    public static void main(String[] args) 
    {
        frame = new MainFrame("PDDLXML Converter");
        // "vehicles" starts the vehicle step in place of the converter.
        if (args.length == 1 && args[0].equals("vehicles"))
        {
            frame.setContentPane(new VehicleChoiceNumberPanel());
        }
        // Runs after any content swap and uses the preferred size, so both panels get the same
        // window.
        frame.pack();
        frame.setResizable(false);
        // Needs the packed size, so it follows pack.
        RefineryUtilities.centerFrameOnScreen(frame);
        frame.setVisible(true);
    }
   
}
