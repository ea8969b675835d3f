/*
 * Shows a pool's saving capacity using the inherited column behaviour and replaces only how the
 * capacity number is obtained. The pool utility computes that number from the pool detail and the
 * pool used capacity, with effect type -1.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;

/***************************************************************************
 * <<クラス説明>>
 *	プールの重複排除＆圧縮効果容量をテーブルセルに表示する為のカラムクラス。
 * プールID を主キーとして受け取り
 * プール情報を得てフォーマットを行う。
 *
 *
**************************************************************************/
public class SJctrEffectSavingCapacityColumnFromPoolDetail
		extends SJctrDKCSavingCapColumnFromPoolDetail {

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ。
	 ******************************************************************/
	public SJctrEffectSavingCapacityColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("REDUCED");
		// Runs after the base constructor, so it replaces the parts ID and the chkDRDVolNum value
		// set there.
		chkDRDVolNum = false; 

	}

	@Override
	protected long getCapacity(List<?> dataList) {
		// The pool detail must be at index 0 and the used capacity at index 1.
		SJmoPoolDetail	poolDtl = (SJmoPoolDetail)dataList.get(0);
		SJmoPoolUsedCapacity	poolUseCap = (SJmoPoolUsedCapacity)dataList.get(1);
		return SJctrPoolUtility.getSavingEffectCap(poolUseCap, (byte) -1, poolDtl);
	}

}
