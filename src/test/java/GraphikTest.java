import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Die Balkengraphik eines KARDINAL-Attributs im Entscheidungsfenster. */
public class GraphikTest extends Programmtest {

  /** Die linke Spalte jedes Balkens, den balken() fand. */
  static List<Integer> links = new ArrayList<Integer>();
  /** Fenster und Bild des letzten Aufrufs von balken(). */
  static Entscheidungs_Frame fenster;
  static BufferedImage bild;

  /** Zeichnet die Graphik zum Attribut Preis in ein neues Bild und liefert dessen Balken. */
  static List<String> balken() throws Exception {
    fenster = EntscheidungTest.fenster();
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    Business_graphik graphik = (Business_graphik) fenster.business_graphik;
    bild = new BufferedImage(graphik.getWidth(), graphik.getHeight(), BufferedImage.TYPE_INT_RGB);
    zeichne();
    return balkenImBild();
  }

  /** Zeichnet die Graphik des Fensters in dasselbe Bild, wie das Programm paint aufruft. */
  static void zeichne() {
    Graphics g = bild.getGraphics();
    fenster.business_graphik.paint(g);
    g.dispose();
  }

  /** Je Balken im Bild (von links) die oberste Zeile und die Höhe seiner Fläche. */
  static List<String> balkenImBild() {
    links.clear();
    List<String> balken = new ArrayList<String>();
    String vorige_spalte = "";
    int breite = 0;
    for (int x = 0; x < bild.getWidth(); x++) {
      int oben = -1;
      int hoehe = 0;
      for (int y = 0; y < bild.getHeight(); y++) {
        if (bild.getRGB(x, y) == Business_graphik.rechteckfarbe.getRGB()) {
          oben = oben < 0 ? y : oben;
          hoehe++;
        }
      }
      String spalte = hoehe == 0 ? "" : oben + "/" + hoehe;
      breite = spalte.equals(vorige_spalte) ? breite + 1 : 1;
      if (!spalte.equals("") && breite == Business_graphik.rechteck_breite) {
        balken.add(spalte);
        links.add(x - breite + 1);
      }
      vorige_spalte = spalte;
    }
    return balken;
  }

  @Test
  public void balkenStehenAufDerUnterenLinie() throws Exception {
    beispielmodell();
    // Preise 10, 15 (A), 20, 25 (B), 30, 35 (C) auf der Skala 0 bis 100 über 150 Punkte.
    List<String> erwartet = new ArrayList<String>();
    for (double preis = 10; preis <= 35; preis += 5) {
      long hoehe = Math.round(preis * 1.5);
      erwartet.add(Math.round(190 - preis * 1.5) + "/" + hoehe);
    }
    assertEquals(erwartet, balken());
  }

  @Test
  public void umgekehrtHaengenDieBalkenVonDerOberenLinie() throws Exception {
    beispielmodell();
    Entscheidungsmodell.attribute.get("Preis").setUmgekehrte_Skalierung(true);
    List<String> erwartet = new ArrayList<String>();
    for (double preis = 10; preis <= 35; preis += 5) {
      erwartet.add("40/" + Math.round((1 - preis / 100) * 150));
    }
    assertEquals(erwartet, balken());
  }

  @Test
  public void fehlenderWertLaesstSeinenPlatzFrei() throws Exception {
    beispielmodell();
    balken();
    List<Integer> plaetze = new ArrayList<Integer>(links);
    Entscheidungsmodell.alternativen.get("A").getAttributwerte().get("Sonne").remove("Preis");
    balken();
    plaetze.remove(0);
    assertEquals(plaetze, links);
  }

  @Test
  public void nichtKardinaleAuswahlLoeschtDieBalken() throws Exception {
    beispielmodell();
    assertEquals(6, balken().size());
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Farbe");
    zeichne();
    assertEquals(0, balkenImBild().size());
  }
}
