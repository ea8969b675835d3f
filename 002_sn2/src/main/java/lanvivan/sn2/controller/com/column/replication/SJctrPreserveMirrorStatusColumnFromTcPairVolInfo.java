/*
 * Column labelled from the PRESERVE_MIRROR_STATUS guidance key that turns an
 * SJmoTrueCopyPairVolInfo row into text through the remote replication utility's
 * getPreserveMirrorStatus. It requests no device information kinds, and toDispString reads the
 * pair row as the first data element. The column is marked as supported only when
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
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrPreserveMirrorStatusColumnFromTcPairVolInfo
                            extends SJctrColumn {

    /** コンストラクタ
     * @param id ID
     */
    public SJctrPreserveMirrorStatusColumnFromTcPairVolInfo(String id) {
        super(id);
        // This constructor evaluates isHM() only once, so the support flag depends on that result
        // at construction time.
        setSupportColumn(!SJctrDataController.isHM());
    }

    /** {@inheritDoc}
     * @param util パラメータ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PRESERVE_MIRROR_STATUS"));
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
        // TrueCopy pair row at index 0.
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The first element must be an SJmoTrueCopyPairVolInfo. There is no "?" fallback, so an
        // empty list throws instead of showing a placeholder.
        SJmoTrueCopyPairVolInfo pairInfo =
                      (SJmoTrueCopyPairVolInfo) dataList.get(0);

        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();

        return replicaUty.getPreserveMirrorStatus(pairInfo);
    }
}
