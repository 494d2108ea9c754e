/*
 * A future bound to one client call: cancelling the future cancels that call with a fixed message
 * and no cause, and the description of a pending future names the call.
 */
package rpc;

import call.Call;

import describe.ObjectDescription;

import future.BaseFuture;

import objects.ObjectDescriptions;

public final class ClientCallFuture extends BaseFuture {
    public final Call clientCall;

    public ClientCallFuture(Call clientCall) {
      this.clientCall = clientCall;
    }

    @Override
    public final void onCancel() {
      clientCall.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String describePending() {
      ObjectDescription description = ObjectDescriptions.of(this);
      description.add(clientCall, "clientCall");
      return description.toString();
    }
  }
