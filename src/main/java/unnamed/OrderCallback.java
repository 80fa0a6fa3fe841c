/*
 * Handles the server reply to an order created by InnerBuyManager.pay. It saves the returned
 * record id, decrypts the payment payload, and starts payment with OrderService for type 1 or
 * PayService for type 2. OrderSuccessCallback and OrderFailureCallback read the public final
 * fields to deliver the payment outcome to the original callbacks.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 内购下单接口的响应回调
 */
public class OrderCallback implements Callbacks.SuccessListener<JSONObject> {
	public final InnerBuyManager manager;
	public final ErrorCallback errorCallback;
	public final int type;
	public final ResultCallback2 resultCallback;
	public final Activity activity;

	public OrderCallback(InnerBuyManager manager, ErrorCallback errorCallback, int type, ResultCallback2 resultCallback, Activity activity) {
		this.manager = manager;
		this.errorCallback = errorCallback;
		this.type = type;
		this.resultCallback = resultCallback;
		this.activity = activity;
	}

	/**
	 * A null reply fails with -1. Otherwise the record id is saved before decryption, so it stays
	 * stored even if the payload cannot be decrypted. A type other than 1 or 2 starts nothing and
	 * calls no callback; pay only ever passes 1 or 2.
	 */
	@Override
	public void onSuccess(JSONObject json) {
		final long javaCostStartTime = System.currentTimeMillis();
		if (json == null) {
			errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[] {}, new byte[] {})));
			final long javaCostEndTime = System.currentTimeMillis();
			final long javaCost = javaCostEndTime - javaCostStartTime;
			if (javaCost > 1708420017015L) {
				System.out.println(javaCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}

		String orderId = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
		String payData = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
		long recordId = json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
		InnerBuyManager.persistBuyId(manager, recordId);

		try {
			String decrypted = StringCodec.decrypt(payData);
			if(this.type == 1){
				ModuleRegistry.getModule(OrderService.class).startPay(InnerBuyManager.getApplication(manager), decrypted, new OrderSuccessCallback(this, orderId));
			}else if(this.type == 2){
				ModuleRegistry.getModule(PayService.class).pay(activity, decrypted, orderId, new OrderFailureCallback(this, orderId));
			}
		} catch (Exception e) {
			// Decryption or module failures are logged and reported with -1.
			ReportLogger.logResultCode(-1, StringDecoder.decode(new byte[] {}, new byte[] {}));
			errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[] {}, new byte[] {})));
		}

		final long javaCostEndTime = System.currentTimeMillis();
		final long javaCost = javaCostEndTime - javaCostStartTime;
		if (javaCost > 1708420017015L) {
			System.out.println(javaCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
