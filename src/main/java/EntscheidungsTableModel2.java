import java.util.LinkedHashMap;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Diese Klasse stellt ein TableModel (Datenmodell) für die Kombinationstabelle
 * bereit, die jede aktuelle Alternative mit jedem Umweltzustand kombiniert.
 * 
 * @see AbstractTableModel
 */

public class EntscheidungsTableModel2 extends AbstractTableModel {

	/**
	 * Versionsnummer für die Serialisierung.
	 */
	static final long serialVersionUID = 10000000010L;
	/**
	 * Deklaration und Initialisierung der privaten Klassenvariable tabelle.
	 * Die Eigenschaft stellt ein Tabellenobjekt bereit.
	 */
	private static JTable tabelle = null;
	/**
	 * Deklaration und Initialisierung der privaten Klassenvariable
	 * alternativen_name.
	 * Die Eigenschaft stellt ein Objekt vom Typ String bereit.
	 */
	private static String alternativen_name = null;

	/**
	 * Liefert die Tabelle, die mit setTabelle() gesetzt wurde.
	 * 
	 * @return
	 * Objekt vom Typ JTable das die Tabelle repräsentiert.
	 */
	public static JTable getTabelle() {
		return tabelle;
	}

	/**
	 * Mit der Methode wird die Tabelle gesetzt. 
	 * 
	 * @param tabelle
	 * Tabelle vom Typ JTable die erzeugt wurde.
	 */
	public static void setTabelle(JTable tabelle) {
		EntscheidungsTableModel2.tabelle = tabelle;
	}

	/**
	 * Liefert den gespeicherten Alternativennamen.
	 * 
	 * @return
	 * Alternativenname als String.
	 */
	public static String getAlternativen_name() {
		return alternativen_name;
	}

	/**
	 * Setzt den Alternativennamen.
	 * 
	 * @param alternativen_name
	 * Objekt vom Typ String
	 */
	public static void setAlternativen_name(String alternativen_name) {
		EntscheidungsTableModel2.alternativen_name = alternativen_name;
	}

	/**
	 * Liefert die Anzahl der Spalten.
	 * 
	 * @return
	 * Attributanzahl + 2, wenn im aktuellen Auswahlfeld etwas ausgewählt ist,
	 * sonst 0.
	 */
	@Override
	public int getColumnCount() {

		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem() != null) {
			// Two name columns come before the attribute columns, matching
			// EntscheidungsColumnModel2.
			return Entscheidungsmodell.attribute.size() + 2;
		} else {
			return 0;
		}
	}

	/**
	 * Liefert die Anzahl der Zeilen.
	 * 
	 * @return
	 * Umweltzustandsanzahl mal Anzahl der aktuellen Alternativen, wenn im
	 * aktuellen Auswahlfeld etwas ausgewählt ist, sonst 0.
	 */
	@Override
	public int getRowCount() {

		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem() != null) {
			// There is one row per pair of state and current alternative; 3 states and 2 current
			// alternatives give 6 rows.
			return Entscheidungsmodell.umweltzustaende.size()
					* Entscheidungs_Frame.getAktuelle_alternativen().size();
		} else {
			return 0;
		}
	}

	/**
	 * Liefert den Inhalt einer Tabellenzelle. In der 1. Spalte steht der
	 * Alternativenname, in der 2. der Umweltzustandsname und in den weiteren
	 * Spalten der zugehörige Attributwert.
	 * 
	 * @param paramZeilenNr
	 * Zeilennummer
	 * @param paramSpaltenNr
	 * Spaltennummer
	 * @return
	 * Name bzw. Attributwert der Zelle oder ein leerer String, wenn kein Wert
	 * vorhanden ist.
	 */
	@Override
	public Object getValueAt(int paramZeilenNr, int paramSpaltenNr) {
		Alternative alternative = null;
		Umweltzustand zustand = null;

		String zustands_name = "";
		String attributName = "";

		// Rows are grouped by state. With n current alternatives, row r pairs alternative r % n
		// with state r / n. For n = 2, rows 0 and 1 belong to the first state and rows 2 and 3 to
		// the second.
		if (Entscheidungs_Frame.getAktuelle_alternativen().size() > 0) {

			// Die Alternativen wiederholen sich zeilenweise: Zeilennummer
			// modulo Anzahl der aktuellen Alternativen.
			alternative = (Entscheidungs_Frame.getAktuelle_alternativen()
					.toArray(new Alternative[0]))[paramZeilenNr % Entscheidungs_Frame.getAktuelle_alternativen().size()];
			if (alternative != null) {
				if (paramSpaltenNr == 0) {
					return alternative.getAlternativen_name();
				}
			}
		}

		if (Entscheidungsmodell.umweltzustaende.size() > 0) {
			// Der Umweltzustand wechselt nach jedem Block aller aktuellen
			// Alternativen: Zeilennummer geteilt durch deren Anzahl.
			zustand = (Entscheidungsmodell.umweltzustaende
					.values().toArray(new Umweltzustand[0]))[paramZeilenNr / Entscheidungs_Frame
					.getAktuelle_alternativen().size()];
			if (zustand != null) {
				zustands_name = zustand.getZustands_name();
			}
			if (paramSpaltenNr == 1) {
				return zustands_name;
			}
		}

		// Ab der 3. Spalte stehen die Attributwerte
		if (paramSpaltenNr >= 2 && paramSpaltenNr < this.getColumnCount()) {

			// Header texts come from the table passed to setTabelle, which must be set before
			// cells are read. The header of an attribute column is its lookup key.
			if (getTabelle().getColumnModel().getColumn(paramSpaltenNr)
					.getHeaderValue() != null) {
				attributName = getTabelle().getColumnModel().getColumn(
						paramSpaltenNr).getHeaderValue().toString();
			}

			// Attributwert über Alternative, Umweltzustand und Attribut holen
			if (attributName != null && zustands_name != null
					&& alternative != null) {

				LinkedHashMap<String, Object> zustands_map = alternative
						.getAttributwerte().get(zustands_name);

				if (zustands_map != null) {
					// Attributwerte per get herausholen!
					Object wert = zustands_map.get(attributName);

					// wenn der Wert gefunden wird, so wird er zurückgegeben
					if (wert != null) {
						// A found value is returned unchanged; a state map without this attribute
						// gives the empty string.
						return wert;
					}
					// sonst wird ein leerer String zurückgegeben
					else {
						return "";
					}
				}
			}
		}

		// kein Wert vorhanden - leerer String
		return "";
	}
}
