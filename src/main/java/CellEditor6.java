/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 6; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor6 extends CellEditor0 {
}
