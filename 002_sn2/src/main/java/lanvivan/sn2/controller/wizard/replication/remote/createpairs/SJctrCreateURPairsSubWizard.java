/*
 * UR-creation sub-wizard that differs from its parent only in the task name guidance it returns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.controller.com.SJctrGuidance;

/**
 * <p>メイン機能「TC/UR作成」のサブ機能「UR作成」を実装するクラス.</p>
 * 
 *
 */
public class SJctrCreateURPairsSubWizard extends SJctrCreatePairsSubWizard {

	/** タイトル. */
	public static final String TITLE = "CREATE_UR_PAIR";
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_UR_PAIR");
	}
	
}
