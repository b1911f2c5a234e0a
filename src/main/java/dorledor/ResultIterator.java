/*
 * Wraps a native result object returned by Miatu.lookup, which hands over ownership. next and
 * close forward the handle and this to the native bridge, and delete frees the object once, then
 * zeroes the handle.
 */
package dorledor;

public class ResultIterator {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ResultIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ResultIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      dorledorJNI.delete_ResultIterator(swigCPtr);
    }
    swigCPtr = 0;
  }

  public String next() {
    return dorledorJNI.ResultIterator_next(swigCPtr, this);
  }

  public void close() {
    dorledorJNI.ResultIterator_close(swigCPtr, this);
  }

}
