/*
 * Shows the name of the channel adapter that serves a port row. getNeedModelData finds the CHA
 * detail whose cluster and CHA numbers match those mapped from the port id, and toDispString reads
 * its display name. Unlike the adapter type column, the port itself is not put in the data list.
 * That list therefore holds either the matching CHA detail alone or nothing.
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

/* ポートのチャネルアダプタのカラム
 * 表示名はSJmoChaDetailから取得する
 */
public class SJctrChannelAdapterColumnFromPortDetail extends SJctrColumn{

	/**
	 * @param grpId
	 */
	public SJctrChannelAdapterColumnFromPortDetail(String grpId) {
		super(grpId);
		setPartsId("CHANNEL_ADAPTER");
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

	/**　引数のポートの指定に従ってSJmoChaDetailを取得する
	 * 1つしか戻らないが、そのためにリスト扱いとなる。SJctr構成に従う
	 *
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> datamodelMap) {
		// The list holds at most one element because the loop breaks at the first match. It stays
		// empty when the index isn't a port detail, no CHA details are loaded, or none match.
		List<SJmoChaDetail> retList = new ArrayList<>();

		if(index != null && index instanceof SJmoPortDetail) {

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
		// An empty list, as produced when no CHA detail matched, leaves the "?" default.
		String strRtn = "?";

		if(dataList != null && !dataList.isEmpty()) {
			Object obj = dataList.get(0);

			if(obj instanceof SJmoChaDetail) {
				SJmoChaDetail  chaDetail = (SJmoChaDetail)obj;
				strRtn = chaDetail.getStrCHADisplayName();
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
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
