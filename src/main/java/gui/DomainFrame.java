package gui;

import javax.swing.JFrame;

/**
 * Frame for the domain step; only its type is used, by PDDLXMLFile._domainframe.
 */
public class DomainFrame extends JFrame {
	/**
	 * JFrame is Serializable, so the version id is fixed.
	 */
	private static final long serialVersionUID = 1L;
}
