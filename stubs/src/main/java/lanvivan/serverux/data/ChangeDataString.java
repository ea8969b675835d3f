/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One entry of a code table: display text and its numeric (MIB) value.
 */
public class ChangeDataString implements Serializable {

    private static final long serialVersionUID = 1L;

    public String strChangeData1;
    public int nMibData;
}
