/*
 * Shows and sorts PG detail rows by their count of unallocated LDEVs. Both paths hand the count to
 * SJctrPGDetail.getUnAllocatedNum, passing the CVS utility reached through the owning table, so
 * the column has to belong to a table before either is called. getNeedModelKind asks for LDEV LUSE
 * info and LDEV detail data, and the count is worked out from that data.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;

/**
 * ＜概要＞
 * 	RsgPgDetail詳細 UNALLOCATED列を管理するクラス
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

public class SJctrPgNumLdevsUnAllocatedColumnPgDetail extends SJctrColumn{
	public SJctrPgNumLdevsUnAllocatedColumnPgDetail(String sortName)
	{
		super(sortName);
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
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility com) {
		setLabel(com.getGuidance("UNALLOC"));	//ここにlabelの名称を利用者に分かりやすい名称に変換して登録する。
		super.initGuidance(com);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// These two data kinds are requested for this column; they are what getUnAllocatedNum
		// relies on, unlike the total column, which asks for nothing.
		list.add(SJmoGetLdevLuseInfo.class);
		list.add(SJmoGetLdevDetail.class);
		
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
		// The count is worked out by the PG detail itself; this method only formats it as a
		// decimal string.
		int iRtn = data.getUnAllocatedNum(getTable().getComUtility().getCVSUtility());
		return Integer.toString(iRtn);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrPGDetail PgDetail = (SJctrPGDetail) getPrimaryKeyObject((dat));
		// Same call as toDispString, so the sort value and the displayed text never differ.
		return PgDetail.getUnAllocatedNum(getTable().getComUtility().getCVSUtility());
		
	}
}
