/*
 * Empty class; BelviVexController creates one and holds it in its gate field.
 */
package app.belvivex;

public class TriggerGate {
}
