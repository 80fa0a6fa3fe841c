/*
 * Declares success, cancel and error callbacks for an ad load, plus a decoded key constant.
 */
package unnamed;

public interface LoadListener {

  String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

  void onSuccess(AdData2 adData2);

  void onCancel();

  void onError(String error);
}
