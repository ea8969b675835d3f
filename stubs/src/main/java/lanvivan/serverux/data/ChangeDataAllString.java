/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One entry of a code table whose MIB value is text.
 */
public class ChangeDataAllString implements Serializable {

    private static final long serialVersionUID = 1L;

    public String strChangeData1;
    public String strMibData;
}
