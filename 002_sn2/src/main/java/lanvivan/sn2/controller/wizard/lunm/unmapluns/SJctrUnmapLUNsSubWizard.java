/*
 * Sub-wizard definition for unmapping LUNs. It lists SJctrUnmapLUNsDC as its only screen, names
 * the task UNMAP_LUN and declares ACT_SHREDLDEV as its single action. When the wizard moves to
 * confirmation, constructConfirmData reads the selected paths from that screen's cache and builds
 * confirm data through the screen's controller. It then wraps the paths to delete in an
 * SJctrUnmapLUNsAC and registers it with the related display data of SJctrUnmapLUNsConfirmDC, the
 * same class that getConfirmClass returns.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

public class SJctrUnmapLUNsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "UNMAP_LUN";
	private static final Class<?> CONFIRM_DC = SJctrUnmapLUNsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {

		Class<?>[] clsList = {
				SJctrUnmapLUNsDC.class,
		};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {

		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// Accepts any parameter without inspecting it, returning an error object built from zeros.
		SJctrError error = new SJctrError(0, 0, 0);
		return error;
	}

	@Override
	public short[] getRequireRoll() {
		return new short[0];
	}

	/**
	 * getActionList() メソッドのオーバーライド
	 *
	 * @return SJctrActionDefine
	 */
	@Override
	public SJctrActionDefine[] getActionList() {
		SJctrActionDefine[] actionList = new SJctrActionDefine[] {SJctrActionDefine.ACT_SHREDLDEV,};
		return actionList;
	}

	/**
	 * 画面遷移先のIFデータ作成します
	 * @param wizard
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// コントローラ取得
		SJctrUserController uc = wizard.getOwner();

		// LUN Paths 画面のDC取得
		SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(SJctrUnmapLUNsDC.class);
		// The cast assumes that the data controller registered for SJctrUnmapLUNsDC is an instance
		// of that class.
		SJctrUnmapLUNsDC dc = (SJctrUnmapLUNsDC)uc.getDataController(relatedDc);

		// 選択された Unmap LUNs をを取得
		@SuppressWarnings("unchecked")
		List<SJctrPortLunTableKey> targetList = (List<SJctrPortLunTableKey>)dc.getProxy().getCache(SJctrUnmapLUNsDC.KEY_CLASS_LUPATH_TABLEKEY);
		// If nothing is selected, the method returns early and no confirm data is added to the
		// wizard.
		if(targetList == null || targetList.size() == 0 ) {
			return;
		}
		SJctrUnmapLUNsConfirmData confirmData = dc.createConfirmData(targetList);
		// Only the delete-path list from the built confirm data goes to the action object; the
		// other lists it holds are not passed on.
		List<SJctrPortLunTableKey> wizardSet = confirmData.getDelLuPathList();
		// 確認データ作成
		SJctrUnmapLUNsAC ac = new SJctrUnmapLUNsAC(wizardSet);

		// 確認ウィンドウの RelatedDispData を取得し、ConfirmDataContoller の
		// addConfirmData() で IFデータ追加
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// Binds the action object to the confirm window through that window's related display
		// data.
		wizard.addConfirmData(ac, related);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
