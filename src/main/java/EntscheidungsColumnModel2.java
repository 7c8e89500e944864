import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Diese Klasse definiert ein ColumnModel (Spaltenmodell) für die Kombinationstabelle.
 * 
 * @see DefaultTableColumnModel
 */

public class EntscheidungsColumnModel2 extends DefaultTableColumnModel {

	/**
	 * Versionsnummer für die Serialisierung.
	 */
	static final long serialVersionUID = 10000000008L;

	/**
	 * Deklaration der Dateneigenschaften spalte0 und spalte1.
	 * Diese Eigenschaften stellen die Tabellenspalten mit den Indexnummern
	 * 0 und 1 und der Breite 250 dar, mit CellEditor0 als Renderer und Editor.
	 */
	TableColumn spalte0 = new TableColumn(0, 250, new CellEditor0(),
			new CellEditor0());
	/**
	 * Model indices are fixed: 0 is the alternative name, 1 is the state name, and attribute
	 * columns start at 2 in the key order of attribute. This matches getValueAt in
	 * EntscheidungsTableModel2. The table models use the header text as the attribute lookup key,
	 * so headers must equal the attribute names exactly.
	 */
	TableColumn spalte1 = new TableColumn(1, 250, new CellEditor0(),
			new CellEditor0());

	/**
	 * Der Konstruktor erstellt das Tabellenspaltenmodell der Kombinationstabelle. 
	 * Die Anzahl der Spalten ist Attribute+2 (1 Spalte für Alternativennamen in
	 * der 1. Spalte der Tabelle und eine für Umweltzustandsnamen in der 2. Spalte).
	 * Die weiteren Spalten tragen die Attributnamen als Überschrift.
	 * Die Spaltenbreite der Spalten passt sich an die Überschrift an.
	 * 
	 * @see TableColumn
	 * @see TableColumn#setHeaderValue(Object)
	 * @see DefaultTableColumnModel#addColumn(TableColumn) 
	 */
	public EntscheidungsColumnModel2() {

		// erste Tabellenspalte für die Alternativennamen
		this.addColumn(spalte0);

		// setzt den Überschriftstext der Spalte
		spalte0.setHeaderValue("Alternativenname");
		// passt die Spaltenbreite der Breite des Textes der Spaltenüberschrift an
		spalte0.sizeWidthToFit();

		// zweite Tabellenspalte für die Umweltzustandsnamen
		this.addColumn(spalte1);
		// die Spalte1 erhält den Titel Umweltzustandsname
		spalte1.setHeaderValue("Umweltzustandsname");
		// passt die Spaltenbreite der Breite des Textes der Spaltenüberschrift an
		spalte1.sizeWidthToFit();

		// iteriert über alle Attribute
		for (int attributNr = 0; attributNr < Entscheidungsmodell.attribute
				.size(); attributNr++) {

			// Name des Attributs an dieser Position
			String attribut_name = Entscheidungsmodell.attribute.keySet()
					.toArray(new String[0])[attributNr];

			// neue Tabellenspalte wird mit Indexnummer und Spaltenbreite
			// 100 erstellt
			TableColumn spalte = new TableColumn(attributNr + 2, 100);

			// setzt den Attributnamen als Spaltenüberschrift
			spalte.setHeaderValue(attribut_name);

			// neue Tabellenspalte wird hinzugefuegt
			this.addColumn(spalte);
			// Breite der Spalte an den Namen in der Spaltenüberschrift anpassen
			spalte.sizeWidthToFit();

		}
	}
}
