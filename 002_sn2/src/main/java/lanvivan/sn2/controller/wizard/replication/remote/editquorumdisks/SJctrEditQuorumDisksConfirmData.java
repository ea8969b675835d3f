/*
 * Holds the list of quorum disks to change, plus a map of cached data filled from a data
 * controller; the confirm controller and the action both read it. The getters return the held
 * objects themselves, so callers share the list and the map and can change them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrEditQuorumDisksConfirmData implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Quorum Disk変更リスト */
   private List<SJmoQuorumDiskInfo> quorumInfo = new ArrayList<SJmoQuorumDiskInfo>();
   
   /** Cacheにもつデータ**/
   private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

   /**
    * Quorum Disk変更リストを取得する。
    * @return Quorum Disk変更リスト
    */
   public List<SJmoQuorumDiskInfo> getQuorumInfo() {
      return quorumInfo;
   }

   /**
    * Quorum Disk変更リストを設定する。
    * @param quorumInfo Quorum Disk変更リスト
    */
   public void setQuorumInfo(List<SJmoQuorumDiskInfo> quorumInfo) {
      // The list is stored by reference, so later changes made through the caller's list also show
      // here.
      this.quorumInfo = quorumInfo;
   }
   
   /**
    * Cacheにもつデータを取得する。
    * @return Cacheにもつデータ
    */
   public Map<String, List<?>> getNeedDataMap() {
      return needDataMap;
   }
   
   /**
    * Cacheにもつデータを設定する。
    * @param dc データコントローラ
    */
   public void setNeedData(SJctrDataController dc) {
     // Fills the existing map in place through SJctrHaUtility rather than replacing it.
     SJctrHaUtility.setCacheQuorumDisksDetailData(needDataMap, dc);
   }
}
