/*
 * Edits the model description in its own window and leaves it through that window's
 * Datei->Beenden, answering the single question with a button text. bearbeite writes the static
 * description field, answers the question and asserts the window is disposed. "Beschreibung
 * ändern" copies the text into Entscheidungsmodell.beschreibung and sets daten_geaendert.
 * "Änderungen verwerfen" leaves both unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Entscheidungsmodell -> Beschreibung/Notizen. */
public class BeschreibungTest extends Programmtest {

  private static Beschreibungs_Frame bearbeite(String text, String antwort) throws Exception {
    menue("Entscheidungsmodell", "Beschreibung/Notizen");
    Beschreibungs_Frame maske = fenster(Beschreibungs_Frame.class);
    Beschreibungs_Frame.beschreibungs_feld.setText(text);
    Dialoge dialoge = Dialoge.antworte(antwort);
    // Uses this window's own menu bar, not the main window's, so its Beenden handler runs.
    menue(maske.getMenuBar(), "Datei", "Beenden");
    dialoge.fertig();
    assertFalse(maske.isDisplayable());
    return maske;
  }

  @Test
  public void aendernUebernimmtVerwerfenNicht() throws Exception {
    bearbeite("Urlaub planen", "Beschreibung ändern");
    assertEquals("Urlaub planen", Entscheidungsmodell.beschreibung);
    assertTrue(Entscheidungsmodell.daten_geaendert);

    // The flag is reset so the second edit can show that discarding does not set it again.
    Entscheidungsmodell.daten_geaendert = false;
    bearbeite("etwas anderes", "Änderungen verwerfen");
    assertEquals("Urlaub planen", Entscheidungsmodell.beschreibung);
    assertFalse(Entscheidungsmodell.daten_geaendert);
  }
}
