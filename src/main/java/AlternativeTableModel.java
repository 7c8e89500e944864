import java.text.NumberFormat;
import java.text.ParseException;
import java.util.LinkedHashMap;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Klasse, um die Daten fuer das Tabellenmodell eines Alternativen-Frames zu
 * setzen. Aenderungen in der Tabelle werden in der zugehoerigen Alternative
 * abgespeichert
 */
public
class AlternativeTableModel extends AbstractTableModel {

  static final long serialVersionUID = 10000000007L;


  /**
   * JFrame, auf dem die Tabelle positioniert ist. Wird benoetigt, um die
   * richtige Position der Fehlermeldung zu bestimmen
   */
  private static JFrame maske             = null;

  /**
   * Tabelle , deren TableModel damit bestimmt wird
   */
  private static JTable tabelle           = null;

  /**
   * Name der Alternative
   */
  private static String alternativen_name = null;

  // Zugriffsbefehle
  public static JFrame getMaske() {
    return maske;
  }

  public static void setMaske(JFrame maske) {
    // Frame, table and alternative name are static, so all instances share them and only one
    // alternative can be served at a time.
    AlternativeTableModel.maske = maske;
  }

  public static JTable getTabelle() {
    return tabelle;
  }

  public static void setTabelle(JTable tabelle) {
    AlternativeTableModel.tabelle = tabelle;
  }

  public static String getAlternativen_name() {
    return alternativen_name;
  }

  public static void setAlternativen_name(String alternativen_name) {
    // While this is null, setValueAt stores nothing and getValueAt returns empty strings.
    AlternativeTableModel.alternativen_name = alternativen_name;
  }

  /**
   * Ermittlung der Anzahl der Spalten fuer die Alternativen-Tabelle
   */
  public int getColumnCount() {
    // One column per attribute plus the state-name column; for example, 3 attributes give 4
    // columns.
    return Entscheidungsmodell.attribute.size() + 1;
  }

  /**
   * Methode, um die Anzahl der Datensaetze (hier: Zeilen) zu uebermitteln
   */
  public int getRowCount() {
    // One row per environment state; row n is the nth state in the iteration order of
    // umweltzustaende.
    return Entscheidungsmodell.umweltzustaende.size();
  }

  /**
   * Methode, um einen Tabelleneintrag in die Alternative zu uebernehmen
   *
   * @param value
   *            Objekt, das uebertragen werden soll
   *
   * @param zeilenNr
   *            Datensatznummer
   *
   * @param spaltenNr
   *            Spaltennummer in der Tabelle; Spalte 0 enthaelt die
   *            Zustandsnamen
   */
  public void setValueAt(Object value, int zeilenNr, int spaltenNr) {
    // Da auch die Spalte mit dem Zustandsnamen dieser Methode
    // unterzogen wird, muss man eventuelle Aufrufe direkt entgegentreten:
    if (spaltenNr < 1 || spaltenNr >= getColumnCount()) return;

    double wert = 0;

    // Nur bei den Spalten 1 bis Spaltenanzahl werden zulaessige Werte
    // ermittelt:
    String attributName = tabelle.getColumnModel().getColumn(spaltenNr).getHeaderValue().toString();

    // Ueberpruefung, ob das Attribut auch in den definierten Grenzwerten
    // liegt:
    Attribut attribut = Entscheidungsmodell.attribute.get(attributName);
    // Only KARDINAL values are parsed and checked against the bounds; other values are stored
    // exactly as given.
    if (attribut.skalierung.equalsIgnoreCase("KARDINAL")) {
      double niedrigster_wert = 0;
      double hoechstwert = 0;

      // If the value is null, the exception is printed and wert stays 0, so 0 is checked and
      // stored. Text that is no number is not taken, and the cell keeps its value.
      try {
        wert = NumberFormat.getInstance().parse(value.toString()).doubleValue();
      } catch (NullPointerException npe) {
        npe.printStackTrace();
      } catch (ParseException pe) {
        pe.printStackTrace();
        return;
      }

      // The bounds are inclusive, and a value outside them only raises a warning. With bounds
      // [0;10], 12 shows the dialog and is still stored.
      if (attribut.niedrigster_wert > wert || attribut.hoechstwert < wert) {
        JOptionPane.showMessageDialog(getMaske(),
                "Warnung: Wert au\u00dferhalb der definierten Schranken [" + NumberFormat.getInstance().format(
                        attribut.niedrigster_wert) + ";" + NumberFormat.getInstance().format(
                        attribut.hoechstwert) + "]");
      }
    }

    // Bestimmung von Umweltzustand und dem attributname fuer die
    // Datenuebergabe:
    Umweltzustand zustand = null;
    if (Entscheidungsmodell.umweltzustaende.size() > 0) {
      // Must use the same row-to-state mapping as getValueAt.
      zustand = (Umweltzustand) Entscheidungsmodell.umweltzustaende.values().toArray()[zeilenNr];
    }

    // wenn gueltige Werte uebergeben wurden, dann Eintrag in das
    // Entscheidungsmodell:
    if (attributName != null && zustand != null && alternativen_name != null) {
      Alternative alternative = Entscheidungsmodell.alternativen.get(
              alternativen_name);

      if (alternative != null) {
        LinkedHashMap<String, Object> zustands_map = alternative.getAttributwerte().get(
                zustand.getZustands_name());

        // das Zustandsfeld war zuvor leer, deshalb muss ein neues
        // Nebenfeld erzeugt werden:
        if (zustands_map == null) {
          zustands_map = new LinkedHashMap<String, Object>();
          alternative.getAttributwerte().put(zustand.getZustands_name(),
                  zustands_map);
        }

        // Hinzufuegen (silently replacing) des Tabelleneintragobjekts:
        if (attribut.skalierung.equalsIgnoreCase("KARDINAL")) {
          // KARDINAL values are stored as Double, which getValueAt formats back into a string.
          zustands_map.put(attributName, new Double(wert));
        } else {
          zustands_map.put(attributName, value);
        }

        Entscheidungsmodell.daten_geaendert = true;
      }
    }
  }

  /**
   * Methode, um den Wert einer Tabellenzelle zu ermitteln
   *
   * @param datensatznummer
   *            Datensatznummer
   *
   * @param spaltennummer
   *            Spaltennummer in der Tabelle
   */
  public Object getValueAt(int datensatznummer, int spaltennummer) {
    if (Entscheidungsmodell.umweltzustaende.size() > 0) {
      Umweltzustand zeile = (Umweltzustand) Entscheidungsmodell.umweltzustaende.values().toArray()[datensatznummer];

      // Bei der ersten Spalte Rueckgabe des Zustandsnamens, unabhaengig von
      // der Attributzahl:
      if (spaltennummer == 0) return zeile.getZustands_name();
    }

    // Spaltennummer darf nicht ueberschritten werden:
    if (spaltennummer < 1 || spaltennummer >= getColumnCount()) return "";

    // zuerst stimmtes Zeilenobjekt finden:
    Umweltzustand zustand = null;
    if (Entscheidungsmodell.umweltzustaende.size() > 0) {
      zustand = (Umweltzustand) Entscheidungsmodell.umweltzustaende.values().toArray()[datensatznummer];
    }

    // dann das richtige Spaltenobjekt finden:
    String attributname = null;

    // A column without a header yields an empty cell.
    if (tabelle.getColumnModel().getColumn(spaltennummer).getHeaderValue() != null)
      attributname = tabelle.getColumnModel().getColumn(spaltennummer).getHeaderValue().toString();

    // zuletzt die gewuenschte Alternative finden:
    if (attributname != null && zustand != null && alternativen_name != null) {
      Alternative alternative = Entscheidungsmodell.alternativen.get(
              alternativen_name);

      if (alternative != null) {
        LinkedHashMap<String, Object> zustands_map = alternative.getAttributwerte().get(
                zustand.getZustands_name());
        if (zustands_map != null) {
          Object wert = zustands_map.get(attributname);

          if (wert != null) {
            // Zahlenwerte werden formatiert als String zurueckgegeben:
            if (wert instanceof Double) {
              // Formatted in the default locale; for example, 1234.5 shows as "1.234,5" under a
              // German locale.
              return NumberFormat.getInstance().format(wert);
            } else {
              return wert;
            }
          }
          // Rueckgabe eines leeren Strings, da unter dem Attributname kein
          // Eintrag existiert:
          else return "";

        }
      }
    }

    // Default-Rueckgabe: leerer String:
    return "";
  }

  /**
   * Methode, um die Zellen freizuschalten. Nur die Spalte mit den
   * Zustandsnamen ist nicht editierbar.
   */
  public boolean isCellEditable(int zeile, int spalte) {
    // sollte das Zelle mit dem Namen sein, darf es nicht editiert werden:
    if (spalte == 0) {
      // The state names are not editable; every other column is.
      return false;
    } else {
      return true;
    }
  }
}
