/*
 * Declares a label that callers can observe asynchronously, read directly, or reset.
 */
package app.account;

import app.async.AsyncResult;

public interface AccountSource {

    AsyncResult<String> observeLabel();

    String getLabel();

    void reset();

}
