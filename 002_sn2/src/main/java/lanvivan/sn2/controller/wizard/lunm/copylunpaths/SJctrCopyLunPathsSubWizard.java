/*
 * Defines the copy-LUN-paths sub-wizard: it names SJctrCopyLunPathsDC as its only data controller
 * class and SJctrCopyLunPathsConfirmDC as its confirm class. constructConfirmData looks up that DC
 * through the wizard's owning user controller and takes its confirm data. It passes the host group
 * keys and the selected paths to a new SJctrCopyLunPathsAC, then registers the AC with the wizard.
 * checkInitParam accepts any parameter, and getRequireRoll returns null.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/*
 * SubWizard用クラス。下位wizardや確認画面を生成する処理。
 */
public class SJctrCopyLunPathsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "COPY_LUN_PATH";
	private static final Class<?> CONFIRM_DC = SJctrCopyLunPathsConfirmDC.class;
	static final String KEY_TARGET_HG_INFO = "KEY_TARGET_HG_INFO"; 
	static final String KEY_TARGET_IT_INFO = "KEY_TARGET_IT_INFO";
	static final String KEY_SELECT_HG_INFO = "KEY_SELECT_HG_INFO";
	static final String KEY_SELECT_IT_INFO = "KEY_SELECT_IT_INFO";

	@Override
	public SJctrError checkInitParam(Object param) {
		// We don't check entry parameter . so return null.
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		
		// 確認画面対象
		SJctrCopyLunPathsAC ac = new SJctrCopyLunPathsAC();
		
		// 選択したHG一覧を取得
		SJctrCopyLunPathsDC dc = (SJctrCopyLunPathsDC) uc.getDataController(
				uc.getRelatedDispData(SJctrCopyLunPathsDC.class));
		// Both lists below are read from this object and given to the AC unchanged, so if they
		// were never set they arrive as null, since the confirm data fields start null.
		SJctrCopyLunPathsConfirmData confirmData = dc.copyLunPathsData();
		// 確認画面にセット
		List<SJctrPortHostGroupTableKey> hostGroupList = confirmData.getPortHGTableKeyList();
		List<SJctrPortLunTableKey> portLunList = confirmData.getSelectPathList();
		ac.setApplyList(hostGroupList, portLunList);

		// The AC is registered under the display data related to CONFIRM_DC, the same class
		// getConfirmClass returns, so both places point at one confirm screen.
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}

	@Override
	public Class<?>[] getClassList() {
		// Lists only SJctrCopyLunPathsDC, which is the DC that constructConfirmData later fetches
		// and casts.
		Class<?>[] clsList = { SJctrCopyLunPathsDC.class };

		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		// なし
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
	
	@Override
	public Class<?> getConfirmClass()
	{
		return CONFIRM_DC;
	}

}
