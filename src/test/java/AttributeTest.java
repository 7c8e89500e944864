/*
 * Exercises the attribute window by creating cardinal and nominal attributes, rejecting bad
 * bounds, overwriting by name, copying a table row back into the fields, removing values, writing
 * and reading CSV, and closing with "alles fertig". Opening the window through maske always
 * answers one hint that starts with "Für Skalierung". Number fields are filled through tippe,
 * which commits the text, so getValue and the fertig button see the new number at once. Nominal
 * values go through the editable combo box's editor and an action event, as if Return were
 * pressed. Each check reads the static map Entscheidungsmodell.attribute or the window's table.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.Test;

/** Die Attribut-Maske (Entscheidungsmodell -> Attribute). */
public class AttributeTest extends Programmtest {

  static Attribute_Frame maske() throws Exception {
    Dialoge hinweis = Dialoge.antworte("OK");
    menue("Entscheidungsmodell", "Attribute");
    // Every test depends on exactly one hint on opening. fertig fails if it does not appear, and
    // an unexpected text fails here.
    assertTrue(hinweis.fertig().get(0).startsWith("Für Skalierung"));
    return fenster(Attribute_Frame.class);
  }

  /** Tippt den Text und übernimmt ihn, wie beim Verlassen des Feldes. */
  static void tippe(JFormattedTextField feld, String text) throws Exception {
    feld.setText(text);
    // commitEdit parses the text into the field's value. Without it the old value would stay until
    // the field lost focus. Unparseable text throws ParseException, hence the throws clause.
    feld.commitEdit();
  }

  /** Tippt einen Wert in die Werte-Liste und schließt ihn mit "Return" ab. */
  static void wert(JComboBox werte_feld, String wert) {
    // setItem only places the text in the editor. postActionEvent then fires the text field's
    // action listeners as Return would, which is how the window picks up the value.
    werte_feld.getEditor().setItem(wert);
    ((JTextField) werte_feld.getEditor().getEditorComponent()).postActionEvent();
  }

  static void kardinal(Attribute_Frame maske, String name, String niedrig, String hoch) throws Exception {
    maske.attribut_name_feld.setText(name);
    maske.skalierungs_feld.setSelectedItem("KARDINAL");
    tippe(maske.niedrigster_wert_feld, niedrig);
    tippe(maske.hoechstwert_feld, hoch);
  }

  @Test
  public void kardinalesUndNominalesAttributAnlegen() throws Exception {
    Attribute_Frame maske = maske();
    // The comma decimal "100,5" is parsed as 100.5, as asserted below.
    kardinal(maske, "Preis", "10", "100,5");
    maske.beschreibungs_feld.setText("Kosten");
    maske.einheit_feld.setText("EUR");
    maske.umgekehrte_Skalierung_feld.setSelectedItem("JA");
    maske.fertig_button.doClick();

    maske.attribut_name_feld.setText("Farbe");
    maske.skalierungs_feld.setSelectedItem("NOMINAL");
    wert(maske.werte_feld, "rot");
    wert(maske.werte_feld, "blau");
    // "rot" is entered twice, but the list below keeps it once. Duplicates are not added again.
    wert(maske.werte_feld, "rot");
    maske.fertig_button.doClick();

    Attribut preis = Entscheidungsmodell.attribute.get("Preis");
    assertEquals("KARDINAL", preis.getSkalierung());
    assertEquals(10, preis.getNiedrigster_wert(), 0);
    assertEquals(100.5, preis.getHoechstwert(), 0);
    assertEquals("EUR", preis.getEinheit());
    assertTrue(preis.isUmgekehrte_Skalierung());
    Attribut farbe = Entscheidungsmodell.attribute.get("Farbe");
    assertEquals("NOMINAL", farbe.getSkalierung());
    // Nach dem ersten Wert kommt auch ein leerer Eintrag in die Liste, wie beim Tippen.
    assertEquals("[rot, , blau]", farbe.getWerte().toString());
    assertFalse(farbe.isUmgekehrte_Skalierung());
    assertTrue(Entscheidungsmodell.daten_geaendert);
    assertEquals(2, maske.tabelle.getRowCount());
    // Row 0 is Preis, and column 7 shows its reverse scaling as "JA".
    assertEquals("JA", maske.tabelle.getValueAt(0, 7));
  }

  @Test
  public void niedrigsterUeberHoechstwertAbgelehnt() throws Exception {
    Attribute_Frame maske = maske();
    // The lowest value 50 is above the highest value 10. fertig refuses with a message and stores
    // nothing, so the map stays empty.
    kardinal(maske, "Preis", "50", "10");
    Dialoge meldung = Dialoge.antworte("OK");
    maske.fertig_button.doClick();
    assertEquals("Höchstwert ist niedriger als niedrigster Wert!", meldung.fertig().get(0));
    assertTrue(Entscheidungsmodell.attribute.isEmpty());
  }

  @Test
  public void vorhandenesAttributNachJaUeberschrieben() throws Exception {
    Attribute_Frame maske = maske();
    kardinal(maske, "Preis", "0", "10");
    maske.fertig_button.doClick();
    // Der Name wird ohne Rücksicht auf Groß- und Kleinschreibung gefunden.
    maske.attribut_name_feld.setText("preis");
    // Only the highest value changes, from 10 to 20. After Ja the single entry "Preis" carries 20.
    tippe(maske.hoechstwert_feld, "20");
    Dialoge frage = Dialoge.antworte("Ja");
    maske.fertig_button.doClick();
    assertEquals("Möchten Sie wirklich das Attribut überschreiben?", frage.fertig().get(0));
    assertEquals(1, Entscheidungsmodell.attribute.size());
    assertEquals(20, Entscheidungsmodell.attribute.get("Preis").getHoechstwert(), 0);
    langeBeschreibungScrollt(maske.beschreibungs_scrollpane);
  }

  @Test
  public void ausgewaehlteZeileKopierenUndLoeschen() throws Exception {
    beispielmodell();
    // Reverse scaling is set so the copied row must show "JA" in its combo box.
    Entscheidungsmodell.attribute.get("Preis").setUmgekehrte_Skalierung(true);
    Attribute_Frame maske = maske();

    Dialoge meldung = Dialoge.antworte("OK");
    // Copying with no selected row is refused with a message.
    maske.kopieren_button.doClick();
    assertTrue(meldung.fertig().get(0).startsWith("Keine Zeile ausgewählt"));

    // Row 0 is Preis. Copying also shows a message answered OK, and then every field holds that
    // attribute's data, with the highest value as the Double 100.0.
    maske.tabelle.setRowSelectionInterval(0, 0);
    meldung = Dialoge.antworte("OK");
    maske.kopieren_button.doClick();
    meldung.fertig();
    assertEquals("Preis", maske.attribut_name_feld.getText());
    assertEquals("Kosten", maske.beschreibungs_feld.getText());
    assertEquals("KARDINAL", maske.skalierungs_feld.getSelectedItem());
    assertEquals(100.0, maske.hoechstwert_feld.getValue());
    assertEquals("EUR", maske.einheit_feld.getText());
    assertEquals("JA", maske.umgekehrte_Skalierung_feld.getSelectedItem());

    // Row 1 is the nominal Farbe. Its two values fill the values combo box.
    maske.tabelle.setRowSelectionInterval(1, 1);
    meldung = Dialoge.antworte("OK");
    maske.kopieren_button.doClick();
    meldung.fertig();
    assertEquals("NOMINAL", maske.skalierungs_feld.getSelectedItem());
    assertEquals(2, maske.werte_feld.getItemCount());

    // Deleting row 0 after Ja removes Preis and leaves only Farbe.
    maske.tabelle.setRowSelectionInterval(0, 0);
    Dialoge frage = Dialoge.antworte("Ja");
    maske.entfernen_button.doClick();
    assertEquals("Möchten Sie wirklich die Zeile löschen?", frage.fertig().get(0));
    assertEquals("[Farbe]", Entscheidungsmodell.attribute.keySet().toString());
  }

  @Test
  public void werteEntfernen() throws Exception {
    Attribute_Frame maske = maske();
    wert(maske.werte_feld, "rot");
    wert(maske.werte_feld, "blau");
    wert(maske.werte_feld, "grün");
    // The count is read rather than fixed, because an empty entry is added after the first value,
    // as the creation test shows.
    int anzahl = maske.werte_feld.getItemCount();
    // Selecting "blau" and removing it lowers the count by one, and getIndexOf then returns -1.
    maske.werte_feld.setSelectedItem("blau");
    maske.wert_entfernen.doClick();
    assertEquals(anzahl - 1, maske.werte_feld.getItemCount());
    assertTrue(((DefaultComboBoxModel) maske.werte_feld.getModel()).getIndexOf("blau") < 0);
    maske.alle_werte_entfernen.doClick();
    // Übrig bleibt höchstens der Eintrag null, den Attribut überspringt.
    assertTrue(maske.werte_feld.getItemCount() <= 1);
    assertNull(maske.werte_feld.getItemAt(0));
  }

  @Test
  public void tabelleNeuLesenIstAufDerMaske() throws Exception {
    Attribute_Frame maske = maske();
    assertTrue(maske.tabelle_button.isShowing());
    // The column model is kept by identity. Clicking the button builds a new one, so the reference
    // comparison shows the table was rebuilt.
    Object spalten = maske.tabelle.getColumnModel();
    maske.tabelle_button.doClick();
    assertFalse(spalten == maske.tabelle.getColumnModel());
  }

  @Test
  public void csvSchreibenUndLesen() throws Exception {
    beispielmodell();
    // A comma and quotes in the description check that the CSV writer quotes text fields and the
    // reader undoes it.
    Entscheidungsmodell.attribute.get("Preis").setBeschreibung("Kosten, \"netto\"");
    // A negative lower bound with four decimals and a large upper bound must come back exactly, as
    // the equality with delta 0 below requires.
    Entscheidungsmodell.attribute.get("Preis").setNiedrigster_wert(-2.5125);
    Entscheidungsmodell.attribute.get("Preis").setHoechstwert(2500);
    Entscheidungsmodell.attribute.get("Farbe").setUmgekehrte_Skalierung(true);
    String vorher = Entscheidungsmodell.attribute.toString();
    Attribute_Frame maske = maske();
    csvHinUndZurueck(maske.in_textdatei_button, Entscheidungsmodell.attribute, maske.aus_textdatei_button);
    assertEquals(vorher, Entscheidungsmodell.attribute.toString());
    assertEquals(-2.5125, Entscheidungsmodell.attribute.get("Preis").getNiedrigster_wert(), 0);
    assertEquals("EUR", Entscheidungsmodell.attribute.get("Preis").getEinheit());
    assertEquals(2, maske.tabelle.getRowCount());
  }

  @Test
  public void fertigMitAllenAttributenOeffnetDieUmweltzustaende() throws Exception {
    Attribute_Frame maske = maske();
    Dialoge meldung = Dialoge.antworte("OK");
    maske.alles_fertig_button.doClick();
    // With no attribute defined, the refusal leaves the window open.
    assertEquals("Sie müssen mindestens ein Attribut definieren!", meldung.fertig().get(0));
    assertTrue(maske.isDisplayable());

    // Creating an Attribut is enough for the check to pass on the second click. The window closes
    // and the environmental states window opens.
    new Attribut("Preis");
    maske.alles_fertig_button.doClick();
    assertFalse(maske.isDisplayable());
    fenster(Zustaende_Frame.class);
  }
}
