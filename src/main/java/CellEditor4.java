/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 4; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor4 extends CellEditor0 {
}
