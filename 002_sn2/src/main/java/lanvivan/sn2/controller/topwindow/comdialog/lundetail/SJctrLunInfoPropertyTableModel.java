/*
 * Builds the rows of the LUN information dialog's table, one row per host WWN or iSCSI name
 * registered on the LUN path selected in the dialog. getBasicDataList takes the port and host
 * group from SJctrLunInfoPropertyDC.getSelectData and finds that port in the port detail list. For
 * a Fibre port it collects the WWNs of the matching host group. For an iSCSI port it collects the
 * iSCSI names of the matching iSCSI target through getBasicIscsiDataList. initTable makes
 * SJmoGetPortHostGroupInfo the primary class, which is the class that triggers this rebuilding.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ダイアログ(LUN情報)テーブルモデルクラス。<br>
 */
public class SJctrLunInfoPropertyTableModel extends SJctrTableDataModel {

    /**
     * Column key of the host name column, added last in initTable.
     */
    public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

    /**
     * Column key of the WWN or iSCSI name column, which initTable also makes the primary column.
     */
    public static final String KEY_COL_HTWWN = "COM_COL_HBA_ISCSI_NAME";

    /**
     * Rows reserved per port when the result list is allocated; it only sizes the initial capacity
     * and does not limit the row count.
     */
    public static final int NUM_PORT_HOSTGROUP = 256;

    /**
     * ポート種別カラムキー
     */
    public static final String KEY_COL_PT_TYPE = "COM_COL_PTTYPE";

    /**
     * iSCSIエイリアスカラムキー
     */
    public static final String KEY_COL_ISCSI_ALIAS = "COM_COL_ISCSI_ALIAS";

    /**
     * {@link SJctrTableDataModel#getDataObject(SJctrDataObject)}のオーバーライドメソッド。<br>
     * <p>
     * テーブルの行が無い場合はnullを返却する。<br>
     * <br>
     *
     */
    @Override
    public Object getDataObject(SJctrDataObject input) {
        // An empty table has no row to resolve, so the superclass lookup is skipped and the caller
        // gets null.
        if (getRowCount() == 0) {
            return null;
        }
        return super.getDataObject(input);
    }

    /**
     * {@inheritDoc}
     * <p>
     * このモデルが取得する基本データの絞りこみ用フィルタはないので、
     * {@link #getBasicDataList(Class)}で生成されるテーブルデータ全件がモデルのデータになる。<br>
     * <br>
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
        // An empty filter list means the superclass keeps every fetched record; the narrowing to
        // one port and host group happens in getBasicDataList instead.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
        return retList;
    }

    /**
     * {@inheritDoc}
     * <p>
     * このテーブルモデルが取得する基本データの絞りこみ用範囲指定はないので、nullを返却する。<br>
     * <br>
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cls) {
        // Null means no range restriction on the fetched data.
        return null;
    }

    /**
     * {@inheritDoc}
     * <p>
     * このクラスでは独自の絞りこみが必要なため当メソッドをオーバーライドし、処理を行う。<br>
     * <br>
     */
    @SuppressWarnings({ "unchecked" })
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The superclass list is returned unchanged for any class other than
        // SJmoGetPortHostGroupInfo.
        List<?> ret = super.getBasicDataList(cls);
        // Only the primary class set in initTable is rewritten: port-level host group records
        // become per-WWN or per-iSCSI-name row keys.
        if (cls.equals(SJmoGetPortHostGroupInfo.class)) {
            List<SJmoPortHostGroupInfo> ptHgInfoList
                    = (List<SJmoPortHostGroupInfo>) ret;
            // The record count sizes the new list: with 2 ports the capacity is 2 * 256 = 512.
            int portCnt = ptHgInfoList.size();
            // ret is replaced before the controller check, so a controller of any other type
            // produces an empty table rather than the raw port records.
            ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(
                    portCnt * NUM_PORT_HOSTGROUP);
            SJctrDataController dc = getDataController();
            if (dc instanceof SJctrLunInfoPropertyDC) {
                SJctrLunInfoPropertyDC lunPropertyDc
                                        = (SJctrLunInfoPropertyDC) dc;
                // The selected path supplies both lookup keys: its port fills the search index,
                // and its host group number picks the group inside that port.
                SJctrLuPathLdevIndex selectData = lunPropertyDc.getSelectData();
                SJmoPortIndex selectPortIndex = new SJmoPortIndex();
                selectPortIndex.setSPort(selectData.getPort());
                short selectHostGroup = selectData.getHostGroup();
                List<SJmoPortDetail> portDetailList
                        = (List<SJmoPortDetail>)
                              dc.getModelData(SJmoGetPortDetail.class);
                // Collections.binarySearch requires portDetailList to be sorted in an order
                // consistent with comparing against SJmoPortIndex; a negative result means the
                // port is absent.
                int searchIdx = Collections.binarySearch(portDetailList,
                                        selectPortIndex);
                if (searchIdx >= 0) {
                    // The port's kind decides which model data supplies the rows: iSCSI targets
                    // for an iSCSI port, host groups for any other port.
                    if (SJctrPortUtility.isIscsiPort(portDetailList.get(
                                                        searchIdx))) {
                        List<SJctrPortHostGroupWwnTableKey> ptItWwnKeyList
                                     =  getBasicIscsiDataList(selectPortIndex,
                                                selectHostGroup, cls, dc);
                        // The iSCSI rows are copied into ret, so both kinds of port yield the same
                        // SJctrPortHostGroupWwnTableKey row type.
                        for (SJctrPortHostGroupWwnTableKey ptItWwnKey
                                        : ptItWwnKeyList) {
                            ((ArrayList) ret).add(ptItWwnKey);
                        }
                    } else {
                        // The records are copied to an array and sorted there, because
                        // Arrays.binarySearch needs sorted input and the list returned by the
                        // superclass stays unchanged.
                        Object[] ptHgData = ptHgInfoList.toArray();
                        Arrays.sort(ptHgData);
                        // The element for the selected port is found by comparing each sorted
                        // record against the SJmoPortIndex key.
                        int index = Arrays.binarySearch(ptHgData,
                                                    selectPortIndex);
                        if (index >= 0) {
                            SJmoPortHostGroupInfo ptHgInfo =
                                    (SJmoPortHostGroupInfo) ptHgData[index];
                            ArrayList<SJmoHostGroupInfo> hgList =
                                    ptHgInfo.getAlPortHostGroup();
                            // Stays null when no host group on the port matches, and then no rows
                            // are added.
                            SJmoHostGroupInfo hgInfo = null;
                            for (SJmoHostGroupInfo hg : hgList) {
                                // Host groups are matched by number and the first match wins.
                                if (hg.getSHostGroup() == selectHostGroup) {
                                    hgInfo = hg;
                                    break;
                                }
                            }
                            if (hgInfo != null) {
                                ArrayList<SJmoWwn> wwnList =
                                        hgInfo.getAlHostGroupWwn();
                                // Each WWN in the host group becomes one row that carries its port
                                // and host group, so the columns can read all three values from
                                // one key.
                                for (SJmoWwn wwnInfo : wwnList) {
                                    SJctrPortHostGroupWwnTableKey data =
                                            new SJctrPortHostGroupWwnTableKey(
                                                    ptHgInfo, hgInfo, wwnInfo);
                                    ((ArrayList) ret).add(data);
                                }
                            }
                        }
                    }
                } else {
                    // A selected port missing from the port detail data is only logged, and the
                    // caller gets an empty table.
                    SJctrLogUty.warn(getClass().getSimpleName(),
                            "getBasicDataList",
                            "SJmoPortIndex Not Found in the ModelData.");
                }
            }
        }
        // Either the superclass list unchanged, or the list of row keys built above, which may be
        // empty.
        return ret;
    }

    /**
     * ISCSI仕様のFibreポートのテーブルデータリスト取得メソッド<br>
     *<br>
     * @param selectPortIndex ポートインデックス
     * @param selectIscsiTarget ISCSIターゲットグループNo
     * @param cls 実行クラス
     * @param dc コントローラ
     * @return ISCSI仕様のポートテーブルデータ
     */
    @SuppressWarnings({ "unchecked" })
    private List<SJctrPortHostGroupWwnTableKey> getBasicIscsiDataList(
            SJmoPortIndex selectPortIndex,
            short selectIscsiTarget, Class<?> cls, SJctrDataController dc) {
        // cls is still SJmoGetPortHostGroupInfo here, so this call supplies only the port count
        // used to size the result list.
        List<?> ret = super.getBasicDataList(cls);
        List<SJmoPortIscsiTargetInfo> ptItInfoList
                = (List<SJmoPortIscsiTargetInfo>) ret;
        int portCnt = ptItInfoList.size();
        // Capacity is the port count times the per-port iSCSI target maximum from
        // SJctrPortUtility.
        ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(
                                portCnt * SJctrPortUtility.PORT_ISCSITARGET_MAX);

        // The iSCSI target data is read from the controller's model data, not from the superclass
        // list, and is binary-searched with the same SJmoPortIndex key, so it must be sorted the
        // same way.
        List<SJmoPortIscsiTargetInfo> modelPortItInfoList =
                (List<SJmoPortIscsiTargetInfo>)
                        dc.getModelData(SJmoGetPortIscsiTargetInfo.class);
        int index = Collections.binarySearch(modelPortItInfoList,
                                selectPortIndex);
        // A port missing here yields an empty list, and the caller then shows no rows for the
        // iSCSI port.
        if (index >= 0) {
            SJmoPortIscsiTargetInfo ptItInfo = modelPortItInfoList.get(index);
            ArrayList<SJmoIscsiTargetInfo> itList =
                    ptItInfo.getAlPortIscsiTarget();
            SJmoIscsiTargetInfo itInfo = null;
            // The host group number from the selected path is compared with each iSCSI target
            // number; the first match is used.
            for (SJmoIscsiTargetInfo it : itList) {
                if (it.getSIscsiTarget() == selectIscsiTarget) {
                    itInfo = it;
                    break;
                }
            }
            if (itInfo != null) {
                ArrayList<SJmoIscsiName> iscsiNameList =
                        itInfo.getAlIscsiName();
                // Each registered iSCSI name becomes one row that carries its port and target,
                // mirroring the WWN rows built for Fibre ports.
                for (SJmoIscsiName iscsiNameInfo : iscsiNameList) {
                    SJctrPortHostGroupWwnTableKey data =
                            new SJctrPortHostGroupWwnTableKey(
                                    ptItInfo, itInfo, iscsiNameInfo);
                    ((ArrayList) ret).add(data);
                }
            }
        }
        return (ArrayList) ret;
    }
    /**
     * {@inheritDoc}
     *
     * テーブルのけいを初期化<br>
     * <br>
     */
    @Override
    protected void initTable() {
        //ポート種別カラム
        addColumn(new SJctrPortKindNameColumnFromPortHostGroupTableKey(
                KEY_COL_PT_TYPE));


        // One column shows the WWN or the iSCSI name, depending on the row, under a single key.
        SJctrHostWwnColumnFromPortHostGroupWwnTableKey wwn
                           = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(
                           KEY_COL_HTWWN);
        //PartsID設定
        wwn.setPartsId("HBA_WWN_ISCSI_NAME");
        addColumn(wwn);
        // Columns appear in the order they are added: port kind, WWN or iSCSI name, then host
        // name.
        addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(
                                   KEY_COL_HTNAME));
        //プライマリカラム
        setPrimaryColumn(KEY_COL_HTWWN);
        // 基本データをSJmoGetPortHostGroupInfoに設定する
        setPrimaryClass(SJmoGetPortHostGroupInfo.class);
    }
}
