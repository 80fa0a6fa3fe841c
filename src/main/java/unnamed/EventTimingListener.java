/*
 * Forwards OkHttp call lifecycle events to ActionTimer, each event to its own static method, using
 * the request URL as the key. callStart is the only place the URL is stored, so every later
 * callback on the same listener reuses the value it saved. connectFailed, connectionAcquired and
 * connectionReleased pass the event to the superclass only. Each method also times its own body
 * and prints the elapsed milliseconds with a suffix when a fixed threshold is exceeded.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each phase of an OkHttp call, keyed by the request URL, to ActionTimer.
 */
public class EventTimingListener extends EventListener {
    /**
     * Null until callStart runs, so any event forwarded before it would pass null as the key.
     */
    private String url;

    /**
     * Builds a new factory on every call. Its create method makes a fresh listener for each Call,
     * so each call keeps its own url field.
     */
    public static Factory get() {
		long start = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
            	
            	long start = System.currentTimeMillis();
                EventListener listener = new EventTimingListener();
                
                // Same self-timing check as in every callback: it prints only when the elapsed
                // milliseconds exceed the fixed constant.
                long timeSpent2 = System.currentTimeMillis() - start;
				if(timeSpent2 > 1708420016250L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
                return listener;
            }
        };
        
        long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
		
		return factory;

    }

    @Override
    public void callEnd(Call call) {
        long start = System.currentTimeMillis();
          super.callEnd(call);
        // The success path ends in cancelTask. A failed call goes to releaseTask instead, so for a
        // given call one of these two is the final event.
        ActionTimer.cancelTask(url);
        
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void callFailed(Call call, IOException ioe) {
        long start = System.currentTimeMillis();
        super.callFailed(call, ioe);
        ActionTimer.releaseTask(url);
        
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void callStart(Call call) {
        long start = System.currentTimeMillis();
        super.callStart(call);
        // The assignment sits inside the argument, so the same full URL text, query included,
        // becomes the key for every later event on this listener.
        ActionTimer.commitTask(url = call.request().url().toString());
        
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
         long start = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // On the success path, connectStart maps to resetTask and connectEnd to pauseTask. OkHttp
        // can start another connect attempt after a failed route, so resetTask may fire more than
        // once for one call.
        ActionTimer.pauseTask(url);
        
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
         long start = System.currentTimeMillis();
        // A failed connect attempt reaches only the superclass, and ActionTimer gets no event for
        // it.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
       long start = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        ActionTimer.resetTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void connectionAcquired(Call call, Connection connection) {
       long start = System.currentTimeMillis(); 
       // Acquiring and releasing a pooled connection are not forwarded to ActionTimer.
       super.connectionAcquired(call, connection);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long start = System.currentTimeMillis();
        super.connectionReleased(call, connection);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long start = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // dnsStart goes to flushTask and dnsEnd to resumeTask. OkHttp skips DNS events when it
        // reuses a pooled connection, so these may never fire for a call.
        ActionTimer.resumeTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void dnsStart(Call call, String domainName) {
        long start = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        ActionTimer.flushTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long start = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // requestBodyStart goes to skipTask and requestBodyEnd to retryTask. Both fire only for
        // requests that carry a body, so a plain GET sends neither.
        ActionTimer.retryTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void requestBodyStart(Call call) {
        long start = System.currentTimeMillis();
        super.requestBodyStart(call);
        ActionTimer.skipTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long start = System.currentTimeMillis();
         super.requestHeadersEnd(call, request);
        // requestHeadersStart goes to finishTask and requestHeadersEnd to abortTask. They fire
        // once per request written, including any follow-up requests for redirects.
        ActionTimer.abortTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void requestHeadersStart(Call call) {
        long start = System.currentTimeMillis();
         super.requestHeadersStart(call);
        ActionTimer.finishTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
         long start = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // responseBodyStart goes to suspendTask and responseBodyEnd to completeTask. The end event
        // depends on the caller reading or closing the body.
        ActionTimer.completeTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void responseBodyStart(Call call) {
        long start = System.currentTimeMillis();
        super.responseBodyStart(call);
        ActionTimer.suspendTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long start = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // responseHeadersStart goes to prepareTask and responseHeadersEnd to closeTask.
        ActionTimer.closeTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void responseHeadersStart(Call call) {
        long start = System.currentTimeMillis();
        super.responseHeadersStart(call);
        ActionTimer.prepareTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long start = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // secureConnectStart goes to clearTask and secureConnectEnd to disposeTask. Both fire only
        // when a new TLS connection is made, so plain http and reused connections skip them.
        ActionTimer.disposeTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}

    @Override
    public void secureConnectStart(Call call) {
        long start = System.currentTimeMillis();
        super.secureConnectStart(call);
        ActionTimer.clearTask(url);
         long timeSpent2 = System.currentTimeMillis() - start;
		if(timeSpent2 > 1708420016251L) System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{})); 
						}
}
