import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;

import org.junit.Test;

/** Das Menü Hilfe: die mitgelieferten Texte, so gefunden, wie das Programm sie sucht. */
public class HilfeTest extends Programmtest {

  private static String text(String eintrag, String datei) {
    menue("Hilfe", eintrag);
    Hilfetextdatei_anzeige fenster = fenster(Hilfetextdatei_anzeige.class);
    assertEquals("Hilfe->" + datei, fenster.getTitle());
    return fenster.getAnzeige_feld().getText();
  }

  @Test
  public void jederEintragZeigtSeinenText() throws Exception {
    assertTrue(text("Lies mich unbedingt!", "Lies mich unbedingt.txt").startsWith("Entscheidungsmodell - Lies mich unbedingt!"));
    assertTrue(text("Installation", "Installation.txt").contains("java -jar target/madm.jar"));
    assertTrue(text("Einführung", "Einfuehrung.txt").contains("KARDINAL"));
    assertTrue(text("Autoren", "Autoren.txt").contains("Erika Beispiel"));

    Dialoge lizenz = Dialoge.antworte("OK");
    menue("Hilfe", "Lizenz");
    assertTrue(lizenz.fertig().get(0).startsWith("Copyright 2007, 2008 Erika Beispiel"));
    Hilfetextdatei_anzeige fenster = fenster(Hilfetextdatei_anzeige.class);
    assertEquals("Hilfe->License.txt", fenster.getTitle());
    assertTrue(fenster.getAnzeige_feld().getText().contains("GNU Lesser General Public License"));
  }

  @Test
  public void hintergrundWiederherstellen() throws Exception {
    Insets rand = Entscheidungsmodell.hauptframe.getInsets();
    Point ecke = Entscheidungsmodell.hauptframe.getLocationOnScreen();
    Robot robot = new Robot();
    // Das eben geöffnete Hauptfenster erst fertig zeichnen lassen.
    Thread.sleep(1500);
    int x = rand.left + 20;
    int y = rand.top + 400;
    Graphics g = Entscheidungsmodell.hauptframe.getGraphics();
    g.setColor(Color.black);
    g.fillRect(0, 0, Entscheidungsmodell.hauptframe.getWidth(), Entscheidungsmodell.hauptframe.getHeight());
    g.dispose();
    Toolkit.getDefaultToolkit().sync();
    Thread.sleep(300);
    assertEquals(Color.black, robot.getPixelColor(ecke.x + x, ecke.y + y));

    menue("Hilfe", "Hintergrund wiederherstellen");
    Toolkit.getDefaultToolkit().sync();
    Thread.sleep(300);
    // Das Platzhalterbild ist weiß.
    assertEquals(Color.white, robot.getPixelColor(ecke.x + x, ecke.y + y));
  }
}
