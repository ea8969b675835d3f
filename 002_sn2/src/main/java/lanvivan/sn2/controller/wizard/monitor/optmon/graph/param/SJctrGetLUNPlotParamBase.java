/*
 * Helpers for building LUN plot requests. createParams reduces the LUN objects held by rowDatas to
 * a list with no two entries that compare equal, and createLUNParams turns that list, in the same
 * order, into LU path indexes.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph.param;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrPlotDataInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrSelectedObjectInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public abstract class SJctrGetLUNPlotParamBase extends SJctrGetPlotParam
{
   
   /**
    * 重複を除いたLUN情報リストを作成する
    * @return LUN情報リスト
    */
   protected List<SJctrMonitorLUNInfo> createParams() {
      // An entry is a duplicate when compareTo returns 0 against one already kept, and the first
      // occurrence stays. Rows A, B, A2, where A2 compares equal to A, give [A, B], and an empty
      // rowDatas gives an empty list.
      List<SJctrMonitorLUNInfo> workList = new ArrayList<SJctrMonitorLUNInfo>();
      
      for (SJctrPlotDataInfo plotData : rowDatas) {
         SJctrSelectedObjectInfo rowData = plotData.getRowData();
         SJctrMonitorLUNInfo info = (SJctrMonitorLUNInfo)rowData.getRowObject();
         boolean same = false;
         for (SJctrMonitorLUNInfo work : workList) {
            if (work.compareTo(info) == 0) {
               same = true;
               break;
            }
         }
         if (!same) {
            workList.add(info);
         }
      }
      
      return workList;
   }

   /**
    * 引数のデータの生成をする。
    * @param workList 引数のデータ構造。
    * @return          生成したLUパス情報
    */
   protected RJiLUPathIndex[] createLUNParams(List<SJctrMonitorLUNInfo> workList) {
      // Index i of the array corresponds to index i of workList. Only port, host group and LUN are
      // copied, and an empty list yields a zero-length array.
      RJiLUPathIndex[] luns = new RJiLUPathIndex[workList.size()];
      
      for (int i = 0 ; i < workList.size() ; i++) {
         SJctrMonitorLUNInfo work = workList.get(i);
         SJmoPortLunDetail lunDetail = work.getPortLunDetail();
         luns[i] = new RJiLUPathIndex();
         luns[i].setSPort(lunDetail.getSPort());
         luns[i].setSHostGroup(lunDetail.getSHostGroup());
         luns[i].setSLUN(lunDetail.getSLUN());
      }

      return luns;
   }
}
