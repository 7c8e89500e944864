import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Datenklasse fuer eine Alternative
 */
public
class Alternative implements Serializable {

  /**
   * Fixed so that serialized alternatives stay readable as long as the fields keep compatible
   * types.
   */
  static final long serialVersionUID = 10000000014L;


  /**
   * Name der Alternative
   */
  String            alternativen_name = null;

  /**
   * Beschreibung der Alternative
   */
  private String    beschreibung      = null;

  /**
   * Map mit den Attributwerten dieser Alternative: je Umweltzustandsname eine
   * Map von Attributname auf Wert
   */
  private Map<String, LinkedHashMap<String, Object>> attributwerte =
          new LinkedHashMap<String, LinkedHashMap<String, Object>>();

  /**
   * Konstruktor bei fehlender Beschreibung
   *
   * @param name
   *            Name der Alternative
   */
  public Alternative(String name) {
    // The name is set before the put below, because that field is the key the alternative is
    // registered under.
    setAlternativen_name(name);
    // Without a given description the alternative gets an empty string, not null.
    setBeschreibung("");

    // Eintrag der Klasse in die globale Map der Alternativen:
    Entscheidungsmodell.alternativen.put(alternativen_name, this);
  }

  /**
   * Konstruktor bei voller Besetzung
   *
   * @param name
   *            Name der Alternative
   * @param beschreibung
   *            Beschreibung der Alternative
   */
  public Alternative(String name, String beschreibung) {
    setAlternativen_name(name);
    setBeschreibung(beschreibung);

    // Eintrag der Klasse in die globale Map der Alternativen:
    Entscheidungsmodell.alternativen.put(alternativen_name, this);
  }

  // Zugriffsmethoden
  public String getAlternativen_name() {
    return alternativen_name;
  }

  /**
   * Only the field changes; the entry in Entscheidungsmodell.alternativen stays under the name
   * used at construction.
   */
  public void setAlternativen_name(String alternativen_name) {
    this.alternativen_name = alternativen_name;
  }

  public String getBeschreibung() {
    return beschreibung;
  }

  public void setBeschreibung(String beschreibung) {
    this.beschreibung = beschreibung;
  }

  /**
   * Returns the live map; AlternativeTableModel writes cell values straight into it.
   */
  public Map<String, LinkedHashMap<String, Object>> getAttributwerte() {
    return attributwerte;
  }

  public void setAttributwerte(
          Map<String, LinkedHashMap<String, Object>> attributwerte) {
    this.attributwerte = attributwerte;
  }

  /**
   * Methode, um den Inhalt dieser Klasse als String zurueckzubekommen
   */
  public String toString() {
    return alternativen_name + ": " + beschreibung + ": " + attributwerte;
  }
}
