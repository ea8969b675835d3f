/*
 * A pool-volume count column that keeps all the behavior of SJctrPoolVolNumColumnFromPoolDetail;
 * its initGuidance sets the same NUMBER_OF_PL_VOLS label again after the parent has set it.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * SJctrPoolVolumesNumColumnFromPoolDetail
 * 
 * [概要]プールボリューム数(カラム)
 */

public class SJctrPoolVolumesNumColumnFromPoolDetail extends SJctrPoolVolNumColumnFromPoolDetail{
	/**
	 * コンストラクタ
	 */
	public SJctrPoolVolumesNumColumnFromPoolDetail(
		String key		//＜I＞行キー
	) {
		super(key);
	}

	public void initGuidance(
		SJctrComUtility	com
	){
		super.initGuidance(com);
		setLabel( com.getGuidance("NUMBER_OF_PL_VOLS") );
	}
}
