/*
 * Shows a Swing window for defining the attributes of the decision model, which are held in the
 * static map Entscheidungsmodell.attribute. The left two columns edit one attribute and the table
 * on the right lists all of them. Buttons, the menu item and the value box report to
 * actionPerformed, which creates, overwrites, copies or deletes attributes and saves or loads them
 * as quoted comma-separated lines. The scale box drives itemStateChanged, which enables either the
 * value list or the range, unit and reverse fields. Creating, overwriting, deleting and loading
 * rebuild the table models and set Entscheidungsmodell.daten_geaendert; finishing opens
 * Zustaende_Frame and closes this window.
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Attribute_Frame extends JFrame implements ActionListener, ItemListener, FocusListener 
{
  static final long serialVersionUID = 10000000002L;
  /**
   * Number of fields per attribute line in the text file. The writer emits eight fields per line,
   * and the reader assigns every token to a field by the running token count modulo this value.
   */
  public static final int ANZAHL_SPALTEN = 8;
  public static final String iconbild_datei = "Iconbild.jpg";
  static Image icon_bild = null;
  // Zähler der neu angelegten Attribute
  static int attributNr = 0;


  
  public MenuBar menue = new MenuBar();
  Menu datei_menue = new Menu("Datei");
  MenuItem beenden_menue = new MenuItem("Beenden");
  JTextField attribut_name_feld = new JTextField("Attribut");
  JTextArea beschreibungs_feld = new JTextArea();
  JScrollPane beschreibungs_scrollpane = new JScrollPane(beschreibungs_feld);
  /**
   * Holds NOMINAL, ORDINAL and KARDINAL. Its item listener switches which of the other input
   * fields are enabled, so the selected scale decides what the form accepts.
   */
  JComboBox skalierungs_feld = new JComboBox();
  /**
   * Formatted field whose value is a Number. Both the Fertig branch and focusLost compare it with
   * the lowest-value field.
   */
  JFormattedTextField hoechstwert_feld = new JFormattedTextField();
  JFormattedTextField niedrigster_wert_feld = new JFormattedTextField();
  JTextField einheit_feld = new JTextField("");
  Box werte_container = Box.createHorizontalBox();
  Box werte_container2 = Box.createVerticalBox();
  /**
   * Editable list of values for NOMINAL and ORDINAL attributes. A typed entry is appended when
   * Enter fires an action event, and the Fertig branch copies its items into the attribute.
   */
  JComboBox werte_feld = new JComboBox();
  /**
   * Only a KARDINAL attribute can change this box; for the other scales itemStateChanged resets it
   * to NEIN and disables it.
   */
  JComboBox umgekehrte_Skalierung_feld = new JComboBox();
  /**
   * One row per attribute. The code reads column 0 as the name, 1 as description, 2 as scale, 3 as
   * lowest, 4 as highest, 5 as unit and 7 as the reverse flag.
   */
  JTable tabelle = new JTable(new AttributeTableModel());
  JScrollPane tabelle_scrollpane = new JScrollPane(tabelle);
  JButton wert_entfernen = new JButton("Ausgewählten Wert entfernen");
  JButton  alle_werte_entfernen = new JButton("Alle Werte entfernen");
  JButton fertig_button = new JButton("Fertig mit dem Attribut");
  JButton alles_fertig_button = new JButton("Fertig mit allen Attributen");
  JButton kopieren_button = new JButton("Ausgewähltes Attribut kopieren bzw. überschreiben");
  JButton entfernen_button = new JButton("Ausgewähltes Attribut loeschen");
  JButton tabelle_button = new JButton("Tabelle neu lesen");
  JButton in_textdatei_button = new JButton("Attribute in Textdatei schreiben");
  JButton aus_textdatei_button = new JButton("Attribute aus Textdatei lesen");
  JLabel attribut_name_label = new JLabel("Attribut-Name");
  JLabel beschreibungs_label = new JLabel("Beschreibung");
  JLabel niedrigster_wert_label = new JLabel("niedrigster Wert");
  JLabel hoechstwert_label = new JLabel("Höchstwert");
  JLabel einheit_label = new JLabel("Einheit");
  JLabel werte_label = new JLabel("Werte");
  JLabel umgekehrte_Skalierung_label = new JLabel("umgekehrte Skalierung");

  
  /**
   * Builds the menu and the form and registers this frame as listener for the buttons, the value
   * box, the scale box and the highest-value field. Everything is laid out on a GridBagLayout with
   * labels in column 0, inputs in column 1 and the table in column 2.
   */
  public Attribute_Frame()
  {
    // Oberklasse initialisieren
    super("Attribute");
    // Icon Gemeinsamens Bild anzeigen
    {
      // Reuses the icon of the first other open frame that has one, so this window shows the same
      // icon as the rest of the program. If there is no such frame, the default icon stays.
      Frame[] frames = Frame.getFrames();
      for(int frame_index=0; frame_index < frames.length; frame_index++)
      {
        if(frames[frame_index].getIconImage()!=null && frames[frame_index] != this) 
        {
          setIconImage(frames[frame_index].getIconImage());
          break;
        }
      }
    }
    setMenuBar(menue);
    menue.add(datei_menue);
    datei_menue.add(beenden_menue);
    beenden_menue.addActionListener(this);
    beschreibungs_feld.setMinimumSize(new Dimension(200,200));
    beschreibungs_scrollpane.setPreferredSize(new Dimension(300, 300));
    beschreibungs_scrollpane.setMinimumSize(new Dimension(200,200));
    // Adding the first item selects NOMINAL. The item listener is registered only later, so no
    // event fires here, and the constructor sets the matching enabled states itself.
    skalierungs_feld.addItem("NOMINAL");
    skalierungs_feld.addItem("ORDINAL");
    skalierungs_feld.addItem("KARDINAL");
    skalierungs_feld.setEditable(false);
    hoechstwert_feld.setValue(new Double(0));
    werte_feld.setEditable(true);
    werte_feld.addActionListener(this);
    umgekehrte_Skalierung_feld.addItem("NEIN");
    umgekehrte_Skalierung_feld.addItem("JA");
    umgekehrte_Skalierung_feld.setEditable(false);
    addWindowListener(new DefaultWindowListener2());
    setLayout(new GridBagLayout());
    // One constraints object is reused for every add and changed between calls. With gridy
    // RELATIVE, each component goes into the next free row of its column.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.fill = GridBagConstraints.BOTH;
    attribut_name_label.setToolTipText("Der Name für das Attribut");
    add(attribut_name_label, (GridBagConstraints)constraints.clone());
    beschreibungs_label.setToolTipText("Die Beschreibung für das Attribut. "+
      "Nicht notwendig, aber sinnvoll!");
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    // The description label spans three rows so it lines up with the three-row description pane in
    // column 1. The labels below it therefore start at row 4.
    constraints.gridheight = 3;
    add(beschreibungs_label, (GridBagConstraints)constraints.clone());
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    JLabel skalierungs_label = new JLabel("Skalierung");
    skalierungs_label.setToolTipText("Die Skala, auf der das Attribut " +
      "gemessen werden kann.");
    add(skalierungs_label, (GridBagConstraints)constraints.clone());
    niedrigster_wert_label.setToolTipText("Der niedrigste Wert, falls das "+
      "Attribut KARDINAL gemessen werden kann.");
    add(niedrigster_wert_label, (GridBagConstraints)constraints.clone());
    hoechstwert_label.setToolTipText("Der höchste Wert, falls das "+
      "Attribut KARDINAL gemessen werden kann.");
    add(hoechstwert_label, (GridBagConstraints)constraints.clone());
    einheit_label.setToolTipText("Für Skalenbeschriftung, falls das "+
      "Attribut KARDINAL gemessen werden kann.");
    add(einheit_label, (GridBagConstraints)constraints.clone());
    werte_label.setToolTipText("Die Werte, falls das "+
      "Attribut nur NOMINAL oder ORDINAL gemessen werden kann. Die Eingabe "+
      "eines Wertes ist jeweils mit der \"Return\"-Taste abzuschließen. "+
      "Dann wird der Wert in die Liste übernommen.");
    // The values label shares a horizontal box with the two remove buttons, which are added to
    // werte_container2 further down, so the whole group fills row 8 of column 0.
    werte_container.add(werte_label);
    add(werte_container, (GridBagConstraints)constraints.clone());
    umgekehrte_Skalierung_label.setToolTipText("Umgekehrte y-Skala; Feld auf \"JA\" "+
      "setzen, wenn kleinere Werte besser sind!");
    add(umgekehrte_Skalierung_label, (GridBagConstraints)constraints.clone());
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(attribut_name_feld, (GridBagConstraints)constraints.clone());
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridheight = 3; 
    add(beschreibungs_scrollpane, (GridBagConstraints)constraints.clone());
    // Registered only after the items were added, so the constructor's own setup does not run the
    // reset in itemStateChanged.
    skalierungs_feld.addItemListener(this);
    niedrigster_wert_feld.setValue(new Double(0));
    // Lowest, highest, unit and reverse flag start disabled and the value list starts enabled.
    // This is the state itemStateChanged produces for NOMINAL, the initially selected scale.
    niedrigster_wert_feld.setEnabled(false);
    // Only the highest-value field checks the range when it loses focus; the lowest-value field
    // has no focus listener.
    hoechstwert_feld.addFocusListener(this);
    hoechstwert_feld.setValue(new Double(0));
    hoechstwert_feld.setEnabled(false);
    einheit_feld.setText("");
    einheit_feld.setEnabled(false);
    umgekehrte_Skalierung_feld.setEnabled(false);
    werte_feld.setEnabled(true);
    constraints.gridheight = 1;
    add(skalierungs_feld, (GridBagConstraints)constraints.clone());
    add(niedrigster_wert_feld, (GridBagConstraints)constraints.clone());
    add(hoechstwert_feld, (GridBagConstraints)constraints.clone());
    add(einheit_feld, (GridBagConstraints)constraints.clone());
    // These values are overwritten before the next add, so werte_feld and the reverse box land in
    // column 1, rows 8 and 9, beside their labels.
    constraints.gridx = 0;
    constraints.gridy = 8;
    constraints.gridheight = 1;
    werte_container.add(werte_container2);
    wert_entfernen.setEnabled(true);
     wert_entfernen.addActionListener(this);
    werte_container2.add(wert_entfernen);
    alle_werte_entfernen.setEnabled(true);
    alle_werte_entfernen.addActionListener(this);
    werte_container2.add(alle_werte_entfernen);
    constraints.gridx = 1;
    constraints.gridy = GridBagConstraints.RELATIVE;
    add(werte_feld, (GridBagConstraints)constraints.clone());
    add(umgekehrte_Skalierung_feld, (GridBagConstraints)constraints.clone());
    // Rows appear in model order and only one can be selected. The copy and delete buttons act on
    // that single row.
    tabelle.setAutoCreateRowSorter(false);
    tabelle.setRowHeight(32);
    tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // A JTable built from a model has autoCreateColumnsFromModel on, so every setModel rebuilds
    // default columns. That is why each setModel in this class is followed by setColumnModel with
    // a fresh AttributColumnModel.
    tabelle.setColumnModel(new AttributColumnModel());
    tabelle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    constraints.gridx = 2;
    constraints.gridy = 0;
    // The table spans rows 0 to 8, beside the whole form.
    constraints.gridheight = 9; 
    add(tabelle_scrollpane, (GridBagConstraints)constraints.clone());
    fertig_button.addActionListener(this);
    fertig_button.setToolTipText("Klicken Sie hier, wenn Sie mit allen Eingaben "+
      "fertig sind, und die Daten in die Tabelle übernommen werden sollen.");
    // The buttons fill rows 10 to 12. Finish and finish-all sit under the form, delete and copy
    // under the table, and refresh, save and load share row 12.
    constraints.gridx = 1;
    constraints.gridy = 10;
    constraints.gridheight = 1; 
    add(fertig_button, (GridBagConstraints)constraints.clone());
    alles_fertig_button.addActionListener(this);
    alles_fertig_button.setToolTipText("Klicken Sie hier, wenn Sie "+
      "alle Attribute definiert haben, diese Maske geschlossen und "+
      "die Maske für die Umweltzustände geöffnet werden soll.");
    constraints.gridy = 11;
    add(alles_fertig_button, (GridBagConstraints)constraints.clone());
    entfernen_button.addActionListener(this);
    entfernen_button.setToolTipText("Klicken Sie hier, wenn Sie die "+
      "ausgewählte (angeklickte, blaue) Zeile löschen wollen.");
    constraints.gridx = 2;
    constraints.gridy = 10;
    constraints.gridheight = 1; 
    add(entfernen_button, (GridBagConstraints)constraints.clone());
    kopieren_button.addActionListener(this);
    kopieren_button.setToolTipText("Klicken Sie hier, wenn Sie die "+
      "ausgewählte (angeklickte, blaue) Zeile in die Einzelfeld-"+
      "Darstellung kopieren wollen. Sie können das ausgewählte "+
      "Attribut auf diese Weise kopieren, ändern oder nur betrachten.");
    constraints.gridy = 11;
    add(kopieren_button, (GridBagConstraints)constraints.clone());
    tabelle_button.addActionListener(this);
    tabelle_button.setToolTipText("Klicken Sie hier, wenn die Tabelle neu"+
      " angezeigt werden soll!");
    constraints.gridx = 0;
    constraints.gridy = 12;
    add(tabelle_button, (GridBagConstraints)constraints.clone());
    in_textdatei_button.addActionListener(this);
    in_textdatei_button.setToolTipText("Klicken Sie hier, wenn Sie die Attribute "+
      "in einer Komma-separierten Liste speichern wollen!");
    constraints.gridx = 1;
    constraints.gridy = 12;
    add(in_textdatei_button, (GridBagConstraints)constraints.clone());
    aus_textdatei_button.addActionListener(this);
    aus_textdatei_button.setToolTipText("Klicken Sie hier, wenn Sie die Attribute "+
      "aus einer Komma-separierten Liste lesen wollen!");
    constraints.gridx = 2;
    constraints.gridy = 12;
    add(aus_textdatei_button, (GridBagConstraints)constraints.clone());
    // pack sizes the window from the preferred sizes, including the 300 by 300 description pane,
    // before it is centred on the screen.
    pack();
    setLocationRelativeTo(null);
  }

  

  /**
   * Asks for a target file, suggesting the name modellname_attribute with the text extension. It
   * then writes one line per attribute in the map's iteration order.
   */
  public void attribute_in_textdatei_schreiben()
  {
    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(
      Entscheidungsmodell.TEXT_DATEI, Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);
    // A missing model name is stored back into the shared Entscheidungsmodell as Unbenannt, so
    // later dialogs and file names use it too.
    if(Entscheidungsmodell.modellname==null) Entscheidungsmodell.modellname = "Unbenannt";
    datei_auswahl.setDialogTitle("Sichern "+Entscheidungsmodell.modellname+"_attribute");
    datei_auswahl.setSelectedFile(new File(Entscheidungsmodell.modellname+"_attribute"+"."+Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));
    int returnVal = datei_auswahl.showSaveDialog(this);
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
      // Only an explicit yes to the overwrite question continues. No, or closing the dialog,
      // returns without writing anything.
      if(datei_auswahl.getSelectedFile().exists())
      {
        int antwort = JOptionPane.showOptionDialog(this, "Datei existiert["+
          datei_auswahl.getSelectedFile().getAbsolutePath()+"]. Überschreiben?",
          "Attribute speichern bestätigen",
          JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE,
          null,
          Entscheidungsmodell.JA_NEIN_ABFRAGE,
          Entscheidungsmodell.JA_NEIN_ABFRAGE[0]);
        if(antwort == JOptionPane.YES_OPTION) ;
        else return;
      }
      // One buffer is reused for every line and emptied after each println.
      StringBuffer ausgabe_puffer = new StringBuffer();
      Iterator<Attribut> iter = Entscheidungsmodell.attribute.values().iterator();
      // No grouping separator: the reader would take it for a decimal sign. All decimals are
      // written, so no value is rounded.
      NumberFormat zahl_format = NumberFormat.getInstance();
      zahl_format.setGroupingUsed(false);
      zahl_format.setMaximumFractionDigits(340);
      PrintStream datei_schreiber = null;
      // If the file cannot be opened, the user is told so and nothing is written.
      try
      {
        datei_schreiber = new PrintStream(datei_auswahl.getSelectedFile());
      }
      catch(IOException ioe)
      {
        JOptionPane.showMessageDialog(this, ioe.toString());
        return;
      }
      while(iter.hasNext()) 
      {
        Attribut attribut = iter.next();
        // Each text field is wrapped in double quotes and inner quotes are doubled. For example,
        // the name Preis "netto" is written as "Preis ""netto""".
        ausgabe_puffer.append('"');
        ausgabe_puffer.append(attribut.getAttribut_name().replaceAll("\"", "\"\""));
        ausgabe_puffer.append('"');
        ausgabe_puffer.append(",\"");
        ausgabe_puffer.append(attribut.getBeschreibung().replaceAll("\"", "\"\""));
        ausgabe_puffer.append("\",\"");
        // The scale comes from the fixed combo items, so its quotes are not doubled.
        ausgabe_puffer.append(attribut.getSkalierung());
        ausgabe_puffer.append("\",\"");
        // Numbers are formatted with the default locale's NumberFormat, without grouping, and
        // kept inside quotes, so the reader gets them as quoted numbers.
        ausgabe_puffer.append(zahl_format.
          format(attribut.getNiedrigster_wert()));
        ausgabe_puffer.append("\",\"");
        ausgabe_puffer.append(zahl_format.
          format(attribut.getHoechstwert()));
        ausgabe_puffer.append("\",\"");
        ausgabe_puffer.append(attribut.getEinheit().replaceAll("\"", "\"\""));
        ausgabe_puffer.append("\",\"");
        // Values are joined with ", " inside one quoted field, the separator the reader splits on.
        // Quotes inside a value are doubled like those of the other fields.
        Collection<String> werte_liste = attribut.getWerte();
        Iterator<String> werte_iter = werte_liste.iterator();
        while(werte_iter.hasNext())
        {
          String aktueller_wert = werte_iter.next();
          ausgabe_puffer.append(aktueller_wert.replaceAll("\"", "\"\""));
          if(werte_iter.hasNext())
            ausgabe_puffer.append(", ");
        }
        // The reverse flag is the only unquoted field. A KARDINAL line looks like
        // "Preis","","KARDINAL","0","100","EUR","",JA, because 100.0 formats as 100; a NOMINAL
        // line ends like "rot, grün",NEIN.
        ausgabe_puffer.append("\",");
        if(attribut.isUmgekehrte_Skalierung())
          ausgabe_puffer.append("JA");
        else
          ausgabe_puffer.append("NEIN");
        if(datei_schreiber!=null)
        	datei_schreiber.println(ausgabe_puffer.toString());
        ausgabe_puffer.setLength(0);
      }
      // Closing flushes the lines that println buffered into the file.
      if(datei_schreiber!=null)datei_schreiber.close();
    }
  }
  

  
  /**
   * Reads attributes from a text file in the format the writer above produces, building one
   * Attribut per eight tokens. It then refreshes the table and marks the model changed.
   */
  public void attribute_aus_textdatei_lesen()
  {
    // Asks for confirmation only when attributes already exist; an empty model is filled without
    // asking.
    if(Entscheidungsmodell.attribute.size() > 0)
    {
      int antwort = JOptionPane.showOptionDialog(this, "Möchten Sie wirklich "+
        "die Daten überschreiben "+
        "(wenn ein Attribut mit gleichem Namen "+
        "bereits existiert)\nbzw. hinzufügen (wenn KEIN Attribut mit gleichem Namen "+
        "existiert) ?", 
        "Attribute lesen bestätigen",
        JOptionPane.YES_NO_OPTION,
        JOptionPane.WARNING_MESSAGE,
        null,
        Entscheidungsmodell.JA_NEIN_ABFRAGE,
        Entscheidungsmodell.JA_NEIN_ABFRAGE[0]);
      if(antwort == JOptionPane.YES_OPTION) ;
      else return;
    }
    JFileChooser datei_auswahl = new JFileChooser();
    FileNameExtensionFilter filter = new FileNameExtensionFilter(
      Entscheidungsmodell.TEXT_DATEI, Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG);
    datei_auswahl.setFileFilter(filter);
    if(Entscheidungsmodell.modellname==null) Entscheidungsmodell.modellname = "Unbenannt";
    datei_auswahl.setDialogTitle("Öffnen "+Entscheidungsmodell.modellname+"_attribute");
    datei_auswahl.setSelectedFile(new File(Entscheidungsmodell.modellname+"_attribute"+"."+Entscheidungsmodell.TEXT_DATEI_ERWEITERUNG));
    int returnVal = datei_auswahl.showOpenDialog(this);
    if(returnVal == JFileChooser.APPROVE_OPTION) 
    {
      // The file is closed when the try block ends.
      try (FileInputStream daten_strom = new FileInputStream(datei_auswahl.getSelectedFile()))
      {
        Reader datei_reader = new BufferedReader(new InputStreamReader(daten_strom));
        // ttype, sval and nval are read as on java.io.StreamTokenizer, whose type constants the
        // loop compares against.
        SimpleStreamTokenizer st = new SimpleStreamTokenizer(datei_reader);
        int return_wert = st.nextToken();
        Attribut attribut = null;
        Object token = null;
        int token_zaehler = 0;
        while(return_wert!=StreamTokenizer.TT_EOF)
        {
          // Turns the current token into an object: quoted text and words become strings and
          // numbers become a Double. Any other token type leaves token at the previous value,
          // which is then used for the next field.
          switch(st.ttype) {
            case '"':
              token = st.sval;
              if(token==null) token = "";
              break;
            case StreamTokenizer.TT_NUMBER:
              if(token==null) token = "0.0";
              token = new Double(st.nval);
              break;
            case StreamTokenizer.TT_WORD:
              token = st.sval;
              if(token==null) token = "";
              break;
            default:
              System.out.println("Unzulässiger Wert. st.ttype = "+st.ttype);
              break;
          }
          // The field is the running token count plus one, modulo 8. Token 0 gives case 1 and
          // starts a new Attribut from the name; tokens 1 to 6 fill description, scale, lowest,
          // highest, unit and values; token 7 gives case 0 and sets the reverse flag; token 8
          // starts the next attribute. This only lines up when every line yields exactly eight
          // tokens.
          switch((token_zaehler+1) % ANZAHL_SPALTEN) {
            case 0:
              // Only JA or true, in any letter case, turns reverse scaling on; NEIN or any other
              // text turns it off.
              if(attribut != null) {
                if(token.toString().equalsIgnoreCase("true") ||
                      token.toString().equalsIgnoreCase("JA"))
                  attribut.setUmgekehrte_Skalierung(true);
                else
                  attribut.setUmgekehrte_Skalierung(false);
              }
              break;
            case 1:
              // A new Attribut is made for every eighth token, and the following fields are set on
              // it until the next name arrives.
              attribut = new Attribut(token.toString());
              break;
            case 2:
              if(attribut != null)
                attribut.setBeschreibung(token.toString());
              break;
            case 3:
              if(attribut != null)
                attribut.setSkalierung(token.toString());
              break;
            case 4:
              // new Double(String) accepts both a quoted number string such as 100 and the
              // toString of a Double such as 100.0. Text that is no number throws
              // NumberFormatException.
              if(attribut != null)
                attribut.setNiedrigster_wert(new Double(token.toString()));
              break;
            case 5:
              if(attribut != null)
                attribut.setHoechstwert(new Double(token.toString()));
              break;
            case 6:
              if(attribut != null)
                attribut.setEinheit(token.toString());
              break;
            case 7:
              if(attribut != null)
              {
                // Splits on a comma followed by one whitespace character, the separator the writer
                // uses: rot, grün, blau gives three values. They are added to the attribute's list
                // without clearing it first.
                String[] string_array = token.toString().split(",\\s");
                for(int werte_zaehler=0; werte_zaehler<string_array.length; werte_zaehler++)
                {
                  attribut.getWerte().add(string_array[werte_zaehler]);
                }
              }
              break;
            default:
              System.out.println("Unzulässiger Wert. token_zaehler % ANZAHL_SPALTEN = "+
                (token_zaehler%ANZAHL_SPALTEN));
              break;
          }
          return_wert = st.nextToken();
          token_zaehler++;
        }
        // The table shows the read data only once a fresh model is set, and the column model must
        // be set again because setModel replaced it.
        tabelle.setModel(new AttributeTableModel());
        tabelle.setColumnModel(new AttributColumnModel());
        // Set even when the file held no tokens and the loop never ran.
        Entscheidungsmodell.daten_geaendert = true;
      }
      catch(FileNotFoundException fnfe)
      {
        // Opening errors are reported with the chosen path; other read errors are only printed as
        // a stack trace.
        JOptionPane.showMessageDialog(this, "Datei nicht gefunden ["+
            datei_auswahl.getSelectedFile().getAbsolutePath()+"]");
      }
      catch(IOException ioe) {ioe.printStackTrace();}
    }
    else
      System.out.println("Keine Datei ausgewählt.");
  }

  
  /**
   * Dispatches by event source. Every branch works on the shared Entscheidungsmodell.attribute map
   * and on this frame's form fields.
   */
  public void actionPerformed(ActionEvent event)
  {
    // The menu item disposes only this window.
    if(event.getSource()==beenden_menue)
      dispose();
    else if(event.getSource()==werte_feld)
    {
      // Enter in the editable value box, or picking an entry, lands here. Text not yet in the list
      // is appended, the popup opens to show it, and the edit field is cleared for the next value.
      // An exact duplicate is not added again, but Rot and rot are both kept.
      Object ausgewaehlter_text = werte_feld.getSelectedItem();
      if(werte_feld.getModel() instanceof DefaultComboBoxModel) {
        if(((DefaultComboBoxModel)werte_feld.getModel()).getIndexOf(ausgewaehlter_text)<0)
        {
          werte_feld.addItem(ausgewaehlter_text);
          Entscheidungsmodell.daten_geaendert = true;
          werte_feld.setPopupVisible(true);
          werte_feld.setSelectedItem("");
        }
      }
    }
    else if(event.getSource()==fertig_button)
    {
      // A lowest value above the highest, e.g. 10 and 5, stops here; equal values pass.
      Number niedrigster_wert = (Number)niedrigster_wert_feld.getValue();
      Number hoechstwert = (Number)hoechstwert_feld.getValue();
      if(niedrigster_wert.doubleValue() > hoechstwert.doubleValue())
      {
        JOptionPane.showMessageDialog(this, "Höchstwert ist niedriger "+
          "als niedrigster Wert!");
        return;
      }
      boolean gefunden = false;
      // Name des gefundenen Attributs, wie er in der Tabelle steht.
      String gefundener_name = null;
      // Looks for the typed name among the table's column-0 cells, ignoring case, so preis matches
      // a stored Preis. The loop checks as many rows as the map holds.
      for(int zeilen_nr=0; zeilen_nr<Entscheidungsmodell.attribute.size(); zeilen_nr++)
      {
        int spalten_nr = 0; // attribut_name
        if(tabelle.getValueAt(zeilen_nr, spalten_nr).toString().
            equalsIgnoreCase(attribut_name_feld.getText()))
        {
          gefunden = true;
          gefundener_name = tabelle.getValueAt(zeilen_nr, spalten_nr).toString();
          break;
        }
      }
      if(gefunden)
      {
        int antwort = JOptionPane.showOptionDialog(this, "Möchten Sie wirklich "+
          "das Attribut überschreiben?", 
          "Attribut überschreiben bestätigen",
          JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE,
          null,
          Entscheidungsmodell.JA_NEIN_ABFRAGE,
          Entscheidungsmodell.JA_NEIN_ABFRAGE[0]);
        if(antwort == JOptionPane.YES_OPTION) ;
        else return;
        // The stored spelling is used, because the map lookup needs it.
        Attribut attribut = Entscheidungsmodell.attribute.get(gefundener_name);
        attribut.setBeschreibung(beschreibungs_feld.getText());
        attribut.setSkalierung(skalierungs_feld.getSelectedItem().toString());
        attribut.setNiedrigster_wert((Double)niedrigster_wert_feld.getValue());
        attribut.setHoechstwert((Double)hoechstwert_feld.getValue());
        attribut.setEinheit(einheit_feld.getText());
        // The stored values are replaced by the combo box items, skipping null entries.
        attribut.getWerte().clear();
        for(int wert_nr = 0; wert_nr<werte_feld.getItemCount(); wert_nr++)
        {
          if(werte_feld.getItemAt(wert_nr)!=null)
            attribut.getWerte().add(werte_feld.getItemAt(wert_nr).toString());
        }
        // For NOMINAL and ORDINAL the flag is first reset. The reverse box's selection is then
        // applied whenever it has one, so the box's value decides.
        if(attribut.getSkalierung().equalsIgnoreCase("NOMINAL") ||
           attribut.getSkalierung().equalsIgnoreCase("ORDINAL"))
          attribut.setUmgekehrte_Skalierung(false);
        if(umgekehrte_Skalierung_feld.getSelectedItem() != null) 
        {
          if(umgekehrte_Skalierung_feld.getSelectedItem().toString().
              equalsIgnoreCase("JA") ||
              umgekehrte_Skalierung_feld.getSelectedItem().toString().
              equalsIgnoreCase("true"))
            attribut.setUmgekehrte_Skalierung(true);
          else
            attribut.setUmgekehrte_Skalierung(false);
        }
        tabelle.setModel(new AttributeTableModel());
        tabelle.setColumnModel(new AttributColumnModel());
        Entscheidungsmodell.daten_geaendert = true;
      }
      else
      {
        // The limit is checked only when adding: with 92 attributes stored the next one is
        // refused, while an existing one can still be overwritten.
        if(Entscheidungsmodell.attribute.size() > 91)
        {
          JOptionPane.showMessageDialog(this, "Höchstzahl (92) an Attributen überschritten!");
          return;
        }
        // Der Konstruktor trägt das neue Attribut selbst ins Modell ein
        if(umgekehrte_Skalierung_feld.getSelectedItem().toString().
            equalsIgnoreCase("JA"))
          new Attribut(attribut_name_feld.getText(), 
              beschreibungs_feld.getText(), 
              skalierungs_feld.getSelectedItem().toString(), 
              ((Double)niedrigster_wert_feld.getValue()).doubleValue(),
              ((Double)hoechstwert_feld.getValue()).doubleValue(),
              einheit_feld.getText(),
              werte_feld,
              true);
        else
          new Attribut(attribut_name_feld.getText(), 
              beschreibungs_feld.getText(), 
              skalierungs_feld.getSelectedItem().toString(), 
              ((Double)niedrigster_wert_feld.getValue()).doubleValue(),
              ((Double)hoechstwert_feld.getValue()).doubleValue(),
              einheit_feld.getText(),
              werte_feld,
              false);
        // Counts attributes created through this form; deleting an attribute does not lower it.
        attributNr++;
        tabelle.setModel(new AttributeTableModel());
        tabelle.setColumnModel(new AttributColumnModel());
        Entscheidungsmodell.daten_geaendert = true;   
      }
    }
    else if(event.getSource()==kopieren_button)
    {
      // With 92 or more attributes stored, the copy button only shows the limit message and copies
      // nothing into the form.
      if(Entscheidungsmodell.attribute.size() > 91)
      {
        JOptionPane.showMessageDialog(this, "Höchstzahl (92) an Attributen überschritten!");
        return;
      }
      if(tabelle.getSelectedRow()>=0)
      {
        // Row cells are copied in column order: name, description, scale, lowest, highest, unit.
        attribut_name_feld.setText(tabelle.getValueAt(tabelle.getSelectedRow(), 0).toString());
        beschreibungs_feld.setText(tabelle.getValueAt(tabelle.getSelectedRow(), 1).toString());
        // Setting a different scale fires itemStateChanged. That resets lowest, highest and unit,
        // and empties the value list for KARDINAL, so the row's lowest, highest and unit are
        // written only after this line.
        skalierungs_feld.setSelectedItem(tabelle.getValueAt(tabelle.getSelectedRow(), 2));
        niedrigster_wert_feld.setValue(tabelle.getValueAt(tabelle.getSelectedRow(), 3));
        hoechstwert_feld.setValue(tabelle.getValueAt(tabelle.getSelectedRow(), 4));
        einheit_feld.setText(tabelle.getValueAt(tabelle.getSelectedRow(), 5).toString());
        // Set after the scale, because a change to NOMINAL or ORDINAL forces the box to NEIN.
        if(tabelle.getValueAt(tabelle.getSelectedRow(), 7).toString().equalsIgnoreCase("JA"))
          umgekehrte_Skalierung_feld.setSelectedItem("JA");
        else
          umgekehrte_Skalierung_feld.setSelectedItem("NEIN");
        // The values are not taken from the table but from the stored attribute, looked up by the
        // row's name.
        if(Entscheidungsmodell.attribute.get(tabelle.getValueAt(tabelle.getSelectedRow(), 0))!=null)
        {
          // The list is emptied first, so a KARDINAL row leaves it empty.
          werte_feld.removeAllItems();
          if(skalierungs_feld.getSelectedItem().toString().equalsIgnoreCase("NOMINAL") ||
             skalierungs_feld.getSelectedItem().toString().equalsIgnoreCase("ORDINAL"))
          {
            Iterator<String> iter = Entscheidungsmodell.attribute.get(tabelle.getValueAt(tabelle.getSelectedRow(), 0)).
              getWerte().iterator();
            while(iter.hasNext())
            {
              String wert = iter.next();
              if(wert!=null)
                werte_feld.addItem(wert);
            }
            
            // These enable states repeat what itemStateChanged sets for the copied scale, so they
            // also hold when the scale did not change and no item event fired.
            werte_feld.setEditable(true);
            werte_feld.setEnabled(true);
            wert_entfernen.setEnabled(true);
            alle_werte_entfernen.setEnabled(true);
            niedrigster_wert_feld.setEnabled(false);
            hoechstwert_feld.setEnabled(false);
            einheit_feld.setEnabled(false);
            umgekehrte_Skalierung_feld.setEnabled(false);
          }
          else
          {
            werte_feld.setEditable(false);
            werte_feld.setEnabled(false);
            wert_entfernen.setEnabled(false);
            alle_werte_entfernen.setEnabled(false);
            niedrigster_wert_feld.setEnabled(true);
            hoechstwert_feld.setEnabled(true);
            einheit_feld.setEnabled(true);
            umgekehrte_Skalierung_feld.setEnabled(true);
          }
        }
          umgekehrte_Skalierung_feld.setSelectedItem(tabelle.getValueAt(tabelle.getSelectedRow(), 5));
        // Nothing is stored yet. The copied data becomes an attribute, or overwrites the one with
        // the same name, only through the Fertig branch.
        JOptionPane.showMessageDialog(this, "Bitte schließen Sie den Kopiervorgang "+
          "bzw. das Überschreiben durch Anklicken der Schaltfläche "+
          "'Fertig mit dem Attribut' ab!");
      }
      else
      {
        JOptionPane.showMessageDialog(this, "Keine Zeile ausgewählt. Bitte klicken "+
          "Sie mit der Maus auf zu kopierende Zeile!");
      }
    }
    else if(event.getSource()==alles_fertig_button)
    {
      // At least one attribute must exist before the states window opens.
      if(Entscheidungsmodell.attribute.size() < 1)
      {
      JOptionPane.showMessageDialog(this, "Sie müssen mindestens "+
          "ein Attribut definieren!");
        return;
      }
      // The next window is created and shown before this one is disposed.
      Zustaende_Frame zustaende_Frame = new Zustaende_Frame();
      zustaende_Frame.setVisible(true);
      this.dispose();
    }
    else if(event.getSource()==wert_entfernen)
    {
    	// Only the combo box list changes here; an existing attribute receives the new list when
    	// 'Fertig mit dem Attribut' is pressed. The table is still rebuilt and the model marked
    	// changed.
    	if(werte_feld.getSelectedItem()!=null)
      {
    		werte_feld.removeItem(werte_feld.getSelectedItem());
        tabelle.setModel(new AttributeTableModel());
        tabelle.setColumnModel(new AttributColumnModel());
        Entscheidungsmodell.daten_geaendert = true;
      }
    }
    else if(event.getSource()==alle_werte_entfernen)
    {
      // Empties the whole list in the form; as with removing one value, stored attributes are not
      // changed here.
      werte_feld.removeAllItems();
      tabelle.setModel(new AttributeTableModel());
      tabelle.setColumnModel(new AttributColumnModel());
      Entscheidungsmodell.daten_geaendert = true;
    }
    else if(event.getSource()==entfernen_button)
    {
        // Column 0 holds the name, which is the map key removed below.
        int zeile = tabelle.getSelectedRow();
        int spalte = 0;
        if(zeile>=0)
      {
          int antwort = JOptionPane.showOptionDialog(this, "Möchten Sie wirklich "+
            "die Zeile löschen?", 
            "Attribut löschen bestätigen",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            Entscheidungsmodell.JA_NEIN_ABFRAGE,
            Entscheidungsmodell.JA_NEIN_ABFRAGE[0]);
          if(antwort == JOptionPane.YES_OPTION) ;
          else return;
          // Removes the map entry whose key equals the selected row's name. The table must be
          // rebuilt for the row to disappear.
          Entscheidungsmodell.attribute.remove(tabelle.getValueAt(zeile, spalte));
          tabelle.setModel(new AttributeTableModel()); 
          tabelle.setColumnModel(new AttributColumnModel());
          Entscheidungsmodell.daten_geaendert = true;
        }
        else
        {
          JOptionPane.showMessageDialog(this, "Keine Zeile ausgewählt. Bitte klicken "+
            "Sie mit der Maus auf zu löschende Zeile!");
        } 
    }
    else if(event.getSource()==tabelle_button)
    {
      // Rebuilds the table from the current map without marking the model as changed.
      tabelle.setModel(new AttributeTableModel());
      tabelle.setColumnModel(new AttributColumnModel());
    }
    else if(event.getSource()==in_textdatei_button)
      attribute_in_textdatei_schreiben();
    else if(event.getSource()==aus_textdatei_button)
      attribute_aus_textdatei_lesen();
  }
    
  
  /**
   * Switches the form between value-list input for NOMINAL and ORDINAL and range input for
   * KARDINAL. One change delivers both the old item's DESELECTED event and the new item's SELECTED
   * event. The branch depends only on the current selection, so the second call leaves the same
   * state.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if(event.getSource()==skalierungs_feld)
    {
      if(skalierungs_feld.getSelectedItem().toString().equalsIgnoreCase("NOMINAL") ||
          skalierungs_feld.getSelectedItem().toString().equalsIgnoreCase("ORDINAL"))
      {
        // Lowest, highest and unit are cleared to 0, 0 and empty and locked, and the reverse flag
        // is forced to NEIN. A value-list attribute therefore never takes range data from the
        // form.
        hoechstwert_feld.setValue(new Double(0));
        hoechstwert_feld.setEnabled(false);
        niedrigster_wert_feld.setValue(new Double(0));
        niedrigster_wert_feld.setEnabled(false);
        einheit_feld.setText("");
        einheit_feld.setEnabled(false);
        umgekehrte_Skalierung_feld.setEnabled(false);
        umgekehrte_Skalierung_feld.setSelectedItem("NEIN");
        werte_feld.setEditable(true);
        werte_feld.setEnabled(true);
        wert_entfernen.setEnabled(true);
        alle_werte_entfernen.setEnabled(true);
        niedrigster_wert_label.setEnabled(false);
        hoechstwert_label.setEnabled(false);
        einheit_label.setEnabled(false);
        werte_label.setEnabled(true);
        umgekehrte_Skalierung_label.setEnabled(false);
      }
      else
      {
        // The range fields are reset to 0 and opened, while the value list is emptied and locked,
        // so switching to KARDINAL discards typed values.
        hoechstwert_feld.setValue(new Double(0));
        hoechstwert_feld.setEnabled(true);
        niedrigster_wert_feld.setValue(new Double(0));
        niedrigster_wert_feld.setEnabled(true);
        einheit_feld.setText("");
        einheit_feld.setEnabled(true);
        umgekehrte_Skalierung_feld.setEnabled(true);
        werte_feld.setEditable(false);
        werte_feld.setEnabled(false);
        werte_feld.removeAllItems();
        wert_entfernen.setEnabled(false);
        alle_werte_entfernen.setEnabled(false);
        niedrigster_wert_label.setEnabled(true);
        hoechstwert_label.setEnabled(true);
        einheit_label.setEnabled(true);
        werte_label.setEnabled(false);
        umgekehrte_Skalierung_label.setEnabled(true);
      }
    }
  }


  /**
   * Nothing to do on gaining focus; the range check runs when the highest-value field loses focus.
   */
  public void focusGained(FocusEvent event)
  {
    
  }
  /**
   * Warns when the lowest value exceeds the highest, e.g. 10 against 5, but changes neither field.
   * The Fertig branch repeats the check and then refuses to store.
   */
  public void focusLost(FocusEvent event)
  {
    Number niedrigster_wert = (Number)niedrigster_wert_feld.getValue();
    Number hoechstwert = (Number)hoechstwert_feld.getValue();
    if(niedrigster_wert.doubleValue() > hoechstwert.doubleValue())
    {
      JOptionPane.showMessageDialog(this, "Höchstwert ist niedriger "+
        "als niedrigster Wert!");
    }
  }

}
