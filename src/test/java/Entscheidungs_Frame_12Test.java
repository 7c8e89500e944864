/*
 * Checks that the first decision window's table shows the rows for the attribute chosen in its
 * selection box. It also checks that the second window holds one component per alternative of the
 * example model.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Die Fenster Entscheidungs_Frame_1 und Entscheidungs_Frame_2. */
public class Entscheidungs_Frame_12Test extends Programmtest {

  @Test
  public void frame1ZeigtDieGewaehlteSicht() {
    beispielmodell();
    new Entscheidungs_Frame_1().setVisible(true);
    Entscheidungs_Frame_1.getAuswahl_feld().setSelectedItem("Attribut: Preis");
    // Row 1 is alternative B, and its column 2 holds 25.0, which is 10 * (1 + 1) + 5 * 1, its
    // price in the second state.
    assertEquals("B", Entscheidungs_Frame_1.getTabelle().getValueAt(1, 0));
    assertEquals(25.0, Entscheidungs_Frame_1.getTabelle().getValueAt(1, 2));
  }

  @Test
  public void frame2HatEinFeldJeAlternative() {
    beispielmodell();
    assertEquals(3, new Entscheidungs_Frame_2().entscheidungs_Feld.getComponentCount());
  }
}
