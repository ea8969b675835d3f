/*
 * Lists the hosts logged in to ports, merging Fibre Channel WWN rows and iSCSI name rows into one
 * sorted list of SJctrPortWwnTableKey. getBasicDataList answers requests for the private
 * BasicTableKey primary class. It joins port details with port WWN info and port login iSCSI name
 * info, keeping only ports that pass the port-type checks; other classes go to the superclass. The
 * filter is always empty and the range is null. initTable sets up six columns, with the host WWN
 * column as the primary column.
 */
package lanvivan.sn2.controller.topwindow.port.loginwwn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWWNColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrPortHostGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrLoginWwnTableModel extends SJctrTableDataModel {
	/**
	 * An empty marker type used only as the primary class, so getBasicDataList can tell requests
	 * for merged rows apart from other classes.
	 */
	private final class BasicTableKey {}
	private final Class<BasicTableKey> PRIMARY_CLASS = BasicTableKey.class;

	public SJctrLoginWwnTableModel() {
		setPrimaryClass(PRIMARY_CLASS);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are set for any kind class; the list is empty but never null.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = Collections.emptyList();
		// isAssignableFrom is also true for supertypes, so a request for Object.class gets the
		// merged row list too.
		if(cls.isAssignableFrom(PRIMARY_CLASS)) {
			List<SJmoPortDetail> portList = (List<SJmoPortDetail>)super.getBasicDataList(SJmoGetPortDetail.class);
			List<SJmoPortWwnInfo> ptWwnInfoList = (List<SJmoPortWwnInfo>)super.getBasicDataList(SJmoGetPortWwnInfo.class);
			// The initial capacity is the number of port WWN info entries times PORT_WWN_MAX; for
			// example, 4 entries give 4 * PORT_WWN_MAX slots. trimToSize later releases the unused
			// ones.
			int portCnt = ptWwnInfoList.size();
			// FC Target Max for 1 Port
			ret = new ArrayList<SJctrPortWwnTableKey>((portCnt * SJctrPortUtility.PORT_WWN_MAX));
			for(SJmoPortWwnInfo ptWwnInfo: ptWwnInfoList) {
				// Collections.binarySearch gives a defined result only if portList is in ascending
				// natural order. An entry with no matching port (negative index) adds no rows.
				int portListIndex = Collections.binarySearch(portList, ptWwnInfo);
				if (portListIndex < 0) continue;
				// get PortDetail
				SJmoPortDetail portDetail = portList.get(portListIndex);
				// Ports that fail isSupportPortType add no Fibre rows, even when they have WWNs.
				if (!SJctrPortUtility.isSupportPortType(portDetail)) continue;
				
				// Each WWN of the port becomes its own row.
				ArrayList<SJmoWwn> wwnList = ptWwnInfo.getAlPortWwn();
				for(SJmoWwn wwnInfo: wwnList) {
					SJctrPortWwnTableKey data = new SJctrPortWwnTableKey(ptWwnInfo, wwnInfo);
					((ArrayList<SJctrPortWwnTableKey>)ret).add(data);
				}
			}
			List<SJmoPortLoginIscsiNameInfo> loginIscsiNameInfoList = (List<SJmoPortLoginIscsiNameInfo>)super.getBasicDataList(SJmoGetPortLoginIscsiNameInfo.class);
			for(SJmoPortLoginIscsiNameInfo loginIscsiNameInfo: loginIscsiNameInfoList) {
				int portListIndex = Collections.binarySearch(portList, loginIscsiNameInfo);
				if (portListIndex < 0) continue;
				// get PortDetail
				SJmoPortDetail portDetail = portList.get(portListIndex);
				// Only ports that isIscsiPort accepts add iSCSI rows.
				if (!SJctrPortUtility.isIscsiPort(portDetail)) continue;
				
				ArrayList<SJmoIscsiName> iScsiNameList = loginIscsiNameInfo.getAlPortIscsiName();
				// One port info object, holding just the port taken from the port detail, is
				// shared by all iSCSI rows of this port.
				SJmoPortIscsiNameInfo ptIscsiNameInfo = new SJmoPortIscsiNameInfo();
				ptIscsiNameInfo.setSPort(portDetail.getSPort());
				// A repeated iSCSI name string within one port yields a single row, from its first
				// occurrence; for example, names a, b, a give rows for a and b. The set is rebuilt
				// per port, so the same name on two ports gives two rows.
				Set<String> iScsiNameSet = new HashSet<String>(iScsiNameList.size());
				for(SJmoIscsiName iScsiNameInfo: iScsiNameList) {
					String strIscsiName = iScsiNameInfo.getStrIscsiName();
					if(iScsiNameSet.add(strIscsiName)) {
						SJctrPortWwnTableKey data = new SJctrPortWwnTableKey(ptIscsiNameInfo, iScsiNameInfo);
						((ArrayList<SJctrPortWwnTableKey>)ret).add(data);
					}
				}
			}
			// Fibre and iSCSI rows are sorted together by SJctrPortWwnTableKey's natural order
			// rather than kept as two blocks.
			Collections.sort(((ArrayList<SJctrPortWwnTableKey>)ret));
			((ArrayList<SJctrPortWwnTableKey>)ret).trimToSize();
		}
		else {
			// Any other class is answered by the base table model unchanged.
			ret = super.getBasicDataList(cls);
		}
		return ret;
	}
	static public final String KEY_COL_PT_NAME  = "COM_COL_PTNAME";
	static public final String KEY_COL_HT_NAME  = "COM_COL_HTNAME";
	static public final String KEY_COL_HT_WWN   = "COM_COLHBA_WWN";
	static public final String KEY_COL_HGNAME   = "COM_COL_HGNAME";
	static public final String KEY_COL_PT_TYPE  = "COM_COL_PT_TYPE"; 
	static public final String KEY_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	
	@Override
	protected void initTable() {
		// Port Name
		SJctrPortNameColumnFromPortWwnTableKey portId = new SJctrPortNameColumnFromPortWwnTableKey(KEY_COL_PT_NAME);
		SJctrPortHostGroupLinkAction linkAction = new SJctrPortHostGroupLinkAction();
		portId.setItemInfo(2);
		portId.setLinkAction(linkAction);
		addColumn(portId);

		// Port Kind Name
		addColumn(new SJctrPortKindNameColumnFromPortWwnTableKey(KEY_COL_PT_TYPE));
		
		// Host WWN
		SJctrHostWWNColumnFromPortWwnTableKey hbaWwn = new SJctrHostWWNColumnFromPortWwnTableKey(KEY_COL_HT_WWN);
		// The host WWN column uses its own cell object and the HBA_WWN_ISCSI_NAME parts id, since
		// its rows hold either a WWN or an iSCSI name.
		SJctrHostWwnColumnCellObject cellObj = new SJctrHostWwnColumnCellObject();
		hbaWwn.setCellObj(cellObj);
		hbaWwn.setItemInfo(1);
		hbaWwn.setPartsId("HBA_WWN_ISCSI_NAME");
		addColumn(hbaWwn);

		// Host Name
		SJctrHostNameColumnFromPortWwnTableKey htName = new SJctrHostNameColumnFromPortWwnTableKey(KEY_COL_HT_NAME);
		htName.setPartsId("HOST_NAME");
		addColumn(htName);

		// Assigned Host Group Name/iSCSI Target Name*
		addColumn(new SJctrAssignedHGNameColumnFromPortWwnTableKey(KEY_COL_HGNAME));
		
		// Number of iSCSI targets
		addColumn(new SJctrNumIscsiTargetColumnFromPortWwnTableKey(KEY_COL_ISCSI_NUM));
		
		// primary column
		setPrimaryColumn(KEY_COL_HT_WWN);
	}
}
