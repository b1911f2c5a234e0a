/*
 * Builds a search index from the command-line directories, then prints each document that matches
 * the quoted words, or the error code if the lookup fails.
 */
import dorledor.*;

// Usage: SOURCE_DIR DATA_DIR STOPWORDS_DIR "WORDS"
public class Search {
  public static void main(String[] args) {
    Miatu miatu = Miatu.createInstance(args[1]);
    if (miatu == null) {
      System.out.println("no instance on " + args[1]);
      return;
    }
    System.out.println("index: " + miatu.index(args[0], args[1], args[2]));
    ResultIterator it = miatu.lookup(args[3]);
    if (it == null) {
      System.out.println("lookup: " + miatu.error());
    } else {
      // next returns null once the results are exhausted.
      for (String doc = it.next(); doc != null; doc = it.next())
        System.out.println(doc);
      it.close();
      it.delete();
    }
    // Close comes before delete, as it does for the iterator.
    miatu.close();
    miatu.delete();
  }
}
