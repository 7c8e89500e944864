/*
 * Drives the alternatives window through its widgets as a user would and checks the effect on the
 * static map Entscheidungsmodell.alternativen and on the table. Each test fills the model, often
 * with beispielmodell, and opens the window through maske. It then clicks buttons, with a fresh
 * Dialoge thread answering the question or warning each click raises. eingeben types into a cell
 * through the table's own editor, and wert reads the stored value back by alternative, state and
 * attribute. The numbers show that "12,5" is stored as 12.5 while the table keeps the typed text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** Die Alternativen-Maske (Entscheidungsmodell -> Alternativen). */
public class AlternativenTest extends Programmtest {

  /**
   * The answering thread starts before the menu call, so each hint shown while the window opens is
   * already being watched for. fertig fails if fewer hints appeared than answers were given.
   */
  static Alternativen_Frame maske(String... meldungen) throws Exception {
    Dialoge hinweise = Dialoge.antworte((Object[]) meldungen);
    menue("Entscheidungsmodell", "Alternativen");
    hinweise.fertig();
    return fenster(Alternativen_Frame.class);
  }

  /**
   * One hint answered with OK is the usual case. With no attributes and states the window raises
   * two, as ohneAttributeUndZustaendeHinweis shows.
   */
  static Alternativen_Frame maske() throws Exception {
    return maske("OK");
  }

  /** Gibt einen Wert in die Zelle ein, wie der Anwender sie bearbeitet. */
  static void eingeben(JTable tabelle, int zeile, int spalte, String text) {
    // editCellAt returns false for a cell that cannot be edited. The assertion stops there, before
    // getEditorComponent could return null and the casts below fail.
    assertTrue(tabelle.editCellAt(zeile, spalte));
    Component editor = tabelle.getEditorComponent();
    // A combo box editor takes the text as its selected item. Any other editor is cast to
    // JTextField, so an editor of another type throws ClassCastException.
    if (editor instanceof JComboBox) {
      ((JComboBox) editor).setSelectedItem(text);
    } else {
      ((JTextField) editor).setText(text);
    }
    // stopCellEditing commits the editor value to the model. Editing may already have ended by
    // itself after the combo box selection, hence the isEditing check.
    if (tabelle.isEditing()) {
      tabelle.getCellEditor().stopCellEditing();
    }
  }

  /**
   * Walks the nested maps alternative, then state, then attribute. A missing alternative or state
   * throws NullPointerException instead of returning null.
   */
  static Object wert(String alternative, String zustand, String attribut) {
    return Entscheidungsmodell.alternativen.get(alternative).getAttributwerte().get(zustand).get(attribut);
  }

  @Test
  public void ohneAttributeUndZustaendeHinweis() throws Exception {
    // With an empty model, opening raises two hints in a row. fertig returns their texts in the
    // order they appeared.
    Dialoge hinweise = Dialoge.antworte("OK", "OK");
    menue("Entscheidungsmodell", "Alternativen");
    List<String> texte = hinweise.fertig();
    assertTrue(texte.get(0).startsWith("Sie müssen zuerst die Attribute und die Umweltzustände definieren"));
    assertTrue(texte.get(1).startsWith("Sie müssen zuerst den Alternativennamen"));
  }

  @Test
  public void anlegenUndWerteEingeben() throws Exception {
    beispielmodell();
    // Clearing makes "Haus" the only alternative, so the size check of 1 after overwriting proves
    // no second entry was made.
    Entscheidungsmodell.alternativen.clear();
    Alternativen_Frame maske = maske();
    maske.alternativen_name_feld.setText("Haus");
    maske.beschreibungs_feld.setText("groß");
    maske.fertig_button.doClick();
    assertEquals("groß", Entscheidungsmodell.alternativen.get("Haus").getBeschreibung());
    assertEquals("Haus", maske.alternativen_feld.getSelectedItem());

    // Row 0 is the state Sonne, row 1 is Regen, column 1 is Preis and column 2 is Farbe, as the
    // wert checks below confirm.
    eingeben(maske.tabelle, 0, 1, "12,5");
    eingeben(maske.tabelle, 0, 2, "rot");
    // 150 lies outside the bounds [0;100], so committing it shows a modal warning. The answerer
    // must already run, or eingeben would block. The value is still stored, as 150.0 below shows.
    Dialoge warnung = Dialoge.antworte("OK");
    eingeben(maske.tabelle, 1, 1, "150");
    assertEquals("Warnung: Wert außerhalb der definierten Schranken [0;100]", warnung.fertig().get(0));

    assertEquals(12.5, wert("Haus", "Sonne", "Preis"));
    assertEquals("rot", wert("Haus", "Sonne", "Farbe"));
    assertEquals(150.0, wert("Haus", "Regen", "Preis"));
    assertEquals("12,5", maske.tabelle.getValueAt(0, 1));
    assertTrue(Entscheidungsmodell.daten_geaendert);

    // "haus" in lower case still finds "Haus". After Ja the description is replaced, the key keeps
    // its capital letter and the map still has one entry.
    maske.alternativen_name_feld.setText("haus");
    maske.beschreibungs_feld.setText("klein");
    Dialoge frage = Dialoge.antworte("Ja");
    maske.fertig_button.doClick();
    assertEquals("Möchten Sie wirklich die Alternative überschreiben?", frage.fertig().get(0));
    assertEquals("klein", Entscheidungsmodell.alternativen.get("Haus").getBeschreibung());
    assertEquals(1, Entscheidungsmodell.alternativen.size());
    langeBeschreibungScrollt(maske.beschreibungs_scrollpane);
  }

  @Test
  public void auswahlZeigtDieWerte() throws Exception {
    beispielmodell();
    Alternativen_Frame maske = maske();
    // The example model has three alternatives, A, B and C, as the deletion test's "[A, C]"
    // confirms.
    assertEquals(3, maske.alternativen_feld.getItemCount());
    maske.alternativen_feld.setSelectedItem("B");
    assertEquals("B", maske.alternativen_name_feld.getText());
    assertEquals("Alternative B", maske.beschreibungs_feld.getText());
    assertEquals("Sonne", maske.tabelle.getValueAt(0, 0));
    assertEquals("20", maske.tabelle.getValueAt(0, 1));
    assertEquals("25", maske.tabelle.getValueAt(1, 1));
    assertEquals("blau", maske.tabelle.getValueAt(1, 2));
  }

  @Test
  public void neueAlternativeUebernimmtNachJaDieWerte() throws Exception {
    beispielmodell();
    Alternativen_Frame maske = maske();
    maske.alternativen_feld.setSelectedItem("B");
    // With B selected, a new name D is created on fertig. Ja to the copy question gives D the same
    // attribute values as B.
    maske.alternativen_name_feld.setText("D");
    Dialoge frage = Dialoge.antworte("Ja");
    maske.fertig_button.doClick();
    assertEquals("Möchten Sie auch die Attributwerte kopieren?", frage.fertig().get(0));
    assertEquals(Entscheidungsmodell.alternativen.get("B").getAttributwerte(),
        Entscheidungsmodell.alternativen.get("D").getAttributwerte());
    assertEquals("D", maske.alternativen_feld.getSelectedItem());
  }

  @Test
  public void ausgewaehlteAlternativeLoeschen() throws Exception {
    // On an empty model two hints appear on opening. Entfernen with no alternative chosen is
    // refused, and the window is disposed before it is opened again on the example model.
    Alternativen_Frame maske = maske("OK", "OK");
    Dialoge meldung = Dialoge.antworte("OK");
    maske.entfernen_button.doClick();
    assertTrue(meldung.fertig().get(0).startsWith("Keine Zeile ausgewählt"));
    maske.dispose();

    beispielmodell();
    maske = maske();
    maske.alternativen_feld.setSelectedItem("B");
    Dialoge frage = Dialoge.antworte("Ja");
    maske.entfernen_button.doClick();
    assertEquals("Möchten Sie wirklich die Zeile löschen?", frage.fertig().get(0));
    assertEquals("[A, C]", Entscheidungsmodell.alternativen.keySet().toString());
    assertEquals(2, maske.alternativen_feld.getItemCount());
  }

  @Test
  public void csvSchreibenUndLesen() throws Exception {
    // D, noch ohne Werte, steht vor den anderen in der Datei.
    new Alternative("D", "ohne Werte");
    beispielmodell();
    // A negative value with four decimals checks that both the sign and the precision survive
    // writing and reading the CSV.
    Entscheidungsmodell.alternativen.get("A").getAttributwerte().get("Sonne").put("Preis", -1234.5678);
    String vorher = Entscheidungsmodell.alternativen.toString();
    Alternativen_Frame maske = maske();
    schreibenInFehlendenOrdner(maske.in_textdatei_button);
    csvHinUndZurueck(maske.in_textdatei_button, Entscheidungsmodell.alternativen, maske.aus_textdatei_button);
    // D kommt mit leeren Feldern zurück.
    assertEquals("", wert("D", "Regen", "Farbe"));
    // D is read back with empty strings in its fields. Clearing its values restores the state
    // captured in vorher, so the toString comparison holds.
    Entscheidungsmodell.alternativen.get("D").getAttributwerte().clear();
    assertEquals(vorher, Entscheidungsmodell.alternativen.toString());
  }

  @Test
  public void fertigMitAllenBrauchtZweiUndOeffnetDieEntscheidung() throws Exception {
    beispielmodell();
    // Only A remains, so "alles fertig" must be refused for having fewer than two alternatives.
    Entscheidungsmodell.alternativen.remove("B");
    Entscheidungsmodell.alternativen.remove("C");
    Alternativen_Frame maske = maske();
    Dialoge meldung = Dialoge.antworte("OK");
    maske.alles_fertig_button.doClick();
    assertEquals("Sie müssen mindestens zwei Alternativen definieren!", meldung.fertig().get(0));
    assertTrue(maske.isDisplayable());

    maske.alternativen_name_feld.setText("B");
    // Adding B while A is selected asks whether to copy values. Nein keeps B empty, yet two
    // alternatives are enough, so the window closes and the decision window opens.
    Dialoge frage = Dialoge.antworte("Nein");
    maske.fertig_button.doClick();
    frage.fertig();
    maske.alles_fertig_button.doClick();
    assertFalse(maske.isDisplayable());
    fenster(Entscheidungs_Frame.class);
  }
}
