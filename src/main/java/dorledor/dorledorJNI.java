/*
 * Declares the native entry points used by Miatu and ResultIterator. The static block loads the
 * dorledor library when the class is first initialized, before any native call runs. Operations on
 * an existing object take the raw handle plus the wrapper object.
 */
package dorledor;

class dorledorJNI {
  static {
    System.loadLibrary("dorledor");
  }

  public final native static String ResultIterator_next(long jarg1, ResultIterator jarg1_);
  public final native static void ResultIterator_close(long jarg1, ResultIterator jarg1_);
  public final native static void delete_ResultIterator(long jarg1);
  public final native static long Miatu_createInstance(String jarg1);
  public final native static void delete_Miatu(long jarg1);
  public final native static int Miatu_error(long jarg1, Miatu jarg1_);
  public final native static int Miatu_index(long jarg1, Miatu jarg1_, String jarg2, String jarg3, String jarg4);
  public final native static long Miatu_lookup(long jarg1, Miatu jarg1_, String jarg2);
  public final native static void Miatu_close(long jarg1, Miatu jarg1_);
}
