import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Beantwortet die nächsten modalen Dialoge (JOptionPane, JFileChooser) aus einem eigenen Thread,
 * wie ein Anwender klickt: ein String ist die Beschriftung des Knopfes, eine File die im
 * JFileChooser gewählte Datei, null bricht die Dateiauswahl ab bzw. schließt die Meldung mit dem
 * Schließknopf des Fensters.
 */
class Dialoge extends Thread {

  private static final Map<Window, Boolean> beantwortet =
      Collections.synchronizedMap(new WeakHashMap<Window, Boolean>());

  private final Object[] antworten;

  /** Die Meldungen (bzw. Titel der Dateiauswahl) der beantworteten Dialoge, der Reihe nach. */
  final List<String> texte = Collections.synchronizedList(new ArrayList<String>());

  private Dialoge(Object[] antworten) {
    this.antworten = antworten;
    setDaemon(true);
  }

  static Dialoge antworte(Object... antworten) {
    Dialoge dialoge = new Dialoge(antworten);
    dialoge.start();
    return dialoge;
  }

  /** Wartet, bis alle Dialoge beantwortet sind, und liefert ihre Texte. */
  List<String> fertig() throws InterruptedException {
    join(20000);
    assertFalse("nicht alle Dialoge erschienen, beantwortet: " + texte, isAlive());
    assertEquals("beantwortete Dialoge: " + texte, antworten.length, texte.size());
    return texte;
  }

  @Override
  public void run() {
    try {
      for (final Object antwort : antworten) {
        JDialog dialog = naechsterDialog();
        final JFileChooser auswahl = Programmtest.finde(dialog, JFileChooser.class, null);
        if (auswahl != null) {
          texte.add(dialog.getTitle());
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              if (antwort instanceof File) {
                auswahl.setSelectedFile((File) antwort);
                auswahl.approveSelection();
              } else {
                auswahl.cancelSelection();
              }
            }
          });
        } else {
          texte.add(String.valueOf(Programmtest.finde(dialog, JOptionPane.class, null).getMessage()));
          final AbstractButton knopf = antwort == null ? null : Programmtest.knopf(dialog, (String) antwort);
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              if (knopf == null) {
                dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
              } else {
                knopf.doClick();
              }
            }
          });
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static JDialog naechsterDialog() throws InterruptedException {
    while (true) {
      for (Window fenster : Window.getWindows()) {
        if (fenster instanceof JDialog && fenster.isShowing() && !beantwortet.containsKey(fenster)) {
          beantwortet.put(fenster, true);
          Thread.sleep(100);
          return (JDialog) fenster;
        }
      }
      Thread.sleep(50);
    }
  }
}
