/*
 * Builds a window where the user picks a view (an attribute, environmental state or alternative
 * from Entscheidungsmodell) in a combo box, with a table below and an Entscheidungs_Feld holding
 * one text field per alternative. The combo box, table and scroll pane are static, so every
 * instance of this frame shares them, and the static getters and setters reach those same objects.
 * Choosing an entry hands the combo box to Entscheidungs_Frame and then installs a fresh table
 * model and column model on the shared table.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class Entscheidungs_Frame_1 extends JFrame
      implements ItemListener
{
  static final long serialVersionUID = 10000000009L;
  public static final String ATTRIBUT_STRING     = "Attribut"; 
  public static final String UMWELTZUSTAND_STRING   = "Umweltzustand"; 
  public static final String ALTERNATIVE_STRING = "Alternative"; 
  public static final String DELIMITER_STRING = ": "; 

  /**
   * Shared by all frames: each constructor clears and refills it and registers its frame as one
   * more item listener, so a second frame replaces the first frame's entries.
   */
  private static JComboBox auswahl_feld = new JComboBox();
  private static JTable tabelle = new JTable(new EntscheidungsTableModel());
  private static JScrollPane tabelle_scrollpane = new JScrollPane(tabelle);
  
  public Entscheidungs_Frame_1()
  {
    super("Entscheidung 1");      // Startet JFrame
    setResizable(true);
    addWindowListener(new DefaultWindowListener2());

    Box haupt_box = Box.createVerticalBox();
    this.add(haupt_box);

		Box horizontal_box = Box.createHorizontalBox();
		haupt_box.add(horizontal_box);
	    
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;

    JLabel auswahl_label = new JLabel("Sicht: ");
    auswahl_label.setToolTipText("Wählen Sie eine Sicht!");
    horizontal_box.add(auswahl_label);
  	// The listener is registered before the items are added; with the default model, adding the
  	// first item to the emptied box selects it and fires an item event, so itemStateChanged
  	// already runs during construction.
  	auswahl_feld.addItemListener(this);
  	auswahl_feld.removeAllItems();
    // The blank first entry comes before the named ones; each later entry is the category word, ":
    // " and the name, e.g. "Attribut: X". Null map values are skipped in all three loops.
    auswahl_feld.addItem("");
  	Iterator<Attribut> iter_attribute = Entscheidungsmodell.attribute.values().iterator();
  	while (iter_attribute.hasNext())
  	  { Attribut attribut = iter_attribute.next();
  	  	if (attribut != null)
  	  	  {
  	  	    auswahl_feld.addItem(ATTRIBUT_STRING + DELIMITER_STRING + attribut.attribut_name);
  	  	  }
  	  }
    Iterator<Umweltzustand> iter_zustaende = Entscheidungsmodell.umweltzustaende.values().iterator();
    while (iter_zustaende.hasNext())
      { Umweltzustand zustand = iter_zustaende.next();
        if (zustand != null)
          {
            auswahl_feld.addItem(UMWELTZUSTAND_STRING + DELIMITER_STRING + zustand.zustands_name);
          }
      }
    Iterator<Alternative> iter_alternativen = Entscheidungsmodell.alternativen.values().iterator();
    while (iter_alternativen.hasNext())
      { Alternative alternative = iter_alternativen.next();
        if (alternative != null)
          {
            auswahl_feld.addItem(ALTERNATIVE_STRING + DELIMITER_STRING + alternative.alternativen_name);
          }
      }
	
	constraints.gridx = 1;
	constraints.gridy = 0;
	constraints.fill = GridBagConstraints.HORIZONTAL;
	horizontal_box.add(auswahl_feld);
	horizontal_box.add(Box.createHorizontalGlue());
	// Sorting stays off and auto-resize is off, so columns keep their own widths and the scroll
	// pane scrolls sideways when they exceed its width.
	tabelle.setAutoCreateRowSorter(false);
	tabelle.setRowHeight(32);
	
	tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	tabelle.setColumnModel(new EntscheidungsColumnModel());
	// Passes the shared table to EntscheidungsTableModel through its static setter.
	EntscheidungsTableModel.setTabelle(tabelle);
    
	constraints.gridx = 0;
	constraints.gridy = GridBagConstraints.RELATIVE;
	constraints.gridwidth = 10;
	constraints.gridheight = 9;
	// The preferred size is set equal to the minimum, so pack sizes the table area to 1000 by 500
	// pixels.
	tabelle_scrollpane.setMinimumSize(new Dimension(1000, 500));
	tabelle_scrollpane.setPreferredSize(tabelle_scrollpane.getMinimumSize());
	haupt_box.add(tabelle_scrollpane);

    Entscheidungs_Feld entscheidungs_Feld = new Entscheidungs_Feld();
	haupt_box.add(entscheidungs_Feld);
	// pack runs before the text fields below are added, so the computed window size does not
	// include them.
	this.pack();
	
	Alternative alternative;
	Iterator<Alternative> iter_feld_alternativen = Entscheidungsmodell.alternativen.values().iterator();
    while (iter_feld_alternativen.hasNext())
      { alternative = iter_feld_alternativen.next();
        if (alternative != null)
          {
       	    entscheidungs_Feld.add(new JTextField(alternative.alternativen_name));
          }
      }
  }

  public static JComboBox getAuswahl_feld()
  {
    return auswahl_feld;
  }
    
  public static void setAuswahl_feld(JComboBox paramAuswahl_feld)
  {
    Entscheidungs_Frame_1.auswahl_feld = paramAuswahl_feld;
  }

  public static JTable getTabelle()
  {
    return tabelle;
  }

  public static void setTabelle(JTable paramTabelle)
  {
    tabelle = paramTabelle;
  }

  public void itemStateChanged(ItemEvent paramItemEvent)
  {
    // Only events from the shared combo box count, and a null selection, as after removeAllItems,
    // is ignored.
    if (paramItemEvent.getSource() == auswahl_feld)
   	  { if (auswahl_feld.getSelectedItem() != null)
   	        { Entscheidungs_Frame.setAktuellesAuswahl_feld(auswahl_feld);
   	          // Both models are replaced rather than updated, so settings made on the old column
   	          // model are dropped.
   	          tabelle.setModel(new EntscheidungsTableModel());
              tabelle.setColumnModel(new EntscheidungsColumnModel());
   	        }
   	  }
  }
}
