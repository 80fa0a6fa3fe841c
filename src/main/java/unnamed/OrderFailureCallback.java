/*
 * Receives the outcome of the PayService payment started for type 2 and passes it to the callbacks
 * held by OrderCallback, then reports it through InnerBuyManager.reportOrder.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * PayService 支付结果回调
 */
public class OrderFailureCallback implements PayRetryCallback {
	public final OrderCallback outer;
	public final String orderId;

	public OrderFailureCallback(OrderCallback outer, String orderId) {
		this.outer = outer;
		this.orderId = orderId;
	}

	/**
	 * Logs the order id and delivers a PayResult carrying it before sending the report with code
	 * 200.
	 */
	@Override
	public void onSuccess() {
		final long javaCostStartTime = System.currentTimeMillis();
		ReportLogger.logText(orderId);
		FunctionInnerBuy.PayResult response = new FunctionInnerBuy.PayResult();
		response.setOrderId(orderId);
		outer.resultCallback.onSuccess(response);
		InnerBuyManager.reportOrder(outer.manager, orderId, outer.type, 200, "");	// 支付结果上报（成功）
		final long javaCostEndTime = System.currentTimeMillis();
		final long javaCost = javaCostEndTime - javaCostStartTime;
		if (javaCost > 1708420017015L) {
			System.out.println(javaCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The module's code and message reach the caller's ErrorInfo and the report unchanged, so
	 * callers see the payment module's own codes.
	 */
	@Override
	public void onError(int code, String msg) {
		final long javaCostStartTime = System.currentTimeMillis();
		ReportLogger.logResultCode(code, msg);
		outer.errorCallback.onError(new ErrorInfo(code, msg));
		InnerBuyManager.reportOrder(outer.manager, orderId, outer.type, code, msg);	// 支付结果上报（失败）
		final long javaCostEndTime = System.currentTimeMillis();
		final long javaCost = javaCostEndTime - javaCostStartTime;
		if (javaCost > 1708420017015L) {
			System.out.println(javaCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
