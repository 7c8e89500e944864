import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Dieser Fensterwächter gibt das Fenster beim Schließen mit "dispose()" frei,
 * ohne das Programm zu beenden.
 * 
 * @see WindowAdapter
 */
public class DefaultWindowListener2 extends WindowAdapter {

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosed(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosed(WindowEvent e) {
		// This only releases the window; System.exit is never called here.
		e.getWindow().dispose();
	}
}
