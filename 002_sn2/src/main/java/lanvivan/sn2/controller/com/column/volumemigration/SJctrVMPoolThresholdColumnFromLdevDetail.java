/*
 * Abstract base for threshold columns shown only for virtual volumes, keyed by SJmoLdevDetail.
 * getNeedModelData finds the row's pool from the pool-detail and DP-relation lists named in
 * getNeedModelKind. toDispString then turns the result into the subclass's threshold string, a
 * dash for a normal volume, or a question mark otherwise. The column also reports fixed filter and
 * sort type codes.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *  仮想ボリュームの時のみ表示する項目群の継承元クラス（SJmoLdevDetailのオブジェクトを受け取る）。
 */
public abstract class SJctrVMPoolThresholdColumnFromLdevDetail extends SJctrColumn {

	public SJctrVMPoolThresholdColumnFromLdevDetail(String key)
	{
		super(key);
	}


	/**
	 * The single element is the matched pool, possibly null if none was found, for a virtual
	 * volume, and the LDEV itself for any other volume.
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
	{
		ArrayList<Object> retList = new ArrayList<Object>();
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)index;
	    List<SJmoPoolDetail> poolDetaillList = (List<SJmoPoolDetail>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
	    List<SJmoHDPRelation> dpvolList = (List<SJmoHDPRelation>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		if ( ldevDetail.getbAouVvol() )
		{
			// プールが必要
			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData(dpvolList, poolDetaillList, ldevDetail);
			retList.add(poolDetailData);
		}
		else
		{
			// 通常ボリュームなのでldevDetailしか必要ない
			retList.add(ldevDetail);
		}

		return retList;
	}


	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
		alList.add(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList)
	{
		String strRtn = "?";
		// A null first element fails both instanceof tests, so an unmatched pool displays "?".
		Object toDispData = dataList.get(0);
		if ( toDispData instanceof SJmoPoolDetail )
		{
			// プールデータから表示文字列を取得
			strRtn = createVMPoolThresholdString(dataList);
		}
		else if ( toDispData instanceof SJmoLdevDetail )
		{
			// LDEV詳細データがダミーとして返ってくる＝
			// 通常ボリュームだったので専用カラムでは該当しない表示
			strRtn = "-";
		}

		return strRtn;
	}
	
	/**
	 * Fixed codes handed to the base table: this column always reports 0 for filtering and 1 for
	 * sorting.
	 */
	@Override
	public int getFilterType()
	{
		return 0;
	}

	@Override
	public int getSortType()
	{
		return 1;
	}

	/** 仮想ボリュームの閾値の表示文字列を作成（フィルターで使用される場合は、フィルター対象の文字列になる）。
	 * @param dataList 表示をする際に必要なデータ
	 * @return 仮想ボリュームの閾値使用率の文字列
	 */
	abstract protected String createVMPoolThresholdString(List<?> dataList);

}
