import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Die Balkengraphik eines KARDINAL-Attributs im Entscheidungsfenster. */
public class GraphikTest extends Programmtest {

  /**
   * Zeichnet die Graphik zum Attribut Preis in ein Bild und liefert je Balken (von links) die
   * oberste Zeile und die Höhe seiner Fläche.
   */
  static List<String> balken() throws Exception {
    Entscheidungs_Frame fenster = EntscheidungTest.fenster();
    fenster.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    Business_graphik graphik = (Business_graphik) fenster.business_graphik;
    BufferedImage bild = new BufferedImage(graphik.getWidth(), graphik.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = bild.getGraphics();
    graphik.paint(g);
    g.dispose();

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
}
