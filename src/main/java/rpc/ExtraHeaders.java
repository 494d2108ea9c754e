package rpc;

import call.Headers;

/**
 * Holds the headers that ExtraHeadersCall merges into each call.
 */
public final class ExtraHeaders {
    public final Headers headers;

    /**
     * Creates an ExtraHeaders holder.
     *
     * @param extraHeaders the headers to add to each request.
     */
    public ExtraHeaders(Headers extraHeaders) {
      android.support.v4.media.session.a_2.m(extraHeaders, "extraHeaders");
      this.headers = extraHeaders;
    }
  }
