import javax.swing.table.AbstractTableModel;

/**
 * Klasse, um die Daten fuer das Tabellenmodell des Attribute-Frames zu
 * setzen. Diese muessen ueber Aenderungen informiert werden, um dieselben
 * Informationen auch im Entscheidungsmodell-Objekt abspeichern zu koennen
 */
public class AttributeTableModel extends AbstractTableModel {

	static final long serialVersionUID = 10000000003L;

	/**
	 * Methode, um die Anzahl der vorhandenen Spalten der Attributtabelle zu
	 * uebermitteln
	 */
	public int getColumnCount() {
		// Name, Beschreibung, Skalierung, Grenzen, Einheit, Werte, umgekehrte Skalierung
		return 8;
	}

	/**
	 * Methode, um die Anzahl der Datensaetze (hier: Zeilen) der Attributtabelle zu
	 * uebermitteln
	 */
	public int getRowCount() {
		// One row per attribute, in the iteration order of Entscheidungsmodell.attribute.
		return Entscheidungsmodell.attribute.values().size();
	}

	/**
	 * Methode, um den Wert einer Tabellenzelle zu ermitteln
	 * 
	 * @param zeilennummer
	 *            Datensatznummer
	 * 
	 * @param spaltennummer
	 *            Spaltennummer in der Tabelle
	 */
	public Object getValueAt(int zeilennummer, int spaltennummer) {

		if (Entscheidungsmodell.attribute.values().size() > 0) {
			Attribut zeile = (Attribut) Entscheidungsmodell.attribute.values().toArray()[zeilennummer];

			if (spaltennummer == 0)
				return zeile.attribut_name;
			if (spaltennummer == 1)
				return zeile.beschreibung;
			if (spaltennummer == 2)
				return zeile.skalierung;
			// The bounds are returned as autoboxed Double values.
			if (spaltennummer == 3)
				return zeile.niedrigster_wert;
			if (spaltennummer == 4)
				return zeile.hoechstwert;
			if (spaltennummer == 5)
				return zeile.einheit;
			// The values are shown as the collection's text, for example "[a, b]".
			if (spaltennummer == 6)
				return zeile.werte.toString();
			if (spaltennummer == 7) {
				if (zeile.umgekehrte_Skalierung) {
					// The reversed-scaling flag is shown as JA or NEIN.
					return "JA";
				} else
					return "NEIN";
			}
		}
		// With no attributes, or a column outside 0 to 7, the cell is null.
		return null;
	}
}
