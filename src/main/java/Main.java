/**
 * The class <code>Main</code> is the main application class.
 */
public class Main
{
	/**
	 * The main method.
	 */
	public static void main (String args[])
	{
		System.out.println ("Starting Application...");
		MainWindow window = new MainWindow();
		// Closing the window ends the whole program, not just the frame.
		window.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	}
}
