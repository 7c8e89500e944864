/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 2; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor2 extends CellEditor0 {
}
