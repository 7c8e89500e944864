/*
 * Opens each entry of the Hilfe menu through the same listeners a click reaches, then checks the
 * help window's title and text. The Lizenz entry first shows a message that has to be answered
 * before its window appears. A last test checks that restoring the background repaints the model
 * panel's buffered image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.Test;

/** Das Menü Hilfe: die mitgelieferten Texte, so gefunden, wie das Programm sie sucht. */
public class HilfeTest extends Programmtest {

  /**
   * The help window's title is "Hilfe->" plus the file name, so the assertion shows which file the
   * program read for the entry.
   */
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

    // Lizenz shows the licence notice as a message before opening its window, so an OK answer is
    // prepared and fertig returns the shown text.
    Dialoge lizenz = Dialoge.antworte("OK");
    menue("Hilfe", "Lizenz");
    assertTrue(lizenz.fertig().get(0).startsWith("Copyright 2007, 2008 Erika Beispiel"));
    Hilfetextdatei_anzeige fenster = fenster(Hilfetextdatei_anzeige.class);
    assertEquals("Hilfe->License.txt", fenster.getTitle());
    assertTrue(fenster.getAnzeige_feld().getText().contains("GNU Lesser General Public License"));
  }

  @Test
  public void hintergrundWiederherstellen() throws Exception {
    // The model panel is the first child of the main frame's first child, and its offscreen image
    // is what the menu entry redraws.
    Entscheidungsmodell em = (Entscheidungsmodell) ((Container) Entscheidungsmodell.hauptframe.getComponent(0)).getComponent(0);
    // Das Hintergrundbild ist geladen; das Verwerfen des gepufferten Bildes geschieht sonst bei
    // jeder Größenänderung.
    new ImageIcon(Entscheidungsmodell.hintergrund_bild);
    em.invalidate();
    menue("Hilfe", "Hintergrund wiederherstellen");
    // Das Platzhalterbild ist weiß, "?!?" rot.
    BufferedImage bild = (BufferedImage) em.offscreen_bild;
    assertEquals(Color.white.getRGB(), bild.getRGB(20, 400));
  }
}
