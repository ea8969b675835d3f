/*
 * Fetches MPPCB/CMPK use-rate history for the access paths behind the selected graph rows and
 * appends it to each row's plot data. getModelData packs each path's MPPCB and CMPK cluster and
 * number into one request with the inherited start and end dates, and sends it through getDataInf.
 * It then pairs each row with its first matching record through compareToAccessPath. The inherited
 * mondataType chooses between the physical and the other record and argument types, and both
 * methods test it the same way.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmMPPCB_CMPKUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalMPPCB_CMPKUseRateArgInfo;
import lanvivan.serverux.data.HIHsmMPPCB_CMPKUseRate;
import lanvivan.serverux.data.HIHsmPhysicalMPPCB_CMPKUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

/**
 * Reads the inherited rowDatas, mondataType, startDate, endDate and logUty, so these must hold the
 * selected rows and the period before getModelData is called.
 */
public class SJctrGetAcsPathMPPKCMPKPlotParam extends SJctrGetPlotParam {

    /********************************************
    *
    * Function name  : compareToAccessPath
    * Description     : Checks whether the monitor record
    *                   matches the MPPCB/CMPK pair of the access path.
    *
    *******************************************/
    private boolean compareToAccessPath(final SJctrMonitorAccessPathInfo accessPath,
            final Object monObj) {

        // A mondataType of 0 means the record is cast to HIHsmPhysicalMPPCB_CMPKUseRate, and any
        // other value to HIHsmMPPCB_CMPKUseRate; a record of the other class makes the cast throw
        // ClassCastException.
        boolean ret = false;
        if (this.mondataType == 0) {
            HIHsmPhysicalMPPCB_CMPKUseRate shortObj = (HIHsmPhysicalMPPCB_CMPKUseRate)monObj;
            // All four values must be equal: a path with MPPCB cluster 0 number 2 and CMPK cluster
            // 1 number 3 matches only a record carrying 0, 2, 1, 3, and a record that differs in
            // the CMPK number alone gives false.
            if ((accessPath.getMPPCBCompositionInfo().getCluster() == shortObj.getMppcbCluster())
                    && (accessPath.getMPPCBCompositionInfo().getNumber() == shortObj.getMppcb())
                    && (accessPath.getCMPKCompositionInfo().getCluster() == shortObj.getCmpkCluster())
                    && (accessPath.getCMPKCompositionInfo().getNumber() == shortObj.getCmpk())) {
                ret = true;
            }
        } else {
            HIHsmMPPCB_CMPKUseRate longObj = (HIHsmMPPCB_CMPKUseRate)monObj;
            if ((accessPath.getMPPCBCompositionInfo().getCluster() == longObj.getMppcbCluster())
                    && (accessPath.getMPPCBCompositionInfo().getNumber() == longObj.getMppcb())
                    && (accessPath.getCMPKCompositionInfo().getCluster() == longObj.getCmpkCluster())
                    && (accessPath.getCMPKCompositionInfo().getNumber() == longObj.getCmpk())) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void getModelData() {
        // One entry per access path; the list size fixes the number of slots in the request, and
        // the loop below fills them in order from 0 to size-1.
        List<SJctrMonitorAccessPathInfo> workList
            = SJctrMonitorPerformanceUtility.getMonitorAccessPathInfo(this.rowDatas);

        HIHsmMPPCB_CMPKUseRateArgInfo param = null;
        Object o;
        // The argument type is chosen by the same mondataType test that compareToAccessPath and
        // the usage step below use when they cast the returned records.
        if (this.mondataType == 0) {
            o = new HIHsmPhysicalMPPCB_CMPKUseRateArgInfo(workList.size());
        } else {
            o = new HIHsmMPPCB_CMPKUseRateArgInfo(workList.size());
        }
        ((HIHsmMPPCB_CMPKUseRateArgInfo)o).setKind(1);
        ((HIHsmMPPCB_CMPKUseRateArgInfo)o).setStartDate(this.startDate);
        ((HIHsmMPPCB_CMPKUseRateArgInfo)o).setEndDate(this.endDate);
        int index = 0;
        // Each path fills slot index with its MPPCB cluster and number, then its CMPK cluster and
        // number, in the order setAllParam takes them.
        for (SJctrMonitorAccessPathInfo work : workList) {
            ((HIHsmMPPCB_CMPKUseRateArgInfo)o).setAllParam(index,
                                                           work.getMPPCBCompositionInfo().getCluster(),
                                                           work.getMPPCBCompositionInfo().getNumber(),
                                                           work.getCMPKCompositionInfo().getCluster(),
                                                           work.getCMPKCompositionInfo().getNumber());
            index++;
        }
        this.logUty.putlog("getModelData",
                           getClass().getSimpleName() + " setParam["
                           + "start=" + SJctrMonitorPerformanceUtility.getDateToString(this.startDate)
                           + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(this.endDate) + "]");

        Object[] args = new Object[1];
        args[0] = o;

        MonitorInfoCollection monitorInfo = this.getDataInf(args);
        Object[] monObjs = monitorInfo.get();

        // A null record array ends the whole call with error 51/22/107001, before any row has been
        // given plot values.
        if (monObjs == null) {
            this.logUty.putlog("getModelData", "monObjs is null");
            SJctrError error = new SJctrError(51, 22, 107001);
            throw error.createException();
        }
        // Every selected row is checked against the returned records; a row with no matching
        // record gets no values added, and its plot data stays as it was.
        for (int cnt = 0; cnt < this.rowDatas.size(); cnt++) {
            SJctrPlotDataInfo protData = this.rowDatas.get(cnt);
            SJctrSelectedObjectInfo rowData = protData.getRowData();

            SJctrMonitorAccessPathInfo rowinfo = (SJctrMonitorAccessPathInfo)rowData.getRowObject();
            for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
                Object monObj = monObjs[monCnt];
                if (!this.compareToAccessPath(rowinfo, monObj)) {
                    continue;
                }
                List<String> protDatas = protData.getPlotDatas();
                // The key is checked only after a record matches, so a row of another monitor kind
                // fails only when a record for its path was returned.
                if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_MPPKGCMPKACCESSPATH) != 0) {
                    this.logUty.putlog("getModelData", "monData1 N/A");
                    SJctrError error = new SJctrError(51, 22, 107001);
                    throw error.createException();
                }

                int[] usage = null;
                if (this.mondataType == 0) {
                    HIHsmPhysicalMPPCB_CMPKUseRate shortObj = (HIHsmPhysicalMPPCB_CMPKUseRate)monObj;
                    usage = shortObj.getUseRate();
                } else {
                    HIHsmMPPCB_CMPKUseRate longObj = (HIHsmMPPCB_CMPKUseRate)monObj;
                    usage = longObj.getUseRate();
                }
                this.chkPerformData(rowData.getObject(), rowData.getMonitorData(),
                                    rowData.getObjectName(), usage);
                // Each rate becomes one plot point: it is widened to long, passed to setMaxData
                // and added as convStr text, so the row's list grows by usage.length in array
                // order.
                for (int rate : usage) {
                    long data = rate;
                    protData.setMaxData(data);
                    String protStr = convStr(data);
                    protDatas.add(protStr);
                }
                // Stops at the first matching record, so any later record for the same path is
                // ignored.
                break;
            }
        }
    }
}
/****************************** END OF FILE *********************************/
