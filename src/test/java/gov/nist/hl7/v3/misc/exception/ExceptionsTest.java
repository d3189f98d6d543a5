/*
 * Checks that InvalidRequestException and InvalidProbabilitiesException are checked exceptions
 * whose no-argument constructors leave the message null.
 */
package gov.nist.hl7.v3.misc.exception;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExceptionsTest {

	@Test
	public void bothAreCheckedAndCarryNoMessage() {
		// isAssignableFrom being false means neither class extends RuntimeException, so callers
		// must catch or declare them.
		assertFalse(RuntimeException.class.isAssignableFrom(InvalidRequestException.class));
		assertFalse(RuntimeException.class.isAssignableFrom(InvalidProbabilitiesException.class));
		try {
			throw new InvalidRequestException();
		} catch (InvalidRequestException e) {
			assertNull(e.getMessage());
		}
		try {
			throw new InvalidProbabilitiesException();
		} catch (InvalidProbabilitiesException e) {
			assertNull(e.getMessage());
		}
	}
}
