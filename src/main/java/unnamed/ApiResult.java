/*
 * Immutable wrapper built only through of or empty. empty holds null, so of(null) holds the same
 * value as empty().
 */
package unnamed;

/**
 * The parsed model of a reply, or none when the request failed.
 */
public final class ApiResult<T> {

    private final T value;

    private ApiResult(T value) {
        this.value = value;
    }

    public static <T> ApiResult<T> of(T value) {
        return new ApiResult<>(value);
    }

    public static <T> ApiResult<T> empty() {
        return new ApiResult<>(null);
    }
}
