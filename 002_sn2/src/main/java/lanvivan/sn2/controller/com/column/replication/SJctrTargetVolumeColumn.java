/*
 * A secondary-volume column whose only change from SJctrSecondaryColumn is the header label, read
 * from the FC_TARGET_VOL guidance key.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * セカンダリボリュームのボリューム番号を表示する列です。<br>
 * 文字列や命令制御はコントローラから取得します。
 */
public class SJctrTargetVolumeColumn extends SJctrSecondaryColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrTargetVolumeColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("FC_TARGET_VOL"));
	}
}
