import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Klasse, um das aktuelle ColumnModell fuer die Attributtabelle zu dimensionieren.
 */
public class AttributColumnModel extends DefaultTableColumnModel {
    static final long serialVersionUID = 10000000004L;

    /**
     * Spalten der Tabelle in separaten Objekten, um die Eigenschaften der Spalten noch ein wenig anpassen zu koennen.
     */
    TableColumn spalte0 = new TableColumn(0, 150, new CellEditor0(), new CellEditor0());

    /**
     * A separate instance of the same class is passed as renderer and as editor. The free-text
     * columns 1 and 6 get 250 pixels, the others 150.
     */
    TableColumn spalte1 = new TableColumn(1, 250, new CellEditor1(), new CellEditor1());

    TableColumn spalte2 = new TableColumn(2, 150, new CellEditor2(), new CellEditor2());

    TableColumn spalte3 = new TableColumn(3, 150, new CellEditor3(), new CellEditor3());

    TableColumn spalte4 = new TableColumn(4, 150, new CellEditor4(), new CellEditor4());

    TableColumn spalte5 = new TableColumn(5, 150, new CellEditor5(), new CellEditor5());

    TableColumn spalte6 = new TableColumn(6, 250, new CellEditor6(), new CellEditor6());

    TableColumn spalte7 = new TableColumn(7, 150, new CellEditor7(), new CellEditor7());

    /**
     * Konstruktor
     */
    public AttributColumnModel() {
        // Uebernahme von Beschreibung und Namen der Spalten:
        addColumn(spalte0);
        // Model indices 0 to 7 follow the field order of AttributeTableModel.getValueAt: name,
        // description, scaling, lower and upper bound, unit, values, reversed flag.
        spalte0.setHeaderValue("Attributname");

        addColumn(spalte1);
        spalte1.setHeaderValue("Beschreibung");

        addColumn(spalte2);
        spalte2.setHeaderValue("Skalierung");

        addColumn(spalte3);
        spalte3.setHeaderValue("niedrigster Wert");

        addColumn(spalte4);
        spalte4.setHeaderValue("Hoechstwert");

        addColumn(spalte5);
        spalte5.setHeaderValue("Einheit");

        addColumn(spalte6);
        spalte6.setHeaderValue("Werte");

        addColumn(spalte7);
        spalte7.setHeaderValue("umgekehrte Skalierung");
    }
}
