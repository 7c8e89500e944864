import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.Timeout;

/**
 * Gemeinsame Grundlage der Tests: jede Testklasse läuft in einer eigenen JVM, startet das
 * Programm wie EM.main und beginnt jeden Test mit einem leeren Modell.
 */
public abstract class Programmtest {

  static {
    // NumberFormat entscheidet, wie Zahlen geschrieben und gelesen werden.
    Locale.setDefault(Locale.GERMANY);
  }

  private static boolean gestartet = false;

  @Rule
  public Timeout zeitlimit = Timeout.seconds(120);

  /** Startet das Programm wie EM.main und bestätigt die Lizenz-Meldung. */
  static void starte(String... parameter) throws InterruptedException {
    Dialoge lizenz = Dialoge.antworte("OK");
    EM.main(parameter);
    lizenz.fertig();
    gestartet = true;
  }

  @Before
  public void leeresModell() throws InterruptedException {
    if (!gestartet) {
      starte();
    }
    for (Frame fenster : Frame.getFrames()) {
      if (fenster != Entscheidungsmodell.hauptframe) {
        fenster.dispose();
      }
    }
    Entscheidungsmodell.attribute.clear();
    Entscheidungsmodell.umweltzustaende.clear();
    Entscheidungsmodell.alternativen.clear();
    Entscheidungsmodell.beschreibung = "";
    Entscheidungsmodell.beschreibung_vorher = "";
    Entscheidungsmodell.beschreibungs_feld.setText("");
    Entscheidungsmodell.daten_geaendert = false;
    Entscheidungsmodell.modellname = null;
  }

  /**
   * Beispiel: Preis (KARDINAL 0 bis 100 EUR) und Farbe (NOMINAL rot/blau), Zustände Sonne und
   * Regen, Alternativen A, B, C; Preis von Alternative i (0, 1, 2) im Zustand j (0, 1) ist
   * 10 * (i + 1) + 5 * j.
   */
  static void beispielmodell() {
    Attribut preis = new Attribut("Preis");
    preis.setBeschreibung("Kosten");
    preis.setSkalierung("KARDINAL");
    preis.setHoechstwert(100);
    preis.setEinheit("EUR");
    Attribut farbe = new Attribut("Farbe");
    farbe.setBeschreibung("Lack");
    farbe.setSkalierung("NOMINAL");
    farbe.setEinheit("");
    farbe.getWerte().add("rot");
    farbe.getWerte().add("blau");
    new Umweltzustand("Sonne", "warm");
    new Umweltzustand("Regen", "nass");
    String[] namen = {"A", "B", "C"};
    for (int i = 0; i < namen.length; i++) {
      Alternative alternative = new Alternative(namen[i], "Alternative " + namen[i]);
      int j = 0;
      for (String zustand : Entscheidungsmodell.umweltzustaende.keySet()) {
        LinkedHashMap<String, Object> werte = new LinkedHashMap<String, Object>();
        werte.put("Preis", 10.0 * (i + 1) + 5 * j++);
        werte.put("Farbe", i % 2 == 0 ? "rot" : "blau");
        alternative.getAttributwerte().put(zustand, werte);
      }
    }
  }

  /**
   * Schreibt die Liste mit dem einen Knopf in eine neue CSV-Datei, leert sie und liest sie mit dem
   * anderen Knopf wieder ein.
   */
  static void csvHinUndZurueck(AbstractButton schreiben, Map<?, ?> liste, AbstractButton lesen)
      throws Exception {
    File datei = File.createTempFile("liste", ".csv");
    datei.delete();
    Dialoge dialoge = Dialoge.antworte(datei);
    schreiben.doClick();
    dialoge.fertig();
    liste.clear();
    dialoge = Dialoge.antworte(datei);
    lesen.doClick();
    dialoge.fertig();
  }

  /** Sichern in einen Ordner, den es nicht gibt, meldet den Fehler mit dem Pfad. */
  static void schreibenInFehlendenOrdner(AbstractButton schreiben) throws Exception {
    File datei = new File(File.createTempFile("ordner", "").getPath() + "_fehlt", "liste.csv");
    Dialoge dialoge = Dialoge.antworte(datei, "OK");
    schreiben.doClick();
    assertTrue(dialoge.fertig().get(1).contains(datei.getPath()));
  }

  /** Eine lange Beschreibung lässt sich bis zur letzten Zeile scrollen. */
  static void langeBeschreibungScrollt(JScrollPane beschreibungs_scrollpane) {
    StringBuilder text = new StringBuilder();
    for (int zeile = 1; zeile <= 50; zeile++) {
      text.append("Zeile ").append(zeile).append('\n');
    }
    JTextArea feld = (JTextArea) beschreibungs_scrollpane.getViewport().getView();
    feld.setText(text.toString());
    feld.invalidate();
    beschreibungs_scrollpane.validate();
    assertTrue(feld.getHeight() > 2 * beschreibungs_scrollpane.getViewport().getHeight());
  }

  /** Wählt einen Menüpunkt der Menüzeile, wie ein Anwender ihn anklickt. */
  static void menue(MenuBar zeile, String menue_name, String eintrag) {
    MenuItem gefunden = null;
    for (int menue_nr = 0; menue_nr < zeile.getMenuCount(); menue_nr++) {
      Menu menue = zeile.getMenu(menue_nr);
      for (int nr = 0; menue.getLabel().equals(menue_name) && nr < menue.getItemCount(); nr++) {
        if (menue.getItem(nr).getLabel().equals(eintrag)) {
          gefunden = menue.getItem(nr);
        }
      }
    }
    assertNotNull(menue_name + "->" + eintrag, gefunden);
    for (ActionListener zuhoerer : gefunden.getActionListeners()) {
      zuhoerer.actionPerformed(new ActionEvent(gefunden, ActionEvent.ACTION_PERFORMED, eintrag));
    }
  }

  /** Menü des Hauptfensters. */
  static void menue(String menue_name, String eintrag) {
    menue(Entscheidungsmodell.menue, menue_name, eintrag);
  }

  /** Das zuletzt geöffnete, sichtbare Fenster der Klasse. */
  static <T extends Frame> T fenster(Class<T> klasse) {
    T gefunden = null;
    for (Frame fenster : Frame.getFrames()) {
      if (klasse.isInstance(fenster) && fenster.isShowing()) {
        gefunden = klasse.cast(fenster);
      }
    }
    assertNotNull(klasse.getName() + " nicht offen", gefunden);
    return gefunden;
  }

  static AbstractButton knopf(Container behaelter, String text) {
    return finde(behaelter, AbstractButton.class, text);
  }

  /** Die erste Komponente der Klasse im Behälter (mit der Beschriftung, wenn text nicht null ist). */
  static <T> T finde(Container behaelter, Class<T> klasse, String text) {
    for (Component teil : behaelter.getComponents()) {
      if (klasse.isInstance(teil)
          && (text == null || (teil instanceof AbstractButton && text.equals(((AbstractButton) teil).getText())))) {
        return klasse.cast(teil);
      }
      if (teil instanceof Container) {
        T gefunden = finde((Container) teil, klasse, text);
        if (gefunden != null) {
          return gefunden;
        }
      }
    }
    return null;
  }
}
