/*
 * Turns comma- or whitespace-separated text into tokens by reading the reader one character at a
 * time in nextToken, in a loop whose branch is chosen by a set of flags. Unquoted letters give
 * TT_WORD, and unquoted digits and dots give TT_NUMBER. A double-quoted field gives ttype 34 with
 * its text, or TT_NUMBER if it holds only a number, and the end of input gives -1. After the loop,
 * sval and nval are filled from the collected characters. Several flags and the reader are static,
 * so all instances share them, and komma_gelesen carries over from one call to the next.
 */
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Reads characters straight from the reader instead of using StreamTokenizer's own parsing, and
 * splits the input on whitespace and commas. Double-quoted fields become one token, and numbers
 * may use a dot (US style) or a comma (locale style, only when quoted); a quoted number may start
 * with a minus sign.
 */
public class SimpleStreamTokenizer extends StreamTokenizer {

    /*
     * Unterschiede zum normalen StreamTokenizer
     * - Die Umstellung Komma statt Punkt und umgekehrt wird gelöst.
     * - Test auf wordChars wurden herausgenommen
     */

    public static final int END_OF_FILE = -1; // ( == EOF ) Ende wenn byte aus datei_leser gleich -1
    /**
     * Character code of the double quote; it is also returned as ttype for a quoted text field, as
     * StreamTokenizer does for quoted strings.
     */
    public static final int ANFUEHRUNGSZEICHEN = 34; // Anfuehrungszeichen
    /**
     * Character code of the space; as ttype it means no token character has been collected yet, so
     * leading whitespace is skipped instead of ending the token.
     */
    public static final int LEERZEICHEN = 32; // für Leerzeichen, Tab usw.
    public static final int END_OF_LINE = 10;

    /**
     * Set when the reader returns -1 and cleared at the start of every nextToken call; it is
     * static, so it is shared by all instances.
     */
    static boolean letzter_durchlauf = false;
    /**
     * Static: each constructor call replaces it, so every instance reads from the reader passed
     * most recently.
     */
    static Reader datei_leser = null;
    /**
     * Code of the last character read, or -1 at end of input.
     */
    int eingabe_puffer = 0;

    // für Zeichen, die in einem String in Anführungszeichen gesetzt wurden
    // (Sonderzeichen, Leerzeichen usw.)
    static boolean in_anfuehrungszeichen = false;
    /**
     * True only from an opening quote until the first character after it is handled; this lets a
     * leading '-' or digit start a quoted number.
     */
    static boolean erster_durchlauf_in_anfuehrungszeichen = false;

    /**
     * Survives between calls: it is set when a token ends on a comma, so a comma read first in the
     * next call marks an empty field. For 1,,2 the second call returns TT_WORD with sval "".
     */
    static boolean komma_gelesen = false;

    /**
     * Set by an unquoted digit or dot; a letter read while it is set makes the call return -1.
     */
    boolean inZahl = false; // status für nextToken-Algorithmus
    /**
     * True while a quoted field holds only number characters; when the field closes, it decides
     * whether the text is parsed as a number.
     */
    boolean indeutscherZahl = false; // status für nextToken-Algorithmus

    /**
     * A quote was read inside a quoted field; the next character decides: another quote adds a
     * literal quote, and anything else closes the field.
     */
    boolean anfuehrungszeichen_gelesen = false;
    /**
     * One decimal separator has already been seen in the current number; nextToken does not reset
     * it at the start, but the branches below do.
     */
    boolean punkt_gelesen = false;
    boolean end_of_token = false;
    /**
     * True only for the first read of a call; the reader is closed only when end of input is found
     * there.
     */
    boolean erster_durchlauf = true;

    /**
     * Characters of the current token, cleared at the start of each call.
     */
    StringBuffer token = new StringBuffer();

    /** Constructor SimpleStreamTokenizer. */
    public SimpleStreamTokenizer(Reader reader) {
        // The superclass gets the reader too, but its own parsing is not used by the overriding
        // nextToken.
        super(reader);
        datei_leser = reader;
        // Starts in the nothing-collected state that nextToken also resets to.
        ttype = LEERZEICHEN;
    }

    /** ruft den Algorithmus zum Einlesen des nächsten Tokens auf. */
    @Override
    public int nextToken() {

        try {
            // komma_gelesen is not reset here, which is how an empty field between two commas is
            // detected.
            token.setLength(0);
            end_of_token = false;
            erster_durchlauf = true;
            ttype = LEERZEICHEN;
            letzter_durchlauf = false;
            erster_durchlauf_in_anfuehrungszeichen = false;
            in_anfuehrungszeichen = false;
            indeutscherZahl = false;

            while ( !end_of_token ) {
                eingabe_puffer = datei_leser.read(); // nächstes Zeichen aus datei_leser
                // End of input before any character in this call: there is no token, and -1 is
                // returned.
                if (erster_durchlauf && eingabe_puffer == END_OF_FILE) {
                    letzter_durchlauf = true;
                    datei_leser.close();
                    ttype = END_OF_FILE;
                    end_of_token = true;
                } else if (eingabe_puffer == END_OF_FILE) {
                    // End of input after characters were read also returns -1, and sval and nval
                    // are then cleared below.
                    ttype = END_OF_FILE;
                    letzter_durchlauf = true;
                    end_of_token = true;
                } else if (in_anfuehrungszeichen) {
                    // A doubled quote inside a quoted field stands for one literal quote and turns
                    // the field into text.
                    if (anfuehrungszeichen_gelesen
                            && eingabe_puffer == ANFUEHRUNGSZEICHEN) {
                        token.append('"');
                        erster_durchlauf_in_anfuehrungszeichen = false;
                        anfuehrungszeichen_gelesen = false;
                        indeutscherZahl = false;
                    } else if (!anfuehrungszeichen_gelesen
                            && eingabe_puffer == ANFUEHRUNGSZEICHEN) {
                        // A single quote may end the field or start a doubled quote; only the next
                        // character tells which.
                        anfuehrungszeichen_gelesen = true;
                        erster_durchlauf_in_anfuehrungszeichen = false;
                    } else if ( ( eingabe_puffer >= '0' &&
                            eingabe_puffer <= '9' ) ||
                            // ein Minus am Anfang des Feldes beginnt eine negative Zahl
                            ( eingabe_puffer == '-' && erster_durchlauf_in_anfuehrungszeichen ) ||
                            ( ( eingabe_puffer == ',' || eingabe_puffer == '.' ) &&
                                    indeutscherZahl && !punkt_gelesen &&
                                    !anfuehrungszeichen_gelesen ) ) {
                        // Ein Komma oder Punkt je Zahl; beim zweiten wird das Feld Text.
                        punkt_gelesen = punkt_gelesen || eingabe_puffer == ',' || eingabe_puffer == '.';
                        // Once text has been collected, a digit is only appended as text; a digit
                        // or leading '-' at the start or inside a number keeps the field numeric.
                        if (!erster_durchlauf_in_anfuehrungszeichen
                                && !indeutscherZahl) {
                            token.append((char) eingabe_puffer);
                            erster_durchlauf_in_anfuehrungszeichen = false;
                        } else {
                            token.append((char) eingabe_puffer);
                            indeutscherZahl = true;
                            erster_durchlauf_in_anfuehrungszeichen = false;
                        }
                    } else if (eingabe_puffer != ANFUEHRUNGSZEICHEN) {
                        // Any other character before a closing quote makes the field text, for
                        // example a letter or a second separator.
                        if (!anfuehrungszeichen_gelesen) {
                            ttype = ANFUEHRUNGSZEICHEN;
                            indeutscherZahl = false;
                            erster_durchlauf_in_anfuehrungszeichen = false;
                            token.append((char) eingabe_puffer);
                        } else {
                            // The character after the closing quote is consumed as the delimiter;
                            // a comma is remembered so that the next call can detect an empty
                            // field.
                            if (eingabe_puffer == ',') {
                                komma_gelesen = true;
                            }

                            erster_durchlauf_in_anfuehrungszeichen = false;
                            anfuehrungszeichen_gelesen = false;
                            punkt_gelesen = false;
                            inZahl = false;
                            in_anfuehrungszeichen = false;
                            
                            if (indeutscherZahl) {
                                try {
                                    // Parsed with the default locale: with German rules "-1,5"
                                    // gives -1.5 and "1.5" gives 15, but the TT_NUMBER branch
                                    // after the loop parses again and overrides nval, so "1.5"
                                    // ends as 1.5.
                                    nval = NumberFormat.getInstance()
                                            .parse(token.toString()).doubleValue();
                                    // Ohne Ziffer (etwa ein einzelnes "-") bleibt das Feld Text.
                                    ttype = TT_NUMBER;
                                } catch (ParseException pe) {
                                    // Fehlerbehandlung
                                    pe.printStackTrace();
                                }
                            } // if indeutscherZahl
                            
                            inZahl = false;
                            indeutscherZahl = false;
                            
                            end_of_token = true;
                        }
                    }
                } else if (!in_anfuehrungszeichen 
                            && (eingabe_puffer == ANFUEHRUNGSZEICHEN)) {
                    // An opening quote starts a quoted field; characters collected before it in
                    // this call stay in the token.
                    komma_gelesen = false;
                    anfuehrungszeichen_gelesen = false;
                    punkt_gelesen = false;
                    in_anfuehrungszeichen = true;
                    erster_durchlauf_in_anfuehrungszeichen = true;
                    inZahl = false;
                    indeutscherZahl = false;
                    end_of_token = false;
                    ttype = ANFUEHRUNGSZEICHEN;
                } else if (!in_anfuehrungszeichen && eingabe_puffer == ',') {
                    // A comma right after a comma-terminated token yields an empty word; otherwise
                    // the comma just ends the current token.
                    if (komma_gelesen) {
                        ttype = TT_WORD;
                    } else {
                        komma_gelesen = true;
                    }
                    end_of_token = true;
                    erster_durchlauf_in_anfuehrungszeichen = false;
                    anfuehrungszeichen_gelesen = false;
                    inZahl = false;
                    punkt_gelesen = false;
                } else if (!in_anfuehrungszeichen && ttype == LEERZEICHEN 
                        && ((eingabe_puffer <= ' '
                        && eingabe_puffer != '.') || eingabe_puffer == ',')) {
                    // Whitespace before any token character is skipped.
                    komma_gelesen = false;
                    erster_durchlauf_in_anfuehrungszeichen = false;
                    anfuehrungszeichen_gelesen = false;
                    indeutscherZahl = false;
                    inZahl = false;
                    punkt_gelesen = false;
                    end_of_token = false;
                } else if (!in_anfuehrungszeichen && ttype != LEERZEICHEN
                        && ((eingabe_puffer <= ' '
                        && eingabe_puffer != '.') || eingabe_puffer == ',')) {
                    // Whitespace after token characters ends the token without setting
                    // komma_gelesen, so for "a ,b" the next call reads the comma and returns ttype
                    // 32 with an empty sval.
                    komma_gelesen = false;
                    erster_durchlauf_in_anfuehrungszeichen = false;
                    anfuehrungszeichen_gelesen = false;
                    inZahl = false;
                    punkt_gelesen = false;
                    end_of_token = true;
                } else if (!in_anfuehrungszeichen 
                        && ((eingabe_puffer >= '0' && eingabe_puffer <= '9')
                        || (eingabe_puffer == '.'))) {
                    komma_gelesen = false;

                    // zweiter Punkt wird ignoriert
                    if (!punkt_gelesen && eingabe_puffer == '.') {
                        erster_durchlauf_in_anfuehrungszeichen = false;
                        punkt_gelesen = true;
                        token.append((char) eingabe_puffer);
                        inZahl = true;
                        in_anfuehrungszeichen = false;
                        ttype = TT_NUMBER;
                    } else if (eingabe_puffer == '.') {
                        erster_durchlauf_in_anfuehrungszeichen = false;
                        System.out
                                .println("Syntax-Fehler: zweiter Punkt entdeckt - ignoriert.");
                    } else {
                        erster_durchlauf_in_anfuehrungszeichen = false;
                        punkt_gelesen = false;
                        token.append((char) eingabe_puffer);
                        inZahl = true;
                        in_anfuehrungszeichen = false;
                        ttype = TT_NUMBER;
                    }

                } else if (!in_anfuehrungszeichen && eingabe_puffer >= 'A' && inZahl) {
                    komma_gelesen = false;
                    erster_durchlauf_in_anfuehrungszeichen = false;
                    System.out
                            .println("Syntax-Fehler: Alphabetisches Zeichen in Zahl - beendet.");
                    // A letter inside an unquoted number makes the call return -1 like end of
                    // input once the next delimiter ends the token, unless a later digit sets
                    // TT_NUMBER again.
                    ttype = END_OF_FILE;
                } else if (!in_anfuehrungszeichen 
                 		       && eingabe_puffer >= 'A' && !inZahl) {
                    komma_gelesen = false;
                    erster_durchlauf_in_anfuehrungszeichen = false;
                    // Any character from 'A' upward counts as a word character outside quotes and
                    // numbers, including '_' and non-ASCII letters.
                    token.append((char) eingabe_puffer);
                    inZahl = false;
                    ttype = TT_WORD;
                }
                // Characters that match no branch, such as '-' or ':' outside quotes, are dropped
                // without ending the token.
                erster_durchlauf = false;
            } // End of while Schleife

            // Quoted text and words carry their text in sval; number tokens carry their value in
            // nval.
            if (ttype == TT_WORD || ttype == ANFUEHRUNGSZEICHEN) {
                sval = token.toString();
                nval = 0;
            } else if (ttype == TT_NUMBER) {

                sval = ""; // keine Verwendung
                // A dot means US format and is parsed by Double, so 3.25 gives 3.25; without a dot
                // the default locale decides, so a quoted "3,25" gives 3.25 with German rules.
                if (token.toString().indexOf('.') >= 0) {
                    nval = new Double(token.toString()); // amerikanisches
                                                            // Format
                } else {
                    // deutsches Format: Punkt ist Tausendertrenner
                    // Komma ist Nachkommatrenner
                    // das Wandeln wird an das Objekt
                    // unter Berücksichtigung des Landes
                    // delegiert
                    try {
                        nval = NumberFormat.getInstance().parse(token.toString())
                                .doubleValue();
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                        nval = 0;
                    }
                }
            } else {
                // Tokens that end as whitespace only or as end of input carry no value.
                sval = "";
                nval = 0;
            }

        } catch (IOException ioe) {
            // A read error is only printed, and ttype is returned as set at that moment.
            ioe.printStackTrace();
        }
        return ttype;
    } // nextToken

} // class SimpleStreamTokenizer
