/*
 * Fetches parity-group use-rate history for the parity groups behind the selected graph rows and
 * appends it to each row's plot data. getModelData first reduces the rows to distinct SJmoPgIndex
 * values. It puts each FB4/PG pair into one request with the inherited start and end dates and
 * sends it through getDataInf. It then pairs each row with its first matching record through
 * compareToPG and adds the use rates as plot points. The inherited mondataType picks between the
 * physical and the other record and argument types, and both methods test it the same way.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalPGUseRateArgInfo;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmPhysicalPGUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrGetAcsPathPGDrivePlotParam extends SJctrGetPlotParam {

    /********************************************
    *
    * Function name  : compareToPG
    * Description     : Checks whether the monitor record
    *                   matches the FB4/PG of the parity group.
    *
    *******************************************/
    private boolean compareToPG(final SJmoPgIndex pgIndex,
            final Object monObj) {

        boolean ret = false;
        int fb = -1;
        int pg = -1;
        // A mondataType of 0 casts the record to HIHsmPhysicalPGUseRate, and any other value to
        // HIHsmPGUseRate; a record of the other class throws ClassCastException.
        if (this.mondataType == 0) {
            HIHsmPhysicalPGUseRate pgObj = (HIHsmPhysicalPGUseRate)monObj;
            fb = pgObj.getFb4();
            pg = pgObj.getPg();
        } else {
            HIHsmPGUseRate pgObj = (HIHsmPGUseRate)monObj;
            fb = pgObj.getFb4();
            pg = pgObj.getPg();
        }
        // For example, a pgIndex with FB4 1 and PG 5 matches only a record whose fb is 1 and whose
        // pg is 5.
        if ((pgIndex.getFB4() == fb) && (pgIndex.getPG() == pg)) {
            ret = true;
        }
        return ret;
    }

    @Override
    public void getModelData() {
        // Collect the distinct parity groups of the selected rows
        List<SJmoPgIndex> workList = new ArrayList<SJmoPgIndex>();
        // Rows that share a parity group are requested once: a row is dropped when compareTo
        // returns 0 against a kept entry, and the order of first appearance is kept. Rows for A,
        // B, A give the list A, B and a request of size 2.
        for (SJctrPlotDataInfo protData : this.rowDatas) {
            SJctrSelectedObjectInfo rowData = protData.getRowData();
            SJmoPgIndex info = (SJmoPgIndex)rowData.getRowObject();

            boolean same = false;
            for (SJmoPgIndex work : workList) {
                if (work.compareTo(info) == 0) {
                    same = true;
                    break;
                }
            }
            if (!same) {
                workList.add(info);
            }
        }

        HIHsmPGUseRateArgInfo param = null;
        Object o;
        // The same mondataType test decides how the returned records are cast in compareToPG and
        // in the usage step.
        if (this.mondataType == 0) {
            o = new HIHsmPhysicalPGUseRateArgInfo(workList.size());
        } else {
            o = new HIHsmPGUseRateArgInfo(workList.size());
        }
        ((HIHsmPGUseRateArgInfo)o).setKind(1);
        ((HIHsmPGUseRateArgInfo)o).setStartDate(this.startDate);
        ((HIHsmPGUseRateArgInfo)o).setEndDate(this.endDate);
        int index = 0;
        // Slot index gets this parity group's FB4 and PG, so slots follow the order of the
        // distinct list.
        for (SJmoPgIndex work : workList) {
            ((HIHsmPGUseRateArgInfo)o).setAllParam(index,
                                                   work.getFB4(),
                                                   work.getPG());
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

        // A null record array ends the call with error 51/22/107001 before any row is given
        // values.
        if (monObjs == null) {
            this.logUty.putlog("getModelData", "monObjs is null");
            SJctrError error = new SJctrError(51, 22, 107001);
            throw error.createException();
        }
        // Rows that share a parity group each find the same record and each get their own copy of
        // its values, although the group was requested only once.
        for (int cnt = 0; cnt < this.rowDatas.size(); cnt++) {
            SJctrPlotDataInfo protData = this.rowDatas.get(cnt);
            SJctrSelectedObjectInfo rowData = protData.getRowData();

            SJmoPgIndex rowinfo = (SJmoPgIndex)rowData.getRowObject();
            for (int monCnt = 0; monCnt < monObjs.length; monCnt++) {
                Object monObj = monObjs[monCnt];
                if (!this.compareToPG(rowinfo, monObj)) {
                    continue;
                }
                List<String> protDatas = protData.getPlotDatas();
                // Only rows keyed as drive usage rate may take these values; any other key throws,
                // but only once a matching record has been found.
                if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DRIVEUSAGERATE) != 0) {
                    this.logUty.putlog("getModelData", "monData1 N/A");
                    SJctrError error = new SJctrError(51, 22, 107001);
                    throw error.createException();
                }

                int[] usage = null;
                if (this.mondataType == 0) {
                    HIHsmPhysicalPGUseRate shortObj = (HIHsmPhysicalPGUseRate)monObj;
                    usage = shortObj.getUseRate();
                } else {
                    HIHsmPGUseRate longObj = (HIHsmPGUseRate)monObj;
                    usage = longObj.getUseRate();
                }
                this.chkPerformData(rowData.getObject(), rowData.getMonitorData(),
                                    rowData.getObjectName(), usage);
                // Each rate is widened to long, passed to setMaxData and added as convStr text,
                // one plot point per array element.
                for (int rate : usage) {
                    long data = rate;
                    protData.setMaxData(data);
                    String protStr = convStr(data);
                    protDatas.add(protStr);
                }
                // The first matching record wins, and any later record for the same FB4/PG is
                // ignored.
                break;
            }
        }
    }
}
/****************************** END OF FILE *********************************/
