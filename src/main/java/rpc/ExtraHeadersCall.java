/*
 * Wraps a call so that, when it starts, the fixed extra headers are merged into the headers passed
 * in before the start is forwarded; all other calls go to the wrapped call.
 */
package rpc;

import call.Call;
import call.CallListener;
import call.ForwardingCall;

public final class ExtraHeadersCall extends ForwardingCall {
    public final ExtraHeaders extraHeaders;
    public final Call call;

    public ExtraHeadersCall(ExtraHeaders extraHeaders, Call call) {
      this.extraHeaders = extraHeaders;
      this.call = call;
    }

    @Override
    public final void start(CallListener responseListener, Headers headers) {
      headers.merge(extraHeaders.headers);

      super.start(responseListener, headers);
    }

    @Override
    public final Call delegate() {
      return call;
    }
  }
