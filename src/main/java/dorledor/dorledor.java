/*
 * Declares an empty public class named after its package.
 */
package dorledor;

public class dorledor {
}
