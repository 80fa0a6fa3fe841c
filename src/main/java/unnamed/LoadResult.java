/*
 * Immutable record of a source, error, payload and extra value; Lombok generates its all-arguments
 * constructor.
 */
package unnamed;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class LoadResult {

    public final EventBus source;
    public final Throwable        error;
    public final Object           payload;
    public final Object           extra;

}
