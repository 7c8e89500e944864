/*
 * Tests Datei->Sichern, Öffnen and Neu. The Dialoge answers are a File for the file chooser and
 * button texts for questions, in the order the dialogs appear. modelltext joins the three model
 * maps' toString output, so one string comparison covers a whole save and open round trip.
 * neueDatei gives a unique path with the model's extension that does not exist yet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** Datei -> Sichern, Öffnen und Neu. */
public class DateiTest extends Programmtest {

  private static String modelltext() {
    return Entscheidungsmodell.attribute + "|" + Entscheidungsmodell.umweltzustaende + "|"
        + Entscheidungsmodell.alternativen;
  }

  private static File neueDatei() throws Exception {
    // createTempFile creates an empty file. Deleting it leaves a fresh name, so the first save
    // needs no overwrite question.
    File datei = File.createTempFile("urlaub", Entscheidungsmodell.DATEI_ERWEITERUNG);
    datei.delete();
    return datei;
  }

  @Test
  public void sichernUndOeffnenGibtDasModellZurueck() throws Exception {
    beispielmodell();
    Entscheidungsmodell.beschreibung = "Urlaub";
    Entscheidungsmodell.daten_geaendert = true;
    String vorher = modelltext();
    File datei = neueDatei();

    Dialoge dialoge = Dialoge.antworte(datei);
    menue("Datei", "Sichern");
    dialoge.fertig();
    // After saving, the title is "Entscheidungsmodell " followed by the file name without the
    // extension, and the change flag is cleared.
    String name = datei.getName().replace(Entscheidungsmodell.DATEI_ERWEITERUNG, "");
    assertEquals("Entscheidungsmodell " + name, Entscheidungsmodell.hauptframe.getTitle());
    assertFalse(Entscheidungsmodell.daten_geaendert);

    leeresModell();
    dialoge = Dialoge.antworte(datei);
    menue("Datei", "Öffnen");
    dialoge.fertig();
    assertEquals(vorher, modelltext());
    assertEquals("Urlaub", Entscheidungsmodell.beschreibung);
    assertEquals(100.0, Entscheidungsmodell.attribute.get("Preis").getHoechstwert(), 0);
    assertEquals("EUR", Entscheidungsmodell.attribute.get("Preis").getEinheit());
  }

  @Test
  public void vorhandeneDateiNurNachJaUeberschrieben() throws Exception {
    File datei = neueDatei();
    new Attribut("Preis");
    // Unchanged data first asks "Trotzdem sichern?". After Ja the file chooser receives the file.
    Dialoge dialoge = Dialoge.antworte("Ja", datei);
    menue("Datei", "Sichern");
    assertEquals("Daten wurden nicht geändert. Trotzdem sichern?", dialoge.fertig().get(0));
    long laenge = datei.length();

    new Attribut("Farbe");
    Entscheidungsmodell.daten_geaendert = true;
    // The file now exists, so the chooser comes first and the overwrite question second, at index
    // 1. Nein leaves the file length and the change flag as they were.
    dialoge = Dialoge.antworte(datei, "Nein");
    menue("Datei", "Sichern");
    assertTrue(dialoge.fertig().get(1).endsWith("]. Überschreiben?"));
    assertEquals(laenge, datei.length());
    assertTrue(Entscheidungsmodell.daten_geaendert);

    dialoge = Dialoge.antworte(datei, "Ja");
    menue("Datei", "Sichern");
    dialoge.fertig();
    // With the added attribute Farbe, the overwritten file is longer than before.
    assertTrue(datei.length() > laenge);
  }

  @Test
  public void neuLoeschtNurNachJa() throws Exception {
    beispielmodell();
    // Nein keeps all three alternatives. Only Ja empties all three maps and resets the title to
    // "Unbenannt".
    Dialoge dialoge = Dialoge.antworte("Nein");
    menue("Datei", "Neu");
    assertEquals("Möchten Sie wirklich alle Daten löschen?", dialoge.fertig().get(0));
    assertEquals(3, Entscheidungsmodell.alternativen.size());

    dialoge = Dialoge.antworte("Ja");
    menue("Datei", "Neu");
    dialoge.fertig();
    assertTrue(Entscheidungsmodell.attribute.isEmpty());
    assertTrue(Entscheidungsmodell.umweltzustaende.isEmpty());
    assertTrue(Entscheidungsmodell.alternativen.isEmpty());
    assertEquals("Entscheidungsmodell Unbenannt", Entscheidungsmodell.hauptframe.getTitle());
  }
}
