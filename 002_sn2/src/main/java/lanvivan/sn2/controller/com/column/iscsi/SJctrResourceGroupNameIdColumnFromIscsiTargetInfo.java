/*
 * Column showing the resource group name and ID for an iSCSI target row. It requests the
 * all-resource-groups model kind. getNeedModelData takes the group list from the first result and
 * lets SJctrIscsiUtility pick the group containing the row's target. toDispString formats that
 * group through the table's resource group utility, and missing model data shows "? (?)".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * iSCSIターゲット情報からリソースグループ名とIDの文字列を取得する。
 */
public class SJctrResourceGroupNameIdColumnFromIscsiTargetInfo
    extends SJctrColumn {

  /**
   * コンストラクタ。
   * @param key 列に表示する項目名。
   */
  public SJctrResourceGroupNameIdColumnFromIscsiTargetInfo(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("RES_GRP_NAME_ID"));
  }

  /**
   * 必要なWebAPI情報。
   * @return SJmoGetRSGgetAllRsgsを返す。
   */
  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

    ArrayList<Class<? extends SJmoGetKind_IF>> list
      = new ArrayList<Class<? extends SJmoGetKind_IF>>(1);

    // This single kind is what getNeedModelData later reads back from modelData under the same
    // class key.
    list.add(SJmoGetRSGgetAllRsgs.class);

    return list;
  }

  /**
   * モデルのデータが格納されたMapより必要なデータを取り出す。
   * @param index 現在の行のテーブル参照用の値。
   * @param modelData モデルデータが格納されたMap。
   * @return 必要なデータを格納したList型。
   *         現在の行とiSCSIターゲットが一致したリソースグループ情報を取得する。
   */
  public List<?> getNeedModelData(Object index
      , final Map<Class<?>, List<?>> modelData) {

    List<SJmoRSGgetRsg> list = new ArrayList<SJmoRSGgetRsg>();

    SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo) index;

    List<SJmoRSGgetAllRsgs> allRsgsList
      = (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);

    // Only the first entry of the all-groups result is read. A null or empty result leaves the
    // list empty, which displays as "? (?)".
    if (allRsgsList != null && allRsgsList.size() > 0) {
      List<SJmoRSGgetRsg> rsgList = allRsgsList.get(0).getRsgs();
      // The utility's result is added without a check, so the list has exactly one entry whenever
      // group data exists, and toDispString reads that entry.
      list.add(SJctrIscsiUtility.getRsgInfoIncludeSpecifyIscsiTarget(
          rsgList, iscsiInfo));
    }

    return list;
  }

  /**
   * modelDataから取得されたデータをもとにカラムの文字列を作成する。
   * @param dataList getNeedModelData()の返した型。
   * @return 文字列を返す。
   *         <br>モデルデータなし -> "? (?)"。
   */
  public String toDispString(List<?> dataList) {
    String ret = "? (?)";

    // The check covers a null or empty list only. A present first entry is passed on as is.
    if (dataList != null && dataList.size() > 0) {
      SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();

      SJmoRSGgetRsg rtnRsg = (SJmoRSGgetRsg) dataList.get(0);

      // The first entry is the group chosen in getNeedModelData; formatting it as name and ID is
      // left to the resource group utility.
      ret = rsgUtil.getRsgNameId(rtnRsg);
    }

    return ret;
  }
}
