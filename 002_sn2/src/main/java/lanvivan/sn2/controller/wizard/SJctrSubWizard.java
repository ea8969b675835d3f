package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDkcLockInterface;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPasswordInterface;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ウィザードクラスの親クラス。 ウィザード用データコントローラオブジェクトと動作の間の
 * アダプターを担う<br>
 * ウィザードクラスは複数のデータコントローラオブジェクトを利用でき、 このクラスを通して連携する。
 *
 */
public abstract class SJctrSubWizard implements SJctrDkcLockInterface, SJctrPasswordInterface {

	/** このウィザードで利用するユーティリティ */
	private SJctrComUtility utility;

	/** 内部利用するデータコントローラのリスト */
	private final List<SJctrWizardDataController> dataControllerList;

	/**
	 * <code>SJctrSubWizard</code>オブジェクトを構築する。
	 */
	public SJctrSubWizard() {
		// Calls an overridable method from the constructor; subclasses must return the list
		// without depending on their own field initialisation.
		int size = this.getClassList().length;
		dataControllerList = new ArrayList<SJctrWizardDataController>(size);
	}

	/**
	 * 必要なXXXXJctrAction.java{@link SJctrActionDefine}を返す。Next押下時に処理を返却する。
	 *
	 * @return XXXXJctrAction.java{@link SJctrActionDefine}の配列
	 */
	public SJctrActionDefine[] getActionList() {
		// Default is no next actions, so initNextTask leaves the last page's Next button enabled.
		return new SJctrActionDefine[0];
}

	/**
	 * このウィザードを構成するデータコントローラのClassのリストを返す。 サブクラスはこのメソッドをオーバーライドして処理の構築に必要なデータコントローラの
	 * リストのクラスを指定する。 リストの順番がページ送りの順番となる。
	 *
	 * @return このウィザードに必要なデータコントローラリスト
	 */
	public abstract Class<?> [] getClassList();

	/**
	 * {@link #getClassList()}の要素から構築されるData Contoller(Wizard対象のみ)を返す。
	 *
	 * @return ウィザードDataController({@link SJctrWizardDataController})
	 */
	public List<SJctrWizardDataController> getDataControllerList() {
		return Collections.unmodifiableList(dataControllerList);
	}

	/**
	 * 内部利用するデータコントローラの画面名称のリストを返す。
	 *
	 * @return 画面名称のリスト
	 */
	public List<String> getDispNameList() {
		List<String> dispNameList = new ArrayList<String>(dataControllerList.size());
		for (SJctrWizardDataController dc : dataControllerList) {
			dispNameList.add(dc.getDispName());
		}
		return dispNameList;
	}

	/**
	 * このウィザードが実行するタスク名を表すガイダンスを返す。
	 *
	 * @return タスク名を表すガイダンス
	 */
	public abstract SJctrGuidance getTaskNameGuidance();

	/**
	 * 指定のデータコントローラが最後のデータコントローラかどうかをチェックする。
	 *
	 * @param dc
	 *            チェック対象のデータコントローラ
	 * @return 最後のデータコントローラの場合true
	 */
	public boolean isLastDataController(SJctrWizardDataController dc) {
		// Throws IndexOutOfBoundsException when no wizard data controller was built.
		SJctrWizardDataController lastDc = dataControllerList.get(dataControllerList.size() - 1);
		return lastDc == dc;
	}

	/**
	 * Wizardを構成する<code>SJctrWizardDataController</code>を生成し、 {@link #getClassList()}が返す順番で
	 * リストに追加する。
	 *
	 * @param uc
	 *            ユーザコントローラ
	 */
	public void makeWizardDataController(SJctrUserController uc) {
		this.utility = uc.getComUtility();
		// Classes that are not SJctrWizardDataController are skipped, so list indexes may differ
		// from getClassList positions.
		for (Class<?> cls : this.getClassList()) {
			if (SJctrWizardDataController.class.isAssignableFrom(cls)) {
				SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(cls);
				SJctrWizardDataController dc =
				(SJctrWizardDataController) uc.getDataController(relatedDisp);
				dataControllerList.add(dc);
			}
		}
		int listSize = dataControllerList.size();
		if (listSize > 0) {
			// Only the last page gets the next-task choices, because Next there leads out of this
			// wizard.
			SJctrWizardDataController wizDc = dataControllerList.get(listSize - 1);
			wizDc.initNextTask(this.getActionList());
		}
	}

	/**
	 * makeWizardDataControllerで生成したSJctrWizardDataControllerをユーザコントローラから削除する。
	 *
	 * @param uc ユーザーコントローラー
	 */
	public void removeWizardDataController(SJctrUserController uc) {
		for(SJctrWizardDataController wizard : this.dataControllerList) {
			// Removes by each controller's id, undoing what makeWizardDataController registered
			// with the owner.
			uc.removeRelatedDispData(wizard.getuId());
		}
	}

	/**
	 * ウィザードの処理に必要なROLIDのリストを返す。<br />
	 * サブクラスはこのメソッドをオーバーライドして必要なROLIDを指定する。<br />
	 * 既定ではnullを返す。(ROLID不要)
	 *
	 * @return ウィザード処理に必要なROLIDの配列
	 */
	public short[] getRequireRoll() {
		return null;
	}

	/**
	 * このウィザードが(RelatedDispDataController生成時に)求めるパラメータかどうかを チェックする。<br>
	 * サブクラスはこのメソッドをオーバーライドして必要な処理を定義する。 既定では何もしない(チェックエラー無しを返す)。
	 *
	 * @param param
	 *            チェック対象のパラメータ
	 * @return パラメータエラーの場合、ガイダンスIDとパラメータエラー、それ以外はnull
	 */
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	/**
	 * getModelｺｰﾙを直接呼び出す事を許可されたSJctrAction派生クラスを返す。 外部から{@link SJctrDataController#getModel(SJctrGetDirectWrapper)}による
	 * DataController配下のDataModelインスタンスの取得をコントロールするために使用する。
	 *
	 * @return このWizardから直接getModelを呼び出せるSJctrAction派生クラスのSet
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The raw EMPTY_SET is immutable, so callers cannot add to the default result.
		@SuppressWarnings("unchecked")
		Set<SJctrGetDirectWrapper> set = Collections.EMPTY_SET;
		return set;
	}

	/**
	 * サブウィザード内のDataControllerに設定されているモデルのデータから 確認画面に表示するデータを作成してリストに格納する。
	 *
	 * @param wizardWindow
	 *            SJctrWizardWindowDCオブジェクト
	 */
	public abstract void constructConfirmData(SJctrWizardWindowDC wizardWindow);

	/**
	 * このサブウィザードのユーティリティオブジェクトを返す。
	 *
	 * @return ユーティリティオブジェクト
	 */
	protected final SJctrComUtility getComUtility() {
		return this.utility;
	}

	/** 選択ユニットの異動情報 */
	private String unitSelect = null;

	/**
	 * 選択ユニットの異動情報を取得する。
	 *
	 * @return 異動情報
	 */

	public String getUnitSelect() {
		return this.unitSelect;
	}

	/**
	 * 選択ユニットの異動情報を設定する。
	 *
	 * @param unitSelect
	 *            異動情報
	 */
	public void setUnitSelect(String unitSelect) {
		this.unitSelect = unitSelect;
	}

	/**
	 * Wizard確認画面のモデルの型を返す<br>
	 * メインウィザードクラスは、このメソッドをオーバーライドして、確認画面のモデルの型を指定する。<br>
	 *
	 * @return モデルの型
	 */
	public Class<?> getConfirmClass() {
		return null;
	}

	/**
	 * ユーティリティをセットする。
	 *
	 * @param util
	 *            ユーティリティ
	 */
	public void setUtility(SJctrComUtility util) {
		this.utility = util;
	}

	// =========== SJctrPasswordInterfaceの実装メソッド ===========
	/**
	 * このサブウィザードの必要リソースのsetを返す。
	 * <p>
	 * 既定ではリソースグループID 0 のみをsetする。
	 * </p>
	 *
	 * @return 必要リソース(RSG#の)のBitSet
	 */
	@Override
	public BitSet getResourceGroupIdSet() {
		BitSet set = new BitSet();
		// Bit 0 stands for resource group ID 0, the only group needed by default.
		set.set(0);
		return set;
	}

	/**
	 * サブウィザード用PP No を返す。<BR>
	 * 既定では"DISABLE"を返す。<BR>
	 * 本メソッドはSubProfileID(プロファイル種別)を取得するPPフレームワークのI/F。
	 *
	 * @return サブウィザード用PP No
	 */
	@Override
	public String getPassId() {
		return "DISABLE";
	}

	/**
	 * このサブウィザードがSubProfileIDを持つかを返す。<BR>
	 * PP対象の場合はtrueを返す。
	 *
	 * @return プロファイル種別解決が必要な場合はtrue
	 */
	@Override
	public boolean hasPassDetailId() {
		return false;
	}

	/**
	 * サブウィザード用PP No との対応付に使用するSubProfileIDを返す。<BR>
	 * SubProfileIDが無いサブウィザードの場合は呼び出してはならない<BR>
	 * （Tryアクションタイプが無いサブウィザードのケースも想定）
	 *
	 * @return サブウィザード用PP No
	 */
	@Override
	public short getPassDetailId() {
		// Placeholder value; callers must check hasPassDetailId first, and the default returns
		// false.
		return 0;
	}

	/**
	 * ウィザード用PP No の設定に関する補足説明のガイダンスIDを取得する。<BR>
	 * ガイダンスID不要の場合はnullを返す。
	 * <p>
	 * 本メソッドはPPフレームワークのI/F。
	 * </p>
	 *
	 * @return サブウィザード用PP のパスワード設定に関する補足説明
	 */
	@Override
	public String getPassGuidanceId() {
		return null;
	}

	/**
	 * データコントローラアイコンIDを返す。<BR>
	 * 定義値が無い場合はnullを返す。<BR>
	 * 本メソッドはPPフレームワークのI/F。
	 *
	 * @return アイコンのリソースイメージＩＤ
	 */
	@Override
	public Integer getPassIconId() {
		return null;
	}

	/**
	 * Passwordチェック結果を受け取る。既定では何もしない。
	 *
	 * @param e
	 *            Password check結果:なければnull
	 */
	@Override
	public void setPassCheckResult(SJcException e) {
	}

	/**
	 * 定義済み（Wizard上の）情報更新内容を返す<br />
	 * 既定ではnullを返す。
	 *
	 * @return 情報更新内容のリスト
	 */
	@Override
	public List<SJctrRelatedDispDataObject> getUpdateDispInfo() {
		return null;
	}
}
