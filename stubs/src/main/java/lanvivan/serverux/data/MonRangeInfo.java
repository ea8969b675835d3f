/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One range of collected monitoring data: whether it exists, its first and last sample time and its interval (seconds).
 */
public class MonRangeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean exist;
    private Date startDate;
    private Date endDate;
    private int interval;

    public MonRangeInfo() {
    }

    public MonRangeInfo(boolean exist, Date startDate, Date endDate, int interval) {
        this.exist = exist;
        this.startDate = startDate;
        this.endDate = endDate;
        this.interval = interval;
    }

    public boolean isExist() {
        return exist;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getInterval() {
        return interval;
    }
}
