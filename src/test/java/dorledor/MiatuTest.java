/*
 * Tests Miatu against temporary directories: indexing a small tree with a stopword file, word
 * lookups, null results and error codes on bad or closed input, and the mapping from integers to
 * error codes.
 */
package dorledor;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MiatuTest {
  /**
   * Collects every document from a lookup in the order it yields them; a null lookup would throw
   * here.
   */
  private static List<String> find(Miatu miatu, String expr) {
    List<String> docs = new ArrayList<>();
    ResultIterator it = miatu.lookup(expr);
    for (String doc = it.next(); doc != null; doc = it.next())
      docs.add(doc);
    return docs;
  }

  @Test
  public void indexesAndLooksUp() throws Exception {
    Path src = Files.createTempDirectory("src"), data = Files.createTempDirectory("data"), stop = Files.createTempDirectory("stop");
    Files.createDirectory(src.resolve("sub"));
    Files.writeString(src.resolve("a.txt"), "The Cat sat, on_the mat.");
    Files.writeString(src.resolve("sub/b.txt"), "a cat and a dog");
    Files.writeString(stop.resolve("words"), "the\non");
    Miatu miatu = Miatu.createInstance(data.toString());
    assertEquals(MiatuErrorCode.MEC_SUCCESS, miatu.index(src.toString(), data.toString(), stop.toString()));
    // Matching ignores case ("Cat" in a.txt), and paths are relative to the source root with slash
    // separators.
    assertEquals(List.of("a.txt", "sub/b.txt"), find(miatu, "cat"));
    // Every word must match, so only sub/b.txt, which holds both words, is returned.
    assertEquals(List.of("sub/b.txt"), find(miatu, "DOG cat"));
    // A lookup of only a stopword yields an empty result, not null.
    assertEquals(List.of(), find(miatu, "the"));
    assertEquals(MiatuErrorCode.MEC_SUCCESS, miatu.error());
  }

  @Test
  public void reportsErrors() throws Exception {
    Path data = Files.createTempDirectory("data");
    assertNull(Miatu.createInstance(data.resolve("missing").toString()));
    Miatu miatu = Miatu.createInstance(data.toString());
    // Before any index exists, lookup returns null.
    assertNull(miatu.lookup("cat"));
    // A missing source directory fails indexing, and error() then reports the same code.
    assertEquals(MiatuErrorCode.MEC_GENERIC, miatu.index(data.resolve("missing").toString(), data.toString(), data.toString()));
    assertEquals(MiatuErrorCode.MEC_GENERIC, miatu.error());
    // Once an index file exists in the data directory, lookup returns an iterator instead of null.
    Files.writeString(data.resolve("index"), "cat\ta.txt\n");
    // Spaces and punctuation alone give an empty result.
    assertEquals(List.of(), find(miatu, " ,. "));
    ResultIterator it = miatu.lookup("cat");
    it.close();
    // A closed iterator returns null from next.
    assertNull(it.next());
    miatu.close();
    assertNull(miatu.lookup("cat"));
  }

  @Test
  public void mapsErrorCodes() {
    assertEquals(MiatuErrorCode.MEC_SUCCESS, MiatuErrorCode.swigToEnum(0));
    assertEquals(MiatuErrorCode.MEC_GENERIC, MiatuErrorCode.swigToEnum(1));
    assertEquals(MiatuErrorCode.MEC_LAST, MiatuErrorCode.swigToEnum(2));
    // Values past the last declared code throw.
    assertThrows(IllegalArgumentException.class, () -> MiatuErrorCode.swigToEnum(3));
  }
}
