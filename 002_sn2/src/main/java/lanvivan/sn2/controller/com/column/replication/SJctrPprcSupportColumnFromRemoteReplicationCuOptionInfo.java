/*
 * Column labelled from the PPRC_SUPPORT guidance key that turns an
 * SJmoRemoteReplicationCuOptionInfo row into text through the remote replication utility's
 * getPprcSupportString. It requests no device information kinds, yet toDispString reads the CU
 * option row as the first data element. The column is marked as supported only when
 * SJctrDataController.isHM() returns false.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrPprcSupportColumnFromRemoteReplicationCuOptionInfo extends SJctrColumn {
    /**
     * @param id ID
     */
    public SJctrPprcSupportColumnFromRemoteReplicationCuOptionInfo(String id) {
        super(id);
        // This constructor evaluates the static isHM() result only once, so the support flag
        // reflects that result at the time the column is built.
        setSupportColumn(!SJctrDataController.isHM());
    }

    /** {@inheritDoc}
     * @param util パラメータ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PPRC_SUPPORT"));
    }

    /** {@inheritDoc}
     * 本インスタンスが必要とするデバイス情報種別を取得する。
     * @return リストの内容が本インスタンスが必要とするクラスとして実装した
     *         <code>SJmoGetKind_IF</code> インタフェースを実装したクラスに限られている
     *         <code>Class</code> のリストを返却する
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list requests no device information kinds, while toDispString still needs the
        // CU option row at index 0.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        return list;
    }

    /** {@inheritDoc}
     * @param dataList パラメータ
     */
    @Override
    public String toDispString(List<?> dataList) {
        // The first element must be an SJmoRemoteReplicationCuOptionInfo. There is no "?" fallback
        // here, so the list must not be empty.
        SJmoRemoteReplicationCuOptionInfo cuOptionInfo =
                          (SJmoRemoteReplicationCuOptionInfo) dataList.get(0);

        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        // Text formatting belongs to the utility, reached through getTable(), so the column must
        // belong to a table before it is displayed.
        return remoteReplicaUty.getPprcSupportString(cuOptionInfo);
    }

    @Override
    public int getFilterType() {
        return 3;
    }

}
