/*
 * Encryption column for create-pair wizard rows that points the parent's encryption lookup at the
 * row's primary-volume LDEV index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolEncryptionColumnFromCreateTiPairInfo extends SJctrEncryptionColumnFromLdevIndex
{
    // ===================================================
    // Constructor
    // ===================================================
    public SJctrPVolEncryptionColumnFromCreateTiPairInfo(String titleKey)
    {
        super(titleKey);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo)
    {
        // The row must be an SJctrCreateTIPairInfo; whatever getPVolIndex returns is passed
        // straight to the parent.
        SJmoLdevIndex targetIndex = ((SJctrCreateTIPairInfo)rowInfo).getPVolIndex();
        return targetIndex;
    }
}
