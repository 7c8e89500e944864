import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/*
 * Diese Klasse bestimmt das Hauptfenster, in dem die Entscheidung für EINE Alternative
 * durch Drag&Drop erfolgen kann, und man mit anderen Attributen, Umweltzuständen und 
 * Alternativen vergleichen und neu auswählen kann. 
 */
public class Entscheidungs_Frame extends JFrame implements ItemListener, ActionListener {

	static final long serialVersionUID = 10000000009L;
	
	/**
	 * actionPerformed, itemStateChanged, the table and column models and the chart recognise combo
	 * entries by these prefixes, and strip prefix plus delimiter to get the name. Changing them
	 * changes that matching.
	 */
	public static final String ATTRIBUT_STRING = "Attribut";
	public static final String UMWELTZUSTAND_STRING = "Umweltzustand";
	public static final String ALTERNATIVE_STRING = "Alternative";
	public static final String DELIMITER_STRING = ": ";
	
	/**
	 * Maximum number of labels per round. The button tooltips state 5 as literal text.
	 */
	public static final int entscheidungen_max = 5;
	
	// definiert den Namen der Bilddatei für das Logo bzw. das Emblem
	public static final String iconbild_datei = "Iconbild.jpg";

	// in diesem Attribut wird das Bild bzw. das Emblem gespeichert
	static Image icon_bild = null;
	
	/**
	 * Static, so every frame shares the last combo box passed to setAktuellesAuswahl_feld.
	 */
	private static JComboBox aktuelles_auswahl_feld = new JComboBox();
	private static Vector<Alternative> aktuelle_alternativen = new Vector<Alternative>();
	
	// Ein MenuBar braucht zumindest ein Menu, damit es richtig dargestellt wird!
	public MenuBar menue = new MenuBar();
	
	// Einen Menüpunkt Datei mit dem Eintrag Beenden erzeugen
	Menu datei_menue = new Menu("Datei");
	MenuItem beenden_menue = new MenuItem("Beenden");
	
	// Feld zur Auswahl des aktuellen Attributs, Umweltzustands oder der Alternative
	private JComboBox auswahl_feld = new JComboBox();
	
	// in dieser Tabelle wird das eigentliche Ergebnis angezeigt
	private JTable tabelle = new JTable(new EntscheidungsTableModel());
	private JScrollPane tabelle_scrollpane = new JScrollPane(tabelle);
	
	// ein Button zum Zeigen der nächsten Entscheidungsrunde
	private JButton naechste_runde_button = new JButton("nächste Entscheidungsrunde");
	// ein Button, um die Auswahl neu zu starten mit allen Alternativen:
	private JButton neue_auswahl_button = new JButton("Neustart");
	
	// ein Button, um die Entscheidungsmöglichkeiten zu vergleichen:
	private JButton alternativen_button = new JButton("Alternativen vergleichen");
	
	// Listen der noch verbliebenen und der unter den Strich geschobenen Alternativen
	public static Vector<Alternative> alternativen_noch_drin = new Vector<Alternative>(Entscheidungsmodell.alternativen.values());
	public static Vector<Alternative> alternativen_unterm_strich = new Vector<Alternative>(); 
			
	// Business-Graphik für die Visualisierung:
	Container business_graphik = new Business_graphik();
	JScrollPane business_graphik_scrollpane = new JScrollPane(business_graphik);
	Dimension business_graphik_scrollpane_groesse = new Dimension(250, 250);
	
	// Entscheidungsfeld für Drag&Drop:
	// Erst ein Label erzeugen, dann ein Mouselistener-Element mit diesem Label verknüpfen (add)
	Entscheidungs_Feld entscheidungs_Feld = new Entscheidungs_Feld();
	
	/**
	 * Counts loop passes, not labels: a null entry still uses up one of the entscheidungen_max
	 * slots.
	 */
	int zaehler = 0;
	
	public Entscheidungs_Frame() {
		super("Entscheidung");
		
		// Icon für das Fenster setzen:
		// Erst alle Fenster mit getFrames() erfragen,
		// dann das Icon des ersten anderen Fensters benutzen, das eins hat
		
		Frame[] frames = Frame.getFrames();
		// suche ein Fenster mit einem Icon und nehme das Icon!
		for (int frame_index = 0; frame_index < frames.length; frame_index++) {
			// das eigene Fenster überspringe ich
			if (frames[frame_index].getIconImage() != null && frames[frame_index] != this) {
				// The first other frame that has an icon supplies it. Without one, the default
				// icon stays.
				this.setIconImage(frames[frame_index].getIconImage());
				break; // erste gefundene Iconbild nehmen
			}
		}
		
		// Die Größe der verschiedenen Bildschirmfenster soll änderbar sein 
		this.setResizable(true);
		
		// Eigenes Window-Adapter Objekt an das Fenster anhängen, um auf das Schließen des 
		// Fensters reagieren zu können
		this.addWindowListener(new DefaultWindowListener2());
		
		
		// Menubar als Menüleiste in das Fenster einbauen
		this.setMenuBar(menue);
		menue.add(datei_menue);
		// jetzt Datei-Menüpunkte anlegen
		datei_menue.add(beenden_menue);
		
		// Da ein MenuItem nur ActionEvents feuert, muss ich den ActionListener verwenden :
		beenden_menue.addActionListener(this);
		
		// Jetzt alle Dinge in eine Hauptbox packen (vertikal)
		// Dann kann ich die entsprechende Hauptbox anzeigen und falls zu groß, scrollen
		Box haupt_box = Box.createVerticalBox();
		JScrollPane haupt_scrollpane = new JScrollPane(haupt_box);
		this.add(haupt_scrollpane);
		
		// Obere Horizontale Box als Container (und zugleich als Dekorator für den 
		// horizontalen Serienaufbau von Komponenten) zuerst erzeugen lassen
		// und diese anhängen:
		Box horizontal_box = Box.createHorizontalBox();
		haupt_box.add(horizontal_box);
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		
		// Jetzt Beschriftung "Sicht: " erzeugen und anhängen:
		JLabel auswahl_label = new JLabel("Sicht: ");
		auswahl_label.setToolTipText("Wählen Sie eine Sicht!");
		horizontal_box.add(auswahl_label);
		
		// The listener is registered before the items are added, so adding the first (empty) entry
		// already selects it and runs itemStateChanged during construction.
		auswahl_feld.addItemListener(this);
		
		// jetzt das Attribut-Auswahlfeld initialisieren - zuerst leer....
		auswahl_feld.removeAllItems();
		// dann den Leere Eintrag:
		auswahl_feld.addItem("");
		
		// jetzt die Attribute hinzufügen
		Iterator<Attribut> iter_attribute = Entscheidungsmodell.attribute.values().iterator();
		while (iter_attribute.hasNext()) {
			Attribut attribut = iter_attribute.next();
			if(attribut != null) {
				auswahl_feld.addItem(ATTRIBUT_STRING + DELIMITER_STRING + attribut.attribut_name);
			}
		}
		
		// jetzt die Umweltzustände hinzufügen
		Iterator<Umweltzustand> iter_zustaende = Entscheidungsmodell.umweltzustaende.values().iterator();
		while (iter_zustaende.hasNext()) {
			Umweltzustand zustand = iter_zustaende.next();
			if(zustand != null) {
				auswahl_feld.addItem(UMWELTZUSTAND_STRING + DELIMITER_STRING + zustand.getZustands_name());
			}			
		}
		
		// jetzt die Alternativen hinzufügen
		Iterator<Alternative> iter_alternativen = Entscheidungsmodell.alternativen.values().iterator();
		while (iter_alternativen.hasNext()) {
			Alternative alternative = iter_alternativen.next();
			if(alternative != null) {
				auswahl_feld.addItem(ALTERNATIVE_STRING + DELIMITER_STRING + alternative.getAlternativen_name());
			}
		}
		
		// auswahl feld mit der anderen Beschriftung in der Horizontalen Box hinzufügen:
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;		
		horizontal_box.add(auswahl_feld);
		
		// den Button hinzufügen, um die Alternativen zum Vergleich anzuzeigen
		alternativen_button.addActionListener(this);
		alternativen_button.setToolTipText("Zeigt nur die ausgewählten Alternativen zum Vergleich an.");
		horizontal_box.add(alternativen_button);
		
		// jetzt noch den Zwischenabstand hinzufügen:
		horizontal_box.add(Box.createHorizontalGlue());
		
		tabelle.setAutoCreateRowSorter(false);
		tabelle.setRowHeight(32);
		// AUTO_RESIZE ausschalten, damit jede Spalte ihre Soll-Breite behält
		tabelle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabelle.setColumnModel(new EntscheidungsColumnModel());
		// Several rows must be selectable, because alternativen_button takes every selected row as
		// an alternative to compare.
		tabelle.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		EntscheidungsTableModel.setTabelle(tabelle);
		
		constraints.gridx = 0;
		constraints.gridy = -1;
		constraints.gridwidth = 10;
		constraints.gridheight = 9;
		
		
		tabelle_scrollpane.setMinimumSize(new Dimension(1000, 500));
		tabelle_scrollpane.setPreferredSize(tabelle_scrollpane.getMinimumSize());
		haupt_box.add(tabelle_scrollpane);
		
		// jetzt noch die Business Graphik-Scrollpane hinzufügen:
		haupt_box.add(business_graphik_scrollpane);
		// Hidden until an attribute with KARDINAL scaling is chosen.
		business_graphik_scrollpane.setVisible(false);
		
		// jetzt noch das Entscheidungsfeld hinzufügen, das für jede Alternative ein eigenes Feld besitzt:
		haupt_box.add(entscheidungs_Feld);
		
		// eine neue horizontale Box mit den Eingabebuttons am Ende erzeugen:
		Box horizontal_box_2 = Box.createHorizontalBox();
		haupt_box.add(horizontal_box_2);
		
		horizontal_box_2.add(naechste_runde_button);
		naechste_runde_button.addActionListener(this);
		naechste_runde_button.setToolTipText("Wählt 5 Alternativen, die noch nicht ausgeschlossen wurden, zufällig aus.");
		
		horizontal_box_2.add(neue_auswahl_button);
		neue_auswahl_button.addActionListener(this);
		neue_auswahl_button.setToolTipText("Startet den Entscheidunsprozess erneut, indem erneut 5 Alternativen aus ALLEN ausgewählt werden.");
		
		horizontal_box_2.add(Box.createHorizontalGlue());
		
		// jetzt das Fenster zusammenkleben lasse:
		this.pack();
		
		// Alternativen_noch drin vorbereiten
		alternativen_noch_drin = new Vector<Alternative>(Entscheidungsmodell.alternativen.values());
		alternativen_unterm_strich = new Vector<Alternative>();
		
		// jetzt höchstens 5 Alternativen sofort im Entscheidungsbereich anzeigen,
		// dazu die noch drin-Liste durcheinanderwürfeln
		
		Collections.shuffle(alternativen_noch_drin);
		
		// wähle höchstens 5 Alternativen aus
		zaehler = 0;
		Iterator<Alternative> iter_noch_drin = alternativen_noch_drin.iterator();
		while (iter_noch_drin.hasNext() && zaehler < entscheidungen_max) {
			Alternative alternative = iter_noch_drin.next();
			if(alternative != null) {
				Label alternativen_feld = new Label(alternative.getAlternativen_name());
				alternativen_feld.setFont(new Font("Helvetica", Font.PLAIN, 14));
				entscheidungs_Feld.add(alternativen_feld);
				// jetzt für Drag&Drop-Fähigkeiten sorgen
				alternativen_feld.addMouseListener(new Entscheidungs_Feld());
				alternativen_feld.addMouseMotionListener(new Entscheidungs_Feld());
				alternativen_feld.setVisible(true);
			}
			zaehler++;
			// alle Zeichnen anweisen:
			entscheidungs_Feld.paintAll(entscheidungs_Feld.getGraphics());
		}
		// jetzt nochmal zum Refreshen des Gesamtfensters
		this.pack();
	}
	
	public static JComboBox getAktuellesAuswahl_feld() {
		return aktuelles_auswahl_feld;
	}

	public static void setAktuellesAuswahl_feld(JComboBox paramAuswahl_feld) {
		aktuelles_auswahl_feld = paramAuswahl_feld;
	}
	
	public static Vector<Alternative> getAktuelle_alternativen() {
		return aktuelle_alternativen;
	}

	public static void setAktuelle_alternativen(
			Vector<Alternative> aktuelle_alternativen) {
		Entscheidungs_Frame.aktuelle_alternativen = aktuelle_alternativen;
	}

	public JComboBox getAuswahl_feld() {
		return auswahl_feld;
	}

	public void setAuswahl_feld(JComboBox auswahl_feld) {
		this.auswahl_feld = auswahl_feld;
	}

	public JTable getTabelle() {
		return tabelle;
	}

	public void setTabelle(JTable tabelle) {
		this.tabelle = tabelle;
	}
	
	/**
	 * The graphic gets its full computed size, while the scroll pane keeps the fixed 250 x 250, so
	 * wider content scrolls.
	 */
	public void business_graphik_zeichnen(Attribut paramAttribut) {
		// Breite und Höhe der Graphik berechnen
		int feld_breite = berechne_feld_breite(paramAttribut);
		int feld_hoehe = berechne_feld_hoehe();
						
		business_graphik.setMinimumSize(new Dimension(feld_breite, feld_hoehe));
		business_graphik.setPreferredSize(business_graphik.getMinimumSize());
		// Graphik Scrollpane auch anpassen. Erst mit PREFERRED-Größe versehen, damit sie nicht zu 
		// groß wird!
		business_graphik_scrollpane.setMinimumSize(business_graphik_scrollpane_groesse);
		
		business_graphik_scrollpane.setPreferredSize(business_graphik_scrollpane.getMinimumSize());
		business_graphik_scrollpane.setVisible(true);
		
		this.pack();
		
		business_graphik.paint(business_graphik.getGraphics());
	}
	
	/**
	 * Width in pixels: an axis column for highest value and unit, then per remaining alternative
	 * 20 spacing plus the larger of 20 per environment state and the name width, then 20 margin.
	 * Axis strings 30 + 20 give 90. With 3 states and names 45 wide, each column is 20 + max(60,
	 * 45) = 80. For 4 alternatives: 90 + 320 + 20 = 430. It counts all of alternativen_noch_drin,
	 * not only the labels on display, and uses the frame's current font.
	 */
	public int berechne_feld_breite(Attribut paramAttribut) {
		// erste Position ist für die Achsenbeschriftung gewidmet
		// (Höchstwert und Einheit)
		int breite_erster_string = this.getFontMetrics(this.getFont()).
				stringWidth(NumberFormat.getInstance().format(paramAttribut.hoechstwert));
		int breite_zweiter_string = this.getFontMetrics(this.getFont()).
				stringWidth(" " + paramAttribut.einheit);
		
		int erste_position = 40 + breite_erster_string + breite_zweiter_string;
		int gesamt_breite = erste_position;
		// weitere Positionen richten sich nach den Alternativen
		Iterator<Alternative> iter = Entscheidungs_Frame.alternativen_noch_drin.iterator();
		while (iter.hasNext()) {
			Alternative alternative = iter.next();
			if(alternative != null) {
				// jede weitere Spalte der Alternative soll einen Zusatzabstand von 20 Einheiten bekommen
				// Damit die Orientierung leichter fällt zwischen den Alternativen und den Umweltzuständen
				int abstand = Business_graphik.horizontale_luecke;
				// die Mindestbreite der Alternativenspalte sind mindestens 20 Einheiten für jeden Umweltzustand
				int breite_weiterer_string = Math.max(Business_graphik.rechteck_breite * Entscheidungsmodell.umweltzustaende.size(), 
						this.getFontMetrics(this.getFont()).stringWidth(alternative.getAlternativen_name()));
				
				gesamt_breite += abstand + breite_weiterer_string;
			}
		}
		return gesamt_breite + 20;
	}
	
	public int berechne_feld_hoehe() {
		// feste Gesamthöhe der Graphik
		return 230;
	}
	
	// ActionEvents werden Standardmäßig von Button/MenuItems verwendet!
	@Override
	public void actionPerformed(ActionEvent paramActionEvent) {
		// wenn Beenden gedrückt wird, dann beende das Fenster
		if(paramActionEvent.getSource() == beenden_menue) {
			this.dispose();
		}
		else if (paramActionEvent.getSource() == alternativen_button) {
			// Comparison needs at least one selected row and a combo entry with the attribute or
			// environment-state prefix.
			if(this.getTabelle() != null && this.getTabelle().getSelectedRows().length > 0 &&
					// Die Auswahlbox darf nicht leer sein UND es muss entweder ein Attribut 
					// oder ein Umweltzustand gewählt sein, da nur für die beiden Attribut-Darstellungen
					// eine Vergleichsdarstellung vorgesehen ist
					this.getAuswahl_feld().getSelectedItem() != null && 
					(this.getAuswahl_feld().getSelectedItem().toString().startsWith(
							ATTRIBUT_STRING) || 
					 this.getAuswahl_feld().getSelectedItem().toString().startsWith(
							UMWELTZUSTAND_STRING))
					) {
				// die ausgewählten Zeilen als aktuelle Alternativen übernehmen
				getAktuelle_alternativen().clear();
				for(int alternativen_nr = 0; alternativen_nr < getTabelle().getSelectedRows().length; 
					alternativen_nr++) {
					// Column 0 holds the alternative's name, used as the key into
					// Entscheidungsmodell.alternativen. A name without a matching entry adds null.
					Alternative alternative = Entscheidungsmodell.alternativen.get(
							getTabelle().getValueAt(getTabelle().getSelectedRows()[alternativen_nr], 0));
					getAktuelle_alternativen().add(alternative);
				}			
				// ändere das Tabellenspaltenmodell auf das andere Tabellenspaltenmodell um!
				EntscheidungsTableModel2.setTabelle(this.getTabelle());
				this.getTabelle().setModel(new EntscheidungsTableModel2());
				this.getTabelle().setColumnModel(new EntscheidungsColumnModel2());
				
				// Business-Graphik im Vergleich-Modus ausblenden
				this.business_graphik_scrollpane.setVisible(false);
				this.pack();
			}
			else if (getAktuelle_alternativen().size() > 0) {
				// ändere das Tabellenspaltenmodell auf das andere Tabellenspaltenmodell um!
				EntscheidungsTableModel2.setTabelle(this.getTabelle());
				this.getTabelle().setModel(new EntscheidungsTableModel2());
				this.getTabelle().setColumnModel(new EntscheidungsColumnModel2());
				
				// Business-Graphik im Vergleich-Modus ausblenden
				this.business_graphik_scrollpane.setVisible(false);
				this.pack();
			} 
			else {
				JOptionPane.showMessageDialog(this, "Keine Zeilen ausgewählt!" +
						"\nSie müssen ein Attribut oder einen Umweltzustand" +
						"\nauswählen und dann bei gedrückter STRG-Taste" +
						"\n(auf englischer Tastatur die CTRL-Taste) mit der"+
						"\nMaus die gewünschten Zeilen anklicken.");
			}
		}
		// nächste Entscheidungsrunde: die Alternativen unter dem Strich ausschließen
		// und aus den übrigen (sofern mehr als eine) neue Alternativen anzeigen,
		// sonst eine Meldung ausgeben
		else if (paramActionEvent.getSource() == naechste_runde_button) {
			// zuerst mit allen Alternativen beginnen
			alternativen_noch_drin = new Vector<Alternative>(Entscheidungsmodell.alternativen.values());
			alternativen_unterm_strich = new Vector<Alternative>();
			
			// Die Abfrage der Position ist wegen des Verschiebens notwendig!
			for(int feld_nr = 0; feld_nr < entscheidungs_Feld.getComponentCount(); feld_nr++) {
				Component alternativen_feld = entscheidungs_Feld.getComponent(feld_nr);
				// The label's top edge is compared with the line, both in the field's coordinates.
				// Before the field is first painted the line is at 0, so every label counts as
				// below it.
				if(alternativen_feld.getLocation().y >= Entscheidungs_Feld.getLinien_hoehe()) {
					// Alternativen unter der Linie werden ausgeschlossen
					if(alternativen_feld instanceof Label) {
						// Labels are matched to alternatives by their text, so alternative names
						// serve as unique keys.
						Alternative alternative = Entscheidungsmodell.alternativen.get(((Label)(alternativen_feld)).getText());
						// entferne sie wieder:
						if(alternativen_noch_drin.contains(alternative)) {
							alternativen_noch_drin.remove(alternative);
							}
						// in die UNTERM-STRICH-Liste der negativen Alternativen hinzufügen
						if(!alternativen_unterm_strich.contains(alternative)) {
							alternativen_unterm_strich.add(alternative);
							}
						}
					}
				else {
					// Die Alternativen, die über der Linie gelandet sind, muss ich nur wieder reinhauen:
					Alternative alternative = Entscheidungsmodell.alternativen.get(((Label)(alternativen_feld)).getText());
					if(!alternativen_noch_drin.contains(alternative)) {
						alternativen_noch_drin.add(alternative);
						}
					// aus der UNTERM-STRICH-Liste der negativen Alternativen wieder heraus
					if(alternativen_unterm_strich.contains(alternative)) {
						alternativen_unterm_strich.remove(alternative);
						}
					}
				}
			// Must follow the loop, which reads the label positions.
			entscheidungs_Feld.removeAll();
			
			// Mische nun alle noch nicht ausgeschlossenen Alternativen
			// DABEI KANN ES GUT SEIN, DASS DIE FREIGELASSENEN ALTERNATIVEN WIEDER KOMMEN!!!!!
			Collections.shuffle(alternativen_noch_drin);
			
			// wähle NUR, solange es mehr als 1 alternative gibt, höchstens 5 Alternativen aus:
			zaehler = 0;
			Iterator<Alternative> iter_noch_drin = alternativen_noch_drin.iterator();
			// New labels are drawn only while more than one alternative remains. With exactly one,
			// only the dialog names it.
			if(alternativen_noch_drin.size() > 1) {
					// The frame font is also what berechne_feld_breite measures with.
					this.setFont(new Font("Helvetica", Font.PLAIN, 14));
					while (iter_noch_drin.hasNext() && zaehler < entscheidungen_max) {
						Alternative alternative = iter_noch_drin.next();
						if(alternative != null) {
							Label alternativen_feld = new Label(alternative.getAlternativen_name());
							alternativen_feld.setFont(new Font("Helvetica", Font.PLAIN, 14));
							entscheidungs_Feld.add(alternativen_feld);
							// jetzt für Drag&Drop-Fähigkeiten sorgen
							alternativen_feld.addMouseListener(new Entscheidungs_Feld());
							alternativen_feld.addMouseMotionListener(new Entscheidungs_Feld());
							alternativen_feld.setVisible(true);
							
							// alle Zeichnen anweisen:
							entscheidungs_Feld.paintAll(entscheidungs_Feld.getGraphics());
						}
						zaehler++;
					}
				}
				else if (alternativen_noch_drin.size() == 1) {
					JOptionPane.showMessageDialog(this, 
							"Nur eine Alternative ist übrig. Alternative = " 
									+ alternativen_noch_drin.get(0).getAlternativen_name());
				} else if (alternativen_noch_drin.size() <= 0) {
					JOptionPane.showMessageDialog(this, "Keine Alternative ist übrig. Starten Sie erneut!");
				}
			
			//die alternativen auch mit unterm strich-flag wieder anzeigen
			Iterator<Alternative> iter_unterm_strich = alternativen_unterm_strich.iterator();
			// Excluded alternatives are added back as labels, so the next round classifies them
			// again by position.
			if(alternativen_unterm_strich.size() >= 1) {
				while (iter_unterm_strich.hasNext()) {
					Alternative alternative = iter_unterm_strich.next();
					if(alternative != null) {
						Label alternativen_feld = new Label(alternative.getAlternativen_name());
						alternativen_feld.setFont(new Font("Helvetica", Font.PLAIN, 14));
						entscheidungs_Feld.add(alternativen_feld);
						// jetzt für Drag&Drop-Fähigkeiten sorgen
						alternativen_feld.addMouseListener(new Entscheidungs_Feld());
						alternativen_feld.addMouseMotionListener(new Entscheidungs_Feld());
						alternativen_feld.setVisible(true);
						
						// alle Zeichnen anweisen:
						entscheidungs_Feld.paintAll(entscheidungs_Feld.getGraphics());
					}
				}	
			}
			
		}
		else if (paramActionEvent.getSource() == neue_auswahl_button) {
			// Sicherheitsfrage stellen, bevor die Alternativen_liste neu aufgebaut wird:
			// With custom options the result is the index of the button: "Ja" is 0, which equals
			// YES_OPTION. Closing the dialog returns CLOSED_OPTION, which also aborts.
			int antwort = JOptionPane.showOptionDialog(this, "Möchten Sie wirklich neu beginnen?", 
					"Neustart bestätigen", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
					Entscheidungsmodell.JA_NEIN_ABFRAGE, Entscheidungsmodell.JA_NEIN_ABFRAGE[0]);
			if(antwort != JOptionPane.YES_OPTION) {
					return;
				}
					
			// lösche jetzt alle alten Alternativenfelder
			entscheidungs_Feld.removeAll();
			
			// Hole das ganze Feld wieder ran:
			this.pack();
			
			// dann alternativen_noch_drin resetten
			alternativen_noch_drin = new Vector<Alternative>(Entscheidungsmodell.alternativen.values());
			// Restart forgets all exclusions.
			alternativen_unterm_strich = new Vector<Alternative>();
			Collections.shuffle(alternativen_noch_drin);
			
			// wähle höchstens 5 Alternativen aus
			zaehler = 0;
			Iterator<Alternative> iter_noch_drin = alternativen_noch_drin.iterator();
			while (iter_noch_drin.hasNext() && zaehler < entscheidungen_max) {
				Alternative alternative = iter_noch_drin.next();
				if(alternative != null) {
					Label alternativen_feld = new Label(alternative.getAlternativen_name());
					alternativen_feld.setFont(new Font("Helvetica", Font.PLAIN, 14));
					entscheidungs_Feld.add(alternativen_feld);
					// jetzt für Drag&Drop-Fähigkeiten sorgen
					alternativen_feld.addMouseListener(new Entscheidungs_Feld());
					alternativen_feld.addMouseMotionListener(new Entscheidungs_Feld());
					alternativen_feld.setVisible(true);
					
				}
				zaehler++;
				// alle Zeichnen anweisen:
				entscheidungs_Feld.paintAll(entscheidungs_Feld.getGraphics());
			}
			
		}
	}
		
	// ItemEvents kommen hier vom Auswahlfeld
	@Override
	public void itemStateChanged(ItemEvent paramItemEvent) {
		// Fires for both DESELECTED and SELECTED, so one change of choice rebuilds the table
		// models twice. The last event reflects the current selection.
		if (paramItemEvent.getSource() == auswahl_feld && auswahl_feld.getSelectedItem() != null) {
			setAktuellesAuswahl_feld((JComboBox)paramItemEvent.getSource());
			tabelle.setModel(new EntscheidungsTableModel());
			tabelle.setColumnModel(new EntscheidungsColumnModel());
			
			// Das current Auswahlfeld ist ein Attribut
			if (getAktuellesAuswahl_feld().getSelectedItem().toString().
					startsWith(ATTRIBUT_STRING)) {
				// prüfe, ob die Skalierung des Attributs KARDINAL ist
				// wenn ja, dann zeichne ein Graph!
				// ansonsten verstecke die Graphik!
				String attribut_name = getAktuellesAuswahl_feld().getSelectedItem().
						toString().replace(ATTRIBUT_STRING + DELIMITER_STRING, "");
				// replace removes every occurrence of the prefix: "Attribut: Preis" gives "Preis".
				Attribut attribut = Entscheidungsmodell.attribute.get(attribut_name);
				// Scaling is compared case-insensitively, so "kardinal" matches as well.
				if(attribut.skalierung.equalsIgnoreCase("KARDINAL")) {
					business_graphik_zeichnen(attribut);						
				}
				else {
					business_graphik_scrollpane.setVisible(false);
					this.pack();
				}
			}
			else
			{	// keine Graphik anzeigen!
				business_graphik_scrollpane.setVisible(false);
				this.pack();
			}
		}
	}
}
