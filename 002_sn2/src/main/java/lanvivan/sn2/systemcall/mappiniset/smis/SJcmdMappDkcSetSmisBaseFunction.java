/*
 * Base class for the SMI-S setup commands. It fixes the two folder names that subclasses join
 * under the DKC folder path to reach the SMI-S batch and key files. It returns an empty function
 * folder name by default, and leaves argument checking and execution as empty hooks.
 */
package lanvivan.sn2.systemcall.mappiniset.smis;

import lanvivan.sn2.systemcall.mappiniset.SJcmdMappDkcSetBaseFunction;

/**
 * DKCセットアップ(SMISに関する機能基底クラス)
 * 
 */
public class SJcmdMappDkcSetSmisBaseFunction extends SJcmdMappDkcSetBaseFunction {

	// ------------------------------------------------------------
	// 本クラスフィールド
	// ------------------------------------------------------------

	/** DKCフォルダ SMISフォルダパス */
	protected static final String DIR_SMIS_ROOT = "SMI";

	/** DKCフォルダ SMISフォルダパス SMISバッチファイル格納先 */
	protected static final String DIR_SMIS_EXE = "hitachi";

	// ------------------------------------------------------------
	// 継承親クラスから呼び出されるメソッド
	// ------------------------------------------------------------

	@Override
	protected String makeStrFncDirName() {
		// マッピングファイル配下のフォルダは持たない機能のため、フォルダ無しを設定する
		return "";
	}

	@Override
	protected void checkArgvParameter(String[] argv) {
		// 継承でオーバーライドされる前提の関数
	}

	@Override
	protected void execute() {
		// 継承でオーバーライドされる前提の関数
	}
}
