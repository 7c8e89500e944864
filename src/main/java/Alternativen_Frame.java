/*
 * Lets the user create, overwrite, delete, save and load the alternatives of a decision model in
 * one window, keeping everything in the static maps of Entscheidungsmodell. The constructor fills
 * a combo box with the existing alternative names and lays out the name field, description area,
 * combo box, attribute table and buttons. actionPerformed handles each button and the menu item,
 * and itemStateChanged loads the alternative picked in the combo box into the fields and the
 * table. After each change the table gets a new AlternativeTableModel and AlternativeColumnModel,
 * and Entscheidungsmodell.daten_geaendert is set. The text file holds one quoted, comma-separated
 * row per alternative and environmental state, and reading it needs attributes and states defined
 * first because the row length comes from the attribute count.
 */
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
 * Erlaubt die Eingabe der Entscheidungsalternativen eines Entscheidungsmodells.
 */
public class Alternativen_Frame extends JFrame implements ActionListener,
    ItemListener {
  static final long serialVersionUID = 10000000008L;
  /**
   * Number of fields per text file row: 3 plus one per attribute. alternativen_aus_textdatei_lesen
   * sets it before reading and uses it to map each token's running count to its column.
   */
  public static int anzahl_spalten = 0;
  /**
   * Counts alternatives created with the create button; it is only ever incremented, so deleting
   * an alternative does not lower it.
   */
  static int alternativenNr = 0;
  public static final String iconbild_datei = "Iconbild.jpg";
  static Image icon_bild = null;
  // Menuepunkte
  public MenuBar menue = new MenuBar();
  Menu datei_menue = new Menu("Datei");
  MenuItem beenden_menue = new MenuItem("Beenden");
  // Gui-Elemente
  JTextField alternativen_name_feld = new JTextField("Alternative");
  JTextArea beschreibungs_feld = new JTextArea();
  JScrollPane beschreibungs_scrollpane = new JScrollPane(beschreibungs_feld);
  /**
   * The table's model and column model are not updated in place: they are replaced with fresh
   * instances after every change in this class.
   */
  JTable tabelle = new JTable(new AlternativeTableModel());
  JScrollPane tabelle_scrollpane = new JScrollPane(tabelle);
  /**
   * Holds the alternative names. Its selection decides which alternative the fields and table
   * show, and which alternative attribute values are copied from.
   */
  JComboBox alternativen_feld = new JComboBox();
  JButton fertig_button = new JButton("Alternative anlegen bzw. \u00fcberschreiben");
  JButton alles_fertig_button = new JButton("Fertig mit allen Alternativen");
  JButton entfernen_button = new JButton("Ausgew\u00e4hlte Alternative loeschen");
  JButton in_textdatei_button = new JButton("Alternativen in Textdatei schreiben");
  JButton aus_textdatei_button = new JButton(
      "Alternativen aus Textdatei lesen");

  /**
   * Standardkonstruktor.
   */
  public Alternativen_Frame() {
    super("Entscheidungsalternativen");
    // Takes the icon of the first other frame of the application that has one, so this window
    // matches the windows opened before it; without such a frame the default icon stays.
    Frame[] frames = getFrames();

    for (int frame_index = 0; frame_index < frames.length; frame_index++) {
      if (frames[frame_index].getIconImage() != null
          && frames[frame_index] != this) {
        setIconImage(frames[frame_index].getIconImage());
        break;
      }
    }

    setMenuBar(menue);
    menue.add(datei_menue);
    datei_menue.add(beenden_menue);
    beenden_menue.addActionListener(this);
    beschreibungs_feld.setMinimumSize(new Dimension(200, 200));
    beschreibungs_scrollpane.setPreferredSize(new Dimension(300, 300));
    beschreibungs_scrollpane.setMinimumSize(new Dimension(200, 200));
    // The listener is added before the items, so the selection Swing makes when the first name is
    // added already reaches itemStateChanged.
    this.alternativen_feld.addItemListener(this);
    this.alternativen_feld.removeAllItems();

    // Fills the combo box in the iteration order of Entscheidungsmodell.alternativen; null entries
    // are skipped.
    for (Iterator<Alternative> iter_alternativen = Entscheidungsmodell.alternativen.values()
        .iterator(); iter_alternativen.hasNext();) {
      Alternative alternative = iter_alternativen.next();

      if (alternative != null) {
        this.alternativen_feld.addItem(alternative.getAlternativen_name());
      }
    }

    setResizable(true);
    addWindowListener(new DefaultWindowListener2());
    setLayout(new GridBagLayout());
    // Column 0 holds the labels. Column 1 holds the name field, description, combo box and most
    // buttons. Column 2 holds the table, spanning nine rows, and the read button. Each add gets a
    // clone, so later changes to constraints leave components already added untouched.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill = GridBagConstraints.BOTH;
    JLabel alternativen_name_label = new JLabel("Alternativen-Name");
    alternativen_name_label.setToolTipText("Der Name f\u00fcr die Alternative");
    add(alternativen_name_label, (GridBagConstraints) constraints.clone());
    JLabel beschreibungs_label = new JLabel("Beschreibung");
    beschreibungs_label
        .setToolTipText("Die Beschreibung f\u00fcr die Alternative.  Nicht notwendig, aber sinnvoll!");
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    // The description label spans three rows to line up with the description scroll pane in column
    // 1.
    constraints.gridheight = 3;
    add(beschreibungs_label, (GridBagConstraints) constraints.clone());
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    JLabel alternativen_label = new JLabel("Alternativen");
    alternativen_label
        .setToolTipText("Die Alternativen, die es bisher gibt.");
    add(alternativen_label, (GridBagConstraints) constraints.clone());
    constraints.gridheight = 1;
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(alternativen_name_feld, (GridBagConstraints) constraints.clone());
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridheight = 3;
    add(beschreibungs_scrollpane, (GridBagConstraints) constraints.clone());
    constraints.gridy = 8;
    constraints.gridheight = 1;
    constraints.gridx = 1;
    constraints.gridy = GridBagConstraints.RELATIVE;
    this.alternativen_feld.addItemListener(this);
    add(alternativen_feld, (GridBagConstraints) constraints.clone());
    // Sorting is off and only one row can be selected; column widths are not stretched to the
    // viewport and come from AlternativeColumnModel.
    tabelle.setAutoCreateRowSorter(false);
    tabelle.setRowHeight(32);
    tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    tabelle.setColumnModel(new AlternativeColumnModel());
    tabelle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Hands the table and this frame to AlternativeTableModel through static setters, before any
    // rebuild in this class creates a new model.
    AlternativeTableModel.setTabelle(tabelle);
    AlternativeTableModel.setMaske(this);
    constraints.gridx = 2;
    constraints.gridy = 0;
    constraints.gridheight = 9;
    add(tabelle_scrollpane, (GridBagConstraints) constraints.clone());
    fertig_button.addActionListener(this);
    fertig_button
        .setToolTipText("Klicken Sie hier, bevor Sie die zugeh\u00f6rigen Attributwerte in die Tabelle eingeben bzw. \u00fcberschreiben.");
    constraints.gridx = 1;
    constraints.gridy = 10;
    constraints.gridheight = 1;
    add(fertig_button, (GridBagConstraints) constraints.clone());
    alles_fertig_button.addActionListener(this);
    alles_fertig_button
        .setToolTipText("Klicken Sie hier, wenn Sie alle Alternativen definiert haben, diese Maske geschlossen und die Maske f\u00fcr die Gesamtsicht ge\u00f6ffnet werden soll.");
    constraints.gridy = 11;
    add(alles_fertig_button, (GridBagConstraints) constraints.clone());
    entfernen_button.addActionListener(this);
    entfernen_button
        .setToolTipText("Klicken Sie hier, wenn Sie die ausgew\u00e4hlte Alternative l\u00f6schen wollen.");
    constraints.gridx = 1;
    constraints.gridy = 12;
    constraints.gridheight = 1;
    add(entfernen_button, (GridBagConstraints) constraints.clone());
    in_textdatei_button.addActionListener(this);
    in_textdatei_button
        .setToolTipText("Klicken Sie hier, wenn Sie die Alternativen in einer Komma-separierten Liste speichern wollen!");
    constraints.gridx = 1;
    constraints.gridy = 13;
    add(in_textdatei_button, (GridBagConstraints) constraints.clone());
    aus_textdatei_button.addActionListener(this);
    aus_textdatei_button
        .setToolTipText("Klicken Sie hier, wenn Sie die Alternativen aus einer Komma-separierten Liste lesen wollen!");
    constraints.gridx = 2;
    constraints.gridy = 13;
    add(aus_textdatei_button, (GridBagConstraints) constraints.clone());
    // pack sizes the window from the preferred sizes, such as the 300x300 description pane; the
    // window is then centered on the screen.
    pack();
    this.setLocationRelativeTo(null);
  }

  /**
   * Schreibt die definierten Entscheidungsalternativen in eine Textdatei in Form einer
   * Komma-separierten Liste.
   */
  public void alternativen_in_textdatei_schreiben() {
    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(Entscheidungsmodell.TEXT_DATEI,
        Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);

    // A missing model name gets a default, so the dialog title and the suggested file name, e.g.
    // Unbenannt_alternativen with the text extension, contain no null.
    if (Entscheidungsmodell.modellname == null) {
      Entscheidungsmodell.modellname = "Unbenannt";
    }

    datei_auswahl.setDialogTitle("Sichern " + Entscheidungsmodell.modellname
        + "_alternativen");
    datei_auswahl.setSelectedFile(new File(Entscheidungsmodell.modellname
        + "_alternativen" + "." + Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));
    int returnVal = datei_auswahl.showSaveDialog(this);

    if (returnVal == JFileChooser.APPROVE_OPTION) {

      // An existing file is only overwritten after the user answers yes; any other answer, or
      // closing the dialog, aborts without writing.
      if (datei_auswahl.getSelectedFile().exists() && JOptionPane
          .showOptionDialog(this, "Datei existiert["
              + datei_auswahl.getSelectedFile().getAbsolutePath()
              + "]. \u00dcberschreiben?",
              "Umweltzust\u00e4nde speichern best\u00e4tigen", JOptionPane.YES_NO_OPTION,
              JOptionPane.WARNING_MESSAGE, null,
              Entscheidungsmodell.JA_NEIN_ABFRAGE, Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION) {
        return;
      }

      // One buffer is reused for every row and cleared after each println.
      StringBuffer ausgabe_puffer = new StringBuffer();
      PrintStream datei_schreiber = null;
      // No grouping separator: the reader would take it for a decimal sign. All decimals are
      // written, so no value is rounded.
      NumberFormat zahl_format = NumberFormat.getInstance();
      zahl_format.setGroupingUsed(false);
      zahl_format.setMaximumFractionDigits(340);

      try {
        datei_schreiber = new PrintStream(datei_auswahl.getSelectedFile());
      } catch (IOException ioe) {
        // Nothing is written, and the user is told so.
        JOptionPane.showMessageDialog(this, ioe.toString());
        return;
      }

      // One row is written per alternative and environmental state, so 3 alternatives and 2 states
      // give 6 rows, in the iteration order of both maps.
      for (Iterator<Alternative> iter_alternativen = Entscheidungsmodell.alternativen
          .values().iterator(); iter_alternativen.hasNext();) {
        Alternative alternative = iter_alternativen.next();

        for (Iterator<Umweltzustand> iter_zustaende = Entscheidungsmodell.umweltzustaende
            .values().iterator(); iter_zustaende.hasNext();) {
          // A row is name, description, state name, then one value per attribute, all quoted, e.g.
          // "A","cheap","Boom","1.5","red"; double quotes inside name and description are doubled.
          ausgabe_puffer.append('"');
          ausgabe_puffer.append(alternative.getAlternativen_name().replaceAll(
              "\"", "\"\""));
          ausgabe_puffer.append('"');
          ausgabe_puffer.append(",\"");
          ausgabe_puffer.append(alternative.getBeschreibung().replaceAll("\"",
              "\"\""));
          ausgabe_puffer.append("\"");
          Umweltzustand zustand = iter_zustaende.next();
          ausgabe_puffer.append(",\"");
          ausgabe_puffer.append(zustand.getZustands_name());
          // Attribute values of an alternative are kept per state name, then per attribute name.
          LinkedHashMap<String, Object> zustands_map = alternative
              .getAttributwerte().get(zustand.getZustands_name());

          // Without a map for this state the attribute fields are written empty, so every row has
          // the same number of fields.
          if (zustands_map == null) {
            zustands_map = new LinkedHashMap<String, Object>();
          }

          // Columns follow the iteration order of Entscheidungsmodell.attribute, the same order
          // the reader expects.
          if (zustands_map != null) {

            for (Iterator<Attribut> iter_attribute = Entscheidungsmodell.attribute
                .values().iterator(); iter_attribute.hasNext();) {
              Attribut attribut = iter_attribute.next();
              Object wert = zustands_map.get(attribut.getAttribut_name());

              // A missing value becomes an empty quoted field.
              if (wert == null) {
                wert = "";
              }

              // Fehlende kardinale Werte werden als leeres Feld geschrieben
              if (attribut.getSkalierung().equalsIgnoreCase("KARDINAL")
                  && wert instanceof Double) {
                // Each append closes the previous quoted field and opens the next. The state field
                // opened above is closed by the first attribute, and the last field by the quote
                // after the loop.
                ausgabe_puffer.append("\",\"");
                // Cardinal values are written in the default locale's number format, without
                // grouping. The field is quoted, so a decimal comma stays inside one field.
                ausgabe_puffer.append(zahl_format.format(
                    ((Double) wert).doubleValue()));
              } else {
                ausgabe_puffer.append("\",\"");
                // Non-cardinal values, and cardinal values that are not Double, are written with
                // toString.
                ausgabe_puffer.append(wert.toString());
              }
            }

            ausgabe_puffer.append("\"");
          }

          if (datei_schreiber != null) {
            datei_schreiber.println(ausgabe_puffer.toString());
          }

          // Clearing the buffer keeps the next state's row from starting with this row's text.
          ausgabe_puffer.setLength(0);
        }
      }

      // The stream is closed only after all rows are written.
      if (datei_schreiber != null) {
        datei_schreiber.close();
      }
    }
  }

  /**
   * Liest die Entscheidungsalternativen aus einer Komma-separierten Textdatei.
   */
  public void alternativen_aus_textdatei_lesen() {
    // With existing alternatives the user must confirm first. Rows whose name matches an existing
    // alternative update it, and the others add new ones.
    if (Entscheidungsmodell.alternativen.size() > 0
        && JOptionPane
            .showOptionDialog(this,
                "M\u00f6chten Sie wirklich die Daten \u00fcberschreiben "
                    + "(wenn eine Alternative mit gleichem Namen "
                    + "bereits existiert)\nbzw. hinzuf\u00fcgen "
                    + "(wenn KEINE Alternative mit gleichem Namen "
                    + "existiert) ?",
                "Alternativen lesen best\u00e4tigen", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE, null,
                Entscheidungsmodell.JA_NEIN_ABFRAGE, Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION) {
      return;
    }

    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(Entscheidungsmodell.TEXT_DATEI,
        Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);

    if (Entscheidungsmodell.modellname == null) {
      Entscheidungsmodell.modellname = "Unbenannt";
    }

    datei_auswahl.setDialogTitle(
        "\u00d6ffnen " + Entscheidungsmodell.modellname + "_alternativen");
    datei_auswahl.setSelectedFile(new File(Entscheidungsmodell.modellname
        + "_alternativen" + "." + Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));
    int returnVal = datei_auswahl.showOpenDialog(this);

    if (returnVal == JFileChooser.APPROVE_OPTION) {

      // The file is closed when the try block ends, also on an early return.
      try (FileInputStream daten_strom = new FileInputStream(
            datei_auswahl.getSelectedFile())) {
        Reader datei_reader = new BufferedReader(new InputStreamReader(
            daten_strom));
        // The tokenizer is read through ttype, sval and nval and compared with StreamTokenizer
        // constants; quoted fields show up with ttype '"'.
        SimpleStreamTokenizer st = new SimpleStreamTokenizer(datei_reader);
        Alternative alternative = null;
        Umweltzustand zustand = null;
        Attribut attribut = null;
        Object token = null;
        // Set when the attribute loop has already read the token that starts the next row, so the
        // outer loop must not read it again.
        boolean token_schon_gelesen = false;
        // With 2 attributes a row has 5 tokens: name, description, state and two values.
        anzahl_spalten = 3 + Entscheidungsmodell.attribute.size();
        // Running token count over the whole file; its remainder modulo anzahl_spalten gives the
        // column of the current token.
        int token_zaehler = 0;

        while (true) {
          // End of file finishes the read: the table is rebuilt from the updated model and the
          // data are marked changed. The returns for invalid tokens leave earlier, without that
          // rebuild.
          if (st.ttype == StreamTokenizer.TT_EOF) {
            tabelle.setModel(new AlternativeTableModel());
            tabelle.setColumnModel(new AlternativeColumnModel());
            Entscheidungsmodell.daten_geaendert = true;
            return;
          }

          // Either reuses the token the attribute loop left behind, or reads and counts the next
          // one.
          if ((st.ttype == StreamTokenizer.TT_EOF) || token_schon_gelesen) {
            token_schon_gelesen = false;
          } else {
            st.nextToken();
            token_zaehler++;
          }

          switch (st.ttype) {
          case StreamTokenizer.TT_NUMBER:
            if (token == null) {
              token = "0.0";
            }

            // Numbers become Double, words and quoted strings stay String, and a null string
            // becomes an empty one.
            token = new Double(st.nval);
            break;
          case StreamTokenizer.TT_WORD:
            token = st.sval;

            if (token == null) {
              token = "";
            }

            break;
          case '"':
            token = st.sval;

            if (token == null) {
              token = "";
            }

            break;
          // Any other token type stops reading at once. What was read so far stays in the model,
          // but the table is not rebuilt.
          default:
            System.out.println("Unzul\u00e4ssiger Wert. st.ttype = "
                + st.ttype);
            return;
          }

          // Trace with 2 attributes (anzahl_spalten 5): tokens 1, 2 and 3 give name, description
          // and state. Token 4 leaves 4 and enters the default branch, which handles both values
          // and reads on to token 6. Token 6 leaves 1 and starts the next row.
          switch (token_zaehler % anzahl_spalten) {
          case 1:
            // An alternative with exactly this name is updated; otherwise a new Alternative is
            // built from the name.
            if (Entscheidungsmodell.alternativen.containsKey(token)) {
              alternative = Entscheidungsmodell.alternativen
                  .get(token);
            } else {
              alternative = new Alternative(token.toString());
            }

            // The name is added to the combo box only if the box does not list it yet, since
            // getIndexOf returns -1 for an absent item.
            if (alternativen_feld.getModel() instanceof DefaultComboBoxModel
                && ((DefaultComboBoxModel) alternativen_feld.getModel())
                    .getIndexOf(alternative.getAlternativen_name()) < 0) {
              alternativen_feld.addItem(alternative.getAlternativen_name());
            }

            break;
          case 2:
            if (alternative != null) {
              alternative.setBeschreibung(token.toString());
            }

            break;
          case 3:
            // Known states are reused; an unknown state name gets a new Umweltzustand.
            if (Entscheidungsmodell.umweltzustaende.containsKey(token)) {
              zustand = Entscheidungsmodell.umweltzustaende
                  .get(token);
            } else {
              zustand = new Umweltzustand(token.toString());
            }

            break;
          default:
            // All attribute values of a row are read inside this loop, one token per attribute in
            // Entscheidungsmodell.attribute order, which must match the column order in the file.
            for (Iterator<Attribut> iter_attribute = Entscheidungsmodell.attribute
                .values().iterator(); iter_attribute.hasNext();) {
              attribut = iter_attribute.next();

              LinkedHashMap<String, Object> zustands_map = alternative
                  .getAttributwerte().get(zustand.getZustands_name());

              // Creates and stores the per-state map the first time this alternative gets a value
              // for this state.
              if (zustands_map == null) {
                zustands_map = new LinkedHashMap<String, Object>();
                alternative.getAttributwerte().put(zustand.getZustands_name(),
                    zustands_map);
              }

              // A cardinal attribute only takes numeric tokens, stored as Double; a text token in
              // its column is dropped and the attribute stays without a value.
              if (attribut.getSkalierung().equalsIgnoreCase("KARDINAL")) {

                if (st.ttype == StreamTokenizer.TT_NUMBER) {
                  zustands_map.put(attribut.getAttribut_name(), token);
                } else {
                  // Werte uebergehen und nicht hinzufuegen
                  System.out
                      .println("Skalierung ist kardinal, aber Token ist kein Double.");
                }

              } else if ((st.ttype == StreamTokenizer.TT_WORD)
                  || (st.ttype == '"') || (st.ttype == StreamTokenizer.TT_NUMBER)) {

                // Numbers in a non-cardinal column are stored as text in the default locale's
                // number format, so 2.5 may become 2,5.
                if (token instanceof Number) {
                  zustands_map.put(attribut.getAttribut_name(),
                      NumberFormat.getInstance().format(
                          ((Number) token).doubleValue()));
                } else {
                  zustands_map.put(attribut.getAttribut_name(), token.toString());
                }
              }

              // Reads the token for the next attribute, or after the last attribute the first
              // token of the next row; at end of file nothing more is read.
              if (st.ttype != StreamTokenizer.TT_EOF) {
                st.nextToken();
                token_zaehler++;
              }

              switch (st.ttype) {
              case StreamTokenizer.TT_NUMBER:
                if (token == null) {
                  token = "0.0";
                }

                token = new Double(st.nval);
                break;
              case StreamTokenizer.TT_WORD:
                token = st.sval;

                if (token == null) {
                  token = "";
                }

                break;
              case StreamTokenizer.TT_EOF:
                // At end of file the token becomes "?", but no later attribute stores it. The
                // non-cardinal branch needs a word, quoted or number token, and the cardinal
                // branch a number.
                token = "?";
                break;
              case '"':
                token = st.sval;

                if (token == null) {
                  token = "";
                }

                break;
              default:
                System.out.println("Unzul\u00e4ssiger Wert. st.ttype = "
                    + st.ttype);
                return;
              }

              // Tells the outer loop that the current token is already read and counted.
              token_schon_gelesen = true;
            }
          }
        }
      } catch (FileNotFoundException fnfe) {
        JOptionPane.showMessageDialog(this,
            "Datei nicht gefunden ["
                + datei_auswahl.getSelectedFile().getAbsolutePath() + "]");
      } catch (IOException ioe) {
        // Other read errors only print a stack trace; values read so far stay in the model without
        // a table rebuild.
        ioe.printStackTrace();
      }
    } else {
      System.out.println("Keine Datei ausgew\u00e4hlt.");
    }
  }

  /**
   * Wird zum Feststellen von Nutzeraktionen benoetigt (z.B. Druck auf Buttons, oder
   * Menueauswahl).
   * 
   * @param paramActionEvent
   *          - Das auszuwertende Nutzerereigniss.
   */
  @Override
  public void actionPerformed(ActionEvent paramActionEvent) {
    // Wenn Menuepunkt "Beenden" ausgewaehlt wurde
    if (paramActionEvent.getSource() == beenden_menue) {
      // Beenden only closes this window; the model data stay.
      this.dispose();
    } else { // Wenn Button zum Anlegen bzw. Ueberschreiben gedrueckt wurde
      if (paramActionEvent.getSource() == fertig_button) {
        // Names are compared case-insensitively in the model's iteration order, and with several
        // matches the last one wins. gefundener_name keeps the stored spelling, e.g. input "auto"
        // finds "Auto".
        boolean gefunden = false;
        // Name der gefundenen Alternative, wie er im Modell steht.
        String gefundener_name = null;

        for (int zeilen_nr = 0; zeilen_nr < Entscheidungsmodell.alternativen
            .size(); zeilen_nr++) {

          if (Entscheidungsmodell.alternativen.values()
              .toArray(new Alternative[0])[zeilen_nr].getAlternativen_name()
              .equalsIgnoreCase(this.alternativen_name_feld.getText())) {
            gefunden = true;
            gefundener_name = Entscheidungsmodell.alternativen.values()
                .toArray(new Alternative[0])[zeilen_nr].getAlternativen_name();
          }
        }

        if (gefunden) { // Vorhandene Alternative ueberschreiben?
          if (JOptionPane
              .showOptionDialog(this,
                  "M\u00f6chten Sie wirklich die Alternative \u00fcberschreiben?",
                  "Alternative \u00fcberschreiben best\u00e4tigen",
                  JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                  Entscheidungsmodell.JA_NEIN_ABFRAGE,
                  Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION) {
            return;
          }

          // The stored spelling is used, because the map lookup needs it.
          Alternative alternative = Entscheidungsmodell.alternativen
              .get(gefundener_name);

          // Overwriting only replaces the description. The attribute values, edited in the table,
          // and the stored name stay as they are.
          alternative.setBeschreibung(this.beschreibungs_feld.getText());
          // Selecting the stored name shows this alternative in the table.
          this.alternativen_feld.setSelectedItem(gefundener_name);
          tabelle.setModel(new AlternativeTableModel());
          tabelle.setColumnModel(new AlternativeColumnModel());
          Entscheidungsmodell.daten_geaendert = true;
        } else if (Entscheidungsmodell.alternativen.size() <= 91) {
          // The new Alternative is looked up further down in Entscheidungsmodell.alternativen
          // under the text of the name field.
          new Alternative(this.alternativen_name_feld.getText(),
              this.beschreibungs_feld.getText());
          alternativenNr++;

          // Copying is only offered when an alternative is selected as the source and there are
          // attributes and states to copy.
          if ((this.alternativen_feld.getSelectedItem() != null)
              && (Entscheidungsmodell.attribute.size() > 0)
              && (Entscheidungsmodell.umweltzustaende.size() > 0)) {

            if (JOptionPane.showOptionDialog(this,
                "M\u00f6chten Sie auch die Attributwerte kopieren?",
                "Attributwerte kopieren best\u00e4tigen",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                Entscheidungsmodell.JA_NEIN_ABFRAGE,
                Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION) {
              // Answering no still adds and shows the new alternative, just without copied values.
              this.alternativen_feld.addItem(this.alternativen_name_feld
                  .getText());
              this.alternativen_feld.setSelectedItem(this.alternativen_name_feld
                  .getText());
              tabelle.setModel(new AlternativeTableModel());
              tabelle.setColumnModel(new AlternativeColumnModel());
              Entscheidungsmodell.daten_geaendert = true;
              return;
            }

            // The source is the alternative selected in the combo box; the target is the new one,
            // found under the name field's text.
            Alternative alternative_kopiere_von = Entscheidungsmodell.alternativen
                .get(this.alternativen_feld.getSelectedItem());
            Alternative alternative_kopiere_auf = Entscheidungsmodell.alternativen
                .get(this.alternativen_name_feld.getText());

            if (alternative_kopiere_von != null) {

              for (Iterator<Umweltzustand> iter_zustaende = Entscheidungsmodell.umweltzustaende
                  .values().iterator(); iter_zustaende.hasNext();) {
                Umweltzustand zustand = iter_zustaende.next();
                LinkedHashMap<String, Object> zustands_map_kopiere_von = alternative_kopiere_von
                    .getAttributwerte().get(zustand.getZustands_name());
                LinkedHashMap<String, Object> zustands_map_kopiere_auf = alternative_kopiere_auf
                    .getAttributwerte().get(zustand.getZustands_name());

                // Missing per-state maps are created and stored in both alternatives, so the copy
                // always has a map to read from and one to write into.
                if (zustands_map_kopiere_von == null) {
                  zustands_map_kopiere_von = new LinkedHashMap<String, Object>();
                  alternative_kopiere_von.getAttributwerte().put(
                      zustand.getZustands_name(), zustands_map_kopiere_von);
                }

                if (zustands_map_kopiere_auf == null) {
                  zustands_map_kopiere_auf = new LinkedHashMap<String, Object>();
                  alternative_kopiere_auf.getAttributwerte().put(
                      zustand.getZustands_name(), zustands_map_kopiere_auf);
                }

                for (Iterator<Attribut> iter_attribute = Entscheidungsmodell.attribute
                    .values().iterator(); iter_attribute.hasNext();) {
                  Attribut attribut = iter_attribute.next();

                  Object attributwert_kopiere_von = zustands_map_kopiere_von
                      .get(attribut.getAttribut_name());

                  // The same value object is stored in the target, and a missing source value is
                  // stored as null.
                  zustands_map_kopiere_auf.put(attribut.getAttribut_name(),
                      attributwert_kopiere_von);
                }
              }
            }
          }

          // Adding the name and selecting it makes itemStateChanged load the new alternative into
          // the fields and table.
          this.alternativen_feld.addItem(this.alternativen_name_feld.getText());
          this.alternativen_feld.setSelectedItem(this.alternativen_name_feld
              .getText());
          tabelle.setModel(new AlternativeTableModel());
          tabelle.setColumnModel(new AlternativeColumnModel());
          Entscheidungsmodell.daten_geaendert = true;
        } else {
          JOptionPane.showMessageDialog(this,
              "H\u00f6chstzahl (92) an Alternativen \u00fcberschritten!");
        }
      } else { // Wenn Button "Alles fertig" gedrueckt wurde
        if (paramActionEvent.getSource() == alles_fertig_button) {

          // The decision view needs at least two alternatives; when it opens, it replaces this
          // window.
          if (Entscheidungsmodell.alternativen.size() < 2) {
            JOptionPane.showMessageDialog(this,
                "Sie m\u00fcssen mindestens zwei Alternativen definieren!");
          } else {
            Entscheidungs_Frame entscheidungs_Frame = new Entscheidungs_Frame();
            entscheidungs_Frame.setVisible(true);
            this.dispose();
          }
        } else { // Wenn Button zum Loeschen gedrueckt wurde
          if (paramActionEvent.getSource() == entfernen_button) {

            // Nothing is deleted without a selection in the combo box.
            if (this.alternativen_feld.getSelectedItem() == null) {
              JOptionPane
                  .showMessageDialog(
                      this,
                      "Keine Zeile ausgew\u00e4hlt oder Feld leer.\nBitte klicken Sie - falls m\u00f6glich - mit der Maus auf zu l\u00f6schende Zeile!");
            } else {
              Object ausgewaehlter_text = this.alternativen_feld
                  .getSelectedItem();

              // Alternative ausgewaehlt?
              if (ausgewaehlter_text != null) {

                if (JOptionPane
                    .showOptionDialog(this,
                        "M\u00f6chten Sie wirklich die Zeile l\u00f6schen?",
                        "Alternative l\u00f6schen best\u00e4tigen",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, null,
                        Entscheidungsmodell.JA_NEIN_ABFRAGE,
                        Entscheidungsmodell.JA_NEIN_ABFRAGE[0]) != JOptionPane.YES_OPTION) {
                  return;
                }

                // Removes the alternative from the model under its selected name, then removes the
                // name from the combo box.
                Entscheidungsmodell.alternativen
                    .remove(this.alternativen_feld.getSelectedItem()).toString();
                this.alternativen_feld.removeItem(ausgewaehlter_text.toString());
                tabelle.setModel(new AlternativeTableModel());
                tabelle.setColumnModel(new AlternativeColumnModel());
                Entscheidungsmodell.daten_geaendert = true;
              }
            }
          } else if (paramActionEvent.getSource() == in_textdatei_button) {
            alternativen_in_textdatei_schreiben();
          } else if (paramActionEvent.getSource() == aus_textdatei_button) {

            // Reading needs attributes and states first, because the row length and the columns
            // after the state come from Entscheidungsmodell.attribute.
            if (Entscheidungsmodell.attribute.size() <= 0) {
              JOptionPane.showMessageDialog(this,
                  "Sie m\u00fcssen zuerst die Attribute definieren!");
              return;
            }

            if (Entscheidungsmodell.umweltzustaende.size() <= 0) {
              JOptionPane.showMessageDialog(this,
                  "Sie m\u00fcssen zuerst die Umweltzustaende definieren!");
              return;
            }

            alternativen_aus_textdatei_lesen();
          }
        }
      }
    }
  }

  /**
   * Wird zum Feststellen von Nutzeraktionen benoetigt (z.B. Auswahl eines Wertes einer
   * Auswahlbox).
   * 
   * @param paramItemEvent
   *          - Das auszuwertende Nutzerereigniss.
   */
  @Override
  public void itemStateChanged(ItemEvent paramItemEvent) {
    // Wenn Combobox zur Auswahl der Alternativen geaendert wurde
    if (paramItemEvent.getSource() == this.alternativen_feld) {

      // Runs only while alternatives exist and the combo box has a non-null, non-empty selection.
      if ((Entscheidungsmodell.alternativen.size() > 0)
          && (this.alternativen_feld.getSelectedItem() != null)
          && !this.alternativen_feld.getSelectedItem().toString()
              .equalsIgnoreCase("")) {
        // The static name is set before the new AlternativeTableModel is created below.
        AlternativeTableModel.setAlternativen_name(this.alternativen_feld
            .getSelectedItem().toString());
        this.alternativen_name_feld.setText(this.alternativen_feld
            .getSelectedItem().toString());

        // Looks up the alternative under the exact text now in the name field, which is the
        // selected combo box name.
        Alternative alternative = Entscheidungsmodell.alternativen
            .get(this.alternativen_name_feld.getText());

        if (this.beschreibungs_feld == null) {
          this.beschreibungs_feld.setText("");
        } else {
          this.beschreibungs_feld.setText(alternative.getBeschreibung());
        }

        // The static name is set again from the alternative itself before the new table model for
        // it is built.
        AlternativeTableModel.setAlternativen_name(alternative
            .getAlternativen_name());
        tabelle.setModel(new AlternativeTableModel());
        tabelle.setColumnModel(new AlternativeColumnModel());
      }
    }
  }
}
