/*
 * Checks leaving the program through Datei->Beenden and the main window's close button. Whether
 * the JVM really ends is tested in a child process that runs main, starts the program and closes
 * it either way. The parent waits up to 60 seconds and expects exit code 0. Inside the test JVM,
 * changed data makes both paths ask "Sichern?", and Abbrechen or closing that question keeps the
 * main window showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Datei->Beenden und der Schließknopf des Hauptfensters. Ob das Programm endet, prüft ein
 * eigener Prozess (main unten).
 */
public class BeendenTest extends Programmtest {

  /** Im eigenen Prozess: Programm starten, dann Schließknopf ("fenster") oder Datei->Beenden. */
  public static void main(String[] parameter) throws Exception {
    starte();
    // parameter[0] must be given. "fenster" picks the close button, and any other word picks the
    // menu.
    if (parameter[0].equals("fenster")) {
      schliessen();
    } else {
      menue("Datei", "Beenden");
    }
  }

  static void schliessen() {
    // Sends WINDOW_CLOSING to the main frame as the title bar's close button would, so the frame's
    // window listeners run.
    Entscheidungsmodell.hauptframe.dispatchEvent(
        new WindowEvent(Entscheidungsmodell.hauptframe, WindowEvent.WINDOW_CLOSING));
  }

  private static void endetImEigenenProzess(String art) throws Exception {
    // The child uses this JVM's java binary and class path. inheritIO passes its output to the
    // test console.
    Process prozess = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), "BeendenTest", art).inheritIO().start();
    // waitFor returns false if the child still runs after 60 seconds. destroyForcibly stops a hung
    // child so it does not outlive the test. The assertion on beendet comes before exitValue, so a
    // hang is reported as one.
    boolean beendet = prozess.waitFor(60, TimeUnit.SECONDS);
    prozess.destroyForcibly();
    assertTrue(art + ": Programm läuft weiter", beendet);
    assertEquals(0, prozess.exitValue());
  }

  @Test
  public void ohneAenderungEndetDasProgramm() throws Exception {
    endetImEigenenProzess("fenster");
    endetImEigenenProzess("menue");
  }

  @Test
  public void mitAenderungFrageUndAbbrechenLaeuftWeiter() throws Exception {
    Entscheidungsmodell.daten_geaendert = true;
    Dialoge frage = Dialoge.antworte("Abbrechen");
    schliessen();
    assertEquals("Daten wurden geändert. Sichern?", frage.fertig().get(0));

    // With the flag cleared, changed text in the main window's description field alone still
    // counts as a change.
    Entscheidungsmodell.daten_geaendert = false;
    Entscheidungsmodell.beschreibungs_feld.setText("neue Notiz");
    frage = Dialoge.antworte("Abbrechen");
    menue("Datei", "Beenden");
    assertEquals("Daten wurden geändert. Sichern?", frage.fertig().get(0));

    // Die Frage mit dem Schließknopf zu schließen, bricht ebenso ab.
    frage = Dialoge.antworte((Object) null);
    menue("Datei", "Beenden");
    frage.fertig();
    Entscheidungsmodell.daten_geaendert = true;
    frage = Dialoge.antworte((Object) null);
    schliessen();
    frage.fertig();
    assertTrue(Entscheidungsmodell.hauptframe.isShowing());
  }
}
