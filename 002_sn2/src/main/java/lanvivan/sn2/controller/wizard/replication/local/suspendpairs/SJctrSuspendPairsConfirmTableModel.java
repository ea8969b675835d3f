/*
 * Builds the column layout of the table that confirms which local replication pairs will be
 * suspended. The layout is a P-VOL group column with child columns, then copy type and pair
 * status, then an S-VOL group column with matching children, then the mirror unit. Each group
 * column is added at the top level and then fetched back by its key so that its children can be
 * attached to it. The emulation-type children on both sides are left out whenever
 * SJctrDataController.isHM() returns true. After all columns exist, the S-VOL LDEV ID column is
 * set as the primary column and SJmoLocalReplicationPairVolInfo as the primary class.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSuspendPairsConfirmTableModel extends SJctrPairTableModelBase
{

    @Override
	protected void initTable()
	{
        // Both group references start as null and are assigned only by the key lookups below, each
        // right after its group is added.
        SJctrPrimaryColumn parentPrimaryColumn = null;
        SJctrSecondaryColumn parentSecondaryColumn = null;
        
		/* ******************************** */
        /* Primary section                  */
        /* ******************************** */

		this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The lookup key must be the same string passed to addColumn on the line above; otherwise
		// the children are not attached to the new P-VOL group.
		parentPrimaryColumn = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
		parentPrimaryColumn.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
		parentPrimaryColumn.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		// When isHM() is true the P-VOL group has five children instead of six; the S-VOL side
		// runs the same test so both groups keep the same shape.
		if(!(SJctrDataController.isHM())){
			parentPrimaryColumn.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE"));
		}
		parentPrimaryColumn.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
		parentPrimaryColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));

        /* ******************************** */
        /* Pair configuration section       */
        /* ******************************** */

		//Related information
		this.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		// Copy type and status are top-level columns placed between the two groups, so the
		// top-level order is P-VOL, copy type, status, S-VOL, MU.
		this.addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
		
        /* ******************************** */
        //Secondary- LDEV
        /* ******************************** */
		this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// As with the P-VOL group, this key must match the S-VOL group's addColumn key just above.
		parentSecondaryColumn = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		parentSecondaryColumn.addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		parentSecondaryColumn.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		parentSecondaryColumn.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		if(!(SJctrDataController.isHM())){
			parentSecondaryColumn.addColumn(new SJctrSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));
		}
		parentSecondaryColumn.addColumn(new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
		parentSecondaryColumn.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
		
        /* ******************************** */
        //COM_COL_MU
        /* ******************************** */
		this.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// This key names a child of the S-VOL group, not a top-level column, so renaming that
		// child's key also requires changing this string.
		this.setPrimaryColumn("COM_COL_SVOL_LDEVID");

		// Sets SJmoLocalReplicationPairVolInfo as the table's primary class.
		this.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}
}
