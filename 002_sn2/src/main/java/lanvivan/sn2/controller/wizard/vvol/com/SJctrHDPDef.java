package lanvivan.sn2.controller.wizard.vvol.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVVOLConfirmData;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageConfirmDC;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageConfirmData;
import lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageConfirmDC;
import lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;

/**
 * 仮想ボリューム(HDP)関連ウィザード(容量拡張、ゼロページ破棄、ゼロページ破棄中止)の定数定義
 * インタフェースです。LDEV 共通の定数(SJctrCVSMacro)を継承します。
 */
public interface SJctrHDPDef extends SJctrCVSMacro {

	//-----画面クラスキー----------------------------------------
	/** ゼロページ破棄確認画面 */
	public static final Class<?> KEY_CLASS_ZEROPAGE_CONFIRM_DC = SJctrZeroPageConfirmDC.class;
	/** ゼロページ破棄中止確認画面 */
	public static final Class<?> KEY_CLASS_STOPZEROPAGE_CONFIRM_DC = SJctrStopZeroPageConfirmDC.class;

	//-----キャッシュのキー(確認データ)----------------------------------------
	/** 容量拡張の確認データ */
	public static final Class<?> KEY_CLASS_EXPANDVVOLCONFIRMDATA = SJctrExpandVVOLConfirmData.class;
	/** ゼロページ破棄の確認データ */
	public static final Class<?> KEY_CLASS_ZEROCONFIRMDATA = SJctrZeroPageConfirmData.class;
	/** ゼロページ破棄中止の確認データ */
	public static final Class<?> KEY_CLASS_STOPZEROCONFIRMDATA = SJctrStopZeroPageConfirmData.class;

	//-----キャッシュのキー(データ取得種別)----------------------------------------
	public static final Class<?> KEY_CLASS_GETRELATION = SJmoGetHDPRelation.class;
}
