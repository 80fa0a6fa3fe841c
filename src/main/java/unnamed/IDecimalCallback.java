/*
 * A single-method callback that takes a BigDecimal, so it can be written as a lambda.
 */
package unnamed;

import java.math.BigDecimal;

/** Handed a decimal amount (a price or revenue) once it is known. */
public interface IDecimalCallback {
    void onDecimal(BigDecimal value);
}
