/*
 * Table model for the iSCSI port edit confirm page. It shows port name, attribute, security
 * switch, channel speed and three IPv6 address columns, all read from port details. It does not
 * query the device: its filter is empty, its range is null, and setModelData ignores the map it is
 * given. Instead it takes the port detail and attribute lists from the SJctrEditIscsiPortsData in
 * the data controller's cache. SJctrEditIscsiPortsConfirmDC also sets the same two lists directly
 * before calling makeDataModel.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/** ポート属性 ：入力画面(ポート情報) ：テーブルモデルクラス
 */
public class SJctrEditIscsiPortsConfirmTableModel extends SJctrTableDataModel {

    /** ポート属性/セキュリティスイッチ/ファイバーアドレス/チャネルスピード/ファイバートポロジ(確認)リソースキー */
    public static final String KEY_PTNAME = "COM_COL_PTNAME";
    /**
     * Column resource keys, each passed to its own column in initTable.
     */
    public static final String KEY_PTATTR = "COM_COL_PTATTR";
    public static final String KEY_PTSECU = "COM_COL_PTSECU";
    public static final String KEY_CHNLSPEED = "COM_COL_CHNLSPEED";
    public static final String KEY_IPV6LINK = "COM_COL_IPV6_LINK_LOCAL_ADR";
    /** IPv6 グローバルアドレス列 */
    public static final String KEY_IPV6GLOBAL = "COM_COL_IPV6_GLOBAL_ADR";
    /** IPv6 グローバルアドレス2 列 */
    public static final String KEY_IPV6GLOBAL2 = "COM_COL_IPV6_GLOBAL_ADR2";

    /**
     * コンストラクタ
     *
     */
    public SJctrEditIscsiPortsConfirmTableModel() {
        super(false);
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list, so no search terms restrict the port data.
        return new ArrayList<SJmoSearchTerm_IF>();
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is given, because the rows come from the cached edit data.
        return null;
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPortNameColumnFromPortDetail(KEY_PTNAME));
        addColumn(new SJctrAttributeColumnFromPortDetail(KEY_PTATTR));
        addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_PTSECU));
        addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_CHNLSPEED,false));
        addColumn(new SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail(KEY_IPV6LINK));
        addColumn(new SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail(KEY_IPV6GLOBAL));
        addColumn(new SJctrEditPortTCPIPv6GlobalAddr2ColumnFromPortDetail(KEY_IPV6GLOBAL2));
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The incoming map is discarded and an empty one is passed to the base, so no fetched
        // device data reaches the table through this path.
        models = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(models);

        // キャッシュから確定データを取り出し
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditIscsiPortsData.class);
        // With no cached edit data the method logs and returns, and the table keeps only the empty
        // base data.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        // The first cache entry is cast without a type check here; the confirm controller's
        // checkStartData performs that check on the same entry.
        SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData) confirmDataList.get(0);
        setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
        setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());
    }


}
