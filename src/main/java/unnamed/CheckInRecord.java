/*
 * A plain data holder filled from the streak config; its fields are public and not validated.
 */
package unnamed;

/** One rule of the check-in streak config (a JSON array StreakChecker reads): for OAIDs ending in suffix, the label value and open type. */
public class CheckInRecord {
    public String suffix;
    public int labelValue;
    public int openType;
}
