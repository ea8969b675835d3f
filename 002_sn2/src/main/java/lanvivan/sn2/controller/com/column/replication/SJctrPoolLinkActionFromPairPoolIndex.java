/*
 * Pool link action for local replication pair volume rows. It uses the same module and error codes
 * as the journal volume variant, but function 209 and SJctrPoolVolumesDC as the next data
 * controller, and it reads the pool ID from an SJmoLocalReplicationPairVolInfo.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPoolLinkActionFromLdevDetail;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolVolumesDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrPoolLinkActionFromPairPoolIndex extends SJctrPoolLinkActionFromLdevDetail {
    /** {@inheritDoc}
     */
    @Override
    protected int getFunc() {
        return 209;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getModule() {
        return 22;
    }

    /** {@inheritDoc}
     */
    @Override
    protected Class<? extends SJctrDataController> getNextDC() {
        // プールボリューム画面遷移
        return SJctrPoolVolumesDC.class;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getNotExistError() {
        return 206508;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getPoolID(Map<String, Object> lineMap) {
        // The column's primary key object for the row must be an SJmoLocalReplicationPairVolInfo,
        // and its getISVolPoolId value is returned.
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) getColumn().getPrimaryKeyObject(lineMap);
        return pairVolInfo.getISVolPoolId();
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getResourceError() {
        return 206121;
    }

}
