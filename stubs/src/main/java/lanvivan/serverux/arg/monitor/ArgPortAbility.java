/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.util.Date;

/**
 * Asks for the performance of the given ports in a period.
 */
public class ArgPortAbility extends MonArg {

    private static final long serialVersionUID = 1L;

    private int[] portID;
    private int portAttr;

    private int dataKind;
    private Date startTime;
    private Date endTime;

    public void setPortID(int[] portID) {
        this.portID = portID;
    }

    public void setPortAttr(int portAttr) {
        this.portAttr = portAttr;
    }

    /** @param dataKind kind of data (1: performance) */
    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
