/*
 * Wraps a native object held as a long handle. createInstance returns null when the native side
 * yields a zero handle, and otherwise an owning wrapper. The other methods pass the handle and
 * this to the native bridge, and lookup returns a ResultIterator that owns its own handle.
 */
package dorledor;

public class Miatu {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Miatu(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Miatu obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before freeing, so a second delete or a later finalize skips the native
    // free; the handle is then zeroed either way.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      dorledorJNI.delete_Miatu(swigCPtr);
    }
    swigCPtr = 0;
  }

  public static Miatu createInstance(String data_dir) {
    long cPtr = dorledorJNI.Miatu_createInstance(data_dir);
    return (cPtr == 0) ? null : new Miatu(cPtr, true);
  }

  public MiatuErrorCode error() {
    return MiatuErrorCode.swigToEnum(dorledorJNI.Miatu_error(swigCPtr, this));
  }

  public MiatuErrorCode index(String source_dir, String data_dir, String stopwords_dir) {
    return MiatuErrorCode.swigToEnum(dorledorJNI.Miatu_index(swigCPtr, this, source_dir, data_dir, stopwords_dir));
  }

  public ResultIterator lookup(String expr) {
    long cPtr = dorledorJNI.Miatu_lookup(swigCPtr, this, expr);
    return (cPtr == 0) ? null : new ResultIterator(cPtr, true);
  }

  public void close() {
    dorledorJNI.Miatu_close(swigCPtr, this);
  }

}
