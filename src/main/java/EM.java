/**
 * Diese Klasse enthält die main-Methode des Entscheidungsmodells.
 */
public class EM {

	/**
	 * Die main-Methode der Klasse.
	 * 
	 * @param args
	 * String-Parameter in dem die Kommandozeilenparameter gespeichert sind.
	 * @see Entscheidungsmodell#main(String[])
	 */
	public static void main(String[] args) {
		// Rufe die Main-Methode von Entscheidungsmodell
		Entscheidungsmodell.main(args);
	}
}
