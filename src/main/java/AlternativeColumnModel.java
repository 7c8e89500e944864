import java.text.NumberFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Klasse, um das aktuelle ColumnModell fuer die Tabelle der Alternativen zu
 * bauen. Wie man bei der Tabellendarstellung der Alternativen sieht, ergibt
 * jedes Attribut eine eigene Spalte. Diese besitzt verschiedene Eigenschaften,
 * u.a. einen eigenen Celleditor mit eigenem Renderer. Wichtig ist hierbei,
 * den richtigen Typ fuer die Eingaben zu haben.
 */
public
class AlternativeColumnModel extends DefaultTableColumnModel {

  static final long serialVersionUID = 10000000004L;


  /**
   * die erste Spalte enthaelt die Zustandsnamen und ist statisch
   */
  TableColumn        spalte0 = new TableColumn(0, 150, new CellEditor0(),
          new CellEditor0());

  /**
   * Konstruktor, der fuer jedes Attribut eine neue Tabellenspalte hinzufuegt
   */
  public AlternativeColumnModel() {
    // Uebernahme der ersten Spalte:
    addColumn(spalte0);
    // Column 0 holds the state names, so attribute n gets model index n + 1.
    spalte0.setHeaderValue("Umweltzustandsname");

    // Bearbeitung aller Attribute:
    for (int attributNr = 0; attributNr < Entscheidungsmodell.attribute.size(); attributNr++) {
      // Ermitteln des aktuellen Attributs:
      String attribut_name = Entscheidungsmodell.attribute.keySet().toArray(
              new String[0])[attributNr];
      // Attributes are taken in the iteration order of Entscheidungsmodell.attribute, which fixes
      // the column order.
      Attribut mein_attribut = Entscheidungsmodell.attribute.get(attribut_name);

      // Je nach Skalierungstyp muss der Celleditor unterschiedlich gewaehlt
      // werden:
      if (mein_attribut.skalierung.equalsIgnoreCase("NOMINAL") || mein_attribut.skalierung.equalsIgnoreCase("ORDINAL")) {
        // Each column gets its own combo box, so every attribute keeps its own list of values.
        JComboBox comboboxeditor = new JComboBox();

        // erstellen der neuen Spalte mit CellRenderer und dem Editor an sich:
        TableColumn spalte = new TableColumn(attributNr + 1, 100,
                new DefaultTableCellRenderer(), new DefaultCellEditor(
                comboboxeditor));

        // fuellen der ComboBox, beginnend mit einem leeren Eintrag:
        comboboxeditor.removeAllItems();

        // The empty first entry lets the user clear a cell again.
        comboboxeditor.addItem("");
        // Entries follow the iteration order of werte.
        for (int wert_nr = 0; wert_nr < mein_attribut.werte.size(); wert_nr++) {
          comboboxeditor.addItem(mein_attribut.werte.toArray(
                  new Object[0])[wert_nr]);
        }

        // Eintrag der Spalte in das Spaltendesign:
        spalte.setHeaderValue(attribut_name);
        // The header must be the attribute name, because AlternativeTableModel reads it back as
        // the lookup key into Entscheidungsmodell.attribute.
        addColumn(spalte);
      } else {
        // Uses the default locale's number format, the same one AlternativeTableModel uses to
        // parse and format the values.
        JFormattedTextField formattedtextfield = new JFormattedTextField(NumberFormat.getInstance());

        // erstellen der neuen Spalte mit CellRenderer und dem Editor an sich:
        TableColumn spalte = new TableColumn(attributNr + 1, 100,
                new DefaultTableCellRenderer(), new DefaultCellEditor(
                formattedtextfield));

        // Eintrag der Spalte in das Spaltendesign:
        spalte.setHeaderValue(attribut_name);
        addColumn(spalte);
      }
    }
  }
}
