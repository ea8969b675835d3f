/*
 * Tracks the ordered pages of a wizard built from sub-wizards and renders them as a breadcrumb
 * menu. Each added sub-wizard contributes its data controllers to wizardList, inserted before a
 * confirm-screen controller that is created on the first addition and kept last. wizardIndex marks
 * the current page and is -1 until doSingleWizard, doNext or a breadcrumb click sets it. Most
 * accessors read wizardList at that index, so it must be set first. Navigation, rollback and
 * removal keep wizardList and subWizardMap in step.
 */
package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrMenuDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;

/**
 * ウィザードのパンくずリストのモデルクラス<br>
 */
public class SJctrWizardCrumbTrailModel extends SJctrMenuDataModel {

	private static final Class<SJctrConfirmDC> CONFIRM_CLASS = SJctrConfirmDC.class;

	private final Map<Class<? extends SJctrSubWizard>, SJctrSubWizard> subWizardMap =
																new LinkedHashMap<Class<? extends SJctrSubWizard>, SJctrSubWizard>();

	/**
	 * 現在のウィザード画面に該当するindex値<br>
	 * インスタンス化したときの初期値は-1
	 */
	private int wizardIndex;

	/**
	 * このウィザードのウィザードデータコントローラのリスト<br>
	 */
	private final List<SJctrWizardDataController> wizardList =
														new ArrayList<SJctrWizardDataController>();

	/**
	 * Registers the breadcrumb selection listener at construction, so clicks update wizardIndex
	 * from the start.
	 */
	public SJctrWizardCrumbTrailModel() {
		wizardIndex = -1; // 初期値-1
		initListener();
	}

	/**
	 * サブウィザードを追加する<br>
	 *
	 * @param cls サブウィザードクラス
	 * @return 追加されたらtrue、済みだったらfalse
	 */
	public boolean addSubWizard(Class<? extends SJctrSubWizard> cls) {

		// A sub-wizard class is added at most once; a repeat returns false and changes nothing.
		if (contains(cls)) {
			return false;
		}

		SJctrUserController userController = getDataController()
				.getOwner();
		SJctrWizardWindowDC topWiz = (SJctrWizardWindowDC) getDataController();

		/*
		 * 確認画面のデータコントローラが無ければ作成
		 */
		if (getConfirmDataController() == null) {
			// getConfirmDataController returns null only while wizardList is empty, so the confirm
			// controller is created on the first addition and stays last.
			SJctrRelatedDispDataObject relatedDisp = userController
					.createRelatedDispData(CONFIRM_CLASS);
			SJctrWizardDataController confirmDc =
							(SJctrWizardDataController) userController.getDataController(relatedDisp);
			confirmDc.setTopWizard(topWiz);
			wizardList.add(confirmDc);
		}

		try {
			// cls.newInstance needs an accessible no-argument constructor; on failure the trace is
			// printed, nothing is registered, and true is still returned.
			SJctrSubWizard subWizard = cls.newInstance();
			subWizard.makeWizardDataController(userController);
			subWizardMap.put(cls, subWizard);

			// Example: with [A1, Confirm], adding a sub-wizard whose list is [B1, B2] yields [A1,
			// B1, B2, Confirm], keeping the confirm controller last.
			List<SJctrWizardDataController> addList =
									subWizard.getDataControllerList();

			for (SJctrWizardDataController wiz : addList) {
				wiz.setTopWizard(topWiz);
			}

			// 確認画面の前に追加していく
			wizardList.addAll(wizardList.size() - 1, addList);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * クラスからサブウィザードを取得<br>
	 *
	 * @param cls サブウィザードクラス
	 * @return サブウィザード
	 */
	public SJctrSubWizard getSubWizard(Class<? extends SJctrSubWizard> cls) {
		return subWizardMap.get(cls);
	}

	/**
	 * サブウィザードが含まれているか調べる<br>
	 *
	 * @param sub サブウィザードクラス
	 * @return 含まれていたらtrue、含まれていなかったらfalse
	 */
	public boolean contains(Class<? extends SJctrSubWizard> sub) {
		return subWizardMap.containsKey(sub);
	}

	/**
	 * 一つ前のウィザードに戻る<br>
	 *
	 * @see SJctrWizardCrumbTrailModel#isBack()
	 */
	public void doBack() {
		if (isBack()) {
			wizardIndex--;
		}
	}

	/**
	 * 最後のウィザードまでインデックスを移動する
	 */
	public void doFinish() {
		if (isFinish()) {
			// Moves to the last element, the confirm controller, and does so only from the confirm
			// page or from the last page of some sub-wizard.
			wizardIndex = wizardList.size() - 1; // 一番右にあるやつに
		}
	}

	/**
	 * 次のウィザードに進む<br>
	 *
	 * @see SJctrWizardCrumbTrailModel#isNext()
	 */
	public void doNext() {
		// isNext stops at the page before confirm. With four elements, index 1 advances to 2 but
		// index 2 does not, so doNext never moves onto the confirm page.
		if (isNext()) {
			wizardIndex++;
		}
	}

	/**
	 * wizardIndexが未設定の場合、ゼロにする<br>
	 */
	public void doSingleWizard() {
		// Starts the wizard at its first page without moving an index that is already set.
		if (wizardIndex < 0) {
			wizardIndex = 0;
		}
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.base.SJctrMenuDataModel#getDataObject(lanvivan
	 * .sn2.controller.data.SJctrDataObject)
	 */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {

		// The breadcrumb items are rebuilt on every read, so they follow the current list and
		// index.
		makeCrumbTrail();

		return super.getDataObject(inputObject);
	}

	/**
	 * 呼び出されたサブウィザードの最初のウィザードデーコンを取得する<br>
	 *
	 * @param cls サブウィザードクラス
	 * @return 呼び出されたサブウィザードの最初のウィザードデーコン<br>
	 *         存在しない場合はNULL
	 */
	public SJctrWizardDataController getFirstWizardDataController(
			Class<? extends SJctrSubWizard> cls) {
		SJctrWizardDataController wizardDc = null;
		SJctrSubWizard subWizard = subWizardMap.get(cls);

		if (subWizard != null) {
			List<SJctrWizardDataController> list = subWizard
					.getDataControllerList();
			if (list.size() > 0) {
				wizardDc = list.get(0);
			}
		}

		return wizardDc;
	}

	/**
	 * 現在表示されているウィザード画面の関連ディスプレイデータオブジェクトを取得する<br>
	 *
	 * @return 現在表示されているウィザード画面
	 */
	public SJctrRelatedDispDataObject getNowDisp() {
		SJctrWizardDataController wizard = getNowWizardDataController();

		SJctrRelatedDispDataObject relatedDisp =
										new SJctrRelatedDispDataObject();
		relatedDisp.dispId(wizard.getDisplayId());
		relatedDisp.uId(wizard.getuId());

		Integer status;
		if (wizard.isConstruct()) {
			status = 1;
		} else {
			status = 0;
		}
		relatedDisp.status(status);

		return relatedDisp;
	}

	/**
	 * 現在のウィザードデーコンの次のウィザードデーコンを取得<br>
	 *
	 * @return 次のウィザードデーコン
	 */
	public SJctrWizardDataController getNextIndexWizardDataController() {
		SJctrWizardDataController retDc = null;

		// Unlike getNextWizardDataController, this can return the confirm controller. Example:
		// with four elements and index 2 it returns element 3, the confirm page, where
		// getNextWizardDataController returns null.
		if (wizardList.size() > wizardIndex + 1) {
			retDc = wizardList.get(wizardIndex + 1);
		}

		return retDc;
	}

	/**
	 * 次のウィザード画面を取得する<br>
	 *
	 * @return nullの場合は次のウィザードが無いことを表す<br>
	 * @see SJctrWizardCrumbTrailModel#isNext()
	 */
	public SJctrWizardDataController getNextWizardDataController() {
		SJctrWizardDataController retDc = null;

		if (isNext()) {
			retDc = wizardList.get(wizardIndex + 1);
		}

		return retDc;
	}

	/**
	 * 現在表示されているウィザード画面のウィザードデーコンを取得する<br>
	 *
	 * @return 現在表示されているウィザード画面のウィザードデーコン
	 */
	public SJctrWizardDataController getNowWizardDataController() {
		// wizardIndex must be 0 or more; at its initial -1 this throws IndexOutOfBoundsException,
		// so callers set it first through doSingleWizard, doNext or a breadcrumb selection.
		return wizardList.get(wizardIndex);
	}

	/**
	 * ウィザードデーコンが呼び出しサブウィザードのクラスを調べます<br>
	 *
	 * @param wizDc 調べたいウィザードデーコン
	 * @return wizDcがもっていたサブウィザードのクラス<br>
	 *         存在しなければnull
	 */
	public Class<? extends SJctrSubWizard> getSubWizard(
			SJctrWizardDataController wizDc) {
		Class<? extends SJctrSubWizard> subWizClass = null;
		search:
		for (Map.Entry<Class<? extends SJctrSubWizard>, SJctrSubWizard> entry :
														subWizardMap.entrySet()) {
			for (SJctrWizardDataController dc :
									entry.getValue().getDataControllerList()) {
				// Matching is by identity, and the labelled break ends both loops at the first
				// sub-wizard that owns wizDc.
				if (dc == wizDc) {
					subWizClass = entry.getKey();
					break search;
				}
			}
		}

		return subWizClass;
	}

	public Collection<SJctrSubWizard> getSubWizardList() {
		return subWizardMap.values();
	}

	public boolean isApply() {
		SJctrWizardDataController wizard = getNowWizardDataController();

		SJctrWizardDataController confirm = getConfirmDataController();

		// True when the current controller equals the last element, the confirm controller.
		return wizard.equals(confirm);
	}

	/**
	 * このウィザードよりも過去のウィザードがあるか調べます<br>
	 *
	 * @return 過去があればtrue、なければfalse
	 */
	public boolean isBack() {
		return wizardIndex > 0;
	}

	/**
	 * ウィザードの最終画面にいるか判断します<br>
	 *
	 * @return 終了ボタンを押して次に進むボタンがなくなればtrue、まだあればfalse
	 */
	public boolean isFinish() {

		SJctrWizardDataController wizard = getNowWizardDataController();

		// The confirm page counts as final, and so does the last page of any registered
		// sub-wizard.
		if (wizard == getConfirmDataController()) {
			return true;
		}

		boolean result = false;
		for (SJctrSubWizard subWiz : getSubWizardList()) {
			if (subWiz.isLastDataController(wizard)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * このウィザードから次のウィザードがあるか判断します<br>
	 *
	 * @return 次のウィザードがあればtrue、なければfalse
	 */
	public boolean isNext() {
		// 確認画面は含めない
		return wizardIndex < wizardList.size() - 2;
	}

	/**
	 * サブウィザードを削除する<br>
	 *
	 * @param cls サブウィザードクラス
	 */
	public void removeSubWizard(Class<? extends SJctrSubWizard> cls) {
		SJctrUserController uc = getDataController().getOwner();

		// mapから削除して、removeWizardDataControllerを呼び出す
		SJctrSubWizard subWizard = subWizardMap.remove(cls);
		if (subWizard != null) {
			// The sub-wizard's controllers are dropped from wizardList before the sub-wizard
			// removes them itself; wizardIndex is not adjusted here.
			wizardList.removeAll(subWizard.getDataControllerList());

			subWizard.removeWizardDataController(uc);
		}

		// サブウィザードが一つもない場合は確認画面も削除する
		if ((wizardList.size() == 1)
				&& (wizardList.get(0) instanceof SJctrConfirmDC)) {
			// When only the confirm controller remains, it is removed too, along with its related
			// screen data, so the next addSubWizard creates a new one.
			SJctrWizardDataController confirmDC = wizardList.remove(0);
			uc.removeRelatedDispData(confirmDC.getuId());
		}
	}

	/**
	 * サブフィザードのrollbackメソッドを呼び、
	 * 全てクリアな状態に戻していく<br>
	 */
	public void rollback() {
		SJctrWizardDataController nowWizard = getNowWizardDataController();
		rollback(nowWizard);
	}

	/**
	 * サブフィザードのrollbackメソッドを呼び、
	 * 全てクリアな状態に戻していく<br>
	 *
	 * @param nowWizard 指定したdc以降をrollback
	 */
	private void rollback(SJctrWizardDataController nowWizard) {
		Collection<SJctrSubWizard> subWizards = getSubWizardList();
		// Snapshot in insertion order; the loops below walk it backwards, handling the latest
		// sub-wizard and its latest page first.
		SJctrSubWizard[] subs = new SJctrSubWizard[subWizards.size()];
		subs = subWizards.toArray(subs);

		SJctrWizardDataController confirm = getConfirmDataController();

		// Nothing is rolled back when the current page is the confirm page.
		if ((confirm != null) && (confirm == nowWizard)) {
			return;
		}

		if ((confirm != null) && confirm.isConstruct()) {
			confirm.rollback();
		}

		for (int i = subs.length - 1; i >= 0; i--) {
			List<SJctrWizardDataController> dcList = subs[i].getDataControllerList();
			boolean delSubWizFlg = false;
			for (int j = dcList.size() - 1; j >= 0; j--) {
				SJctrWizardDataController wizard = dcList.get(j);
				if (wizard == nowWizard) {
					// Reaching nowWizard stops the whole rollback, and the pages before it and
					// nowWizard itself stay as they are. Example: with sub-wizards A [A1] and B
					// [B1, B2] and nowWizard B1, the confirm page and B2 are rolled back if
					// constructed, then the method returns without removing B.
					return;
				}

				if (wizard.isConstruct()) {
					wizard.rollback();
					delSubWizFlg = true;
				}
			}

			// A sub-wizard is removed only after all its pages were walked and at least one of
			// them had been constructed.
			if (delSubWizFlg) {
				//削除時にIndex情報を書き換えるためiteratorでfor文しない
				removeSubWizard(subs[i].getClass());
			}
		}
	}

	/**
	 * 最初のウィザードまでrollbackする。<br>
	 */
	public void abort() {
		// null matches no controller, so every constructed page of every sub-wizard, and the
		// confirm page, is rolled back.
		rollback(null);
	}

	/**
	 * rollbackが必要か判断する<br>
	 *
	 * @return 必要 true
	 */
	public boolean isDoRollBack() {
		// True when the page after the current one (excluding the confirm page) or the confirm
		// page itself is already constructed.
		SJctrWizardDataController wizDc = getNextWizardDataController();

		if ((wizDc != null) && wizDc.isConstruct()) {
			return true;
		}

		SJctrWizardDataController confirm = getConfirmDataController();

		if ((confirm != null) && confirm.isConstruct()) {
			return true;
		}

		return false;
	}


	/**
	 * ウィザードデータコントローラのリストを取得する<br>
	 *
	 * @return ウィザードデータコントローラのリスト
	 */
	protected List<SJctrWizardDataController> getDataControllerList() {
		// Returns the live list, not a copy, so changes made by callers affect navigation.
		return wizardList;
	}

	/**
	 * パンくずリストの項目を作成する<br>
	 */
	private void makeCrumbTrail() {
		// Item names are cumulative: labels Select, Edit and Confirm give names Select,
		// Select\tEdit and Select\tEdit\tConfirm, so each name is distinct and its tab count gives
		// its position.
		removeAllItems();

		StringBuilder buf = new StringBuilder();

		SJctrWizardDataController wizard = getNowWizardDataController();

		for (SJctrWizardDataController dc : wizardList) {
			String label = dc.getDispName();
			buf.append(label);
			String name = buf.toString();
			addItem(name, label);
			HashMap<String, Object> item = getItem(name);

			SJctrMenuDataModel.Item.setSelect(item, dc == wizard);

			buf.append("\t");
		}
	}

	/**
	 * 確認画面のデータコントローラ（リストの末尾）を取得する<br>
	 *
	 * @return 確認画面のデータコントローラ、リストが空の場合はnull
	 */
	private SJctrWizardDataController getConfirmDataController() {
		SJctrWizardDataController retDc = null;
		int size = wizardList.size();
		if (size > 0) {
			retDc = wizardList.get(size - 1);
		}

		return retDc;
	}

	/**
	 * クラスのイニシャライザ<br>
	 */
	private void initListener() {
		addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					String select = (String) event.getChangeObject();
					// 項目名に含まれる区切り文字の数から選択位置を求める
					int count = 0;
					int result = 0;
					int fromIndex = 0;
					// Counts one more than the tabs in the name. Select\tEdit finds one tab and
					// then -1, giving count 2 and wizardIndex 1; a name without tabs gives index
					// 0.
					while (result != -1) {
						result = select.indexOf("\t", fromIndex);
						fromIndex = result + "\t".length();
						count++;
					}
					wizardIndex = count - 1;
					// 中心のデータを変更させるイベントを発信する
					fireMessageEvent(SJctrDataController.NOTIFY_STATE.MOVE_DISP);
				}
			}

		});
	}

	/**
	 * ウィザードが呼び出されているか？
	 * @return 呼び出されている true
	 */
	boolean isConstructIndex() {
		// True once a current page has been set; it is false after the constructor.
		return wizardIndex >= 0;
	}
}
