/*
 * Drives the environment-state mask through its fields and buttons. The tests cover creating and
 * overwriting states, copying and deleting a selected table row, a CSV round trip, and closing
 * with all states done. Each action changes Entscheidungsmodell.umweltzustaende directly, and the
 * mask's table is checked to follow it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Die Umweltzustands-Maske (Entscheidungsmodell -> Umweltzustände). */
public class ZustaendeTest extends Programmtest {

  /**
   * Opens the mask through the menu, then takes the most recently opened Zustaende_Frame that is
   * showing.
   */
  static Zustaende_Frame maske() {
    menue("Entscheidungsmodell", "Umweltzustände");
    return fenster(Zustaende_Frame.class);
  }

  /**
   * Fills both fields and clicks fertig, which stores the state in the model under the given name.
   */
  static void anlegen(Zustaende_Frame maske, String name, String beschreibung) {
    maske.zustands_name_feld.setText(name);
    maske.beschreibungs_feld.setText(beschreibung);
    maske.fertig_button.doClick();
  }

  @Test
  public void anlegenUndUeberschreiben() throws Exception {
    Zustaende_Frame maske = maske();
    anlegen(maske, "Sonne", "warm");
    anlegen(maske, "Regen", "nass");
    assertEquals("[Sonne, Regen]", Entscheidungsmodell.umweltzustaende.keySet().toString());
    assertTrue(Entscheidungsmodell.daten_geaendert);

    Dialoge frage = Dialoge.antworte("Ja");
    // "sonne" differs from Sonne only in case. The mask asks before overwriting, and after Ja the
    // existing key Sonne gets the new description, so the count stays 2.
    anlegen(maske, "sonne", "heiß");
    assertEquals("Möchten Sie wirklich den Umweltzustand überschreiben?", frage.fertig().get(0));
    assertEquals(2, Entscheidungsmodell.umweltzustaende.size());
    assertEquals("heiß", Entscheidungsmodell.umweltzustaende.get("Sonne").getBeschreibung());
    // Row 0 is Sonne, and column 1 is its description.
    assertEquals("heiß", maske.tabelle.getValueAt(0, 1));
    langeBeschreibungScrollt(maske.beschreibungs_scrollpane);
  }

  @Test
  public void ausgewaehlteZeileKopierenUndLoeschen() throws Exception {
    new Umweltzustand("Sonne", "warm");
    new Umweltzustand("Regen", "nass");
    Zustaende_Frame maske = maske();
    // With no row selected both buttons show a message, so two OK answers are prepared.
    Dialoge meldung = Dialoge.antworte("OK", "OK");
    maske.kopieren_button.doClick();
    maske.entfernen_button.doClick();
    assertTrue(meldung.fertig().get(0).startsWith("Keine Zeile ausgewählt"));
    // After fertig, texte keeps the shown messages in order, so entry 1 is the delete button's.
    assertTrue(meldung.texte.get(1).startsWith("Keine Zeile ausgewählt"));

    // Row 1 is Regen. Copying shows a message answered with OK, then fills both fields from that
    // row.
    maske.tabelle.setRowSelectionInterval(1, 1);
    meldung = Dialoge.antworte("OK");
    maske.kopieren_button.doClick();
    meldung.fertig();
    assertEquals("Regen", maske.zustands_name_feld.getText());
    assertEquals("nass", maske.beschreibungs_feld.getText());

    Dialoge frage = Dialoge.antworte("Ja");
    maske.entfernen_button.doClick();
    assertEquals("Möchten Sie wirklich die Zeile löschen?", frage.fertig().get(0));
    assertEquals("[Sonne]", Entscheidungsmodell.umweltzustaende.keySet().toString());
    assertEquals(1, maske.tabelle.getRowCount());
  }

  @Test
  public void csvSchreibenUndLesen() throws Exception {
    // Quotes, a comma, an apostrophe and an empty description test the CSV quoting. Comparing
    // toString before and after the round trip checks both the content and the order.
    new Umweltzustand("Sonne", "sagt \"hallo\", dann geht's los");
    new Umweltzustand("Regen \"stark\"", "");
    String vorher = Entscheidungsmodell.umweltzustaende.toString();
    Zustaende_Frame maske = maske();
    // The error message for a missing folder is the second dialog text and must contain the file's
    // path.
    schreibenInFehlendenOrdner(maske.in_textdatei_button);
    csvHinUndZurueck(maske.in_textdatei_button, Entscheidungsmodell.umweltzustaende, maske.aus_textdatei_button);
    assertEquals(vorher, Entscheidungsmodell.umweltzustaende.toString());
    assertEquals(2, maske.tabelle.getRowCount());
  }

  @Test
  public void fertigMitAllenOeffnetDieAlternativen() throws Exception {
    Zustaende_Frame maske = maske();
    Dialoge meldung = Dialoge.antworte("OK");
    // Without any state a message blocks closing, and the mask stays displayable.
    maske.alles_fertig_button.doClick();
    assertEquals("Sie müssen mindestens einen Umweltzustand definieren!", meldung.fertig().get(0));
    assertTrue(maske.isDisplayable());

    anlegen(maske, "Sonne", "");
    // Once one state exists, the mask is disposed and the alternatives window opens.
    maske.alles_fertig_button.doClick();
    assertFalse(maske.isDisplayable());
    fenster(Alternativen_Frame.class);
  }
}
