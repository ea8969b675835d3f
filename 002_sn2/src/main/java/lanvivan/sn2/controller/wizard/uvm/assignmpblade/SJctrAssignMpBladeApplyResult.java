package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * MPブレード割り当てのApplyResultクラス
 *
 */
public class SJctrAssignMpBladeApplyResult extends SJctrError {

	
	/**
     * 唯一のコンストラクタ
     * @param func エラーが発生した機能
     * @param module エラーが発生したモジュール
     * @param error エラー詳細
     */
    public SJctrAssignMpBladeApplyResult(int func,int module,int error) {
		// The values are passed to SJctrError unchanged.
		super(func,module,error);
	}

}
