import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Klasse, um die Beschreibung des Entscheidungsmodells zu bearbeiten
 */
public class Beschreibungs_Frame extends Frame implements ActionListener {

  public static final long serialVersionUID              = 10000000080L;

  /**
   * Beschreibungsfeld des Entscheidungsmodells
   */
  static JTextArea         beschreibungs_feld            = new JTextArea(20,
                                                                 50);

  /**
   * Anfrage, ob dieses aktualisierte Feld zurueckgeschrieben werden soll
   */
  public static final Object[] BESCHREIBUNG_ABFRAGE     = { "Beschreibung \u00e4ndern", "\u00c4nderungen verwerfen" };

  /**
   * ScrollPane, um das Verschieben in der JTextArea zu ermoeglichen
   */
  static JScrollPane       beschreibungs_scrollpane      = new JScrollPane(
                                                                 beschreibungs_feld);


	/**
	 * Menue des Frames:
	 */
	MenuBar menue = new MenuBar();
	
	/**
	 * erster Menuepunkt:
	 */
	Menu datei_menue = new Menu("Datei");

	/**
	 * erster Submenuepunkt:
	 */
	MenuItem beenden_menue = new MenuItem("Beenden");

  /**
   * Konstruktor, um den Frame mit der aktuellen Beschreibung aufzubauen.
   * Die Aenderungen werden erst beim Beenden uebernommen.
   */
  public Beschreibungs_Frame() {
    super("Beschreibung des Entscheidungsmodells / Notizen dazu");

    // Reinladen des Icons:
    Frame[] frames = Frame.getFrames();

    // Copies the icon of the first other frame that has one; if none has, the default icon stays.
    for (int frame_index = 0; frame_index < frames.length; frame_index++) {
      if (frames[frame_index].getIconImage() != null && frames[frame_index] != this) {
        setIconImage(frames[frame_index].getIconImage());
        break;
      }
    }

    // Menuezeile fuer den Fenster:
		setMenuBar(menue);
		menue.add(datei_menue);
		
		datei_menue.add(beenden_menue);
		beenden_menue.addActionListener(this);

    // Besetzen des Textfeldes:
    beschreibungs_feld.setText(Entscheidungsmodell.beschreibung);
    // Text area and scroll pane are static, so every instance of this frame shares them and its
    // constructor overwrites their text.
    beschreibungs_feld.setLineWrap(true);

    // Abspeichern der bisherigen Beschreibung:
    Entscheidungsmodell.beschreibung_vorher = Entscheidungsmodell.beschreibung;

    // Zufuegen des Scrollpane mit der JTextArea in die Hauptbox:
    Box vertikal_box = Box.createVerticalBox();
    add(vertikal_box);

    // This preferred size sets the frame size that pack() computes.
    beschreibungs_scrollpane.setPreferredSize(new Dimension(500, 500));

    vertikal_box.add(new JLabel("Beschreibung des Entscheidungsmodells oder Notizen dazu (freier Text)"));
    vertikal_box.add(beschreibungs_scrollpane);

    // Hauptframe entsprechend dimensionieren und mittig positionieren:
    pack();
    // A null argument centers the frame on the screen.
    setLocationRelativeTo(null);
  }

 	/**
	 * Methode, die beim Beenden ueber das Menue aufgerufen wird und ggf.
	 * nachfragt, ob die geaenderte Beschreibung uebernommen werden soll
	 * 
	 * @param event Ereignis, das den Aufruf eingeleitet hat
	 */
 	public void actionPerformed(ActionEvent event) {
		// Only the Beenden menu item is handled here.
		if (event.getSource() == beenden_menue) {			
      // wenn nicht genau der gleiche Text steht, wird ein Dialog zum
      // Abspeichern geoeffnet:
      if (!Entscheidungsmodell.beschreibung.equals(
              beschreibungs_feld.getText())) {
        // The first custom button returns index 0, which equals OK_OPTION. The second button, or
        // closing the dialog (-1), discards the edits.
        if (JOptionPane.showOptionDialog(this,
                "M\u00f6chten Sie die \u00c4nderungen beim n\u00e4chsten Sichern mitspeichern?",
                "Beschreibung \u00e4ndern", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE, null, BESCHREIBUNG_ABFRAGE,
                BESCHREIBUNG_ABFRAGE[0]) == JOptionPane.OK_OPTION) {
          // Only the in-memory model is changed; daten_geaendert marks it for the next save.
          Entscheidungsmodell.daten_geaendert = true;
          Entscheidungsmodell.beschreibung = beschreibungs_feld.getText();
          // The frame is disposed in every branch, whether the edits are kept or not.
          dispose();
        }
        else dispose();
      } else dispose();
		}			
	}

}
