/*
 * Opens an AWT frame holding a container, tries once to draw a red horizontal line across the
 * container's middle, then fills the container with one text field per non-null alternative from
 * Entscheidungsmodell and prints the resulting component count to standard output.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.util.Iterator;

import javax.swing.JTextField;

public class Entscheidungs_Frame_2 extends Frame
{
  static final long serialVersionUID = 10000000011L;
  Container entscheidungs_Feld = new Container();
  
  public Entscheidungs_Frame_2()
  {
    super("Entscheidung 2");      // Startet Frame
    // pack runs before the container is added, so it sizes the still empty frame.
    this.pack();
    this.setResizable(true);
    this.addWindowListener(new DefaultWindowListener2());
    
    this.add(entscheidungs_Feld);
    entscheidungs_Feld.setVisible(true);
    entscheidungs_Feld.setMinimumSize(new Dimension(200, 200));
    entscheidungs_Feld.setPreferredSize(new Dimension(250, 250));
    entscheidungs_Feld.setBackground(Color.blue);
    entscheidungs_Feld.update(entscheidungs_Feld.getGraphics());
    // The frame is not shown yet, so getGraphics can return null and the check then skips drawing;
    // whatever is drawn here is not repeated on later repaints.
    Graphics graphik_kontext = entscheidungs_Feld.getGraphics();   
    if (graphik_kontext != null)
      { graphik_kontext.setColor(Color.red);
        // The y coordinate is half the height truncated, e.g. a height of 250 gives 125.
        graphik_kontext.drawLine(0, (int)(0.5 * entscheidungs_Feld.getHeight()), entscheidungs_Feld.getWidth(), (int)(0.5 * entscheidungs_Feld.getHeight()));
      }

    Alternative alternative;
    Iterator<Alternative> iter_alternativen = Entscheidungsmodell.alternativen.values().iterator();
    while (iter_alternativen.hasNext())
      { alternative = iter_alternativen.next();
        if (alternative != null)
          {
       	    entscheidungs_Feld.add(new JTextField(alternative.alternativen_name));
          }
      }
    System.out.println("entscheidungs_Feld.getComponentCount() = " + entscheidungs_Feld.getComponentCount());

  }
}
