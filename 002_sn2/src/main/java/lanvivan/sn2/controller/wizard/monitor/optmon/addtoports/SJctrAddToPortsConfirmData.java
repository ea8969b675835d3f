package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;

/**
 * This class is to hold the field for SJctrAddToPortsConfirmDC class.
 */
public class SJctrAddToPortsConfirmData implements Serializable
{
    /**
     * The class is Serializable so the confirmation data can be held in the wizard cache between
     * screens.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the port and WWN pairs in the order set by the setting screen, which sorts them before
     * storing.
     */
    protected List<SJctrMonitorPortWWNInfo> monitorWwns;

    /**
     * Gets the list of monitoring port WWN.
     * @return The list of monitoring port WWN.
     */
    public List<SJctrMonitorPortWWNInfo> getMonitorWwns()
    {
        return monitorWwns;
    }

    /**
     * Sets the list of monitoring port WWN.
     * @param monitorWwns : The list of monitoring port WWN.
     */
    public void setMonitorWwns(final List<SJctrMonitorPortWWNInfo> monitorWwns)
    {
        this.monitorWwns = monitorWwns;
    }
}
