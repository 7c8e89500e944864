/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 1; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor1 extends CellEditor0 {
}
