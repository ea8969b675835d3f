/*
 * Pool selection dialog that keeps all base filtering but shows only pools whose kind byte equals
 * 8.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import lanvivan.sn2.com.SJcException;

/**
 * <p>プール種別が8のプールを選択するダイアログのコントローラクラス。</p>
 * 
 */
public class SJctrSelectDSPoolDialogDC extends SJctrSelectQSPoolDialogDC {
	
	/**
	 * クラスコンストラクタ
	 * @throws SJcException 外部仕様ログ対象外例外
	 */
	public SJctrSelectDSPoolDialogDC() throws SJcException {
		super();
		dispPoolKind = (byte)0x08;
	}
}
