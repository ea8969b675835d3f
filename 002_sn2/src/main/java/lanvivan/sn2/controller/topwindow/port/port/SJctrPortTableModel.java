/*
 * Builds the rows of the port list. For the SJmoGetPortDetail kind, getBasicDataList takes the
 * fetched port details and keeps the ports allowed by the user's resource groups. It then drops
 * HNAS ports and sorts the rest, while other kinds are returned unchanged. initTable registers ten
 * columns, with the port name as the primary column and SJmoGetPortDetail as the primary class.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrFCSwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortConnectionColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortFibreAddressColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortWwnColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * [Ports]画面のポート一覧。行は SJmoPortDetail(ユーザのリソースグループに属するポートのみ、HNAS ポートは除く)。
 */
public class SJctrPortTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_PTKIND = "COM_COL_PTKIND";
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	public static final String KEY_COL_PTSEC = "COM_COL_PTSEC";
	public static final String KEY_COL_CHNL_SPEED = "COM_COL_CHNLSPEED";
	public static final String KEY_COL_FIBRE_ADDR = "COM_COL_FIBREADDR";
	public static final String KEY_COL_CONNECTION = "COM_COL_CONNECTION";
	public static final String KEY_COL_FC_SWITCH = "COM_COL_FCSWITCH";
	public static final String KEY_COL_PT_WWN = "COM_COL_PTWWN";
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = super.getBasicDataList(cls);
		// Only SJmoGetPortDetail and its supertypes are filtered; other kinds get the fetched list
		// as is.
		if (!cls.isAssignableFrom(SJmoGetPortDetail.class)) {
			return ret;
		}
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portList = (List<SJmoPortDetail>) ret;
		ArrayList<SJmoPortDetail> rows = new ArrayList<SJmoPortDetail>();
		// A null port list yields an empty row list, not null.
		if (portList == null) {
			return rows;
		}
		SJctrDataController dc = getDataController();
		// The resource group data is read through the controller's getModelData rather than
		// through this model's own data lists.
		List<?> rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
		// リソースグループ情報が無い場合は表示しない
		if (rsgDetailList == null || rsgDetailList.isEmpty()) {
			return rows;
		}
		// Only the first resource group record is used to decide which ports the user may see.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(dc.getOwner(),
				(SJmoRSGgetAllRsgs) rsgDetailList.get(0));
		for (SJmoPortDetail port : rsgUtil.extractPort(portList)) {
			// HNAS ports are recognised by their port kind number and kept out of the list.
			if (SJctrPortUtility.isHnasPort(port.getByPortKindNo())) {
				continue;
			}
			rows.add(port);
		}
		// The rows are sorted by the natural ordering of SJmoPortDetail for display.
		Collections.sort(rows);
		return rows;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
		addColumn(new SJctrPortKindNameColumnFromPortDetail(KEY_COL_PTKIND));
		addColumn(new SJctrAttributeColumnFromPortDetail(KEY_COL_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_COL_PTSEC));
		addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_COL_CHNL_SPEED));
		addColumn(new SJctrPortFibreAddressColumnFromPortDetail(KEY_COL_FIBRE_ADDR));
		addColumn(new SJctrPortConnectionColumnFromPortDetail(KEY_COL_CONNECTION));
		addColumn(new SJctrFCSwitchColumnFromPortDetail(KEY_COL_FC_SWITCH));
		addColumn(new SJctrPortWwnColumnFromPortDetail(KEY_COL_PT_WWN));
		addColumn(new SJctrT10PiModeColumnFromPortDetail(KEY_COL_T10PI));

		setPrimaryColumn(KEY_COL_PTNAME);
		// The primary class ties the table rows to the SJmoGetPortDetail branch of
		// getBasicDataList.
		setPrimaryClass(SJmoGetPortDetail.class);
	}
}
