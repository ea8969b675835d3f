/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanObject;

/**
 * A request of one device function (function id such as "ACCreadAllUserNames"): a key-value data tree
 * holding the function's parameters.
 */
public class SanRequest extends SanObject {

    private static final long serialVersionUID = 1L;

    private final String functionId;

    /** Set when the login is made with the maintenance user of the management server. */
    private boolean loginBySN2;

    public SanRequest(String functionId) {
        this.functionId = functionId;
    }

    /** @return the function id given at creation */
    public String getFunctionId() {
        return functionId;
    }

    public void setLoginBySN2(boolean loginBySN2) {
        this.loginBySN2 = loginBySN2;
    }

    public boolean isLoginBySN2() {
        return loginBySN2;
    }

    @Override
    public SanRequest clone() {
        return (SanRequest) super.clone();
    }
}
