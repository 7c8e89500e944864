/*
 * Tests the decision window: the refusals while parts of the model are missing, the table views
 * chosen by attribute, state or alternative, comparing selected alternatives, and elimination
 * rounds. In a round, alternatives dragged below the red line drop out. fenster waits until
 * Entscheidungs_Feld reports a line height, because placement relative to the line means nothing
 * before. ueberDemStrich and unterDenStrich compare each label's y coordinate with that height.
 * klicke runs a button click on the event thread and waits for the events it queues.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Das Entscheidungsfenster (Entscheidungsmodell -> Alles). */
public class EntscheidungTest extends Programmtest {

  static Entscheidungs_Frame fenster() throws InterruptedException {
    menue("Entscheidungsmodell", "Alles");
    // Die rote Linie steht erst, wenn das Entscheidungsfeld gezeichnet ist.
    while (Entscheidungs_Feld.getLinien_hoehe() == 0) {
      Thread.sleep(50);
    }
    // The loop has no time limit. If the field is never drawn, the test hangs here.
    return fenster(Entscheidungs_Frame.class);
  }

  static Object kopf(JTable tabelle, int spalte) {
    return tabelle.getColumnModel().getColumn(spalte).getHeaderValue();
  }

  /** Klickt den Knopf wie ein Anwender und wartet, bis das Fenster neu angeordnet ist. */
  static void klicke(Entscheidungs_Frame fenster, String text) throws Exception {
    final Runnable klick = new Runnable() {
      public void run() {
        knopf(fenster, text).doClick();
      }
    };
    SwingUtilities.invokeAndWait(klick);
    // An empty task queued after the click finishes only once the events the click posted are
    // handled. The relayout is therefore done before the labels' positions are read.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
  }

  static Label feld(Entscheidungs_Frame fenster, String alternative) {
    // Every component of the field is assumed to be a Label. Any other component makes the cast
    // fail.
    for (Component feld : fenster.entscheidungs_Feld.getComponents()) {
      if (((Label) feld).getText().equals(alternative)) {
        return (Label) feld;
      }
    }
    throw new AssertionError(alternative + " nicht im Entscheidungsfeld");
  }

  /** Zieht das Feld der Alternative mit der Maus 100 Punkte nach unten. */
  static void unterDenStrich(Entscheidungs_Frame fenster, String alternative) {
    Label feld = feld(fenster, alternative);
    // A press at (2,2) followed by a drag to (2,102) moves the label 100 points down. The
    // assertion checks it now lies at or below the line.
    feld.dispatchEvent(new MouseEvent(feld, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
    feld.dispatchEvent(new MouseEvent(feld, MouseEvent.MOUSE_DRAGGED, 0, 0, 2, 102, 1, false));
    assertTrue(feld.getY() >= Entscheidungs_Feld.getLinien_hoehe());
  }

  static List<String> ueberDemStrich(Entscheidungs_Frame fenster) {
    List<String> namen = new ArrayList<String>();
    for (Component feld : fenster.entscheidungs_Feld.getComponents()) {
      // Only labels strictly above the line count as still in the running.
      if (feld.getY() < Entscheidungs_Feld.getLinien_hoehe()) {
        namen.add(((Label) feld).getText());
      }
    }
    return namen;
  }

  @Test
  public void abgelehntSolangeEtwasFehlt() throws Exception {
    // Four refusals are answered with OK: nothing defined, only states, only attributes, and
    // attributes and states without alternatives.
    Dialoge meldungen = Dialoge.antworte("OK", "OK", "OK", "OK");
    menue("Entscheidungsmodell", "Alles");
    new Umweltzustand("Sonne");
    menue("Entscheidungsmodell", "Alles");
    // The states are cleared so the next call sees attributes alone.
    Entscheidungsmodell.umweltzustaende.clear();
    new Attribut("Preis");
    menue("Entscheidungsmodell", "Alles");
    new Umweltzustand("Sonne");
    menue("Entscheidungsmodell", "Alles");
    List<String> texte = meldungen.fertig();
    assertEquals("Sie müssen zuerst die Attribute und die Umweltzustände und die Alternativen definieren!", texte.get(0));
    assertEquals("Sie müssen zuerst die Attribute definieren!", texte.get(1));
    assertEquals("Sie müssen zuerst die Umweltzustände definieren!", texte.get(2));
    assertEquals("Sie müssen zuerst die Alternativen definieren!", texte.get(3));
  }

  @Test
  public void sichtenZeigenDieWerteUndDieGraphik() throws Exception {
    beispielmodell();
    Entscheidungs_Frame fenster = fenster();
    JTable tabelle = fenster.getTabelle();

    // In an attribute view, rows are alternatives and columns are states, so B's Regen value sits
    // at (1,2). The business graphic shows for Preis but is hidden for a state view and for the
    // nominal Farbe.
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    assertEquals("Regen", kopf(tabelle, 2));
    assertEquals("B", tabelle.getValueAt(1, 0));
    assertEquals(25.0, tabelle.getValueAt(1, 2));
    assertTrue(fenster.business_graphik_scrollpane.isVisible());

    fenster.getAuswahl_feld().setSelectedItem("Umweltzustand: Regen");
    assertEquals("Farbe", kopf(tabelle, 2));
    assertEquals(35.0, tabelle.getValueAt(2, 1));
    assertEquals("rot", tabelle.getValueAt(2, 2));
    assertFalse(fenster.business_graphik_scrollpane.isVisible());

    fenster.getAuswahl_feld().setSelectedItem("Alternative: B");
    assertEquals(2, tabelle.getRowCount());
    assertEquals("Sonne", tabelle.getValueAt(0, 0));
    assertEquals(20.0, tabelle.getValueAt(0, 1));
    assertEquals("blau", tabelle.getValueAt(1, 2));

    fenster.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Farbe");
    assertFalse(fenster.business_graphik_scrollpane.isVisible());
  }

  @Test
  public void alternativenVergleichen() throws Exception {
    beispielmodell();
    Entscheidungs_Frame.getAktuelle_alternativen().clear();
    Entscheidungs_Frame fenster = fenster();
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    Dialoge meldung = Dialoge.antworte("OK");
    knopf(fenster, "Alternativen vergleichen").doClick();
    assertTrue(meldung.fertig().get(0).startsWith("Keine Zeilen ausgewählt!"));

    JTable tabelle = fenster.getTabelle();
    tabelle.setRowSelectionInterval(0, 0);
    // Rows 0 and 2 are A and C. The comparison lists each chosen alternative for each of the two
    // states, giving 4 rows with columns for alternative, state, Preis and Farbe.
    tabelle.addRowSelectionInterval(2, 2);
    knopf(fenster, "Alternativen vergleichen").doClick();
    assertEquals(4, tabelle.getRowCount());
    assertEquals("Preis", kopf(tabelle, 2));
    assertEquals("A", tabelle.getValueAt(0, 0));
    assertEquals("C", tabelle.getValueAt(1, 0));
    assertEquals("Regen", tabelle.getValueAt(3, 1));
    assertEquals(35.0, tabelle.getValueAt(3, 2));
    assertEquals("rot", tabelle.getValueAt(3, 3));
  }

  @Test
  public void entscheidungsrundenUndNeustart() throws Exception {
    beispielmodell();
    Entscheidungs_Frame fenster = fenster();
    assertEquals(new HashSet<Object>(Entscheidungsmodell.alternativen.keySet()),
        new HashSet<Object>(ueberDemStrich(fenster)));

    // After C goes below the line, the next round leaves A and B above it, while all three labels
    // stay in the field.
    unterDenStrich(fenster, "C");
    klicke(fenster, "nächste Entscheidungsrunde");
    assertEquals(new HashSet<Object>(java.util.Arrays.asList("A", "B")),
        new HashSet<Object>(ueberDemStrich(fenster)));
    assertEquals(3, fenster.entscheidungs_Feld.getComponentCount());

    // With B also dropped, only A remains, and the round ends with a message naming it.
    unterDenStrich(fenster, "B");
    Dialoge meldung = Dialoge.antworte("OK");
    klicke(fenster, "nächste Entscheidungsrunde");
    assertEquals("Nur eine Alternative ist übrig. Alternative = A", meldung.fertig().get(0));

    Dialoge frage = Dialoge.antworte("Ja");
    // Neustart after Ja puts all three alternatives back above the line and empties the static set
    // of dropped alternatives.
    klicke(fenster, "Neustart");
    assertEquals("Möchten Sie wirklich neu beginnen?", frage.fertig().get(0));
    assertEquals(3, ueberDemStrich(fenster).size());
    assertTrue(Entscheidungs_Frame.alternativen_unterm_strich.isEmpty());
  }
}
