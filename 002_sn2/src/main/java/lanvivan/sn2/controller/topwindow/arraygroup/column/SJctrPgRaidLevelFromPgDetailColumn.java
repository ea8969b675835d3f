/*
 * Shows the RAID level of a PG detail row, with a "*N" suffix when the PG has entries in its
 * scattered PG list. The RAID text comes from SJctrLdevUtility.toRaidLevelDisplay, reached through
 * the owning table's common utility, and the suffix is appended after it. The column requests no
 * model data and overrides no number value; it reports filter type 3 and sort type 2.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ＜概要＞
 * RAIDＬEVEL列を管理するクラス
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

public class SJctrPgRaidLevelFromPgDetailColumn extends SJctrColumn{
	public SJctrPgRaidLevelFromPgDetailColumn(String sortName)
	{
		super(sortName);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 3;
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility com) {
		setLabel(com.getGuidance("RAID_LEVEL"));	//ここにlabelの名称を利用者に分かりやすい名称に変換して登録する。
		super.initGuidance(com);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// No data kinds are requested; everything shown comes from the PG detail and the LDEV
		// utility.
		return list;
	}
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) 
	{
		SJctrPGDetail data = (SJctrPGDetail)dataList.get(0);
		
		// Stays empty when the scattered list has no entries, so a plain PG shows only its RAID
		// level text.
		String strRaidLevelNum = "";
		if(data.getPGScatteredList().size() > 0)
		{
			// N is one more than the list size, e.g. a scattered list of 2 entries gives the
			// suffix "*3".
			strRaidLevelNum = "*" + (data.getPGScatteredList().size() + 1); 
		}
		
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		// The suffix always follows the RAID text, e.g. "<level text>*3".
		return util.toRaidLevelDisplay(data)+ strRaidLevelNum;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 2;
	}



}
