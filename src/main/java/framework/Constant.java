/*
 * Shared static look-and-feel settings for the GUI panels: colours, Arial fonts in several sizes
 * and styles, relative paths to pictures and a position config file, and the map size. Panels read
 * these fields when they build their widgets. None of the fields is final, so a class that assigns
 * one changes the value for every later read, but widgets already built keep the old value.
 */
package framework;

import java.awt.Color;
import java.awt.Font;

public class Constant {
	public static Color jTextFieldColor = new Color(255,20,147);

	public static Color splitPaneBorderColor = new Color(255,255,255);
	public static Color panelTextColor = new Color(248,72,119);
	public static Color headerBackgroundColor = new Color(0,0,0);
	public static Color headerForegroundColor = new Color(255,255,255);
	public static Color subheaderBackgroundColor = new Color(0,0,0);
	public static Color subheaderForegroundColor = new Color (255,255,255);
	public static Color bottomPanelBackgroundColor = new Color (0,0,0);
	public static Color bottomPanelForegroundColor = new Color (0,0,0);
	public static Color nButtonColor = new Color (255,255,255);
	public static Color bButtonColor = new Color (255,255,255);
	public static Color backgroundColor = new Color (255,255,255);
	public static Color comboBoxColor = new Color (255,255,255);
    
    public static Font fontPanel = new Font("Arial",Font.BOLD,11);
    public static Font arialBigBold  = new Font("Arial", Font.BOLD , 18);
    public static Font arialSmallBold9  = new Font("Arial", Font.BOLD , 9);
    public static Font jtextfieldfont = new Font("Arial", Font.PLAIN, 11);
    public static Font arialSmallBoldComboBox   = new Font("Arial", Font.BOLD, 9);
    public static Font arialSmallBold10  = new Font("Arial", Font.BOLD , 10);
    public static Font arialSmallBold11  = new Font("Arial", Font.BOLD , 11);
    public static Font arialSmallBold12  = new Font("Arial", Font.BOLD , 12);
    public static Font arialSmallItalic  = new Font("Arial", Font.ITALIC , 13);
    /**
     * Font styles are bit flags, so BOLD|ITALIC gives one font that is both bold and italic.
     */
    public static Font arialSmallItalicBold  = new Font("Arial", Font.BOLD|Font.ITALIC  , 13);
    public static Font arialSmallPlain  = new Font("Arial", Font.PLAIN , 13);

    public static String splashScreenPath = "gui/picture/pride.jpg";
    
    /**
     * This is a folder prefix ending in a slash, so appending a file name to it gives a path
     * inside that folder.
     */
    public static String imagePath = "gui/picture/";
    public static String mapPath = "gui/picture/mapPlant.jpg";
    public static String positionPath = "gui/config/position.txt";
    public static int mapWidth = 1000;
    public static int mapHeight = 1100;
	
}
