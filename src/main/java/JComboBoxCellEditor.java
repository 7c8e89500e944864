/*
 * Serves a table column as both renderer and editor: cells are painted by one shared text field
 * showing the value's text, and the editor returns one shared combo box preset to that text. Both
 * get the HELLBLAU colour from CellEditor0 as background when the cell is selected and white
 * otherwise. Items for the combo box are managed through addItem and removeAllItems. Because
 * isCellEditable returns false, JTable does not start editing through this object, and listener
 * registration, cancel and stop do nothing.
 */
import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class JComboBoxCellEditor implements TableCellEditor,
                                            TableCellRenderer
{
  /**
   * One component of each kind is reused for every cell; each call overwrites its text and
   * background before returning it.
   */
  JTextField   cellRenderer = new JTextField();
  JComboBox    cellEditor   = new JComboBox(); 

  public void addItem(Object paramItem)
  {
    cellEditor.addItem(paramItem);
  }

  public void removeAllItems()
  {
    cellEditor.removeAllItems();
  }
  
  public Component getTableCellEditorComponent(JTable paramTable,
                                               Object paramWert,
                                               boolean paramIstSelektiert,
                                               int paramZeile,
                                               int paramSpalte
                                              )
  {
    // The value must not be null, since toString is called on it; the item equal to that string is
    // selected, and a string matching no item leaves the previous selection in place.
    cellEditor.setSelectedItem(paramWert.toString());
    System.out.println(paramWert.toString());
    if (paramIstSelektiert)
      { cellEditor.setBackground(CellEditor0.HELLBLAU);
      }
    else
      { cellEditor.setBackground(Color.white);
      }
    return cellEditor;
  }

  public void addCellEditorListener(CellEditorListener arg0)
  {
  }

  public void cancelCellEditing()
  {

  }

  public Object getCellEditorValue()
  {
    return null;
  }

  public boolean isCellEditable(EventObject arg0)
  {
    return false;
  }

  public void removeCellEditorListener(CellEditorListener arg0)
  {

  }

  public boolean shouldSelectCell(EventObject arg0)
  {
    return false;
  }

  public boolean stopCellEditing()
  {
    return false;
  }

  public Component getTableCellRendererComponent(JTable paramTable,
                                                 Object paramWert,
                                                 boolean paramIstSelektiert,
                                                 boolean paramHatFokus,
                                                 int paramZeile,
                                                 int paramSpalte
                                                )
  {
    // A null cell value throws a NullPointerException here as well.
    cellRenderer.setText(paramWert.toString());
    if (paramIstSelektiert)
      { cellRenderer.setBackground(CellEditor0.HELLBLAU);
      }
    else
      { cellRenderer.setBackground(Color.white);
      }
    return cellRenderer;
  }
}
