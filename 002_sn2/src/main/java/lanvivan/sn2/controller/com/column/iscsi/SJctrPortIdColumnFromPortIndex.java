/*
 * Abstract base for port id columns. Subclasses map a row object to an SJmoPortIndex. The column
 * declares the port detail model kind, and getNeedModelData binary-searches the list stored under
 * that kind for the index. A match, if found, is passed to the inherited port name formatting.
 * getObject returns the same index, so rows can be compared by port.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

@SuppressWarnings("serial")
public abstract class SJctrPortIdColumnFromPortIndex extends
		SJctrPortNameColumnFromPortDetail {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromPortIndex(String primaryKey) {
		super(primaryKey);
	}
	
	/**
	 * primaryKeyから{@link SJmoPortIndex}を取得して返します。
	 * @param rowInfo rowInfo
	 * @return 取得されたポートIndex値
	 */
	protected abstract SJmoPortIndex getTargetPortIndex(Object rowInfo);

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// getNeedModelData reads the model map under this same class key, so both places must name
		// SJmoGetPortDetail.
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();

		SJmoPortIndex targetPort = getTargetPortIndex(index);
		List<SJmoPortDetail> portDtlList =
				(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

		// portDtlList must be sorted in the natural order used to compare against an
		// SJmoPortIndex, or the search may miss. A negative result, such as -1 when the port would
		// sort first, leaves the list empty.
		int portIndex = Collections.binarySearch(portDtlList, targetPort);
		if (portIndex >= 0) {
			SJmoPortDetail portDtl = portDtlList.get(portIndex);
			retList.add(portDtl);
		}

		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// An empty list means no port matched, so "?" is shown without calling the parent
		// formatter.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}

		return ret;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoPortIndex ret = getTargetPortIndex(getPrimaryKeyObject(dat));
		// Falls back to an empty index, so callers of this method never receive null.
		if (null == ret) {
			ret  = new SJmoPortIndex();
		}
		return ret;
	}

}
