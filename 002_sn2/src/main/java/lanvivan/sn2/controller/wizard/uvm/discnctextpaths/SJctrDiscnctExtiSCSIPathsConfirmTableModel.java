/*
 * Table model for the iSCSI disconnect confirm screen. getBasicDataList reads the first cached
 * confirm data entry, copies its physical path list and sorts the copy with a comparator that also
 * uses the port iSCSI target path info and the first target port manager.
 * setModelDataFromConfirmData adds that port iSCSI target path info to the data the parent sets.
 * initTable lays out port and virtual port columns, an external group holding IP address and iSCSI
 * target name, and a subsystem name column.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * 外部接続パス切り離し(iSCSI選択時)の確認画面のテーブルモデル
 */
public class SJctrDiscnctExtiSCSIPathsConfirmTableModel extends SJctrDiscnctExtPathsConfirmTableModel {

    // リソース文字列の定数
    /** リソースキー(外部) */
    private static final String KEY_EXT = "COM_COL_EXT";
    /** リソースキー(IPアドレス) */
    private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
    /** リソースキー(iSCSIターゲット名) */
    private static final String KEY_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

    /**
     * データ一覧を取得する
     */
    public List<?> getBasicDataList(Class<?> cls) {
        // Stays an empty immutable list when nothing is cached or the entry has no path list.
        List<?> retList = Collections.emptyList();
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
        if (confirmDataList != null && confirmDataList.size() != 0) {
            // The entry is looked up under the base confirm data class but cast to the iSCSI type;
            // the iSCSI selection DC stores an SJctrMainteExtiSCSIPathsConfirmData under that key.
            SJctrMainteExtiSCSIPathsConfirmData confirmData = (SJctrMainteExtiSCSIPathsConfirmData)confirmDataList.get(0);
            List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();
            if (tableKeyList != null) {
                // Sorting a copy leaves the cached path list in its original order, the list the
                // sub wizard turns into disconnect requests.
                List<SJmoExdPhysicalPathInfo> sorted = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);
                retList = sorted;
                List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList = confirmData.getPortiSCSITargetPathInfo();
                // Only the first target port manager is used for mapping paths to iSCSI target
                // paths.
                SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)confirmData.getExdTargetPortInfoMgr().get(0);
                SJctrPhysicalPathiSCSITargetPathComparator itPathComp = new SJctrPhysicalPathiSCSITargetPathComparator(tableKeyList, portiSCSITargetPathInfoList, targetPortMgr);
                Collections.sort(sorted, itPathComp);
            }
        }
        return retList;
    }

    /**
     * 確認情報データから本DOMのデータをセット
     *
     * @param confirmData 確認情報データモデル
     */
    protected void setModelDataFromConfirmData(SJctrMainteExtPathsConfirmData confirmData) {
        super.setModelDataFromConfirmData(confirmData);
        // Stored under the same key class the selection DC uses to load this list, after the
        // parent has set its own data.
        setBasicData(SJmoGetPortIscsiTargetPathInfo.class, ((SJctrMainteExtiSCSIPathsConfirmData)confirmData).getPortiSCSITargetPathInfo());
    }

    /**
     * テーブル構成を設定
     */
    protected void initTable(){
        // 物理パス集合カラム::物理パス(ポート番号)
        addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo("COM_COL_PTNAME"));
        // 仮想ポートIDカラム
        addColumn(new SJctrVirtualPortIDColumnFromExdPhysicalPathInfo("COM_COL_VPORT_ID"));
        // 外部カラム
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
            external.setPartsId("EXTERNAL3");
        // The external group column is added before its children; the IP address column comes
        // first, then the target name column.
        addColumn(external);
            // IPアドレスカラム
            external.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS));
            // iSCSIターゲット名カラム
            SJctrWwnItNameColumnFromExdPhysicalPathInfo itName = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_ISCSI_TARGET_NAME);
                itName.setPartsId("ISCSI_TARGET_NAME");
            external.addColumn(itName);
        // VMSカラム
        addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo("COM_COL_VMS"));
    }
}
