package gui;

import java.awt.Font;

public class DefaultFonts {
	/**
	 * These fonts are supposed to define all the fonts
	 * to be used throughout the gui for consistency 
	 */
	
	

	public static final Font HeadFont = new Font(null, Font.BOLD, 14);
	public static final Font SubHeadFont = new Font(null, Font.BOLD, 12);
	/**
	 * Size 36 is much larger than the 11–14 point fonts used elsewhere.
	 */
	public static final Font ContentFont = new Font("monospaced", Font.PLAIN, 36);
	
	public static final Font ButtonFont = new Font(null, Font.BOLD, 20);

	
}
