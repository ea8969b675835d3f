/*
 * Shows the virtual LDEV ID of a Universal Replicator pair's local volume, found through resource
 * group settings. getNeedModelData resolves the local volume and passes it to the inherited
 * virtual-LDEV lookup. It also stores the model map in a field. getObject later reuses that map to
 * search for the row's virtual LDEV. getObject returns only an empty index until getNeedModelData
 * has run, and the field holds the most recently passed map.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalVssLdevIdColumnFromUrPairVolInfo extends SJctrVssLdevIdColumnFromVirtualLdev {

  /**
   * Model map from the latest getNeedModelData call; while it is null, getObject falls back to the
   * empty index.
   */
  private Map<Class<?>, List<?>> _modelData;

  public SJctrLocalVssLdevIdColumnFromUrPairVolInfo(String header) {
    super(header);
  }

  /**
   * ヘッダになる名称を設定します。
   */
  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    this.setLabel(util.getGuidance("VIRTUAL_LDEV_ID"));
  }

  /**
   * ペア情報からローカルのボリュームを取得し、そのボリュームについて必要なモデルデータを返却します。
   * モデルデータは getObject で RSG 設定から仮想 LDEV 情報を検索する為に保持します。
   * 
   * @param dat 表示対象行のURペア情報
   * @param modelData 仮想化VIRTUAL_LDEV情報が入っているはずの情報群
   * @return 必要なモデルデータのリスト
   */
  @Override
  public List<?> getNeedModelData(Object dat, Map<Class<?>, List<?>> modelData) {
    _modelData = modelData;
    SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
      .getLocalVolume((SJmoUniversalReplicatorPairVolInfo) dat);
    return super.getNeedModelData(local, modelData);
  }

  /**
   * テーブル行のデータ全体から、このカラムに対応するデータ（仮想 LDEV の Index）を取り出します。
   * 
   * @param dat カラムに対応したデータ
   * @return このカラムに対応するデータ部分
   */
  @Override
  protected Object getObject(Map<String, Object> dat) {

    // Default result, kept when the row, the map, the local volume or a valid virtual LDEV is
    // absent.
    SJmoLdevIndex rtn = new SJmoLdevIndex();
    if (dat != null && _modelData != null) {

      // 表示対象行の Index
      SJmoUniversalReplicatorPairVolInfo urPairInfo = (SJmoUniversalReplicatorPairVolInfo) this
        .getPrimaryKeyObject(dat);
    //	local vvolを取得
      SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility.getLocalVolume(urPairInfo);
      if (local != null) {
    	    // vvol情報をもとにRSG情報から該当の仮想LDEV情報を取得する
          List<SJmoHUVMVirtualLdev> targetVssLdevList = SJctrRsgUtility.getTargetVssLdevList(local, _modelData);
          // 先頭の仮想 LDEV を使用する
    	      if (targetVssLdevList != null && targetVssLdevList.size() > 0) {
          	SJmoHUVMVirtualLdev targetVssLdevInfo = targetVssLdevList.get(0);
          	// If the first entry has no valid virtual LDEV index, the empty default is returned;
          	// later entries are not checked.
          	if (targetVssLdevInfo.isValidIndexVirtualLdev()) {
                  	rtn = targetVssLdevInfo.getVirtualLdev();
              }
    	  }
      }
    }

    return rtn;
  }

}
