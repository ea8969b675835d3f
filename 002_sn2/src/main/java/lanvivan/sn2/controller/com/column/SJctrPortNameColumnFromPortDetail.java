/*
 * Shows a port's display name taken from a port detail record. The column asks the model only for
 * port detail data and sorts rows with SJctrPortIndexComparator.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

//ＬＵＮ詳細マネージャＬＵＮテーブルカラム用
//ハッシュテーブルキーはSJmoPortDetail
public class SJctrPortNameColumnFromPortDetail extends SJctrColumn{

	public SJctrPortNameColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility comUtil) {
		super.initGuidance(comUtil);
		// The column header text is the guidance string looked up under PORT_NAME.
		setLabel(comUtil.getGuidance("PORT_NAME"));
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	@Override
	public int getSortType() {
		return 3;
	}
	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read. A null element throws NullPointerException at
		// getStrPortDisplayName, and SJctrPortNameColumnFromAddHostsTableKey checks for null
		// before calling this.
		SJmoPortDetail data =(SJmoPortDetail)dataList.get(0);
		return data.getStrPortDisplayName();
	}
	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrPortIndexComparator();
	}
}
