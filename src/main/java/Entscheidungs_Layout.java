/*
 * Places the Label children of a container in two groups of wrapping rows: labels whose
 * alternative is in Entscheidungs_Frame.alternativen_unterm_strich start below getLinien_hoehe()
 * of Entscheidungs_Feld, those in alternativen_noch_drin start near the top. Each group keeps its
 * running x and y in static fields, so this state is shared by all instances. layoutContainer
 * resets those fields and then places every child in index order by calling addLayoutComponent.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.LayoutManager;

public class Entscheidungs_Layout implements LayoutManager
{
  public final static int luecke_horizontal = 5;     // Platz zwischen Alternativen in horizontaler Richtung
  public final static int luecke_vertikal = 5;       // Platz zwischen Alternativen in vertikaler Richtung
  
  /**
   * Replaced at the start of every pass by reinitialisiere_statische_variablen; each alte y holds
   * the top of the current row and each neue y the y at which labels in that row are placed.
   */
  public static int neue_x_position_unterm_strich = 0;
  public static int alte_y_position_unterm_strich = Entscheidungs_Feld.getLinien_hoehe();
  public static int neue_y_position_unterm_strich = Entscheidungs_Feld.getLinien_hoehe();
  public static int neue_x_position_noch_drin = 0;
  public static int alte_y_position_noch_drin = Entscheidungs_Feld.getLinien_hoehe();
  public static int neue_y_position_noch_drin = Entscheidungs_Feld.getLinien_hoehe();
  
  Alternative alternative = null;

  public void addLayoutComponent(String paramName,
                                 Component paramComponent)
  {
    Label alternativen_feld = null;
    if (paramComponent instanceof Label)
      { alternativen_feld = (Label)paramComponent;
        // The alternative is found by the label text, so the text must equal its key in
        // Entscheidungsmodell.alternativen; components that are not Labels are left untouched.
        alternative = Entscheidungsmodell.alternativen.get(alternativen_feld.getText());
      }
      
  	if (alternativen_feld != null)
  	  { alternativen_feld.setSize( alternativen_feld.getFontMetrics(
  	  	                           alternativen_feld.getFont()
  	  	                                               ).stringWidth(alternativen_feld.getText()) + 3,
  	  	                           alternativen_feld.getFontMetrics(alternativen_feld.getFont()).getHeight()
  	  	                         );
  	    // A label whose alternative is in neither set gets its size and name but keeps its old
  	    // location.
  	    if (Entscheidungs_Frame.alternativen_unterm_strich.contains(alternative))
  	  	  { if (neue_x_position_unterm_strich + alternativen_feld.getWidth() + luecke_horizontal > alternativen_feld.getParent().getWidth()) 
  	  	      { neue_x_position_unterm_strich = luecke_horizontal;
  	  	        alte_y_position_unterm_strich  = alte_y_position_unterm_strich + alternativen_feld.getHeight();
  	  	        neue_y_position_unterm_strich  = alte_y_position_unterm_strich + luecke_vertikal;  	  	      	
  	  	      }
  	  	    alternativen_feld.setLocation(neue_x_position_unterm_strich, neue_y_position_unterm_strich);
  	  	    neue_x_position_unterm_strich += alternativen_feld.getWidth() + luecke_horizontal;
  	  	  }
  	    else if (Entscheidungs_Frame.alternativen_noch_drin.contains(alternative))
  	  	  { if (neue_x_position_noch_drin + alternativen_feld.getWidth() + luecke_horizontal > alternativen_feld.getParent().getWidth()) 
  	  	  	  { neue_x_position_noch_drin = luecke_horizontal;  	  	      	
	  	        alte_y_position_noch_drin  = alte_y_position_noch_drin + alternativen_feld.getHeight();
	  	        neue_y_position_noch_drin  = alte_y_position_noch_drin + luecke_vertikal;  	  	      	
			  }
  		    alternativen_feld.setLocation(neue_x_position_noch_drin, neue_y_position_noch_drin);
		    neue_x_position_noch_drin += alternativen_feld.getWidth() + luecke_horizontal;
  	      }
  	    alternativen_feld.setName(paramName);
  	  }
  }

  public void layoutContainer(Container paramContainer)
  {
    reinitialisiere_statische_variablen();
    // Children are placed in index order, so their order in the container decides their order
    // within each row.
    for (int feld_nr = 0; feld_nr < paramContainer.getComponentCount(); feld_nr++)
      { Component feld = paramContainer.getComponent(feld_nr);
  	    addLayoutComponent("", feld);
  	  }
  }

  public Dimension minimumLayoutSize(Container arg0)
  {
    return null;
  }

  public Dimension  preferredLayoutSize	(Container arg0)
  {
    return null;
  }

  public void removeLayoutComponent(Component arg0)
  {
  }

  public void reinitialisiere_statische_variablen()
  {
    // unterm_strich rows start a gap below getLinien_hoehe(), noch_drin rows a gap below the
    // container top, and both a gap in from the left edge.
    neue_x_position_unterm_strich = luecke_horizontal;
    alte_y_position_unterm_strich = Entscheidungs_Feld.getLinien_hoehe() + luecke_vertikal;
    neue_y_position_unterm_strich = Entscheidungs_Feld.getLinien_hoehe() + luecke_vertikal;
    neue_x_position_noch_drin = luecke_horizontal;
    alte_y_position_noch_drin = luecke_vertikal;
    neue_y_position_noch_drin = luecke_vertikal;  	
  }
}
