/*
 * Calls EM.main with no argument, one argument or two arguments. It checks the licence message,
 * the main window with its menus and images, loading a saved model, and the error messages. Each
 * call answers the expected dialogs through Dialoge before main runs, and fertig returns their
 * texts in order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

public class StartTest extends Programmtest {

  @Test
  public void ohneParameterLizenzDannHauptfenster() throws Exception {
    // The OK answer is registered before main runs, so the licence message is closed and its text
    // is kept as entry 0.
    Dialoge lizenz = Dialoge.antworte("OK");
    EM.main(new String[0]);
    assertTrue(lizenz.fertig().get(0).startsWith("Copyright 2007, 2008 Erika Beispiel"));

    assertTrue(Entscheidungsmodell.hauptframe.isShowing());
    assertEquals("Entscheidungsmodell Unbenannt", Entscheidungsmodell.hauptframe.getTitle());
    assertEquals("Datei", Entscheidungsmodell.hauptframe.getMenuBar().getMenu(0).getLabel());
    assertEquals("Entscheidungsmodell", Entscheidungsmodell.hauptframe.getMenuBar().getMenu(1).getLabel());
    assertEquals("Hilfe", Entscheidungsmodell.hauptframe.getMenuBar().getMenu(2).getLabel());
    // Die Bilder liegen nur in madm.jar, nicht daneben.
    assertEquals(Entscheidungsmodell.HINTERGRUND_BREITE, new ImageIcon(Entscheidungsmodell.hintergrund_bild).getIconWidth());
    // A width above zero shows that the frame's icon image was actually loaded.
    assertTrue(new ImageIcon(Entscheidungsmodell.hauptframe.getIconImage()).getIconWidth() > 0);
  }

  @Test
  public void einParameterLiestDieDatei() throws Exception {
    new Attribut("Preis");
    // The file holds the description text, then the attribute, state and alternative maps, in the
    // order the start with one argument reads them back.
    File datei = File.createTempFile("modell", Entscheidungsmodell.DATEI_ERWEITERUNG);
    ObjectOutputStream aus = new ObjectOutputStream(new FileOutputStream(datei));
    aus.writeObject("Notiz");
    aus.writeObject(Entscheidungsmodell.attribute);
    aus.writeObject(Entscheidungsmodell.umweltzustaende);
    aus.writeObject(Entscheidungsmodell.alternativen);
    aus.close();
    // The maps are cleared after writing, so Preis found in the model afterwards can only have
    // come from the file.
    leeresModell();

    starte(datei.getPath());

    // The expected title is "Entscheidungsmodell " plus the file name without the model extension.
    String name = datei.getName().replace(Entscheidungsmodell.DATEI_ERWEITERUNG, "");
    assertEquals("Entscheidungsmodell " + name, Entscheidungsmodell.hauptframe.getTitle());
    assertTrue(Entscheidungsmodell.attribute.containsKey("Preis"));
    assertEquals("Notiz", Entscheidungsmodell.beschreibung);
  }

  @Test
  public void einParameterOhneDateiMeldung() throws Exception {
    // Two OK answers are prepared: the first closes the FileNotFoundException message.
    Dialoge dialoge = Dialoge.antworte("OK", "OK");
    EM.main(new String[] {"gibt-es-nicht.em"});
    List<String> texte = dialoge.fertig();
    assertTrue(texte.get(0), texte.get(0).startsWith("java.io.FileNotFoundException: gibt-es-nicht.em"));
    assertTrue(Entscheidungsmodell.attribute.isEmpty());
  }

  @Test
  public void zweiParameterMeldung() throws Exception {
    Dialoge dialoge = Dialoge.antworte("OK", "OK");
    EM.main(new String[] {"a.em", "b.em"});
    List<String> texte = dialoge.fertig();
    // With two arguments the first message rejects them, and the licence notice still follows as
    // the second one.
    assertTrue(texte.get(0), texte.get(0).startsWith("Nur EIN Parameter ist zulässig"));
    assertTrue(texte.get(1).startsWith("Copyright"));
  }
}
