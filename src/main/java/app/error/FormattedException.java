/*
 * Lets an exception message carry arguments: setArgs stores them, and getMessage copies them into
 * an array and passes it with the stored message to MaterialUtils.formatMessage.
 */
package app.error;

import app.concurrent.MaterialUtils;

import java.util.ArrayList;

public final class FormattedException extends RuntimeException {
    public ArrayList args;

    public final void setArgs(Object... argsObjects) {
        args = new ArrayList();
        java.util.Collections.addAll(args, argsObjects);
    }

    @Override
    public final String getMessage() {
        // With no arguments set, or with setArgs called with none, the message is returned
        // unformatted.
        if (args == null || args.size() == 0) {
            return super.getMessage();
        }

        String message = super.getMessage();
        Object[] objArgs = new Object[args.size()];

        for (int i = 0; i < args.size(); i++) {
            objArgs[i] = args.get(i);
        }

        return MaterialUtils.formatMessage(message, objArgs);
    }

    public FormattedException(String message) {
        super(message);
    }

    public FormattedException(String message, Throwable cause) {
        super(message, cause);
    }
}
