/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.data.MonRangeInfo;

/** The performance monitoring state the storage system answers from its configuration (monitor.*). */
final class MonitorReads {

    private MonitorReads() {
    }

    /**
     * The monitoring switch and interval, the short range collected (from the stand-in's start to now while the switch
     * is on; no long range) and every CU holding LDEVs, as a target when it is monitored.
     */
    static MonMonitoringInfoLDKC monitoringInfo(DeviceConfig config) {
        synchronized (config) {
            TreeSet<Integer> cus = new TreeSet<Integer>();
            for (DeviceConfig.Ldev l : config.ldevs.values()) {
                cus.add(l.cu);
            }
            List<Robj_interface_MonMonitoringCU> targets = new ArrayList<Robj_interface_MonMonitoringCU>();
            for (int cu : cus) {
                targets.add(new MonMonitoringCU((short) 0, (short) cu, config.monitorCus == null || config.monitorCus.contains(cu)));
            }
            MonRangeInfo shortRange = new MonRangeInfo(config.monitorSwitch, new Date(config.monitorStart), new Date(),
                    config.monitorInterval);
            MonRangeInfo longRange = new MonRangeInfo(false, null, null, 0);
            return new MonMonitoringInfoLDKC(config.monitorSwitch, config.monitorInterval, shortRange, longRange,
                    targets.toArray(new Robj_interface_MonMonitoringCU[0]));
        }
    }
}
