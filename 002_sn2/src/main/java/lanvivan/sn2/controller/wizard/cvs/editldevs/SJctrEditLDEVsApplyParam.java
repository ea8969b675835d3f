package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.io.Serializable;

/** System name	:SN2 Proto-type係<br>
 *  Program name 	: LDEVs編集Applyコンポーネント用パラメータ<br>
 *  Description 	: LDEVs編集Applyコンポーネント用パラメータ<br>
 *  Special note	: LDEVs編集Applyコンポーネント用パラメータ<br>
 */
public class SJctrEditLDEVsApplyParam implements Serializable{

	/**
	 * DP-LDEV名の編集処理を実行するか
	 */
	public boolean bLdevNameCheck = true;

	/**
	 * 閾値の編集処理を実行するか
	 */
	public boolean bThresholdCheck = true;

	/**
	 * TierMigration編集処理を実行するか
	 */
	public boolean bTierCheck = true;

	/**
	 * TierLevel編集処理を実行するか
	 */
	public boolean bTierLevelCheck = true;
	/**
	 * RelocationPriority編集処理を実行するか
	 */
	public boolean bRelPrioCheck = true;
	/**
	 * New_Page_Assignment編集処理を実行するか
	 */
	public boolean bNewPageCheck = true;
	/**
	 * 容量チューニング編集処理を実行するか
	 */
	public boolean bFaCheck = true;
	/**
	 * DataSaving編集処理を実行するか
	 */
	public boolean bDataSavingCheck = true;
	
	/**
	 * ALUAMode編集処理を実行するか
	 */
	public boolean bALUAModeCheck = true;

	/**
	 * DP-LDEV名の編集処理を実行するか取得
	 * @return DP-LDEV名の編集処理の実行するしないを判断するためのチェック状態
	 */
	public boolean getLdevName() {
		// All flags start true, so every edit kind runs unless a caller switches it off.
		return bLdevNameCheck;
	}

	/**
	 * DP-LDEV名の編集処理を実行するか
	 * @param ldevNameCheck DP-LDEV名の編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setLdevName(boolean ldevNameCheck) {
		this.bLdevNameCheck = ldevNameCheck;
	}

	/**
	 * 閾値の編集処理を実行するか取得
	 * @return 閾値の編集処理の実行するしないを判断するためのチェック状態
	 */
	public boolean getThreshold() {
		return bThresholdCheck;
	}

	/**
	 * 閾値の編集処理を実行するか
	 * @param thresholdCheck 閾値の編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setThreshold(boolean thresholdCheck) {
		this.bThresholdCheck = thresholdCheck;
	}

	/**
	 * TierMigration編集処理を実行するか取得
	 * @return TierMigration編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getTier() {
		return bTierCheck;
	}

	/**
	 * TierLevel編集処理を実行するか
	 * @param tierLevelCheck TierLevel編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setTierLevel(boolean tierLevelCheck) {
		this.bTierLevelCheck = tierLevelCheck;
	}

	/**
	 * TierLevel編集処理を実行するか取得
	 * @return TierLevel編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getTierLevel() {
		return bTierLevelCheck;
	}
	/**
	 * RelocationPriority編集処理を実行するか
	 * @param relPrioCheck RelocationPriority編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setRelPrio(boolean relPrioCheck) {
		this.bRelPrioCheck = relPrioCheck;
	}

	/**
	 * RelocationPriority編集処理を実行するか取得
	 * @return RelocationPriority編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getRelPrio() {
		return bRelPrioCheck;
	}
	/**
	 * FA属性編集処理を実行するか取得
	 * @return FA属性編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getFaAttri() {
		// Reads bFaCheck, the same flag that setFaAttri writes and that is documented as capacity
		// tuning.
		return bFaCheck;
	}

	/**
	 * 容量チューニング編集処理を実行するか
	 * @param faCheck 容量チューニング編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setFaAttri(boolean faCheck) {
		this.bFaCheck = faCheck;
	}

	/**
	 * TierMigration編集処理を実行するか
	 * @param tierCheck TierMigration編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setTier(boolean tierCheck) {
		this.bTierCheck = tierCheck;
	}

	/**
	 * New Page Assignment属性編集処理を実行するか取得
	 * @return New Page Assignment属性編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getNewPage() {
		return bNewPageCheck;
	}

	/**
	 * New Page Assignment属性編集処理を実行するか
	 * @param newPageCheck New Page Assignment編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setNewPage(boolean newPageCheck) {
		this.bNewPageCheck = newPageCheck;
	}
	/**
	 * Data Saving属性編集処理を実行するか取得
	 * @return Data Saving属性編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getDataSaving() {
		return bDataSavingCheck;
	}

	/**
	 * Data Saving編集処理を実行するか
	 * @param dataSavingCheck Data Saving編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setDataSaving(boolean dataSavingCheck) {
		this.bDataSavingCheck = dataSavingCheck;
	}
	
	/**
	 * ALUAMode編集処理を実行するか取得
	 * @return ALUAMode編集処理を実行するしないを判断するためのチェック状態
	 */
	public boolean getALUAMode() {
		return bALUAModeCheck;
	}

	/**
	 * ALUAMode編集処理を実行するか
	 * @param bALUAModeCheck ALUAModeモード編集処理の実行するしないを判断するためのチェック状態
	 */
	public void setALUAMode(boolean bALUAModeCheck) {
		this.bALUAModeCheck = bALUAModeCheck;
	}
}
