/*
 * Abstract base for columns that show a port attribute for a row. Each subclass turns its row
 * object into an SJmoPortIndex. getNeedModelData looks that index up in the port attribute list
 * and passes the match, if any, to the inherited display code. getObject supplies the same index
 * as the row's object.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

@SuppressWarnings("serial")
public abstract class SJctrPortAttributeColumnFromPortIndex extends
		SJctrAttributeColumnFromPortDetail {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortAttributeColumnFromPortIndex(String primaryKey) {
		super(primaryKey);
	}
	
	/**
	 * primaryKeyから{@link SJmoPortIndex}を取得して返します。
	 * @param rowInfo rowInfo
	 * @return チェックしたいポート。当該ポートイメージがない場合はnullを返してください。
	 */
	protected abstract SJmoPortIndex getTargetPortIndex(Object rowInfo);

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoPortAttributeInfo> retList = new ArrayList<SJmoPortAttributeInfo>();

		SJmoPortIndex targetPort = getTargetPortIndex(index);
		List<SJmoPortAttributeInfo> portAttrList =
				(List<SJmoPortAttributeInfo>)modelData.get(SJmoGetPortAttributeInfo.class);

		// The binary search needs portAttrList sorted in the natural order that SJmoPortIndex keys
		// compare by. A miss returns a negative insertion point (for example -4 past 3 entries),
		// and the result list stays empty.
		int portIndex = Collections.binarySearch(portAttrList, targetPort);
		if (portIndex >= 0) {
			SJmoPortAttributeInfo portDtl = portAttrList.get(portIndex);
			retList.add(portDtl);
		}

		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail#toDispString(java.util.List)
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
		// Subclasses may return null when there is no port. An empty index is used instead, so
		// this method never returns null.
		if (null == ret) {
			ret = new SJmoPortIndex();
		}
		return ret;
	}

}
