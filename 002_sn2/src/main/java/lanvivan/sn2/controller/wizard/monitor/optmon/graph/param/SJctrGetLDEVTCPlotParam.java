/*
 * Turns LDEV performance samples for a time range into plot strings for each selected graph row.
 * getModelData gets the rows' LDEVs through createParams and createLDEVParams and requests them
 * for startDate to endDate through getDataInf. It then pairs each row in rowDatas with the first
 * result whose LDKC, CU and LDEV numbers equal the row's. The row's monData1 and monData2 keys
 * choose one series of that result. Each sample of the series updates the row's maximum through
 * setMaxData and is appended as a string to the row's plot list, while a null result or an
 * unhandled key pair raises an SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgHRCLDEVEx;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCPgetUsageLDEVInfEx;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrGetLDEVTCPlotParam extends SJctrGetLDEVPlotParamBase
{
   
   
   /**
    * LDEV比較処理
    * @param o1 LDEV情報
    * @param o2 LDEV性能情報
    * @return true:一致 false:不一致
    */
   private boolean compareToLDEV(SJmoLdevNicknameInfo o1, Object o2) {
      boolean ret = false;
      // The cast means that any o2 which is not an RMCPgetUsageLDEVInfEx throws ClassCastException
      // rather than returning false.
      RMCPgetUsageLDEVInfEx obj = (RMCPgetUsageLDEVInfEx)o2;
      
      // All three numbers must be equal. For example, a row with LDKC 0, CU 1 and LDEV 2 matches
      // only a result that reports those same three values, never one that differs only in CU.
      if (o1.getSLdkc() == obj.getLdkc()
       && o1.getSCu() == obj.getCu()
       && o1.getSLdev() == obj.getLdev()) {
         ret = true;
      }
      
      return ret;
   }

   /**
    * プロットデータ算出
    */
   @Override
   public void getModelData() {
      
     /*
   1.追加用データリストworkListを生成する
   2.プロットデータ分ループする(plotData)
     2-1.合意ポイントを取得する(rowData)
     2.2.合意ターゲットと取得情報を比較する(ID)
     2.3.行データ情報(rowDatas.rowData.monData1)
      */
  
      //1. グループ内のアイテム単位のデータリストを生成する.
      List<SJmoLdevNicknameInfo> workList = createParams();
      // The index array is built from workList and is the only LDEV list passed in the request, so
      // results can only come back for LDEVs that createParams returned.
      RJiLDEVIndex[] ldevs = createLDEVParams(workList);
      ArgHRCLDEVEx param = new ArgHRCLDEVEx(startDate, endDate, ldevs);
      // The data kind is fixed at 1 for this request, the same value that SJctrGetLDEVURPlotParam
      // sets on its own argument.
      param.setDataKind(1);
      
      // The requested range is logged before the fetch, so a fetch that fails still leaves the
      // range it was asked for in the log.
      logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(this.startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(this.endDate) + "]");
      Object[] args = new Object[]{param};
      
      //2. 性能情報取得
      MonitorInfoCollection monitorInfo = getDataInf(args);
      // The collection's payload must be an RMCPgetUsageLDEVInfEx array, and any other array type
      // fails this cast with ClassCastException.
      RMCPgetUsageLDEVInfEx[] monObjs = (RMCPgetUsageLDEVInfEx[])(RMCPgetUsageLDEVInfEx[])monitorInfo.get();;
      // A null array stops the method before any row receives data. An empty array passes this
      // check and leaves every row's plot list as it was.
      if (monObjs == null) {
         logUty.putlog("getModelData", "monObjs is null");
         SJctrError error = new SJctrError(51, 22, 107001);
         throw error.createException();
      }
      
      //3.プロット実行
      for (int cnt = 0 ; cnt < rowDatas.size() ; cnt++) {
         SJctrPlotDataInfo plotData = rowDatas.get(cnt);
         SJctrSelectedObjectInfo rowData = plotData.getRowData();
         SJmoLdevNicknameInfo rowinfo = (SJmoLdevNicknameInfo)rowData.getRowObject();
         for (int monCnt = 0 ; monCnt < monObjs.length ; monCnt++) {
            RMCPgetUsageLDEVInfEx monObj = monObjs[monCnt];
            // A row with no matching result gets no samples and raises no error, so its plot list
            // stays unchanged.
            if (compareToLDEV(rowinfo, monObj)) {
               List<String> plotDatas = plotData.getPlotDatas();
               long[] allRIO, allWrite, rIOUCK, outOfSync, iniRIO, iniLength, iniTime, renewRIO, renewLength;
               // The branches are tested in order and the first matching key pair wins. In every
               // branch, chkPerformData receives the whole series before any sample is plotted,
               // and setMaxData sees each value before it is formatted, so a series {5, 3} offers
               // 5 and then 3 and appends two strings in that order.
               if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_TOTAL) == 0) {
                  allRIO = monObj.getAllRIO();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), allRIO);
                  for (long data: allRIO) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_MONWRITE) == 0) {
                  allWrite = monObj.getAllWrite();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), allWrite);
                  for (long data: allWrite) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_RIO) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_ERROR) == 0) {
                  rIOUCK = monObj.getRIOUCK();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), rIOUCK);
                  for (long data: rIOUCK) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_PAIR_SYNCHRONIZED) == 0) {
                  // This series is an int array, and the for-each loop widens each element to long
                  // before it is plotted.
                  int[] pairSync = monObj.getPairSync();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), pairSync);
                  for (long data: pairSync) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_DIFF_TRACK) == 0) {
                  outOfSync = monObj.getOutOfSync();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), outOfSync);
                  for (long data: outOfSync) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                  iniRIO = monObj.getIniRIO();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), iniRIO);
                  for (long data: iniRIO) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                  iniLength = monObj.getIniLength();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), iniLength);
                  for (long data: iniLength) {
                     // Data-transfer samples go through perKiloByte first, so both the maximum and
                     // the plot string use the converted double rather than the raw value.
                     double trans = perKiloByte(data);
                     plotData.setMaxData(trans);
                     String plotStr = convStr(trans);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
                  iniTime = monObj.getIniTime();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), iniTime);
                  for (long data: iniTime) {
                     // Reassigning the loop variable changes only the local copy. The array from
                     // getIniTime keeps its raw values, while the maximum and the string use the
                     // adjusted value.
                     data = responseFix(data);
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                  renewRIO = monObj.getRenewRIO();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), renewRIO);
                  for (long data: renewRIO) {
                     plotData.setMaxData(data);
                     String protStr = convStr(data);
                     plotDatas.add(protStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                  renewLength = monObj.getRenewLength();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), renewLength);
                  for (long data: renewLength) {
                     double trans = perKiloByte(data);
                     plotData.setMaxData(trans);
                     String protStr = convStr(trans);
                     plotDatas.add(protStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_UPDATE_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_RESPONSETIME) == 0) {
                  long[] renewTime = monObj.getRenewTime();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), renewTime);
                  for (long data: renewTime) {
                     // Update-copy response times get the same responseFix adjustment as
                     // initial-copy response times, again without changing the array.
                     data = responseFix(data);
                     plotData.setMaxData(data);
                     String protStr = convStr(data);
                     plotDatas.add(protStr);
                  }
               } else {
                  // An unknown key combination on a matched row aborts the whole method with the
                  // same error as a null result. Earlier rows in rowDatas may already have had
                  // samples appended by then.
                  logUty.putlog("getModelData", "monData1 N/A");
                  SJctrError error = new SJctrError(51, 22, 107001);
                  throw error.createException();
               }
               // Leaving the inner loop at the first match means that a later result with the same
               // LDKC, CU and LDEV is ignored, so each matched row gets one series per call.
               break;
            }
         }
      }
   }

}
