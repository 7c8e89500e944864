/*
 * Shows a text file read-only in a scrollable window of 820 by 500 pixels, centred on screen. The
 * constructor looks for the file first under the given name, then in the directory of
 * Entscheidungsmodell.zip_datei_pfad, then as an entry inside that ZIP file, and returns with a
 * message dialog if the ZIP step fails. The reader it finds is read in blocks of 100 characters,
 * the collected text becomes the content of the text area, and the constructor itself makes the
 * window visible.
 */
import java.awt.Image;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Hilfetextdatei_anzeige extends JFrame
{
  static final long serialVersionUID = 10000000019L;
  
  /**
   * Static, so the icon given to one window replaces the one stored for every window.
   */
  static Image icon_bild = null;                   // Zusätzliches Bild (Fenstersymbol)

  String dateiname = null;
  String dateiinhalt = new String();
  int dateilaenge = 0;
  InputStreamReader eingabedatei = null;
  /**
   * Block size for each read call: up to 100 characters at a time.
   */
  char[] puffer = new char[100];
  JTextArea anzeige_feld = new JTextArea();
  JScrollPane anzeige_scrollpane =  new JScrollPane(getAnzeige_feld());
  ZipFile zip_datei = null;
  
  public Hilfetextdatei_anzeige(String paramDateiname, Image paramIcon_bild)
  {
    setIcon_bild(paramIcon_bild);
    setDateiname(paramDateiname);
  
    try
    { setEingabedatei(new FileReader(getDateiname()));
    }
    catch (FileNotFoundException fnf)
    {
    }
    // A null reader here means the name could not be opened as a file path as given.
    if (getEingabedatei() == null)
      { final String pfad_trenner = System.getProperty("file.separator");
        String pfad_name = "";
        // The directory is everything up to and including the last separator of the ZIP path; with
        // no separator pfad_name stays empty and this second attempt is skipped.
        if (Entscheidungsmodell.zip_datei_pfad.lastIndexOf(pfad_trenner) >= 0)
          { pfad_name = Entscheidungsmodell.zip_datei_pfad.substring(0, Entscheidungsmodell.zip_datei_pfad.lastIndexOf(pfad_trenner) + 1);
         	try 
            { setEingabedatei(new FileReader(pfad_name + getDateiname()));
            }
            catch (FileNotFoundException fnf)
            {
            }
      	  }	
        if (getEingabedatei() == null)
          { if (!Entscheidungsmodell.zip_datei_pfad.equals(""))
              { try
                { zip_datei = new ZipFile(Entscheidungsmodell.zip_datei_pfad);
                }
                catch (ZipException ze)
                { ze.printStackTrace();
                }
                catch (IOException ioe)
                { ioe.printStackTrace();
                }
              	// A missing ZIP file, a missing entry or a directory entry each end the
              	// constructor here without showing the window; the message names the second path
              	// only when it was tried.
              	if ((zip_datei == null) || (zip_datei.getEntry(getDateiname()) == null) || (zip_datei.getEntry(getDateiname()).isDirectory()))
              	  { if (pfad_name.equals(""))
              		  {	JOptionPane.showMessageDialog(this, "'" + getDateiname() + "'" + " nicht in ZIP-Datei '" + Entscheidungsmodell.zip_datei_pfad + "' (oder ist Verzeichnis).\n" + "'" + getDateiname() + "'" + " nicht gefunden.\n");
              	                return;
              		  }
              		else
              		  { JOptionPane.showMessageDialog(this, "'" + getDateiname()  + "'"  + " nicht in ZIP-Datei '" + Entscheidungsmodell.zip_datei_pfad + "' (oder ist Verzeichnis).\n" + "'" + getDateiname() + "'" + " nicht gefunden.\n" + "'" + pfad_name + getDateiname() + "'" + " nicht gefunden.");
              		    return;
              		  }
              	  }
                try
                { setEingabedatei(new InputStreamReader(zip_datei.getInputStream(zip_datei.getEntry(getDateiname()))));
                }
                catch (IOException ioe)
                { ioe.printStackTrace();
                  JOptionPane.showMessageDialog(this, "siehe Ausgabe-Fenster!)");
                  return;
                }
            		
              }
          }
      }
    StringBuffer dateiinhalt_tmp = new StringBuffer();
    int anzahl_gelesene_zeichen = 0;
    if (getEingabedatei() != null)
      { setDateiinhalt(new String());
        setDateilaenge(0);
        // Runs until read returns -1; an IOException ends the loop early and keeps what was read
        // so far.
        while (anzahl_gelesene_zeichen > -1)
          { try
      	    { anzahl_gelesene_zeichen = getEingabedatei().read(puffer);
      	      // append always adds all 100 buffer characters, stale ones included; setLength trims
      	      // back to the true count. E.g. reads of 100 and 30 then -1 append 300 characters,
      	      // but the length ends at 130.
      	      dateiinhalt_tmp.append(puffer);
      	      if (anzahl_gelesene_zeichen > -1)
      	        { setDateilaenge(getDateilaenge() + anzahl_gelesene_zeichen);
      	        }
      	      else
      	  	  	{ getEingabedatei().close();
      	  	    }
      	        dateiinhalt_tmp.setLength(getDateilaenge());
      	    }
            catch(EOFException eof)
            { eof.printStackTrace();
              break;
            }
      	    catch (IOException ioe)
      	    { ioe.printStackTrace();
      	      break;
      	    }
      	  }
  	  }
    this.setDateiinhalt(new String(dateiinhalt_tmp));
    this.getAnzeige_feld().setText(this.getDateiinhalt());
    this.getAnzeige_feld().setEditable(false);
    try
    { this.getAnzeige_feld().setCaretPosition(0);
    }
    catch (IllegalArgumentException iae)
    { iae.printStackTrace();
    }
    // The title uses the name as passed in, not the path where the file was found.
    this.setTitle("Hilfe->" + dateiname);
    this.add(anzeige_scrollpane);
    this.setSize(820, 500);
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  
  public Image getIcon_bild()
  {
	return icon_bild;
  }

  public void setIcon_bild(Image icon_bild)
  {
	Hilfetextdatei_anzeige.icon_bild = icon_bild;
    if (getIcon_bild() != null)
      { this.setIconImage(getIcon_bild());
      }
  }


  public String getDateiname()
  {
	return dateiname;
  }
  
  public void setDateiname(String dateiname)
  {
	this.dateiname = dateiname;
  }
  
  public InputStreamReader getEingabedatei()
  {
	return eingabedatei;
  }
  
  public void setEingabedatei(InputStreamReader eingabedatei)
  {
	this.eingabedatei = eingabedatei;
  }
  
  public String getDateiinhalt()
  {
    return dateiinhalt;
  }

  
  public void setDateiinhalt(String dateiinhalt)
  {
	  this.dateiinhalt = dateiinhalt;
  }

  
  public JTextArea getAnzeige_feld()
  {
	  return anzeige_feld;
  }

  
  public void setAnzeige_feld(JTextArea anzeige_feld)
  {
	  this.anzeige_feld = anzeige_feld;
  }

  
  public int getDateilaenge()
  {
	  return dateilaenge;
  }

  
  public void setDateilaenge(int dateilaenge)
  {
	  this.dateilaenge = dateilaenge;
  }

  
  public char[] getPuffer()
  {
	  return puffer;
  }

  
  public void setPuffer(char[] puffer)
  {
	  this.puffer = puffer;
  }
  
  
}
