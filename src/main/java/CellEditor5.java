/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 5; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor5 extends CellEditor0 {
}
