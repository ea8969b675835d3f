/*
 * Table model for hosts (iSCSI names) that hit an error, with one row per port and host pair.
 * addBasicData pairs the host with a target record holding the given port and target number -1,
 * appends it to the public basicDataList, and returns it. initTable shows three columns: port ID,
 * HBA iSCSI name and host name. The filter list is empty and the range is null, so all stored rows
 * are used.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeNewHost;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * エラーが発生したHost情報とTarget情報の結合情報を表示するTableModel
 *
 */
public class SJctrAddPortHostErrorTableModel extends SJctrTableDataModel {

    /**
     * ポートのキーをあらわす定数
     */
    public static final String KEY_PORTNAME = "COM_COL_PORT_ID";
    /**
     * HBA ISCSI Nameのキーをあらわす定数
     */
    public static final String KEY_HBAISCSINAME = "COM_COL_HBA_ISCSI_NAME";
    /**
     * ホスト名のキーをあらわす定数
     */
    public static final String KEY_HOSTNAME = "COM_COL_HOST_NAME";

    /**
     * 描画に使用される一次データ
     */
    public List<SJctrIscsiNameWithTgInfo> basicDataList = new ArrayList<SJctrIscsiNameWithTgInfo>();

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getBasicDataList(final Class<?> cls) {
        return basicDataList;
    }

    /**
     * 基本データを添加する。
     * <br>
     * {@link SJmoIscsiTargetInfo}の {@code sPort}と{@code iSIscsiTarget}に値を設定して、
     * {@link SJctrIscsiNameWithTgInfo}を生成する。
     * {@link #basicDataList}に生成されたインスタンスを格納する。
     * <ul>
     * <li>
     * {@code sPort} : 引数{@code sPort}を使用
     * </li>
     * <li>
     * {@code iSIscsiTarget} : -1を設定
     * </li>
     * </ul>
     *
     * @param sPort ポート番号<br>{@link #addBasicData(short, SJctrIscsiNameInfoIncludeNewHost)}を参照
     * @param addHost {@link SJctrIscsiNameInfoIncludeNewHost}の情報<br>
     *              {@link #addBasicData(short, SJctrIscsiNameInfoIncludeNewHost)}を参照
     * @return 新規生成された{@link SJctrIscsiNameWithTgInfo}
     */
    public SJctrIscsiNameWithTgInfo addBasicData(final short sPort, final SJctrIscsiNameInfoIncludeNewHost addHost) {
        // A fresh target record is created each time, so no two rows share a target object.
        SJmoIscsiTargetInfo targetInfo = new SJmoIscsiTargetInfo();
        targetInfo.setSPort(sPort);
        // The target number is always -1 here, so rows are told apart only by port and host.
        targetInfo.setSIscsiTarget((short) -1);

        SJctrIscsiNameWithTgInfo iscsiNameInfo
            = new SJctrIscsiNameWithTgInfo(addHost, targetInfo);
        // Rows keep call order, and nothing stops the same port and host from being added twice.
        basicDataList.add(iscsiNameInfo);
        // The stored object is returned, so later edits to it change the displayed row.
        return iscsiNameInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            final Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are produced, so no rows are filtered out.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected SJmoGetRange_IF createModelRange( final Class<? extends SJmoGetKind_IF> kindClass) {
        // A null range leaves the row count unbounded by this model.
        SJmoGetRange_IF ret = null;
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initTable() {
        // Column order is port ID, then HBA iSCSI name, then host name. The port key string
        // matches the CHAP error table's port key.
        addColumn(new SJctrPortIdColumnFromIscsiNameWithTgInfo(KEY_PORTNAME));
        addColumn(new SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo(KEY_HBAISCSINAME));
        addColumn(new SJctrHostNameColumnFromIscsiNameWithTgInfo(KEY_HOSTNAME));
    }

}
