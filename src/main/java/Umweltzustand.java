import java.io.Serializable;

/** Eindeutiger Zustand der Welt für den Entscheidungsträger. */
public class Umweltzustand
    implements Serializable
{
  /**
   * Kept fixed so previously serialized instances stay readable.
   */
  static final long serialVersionUID = 10000000013L;
    
  /** Name des Zustands, zur Identifizierung */
  String zustands_name = null;
    
  /** für nähere Erläuterungen */
  private String beschreibung = null;
    

  /** Constructor; registriert den Zustand unter seinem Namen im Entscheidungsmodell */
  public Umweltzustand(String name){ 
    // Registration uses the name at construction time. Renaming later through setZustands_name
    // does not change the key in Entscheidungsmodell.umweltzustaende.
    setZustands_name(name);
    setBeschreibung("");
    Entscheidungsmodell.umweltzustaende.put(zustands_name, this);
  }
    
  /** Constructor; registriert den Zustand unter seinem Namen im Entscheidungsmodell */
  public Umweltzustand(String name, String beschreibung){ 
    setZustands_name(name);
    setBeschreibung(beschreibung);
    Entscheidungsmodell.umweltzustaende.put(zustands_name, this);
  }

  //------------------------------------------------
  /** liefert den Namen des Zustands und dessen Beschreibung */
  public String toString(){
    // With the one-argument constructor, the description is empty, so a state named Regen prints
    // as "Regen: ".
    return zustands_name + ": " + beschreibung ;
  }
    
  // Getter --------------------------------------------
  public String getZustands_name(){ return zustands_name; }
  
  // Setter --------------------------------------------
  public void setZustands_name(String zustands_name){ 
    this.zustands_name = zustands_name;
  }
  
  // Getter --------------------------------------------
  public String getBeschreibung(){ return beschreibung; }
  
  // Setter --------------------------------------------
  public void setBeschreibung(String beschreibung){ 
    this.beschreibung = beschreibung;
  }

} // end class
