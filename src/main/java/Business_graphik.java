import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Polygon;
import java.text.NumberFormat;
import java.util.LinkedHashMap;

import javax.swing.JComboBox;

/**
 * Diese Klasse stellt ein (nicht editierbares) Koordinatensystem zur Anzeige
 * der Graphischen Darstellung des Business des aktuell ausgewählten Attributs
 * zur Verfügung.
 */
public class Business_graphik extends Container {

	/**
	 * Versionsnummer für die Serialisierung.
	 */
	static final long serialVersionUID = 10000000015L;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten rechteck_breite.
	 * Der Wert in dieser Eigenschaft stellt die Breite der einzelnen
	 * eingefärbten Rechtecke dar. Angaben in Pixel.
	 */
	public static final int rechteck_breite = 20;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten
	 * horizontale_luecke. Der Wert in dieser Eigenschaft stellt die Lücke
	 * zwischen den Rechteckgruppen der einzelnen Alternativen dar. Angaben in
	 * Pixel.
	 */
	public static final int horizontale_luecke = 20;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten
	 * abstand_horizontale_linien. Der Wert in dieser Eigenschaft stellt den
	 * Abstand (auf der Y-Achse) zwischen der oberen und der unteren
	 * horizontalen Linie dar. Angaben in Pixel.
	 */
	public static final int abstand_horizontale_linien = 150;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten
	 * abstand_string_linie. Der Wert in dieser Eigenschaft stellt den Abstand
	 * (auf der Y-Achse) zwischen dem String-Wert und der Linie dieser Skala dar.
	 * Angaben in Pixel.
	 */
	public static final int abstand_string_linie = 2;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten linker_rand. Der
	 * Wert in dieser Eigenschaft ist die x-Koordinate der vertikalen Linie
	 * (d.h. der Y-Achse). Angaben in Pixel.
	 */
	public static final int linker_rand = 40;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten oberer_rand. Der
	 * Wert in dieser Eigenschaft ist die y-Koordinate der oberen horizontalen
	 * Linie (also die Obergrenze des Koordinatensystems). Angaben in Pixel.
	 */
	public static final int oberer_rand = 40;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten pfeil_breite.
	 * Der Wert in dieser Eigenschaft stellt den Abstand (auf der X-Achse)
	 * zwischen dem Start- und dem Endpunkt des Pfeils an der Y-Achse dar.
	 * Angaben in Pixel.
	 */
	public static final int pfeil_breite = 10;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten pfeil_hoehe. Der
	 * Wert in dieser Eigenschaft stellt den Abstand (auf der Y-Achse) zwischen
	 * dem Start- und dem Spitzenpunkt des Pfeils an der Y-Achse dar. Angaben in
	 * Pixel.
	 */
	public static final int pfeil_hoehe = 20;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten linienfarbe. Der
	 * Wert in dieser Eigenschaft stellt die Farbe der Linien dar.
	 */
	public static final Color linienfarbe = Color.black;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten schriftfarbe. Der
	 * Wert in dieser Eigenschaft stellt die Farbe der Strings dar.
	 */
	public static final Color schriftfarbe = Color.red;

	/**
	 * Deklaration und Initialisierung der öffentlichen Konstanten rechteckfarbe.
	 * Der Wert in dieser Eigenschaft stellt die Farbe der Rechtecke dar.
	 */
	public static final Color rechteckfarbe = Color.blue;

	/**
	 * Die überschriebene paint-Methode übernimmt die Zeichnung des
	 * Koordinatensystems, wenn die Skalierung des im Feld
	 * <code>aktuellesAuswahl_feld</code> ausgewählten Attributs "KARDINAL" ist.
	 * Dabei wird das Zeichenfeld mit der Methode g.clearRect zuerst
	 * gelöscht und danach die Methode
	 * <code>business_graphik_zeichnen(Graphics, Attribut)</code> aufgerufen.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Methode Zeichnungen ausführt.
	 * 
	 * @see Container#paint(Graphics)
	 * @see Graphics#clearRect(int, int, int, int)
	 * @see JComboBox
	 */
	@Override
	public void paint(Graphics g) {
		// Holt sich mit der getAktuellesAuswahl_feld() Methode der
		// Klasse Entscheidungs_Frame das aktuelle Auswahlfeld
		JComboBox auswahl_feld = Entscheidungs_Frame.getAktuellesAuswahl_feld();
		// Nur der Name des Attributs wird aus dem Auswahlfeld herausgeholt,
		// damit das Attribut per get aus attribute geholt werden kann.
		String attribut_name = auswahl_feld.getSelectedItem().toString().replace(Entscheidungs_Frame.ATTRIBUT_STRING + Entscheidungs_Frame.DELIMITER_STRING, "");
		// The lookup key is the combo entry text with "Attribut: " removed. replace drops every
		// occurrence, not only the prefix. An unknown name gives null, and then nothing is drawn.
		Attribut attribut = Entscheidungsmodell.attribute.get(attribut_name);

		// Mit clearRect wird das Zeichenfeld gelöscht.
		// getWidth und getHeight beziehen sich auf die Basisklasse Container.
		// Die Graphik wird nur gezeichnet, wenn die Skalierung "KARDINAL" ist.
		// The component is wiped for every selection, so bars of a previously drawn attribute
		// remain neither under a new graphic nor beside a non-cardinal choice.
		if (g != null) {
			g.clearRect(0, 0, this.getWidth(), this.getHeight());
		}
		if (g != null && attribut != null
				&& attribut.skalierung.equalsIgnoreCase("KARDINAL")) {
			// Graphik für Kardinale Skalierung zeichnen
			business_graphik_zeichnen(g, attribut);
		}
	}

	/**
	 * Diese Methode ruft der Reihenfolge nach alle Methoden auf, die für die
	 * Business graphik wichtig sind.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die einzelnen Methoden
	 * Zeichnungen ausführen.
	 * @param attribut
	 * Ein Objekt vom Typ Attribut das ausgewählt wurde und für das die
	 * Graphik gezeichnet werden soll.
	 * 
	 * @see Business_graphik#horizontale_linien_zeichnen(Graphics)
	 * @see Business_graphik#vertikale_linie_zeichnen(Graphics)
	 * @see Business_graphik#massstab_linien_zeichnen(Graphics)
	 * @see Business_graphik#pfeilspitze_zeichnen(Graphics, Attribut)
	 * @see Business_graphik#skalen_beschriften(Graphics, Attribut)
	 * @see Business_graphik#alternativen_zeichnen(Graphics, Attribut)
	 */
	public void business_graphik_zeichnen(Graphics g, Attribut attribut) {
		// Methodenaufruf horizontale Linien zeichnen
		horizontale_linien_zeichnen(g);
		// Methodenaufruf vertikale Linien zeichnen
		vertikale_linie_zeichnen(g);
		// Methodenaufruf Pfeilspitze zeichnen
		pfeilspitze_zeichnen(g, attribut);
		// Methodenaufruf Massstab zeichnen
		massstab_linien_zeichnen(g);
		// Methodenaufruf Skalen Beschriften
		skalen_beschriften(g, attribut);
		// Methodenaufruf Alternativen zeichnen
		alternativen_zeichnen(g, attribut);
	}

	/**
	 * Diese Methode zeichnet die obere und die untere Begrenzungslinie des
	 * Koordinatensystems über die ganze Breite.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Linienzeichnung ausgeführt wird.
	 * 
	 * @see Graphics#setColor(Color)
	 * @see Graphics#drawLine(int, int, int, int)
	 */
	public void horizontale_linien_zeichnen(Graphics g) {
		// Zeichnungsfarbe wird auf linienfarbe gesetzt.
		g.setColor(linienfarbe);
		// obere Linie
		g.drawLine(0, oberer_rand, this.getWidth(), oberer_rand);
		// untere Linie, um abstand_horizontale_linien nach unten verschoben
		g.drawLine(0, oberer_rand + abstand_horizontale_linien, this
				.getWidth(), oberer_rand + abstand_horizontale_linien);
	}

	/**
	 * Diese Methode zeichnet die vertikale Linie (Y-Achse des
	 * Koordinatensystems) über die ganze Höhe.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Linienzeichnung ausgeführt wird.
	 * 
	 * @see Graphics#setColor(Color)
	 * @see Graphics#drawLine(int, int, int, int)
	 */
	public void vertikale_linie_zeichnen(Graphics g) {
		// Zeichnungsfarbe wird auf linienfarbe gesetzt.
		g.setColor(linienfarbe);
		// Linie bei x = linker_rand von oben bis unten
		g.drawLine(linker_rand, 0, linker_rand, this.getHeight());
	}

	/**
	 * Diese Methode zeichnet die Pfeilspitze des Koordinatesystems. Bei
	 * umgekehrter Skalierung des Attributs zeigt der Pfeil nach unten,
	 * sonst nach oben.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Methode Zeichnungen ausführt.
	 * @param attribut
	 * Objekt vom Typ Attribut das das ausgewählte Attribut enthält für welches die Darstellung
	 * erfolgen soll ({@link Attribut#umgekehrte_Skalierung}).
	 * 
	 * @see Polygon#addPoint(int, int)
	 * @see Graphics#setColor(Color)
	 * @see Graphics#fillPolygon(Polygon)
	 */
	public void pfeilspitze_zeichnen(Graphics g, Attribut attribut) {
		// Die Pfeilspitze ist ein Dreieck aus 3 Punkten (links, Spitze, rechts).
		Polygon dreieck = new Polygon();
		// Bei normaler Skalierung liegt die Spitze oben am Rand,
		// bei umgekehrter Skalierung unten am Rand.
		if (!attribut.umgekehrte_Skalierung) {
			// Left base corner. With linker_rand 40, pfeil_breite 10 and oberer_rand 40, the base
			// runs from x 35 to 45 at y 20. pfeil_breite / 2 is integer division, so an odd width
			// loses a pixel.
			dreieck.addPoint(linker_rand - pfeil_breite / 2, oberer_rand
					- pfeil_hoehe);
			// The tip is at oberer_rand - 2 * pfeil_hoehe, which is y 0, the top edge. A
			// pfeil_hoehe above 20 would move it to a negative y, outside the component.
			dreieck.addPoint(linker_rand, oberer_rand - pfeil_hoehe * 2);
			dreieck.addPoint(linker_rand + pfeil_breite / 2, oberer_rand
					- pfeil_hoehe);
		} else {
			// With reversed scaling the tip sits on the bottom edge, y = getHeight(), and the base
			// is pfeil_hoehe higher. For example, a component 200 px tall puts the base at y 180.
			dreieck.addPoint(linker_rand - pfeil_breite / 2, getHeight()
					- pfeil_hoehe);
			dreieck.addPoint(linker_rand, getHeight());
			dreieck.addPoint(linker_rand + pfeil_breite / 2, getHeight()
					- pfeil_hoehe);
		}
		// Pfeilspitze wird in der Farbe linienfarbe gemalt.
		g.setColor(linienfarbe);
		// Pfeilspitze wird gezeichet.
		g.fillPolygon(dreieck);
	}

	/**
	 * Diese Methode zeichnet die kurzen horizontalen Striche des Maßstabs an
	 * der Y-Achse.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Linienzeichnung ausgeführt wird.
	 * 
	 * @see Graphics#setColor(Color)
	 * @see Graphics#drawLine(int, int, int, int)
	 */
	public void massstab_linien_zeichnen(Graphics g) {
		g.setColor(linienfarbe);
		// Es werden in einer Schleife die 9 kurzen Striche des Maßstabs gezeichet.
		for (int linien_nr = 1; linien_nr <= 9; linien_nr++) {
			// Tick n is at oberer_rand + n * 15, so y 55, 70, ..., 175 for n = 1..9. It spans x 20
			// to 60 across the axis at 40. skalen_beschriften places its labels with the same
			// expression and int cast, so change both together.
			g.drawLine(20, (int) (oberer_rand + linien_nr * 0.1
					* abstand_horizontale_linien), 60,
					(int) (oberer_rand + linien_nr * 0.1 * abstand_horizontale_linien));
		}
	}

	/**
	 * Diese Methode beschriftet die Skala an der Y-Achse. Höchstwert und
	 * niedrigster Wert werden mit der Einheit des Attributs geschrieben,
	 * dazwischen die 9 Zwischenwerte.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Methode Zeichnungen ausführt.
	 * @param attribut
	 * Objekt vom Typ Attribut das das ausgewählte Attribut enthält für welches die Darstellung
	 * erfolgen soll ({@link Attribut#hoechstwert}).
	 * 
	 * @see Graphics#setColor(Color)
	 * @see Graphics#drawString(String, int, int)
	 * @see NumberFormat#format(double)
	 */
	public void skalen_beschriften(Graphics g, Attribut attribut) {
		// alle Schriften werden in der Farbe schriftfarbe (hier in
		// rot) geschrieben.
		g.setColor(schriftfarbe);
		// Höchstwert mit Einheit über der oberen Linie
		g.drawString(NumberFormat.getInstance().format(
				attribut.hoechstwert)
				+ " " + attribut.einheit, 10,
				oberer_rand - abstand_string_linie);
		// Es werden in einer Schleife die Zwischenwerte beschriftet
		for (int linien_nr = 1; linien_nr <= 9; linien_nr++) {
			// Wert an dieser Linie: niedrigster_wert + (1 - linien_nr * 0.1)
			// * Skalenlänge (Differenz zw. Höchstwert und niedrigstem Wert).
			// Mit 10^7 malnehmen, runden und wieder durch 10^7 teilen,
			// damit die Stellen hinterm Komma gerundet werden.
			double wert = attribut.niedrigster_wert
					+ (1 - linien_nr * 0.1)
					* (attribut.hoechstwert - attribut.niedrigster_wert);
			// Stepping by linien_nr * 0.1 leaves binary residue, and rounding to seven decimals
			// removes it before formatting. Math.round returns a long, so this only holds while
			// wert * 1e7 fits in a long. Example: lowest 0, highest 100, line 3 gives 70, drawn at
			// y 40 + 45 - 2 = 83.
			wert = Math.round(wert * 10000000) * 1e-7;
			// der String liegt um abstand_string_linie über dem Strich
			g.drawString(NumberFormat.getInstance().format(wert),
					10, (int) (oberer_rand + linien_nr * 0.1
							* abstand_horizontale_linien)
							- abstand_string_linie);
		}
		// Niedrigster Wert mit Einheit über der unteren Linie
		g.drawString(NumberFormat.getInstance().format(
				attribut.niedrigster_wert)
				+ " " + attribut.einheit, 10,
				oberer_rand + abstand_horizontale_linien - abstand_string_linie);
	}

	/**
	 * Diese Methode zeichnet die Alternativen in das Koordinatensystem. Für
	 * jede Alternative wird je Umweltzustand ein Rechteck entsprechend dem
	 * Attributwert gezeichnet und darüber der Name der Alternative geschrieben.
	 * 
	 * @param g
	 * Parameter für den Graphics-Kontext in dem die Methode Zeichnungen ausführt.
	 * @param attribut
	 * Objekt vom Typ Attribut das das ausgewählte Attribut enthält für welches die Darstellung
	 * erfolgen soll ({@link Attribut#hoechstwert}).
	 * @see Graphics#drawString(String, int, int)
	 * @see Graphics#fillRect(int, int, int, int)
	 * @see Math#max(int, int)
	 */
	public void alternativen_zeichnen(Graphics g, Attribut attribut) {
		// breite_erster_string hält die Breite des Höchstwerts als String
		int breite_erster_string = this.getFontMetrics(
				this.getFont()).stringWidth(
				"" + attribut.hoechstwert);
		// Breite der Einheit mit führendem Leerzeichen
		int breite_zweiter_string = this.getFontMetrics(
				this.getFont()).stringWidth(" " + attribut.einheit);
		// Start-x-Position der ersten Alternative rechts neben der Skalenbeschriftung
		int x_position = 20 + breite_erster_string
				+ breite_zweiter_string + 20;
		// Gesamtbreite aller Rechtecke einer Alternative (ein Rechteck je Umweltzustand)
		int gesamt_breite_rechtecke = Entscheidungsmodell.umweltzustaende
				.size()
				* rechteck_breite;
		// Alternativen werden der Reihenfolge nach von links nach rechts gezeichnet.
		for (Alternative alternative : Entscheidungsmodell.alternativen.values() ) {
			// Breite des Alternativennamens
			int titel_breite = getFontMetrics(getFont()).stringWidth(
					alternative.getAlternativen_name());
			// Mittelpunkt der Alternative: halbes Maximum aus der Breite der
			// Rechtecke und der Titelbreite. Der Titel wird darum zentriert.
			int mittelpunkt = (int) (x_position + 0.5 * Math.max(
					gesamt_breite_rechtecke, titel_breite));
			// The wider of bars and title sets the slot width. Example: three states give 60 px of
			// bars. With a title 80 px wide and x_position 100, mittelpunkt is 140, the title
			// starts at 100 and the bars at 110.
			int x_position_titel = (int) (mittelpunkt - 0.5 * titel_breite);
			if (alternative != null) {
				// Linker Anfangspunkt x-koordinate des ersten Rechtecks
				int x_position_zustand = (int) (mittelpunkt - 0.5 * gesamt_breite_rechtecke);
				// innere Schleife geht alle Zustände der Reihenfolge nach durch.
				for (Umweltzustand zustand : Entscheidungsmodell.umweltzustaende.values() ) {
					if (zustand != null && attribut != null
							&& alternative != null) {
						// getAttributwerte is keyed by state name, and each value is a map from
						// attribute name to value.
						LinkedHashMap<String, Object> zustands_map = alternative
								.getAttributwerte().get(
										zustand.getZustands_name());
						// If there is no map for this state, or no value for the attribute, no bar is
						// drawn, but the slot stays empty, so each bar stands under its own state.
						if (zustands_map != null) {
							// Attributwerte per get herausholen!
							Object wert = zustands_map.get(attribut.attribut_name);
							double double_wert = 0;
							// Unboxing a null value throws NullPointerException, which is caught
							// and leaves double_wert at 0; the wert != null check below then skips
							// the bar. A value that is not a Double throws ClassCastException,
							// which is not caught here.
							try {
								double_wert = (Double) wert;
							} catch (NullPointerException npe) {
								npe.printStackTrace();
							}
							// Prüft ob der Wert nicht null oder "" ist
							if (wert != null
									&& !String.valueOf(double_wert)
											.equalsIgnoreCase("")) {

								// Rechteck wird nur gezeichnet, wenn der Wert
								// nicht kleiner als der niedrigste Wert ist.
								if (double_wert >= attribut.niedrigster_wert) {
									// Farbe des Rechtecks ist rechteckfarbe.
									// Die Höhe entspricht dem Anteil des Werts
									// an der Skalenlänge; bei umgekehrter
									// Skalierung hängt das Rechteck von der
									// oberen Linie herab.
									g.setColor(rechteckfarbe);

									// Bars below niedrigster_wert are not drawn but still take
									// their slot. Values above hoechstwert are not clipped: a
									// normal bar grows above the upper line, and a reversed bar
									// gets a negative height.
									if (!attribut.umgekehrte_Skalierung) {
										// Normal scaling: height = (v - low) * 150 / (high - low),
										// top = 190 - height. Example: low 0, high 10, v 4 gives
										// height 60 and top 130. Reversed, the same value hangs
										// from y 40 with height (1 - 0.4) * 150 = 90, so the
										// lowest value gets the full 150.
										g.fillRect(
												x_position_zustand,
												(int) Math
														.round((oberer_rand + abstand_horizontale_linien)
																- ((double_wert - attribut.niedrigster_wert)
																		* abstand_horizontale_linien)
																/ (attribut.hoechstwert - attribut.niedrigster_wert)),
												rechteck_breite,
												(int) Math
														.round((double_wert - attribut.niedrigster_wert)
																* abstand_horizontale_linien
																/ (attribut.hoechstwert - attribut.niedrigster_wert)));
									} else {
										// bei umgekehrter Skalierungsrichtung
										g.fillRect(
												x_position_zustand,
												oberer_rand,
												rechteck_breite,
												(int) Math
														.round((1 - ((double_wert - attribut.niedrigster_wert)
																/ (attribut.hoechstwert - attribut.niedrigster_wert)))
																* abstand_horizontale_linien));
									}
								}
							}
						}
					}
					// Das nächste Rechteck beginnt um rechteck_breite weiter rechts.
					x_position_zustand += rechteck_breite;
				}
				// in der Farbe schriftfarbe
				g.setColor(schriftfarbe);
				// Name der Alternative zentriert über den Rechtecken,
				// knapp über der oberen Linie
				g.drawString(alternative.getAlternativen_name(), x_position_titel,
						oberer_rand - abstand_string_linie);
				// x_position wird um die Breite der Alternative und die Lücke erhöht.
				x_position += Math.max(gesamt_breite_rechtecke,
						titel_breite) + horizontale_luecke;
			}
		}
	}
}
