/*
 * Table model that lists the CHAP users of the iSCSI target selected in the data controller.
 * makeModelDirect queues a single request for port iSCSI target info with no range and no filter
 * terms. getBasicDataList reads that result from the basic data map and narrows it to the selected
 * port, then to the selected target. It wraps each CHAP user together with its target info and
 * sorts the rows by user name. initTable defines four columns over those SJctrChapUserWithTgInfo
 * rows, with user name as the primary column.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUserNameColumnFromChapUserWithTgInfo;
import lanvivan.sn2.controller.com.comparator.SJctrChapUserNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrIscsiTargetChapUsersTopTableModel extends SJctrTableDataModel
{
	/**
	 * No search terms are applied for any kind class, so the result is always an empty list.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
		Class<? extends SJmoGetKind_IF> kindClass)
	{
		ArrayList<SJmoSearchTerm_IF> retList =
			new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
		Class<? extends SJmoGetKind_IF> kindClass)
	{
		// No range is used for any kind class.
		return null;
	}

	/**
	 * Requests the port iSCSI target information.
	 * 
	 * {@link #getBasicDataMap()}
	 */
	@Override
	protected void makeModelDirect()
	{
		// super call.
		super.makeModelDirect();

		// get Kind
		SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();

		// get Range
		SJmoGetRange_IF range = null;

		// get Filter.
		ArrayList<SJmoSearchTerm_IF> filterList =
			new ArrayList<SJmoSearchTerm_IF>();

		// create direct
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		// add to list.
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	/**
	 * Builds the CHAP user rows of the selected iSCSI target.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		// list of data.
		List<SJctrChapUserWithTgInfo> tableDataList =
			new ArrayList<SJctrChapUserWithTgInfo>();

		// The map is keyed by kind class, and the cast assumes the value is the list fetched by
		// the request queued in makeModelDirect.
		List<SJmoPortIscsiTargetInfo> iscsiTargetDataList = 
			(List<SJmoPortIscsiTargetInfo>) getBasicDataMap().get(
				SJmoGetPortIscsiTargetInfo.class);

		// The data has not been fetched, so this logs the problem and returns the empty list
		// instead of null.
		if (null == iscsiTargetDataList)
		{
			String msg = "Information of SJmoGetPortIscsiTargetInfo "
				+ "data list is null.";
			logUty.putlog("getBasicDataList", msg);
			return tableDataList;
		}

		SJctrDataController dc = getDataController();

		// Without an iSCSI target selection controller there is no selected port or target, so the
		// list stays empty.
		if (dc instanceof SJctrIscsiTargetSelectDC)
		{
			SJctrIscsiTargetSelectDC iscsiSelDc =
				(SJctrIscsiTargetSelectDC) dc;

			// This index carries only the port, which is enough to find the port-level entry.
			SJmoPortIndex portIndex = new SJmoPortIndex();

			portIndex.setSPort(iscsiSelDc.getSelectPort());

			SJmoPortIscsiTargetInfo ptIscsiInfo = (SJmoPortIscsiTargetInfo)
				SJctrIscsiUtility.getPortInfoByPortIndex(iscsiTargetDataList, portIndex);

			// If the selected port is not in the fetched data, no rows are produced.
			if (null != ptIscsiInfo)
			{
				SJmoIscsiTargetIndex selectIscsiIndex =
					new SJmoIscsiTargetIndex();
	
				// The target index needs both the port and the target, because the target is
				// looked up inside that port's info.
				selectIscsiIndex.setSPort(iscsiSelDc.getSelectPort());
				selectIscsiIndex.setSIscsiTarget(iscsiSelDc.getSelectIscsiTarget());
	
				SJmoIscsiTargetInfo iscsiInfo =
					SJctrIscsiUtility.getIscsiTargetInfoByIndex(ptIscsiInfo,
							selectIscsiIndex);
	
				// If the selected target is missing, the list stays empty. Otherwise each CHAP
				// user becomes one row, and the rows are then sorted by user name, so users "b"
				// and "a" are shown as "a", "b".
				if (null != iscsiInfo)
				{
					List<SJmoChapUserInfo> chapUserList =
						iscsiInfo.getAlUserInfo();
	
					for (SJmoChapUserInfo chapInfo : chapUserList)
					{
						// Each row pairs the user with its target info, so the port and target
						// columns can be read from the same row.
						SJctrChapUserWithTgInfo chapUserdata =
							new SJctrChapUserWithTgInfo(chapInfo, iscsiInfo);
						tableDataList.add(chapUserdata);
					}
	
					// sort by CHAP user name.
					Collections.sort(tableDataList,
							new SJctrChapUserNameComparator());
				}
			}
		}

		// The result may be empty but is never null.
		return tableDataList;
	}

	/**
	 * Defines the table columns.
	 */
	@Override
	protected void initTable()
	{
		addColumn(new SJctrPortIdColumnFromChapUserWithTgInfo(
			"COM_COL_PORT_ID"));

		addColumn(new SJctrUserNameColumnFromChapUserWithTgInfo(
			"COM_COL_USER_NAME"));

		addColumn(new SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo(
			"COM_COL_ISCSI_TARGET_ALIAS_ID"));

		addColumn(new SJctrIscsiTargetNameColumnFromChapUserWithTgInfo(
			"COM_COL_ISCSI_TARGET_NAME"));

		// The user name column is the primary column, and rows are of type
		// SJctrChapUserWithTgInfo, the type built by getBasicDataList.
		setPrimaryColumn("COM_COL_USER_NAME");

		setPrimaryClass(SJctrChapUserWithTgInfo.class);

	}
}
