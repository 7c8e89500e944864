/**
 * Celleditor und TableCellRenderer für die Tabellenspalte 7; verhält sich wie
 * CellEditor0.
 * 
 * @see CellEditor0
 */
public class CellEditor7 extends CellEditor0 {
}
