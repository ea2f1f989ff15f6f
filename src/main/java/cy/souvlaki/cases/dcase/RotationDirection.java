/*
 * Two axes, X and Z, that a case can be set to rotate along.
 */
package cy.souvlaki.cases.dcase;

public enum RotationDirection {
    X, Z
}
