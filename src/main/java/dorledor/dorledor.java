package dorledor;

/**
 * Declares no members; only the implicit default constructor exists.
 */
public class dorledor {
}
