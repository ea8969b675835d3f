/*
 * Builds graph series for the logical units selected on the performance monitor screen, using one
 * backend query over startDate to endDate. getModelData converts the selected rows into path
 * indexes and sends them with the date range in an ArgHURLU, which returns HURgetUsageLUInf
 * records. Each plot row in rowDatas then takes samples from the first record that compareToLUN
 * matches, choosing the array by the row's two monitor keys. Write host IO and initial copy series
 * are supported, and any other key pair on a matched row raises an error.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.arg.monitor.ArgHURLU;
import lanvivan.serverux.data.HURgetUsageLUInf;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

/**
 * 性能モニタ画面から選択された情報を元にグラフデータを生成する。
 * タイプはＬＵＮＵＲに関連付くデータを格納する。
 */
public class SJctrGetLUNURPlotParam extends SJctrGetLUNPlotParamBase {
    
    /**
     * ＬＵＮが同等かを判定する。
     * @param  info SJctrMonitorLUNInfoオブジェクト
     * @param  other 対象のオブジェクト
     * @return true=同等のＬＵＮ
     */
    private boolean compareToLUN(SJctrMonitorLUNInfo info, Object other){
        // Gives true only when port, host group and LUN all match. other must be an
        // HURgetUsageLUInf, or the cast throws ClassCastException.
        boolean ret = false;
        HURgetUsageLUInf obj = (HURgetUsageLUInf)other;
        if (info.getPortLunDetail().getSPort() == obj.getPortID() &&
        		info.getPortLunDetail().getSHostGroup() == obj.getHostgroupID() && 
        		info.getPortLunDetail().getSLUN() == obj.getLUN() ) {
            ret = true;
        }
        return ret;
    }
    
    /**
     * 生成元となるオブジェクトの取得を行う。
     * 全ての選択されたオブジェクト及び対象期間をつなぎ合わせたグラフデータを生成する。
     * ＬＵＮＵＲ関連のパラメータを設定し、Appから帰ってきたデータを解析し整形する。
     */
    @Override
    public void getModelData(){
        
        List<SJctrMonitorLUNInfo> workList = createParams();
        RJiLUPathIndex[] luns = createLUNParams(workList);
        
        // Casting through Object makes the compiler accept the array conversion. The real check
        // happens at runtime, and it succeeds only if the actual type of luns is an array
        // assignable to the interface array type.
        ArgHURLU param = new ArgHURLU(startDate, endDate, (Robj_interface_RJiLUPathIndex[]) (Object) luns);
        param.setDataKind(1);
        logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" 
                + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
                + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
        Object[] args = { param };
        MonitorInfoCollection  monitorInfo = getDataInf(args);
        // A null array aborts with the same error used for unsupported keys. An empty array just
        // leaves every row's plot list untouched.
        HURgetUsageLUInf[] monObjs = (HURgetUsageLUInf[])monitorInfo.get();
        if (monObjs == null){
            logUty.putlog("getModelData", "monObjs is null");
            SJctrError error = new SJctrError(51, 22, 107001);
            throw error.createException();
        }
        for (int cnt = 0; cnt < rowDatas.size(); ++cnt) {
            SJctrPlotDataInfo plotData = rowDatas.get(cnt);
            SJctrSelectedObjectInfo rowData = plotData.getRowData();
            SJctrMonitorLUNInfo rowinfo = (SJctrMonitorLUNInfo)rowData.getRowObject();
            for (int monCnt = 0; monCnt < monObjs.length; ++monCnt) {
                HURgetUsageLUInf monObj = monObjs[monCnt];
                // Only the first matching record feeds the row, because the break after the branch
                // ends the search; later duplicates are skipped.
                if ( compareToLUN(rowinfo, monObj) ) {
                    List<String> plotDatas = plotData.getPlotDatas();
                    // For a row keyed KEY_WRITE_HOST_IO and KEY_THROUGHPUT with writeRecord {4, 0,
                    // 7}, chkPerformData receives the array and three strings are appended in that
                    // order, each value passing through setMaxData first.
                    if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                    
                        long[] writeRecord = monObj.getwriteRecord();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), writeRecord);
                        for (long data:writeRecord) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                    
                        long[] writeTransfer = monObj.getwriteTransfer();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), writeTransfer);
                        for (long data:writeTransfer) {
                            // Transfer series plot the double from perKiloByte instead of the raw
                            // count, and setMaxData receives that converted value too.
                            double trans = perKiloByte(data);
                        	plotData.setMaxData(trans);
                            String plotStr = convStr(trans);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0) {
                    
                        long[] initHit = monObj.getinitHit();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), initHit);
                        for (long data:initHit) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                    
                        long[] initTransfer = monObj.getinitTransfer();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), initTransfer);
                        for (long data:initTransfer) {
                            double trans = perKiloByte(data);
                        	plotData.setMaxData(trans);
                            String plotStr = convStr(trans);
                            plotDatas.add(plotStr);
                        }
                    }
                    else{
                        logUty.putlog("getModelData", "monData1 N/A");
                        SJctrError error = new SJctrError(51, 22, 107001);
                        throw error.createException();
                    }
                    break;
                }
            }
        }
    }
}
