/*
 * Reuses the inherited LDEV attribute display for pool-volume rows. It takes the LDEV detail out
 * of the SJctrPoolLdevDetail row object and passes it to the parent in a one-element list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールボリュームのLDEV属性(カラム)
 */

public class SJctrPoolVolAttributeColumnFromPoolLdevDetail extends SJctrLdevAttributeFromLdevDetailColumn{
	SJctrLdevUtility ldevUtil;
	/**
	 * One-element list that is reused: each toDispString call overwrites slot 0 rather than
	 * allocating a new list.
	 */
	List<SJmoLdevDetail>ldevList = new ArrayList<SJmoLdevDetail>(1);

	/**
	 * コンストラクタ
	 */
	public SJctrPoolVolAttributeColumnFromPoolLdevDetail(
		String key		//＜I＞行キー
	){
		super(key);
	}

	/**
	 * 初期ガイド情報設定
	 */
	public void initGuidance(
		SJctrComUtility	com
	) {
		super.initGuidance(com);
		ldevUtil = com.getLdevUtility();
	}


	/* 
	 * LDEV詳細を取り出して親の表示処理に渡す。
	 */
	public String toDispString(
		List<?> list	//＜I＞dataList
	) {
		// The list must be non-empty and start with a SJctrPoolLdevDetail; anything else throws
		// before the parent is called.
		SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)list.get(0);
		SJmoLdevDetail ldevDtl = poolLdevDetail.getLdevDetail();

		if(ldevList.isEmpty()){
			ldevList.add(ldevDtl);
		}else{
			ldevList.set(0, ldevDtl); 
		}

		return super.toDispString(ldevList);
	}
}
