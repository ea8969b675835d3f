/*
 * Turns the WWN-to-port list confirmed in the Add to Ports wizard into the set list used by the
 * apply controller base. setApplyData must run before getSetList, because getSetList builds its
 * entry from the list stored in monitorWwn. getLeadTime reports a fixed value.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.SetPPCWWNRegistEntry;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 *
 * Add to Ports wizard for applying data.
 */
public class SJctrAddToPortsAC extends SJctrApplyController
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds the confirmed WWN list. It stays null until setApplyData runs.
     */
    protected List<SJctrMonitorPortWWNInfo> monitorWwn;

    /**
     *
     * To set the confirmation for starting application.
     * @param confirmData : confirmation data.
     */
    public void setApplyData(final SJctrAddToPortsConfirmData confirmData)
    {
        // Stores the same list object the confirmation data holds; it is not copied here.
        monitorWwn = confirmData.getMonitorWwns();
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<SetPPCWWNRegistEntry> getSetList()
    {
        ArrayList<SetPPCWWNRegistEntry> applyList = new ArrayList<SetPPCWWNRegistEntry>();

        // All confirmed WWN/port pairs go into one entry, so the returned list always has exactly
        // one element.
        SetPPCWWNRegistEntry entryData = SJctrOptionMonitorUtility.createEntryMonWWNs(monitorWwn);
        applyList.add(entryData);

        return applyList;
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    @Override
    public int getLeadTime()
    {
        // The lead time is the constant 15, whatever the number of WWNs being registered.
        int leadTime = 15;
        return leadTime;
    }
}
