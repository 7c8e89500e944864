/*
 * Builds the main AWT window of a multi-attribute decision model: a container that paints a
 * background image with a large "?!?" overlay, and a menu bar whose items start sub-windows, help
 * texts and file actions. All model data sits in package-visible static fields: three
 * insertion-ordered maps, the description string and its text field, the model name, the last
 * directory and a changed flag. main finds the jar on the class path, loads an optional file given
 * as the only argument, then builds and shows the frame. Saving and loading use Java
 * serialization, with the description first and then the attribute, state and alternative maps in
 * that fixed order. Unsaved changes are detected from daten_geaendert plus a comparison of the
 * description field with beschreibung_vorher.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.Box;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Hauptfenster f&uuml;r ein mehrdimensionales Entscheidungsmodell
 * (Multi-Attribute-Decision-Making).
 */
public class Entscheidungsmodell extends Container implements ActionListener
{

 /**
  * Container is Serializable, so this pins the stream version id of the class.
  */
 public static final long serialVersionUID = 10000000019L;

 //sonstiges

 public static final Object [] JA_NEIN_ABFRAGE = {"Ja", "Nein"};

 //Hintergrundbild

 public static final int HINTERGRUND_BREITE = 480;
 /**
  * Together with the width, this is both the minimum and preferred size of the component and the
  * box the background image is scaled into, so pack gives a 480 x 640 content area.
  */
 public static final int HINTERGRUND_HOEHE = 640;

 //DATEIEN

 public static final String DATEI_ERWEITERUNG = ".em";

 public static final String TEXT_DATEI = "CSV-Datei";
 public static final String TEXT_DATEI_ERWEITERUNG = "csv";

 /**
  * Prefix of the window title, which is always followed by a space and the model name, e.g.
  * "Entscheidungsmodell Unbenannt".
  */
 public static final String TITEL = "Entscheidungsmodell";
 /**
  * Shown as the description of the file filter in the open and save dialogs.
  */
 public static final String TITEL_IM_PLURAL = "Entscheidungsmodelle";


 //Hintergrund

 public static final int SCHRIFT_GROESSE = 128;
 /**
  * 128-point bold italic font for the "?!?" overlay drawn in paint.
  */
 public static final Font SCHRIFT_ART = new Font("Helvetica", Font.BOLD | Font.ITALIC, SCHRIFT_GROESSE);
 public static final Color SCHRIFT_FARBE = Color.red;

 //Dateinamen

 public static final String ZIPDATEI_NAME = "madm.jar";

 /**
  * bild_laden looks this name up in the working directory, then next to the jar, then as a
  * top-level entry inside the jar.
  */
 public static final String HINTERGRUND_BILD_DATEI_NAME = "Hintergrund.jpg";
 public static final String ICONBILD_DATEI_NAME = "Iconbild.jpg";

 //Gemeinsam genutzte Daten

 public static MenuBar menue = new MenuBar();

 /**
  * Stays empty until main finds a class-path entry ending in the jar name; bild_laden treats the
  * empty string as "no jar", and a failed lookup ends with null.
  */
 public static String zip_datei_pfad = "";

 //Gemeinsam genutzte Daten

 static Map <String, Attribut> attribute = new LinkedHashMap <String, Attribut>();
 /**
  * LinkedHashMap keeps insertion order, so entries iterate in the order they were added.
  * datei_einlesen replaces these references with the deserialized maps, while the Neu menu clears
  * them in place.
  */
 static Map <String, Umweltzustand> umweltzustaende = new LinkedHashMap <String, Umweltzustand>();
 static Map <String, Alternative> alternativen = new LinkedHashMap <String, Alternative>();

 /**
  * Cleared after saving, loading and Neu; the Beenden and Sichern checks read it together with the
  * description comparison to decide whether there are unsaved changes.
  */
 static boolean daten_geaendert = false;

 /**
  * Null until the first save, open or Neu; the dialogs substitute "Unbenannt" before using it.
  */
 static  String modellname = null;
 /**
  * Start folder for both file choosers; it becomes the parent of the last saved or loaded file, or
  * "" when that file has no parent part.
  */
 static String verzeichnis = new String();

 /**
  * Snapshot of the description text at the last save, load or Neu; any difference from the field's
  * current text counts as an unsaved change.
  */
 static String beschreibung_vorher = new String();
 /**
  * The string serialized as the first object of a model file; after saving, the field is reset to
  * this value.
  */
 static String beschreibung = new String();

 /**
  * 8 rows by 32 columns, wrapped in the scroll pane below.
  */
 static JTextArea beschreibungs_feld = new JTextArea(8, 32);
 static JScrollPane beschreibungs_scrollpane = new JScrollPane(beschreibungs_feld);

 /**
  * Created when the class loads, so dialogs raised in main before the window is built, such as
  * load errors, already have an owner frame.
  */
 static Frame hauptframe = new Frame();


 //Hintergrundbild

 static Image hintergrund_bild = null;
 /**
  * Static like the background image, so the constructor's null checks load each picture at most
  * once, even with several instances.
  */
 static Image icon_bild = null;


 /**
  * Back buffer for double buffering: paint creates it at the current component size, and
  * invalidate drops it so the next paint allocates one for the new size.
  */
 Image offscreen_bild;


 //Menüs

 Menu datei_menue = new Menu("Datei");
 /**
  * Each item registers this container as its listener, and actionPerformed tells them apart by
  * comparing the event source by identity.
  */
 MenuItem neu_menue = new MenuItem("Neu");
 MenuItem sichern_menue = new MenuItem("Sichern");
 MenuItem oeffnen_menue = new MenuItem("Öffnen");
 MenuItem beenden_menue = new MenuItem("Beenden");

 /**
  * Items that open the editing windows for the model parts and the overall view.
  */
 Menu em_menue = new Menu("Entscheidungsmodell");
  MenuItem beschreibungs_menue = new MenuItem("Beschreibung/Notizen");
  MenuItem attribute_menue = new MenuItem("Attribute");
  MenuItem zustaende_menue = new MenuItem("Umweltzustände");
  MenuItem alternativen_menue = new MenuItem("Alternativen");
  MenuItem alles_menue = new MenuItem("Alles");

 /**
  * Help items; all except the last open text files, and the last repaints the window.
  */
 Menu hilfe_menue = new Menu("Hilfe");
  MenuItem liesmich_menue = new MenuItem("Lies mich unbedingt!");
  MenuItem installation_menue = new MenuItem("Installation");
  MenuItem einfuehrungs_menue = new MenuItem("Einführung");
  MenuItem autoren_menue = new MenuItem("Autoren");
  MenuItem lizenz_menue = new MenuItem("Lizenz");
  MenuItem hintergrund_menue = new MenuItem("Hintergrund wiederherstellen");


 /**
  * Constructor.
  * <br>Hier werden alle GUI-Komponenten erzeugt und
  * hinzugefügt.
  */
 public Entscheidungsmodell()
 {
  //GUI

   //Menu

  menue.add(datei_menue);
   // The order of the add calls sets the order of the entries in the menus.
   datei_menue.add(neu_menue);
    neu_menue.addActionListener(this);
   datei_menue.add(oeffnen_menue);
    oeffnen_menue.addActionListener(this);
   datei_menue.add(sichern_menue);
    sichern_menue.addActionListener(this);
   datei_menue.add(beenden_menue);
    beenden_menue.addActionListener(this);
  menue.add(em_menue);
   em_menue.add(beschreibungs_menue);
    beschreibungs_menue.addActionListener(this);
   em_menue.add(attribute_menue);
    attribute_menue.addActionListener(this);
   em_menue.add(zustaende_menue);
    zustaende_menue.addActionListener(this);
   em_menue.add(alternativen_menue);
    alternativen_menue.addActionListener(this);
   em_menue.add(alles_menue);
    alles_menue.addActionListener(this);
  menue.add(hilfe_menue);
   hilfe_menue.add(liesmich_menue);
    liesmich_menue.addActionListener(this);
   hilfe_menue.add(installation_menue);
    installation_menue.addActionListener(this);
   hilfe_menue.add(einfuehrungs_menue);
    einfuehrungs_menue.addActionListener(this);
   hilfe_menue.add(autoren_menue);
    autoren_menue.addActionListener(this);
   hilfe_menue.add(lizenz_menue);
    lizenz_menue.addActionListener(this);
   hilfe_menue.add(hintergrund_menue);
    hintergrund_menue.addActionListener(this);

  // Loaded here, before main calls setIconImage and paint runs; a null result leaves the field
  // null, and paint tries the background again.
  if (hintergrund_bild == null)
   hintergrund_bild = bild_laden(HINTERGRUND_BILD_DATEI_NAME);
  if (icon_bild == null)
   icon_bild = bild_laden(ICONBILD_DATEI_NAME);

  // A fixed size that matches the background dimensions, which the scaled drawImage in paint also
  // assumes.
  setMinimumSize(new Dimension(HINTERGRUND_BREITE, HINTERGRUND_HOEHE));
  setPreferredSize(new Dimension(HINTERGRUND_BREITE, HINTERGRUND_HOEHE));

  // A modal dialog, so construction, and with it the showing of the main window in main, waits
  // until the user dismisses the license notice.
  lizenz_kurz_meldung();
 }


 /**
  * MAIN
  * <br>Hier wird die Reihenfolge des Anlegens der GUI-Elemente
  * implementiert.
  * @param kommandozeilenparameter der (maximal eine) Pfad zur zu lesenden Datei.
  */
 public static void main(String[] kommandozeilenparameter)
 {
  // Splits the class path with the platform separator (":" or ";") to examine each entry.
  String [] klassenpfad_eintraege = System.getProperty("java.class.path").split(System.getProperty("path.separator"));

  for (int path_nr = 0; path_nr < klassenpfad_eintraege.length; path_nr++)
  {
   // Case-insensitive suffix match; if several entries match, the last one wins.
   if (klassenpfad_eintraege[path_nr].toLowerCase().endsWith(ZIPDATEI_NAME))
    zip_datei_pfad = klassenpfad_eintraege[path_nr];
  }

  // A single argument is loaded before the GUI exists, so the maps, description and title are
  // already set when the window appears. With more than one argument, only a message is shown and
  // the window starts with an empty model.
  if (kommandozeilenparameter.length == 1)
   datei_einlesen(new File(kommandozeilenparameter[0]));
  else if (kommandozeilenparameter.length > 1)
   JOptionPane.showMessageDialog(hauptframe, "Nur EIN Parameter ist zulässig (der Pfad zu der zu öffnenden Datei)");
  else
   hauptframe.setTitle(TITEL + " Unbenannt");

  // Must come before setIconImage, because the constructor is what loads icon_bild.
  Entscheidungsmodell em = new Entscheidungsmodell();

  // The container is placed in a vertical Box that fills the frame.
  Box vertikal_box = Box.createVerticalBox();
  hauptframe.add(vertikal_box);

   vertikal_box.add(em);

  hauptframe.setIconImage(icon_bild);
  hauptframe.addWindowListener(new DefaultWindowListener());

  hauptframe.setMenuBar(menue);

  // pack sizes the frame to the 480 x 640 preferred size plus the frame insets and menu bar.
  hauptframe.pack();

  // A null reference component centers the window on the screen.
  hauptframe.setLocationRelativeTo(null);

  hauptframe.setVisible(true);
 }


 /**
  * Ggf. Sichern ungeänderter Daten bzw. Überschreiben bestätigen lassen und Sichern-Dialog anzeigen.
  * <br>Falls noch kein Dateiname existiert, wird "Unbenannt" benutzt.
  */
 public static void datei_sichern()
 {
  //pr&uuml;fen, ob Daten ge&auml;ndert wurden oder neu sind
  if (( ! daten_geaendert) && beschreibung_vorher.equals(beschreibungs_feld.getText()))
  {
   // Unchanged data still allows saving, but only a Yes answer (OK_OPTION has the same value, 0)
   // goes on; No, Cancel or closing the dialog aborts.
   if (JOptionPane.showConfirmDialog(hauptframe, "Daten wurden nicht geändert. Trotzdem sichern?") != JOptionPane.OK_OPTION)
    return;
  }

   try
   {
    // Gives the suggested file name a base, e.g. "Unbenannt.em" for a model never saved.
    if (modellname == null)
     modellname = "Unbenannt";

    //SICHERN-EINSTELLUNGEN

    JFileChooser datei_auswahl = new JFileChooser(verzeichnis);
     // The filter expects the extension without its dot, so ".em" becomes "em".
     FileNameExtensionFilter filter = new FileNameExtensionFilter(TITEL_IM_PLURAL, DATEI_ERWEITERUNG.replace(".", ""));
    datei_auswahl.setFileFilter(filter);
    datei_auswahl.setDialogType(JFileChooser.SAVE_DIALOG);
    datei_auswahl.setApproveButtonText("Sichern");
    datei_auswahl.setDialogTitle("Sichern " + modellname);
    // Preselects the model name plus extension, so a model loaded as "Projekt.em" suggests that
    // same file.
    datei_auswahl.setSelectedFile(new File(modellname + DATEI_ERWEITERUNG));

    //SICHERN-DIALOG

    int returnVal = datei_auswahl.showSaveDialog(hauptframe);
    // Cancel or a dialog error leaves all state untouched.
    if (returnVal != JFileChooser.APPROVE_OPTION)
     return;

    //Datei existiert bereits?
    
    if (datei_auswahl.getSelectedFile().exists())
    {
     // Overwriting needs explicit confirmation; any answer other than Yes returns without writing.
     if (JOptionPane.showConfirmDialog(hauptframe, "Datei existiert[" + datei_auswahl.getSelectedFile().getAbsolutePath() + "]. Überschreiben?") != JOptionPane.OK_OPTION)
      return;
    }

    //SICHERN

    FileOutputStream outputStream = new FileOutputStream(datei_auswahl.getSelectedFile());
    // The write order (description, attributes, states, alternatives) must match the read order in
    // datei_einlesen. Every map value must be Serializable, or writeObject throws a
    // NotSerializableException, which is caught below as an IOException.
    ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);

    objectOutputStream.writeObject(beschreibung);

    objectOutputStream.writeObject(attribute);
    objectOutputStream.writeObject(umweltzustaende);
    objectOutputStream.writeObject(alternativen);

    //Aufräum-Arbeiten nicht vergessen
    
    outputStream.close();

    //nur die Endung am Schluss entfernen
    modellname = datei_auswahl.getSelectedFile().getName().replaceFirst(Pattern.quote(DATEI_ERWEITERUNG) + "$", "");

    // The name was taken from the chosen file with only a trailing ".em" removed, e.g. "a.em.em"
    // becomes "a.em", and it is shown in the title.
    hauptframe.setTitle(Entscheidungsmodell.TITEL + " " + modellname);
    // getParent is null for a bare file name; the empty string keeps the next JFileChooser call
    // from getting null.
    verzeichnis = datei_auswahl.getSelectedFile().getParent();
     if (verzeichnis == null) verzeichnis = "";

    // Marking the state as saved is what lets the Beenden branch exit after a successful save.
    daten_geaendert = false;
    //gesicherte Beschreibung gilt als unverändert (wie nach dem Einlesen)
    beschreibungs_feld.setText(beschreibung);
    beschreibung_vorher = beschreibung;
   }
   catch (FileNotFoundException fne)
   {
    // FileNotFoundException has to be caught before its superclass IOException; both only report
    // the error in a dialog.
    JOptionPane.showMessageDialog(hauptframe, fne.toString());
   }
   catch (IOException ioe)
   {
    JOptionPane.showMessageDialog(hauptframe, ioe.toString());
   }
 }
 
 /**
  * Datei einlesen und die Daten in alle GUI-Elemente verteilen.
  */
 public static void datei_einlesen(File datei)
 {
  // DATEI EINLESEN
  //Tabellen

  try
  {
    // Reads the format written by datei_sichern; the description string at the start is optional.
    FileInputStream inputStream = new FileInputStream(datei);
    ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);

    // The first object decides the layout: either the description or, when it is missing, the
    // attribute map.
    Object object = objectInputStream.readObject(); //Hilfsvariable zum Vereinfachen

    // When the first object is not a String, the current description and its snapshot are kept,
    // and that object is taken as the attribute map.
    if (object instanceof String)
    {
     beschreibung = (String)object;
     beschreibungs_feld.setText(beschreibung);
     // Updating the snapshot makes the loaded description count as unchanged for the Neu, Öffnen
     // and Beenden checks.
     beschreibung_vorher = beschreibung; //relevant wegen Beenden-Kontrolle

     object = objectInputStream.readObject(); //wegen des Vereinfachens mit der Hilfsvariablen
    }

    // At run time the cast checks only for Map; the key and value types are not checked.
    attribute = (Map <String, Attribut>)object;
    // Each read moves the stream forward, so the assignments must stay in the same order as the
    // writes in datei_sichern.
    object = objectInputStream.readObject(); //wegen des Vereinfachens mit der Hilfsvariablen

    umweltzustaende = (Map <String, Umweltzustand>)object;
    object = objectInputStream.readObject(); //wegen des Vereinfachens mit der Hilfsvariablen

    // The maps are replaced, not filled in place, so any other holder of the old map references
    // keeps the old data; the Öffnen menu therefore tells the user to reopen the windows.
    alternativen = (Map <String, Alternative>)object;
    //ACHTUNG: Alternativen setzen sich lt. Definition insbesondere aus den Attributen zusammen

    //Aufräum-Arbeiten nicht vergessen

    inputStream.close();

    //GUI (Anzeige)

       modellname = datei.getName().replaceFirst(Pattern.quote(DATEI_ERWEITERUNG) + "$", "");

       // As in datei_sichern, only a trailing ".em" is removed from the file name for the title.
       hauptframe.setTitle(Entscheidungsmodell.TITEL + " " + modellname);
       verzeichnis = datei.getParent();
        if (verzeichnis == null) verzeichnis = "";

       // Freshly loaded data counts as saved.
       daten_geaendert = false;

   }
   catch (ClassNotFoundException cne)
   {
    // Raised when the file holds an object whose class is not on the class path; like the I/O
    // errors, it is only reported in a dialog.
    JOptionPane.showMessageDialog(hauptframe, cne.toString());
   }
   catch (FileNotFoundException fne)
   {
    JOptionPane.showMessageDialog(hauptframe, fne.toString());
   }
   catch (IOException ioe)
   {
    JOptionPane.showMessageDialog(hauptframe, ioe.toString());
   }
 }

 /**
  * Anzeige einer kurzen Lizenzmeldung mit den wichtigsten Punkten.
  */
 public static void lizenz_kurz_meldung()
 {
  // Modal, so the caller waits until it is closed; it is shown at start-up and again before the
  // full license text in the Lizenz menu.
  JOptionPane.showMessageDialog(hauptframe, "Copyright 2007, 2008 Erika Beispiel, Musterstadt" +
                                                   "\n" +
                                                   "\nThis Software is provided under the terms and conditions" +
                                                   "\nof the General Lesser Public License (GLPL). See" +
                                                   "\nhttp://www.gnu.org/copyleft/lesser.html" +
                                                   "\nThis program is free software: you can redistribute it and/or modify" +
                                                   "\nit under the terms of the GNU Lesser General Public License as published by" +
                                                   "\nthe Free Software Foundation, either version 3 of the License, or" +
                                                   "\n(at your option) any later version." +
                                                   "\n" +
                                                   "\nThis program is distributed in the hope that it will be useful," +
                                                   "\nbut WITHOUT ANY WARRANTY; without even the implied warranty of" +
                                                   "\nMERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the" +
                                                   "\nGNU Lesser General Public License for more details." +
                                                   "\n" +
                                                   "\nYou should have received a copy of the GNU Lesser General Public License" +
                                                   "\nalong with this program.  If not, see <http://www.gnu.org/licenses/>." +
                                                   "\n" +
                                                   "\nDie Benutzung dieser Software unterliegt den Bedingungen" +
                                                   "\nder General Lesser Public License (GLPL). Siehe" +
                                                   "\nhttp://www.gnu.org/copyleft/lesser.html" +
                                                   "\noder hier im Menü Hilfe->Lizenz." +
                                                   "\nDieses Programm ist freie Software: Sie können es wiedervertreiben" +
                                                   "\nund/oder es modifizieren unter den Bedingungen der" +
                                                   "\nGNU Lesser General Public License wie veröffentlicht von der" +
                                                   "\nFree Software Foundation, entweder Version 3 der Lizenz, oder" +
                                                   "\n(auf Ihren Wunsch) eine spätere Version." +
                                                   "\nIm Zweifel gilt der englische (Original-)Text." +
                                                   "\n" +
                                                   "\nDieses Programm wird vertrieben in der Hoffnung, dass" +
                                                   "\nes nützlich sein wird, aber OHNE JEDE GARANTIE;" +
                                                   "\nausdrücklich ohne Garantie der Verkaufbarkeit oder der" +
                                                   "\nVerwendbarkeit für einen speziellen Zweck." +
                                                   "\nDetails siehe die General Lesser Public License." +
                                                   "\n" +
                                                   "\n(Inoffizielle) Deutsche Übersetzung der GLPL siehe" +
                                                   "\nhttp://www.gnu.de/documents/lgpl-3.0.de.html",
                                 "Lizenz-Meldung", JOptionPane.INFORMATION_MESSAGE);
 }

 /**
  * Bilddatei laden (sowohl einzeln als auch aus ZIP-Datei).
  */
 public Image bild_laden(String datei_name)
 {
  // Tries three sources in turn: a file with this name relative to the working directory, a file
  // next to the jar, and an entry inside the jar; it returns null when none applies.
  Image return_image = null;
  // A relative name resolves against the working directory of the process.
  File datei = new File(datei_name);
  if (datei.exists())
   return_image = getToolkit().getImage(datei_name);

  // Toolkit.getImage never returns null, so this branch runs only when the file does not exist.
  if (return_image == null)
  {
   //ZIP-Datei
   String pfad_trenner = File.separator; //for WINDOWS and UNIX-LIKE
   String pfad_name = "";

   //Variante 1: Bild ist neben madm.jar oder dem .class-Verzeichnis

    if (zip_datei_pfad.lastIndexOf(pfad_trenner) > 0)
    {
     // Keeps the jar path up to and including its last separator, e.g. "/opt/x/madm.jar" gives
     // "/opt/x/". The condition > 0 skips jar paths without a separator, and those whose only
     // separator is at index 0.
     pfad_name = zip_datei_pfad.substring(0, zip_datei_pfad.lastIndexOf(pfad_trenner) + 1);
     if (new File(pfad_name + datei_name).exists())
      return_image = getToolkit().getImage(pfad_name + datei_name);
    }

   //Variante 2: Bild ist in der madm.jar (Bildnamen eventuell ohne Pfad benötigt!)

   if (return_image == null)
   {
    // Without a known jar path, this step is skipped and the method ends with the null result.
    if ( ! zip_datei_pfad.equals(""))
    {

    ZipFile zip_datei = null;

    try
    {
     // Opening the jar can fail with a ZipException (a malformed archive) or another IOException;
     // both only print a stack trace and leave zip_datei null.
     zip_datei = new ZipFile(zip_datei_pfad);
    }
    catch (ZipException ze)
    {
     ze.printStackTrace();
    }
    catch (IOException ioe)
    {
     ioe.printStackTrace();
    }

    // An unreadable jar ends the lookup with null, after a message on standard output.
    if (zip_datei == null)
    {
     System.out.println("Fehler bei ZIP-Datei\n(siehe Ausgabe-Fenster!)");
     return null;
    }

    // The entry name has to match the name exactly as stored in the jar, so only a top-level entry
    // with this name is found; directory entries are rejected.
    if ((zip_datei.getEntry(datei_name) != null) &&
        ( ! zip_datei.getEntry(datei_name).isDirectory()))
    {
     File datei_tmp = null;
     try
     {
      // The entry is copied to a temporary file because Toolkit.getImage here takes a file path.
      datei_tmp = File.createTempFile("bild", "jpg");

      InputStream eingabe = zip_datei.getInputStream(zip_datei.getEntry(datei_name));
      OutputStream ausgabe = null;
      ausgabe = new FileOutputStream(datei_tmp);

      /* einlesen von bytes aus der .jar-datei in ein bytes-array */
      byte[] puffer = new byte[2048];
      // The copy loop moves up to 2048 bytes at a time until read returns -1 at the end of the
      // entry. At that point it closes both streams, and the loop condition ends the loop.
      int anzahl_gelesene_bytes = 0;

      while (anzahl_gelesene_bytes > -1)
      {
       anzahl_gelesene_bytes = eingabe.read(puffer);
       if (anzahl_gelesene_bytes > -1)
        ausgabe.write(puffer, 0, anzahl_gelesene_bytes);
       else
       {
        eingabe.close();
        ausgabe.close();
       }
      }

      // Toolkit images load lazily, so the temporary file is read when the image is first drawn
      // and has to stay on disk, and this method does not delete it.
      return_image = getToolkit().getImage(datei_tmp.getAbsolutePath());
     }
     catch (EOFException eof)
     {
      // EOFException is a subclass of IOException, so it must be caught first. Either error prints
      // a trace and a message and returns null.
      eof.printStackTrace();
      System.out.println("Fehler beim Lesen einer temporären Datei\n(siehe Ausgabe-Fenster!)");
      return null;
     }
     catch (IOException ioe)
     {
      ioe.printStackTrace();
      System.out.println("Fehler beim Erzeugen einer temporären Datei\n(siehe Ausgabe-Fenster!)");
      return null;
     }

     return return_image;
    }
    else
    {
     // An empty pfad_name means the next-to-jar step did not run, so only two failed locations are
     // reported instead of three.
     if (pfad_name.equals(""))
     {
      System.out.println("'" + datei_name + "'" + " nicht in ZIP-Datei '" + zip_datei_pfad + "' (oder ist Verzeichnis).\n" +
                         "'" + datei_name + "'" + " nicht gefunden.\n");
     }
     else
     {
      System.out.println("'" + datei_name + "'" + " nicht in ZIP-Datei '" + zip_datei_pfad + "' (oder ist Verzeichnis).\n" +
                         "'" + datei_name + "'" + " nicht gefunden.\n" +
                         "'" + pfad_name + datei_name + "'" + " nicht gefunden.");
     }

     return null;
    }
   }
  }
 }
 // Reached with the image found in the working directory or next to the jar, or with null when no
 // jar path is known.
 return return_image;
}
 

 /**
  * wegen double-buffering beim Bildschirmaufbau.
  */
 public void invalidate()
 {
  // Any layout invalidation, such as a resize, drops the back buffer; paint then creates one that
  // matches the new size.
  super.invalidate();
  // Setting this to null is what makes paint call createImage again.
  offscreen_bild = null;
 }
 
 /**
  * wegen double-buffering beim Bildschirmaufbau.
  */
 public void update(Graphics graphics)
 {
  // AWT's default update clears the area before paint. Calling paint directly avoids that, since
  // the back buffer covers the whole component.
  paint(graphics);
 }

 /**
  * Bildaufbau der Hintergrund-Anzeige.
  */
 public void paint(Graphics graphics)
 {
  // getGraphics, as called from the Hintergrund menu, can yield null when the window is not
  // displayable, so nothing is drawn then.
  if (graphics != null)
  {
   // Tries again here in case loading in the constructor returned null.
   if (hintergrund_bild == null)
    hintergrund_bild = bild_laden(HINTERGRUND_BILD_DATEI_NAME);
   if (offscreen_bild == null)
    offscreen_bild = createImage(getSize().width, getSize().height);

   Graphics offscreen_graphics = offscreen_bild.getGraphics();
   // Limits drawing to the component area so nothing spills past the buffer.
   offscreen_graphics.setClip(0, 0, getSize().width, getSize().height);

   // Always scaled to 480 x 640, whatever the component size. This container is the ImageObserver,
   // so it is repainted as the lazily loaded image data arrives.
   offscreen_graphics.drawImage(hintergrund_bild, 0, 0, HINTERGRUND_BREITE, HINTERGRUND_HOEHE, this);

   // Saves the buffer's font so the child components painted below do not inherit the large
   // overlay font.
   Font font_tmp = offscreen_graphics.getFont();

    offscreen_graphics.setFont(SCHRIFT_ART);
    offscreen_graphics.setColor(SCHRIFT_FARBE);
    // The text baseline starts at (240, 160): half the width, and a quarter of the height.
    offscreen_graphics.drawString("?!?", HINTERGRUND_BREITE / 2, HINTERGRUND_HOEHE / 4);

   offscreen_graphics.setFont(font_tmp);

   // Children are painted into the buffer on top of the background, so the whole picture reaches
   // the screen in one step.
   super.paint(offscreen_graphics);

   // Copies the finished buffer to the screen at the origin; a null observer is enough because the
   // buffer is already complete.
   graphics.drawImage(offscreen_bild, 0, 0, null);

   // Frees only the buffer's Graphics; the passed-in graphics stays with the caller.
   offscreen_graphics.dispose();
  }
 }

 /**
  * Verarbeitung der Menüs (diverse Anzeigen oder Berechnungen).
  */
 public void actionPerformed(ActionEvent event)
 {
  // Only one branch runs per event, chosen by comparing the source with each menu item by
  // identity.
  if (event.getSource() == neu_menue)
  {
   // Asks for confirmation only when there is something to lose: a non-empty map or an edited
   // description. daten_geaendert is not consulted here.
   if ((attribute.size() > 0) || (umweltzustaende.size() > 0) || (alternativen.size() > 0) || ( ! beschreibung_vorher.equals(beschreibungs_feld.getText())))
   {
    // showOptionDialog returns the index of the chosen button, so "Ja" at index 0 equals
    // YES_OPTION (0). "Nein", Escape or closing the dialog keeps the data.
    if (JOptionPane.showOptionDialog(hauptframe, "Möchten Sie wirklich alle Daten löschen?",
                                     "Neues " + TITEL + " bestätigen",
                                     JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, JA_NEIN_ABFRAGE, JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
     return;
   }
   // Resetting the snapshot and the field together makes the empty model count as unchanged.
   beschreibung_vorher = "";
   beschreibung = "";
   beschreibungs_feld.setText("");
   // The maps are cleared in place, so any reference to them sees the empty model.
   attribute.clear();
   umweltzustaende.clear();
   alternativen.clear();

   modellname = "Unbenannt";
   hauptframe.setTitle(TITEL + " " + modellname);

   daten_geaendert = false;
  }

  else if (event.getSource() == oeffnen_menue)
  {
   // Same emptiness test as Neu, but here a Yes is followed by a note that open windows must be
   // reopened to show the loaded data.
   if ((attribute.size() > 0) || (umweltzustaende.size() > 0) || (alternativen.size() > 0) || ( ! beschreibung_vorher.equals(beschreibungs_feld.getText())))
   {
    if (JOptionPane.showOptionDialog(hauptframe, "Möchten Sie wirklich die Daten überschreiben?",
                                     "Datei öffnen bestätigen",
                                     JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                                     null, JA_NEIN_ABFRAGE, JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
     return;

    JOptionPane.showMessageDialog(hauptframe, "Sie müssen alle Masken schließen und wieder öffnen,\n" +
                                              "damit die neuen Daten auch angezeigt werden!");
   }

   // Sets a default name; reading a file replaces it with the file's own name.
   if (modellname == null)
     modellname = "Unbenannt";

    //ÖFFNEN-EINSTELLUNGEN

    JFileChooser datei_auswahl = new JFileChooser(verzeichnis);
     // Same filter as the save dialog, so it shows ".em" files.
     FileNameExtensionFilter filter = new FileNameExtensionFilter(TITEL_IM_PLURAL, DATEI_ERWEITERUNG.replace(".", ""));
    datei_auswahl.setFileFilter(filter);

    //ÖFFNEN-DIALOG

    int returnVal = datei_auswahl.showOpenDialog(hauptframe);

   if (returnVal == JFileChooser.APPROVE_OPTION)
   {
    // Errors inside datei_einlesen are reported there; this branch goes on in either case.
    datei_einlesen(datei_auswahl.getSelectedFile());

    //Anzeige

    verzeichnis = datei_auswahl.getSelectedFile().getParent();
     if (verzeichnis == null) verzeichnis = "";
   }
   else
   {
    //"Cancel"
    System.out.println("Keine Datei ausgewählt.");
   }
  }
  else
  if (event.getSource() == sichern_menue)
  {
   // Sichern always goes through the dialog; a model that was loaded or saved before is offered
   // again under its current name.
   datei_sichern();
  }
  else
  if (event.getSource() == beenden_menue)
  {
   // Same unsaved-change test as datei_sichern: the flag, or a description field that differs from
   // its snapshot.
   if (daten_geaendert || ( ! beschreibung_vorher.equals(beschreibungs_feld.getText())))
   {
    // Yes/No/Cancel dialog. Yes saves first, Cancel or closing stays in the program, and No exits
    // without saving.
    int return_wert = JOptionPane.showConfirmDialog(hauptframe, "Daten wurden geändert. Sichern?");
    if (return_wert == JOptionPane.OK_OPTION)
    {
     // The user can still cancel or fail inside datei_sichern, so the state is checked again
     // afterwards and the program exits only if it is now clean.
     datei_sichern();
     //nur nach erfolgreichem Sichern beenden
     if (( ! daten_geaendert) && beschreibung_vorher.equals(beschreibungs_feld.getText()))
      System.exit(0);
    }
    else
     if (return_wert == JOptionPane.CANCEL_OPTION || return_wert == JOptionPane.CLOSED_OPTION)
      return;
     else
      System.exit(0);
   }
   else
    System.exit(0);
  }
  else
  if (event.getSource() == beschreibungs_menue)
  {
   // Each menu selection creates a new window; an open one is not reused.
   Beschreibungs_Frame beschreibungs_frame = new Beschreibungs_Frame();

   beschreibungs_frame.setVisible(true);
  }
  else
  if (event.getSource() == attribute_menue)
  {
   // The frame is shown first, so the scaling hint that follows is owned by it and appears in
   // front of it.
   Attribute_Frame attribute_frame = new Attribute_Frame();

   attribute_frame.setVisible(true);

   JOptionPane.showMessageDialog(attribute_frame,
                                 "Für Skalierung (Feld ist wahrscheinlich verdeckt, Meldung etwas hochschieben hilft!):\n" +
                                 "NOMINAL = nur benannt, keine Reihenfolge/Präferenz;\n" +
                                 "ORDINAL = Reihenfolge liegt fest, aber Abstände zwischen bestem und zweitbestem Wert sind nicht unbedingt gleich dem zwischen zweitbestem und drittbestem usw.;\n" +
                                 "KARDINAL = alles ist definiert, die Abstände sind gleich. " +
                                 "Gewichtung der Attribute ist möglich und sinvoll, aber noch nicht implementiert (geplant für die nächste Version)");
  }
  else
  if (event.getSource() == zustaende_menue)
  {
   Zustaende_Frame zustaende_Frame = new Zustaende_Frame();

   zustaende_Frame.setVisible(true);
  }
  else
  if (event.getSource() == alternativen_menue)
  {
   // This is only a warning; the alternatives window opens in any case, after the second hint.
   if (attribute.size() <= 0 || umweltzustaende.size() <= 0)
    JOptionPane.showMessageDialog(hauptframe,
                                  "Sie müssen zuerst die Attribute und die Umweltzustände definieren,\n" +
                                  "wenn Sie Attributwerte eingeben wollen.\n" +
                                  "Dann müssen Sie die Alternativenmaske schließen\n" +
                                  "und erneut öffnen, damit die Attribute als\n" +
                                  "als Spaltenüberschriften in der Tabelle erscheinen.\n" +
                                  "Außerdem können Sie die Alternativen nicht aus\n" +
                                  "einer Textdatei lesen, wenn noch keine Attribute angelegt sind.");
   JOptionPane.showMessageDialog(hauptframe,
                                 "Sie müssen zuerst den Alternativennamen und die Beschreibung eingeben,\n" +
                                 "dann die Schaltfläche \"Alternative anlegen bzw. überschreiben\" anklicken\n" +
                                 "und dann erst die Tabelle mit den Attributwerten ausfüllen!");


  // Like the other editing windows, a new instance is created on each selection.
  Alternativen_Frame alternativen_Frame = new Alternativen_Frame();

  alternativen_Frame.setVisible(true);
 }
  else
  if (event.getSource() == alles_menue)
  {
   // The combined message appears only when all three collections are empty. Otherwise the checks
   // report the first missing part, in the order attributes, states, alternatives.
   if (attribute.size() <= 0 && umweltzustaende.size() <= 0 && alternativen.size() <= 0)
   {
    JOptionPane.showMessageDialog(hauptframe, "Sie müssen zuerst die Attribute und die Umweltzustände und die Alternativen definieren!");
   }
   else
   if (attribute.size() <= 0)
   {
    JOptionPane.showMessageDialog(hauptframe, "Sie müssen zuerst die Attribute definieren!");
   }
   else
   if (umweltzustaende.size() <= 0)
   {
    JOptionPane.showMessageDialog(hauptframe, "Sie müssen zuerst die Umweltzustände definieren!");
   }
   else
   if (alternativen.size() <= 0)
   {
    JOptionPane.showMessageDialog(hauptframe, "Sie müssen zuerst die Alternativen definieren!");
   }
   else
   {
    // The overall view opens only when attributes, states and alternatives all contain at least
    // one entry.
    Entscheidungs_Frame entscheidungs_Frame = new Entscheidungs_Frame();

    entscheidungs_Frame.setVisible(true);
   }
  }
  else
  if (event.getSource() == liesmich_menue)
  {
   // Each help item passes a text file name and the frame's icon to a new Hilfetextdatei_anzeige.
   new Hilfetextdatei_anzeige("Lies mich unbedingt.txt", hauptframe.getIconImage());
  }
  else
  if (event.getSource() == installation_menue)
  {
   new Hilfetextdatei_anzeige("Installation.txt", hauptframe.getIconImage());
  }
  else
  if (event.getSource() == einfuehrungs_menue)
  {
   new Hilfetextdatei_anzeige("Einfuehrung.txt", hauptframe.getIconImage());
  }
  else
  if (event.getSource() == autoren_menue)
  {
   new Hilfetextdatei_anzeige("Autoren.txt", hauptframe.getIconImage());
  }
  else
  if (event.getSource() == lizenz_menue)
  {
   // The short notice is modal, so the full license text appears only after the user dismisses it.
   lizenz_kurz_meldung();
   new Hilfetextdatei_anzeige("License.txt", hauptframe.getIconImage());
  }
  else
  if (event.getSource() == hintergrund_menue)
  {
   // Asks the frame to paint itself straight into its current graphics, which redraws the
   // background of this container without waiting for a repaint request.
   Entscheidungsmodell.hauptframe.paint(Entscheidungsmodell.hauptframe.getGraphics());
  }
 }
}
