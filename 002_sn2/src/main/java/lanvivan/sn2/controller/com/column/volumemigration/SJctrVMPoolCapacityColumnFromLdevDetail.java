/*
 * Abstract base for capacity columns in the volume-migration tables that show a value only for
 * virtual volumes, keyed by an SJmoLdevDetail row. It asks for the pool-detail and DP-relation
 * lists and finds each row's pool through SJctrVolumeMigrationUtility.findHDPRelationData. It then
 * hands either that pool or the LDEV itself to toDispString, which picks the subclass string, a
 * dash or a question mark. For cylinder values it repeats the pool lookup against the proxy cache
 * and converts the subclass's block count using the pool's emulation type. Two helpers report
 * whether any listed LDEV is a mainframe or an open volume.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 *  仮想ボリュームの時のみ表示する項目群の継承元クラス（SJmoLdevDetailのオブジェクトを受け取る）。
 */
public abstract class SJctrVMPoolCapacityColumnFromLdevDetail extends SJctrCapacityColumn {

	/** インスタンスを生成する
	 * @param key キーを指定する
	 */
	public SJctrVMPoolCapacityColumnFromLdevDetail(String key) {
		super(key);
	}

	
	/**
	 * Both kinds must be loaded into basicData before getNeedModelData runs, because it reads them
	 * back by these same keys.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
		alList.add(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		return alList;
	}

	/**
	 * Returns a one-element list: the matched pool for a virtual volume, or the LDEV itself as a
	 * marker for a normal volume. The lookup can yield null when no pool matches, and that null is
	 * stored as it is.
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		
		ArrayList<Object> retList = new ArrayList<Object>();
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)index;
	    List<SJmoPoolDetail> poolDetaillList = (List<SJmoPoolDetail>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
	    List<SJmoHDPRelation> dpvolList = (List<SJmoHDPRelation>)basicData.get(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);
		if ( ldevDetail.getbAouVvol() ) {
			// プールが必要
			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData(dpvolList, poolDetaillList, ldevDetail);
			retList.add(poolDetailData);
		} else {
			// 通常ボリュームなのでldevDetailしか必要ない
			retList.add(ldevDetail);
		}

		return retList;
	}
	
	
	@Override
	public String toDispString(List<?> dataList) {
		
		String strRtn = "?";
		// The list must hold at least one element; a null first element, from a pool that was not
		// found, matches neither branch and shows "?".
		Object toDispData = dataList.get(0);
		if ( toDispData instanceof SJmoPoolDetail ) {
			// プールデータから表示文字列を取得
			strRtn = createVMPoolCapaString(dataList);
		} else if ( toDispData instanceof SJmoLdevDetail ) {
			// LDEV詳細データがダミーとして返ってくる＝
			// 通常ボリュームだったので専用カラムでは該当しない表示
			strRtn = "-";
		}

		return strRtn;
	}

	

	@Override
	protected long getCylinderNumber(Map<String, Object> dat) {
		
		// The value -2 is returned only when the pool of a virtual volume is not found in the
		// cached pool list.
		long lNum = -2;

		// The primary key object is cast to SJmoLdevDetail, so this column only works in tables
		// keyed by that type.
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevDetail ldevDetail = 
				(SJmoLdevDetail)primaryKeyObj;

		// プールリストを取得
		@SuppressWarnings("unchecked")
		List<SJmoPoolDetail> poolDetailList = 
				(List<SJmoPoolDetail>)getTable().getDataController().getProxy().getCache(
						SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);

		// DP関係リストを取得
		@SuppressWarnings("unchecked")
		List<SJmoHDPRelation> dpvolList = 
				(List<SJmoHDPRelation>)getTable().getDataController().getProxy().getCache(
						SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION);

		if ( ldevDetail.getbAouVvol() ) {
			// プールが必要
			SJmoPoolDetail poolDetailData = SJctrVolumeMigrationUtility.findHDPRelationData(dpvolList, poolDetailList, ldevDetail);
			if ( poolDetailData == null ) {
				return lNum;
			}

			
			// The pool's emulation type, not the volume's, drives the cylinder conversion.
			int iPoolEmu = poolDetailData.getEmulationType();
			// タイプを表示タイプに変換
			SJctrComUtility comUtl = getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			int iEmulation = poolUtl.changeEmulationType(iPoolEmu);

			// getNumber is defined by the subclass and gives a block count, which is turned into
			// cylinders for the pool's display emulation type rather than the volume's own.
			long block = getNumber(dat);
		    SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
			lNum = capaUtil.toCylValue(block, iEmulation);
		} else {
			// 通常ボリューム
			lNum = SJctrPoolUtility.HAIFUN_NUM;
		}
		

		return lNum;
	}


	
	/** 仮想ボリュームの表示文字列を作成（フィルターで使用される場合は、フィルター対象の文字列になる）。
	 * @param dataList 表示をする際に必要なデータ
	 * @return 仮想ボリュームの文字列
	 */
	abstract protected String createVMPoolCapaString(List<?> dataList);

	/**
	 * True as soon as one LDEV in the SJmoGetLdevDetail list is a mainframe volume; an empty list
	 * gives false, and the list must be present in basicData.
	 */
	@Override
	public boolean hasMainframeVolume(Map<Class<?>, List<?>> basicData)
	{
		boolean brtn = false;
	    @SuppressWarnings("unchecked")
		List<SJmoLdevDetail> list = (List<SJmoLdevDetail>) basicData.get(SJmoGetLdevDetail.class);
		for (SJmoLdevDetail ldevDetail : list) 
		{
			if (ldevDetail.getbMfVolume())
			{
				brtn = true;
				break;
			}
		}
		return brtn;
	}
	
	/**
	 * Same scan as hasMainframeVolume, but tests each LDEV for an open volume.
	 */
	@Override
	public boolean hasOpenVolume(Map<Class<?>, List<?>> basicData)
	{
		boolean brtn = false;
	    @SuppressWarnings("unchecked")
		List<SJmoLdevDetail> list = (List<SJmoLdevDetail>) basicData.get(SJmoGetLdevDetail.class);
		for (SJmoLdevDetail ldevDetail : list) 
		{
			if (ldevDetail.getbOpenVolume())
			{
				brtn = true;
				break;
			}
		}
		return brtn;
	}
}
