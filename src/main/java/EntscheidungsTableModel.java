import java.util.LinkedHashMap;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Diese Klasse stellt ein TableModel (Datenmodell) für ein Tabellenobjekt vom Typ JTable
 * im Entscheidungsfenster bereit. Die Zellinhalte hängen von der Auswahl im
 * aktuellen Auswahlfeld ab.
 * 
 * @see AbstractTableModel
 */
public class EntscheidungsTableModel extends AbstractTableModel {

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
		// getValueAt reads header texts through this table for columns from 1 on, so setTabelle
		// must be called before the table asks for values.
		return tabelle;
	}

	/**
	 * Mit der Methode wird die Tabelle gesetzt. 
	 * 
	 * @param tabelle
	 * Tabelle vom Typ JTable die erzeugt wurde.
	 */
	public static void setTabelle(JTable tabelle) {
		EntscheidungsTableModel.tabelle = tabelle;
	}

	/**
	 * Liefert den zuletzt verwendeten Alternativennamen.
	 * 
	 * @return
	 * Alternativenname als String.
	 */
	public static String getAlternativen_name() {
		// This is static and is overwritten by getValueAt, so it holds the name used by the last
		// cell read, shared across all instances.
		return alternativen_name;
	}

	/**
	 * Setzt den Alternativennamen.
	 * 
	 * @param alternativen_name
	 * Objekt vom Typ String
	 */
	public static void setAlternativen_name(String alternativen_name) {
		EntscheidungsTableModel.alternativen_name = alternativen_name;
	}

	/**
	 * Liefert die Anzahl der Spalten in Abhängigkeit vom ausgewählten Eintrag
	 * des aktuellen Auswahlfelds.
	 * 
	 * @return
	 * 1. Bei einer Alternative: Attributanzahl + 1,
	 * 2. bei einem Attribut: Umweltzustandsanzahl + 1,
	 * 3. bei einem Umweltzustand: Attributanzahl + 1,
	 * sonst 0.
	 */
	@Override
	public int getColumnCount() {

		// With nothing selected the table has no columns. An entry starting with none of the three
		// prefixes also gives 0.
		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem() != null) {

			// Bei einer Alternative ist die Anzahl der Spalten Attributanzahl +1
			if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(Entscheidungs_Frame.ALTERNATIVE_STRING)) {

				return Entscheidungsmodell.attribute.size() + 1;

				// Bei einem Attribut wird Umweltzustandsanzahl+1 zurückgegeben.
			} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(Entscheidungs_Frame.ATTRIBUT_STRING)) {

				return Entscheidungsmodell.umweltzustaende.size() + 1;
				// Bei einem Umweltzustand wird die Anzahl der Attribute plus 1
				// zurückgegeben.
			} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(Entscheidungs_Frame.UMWELTZUSTAND_STRING)) {

				return Entscheidungsmodell.attribute.size() + 1;

			}
		}
		return 0;
	}

	/**
	 * Liefert die Anzahl der Zeilen in Abhängigkeit vom ausgewählten Eintrag
	 * des aktuellen Auswahlfelds.
	 * 
	 * @return
	 * 1. Bei einer Alternative: Umweltzustandsanzahl,
	 * 2. bei einem Attribut: Alternativenanzahl,
	 * 3. bei einem Umweltzustand: Alternativenanzahl,
	 * sonst 0.
	 */
	@Override
	public int getRowCount() {

		// wenn nichts im Auswahlfeld ausgewählt ist, so bleibt der
		// Wert 0
		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem() != null) {

			// Row counts must match the maps that getValueAt indexes by row number. A larger count
			// would index past the array built there.
			if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(Entscheidungs_Frame.ALTERNATIVE_STRING)) {

				return Entscheidungsmodell.umweltzustaende.size();

			} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
					.getSelectedItem().toString().startsWith(Entscheidungs_Frame.ATTRIBUT_STRING)) {

				return Entscheidungsmodell.alternativen.size();

			} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
					.getSelectedItem().toString().startsWith(Entscheidungs_Frame.UMWELTZUSTAND_STRING)) {

				return Entscheidungsmodell.alternativen.size();

			}
		}
		return 0;
	}

	/**
	 * Liefert den Inhalt einer Tabellenzelle. In der 1. Spalte steht der Name
	 * des Umweltzustands bzw. der Alternative, in den weiteren Spalten der
	 * Attributwert, der über Alternative, Umweltzustand und Attribut aus den
	 * Attributwerten der Alternative geholt wird.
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

		String zustands_name = "";
		String attributName = "";

		// Ist eine Alternative ausgewählt?
		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(Entscheidungs_Frame.ALTERNATIVE_STRING)) {

			// in der ersten Spalte stehen die Umweltzustandsnamen
			if (Entscheidungsmodell.umweltzustaende.size() > 0) {
				// Row n shows the n-th state key in the map's iteration order; toArray is rebuilt
				// for every cell.
				zustands_name = Entscheidungsmodell.umweltzustaende.keySet()
						.toArray()[paramZeilenNr].toString();
				if (paramSpaltenNr == 0) {
					return zustands_name;
				}
			}

			// Wenn die Spalte zwischen 1 und der Anzahl der Spalten liegt
			// UND eine Spaltenüberschrift existiert
			if (paramSpaltenNr >= 1
					&& paramSpaltenNr < this.getColumnCount()
					&& tabelle.getColumnModel().getColumn(paramSpaltenNr)
							.getHeaderValue() != null) {
				// The header text is used as the attribute lookup key below, so column headers
				// must equal the keys of the value maps.
				attributName = tabelle.getColumnModel()
						.getColumn(paramSpaltenNr).getHeaderValue().toString();
			}
			// Name der ausgewählten Alternative aus dem Auswahlfeld
			alternativen_name = Entscheidungs_Frame.getAktuellesAuswahl_feld()
					.getSelectedItem().toString().replace(Entscheidungs_Frame.ALTERNATIVE_STRING + Entscheidungs_Frame.DELIMITER_STRING, "");

			// analog oben
		} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
				.getSelectedItem().toString().startsWith(Entscheidungs_Frame.ATTRIBUT_STRING)) {

			if (Entscheidungsmodell.alternativen.size() > 0) {
				// Row n is the n-th alternative in the iteration order of alternativen.values().
				// Its name is stored in the static alternativen_name.
				alternativen_name = ((Alternative) Entscheidungsmodell.alternativen.values()
						.toArray()[paramZeilenNr]).getAlternativen_name();
				if (paramSpaltenNr == 0) {
					return alternativen_name;
				}
			}

			if (paramSpaltenNr >= 1
					&& paramSpaltenNr < this.getColumnCount()
					&& tabelle.getColumnModel().getColumn(paramSpaltenNr)
							.getHeaderValue() != null) {
				zustands_name = tabelle.getColumnModel()
						.getColumn(paramSpaltenNr).getHeaderValue().toString();
			}
			// replace removes every occurrence of the prefix, so a name that itself contains
			// "Attribut: " is changed too.
			attributName = Entscheidungs_Frame.getAktuellesAuswahl_feld()
					.getSelectedItem().toString().replace(Entscheidungs_Frame.ATTRIBUT_STRING + Entscheidungs_Frame.DELIMITER_STRING, "");

			// analog oben
		} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
				.getSelectedItem().toString().startsWith(Entscheidungs_Frame.UMWELTZUSTAND_STRING)) {
			if (Entscheidungsmodell.alternativen.size() > 0) {
				alternativen_name = ((Alternative) Entscheidungsmodell.alternativen.values()
						.toArray()[paramZeilenNr]).getAlternativen_name();
				if (paramSpaltenNr == 0) {
					return alternativen_name;
				}
			}

			if (paramSpaltenNr >= 1
					&& paramSpaltenNr < this.getColumnCount()
					&& tabelle.getColumnModel().getColumn(paramSpaltenNr)
							.getHeaderValue() != null) {
				attributName = tabelle.getColumnModel()
						.getColumn(paramSpaltenNr).getHeaderValue().toString();
			}

			zustands_name = Entscheidungs_Frame.getAktuellesAuswahl_feld()
					.getSelectedItem().toString().replace(Entscheidungs_Frame.UMWELTZUSTAND_STRING + Entscheidungs_Frame.DELIMITER_STRING, "");
		}

		// Attributwert über Alternative, Umweltzustand und Attribut holen
		if (attributName != null && zustands_name != null
				&& alternativen_name != null) {
			// The lookup chain is alternative by name, then state map by state name, then value by
			// attribute name. Any missing link ends in the empty string.
			Alternative alternative = Entscheidungsmodell.alternativen.get(alternativen_name);

			if (alternative != null) {

				LinkedHashMap<String, Object> zustands_map = alternative
						.getAttributwerte().get(zustands_name);

				if (zustands_map != null) {
					// Attributwerte per get herausholen!
					Object wert = zustands_map.get(attributName);

					// wenn der Wert gefunden wird, so wird er zurückgegeben
					if (wert != null) {
						// The stored object is returned unchanged, e.g. a Double, and the renderer
						// shows it as text.
						return wert;
					}
					// sonst wird ein leerer String zurückgegeben
					return "";
				}
			}
		}

		// kein Wert vorhanden - leerer String
		return "";
	}
}
