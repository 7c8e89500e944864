import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Maske zur Erfassung der Zustands-Daten. Der/Die Anwender/in kann in dieser
 * Maske alle Daten fuer alle Umweltzustaende anlegen/hinzufuegen (Schaltflaeche
 * 'Fertig mit dem Umweltzustand'), loeschen (Schaltflaeche 'Ausgewaehlten
 * Umweltzustand loeschen'), oder aendern (Schaltflaeche 'Ausgewaehlten
 * Umweltzustand kopieren bzw. ueberschreiben' anklicken, aendern und
 * zurueckschreiben). Mit der Schaltflaeche 'Fertig mit allen Umweltzustaenden'
 * wird diese Maske geschlossen und die Maske fuer die Alternativen geoeffnet.
 */
public class Zustaende_Frame extends JFrame implements ActionListener
{
  static final long serialVersionUID = 10000000006L;
  /** Anzahl an Spalten in der Zustands-Tabelle. */
  public static final int ANZAHL_SPALTEN = 2;
  /** Dateiname des Icon-Bildes. */
  public static final String iconbild_datei = "Iconbild.jpg";
  /** Hilfsvariable zum Speichern des Icon-Bildes. */
  static Image icon_bild = null;
  /** Zaehler der in dieser Maske angelegten Umweltzustaende. */
  static int zustandsNr = 0;
  /** Menuezeile des Frames */
  public MenuBar menue = new MenuBar();
  /** Menue ueber die verschiedenen Auswahlen unter 'Datei' */
  Menu datei_menue = new Menu("Datei");
  /** Menueauswahl zum Beenden der Funktionalitaet */
  MenuItem beenden_menue = new MenuItem("Beenden");
  /** Texteingabefeld fuer den Namen eines Umweltzustandes. */
  JTextField zustands_name_feld = new JTextField("Zustand");
  /** Texteingabefeld fuer die Beschreibung des Umweltzustandes. */
  JTextArea beschreibungs_feld = new JTextArea();
  /** ScrollPane fuer das Text-Eingabefeld */
  JScrollPane beschreibungs_scrollpane = new JScrollPane(beschreibungs_feld);
  /** Tabelle ueber die definierten Umweltzustaende der Entscheidung. */
  JTable tabelle = new JTable(new ZustandTableModel());
  /** ScrollPane fuer die Tabelle. */
  JScrollPane tabelle_scrollpane = new JScrollPane(tabelle);
  /** Schaltflaeche zum Abschliessen der Eingaben */
  JButton fertig_button = new JButton("Fertig mit dem Umweltzustand");
  /**
   * Schaltflaeche zum Schliessen dieses Frames und dem Wechsel auf den Frame
   * fuer die Alternativen.
   */
  JButton alles_fertig_button = new JButton(
      "Fertig mit allen Umweltzuständen");
  /** Schaltflaeche zum Kopieren eines Umweltzustandes. */
  JButton kopieren_button = new JButton(
      "Ausgewählten Umweltzustand kopieren bzw. überschreiben");
  /** Schaltflaeche zum Entfernen eines Umweltzustandes aus der Tabelle. */
  JButton entfernen_button = new JButton(
      "Ausgewählten Umweltzustand loeschen");
  /** Schaltflaeche zum Schreiben der Umweltzustaende in eine Textdatei. */
  JButton in_textdatei_button = new JButton(
      "Umweltzustände in Textdatei schreiben");
  /** Schaltflaeche zum Einlesen der Umweltzustaende aus einer Textdatei. */
  JButton aus_textdatei_button = new JButton(
      "Umweltzustände aus Textdatei lesen");

  /**
   * Konstruktor der Klasse Zustaende_Frame. Baut die Eingabefelder, die
   * Tabelle mit den Umweltzustaenden und die Schaltflaechen auf.
   */
  public Zustaende_Frame()
  {
    // super ruft den Super-Konstruktor, hier der Konstruktor des JFrames auf.
    super("Umweltzustände");

    // Frame-Array, mit dem auf andere Frames zugegriffen werden kann. Die
    // Frames werden anschliessend nach einem Icon durchsucht.
    Frame[] frames = Frame.getFrames();

    // ===========================================================

    // Das Icon des ersten anderen Frames mit Icon (soweit vorhanden) dem
    // Zustaende-Frame zuweisen.
    for (int frame_index = 0; frame_index < frames.length; frame_index++)
    {
      // The first other frame that has an icon lends it to this one. This frame is skipped because
      // it may already be in the getFrames list.
      if (frames[frame_index].getIconImage() != null
          && frames[frame_index] != this)
      {
        setIconImage(frames[frame_index].getIconImage());
        break;
      }
    }

    // ===========================================================

    // Eigene Menuezeile einbauen
    this.setMenuBar(menue);

    // ================ Menue fuer Beenden einbauen ======================
    menue.add(datei_menue); // das Menue 'Datei'
    // das Untermenue, hier fuer den Menuepunkt 'Beenden' implementieren.
    datei_menue.add(beenden_menue);
    // ActionListener für Menue Beenden.
    beenden_menue.addActionListener(this);
    // The scroll pane gets these sizes so GridBagLayout keeps the description field at least 200
    // by 200 when space is short. The text area keeps the preferred size of its text, so a long
    // description scrolls.
    beschreibungs_feld.setMinimumSize(new Dimension(200, 200));
    beschreibungs_scrollpane.setPreferredSize(new Dimension(300, 300));
    beschreibungs_scrollpane.setMinimumSize(new Dimension(200, 200));
    // Der Frame soll resizable sein.
    setResizable(true);
    // WindowListener einbauen
    this.addWindowListener(new DefaultWindowListener2());
    this.setLayout(new GridBagLayout());
    // Erzeugung des GridBagConstraints-Feldes, worueber die Positionierung der
    // Zelle ablaeuft
    GridBagConstraints constraints = new GridBagConstraints();
    // (insbes. fuer Texteingabefelder)
    constraints.fill = GridBagConstraints.BOTH;
    JLabel zustands_name_label = new JLabel("Zustands-Name");
    zustands_name_label.setToolTipText("Der Name für den Umweltzustand");
    // Each add gets its own copy of the constraints, so the later changes to constraints do not
    // affect components already placed.
    this.add(zustands_name_label, (GridBagConstraints) constraints.clone());
    // die Beschreibung-Eingabezeile positionieren. Die Eingabezeile ist eine
    // JTextArea.
    JLabel beschreibungs_label = new JLabel("Beschreibung");
    beschreibungs_label
        .setToolTipText(
            "Die Beschreibung für den Umweltzustand. "
                + "Nicht notwendig, aber sinnvoll!");
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    // Das Label soll 3 Zeilen umfassen.
    constraints.gridheight = 3;
    this.add(beschreibungs_label, (GridBagConstraints) constraints.clone());
    constraints.gridheight = 1;
    // dann wird die Ausdehnung der Zeile bis zum Rand des Ausgabe-Panels
    // gehen.
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    this.add(zustands_name_feld, (GridBagConstraints) constraints.clone());
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridheight = 3;
    this.add(beschreibungs_scrollpane, (GridBagConstraints) constraints.clone());
    constraints.gridy = 8;
    constraints.gridheight = 1;
    constraints.gridx = 1;
    constraints.gridy = GridBagConstraints.RELATIVE;

    // With sorting off, view row indexes equal model rows. The row reads in actionPerformed rely
    // on this.
    tabelle.setAutoCreateRowSorter(false);
    tabelle.setRowHeight(32);
    // With auto resize off, the widths 150 and 250 from ZustandColumnModel are kept and the table
    // scrolls sideways instead.
    tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Every later setModel call is followed by setColumnModel. JTable otherwise rebuilds default
    // columns from the new model and drops these widths and cell classes.
    tabelle.setColumnModel(new ZustandColumnModel());

    // die Auswahl nur einer Zeile erlauben.
    tabelle.setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);
    // ===========================================================

    // Die Tabelle steht in der Spalte rechts neben den Eingabefeldern.
    constraints.gridx = 2;
    constraints.gridy = 0;
    // The table covers grid rows 0 to 8. The buttons start at row 10, below it.
    constraints.gridheight = 9;
    this.add(tabelle_scrollpane, (GridBagConstraints) constraints.clone());

    // ===========================================================
    fertig_button.addActionListener(this);
    fertig_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie mit allen Eingaben fertig sind, und "
        + "die Daten in die Tabelle übernommen werden sollen.");
    constraints.gridx = 1;
    constraints.gridy = 10;
    constraints.gridheight = 1;
    this.add(fertig_button, (GridBagConstraints) constraints.clone());
    alles_fertig_button.addActionListener(this);
    alles_fertig_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie alle Umweltzustände definiert haben, "
        + "diese Maske geschlossen und die Maske für die "
        + "Alternativen geöffnet werden soll.");
    constraints.gridy = 11;
    this.add(alles_fertig_button, (GridBagConstraints) constraints.clone());
    entfernen_button.addActionListener(this);
    entfernen_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie die ausgewählte (angeklickte, blaue) Zeile löschen wollen.");
    constraints.gridx = 2;
    constraints.gridy = 10;
    constraints.gridheight = 1;
    this.add(entfernen_button, (GridBagConstraints) constraints.clone());
    kopieren_button.addActionListener(this);
    kopieren_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie die ausgewählte (angeklickte, blaue) Zeile "
        + "in die Einzelfeld-Darstellung kopieren wollen.");
    constraints.gridy = 11;
    this.add(kopieren_button, (GridBagConstraints) constraints.clone());
    in_textdatei_button.addActionListener(this);
    in_textdatei_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie die Umweltzustände "
        + "in einer Komma-separierten Liste speichern wollen!");
    constraints.gridx = 1;
    constraints.gridy = 12;
    this.add(in_textdatei_button, (GridBagConstraints) constraints.clone());
    aus_textdatei_button.addActionListener(this);
    aus_textdatei_button.setToolTipText("Klicken Sie hier, "
        + "wenn Sie die Umweltzustände "
        + "aus einer Komma-separierten Liste lesen wollen!");
    constraints.gridx = 2;
    constraints.gridy = 12;
    this.add(aus_textdatei_button, (GridBagConstraints) constraints.clone());

    // Groesse aus den Komponenten berechnen.
    this.pack();

    // Frame zentrieren.
    this.setLocationRelativeTo(null);
  }

  /**
   * Funktion zum Schreiben der Umweltzustaende in eine Textdatei. Die Datei
   * wird ueber einen JFileChooser ausgewaehlt. Je Umweltzustand wird eine
   * Zeile geschrieben, Name und Beschreibung sind in doppelte
   * Anfuehrungszeichen eingeschlossen und durch ein Komma getrennt.
   */
  public void zustaende_in_textdatei_schreiben()
  {
    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(Entscheidungsmodell.TEXT_DATEI,
        Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);
    // A missing model name is replaced in the shared field itself, so the default file becomes
    // "Unbenannt_zustaende.csv".
    if (Entscheidungsmodell.modellname == null)
      Entscheidungsmodell.modellname = "Unbenannt";
    datei_auswahl.setDialogTitle("Sichern "
        + Entscheidungsmodell.modellname + "_"
        + "zustaende");
    datei_auswahl
        .setSelectedFile(new File(Entscheidungsmodell.modellname + "_"
            + "zustaende" + "." + Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));
    int returnVal = datei_auswahl.showSaveDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      // Only the first entry of JA_NEIN_ABFRAGE returns YES_OPTION (index 0). Any other choice,
      // including closing the dialog, leaves the file untouched.
      if (datei_auswahl.getSelectedFile().exists())
        if (JOptionPane.showOptionDialog(this,
            "Datei existiert["
                + datei_auswahl.getSelectedFile().getAbsolutePath()
                + "]. Überschreiben?",
            "Umweltzustände speichern bestätigen", JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE, null,
            Entscheidungsmodell.JA_NEIN_ABFRAGE,
            Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
          return;

      StringBuffer ausgabe_puffer = new StringBuffer();

      Iterator<Umweltzustand> iter = Entscheidungsmodell.umweltzustaende
          .values().iterator();
      Umweltzustand zustand;
      PrintStream datei_schreiber = null;
      try
      {
        datei_schreiber = new PrintStream(datei_auswahl.getSelectedFile());
      }
      catch (IOException ioe)
      {
        // If the file cannot be opened, the user is told so and nothing is written.
        JOptionPane.showMessageDialog(this, ioe.toString());
        return;
      }
      while (iter.hasNext())
      {
        zustand = iter.next();

        // Initialmaessig Anfuehrungszeichen
        ausgabe_puffer.append('\"');
        // Quotes inside a text are doubled, so a name Say "hi" is written as "Say ""hi""".
        ausgabe_puffer.append(zustand.getZustands_name()
            .replaceAll("\"", "\"\""));

        // Anfuehrungszeichen abschliessen, neues oeffnen fuer die Beschreibung
        ausgabe_puffer.append('\"');
        ausgabe_puffer.append(',');
        ausgabe_puffer.append('\"');
        ausgabe_puffer.append(zustand.getBeschreibung()
            .replaceAll("\"", "\"\""));
        ausgabe_puffer.append('\"');
        if (datei_schreiber != null)
          datei_schreiber.println(ausgabe_puffer.toString());

        // Puffer loeschen
        ausgabe_puffer.setLength(0);

      } // Ende von while Schleife zum Speichern der Tabellen-Daten
      if (datei_schreiber != null)
        datei_schreiber.close();
    } // Ende des return-Abfangens.

  } // Ende der Funktion zum Schreiben der Daten in eine Textdatei

  /**
   * Diese Funktion liest die Umweltzustaende aus einer bestimmten Datei. Dabei
   * wird davon ausgegangen, dass die Textspalten durch ein Komma getrennt sind,
   * und Texte in doppelten Anführungszeichen eingeschlossen.
   */
  public void zustaende_aus_textdatei_lesen()
  {
    // Confirmation is only asked when states already exist. With an empty map the file is read
    // directly.
    if (Entscheidungsmodell.umweltzustaende.size() > 0)
      if (JOptionPane.showOptionDialog(
          this,
          "Möchten Sie wirklich die Daten überschreiben "
              + "(wenn ein Umweltzustand mit gleichem Namen "
              + "bereits existiert)\n" + "bzw. hinzufügen "
              + "(wenn KEIN Umweltzustand mit gleichem Namen "
              + "existiert) ?", "Umweltzustände lesen bestätigen",
          JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
          Entscheidungsmodell.JA_NEIN_ABFRAGE,
          Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
        return;
    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(Entscheidungsmodell.TEXT_DATEI,
        Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);
    if (Entscheidungsmodell.modellname == null)
      Entscheidungsmodell.modellname = "Unbenannt";
    datei_auswahl.setDialogTitle("Öffnen "
        + Entscheidungsmodell.modellname + "_"
        + "zustaende");
    datei_auswahl
        .setSelectedFile(new File(Entscheidungsmodell.modellname + "_"
            + "zustaende" + "." + Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));

    // Die Dateiauswahl anzeigen.
    int returnVal = datei_auswahl.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      // Neuen Eingabestrom anlegen; er wird am Ende des try-Blocks geschlossen.
      try (FileInputStream daten_strom = new FileInputStream(datei_auswahl
            .getSelectedFile()))
      {
        // Umwandeln in einen Reader
        Reader datei_reader = new BufferedReader(new InputStreamReader(
            daten_strom));
        SimpleStreamTokenizer st = new SimpleStreamTokenizer(datei_reader);
        // Tokens alternate between name and description. Any token type is counted, so each line
        // must hold exactly two tokens.
        int return_wert = st.nextToken();
        // Der gelesene token, entweder ein Double oder ein String.
        Object token = null;
        Umweltzustand zustand = null;
        int token_zaehler = 0;
        while (return_wert != StreamTokenizer.TT_EOF)
        {
          switch (st.ttype)
          {

          case StreamTokenizer.TT_NUMBER:
            // Eine Zahl wurde gelesen. lies diese in dem
            // token-Speicher.
            if (token == null)
              token = "0.0";
            // An unquoted number replaces the token as a Double. A name 3 in the file therefore
            // comes back as "3.0".
            token = new Double(st.nval);
            break;
          case StreamTokenizer.TT_WORD:
          case '"':
            // Ein Wort oder ein in Anfuehrungszeichen eingeschlossener
            // Text wurde gelesen. Hole diesen in den token-Speicher.
            token = st.sval;
            // A missing string becomes empty, so toString below always has an object.
            if (token == null)
              token = "";
            break;
          // A token of any other type keeps the previous token value but still advances the
          // counter.
          default:
            System.out.println("Unzulässiger Wert. st.ttype = "
                + st.ttype);
            break;
          } // Ende des nach Typen unterscheidenden Codes.
          // Tatsächlich verarbeiten
          switch ((token_zaehler + 1) % ANZAHL_SPALTEN)
          {
          case 0:
            // Zweite Spalte: Beschreibung des zuletzt angelegten Zustands.
            if (zustand != null)
              zustand.setBeschreibung(token.toString());
            break;
          case 1:
            // Erste Spalte: neuen Umweltzustand mit dem Namen anlegen.
            zustand = new Umweltzustand(token.toString());
            break;
          // With ANZAHL_SPALTEN equal to 2, the remainder is only ever 0 or 1.
          default:
            System.out.println("Unzulässiger Wert. token_zaehler % "
                + "ANZAHL_SPALTEN = " + (token_zaehler % ANZAHL_SPALTEN));
            break;
          } // Ende des nach erster Spalte, zweiter Spalte, ...
            // unterscheidenden Codes.
          return_wert = st.nextToken();
          token_zaehler++;
        } // Ende der Einlese-Schleife.
          // Fuellen der Tabelle nach Iterieren durch die Daten.
        tabelle.setModel(new ZustandTableModel());
        tabelle.setColumnModel(new ZustandColumnModel());
        Entscheidungsmodell.daten_geaendert = true;
      }
      catch (FileNotFoundException fnfe)
      {
        JOptionPane.showMessageDialog(this, "Datei nicht gefunden ["
            + datei_auswahl.getSelectedFile().getAbsolutePath() + "]");
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
    } // Ende des return-Abfangens.
    else
    {
      System.out.println("Keine Datei ausgewählt.");
    } // Ende des else-Teils bei return-Abfangen.
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent)
  {

    if (actionEvent.getSource() == beenden_menue)
    {
      // Only this frame is closed. No other frame is opened.
      this.dispose();
    } // Ende von dem if-Teil zum beenden_menue
    else if (actionEvent.getSource() == fertig_button)
    {
      // Pruefen, ob der Umweltzustand bereits in der Tabelle steht.
      boolean gefunden = false;
      // Name des gefundenen Umweltzustands, wie er in der Tabelle steht.
      String gefundener_name = null;
      int zeilen_nr = 0;
      // The table row count equals the map size because ZustandTableModel reads the map. If
      // several names match ignoring case, the last one wins.
      while (zeilen_nr < Entscheidungsmodell.umweltzustaende.size())
      {
        int spalten_nr = 0;
        if (tabelle.getValueAt(zeilen_nr, spalten_nr).toString()
            .equalsIgnoreCase(zustands_name_feld.getText()))
        {
          gefunden = true;
          // The name is taken as stored, not as typed, because the map lookup below uses the
          // stored spelling.
          gefundener_name = tabelle.getValueAt(zeilen_nr, spalten_nr)
              .toString();
        }
        zeilen_nr++;
      }

      if (gefunden)
      {
        if (JOptionPane.showOptionDialog(
            this,
            "Möchten Sie wirklich den Umweltzustand überschreiben?",
            "Umweltzustand überschreiben bestätigen",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
            Entscheidungsmodell.JA_NEIN_ABFRAGE,
            Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
          return;
        Umweltzustand zustand = Entscheidungsmodell.umweltzustaende
            .get(gefundener_name);
        // Only the description changes. The name keeps its stored spelling even if the typed case
        // differs.
        zustand.setBeschreibung(beschreibungs_feld.getText());
        // The new model makes the table reread the map. setColumnModel restores widths and cells
        // that setModel replaced.
        tabelle.setModel(new ZustandTableModel());
        tabelle.setColumnModel(new ZustandColumnModel());
        Entscheidungsmodell.daten_geaendert = true;
      }
      else
      {
        // New states are refused once the map holds 92 or more entries, matching the number in the
        // message.
        if (Entscheidungsmodell.umweltzustaende.size() > 91)
        {
          JOptionPane.showMessageDialog(this,
              "Höchstzahl (92) an Umweltzuständen überschritten!");
        }
        else
        {
          // The result is not stored here. The table is rebuilt from the map right after.
          new Umweltzustand(zustands_name_feld.getText(),
              beschreibungs_feld.getText());
          // Counts only states added with this button. Deleting or reading from a file does not
          // change it.
          zustandsNr++;
          tabelle.setModel(new ZustandTableModel());
          tabelle.setColumnModel(new ZustandColumnModel());
          Entscheidungsmodell.daten_geaendert = true;
        }
      }
    }
    else if (actionEvent.getSource() == kopieren_button)
    {
      // The same limit applies here, since the copied data is meant to be added again via 'Fertig
      // mit dem Umweltzustand'.
      if (Entscheidungsmodell.umweltzustaende.size() > 91)
      {
        JOptionPane.showMessageDialog(this,
            "Höchstzahl (92) an Umweltzuständen überschritten!");
      }
      else if (tabelle.getSelectedRow() >= 0)
      {
        zustands_name_feld.setText(tabelle
            .getValueAt(tabelle.getSelectedRow(), 0).toString());
        beschreibungs_feld.setText(tabelle
            .getValueAt(tabelle.getSelectedRow(), 1).toString());
        JOptionPane
            .showMessageDialog(
                this,
                "Bitte schließen Sie den Kopiervorgang bzw. das Überschreiben durch Anklicken der Schaltfläche 'Fertig mit dem Umweltzustand' ab!");
      }
      else
      {
        JOptionPane
            .showMessageDialog(this,
                "Keine Zeile ausgewählt. Bitte klicken Sie mit der Maus auf zu kopierende Zeile!");
      }
    }
    else if (actionEvent.getSource() == alles_fertig_button)
    {
      // At least one state is required before moving on to the alternatives.
      if (Entscheidungsmodell.umweltzustaende.size() < 1)
      {
        JOptionPane.showMessageDialog(this,
            "Sie müssen mindestens einen Umweltzustand definieren!");
      }
      else
      {
        // The next frame is shown before this one is disposed.
        Alternativen_Frame alternativen_Frame = new Alternativen_Frame();
        alternativen_Frame.setVisible(true);
        this.dispose();
      }
    }
    else if (actionEvent.getSource() == entfernen_button)
    {
      // Spalte der Bezeichnung ist immer Null
      int zeile = tabelle.getSelectedRow(), spalte = 0;
      if (zeile >= 0)
      {
        if (JOptionPane.showOptionDialog(this,
            "Möchten Sie wirklich die Zeile löschen?",
            "Umweltzustand löschen bestätigen", JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE, null,
            Entscheidungsmodell.JA_NEIN_ABFRAGE,
            Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION)
          return;
        // The name from column 0 serves as the map key, as with the lookup at the overwrite path
        // above.
        Entscheidungsmodell.umweltzustaende.remove(tabelle.getValueAt(zeile,
            spalte));
        tabelle.setModel(new ZustandTableModel());
        tabelle.setColumnModel(new ZustandColumnModel());
        Entscheidungsmodell.daten_geaendert = true;
      }
      else
      {
        JOptionPane
            .showMessageDialog(this,
                "Keine Zeile ausgewählt. Bitte klicken Sie mit der Maus auf zu löschende Zeile!");
      }
    }
    else if (actionEvent.getSource() == in_textdatei_button)
    {
      // Zustaende-Tabelle in Textdatei schreiben.
      zustaende_in_textdatei_schreiben();
    }
    else if (actionEvent.getSource() == aus_textdatei_button)
    {
      zustaende_aus_textdatei_lesen();
    }
  } // ENDE VON ACTION-PERFORMED

}
// Ende der Zustaende_Frame-Klasse
