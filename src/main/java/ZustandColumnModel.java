/*
 * Supplies the fixed column layout for the state table: a 150-pixel name column over model index 0
 * and a 250-pixel description column over index 1, each using a CellEditor0 or CellEditor1
 * instance as both renderer and editor.
 */
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * ZustandColumnModel ist von DefaultTableColumnModel abgeleitet. Es fuegt
 * anschliessend noch Spalten hinzu.
 */
public class ZustandColumnModel extends DefaultTableColumnModel
{
  static final long serialVersionUID = 10000000004L;
  
  TableColumn spalte0 = new TableColumn(0, 150, new CellEditor0(),
      new CellEditor0());
  TableColumn spalte1 = new TableColumn(1, 250, new CellEditor1(),
      new CellEditor1());

  public ZustandColumnModel()
  {
    super();
    // The order of the add calls sets the display order, so the name column comes first.
    this.addColumn(spalte0);
    spalte0.setHeaderValue("Umweltzustandsname");
    this.addColumn(spalte1);
    spalte1.setHeaderValue("Beschreibung");
  }
}
// EOF
