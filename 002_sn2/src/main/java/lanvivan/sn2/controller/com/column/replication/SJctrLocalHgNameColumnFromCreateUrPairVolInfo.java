/*
 * Reuses the whole lookup of the TrueCopy creation column for Universal Replicator creation rows
 * and changes only where the port and host group come from: both are read from the P-VOL LU path
 * of the row.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * Universal Replicatorペア作成ウィザードの表のLocal HG Nameの列を表す。
 **/
public class SJctrLocalHgNameColumnFromCreateUrPairVolInfo extends SJctrLocalHgNameColumnFromCreateTcPairVolInfo {
    
    public SJctrLocalHgNameColumnFromCreateUrPairVolInfo(String key) {
        super(key);
    }

    protected short getPortId(Object index) {
        SJctrCreateUniversalReplicatorPairVolInfo urPair =
            (SJctrCreateUniversalReplicatorPairVolInfo)index;
        // No narrowing cast is needed here, since the LU path already returns the port as a short.
        return urPair.getPVolLuPath().getLuPath().getSPort();
    }
    
    protected short getHgId(Object index) {
        SJctrCreateUniversalReplicatorPairVolInfo urPair =
            (SJctrCreateUniversalReplicatorPairVolInfo)index;
        return urPair.getPVolLuPath().getLuPath().getSHostGroup();
    }
}
