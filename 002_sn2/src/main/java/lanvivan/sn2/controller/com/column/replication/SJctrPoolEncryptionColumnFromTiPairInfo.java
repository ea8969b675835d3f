/*
 * Pool encryption column for TI pair volume rows that keeps the inherited create-TI-pair column
 * behaviour and only changes where the pool ID comes from.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolEncryptionColumnFromCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrPoolEncryptionColumnFromTiPairInfo extends SJctrPoolEncryptionColumnFromCreateTIPairInfo {

    public SJctrPoolEncryptionColumnFromTiPairInfo(String id) {
        super(id);
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getPoolId(Object index) {
        // The row object must be an SJmoLocalReplicationTiPairVolInfo, and its getsVolPoolId value
        // becomes the pool ID.
        SJmoLocalReplicationTiPairVolInfo ret = (SJmoLocalReplicationTiPairVolInfo)index;
        return ret.getsVolPoolId();
    }
}
