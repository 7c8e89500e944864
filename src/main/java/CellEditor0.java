import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Diese Klasse stellt einen Celleditor (implementiert die Schnittstelle TableCellEditor)
 * und einen TableCellRenderer zum Darstellen von Tabellenzellen
 * zur Verfügung. Verwaltet in der Eigenschaft cellEditor das Standardelement
 * eines Zelleneditors (hierbei ein JTextField).
 * Selektierte Zellen erhalten die Selektionsfarbe, andere den Hintergrund weiß.
 * 
 * @see TableCellEditor
 * @see TableCellRenderer
 */
public class CellEditor0 implements TableCellEditor, TableCellRenderer {

	/**
	 * Deklaration und Initialisierung der Instanzvariable cellEditor.
	 * Die Eigenschaft stellt den Zelleneditor (JTextField) bereit; jeder
	 * Renderer und jeder Editor hat sein eigenes Feld.
	 */
	JTextField cellEditor = new JTextField();

	/**
	 * Deklaration und Initialisierung der Konstanten HELLBLAU mit der
	 * Farbe die für Zellen verwendet wird die selektiert sind.
	 */
	final static Color HELLBLAU = new JTable().getSelectionBackground();

	/**
	 * Diese Methode liefert den Zelleneditor. Ist ein Wert übergeben, wird
	 * er als Text gesetzt und der Hintergrund je nach Selektion gefärbt.
	 * 
	 * @param table
	 * Objekt vom Typ JTable das die Tabelle darstellt.
	 * @param value
	 * Objekt vom Typ Object welches den Wert der Tabellenzelle beinhaltet.
	 * @param isSelected
	 * Wahrheitswert wenn die Tabellenzelle selektiert ist.
	 * @param row
	 * Zeilennummer der Tabellenzelle.
	 * @param column
	 * Spaltennummer der Tabellenzelle.
	 * @return
	 * Objekt vom Typ Component das den Zelleneditor darstellt.
	 * @see TableCellEditor
	 * @see JTextField#setText(String)
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// Tabellenfeld wird auf den übergebenen Wert gesetzt
		if (value != null) {
			// Each call reconfigures this instance's field. With a null value, text and background
			// stay as the previous cell left them.
			cellEditor.setText(value.toString());
			if (isSelected) {
				// selektierte Zelle erhält die Hintergrundfarbe Hellblau
				cellEditor.setBackground(HELLBLAU);
			} else {
				cellEditor
						.setBackground(java.awt.Color.white);
			}
		}
		return cellEditor;
	}

	/**
	 * Registriert keinen Listener.
	 * 
	 * @param l 
	 * Ein CellEditorListener der an diesem Objekt interessiert ist 
	 * ({@link TableCellEditor}).
	 * 
	 * @see TableCellEditor#addCellEditorListener(CellEditorListener)
	 */
	@Override
	public void addCellEditorListener(CellEditorListener l) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#cancelCellEditing()
	 */
	@Override
	public void cancelCellEditing() {
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	@Override
	public Object getCellEditorValue() {
		// No edited text is handed back; the value is always null.
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#isCellEditable(java.util.EventObject)
	 */
	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Any event, including a single click, starts editing.
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#removeCellEditorListener(javax.swing.event.CellEditorListener)
	 */
	@Override
	public void removeCellEditorListener(CellEditorListener l) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#shouldSelectCell(java.util.EventObject)
	 */
	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		// Returning false tells the table not to change the selection for the cell being edited.
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.swing.CellEditor#stopCellEditing()
	 */
	@Override
	public boolean stopCellEditing() {
		// Always false, so editing is reported as not stoppable. Since the listener methods are
		// empty, the table is never told that editing ended.
		return false;
	}

	/**
	 * Diese Methode liefert die Komponente zum Darstellen einer
	 * Tabellenzelle. Ist ein Wert übergeben, wird er als Text gesetzt und der
	 * Hintergrund je nach Selektion gefärbt.
	 * 
	 * @param table
	 * Objekt vom Typ JTable das die Tabelle darstellt.
	 * @param value
	 * Objekt vom Typ Object welches den Wert der Tabellenzelle beinhaltet.
	 * @param isSelected
	 * Wahrheitswert wenn die Tabellenzelle selektiert ist.
	 * @param hasFocus
	 * Wahrheitswert ob das Objekt fokussiert ist.
	 * @param row
	 * Zeilennummer der Tabellenzelle.
	 * @param column
	 * Spaltennummer der Tabellenzelle.
	 * @return
	 * Objekt vom Typ Component das den Zelleneditor darstellt.
	 * @see TableCellRenderer
	 * @see JTextField#setText(String)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Tabellenfeld wird auf den übergebenen Wert gesetzt
		if (value != null) {
			// The renderer instance has its own field, apart from the editor's; hasFocus, row and
			// column are ignored.
			cellEditor.setText(value.toString());

			if (isSelected) {
				// selektierte Zelle erhält die Hintergrundfarbe Hellblau
				cellEditor.setBackground(HELLBLAU);
			} else {
				cellEditor
						.setBackground(java.awt.Color.white);
			}
		}
		return cellEditor;
	}

}
