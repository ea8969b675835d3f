/*
 * Builds the model data for a column labelled with the virtual storage system guidance text, for
 * the local volume of each TrueCopy pair row. getNeedModelData goes from the pair to its local
 * volume. It finds that volume in the loaded virtual LDEV list, then finds the virtual DKC named
 * by that LDEV's vbox index in the virtual DKC list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrLocalVssModelSNoColumnFromTcPairVolInfo extends SJctrVssModelSNoLdevColumnFromVirtualDKC {

  public SJctrLocalVssModelSNoColumnFromTcPairVolInfo(String header) {
    super(header);
  }

  /**
   * ヘッダになる名称を設定します。
   */
  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    this.setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
  }

  @Override
  public List<?> getNeedModelData(Object dat, Map<Class<?>, List<?>> modelData) {
    List<SJmoHUVMVirtualDkc> needList = new ArrayList<SJmoHUVMVirtualDkc>();

    List<SJmoHUVMVirtualLdev> huvmVirtualLdevList = (List<SJmoHUVMVirtualLdev>) modelData
      .get(SJmoGetHUVMVirtualLdev.class);
    // local vvolを取得
    SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair((SJmoTrueCopyPairVolInfo) dat);
    if (local != null) {
      //local vvolの仮想LDEV情報を検索
      int targetVLdev = Collections.binarySearch(huvmVirtualLdevList, local);
      if (targetVLdev >= 0) {
        SJmoHUVMVirtualLdev huvmVirtualLdev = huvmVirtualLdevList.get(targetVLdev);

        // 該当 LDEV の Virtual ID 情報から、仮想ストレージ装置の情報を取得し、表示
        SJmoHUVMvboxIndex vBoxIndex = huvmVirtualLdev.getVBoxIndex();
        if (vBoxIndex != null) {
          List<SJmoHUVMVirtualDkc> huvmVirtualDkcList = (List<SJmoHUVMVirtualDkc>) modelData
            .get(SJmoGetHUVMVirtualDkc.class);
          // The virtual DKC list must likewise be sorted for a vbox index search; a negative
          // result leaves the list empty.
          int targetVDkc = Collections.binarySearch(huvmVirtualDkcList, vBoxIndex);
          if (targetVDkc >= 0) {
            SJmoHUVMVirtualDkc vssDkc = huvmVirtualDkcList.get(targetVDkc);
            needList.add(vssDkc);
          }
        }
      }
    }

    // Holds one virtual DKC when every lookup succeeds; a missing local volume, LDEV, vbox index
    // or DKC leaves it empty.
    return needList;
  }
}
