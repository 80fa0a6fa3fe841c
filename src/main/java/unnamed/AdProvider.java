/*
 * Both methods take the ad form as a string key.
 */
package unnamed;

/** Makes the AdChannel of one ad form, sized by the form's configured limit (AdProviderCache). */
public interface AdProvider {
    AdChannel createResult(String type);

    int getPriority(String type);
}
