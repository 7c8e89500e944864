import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Diese Klasse definiert ein ColumnModel (Spaltenmodell) für Tabellen im Entscheidungsfenster.
 * 
 * @see DefaultTableColumnModel
 */

public class EntscheidungsColumnModel extends DefaultTableColumnModel {

	/**
	 * Versionsnummer für die Serialisierung.
	 */
	static final long serialVersionUID = 10000000008L;

	/**
	 * Deklaration und Initialisierung der Dateneigenschaft spalte0.
	 * Diese Eigenschaft stellt die Tabellenspalte mit der Indexnummer 0 und
	 * der Breite 250 dar, mit CellEditor0 als Renderer und Editor.
	 */
	TableColumn spalte0 = new TableColumn(0, 250, new CellEditor0(),
			new CellEditor0());

	/**
	 * Der Konstruktor erstellt das Tabellenspaltenmodell des Entscheidungsmodells. 
	 * Die Anzahl der Spalten ist bei Alternativen Attribute+1, bei Attribut Umweltzustaende+1,
	 * bei Umweltzustand Attribute+1. Die Spaltenüberschriften sind die Namen der
	 * Attribute bzw. Umweltzustände. Die Spaltenbreite der Spalten passt sich an 
	 * die Überschrift an.
	 * 
	 * @see TableColumn
	 * @see TableColumn#setHeaderValue(Object)
	 * @see DefaultTableColumnModel#addColumn(TableColumn) 
	 */
	public EntscheidungsColumnModel() {

		// Ist eine Alternative im Auswahlfeld ausgewählt?
		if (Entscheidungs_Frame.getAktuellesAuswahl_feld().getSelectedItem().toString().startsWith(
				Entscheidungs_Frame.ALTERNATIVE_STRING)) {

			// erste Tabellenspalte wird hinzugefuegt
			this.addColumn(spalte0);

			// setzt den Überschriftstext der Spalte
			spalte0.setHeaderValue("Umweltzustandsname");
			// passt die Spaltenbreite der Breite des Textes der Spaltenüberschrift an
			spalte0.sizeWidthToFit();

			// iteriert über alle Attribute
			for (int attributNr = 0; attributNr < Entscheidungsmodell.attribute
					.size(); attributNr++) {

				// Name des Attributs an dieser Position
				String attribut_name = Entscheidungsmodell.attribute.keySet()
						.toArray(new String[0])[attributNr];

				// neue Tabellenspalte wird mit Indexnummer und Spaltenbreite
				// 100 erstellt
				TableColumn spalte = new TableColumn(attributNr + 1, 100);

				// belegt den Attributnamen als Spaltenüberschrift
				spalte.setHeaderValue(attribut_name);
				// neue Tabellenspalte wird angehängt
				this.addColumn(spalte);
				// passt die Spaltenbreite der Überschrift an
				spalte.sizeWidthToFit();

			}
			// ist ein Attribut ausgewählt
		} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
				.getSelectedItem().toString().startsWith(Entscheidungs_Frame.ATTRIBUT_STRING)) {

			// erste Tabellenspalte wird hinzugefuegt
			this.addColumn(spalte0);

			// setzt den Überschriftstext der Spalte
			spalte0.setHeaderValue("Alternativenname");
			// passt die Spaltenbreite der Breite des Textes der Spaltenüberschrift an
			spalte0.sizeWidthToFit();

			// iteriert über alle Umweltzustände
			for (int zustandsNr = 0; zustandsNr < Entscheidungsmodell.umweltzustaende
					.size(); zustandsNr++) {

				// Name des Umweltzustands an dieser Position
				String zustands_name = Entscheidungsmodell.umweltzustaende
						.keySet().toArray(new String[0])[zustandsNr];

				// neue Tabellenspalte wird mit Indexnummer und Spaltenbreite
				// 100 erstellt
				TableColumn spalte = new TableColumn(zustandsNr + 1, 100);

				// belegt den Zustandsnamen als Spaltenüberschrift
				spalte.setHeaderValue(zustands_name);

				// neue Tabellenspalte wird angehängt
				this.addColumn(spalte);
				// passt die Spaltenbreite der Breite des Namens an
				spalte.sizeWidthToFit();

			}
			// ist ein Umweltzustand ausgewählt
		} else if (Entscheidungs_Frame.getAktuellesAuswahl_feld()
				.getSelectedItem().toString().startsWith(Entscheidungs_Frame.UMWELTZUSTAND_STRING)) {

			// erste Tabellenspalte wird hinzugefuegt
			this.addColumn(spalte0);

			// setzt den Überschriftstext der Spalte
			spalte0.setHeaderValue("Alternativenname");
			// passt die Spaltenbreite der Breite des Textes der Spaltenüberschrift an
			spalte0.sizeWidthToFit();

			// iteriert über alle Attribute
			for (int attributNr = 0; attributNr < Entscheidungsmodell.attribute
					.size(); attributNr++) {

				// Name des Attributs an dieser Position
				String attribut_name = Entscheidungsmodell.attribute.keySet()
						.toArray(new String[0])[attributNr];

				// neue Tabellenspalte wird mit Indexnummer und Spaltenbreite
				// 100 erstellt
				TableColumn spalte = new TableColumn(attributNr + 1, 100);

				// belegt den Attributnamen als Spaltenüberschrift
				spalte.setHeaderValue(attribut_name);
				// neue Tabellenspalte wird angehängt
				this.addColumn(spalte);
				// passt die Spaltenbreite der Überschrift an
				spalte.sizeWidthToFit();

			}
		}
	}
}
