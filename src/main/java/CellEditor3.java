/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 3; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor3 extends CellEditor0 {
}
