/*
 * Shows the channel adapter type for a port row. getNeedModelKind asks for port details and CHA
 * details. getNeedModelData pairs the row's SJmoPortDetail with the CHA detail whose cluster and
 * CHA numbers match those mapped from the port id. toDispString turns that pair into text through
 * the table's port utility. Problems are logged as warnings and shown as "?".
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/* ポートのアダプタタイプのカラム
 *
 */
public class SJctrAdapterTypeColumnFromPortDetail extends SJctrColumn{

	/**
	 * @param grpId
	 */
	public SJctrAdapterTypeColumnFromPortDetail(String grpId) {
		super(grpId);
		setPartsId("ADAPTER_TYPE");

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortDetail.class);
		list.add(SJmoGetChaDetail.class);
		return list;
	}

	/** 引数のポートの指定に従ってSJmoChaDetailを取得する
	 * 戻り値の0番目にポート，1番目に一致したSJmoChaDetailを格納する
	 *
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> datamodelMap) {
		List<Object> retList = new ArrayList<>();

		if(index != null && index instanceof SJmoPortDetail) {
			// The port itself goes in first, so toDispString can detect an HNAS port even when no
			// CHA detail matches.
			retList.add(index);

			SJmoPortDetail portDetail = (SJmoPortDetail)index;
			short sPortId = portDetail.getSPort();

			List<SJmoChaDetail> list = (List<SJmoChaDetail>) datamodelMap.get(SJmoGetChaDetail.class);
			if(list != null && !list.isEmpty()) {
				for(Object chaDetailObj : list) {
					SJmoChaDetail chaDetail = (SJmoChaDetail)chaDetailObj;

					// ポート番号が一致しているものを処理対象とする
					short sCHAClusterNumber = SJctrPortUtility.getPortToCluster(sPortId);
					short sCHANumber = SJctrPortUtility.getPortToCHANumber(sPortId);
					if(chaDetail.getSCHAClusterNumber() == sCHAClusterNumber && chaDetail.getSCHANumber() == sCHANumber) {
						retList.add(chaDetail);
						break;
					}

				}
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "SJmoChaDetail List is null or size 0");
			}

		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The "?" default remains for a null or empty list, or when element 1 is missing or isn't
		// a CHA detail.
		String strRtn = "?";
		if(dataList != null && !dataList.isEmpty()) {
			Object obj1 = dataList.get(0);
			if(obj1 instanceof SJmoPortDetail) {
				SJmoPortDetail portDtl = (SJmoPortDetail)dataList.get(0);
				// An HNAS port shows a hyphen and returns at once, without needing a CHA detail.
				if(SJctrPortUtility.isHnasPort(portDtl)) {
					strRtn = SJctrPortUtility.STR_HYPHEN;
					return strRtn;
				}
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList(0) is class error");
			}

			// If element 0 wasn't a port detail, a warning is logged but element 1 is still tried.
			if(2 <= dataList.size()) {
				Object obj2 = dataList.get(1);

				if(obj2 instanceof SJmoChaDetail) {
					SJmoChaDetail  chaDetail = (SJmoChaDetail)obj2;
					strRtn = getTable().getComUtility().getPortUtility().toDispAdapterType(chaDetail);
				} else {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList(1) is class error");
				}

			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList size 1");
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
