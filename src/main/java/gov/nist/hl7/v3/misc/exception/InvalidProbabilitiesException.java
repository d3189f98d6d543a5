/*
 * Checked exception type with no message, fields or constructors of its own.
 */
package gov.nist.hl7.v3.misc.exception;

public class InvalidProbabilitiesException extends Exception {
  
}
