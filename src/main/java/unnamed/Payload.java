package unnamed;

/** A bean reported whole as an ad statistics event (EventReporter3.reportBean serialises its fields). */
public interface Payload {
}
