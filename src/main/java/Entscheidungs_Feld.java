/*
 * A white drop area with a fixed layout and a minimum size of 150 by 150 draws a red horizontal
 * line at 30% of its height. It also serves as a mouse listener that lets a pressed component be
 * dragged. mousePressed stores the press point, and each mouseDragged shifts the pressed component
 * by how far the cursor has moved from that point. All positions are static, so every instance
 * shares one drag state and one line height.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class Entscheidungs_Feld extends Container implements MouseListener, MouseMotionListener {

	static final long serialVersionUID = 10000000014L;
	
	/**
	 * Static, because a press may reach one listener instance and the drags another; both must see
	 * the same anchor point.
	 */
	private static Point alte_position = null;
	private static Point neue_position = null;
	private static Point neue_feld_position = null;
	private static Point verschiebe_vektor = null;
	
	/**
	 * Set only in paint, so readers get the line height from the most recent paint (0 before any
	 * paint).
	 */
	private static int linien_hoehe = 0;
	public static int getLinien_hoehe() {
		return linien_hoehe;
	}

	public static void setLinien_hoehe(int linien_hoehe) {
		Entscheidungs_Feld.linien_hoehe = linien_hoehe;
	}

	public static Point getNeue_feld_position() {
		return neue_feld_position;
	}

	public static void setNeue_feld_position(Point neue_feld_position) {
		Entscheidungs_Feld.neue_feld_position = neue_feld_position;
	}

	public Entscheidungs_Feld() {
		super();
		this.setLayout(new Entscheidungs_Layout());
		this.setBackground(Color.white);
		this.setMinimumSize(new Dimension(150, 150));
		this.setPreferredSize(this.getMinimumSize());
	}
	

	@Override
	public void paint(Graphics paramGraphics) {
		if(paramGraphics != null) {
			paramGraphics.setColor(Color.red);
			// Example: a height of 200 gives a line at y = 60.
			setLinien_hoehe((int) (0.3 * getHeight()));
			paramGraphics.drawLine(0, getLinien_hoehe(), getWidth(), getLinien_hoehe());
			}
	}

	@Override
	public void mouseClicked(MouseEvent paramMouseEvent) {
		
	}

	@Override
	public void mouseEntered(MouseEvent paramMouseEvent) {
		
	}

	@Override
	public void mouseExited(MouseEvent paramMouseEvent) {
		
	}

	@Override
	public void mousePressed(MouseEvent paramMouseEvent) {
		if(paramMouseEvent.getComponent() != null) {
			// Points are relative to the pressed component. This must run before any drag, because
			// mouseDragged reads this value.
			setAlte_position(paramMouseEvent.getPoint());
		}
	}

	@Override
	public void mouseReleased(MouseEvent paramMouseEvent) {
		
	}

	@Override
	public void mouseDragged(MouseEvent paramMouseEvent) {
		if(paramMouseEvent.getComponent() != null) {
			setNeue_position(paramMouseEvent.getPoint());
			
			setVerschiebe_vektor(new Point());
			// Example: pressed at (10,5) and dragged to (14,8) gives an offset of (4,3), which
			// moves a component at (50,60) to (54,63).
			getVerschiebe_vektor().x = getNeue_position().x - getAlte_position().x;
			getVerschiebe_vektor().y = getNeue_position().y - getAlte_position().y; 
			
			setNeue_feld_position(new Point());
			getNeue_feld_position().x = paramMouseEvent.getComponent().getLocation().x + getVerschiebe_vektor().x;
			getNeue_feld_position().y = paramMouseEvent.getComponent().getLocation().y + getVerschiebe_vektor().y;
			
			// Once the component has moved, the cursor sits at the press point again relative to
			// it, so the stored anchor stays valid for the next drag.
			paramMouseEvent.getComponent().setLocation(getNeue_feld_position());
		}
	}

	@Override
	public void mouseMoved(MouseEvent paramMouseEvent) {
		
	}

	public static Point getAlte_position() {
		return alte_position;
	}

	public static void setAlte_position(Point alte_position) {
		Entscheidungs_Feld.alte_position = alte_position;
	}

	public static Point getNeue_position() {
		return neue_position;
	}

	public static void setNeue_position(Point neue_position) {
		Entscheidungs_Feld.neue_position = neue_position;
	}

	public static Point getVerschiebe_vektor() {
		return verschiebe_vektor;
	}

	public static void setVerschiebe_vektor(Point verschiebe_vektor) {
		Entscheidungs_Feld.verschiebe_vektor = verschiebe_vektor;
	}

}
