// Stand-in for the update-plugin library's HttpException (library not served under this package): an HTTP
// reply whose status is not 2xx, as the update check's executor throws it.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    public HttpException(int code, String errorMsg) {
        super(code + " " + errorMsg);
    }
}
