package tool;

import javax.swing.ImageIcon;

/**
 * Loads the pictures named by the relative paths of framework.Constant.
 */
public class ImageManipulation {

	/**
	 * The path is resolved against the classpath root, so the pictures load from the jar.
	 */
	public ImageIcon createImageIcon(String path) {
		// The path must have no leading slash, because class loader resources are named from the
		// root.
		return new ImageIcon(ImageManipulation.class.getClassLoader().getResource(path));
	}
}
