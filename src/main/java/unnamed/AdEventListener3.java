package unnamed;

public interface AdEventListener3 extends AdCallback {
}
