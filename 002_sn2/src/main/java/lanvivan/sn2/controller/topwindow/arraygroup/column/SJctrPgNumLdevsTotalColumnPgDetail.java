/*
 * Shows, for one PG detail row, how many of its physical locations are volumes, and gives the same
 * count as the row's number value. The count is the same loop in both paths: toDispString reads
 * the row from the first element of the data list, while getNumber resolves it from the row map
 * through getPrimaryKeyObject. The column asks for no extra model data, because the count uses
 * only what the SJctrPGDetail already holds.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ＜概要＞
 * 	PG詳細 TOTALLDEV数の列を管理するクラス
 * 
 * ＜設計＞
 *
 * <pre>
 * 主な責務
 * ・列の値をListに持つ。
 * ・各列テキストの表示をするメソッドを実装する。
 * ・処理方式に列の処理方式があったときは該当メソッドを実装する。
 * </pre>
 * 
 */

public class SJctrPgNumLdevsTotalColumnPgDetail extends SJctrColumn{
	public SJctrPgNumLdevsTotalColumnPgDetail(String sortName)
	{
		super(sortName);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility com) {
		setLabel(com.getGuidance("TOTAL"));	//ここにlabelの名称を利用者に分かりやすい名称に変換して登録する。
		super.initGuidance(com);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Empty on purpose: the count is taken from the physical locations already held by the PG
		// detail, so nothing else has to be fetched.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	
	/**
	 * ＜概要＞
	 * 	PGのTotalLdev数の表示を返す。
	 * 
	 * ＜説明＞
	 * <pre>
	 * 	物理位置のうちボリュームであるものの数を返す。
	 * </pre>
	 * 
	 */		
	@Override
	public String toDispString(List<?> dataList) 
	{
		// Only the first element of the list is read, and it must be an SJctrPGDetail; an empty
		// list throws IndexOutOfBoundsException here.
		SJctrPGDetail data = (SJctrPGDetail)dataList.get(0);
		int iRtn = 0;
		List PhySicalList = data.getAllPhysicalLocation();
		// Counts the entries whose isVolume() is true, e.g. 5 physical locations of which 3 are
		// volumes gives "3", and an empty location list gives "0".
		for (int i=0 ; i < PhySicalList.size() ; i++)
		{
			SJctrPhysicalLdevDetail ph = (SJctrPhysicalLdevDetail) PhySicalList.get(i);
			if (ph.isVolume()){
				iRtn ++;
			}
		}
		return Integer.toString(iRtn);
	}
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		
		// Repeats the display count on the object behind the row map, so the number used for
		// sorting always equals the number shown.
		SJctrPGDetail PgDetail = (SJctrPGDetail) getPrimaryKeyObject((dat));
		
		long iRtn = 0;
		List PhySicalList = PgDetail.getAllPhysicalLocation();
		for (int i=0 ; i < PhySicalList.size() ; i++)
		{
			SJctrPhysicalLdevDetail ph = (SJctrPhysicalLdevDetail) PhySicalList.get(i);
			if (ph.isVolume()){
				iRtn ++;
			}
		}
		return iRtn;
		
	}
}
