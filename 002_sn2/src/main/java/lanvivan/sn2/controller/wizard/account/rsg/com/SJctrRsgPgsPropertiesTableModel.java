/*
 * Properties variant of the resource-group PG table: rows still come through setBasicDataList, but
 * initTable adds a PG attribute column after the group, capacity and LDEV-count columns.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgPgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPgCapacityColumnFromRsgPgInfo;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgAttributeFromPgDetail;

public class SJctrRsgPgsPropertiesTableModel extends SJctrRsgPgsTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPgCapacityColumnFromRsgPgInfo("COM_COL_ARYCAP"));
		addColumn(new SJctrNumOfLdevsColumnFromRsgPgInfo("COM_COL_LDEV_NUM"));
		addColumn(new SJctrPgAttributeFromPgDetail("COM_COL_PGATTR"));
		
		// Rows are keyed by array group and must be SJctrRsgPgInfo objects.
		setPrimaryColumn("COM_COL_ARYGRP");
		setPrimaryClass(SJctrRsgPgInfo.class);
	}
}
