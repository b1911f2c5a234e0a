/*
 * Models a fixed set of error codes as constants with a name and an int value, and maps native
 * ints back to them. The name-only constructor takes the running counter, so the three constants
 * get 0, 1 and 2 in declaration order.
 */
package dorledor;

public final class MiatuErrorCode {
  public final static MiatuErrorCode MEC_SUCCESS = new MiatuErrorCode("MEC_SUCCESS");
  public final static MiatuErrorCode MEC_GENERIC = new MiatuErrorCode("MEC_GENERIC");
  public final static MiatuErrorCode MEC_LAST = new MiatuErrorCode("MEC_LAST");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MiatuErrorCode swigToEnum(int swigValue) {
    // Fast path when a value matches its array position: 1 returns swigValues[1], which is
    // MEC_GENERIC. Otherwise the loop scans the array, and an unknown value such as 5 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MiatuErrorCode.class + " with value " + swigValue);
  }

  private MiatuErrorCode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MiatuErrorCode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MiatuErrorCode(String swigName, MiatuErrorCode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MiatuErrorCode[] swigValues = { MEC_SUCCESS, MEC_GENERIC, MEC_LAST };
  /**
   * Its initializer runs after the constants are built, so they counted up from the default 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
