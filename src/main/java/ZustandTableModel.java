import javax.swing.table.AbstractTableModel;

/**
 * Tabellenmodell fuer die Umweltzustaende. Die Daten werden direkt aus
 * Entscheidungsmodell.umweltzustaende gelesen: Spalte 0 ist der Name, Spalte 1
 * die Beschreibung.
 */
public class ZustandTableModel extends AbstractTableModel {
  static final long serialVersionUID = 10000000005L;

  @Override
  public int getColumnCount() {
    // Must match the two columns of ZustandColumnModel.
    return 2;
  }

  @Override
  public int getRowCount() {
    return Entscheidungsmodell.umweltzustaende.size();
  }

  @Override
  public Object getValueAt(int zeilenNr, int spaltenNr) {
    // Row order is the iteration order of the map values, the same order used when writing the
    // file.
    if (Entscheidungsmodell.umweltzustaende.size() > 0) {
      Umweltzustand zeile = (Umweltzustand) Entscheidungsmodell.umweltzustaende
          .values().toArray()[zeilenNr];
      if (spaltenNr == 0) {
        return zeile.getZustands_name();
      }
      if (spaltenNr == 1) {
        return zeile.getBeschreibung();
      }
    }
    // Returned for any column other than 0 and 1, and when the map is empty.
    return null;
  }

}
// EOF
