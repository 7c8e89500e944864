/*
 * Reads CSV text with SimpleStreamTokenizer and labels every token as a number, a bare word or
 * quoted text. This checks how quoted fields, doubled quotes and decimal commas are read.
 */
import static org.junit.Assert.assertEquals;

import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** SimpleStreamTokenizer, wie die CSV-Leser der Masken ihn benutzen. */
public class TokenizerTest {

  private static List<String> token(String zeilen) {
    // The class does not extend Programmtest, so the German locale is set here for number parsing.
    Locale.setDefault(Locale.GERMANY);
    SimpleStreamTokenizer st = new SimpleStreamTokenizer(new StringReader(zeilen));
    List<String> token = new ArrayList<String>();
    while (st.nextToken() != StreamTokenizer.TT_EOF) {
      if (st.ttype == StreamTokenizer.TT_NUMBER) {
        token.add("Zahl " + st.nval);
      } else {
        token.add((st.ttype == StreamTokenizer.TT_WORD ? "Wort " : "Text ") + st.sval);
      }
    }
    return token;
  }

  @Test
  public void felderDerCsvZeilen() {
    // A doubled quote becomes one quote, and "" gives empty text. Quoted "1,5", "7" and "-2,5"
    // become numbers, while "1.2.3" and "-" stay text and NEIN is a word.
    assertEquals(Arrays.asList("Text Preis \"neu\", alt", "Text ", "Zahl 1.5", "Zahl 7.0",
        "Zahl 12.5", "Text 1.2.3", "Zahl -2.5", "Text -", "Zahl 3.5", "Wort NEIN", "Text b"),
        token("\"Preis \"\"neu\"\", alt\",\"\",\"1,5\",\"7\",\"12.5\",\"1.2.3\",\"-2,5\",\"-\",3.5,NEIN\n\"b\"\n"));
  }
}
