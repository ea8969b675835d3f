/*
 * Builds plot strings for selected graph rows from the LDEV usage samples returned by an
 * ArgHURLDEV request for startDate to endDate. getModelData gets the rows' LDEVs through
 * createParams and createLDEVParams, fetches results through getDataInf, and pairs each row in
 * rowDatas with the first result that has the same LDKC, CU and LDEV. The row's monData1 and
 * monData2 keys pick one of four series. Its samples update the row maximum and are appended as
 * strings, and a null result or an unknown key pair throws an SJctrError.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgHURLDEV;
import lanvivan.serverux.data.HURgetUsageLDEVInf;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrGetLDEVURPlotParam extends SJctrGetLDEVPlotParamBase
{

   /**
    * LDEV比較処理
    * @param o1 LDEV情報
    * @param o2 LDEV性能情報
    * @return true:一致 false:不一致
    */
   private boolean compareToLDEV(SJmoLdevNicknameInfo o1, Object o2) {
      boolean ret = false;
      // Any o2 that is not an HURgetUsageLDEVInf makes this cast throw ClassCastException rather
      // than returning false.
      HURgetUsageLDEVInf obj = (HURgetUsageLDEVInf)o2;
      
      // A match needs all three numbers to be equal. For example, LDKC 0, CU 1 and LDEV 2 does not
      // match a result with LDKC 0, CU 1 and LDEV 3.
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
      
      //1.追加用データリストworkListを生成する
      //2 プロットデータ分ループする(plotData)
      //2.1 合意ポイントを取得する(rowData)
      //2.2 合意ターゲットと取得情報を比較する(ID)
      //2.3 行データ情報(rowDatas.rowData.monData1)
  
      //グループ内のアイテム単位のデータリストを生成する.
      List<SJmoLdevNicknameInfo> workList = createParams();
      RJiLDEVIndex[] ldevs = createLDEVParams(workList);
      ArgHURLDEV param = new ArgHURLDEV(this.startDate, this.endDate, ldevs);
      // The data kind is fixed at 1, the same value SJctrGetLDEVTCPlotParam sets on its own
      // request.
      param.setDataKind(1);
      
      logUty.putlog("getModelData", getClass().getSimpleName() + " setParam[start=" + SJctrMonitorPerformanceUtility.getDateToString(this.startDate) + ",end=" + SJctrMonitorPerformanceUtility.getDateToString(this.endDate) + "]");
      Object[] args = new Object[]{param};
      
      //2. 性能情報取得
      MonitorInfoCollection monitorInfo = getDataInf(args);
      HURgetUsageLDEVInf[] monObjs = (HURgetUsageLDEVInf[])(HURgetUsageLDEVInf[])monitorInfo.get();;
      // A null array aborts before any row is touched, while an empty array passes and leaves
      // every plot list unchanged.
      if (monObjs == null) {
         logUty.putlog("getModelData", "monObjs is null");
         SJctrError error = new SJctrError(51, 22, 107001);
         throw error.createException();
      }
      
      for (int cnt = 0 ; cnt < rowDatas.size() ; cnt++) {
         SJctrPlotDataInfo plotData = rowDatas.get(cnt);
         SJctrSelectedObjectInfo rowData = plotData.getRowData();
         SJmoLdevNicknameInfo rowinfo = (SJmoLdevNicknameInfo)rowData.getRowObject();
         // Results are scanned in array order for each row, so the first result with a matching
         // LDEV is the one that is plotted.
         for (int monCnt = 0 ; monCnt < monObjs.length ; monCnt++) {
            HURgetUsageLDEVInf monObj = monObjs[monCnt];
            // A row with no matching result is skipped without error and gets no samples.
            if (compareToLDEV(rowinfo, monObj)) {
               List<String> plotDatas = plotData.getPlotDatas();
               long[] writeRecord, writeTransfer, initHit, initTransfer;
               // All four branches need both keys to match, tested in order. chkPerformData sees
               // the full series before any sample is plotted, and setMaxData sees each value
               // before it is formatted.
               if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_THROUGHPUT) == 0) {
                  writeRecord = monObj.getwriteRecord();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), writeRecord);
                  for (long data: writeRecord) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_WRITE_HOST_IO) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                  writeTransfer = monObj.getwriteTransfer();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), writeTransfer);
                  for (long data: writeTransfer) {
                     // Write transfer samples are converted by perKiloByte, and the resulting
                     // double, not the raw count, feeds both the maximum and the plot string.
                     double trans = perKiloByte(data);
                     plotData.setMaxData(trans);
                     String plotStr = convStr(trans);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_CACHEHIT) == 0) {
                  // Cache-hit samples are plotted as they come, with no unit conversion.
                  initHit = monObj.getinitHit();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), initHit);
                  for (long data: initHit) {
                     plotData.setMaxData(data);
                     String plotStr = convStr(data);
                     plotDatas.add(plotStr);
                  }
               } else if (rowData.getMonData1().compareTo(SJctrMonitorPerformanceUtility.KEY_INITIAL_COPY) == 0
                     && rowData.getMonData2().compareTo(SJctrMonitorPerformanceUtility.KEY_DATATRANS) == 0) {
                  initTransfer = monObj.getinitTransfer();
                  chkPerformData(rowData.getObject(), rowData.getMonitorData(), rowData.getObjectName(), initTransfer);
                  for (long data: initTransfer) {
                     // Initial-copy transfer uses the same perKiloByte conversion as write
                     // transfer.
                     double trans = perKiloByte(data);
                     plotData.setMaxData(trans);
                     String plotStr = convStr(trans);
                     plotDatas.add(plotStr);
                  }
               } else {
                  // Any other key pair on a matched row ends the method with the same error as a
                  // null result, after earlier rows may already hold appended samples.
                  logUty.putlog("getModelData", "monData1 N/A");
                  SJctrError error = new SJctrError(51, 22, 107001);
                  throw error.createException();
               }
               // Stopping at the first match means that a duplicate result for the same LDEV is
               // ignored.
               break;
            }
         }
      }
   }   
}
