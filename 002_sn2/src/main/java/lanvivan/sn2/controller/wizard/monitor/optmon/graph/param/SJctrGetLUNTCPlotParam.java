/*
 * Builds graph series for the logical units selected on the performance monitor screen, using one
 * backend query over startDate to endDate. getModelData turns the selected rows into path indexes
 * and sends them with the date range in an ArgHRCLUEx, which returns an array of
 * RMCPgetUsageLUInfEx records. For each plot row in rowDatas, it finds the first record whose
 * port, host group and LUN match, and appends the sample array chosen by the row's two monitor
 * keys. compareToLUN supplies the matching rule, and inherited helpers check, track and format
 * every value.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serverux.arg.monitor.ArgHRCLUEx;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.serverux.dataimpl.RMCPgetUsageLUInfEx;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;

/**
 * 性能モニタ画面から選択された情報を元にグラフデータを生成する。
 * タイプはＬＵＮＴＣに関連付くデータを格納する。
 */
public class SJctrGetLUNTCPlotParam extends SJctrGetLUNPlotParamBase {

    /**
     * ＬＵＮが同等かを判定する。
     * @param  info SJctrMonitorLUNInfoオブジェクト
     * @param  other 対象のオブジェクト
     * @return true=同等のＬＵＮ
     */
    private boolean compareToLUN(SJctrMonitorLUNInfo info, Object other){
        // Gives true only when port, host group and LUN all match; any one differing gives false.
        // The cast throws ClassCastException if other is not an RMCPgetUsageLUInfEx, so callers
        // pass only elements of the fetched array.
        boolean ret = false;
        RMCPgetUsageLUInfEx obj = (RMCPgetUsageLUInfEx)other;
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
     * ＬＵＮＴＣ関連のパラメータを設定し、Appから帰ってきたデータを解析し整形する。
     */
    @Override
    public void getModelData() {
        
        // createParams must run first because its list is what createLUNParams turns into the
        // index array, so the query covers exactly the selected units.
        List<SJctrMonitorLUNInfo> workList = createParams();
        RJiLUPathIndex[] luns = createLUNParams(workList);
        
        // One request carries the full date range and every unit, so a single round trip serves
        // all rows. The data kind is set to 1 before the request is sent.
        ArgHRCLUEx param = new ArgHRCLUEx(startDate, endDate, luns);
        param.setDataKind(1);
        logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" 
                + SJctrMonitorPerformanceUtility.getDateToString(startDate) + ",end="
                + SJctrMonitorPerformanceUtility.getDateToString(endDate) + "]");
        Object[] args = { param };
        // The returned collection content is cast to the record array type; if get() yields
        // another array type, this line fails with ClassCastException.
        MonitorInfoCollection  monitorInfo = getDataInf(args);
        RMCPgetUsageLUInfEx[] monObjs = (RMCPgetUsageLUInfEx[])monitorInfo.get();
        // A null result is fatal for the whole graph, but an empty array is not: the loops below
        // then append nothing and raise no exception.
        if (monObjs == null){
            logUty.putlog("getModelData", "monObjs is null");
            SJctrError error = new SJctrError(51, 22, 107001);
            throw error.createException();
        }
        // The outer loop walks plot rows in order and the inner loop searches the records for each
        // one. With rows A and B and records [X, Y], if A matches only Y, Y's samples go to A. B,
        // with no match, keeps its plot list unchanged.
        for (int cnt = 0; cnt < rowDatas.size(); ++cnt) {
            SJctrPlotDataInfo plotData = rowDatas.get(cnt);
            SJctrSelectedObjectInfo rowData = plotData.getRowData();
            SJctrMonitorLUNInfo rowinfo = (SJctrMonitorLUNInfo)rowData.getRowObject();
            for (int monCnt = 0; monCnt < monObjs.length; ++monCnt) {
                RMCPgetUsageLUInfEx monObj = monObjs[monCnt];
                // The first match wins: the break at the end stops the search, so a later record
                // with the same port, host group and LUN is ignored.
                if (compareToLUN(rowinfo, monObj)){
                    List<String> plotDatas = plotData.getPlotDatas();
                    // The branch is chosen by the pair of monitor keys. For a row with KEY_RIO and
                    // KEY_TOTAL and an allRIO of {3, 5}, chkPerformData sees the array, then two
                    // strings are appended in array order, each value passing through setMaxData
                    // first.
                    if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
                        
                        long[] allRIO = monObj.getAllRIO();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), allRIO);
                        // Values are added to whatever the row's list already holds, one string
                        // per sample, in the record's sample order.
                        for (long data:allRIO) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }                    
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0) {
                        
                        long[] allWrite = monObj.getAllWrite();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), allWrite);
                        for (long data:allWrite) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_ERROR) == 0) {
                        
                        long[] rIOUCK = monObj.getRIOUCK();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), rIOUCK);
                        for (long data:rIOUCK) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_PAIR_SYNCHRONIZED) == 0) {
                        
                        int[] pairSync = monObj.getPairSync();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), pairSync);
                        // The loop variable widens the int samples to long, so the same long
                        // handling as the other branches applies. chkPerformData, however,
                        // receives the int array itself.
                        for (long data:pairSync) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DIFF_TRACK) == 0) {
                        
                        long[] outOfSync = monObj.getOutOfSync();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), outOfSync);
                        for (long data:outOfSync) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                    
                        long[] iniRIO = monObj.getIniRIO();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), iniRIO);
                        for (long data:iniRIO) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                    
                        long[] inilength = monObj.getIniLength();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), inilength);
                        for (long data:inilength) {
                            // Data transfer branches plot the double returned by perKiloByte
                            // rather than the raw count, and that converted value is also what
                            // setMaxData receives.
                            double trans = perKiloByte(data);
                            plotData.setMaxData(trans);
                            String plotStr = convStr(trans);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
                    
                        long[] iniTime = monObj.getIniTime();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), iniTime);
                        for (long data:iniTime) {
                            // Response time branches replace each sample with the result of
                            // responseFix before it is tracked and formatted. Reassigning the loop
                            // variable leaves iniTime itself unchanged.
                            data = responseFix(data);
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                    
                        long[] renewRIO = monObj.getRenewRIO();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), renewRIO);
                        for (long data:renewRIO) {
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                    
                        long[] renewLength = monObj.getRenewLength();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), renewLength);
                        for (long data:renewLength) {
                            double trans = perKiloByte(data);
                        	plotData.setMaxData(trans);
                            String plotStr = convStr(trans);
                            plotDatas.add(plotStr);
                        }
                    }
                    else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0 && 
                            rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
                    
                        long[] renewTime = monObj.getRenewTime();
                        chkPerformData(rowData.getObject(), rowData.getMonitorData(), 
                        		rowData.getObjectName(), renewTime);
                        for (long data:renewTime) {
                            data = responseFix(data);
                        	plotData.setMaxData(data);
                            String plotStr = convStr(data);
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
