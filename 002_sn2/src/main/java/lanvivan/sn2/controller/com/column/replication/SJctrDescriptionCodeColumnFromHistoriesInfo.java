/*
 * Shows the description code of a local history entry (SJctrViewHistoriesSiInfo), sorts it by
 * number and accepts one to four hex digits as input. Both the display text and the sort number
 * come from the entry's task code. The utility formats the code for display, while getNumber keeps
 * only its low 16 bits. An absent entry gives "?" for display and -1 for sorting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Histories テーブルデータモデルの各行の <BR>
 * Shadow ImageのDescriptionCodeを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionCodeColumnFromHistoriesInfo  extends SJctrColumn {

	public SJctrDescriptionCodeColumnFromHistoriesInfo(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {

		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DESCRIPTIONCODE"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {

		// Unlike the sibling columns, which return 3, the filter type here is 0, and the sort type
		// is overridden to 1.
		return 0;
	}

	/**
	 * ソートタイプを返す<BR>
	 * 
	 * @return ソートタイプ
	 */
	@Override
	public int getSortType() {

		return 1;	
	}
	
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		SJctrViewHistoriesSiInfo tableData = 
				(SJctrViewHistoriesSiInfo)dataList.get(0);

		if(null != tableData){

			SJctrReplicationUtility replicaUty = 
					getTable().getComUtility().getReplicationUtility();

			ret = replicaUty.getDescriptionNumberString(tableData.getTaskCode());
		}

		return ret;
	}

	@Override
	public String getInputFormat() {

		return "^([0-9A-Fa-f]{1,4})$";
	}


	@Override
	public long getNumber(Map<String, Object> dat) {

		SJctrViewHistoriesSiInfo tblData = (SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat);

		long number = -1;

		if(tblData != null){
			// The mask keeps only the low 16 bits, which matches the four-hex-digit input format;
			// for example, a task code of 0x12345 sorts as 0x2345, which is 9029.
			number = tblData.getTaskCode() & 0xFFFF;
		}

		return number;
	}

}
