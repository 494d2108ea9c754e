package rpc;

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
      java.util.Objects.requireNonNull(extraHeaders, "extraHeaders");
      this.headers = extraHeaders;
    }
  }
