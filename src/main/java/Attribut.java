import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;

import javax.swing.JComboBox;

/**
 * Datenklasse fuer ein Attribut
 */
public
class Attribut implements Serializable {

	static final long serialVersionUID = 10000000012L;

	/**
	 * Name des Attributs
	 */
	String attribut_name = null;

	/**
	 * Beschreibung des Attributs
	 */
	String beschreibung = null;

	/**
	 * Messniveau des Attributs
	 */
	String skalierung = null;

	/**
	 * niedrigster Zahlenwert des Attributs
	 */
	double niedrigster_wert = 0;

	/**
	 * hoechster Zahlenwert des Attributs
	 */
	double hoechstwert = 0;

	/**
	 * Einheit des Attributs
	 */
	String einheit = null;

	/**
	 * moegliche Werte bei nominal skalierten Attributs
	 */
	Collection<String> werte = new LinkedHashSet<String>();

	/**
	 * Bool'sche Variable um festzustellen, ob das Attribut umgekehrt skaliert
	 * werden soll (true) oder nicht (false).
	 */
	boolean umgekehrte_Skalierung = false;

	/**
	 * Konstruktor bei fehlendem Werte-Feld des JComboBoxen
	 *
	 * @param name
	 *            Attributname
	 */
	public Attribut(String name) {

		// Abspeichern des Attributnamens:
		attribut_name = name;

		// Eintrag der erstellten Instanz in die globale Collection der
		// Attribute:
		Entscheidungsmodell.attribute.put(attribut_name, this);
	}

	/**
	 * Konstruktor bei vorhandenem Werte-Feld des JComboBoxen
	 *
	 * @param name
	 *            Attributname
	 */
	public Attribut(String name, String beschreibung, String skalierung,
			double niedrigster_wert, double hoechstwert, String einheit,
			JComboBox werteFeld, boolean umgekehrte_Skalierung) {

		// Belegung der Felder:
		// Abspeichern des Attributnamens:
		attribut_name = name;

		// 1.
		this.beschreibung = beschreibung;

		// 2.
		this.skalierung = skalierung;

		// 3.
		this.niedrigster_wert = niedrigster_wert;

		// 4.
		this.hoechstwert = hoechstwert;

		// 5.
		this.einheit = einheit;

		// 6.
		for (int itemNr = 0; itemNr < werteFeld.getItemCount(); itemNr++) {
			// Null items are skipped. Each item is stored by its toString(), and the set drops
			// duplicates while keeping the combo-box order.
			if (werteFeld.getItemAt(itemNr) != null) {
				werte.add(werteFeld.getItemAt(itemNr).toString());
			}
		}

		// 7.
		this.umgekehrte_Skalierung = umgekehrte_Skalierung;

		// die Ergebnisse noch in die Collection schreiben:
		Entscheidungsmodell.attribute.put(attribut_name, this);
	}

	// Zugriffsmethoden
	public String getAttribut_name() {
		return attribut_name;
	}

	/**
	 * Only the field changes; the entry in Entscheidungsmodell.attribute stays under the name used
	 * at construction.
	 */
	public void setAttribut_name(String attribut_name) {
		this.attribut_name = attribut_name;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public String getSkalierung() {
		return skalierung;
	}

	/**
	 * Other classes compare this value ignoring case against NOMINAL, ORDINAL and KARDINAL.
	 */
	public void setSkalierung(String skalierung) {
		this.skalierung = skalierung;
	}

	public double getNiedrigster_wert() {
		return niedrigster_wert;
	}

	/**
	 * Together with hoechstwert this forms the inclusive range checked for KARDINAL values in
	 * AlternativeTableModel.
	 */
	public void setNiedrigster_wert(double niedrigster_wert) {
		this.niedrigster_wert = niedrigster_wert;
	}

	public double getHoechstwert() {
		return hoechstwert;
	}

	public void setHoechstwert(double hoechstwert) {
		this.hoechstwert = hoechstwert;
	}

	public String getEinheit() {
		return einheit;
	}

	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	/**
	 * Returns the live collection; AlternativeColumnModel reads the combo-box entries from it when
	 * building a column model.
	 */
	public Collection<String> getWerte() {
		return werte;
	}

	public void setWerte(Collection<String> werte) {
		this.werte = werte;
	}

	public boolean isUmgekehrte_Skalierung() {
		return umgekehrte_Skalierung;
	}

	public void setUmgekehrte_Skalierung(boolean umgekehrte_Skalierung) {
		this.umgekehrte_Skalierung = umgekehrte_Skalierung;
	}

	/**
	 * Methode, um den Inhalt dieser Klasse als String zurueckzubekommen
	 */
	public String toString() {
		return attribut_name + ": " + beschreibung + ": " + skalierung + ": "
				+ hoechstwert + ": " + werte + ": " + umgekehrte_Skalierung;
	}
}
