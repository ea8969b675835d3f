/*
 * Abstract data controller that holds which port is selected; models such as the port detail
 * summary read that port number to pick their records.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * @clssName   SJctrPortSelectDC
 * @clssDesc   ポート選択コントローラの抽象クラス
 */
public abstract class SJctrPortSelectDC extends SJctrDataController {

	/** DISPID指定コンストラクタ */
	protected SJctrPortSelectDC(int dispId) throws SJcException {
		super(dispId);
	}
	
	/** 選択中ポート */
	private short selectPort = -1;
	
	/** 
	 *  @method オブジェクト作成時のパラメータ設定
	 */
	@Override
	public void setParameter(Object... args) {
		// Only a Short in the first position is taken; any other argument leaves the previous
		// value, which is -1 until set.
		if(args.length >= 1 && args[0] instanceof Short) {
			// 0番目のパラメータはポート
			this.selectPort = ((short)args[0]);
		}
	}

	/** 
	 *  @method 選択中ポート取得
	 *  @return 選択中ポート
	 */
	public short getSelectPort() {
		return this.selectPort;
	}
}
