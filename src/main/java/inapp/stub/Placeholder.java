/*
 * Empty class with no fields or methods, so it holds no state.
 */
package inapp.stub;

public class Placeholder {
}
