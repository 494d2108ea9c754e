// Stands in for Firebase Messaging's token request: execute runs it and gives the token.
package push;

public interface TokenRequest {
    Object execute() throws Exception;
}
