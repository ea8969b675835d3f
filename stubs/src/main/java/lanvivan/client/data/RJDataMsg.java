/* Stand-in for the device management client library (outside code we can't have): written from its callers. */
package lanvivan.client.data;

import java.io.Serializable;

/**
 * A message to show: text, icon file, position, error code and level.
 */
public class RJDataMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String message;
    private final String icon;
    private final int position;
    private final int errorCode;
    private final int errorLevel;

    public RJDataMsg(String message, String icon, int position, int errorCode, int errorLevel) {
        this.message = message;
        this.icon = icon;
        this.position = position;
        this.errorCode = errorCode;
        this.errorLevel = errorLevel;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorLevel() {
        return errorLevel;
    }
}
