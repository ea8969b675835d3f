/*
 * Column that shows the getNumber() value of an SJctrCommStatusInfo, labelled from guidance under
 * NUMBER2. No model kinds are requested. toDispString reads the status entry as the first data
 * element, and getNumber reads it from the row's primary key for sorting.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrCommStatusInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

@SuppressWarnings("serial")
public class SJctrPingNumberColumnFromCommStatusInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param columnKey columnKey
	 */
	public SJctrPingNumberColumnFromCommStatusInfo(String columnKey) {
		super(columnKey);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility) {
		super.initGuidance(utility);
		setLabel(utility.getGuidance("NUMBER2"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Empty because the value is read from the status entry itself.
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// Expects the status entry as element 0; an empty list or an element of another type fails
		// here.
		SJctrCommStatusInfo info = (SJctrCommStatusInfo)dataList.get(0);
		ret = String.valueOf(info.getNumber());

		return ret;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Rows without a primary key object get -1 instead of a number read from an entry.
		long retNum = -1;

		SJctrCommStatusInfo info = (SJctrCommStatusInfo)getPrimaryKeyObject(dat);
		if (null != info) {
			retNum = Long.valueOf(info.getNumber());
		}
		return retNum;
	}

}
