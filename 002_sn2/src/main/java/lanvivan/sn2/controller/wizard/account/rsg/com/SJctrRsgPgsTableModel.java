/*
 * PG table whose rows are handed in through setBasicDataList rather than built from fetched data.
 * getBasicDataList ignores its class argument and returns that list, which is empty until set.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

public class SJctrRsgPgsTableModel extends SJctrRsgPgsTopTableModel {

	protected List<? extends SJctrRsgPgInfo> basicDataList = new ArrayList<SJctrRsgPgInfo>();

	public SJctrRsgPgsTableModel() {
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrRsgPgInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
}
