import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Dieser Fensterwächter fragt beim Schließen nach, ob geänderte Daten
 * gesichert werden sollen, und beendet sonst das Programm.
 * 
 * @see WindowAdapter
 */
public class DefaultWindowListener extends WindowAdapter {

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		// Es wird geprüft, ob die Daten geändert wurden.
		if (Entscheidungsmodell.daten_geaendert) {
			// Wenn Option YES ist, so wird die Methode
			// datei_sichern aufgerufen
			int return_wert = JOptionPane
					.showConfirmDialog(Entscheidungsmodell.hauptframe,
							"Daten wurden geändert. Sichern?");
			// After a successful save the program ends. Only NO reaches System.exit below; a
			// dismissed dialog (CLOSED_OPTION) counts as CANCEL.
			if (return_wert == JOptionPane.YES_OPTION) {
				Entscheidungsmodell.datei_sichern();
				if (!Entscheidungsmodell.daten_geaendert) {
					System.out.println("Ende");
					System.exit(0);
				}
				// Wenn die Option CANCEL ausgewählt wurde, so wird die
				// Methode einfach beendet
			} else if (return_wert == JOptionPane.CANCEL_OPTION
					|| return_wert == JOptionPane.CLOSED_OPTION) {
				// Cancel keeps the program running.
				return;
				// falls nicht sichern gewählt wurde
			} else {
				System.out.println("Ende");
				System.exit(0);
			}
			// wenn Daten nicht geändert wurden, so wird das Programm
			// beendet
		} else {
			System.out.println("Ende");
			System.exit(0);
		}
	}
}
